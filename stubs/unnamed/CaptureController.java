// Stand-in for CameraX's CaptureNode (androidx.camera.core.imagecapture), called here under the name
// CaptureController: matches captured images and failures to the request in progress.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class CaptureController {
    /** The CaptureRequest in progress, or null. */
    public volatile Object currentRequest;
    /** Delivered (request, image) pairs. */
    public final List<NamedPayload> outputs = new ArrayList<>();
    public final List<RequestFailure> failures = new ArrayList<>();

    /** Hands the image on with its request; the request is then done. */
    public void onImage(ImageFrame image) {
        outputs.add(new NamedPayload(currentRequest, image));
        currentRequest = null;
    }

    public void onFailure(RequestFailure failure) {
        failures.add(failure);
        currentRequest = null;
    }
}
