// Stand-in for CameraX's ImageReaderProxy.OnImageAvailableListener, called here under the name ImageCallback.
package unnamed;

public interface ImageCallback {
    void onImageAvailable(ImageDispatcher source);
}
