// Stand-in for a CameraX image reader that tells its listener an image is ready, called here under the name ImageDispatcher.
package unnamed;

public class ImageDispatcher {
    /** DispatchTask kind 0: runs on the listener's executor. */
    public void deliver(ImageCallback callback) {
        callback.onImageAvailable(this);
    }
}
