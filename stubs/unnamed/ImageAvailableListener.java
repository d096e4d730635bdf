// Stand-in for CameraX's ImageReaderProxy.OnImageAvailableListener (androidx.camera.core.impl), called here
// under the name ImageAvailableListener.
package unnamed;

public interface ImageAvailableListener {
    void onImageAvailable(ImageSource source);
}
