// Stand-in for CameraX's ProcessingRequest failure packet (androidx.camera.core.imagecapture), called here
// under the name RequestFailure: a capture request's id and its error.
package unnamed;

public class RequestFailure {
    public final int requestId;
    public final ImageCaptureError error;

    public RequestFailure(int requestId, ImageCaptureError error) {
        this.requestId = requestId;
        this.error = error;
    }
}
