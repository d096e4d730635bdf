// Stand-in for CameraX's ImageProxy as mobile_scanner's analyzer holds a frame, called here under the name
// ImageProxy.
package unnamed;

import android.graphics.Bitmap;

public interface ImageProxy {
    void close();

    int getWidth();

    int getHeight();

    Bitmap toBitmap();
}
