// Stand-in for CameraX's ProcessingRequest as the capture node sees it, called here under the name
// CaptureRequest.
package unnamed;

public class CaptureRequest {
    public final int requestId;

    public CaptureRequest(int requestId) {
        this.requestId = requestId;
    }
}
