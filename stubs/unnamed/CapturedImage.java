// Stand-in for CameraX's ImageProxy (androidx.camera.core.ImageProxy), called here under the name CapturedImage.
package unnamed;

import java.nio.ByteBuffer;

public interface CapturedImage extends AutoCloseable {
    @Override
    void close();

    /** An ImageFormat constant; 256 is JPEG. */
    int getFormat();

    Plane[] getPlanes();

    Info getImageInfo();

    interface Plane {
        ByteBuffer getBuffer();
    }

    interface Info {
        int getRotationDegrees();
    }
}
