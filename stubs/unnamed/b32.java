// Stand-in for CameraX's ImageProxy as mobile_scanner's analyzer holds a frame, called here under the name b32.
package unnamed;

import android.graphics.Bitmap;

public interface b32 {
    void close();

    int getWidth();

    int getHeight();

    Bitmap toBitmap();
}
