// Stand-in for CameraX's TakePictureManager, called here under the name CaptureTracker.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class CaptureTracker {
    /** Captures still waiting for their image; DispatchTask kind 21 drops a finished one. */
    public final List<CaptureCallback> pendingCallbacks = new ArrayList<>();
}
