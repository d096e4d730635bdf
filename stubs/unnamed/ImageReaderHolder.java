// Stand-in for CameraX's AndroidImageReaderProxy, called here under the name ImageReaderHolder.
package unnamed;

import android.media.ImageReader;

public final class ImageReaderHolder {
    public ImageReaderHolder(ImageReader imageReader) {
    }
}
