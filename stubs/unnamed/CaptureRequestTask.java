// Stand-in for CameraX's ProcessingRequest (androidx.camera.core.imagecapture), called here under the name CaptureRequestTask.
package unnamed;

public final class CaptureRequestTask {
    public final int requestId;
    public final CaptureCallback callback;

    public CaptureRequestTask(int requestId, CaptureCallback callback) {
        this.requestId = requestId;
        this.callback = callback;
    }
}
