// Stand-in for CameraX's ImageReaderProxy (androidx.camera.core.impl), called here under the name ImageSource.
package unnamed;

public interface ImageSource {
    /** The newest image, or null; throws IllegalStateException when too many images are held. */
    ImageFrame acquireLatestImage();
}
