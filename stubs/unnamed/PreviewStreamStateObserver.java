// Stand-in for CameraX's PreviewStreamStateObserver (androidx.camera.view), called here under the name
// PreviewStreamStateObserver.
package unnamed;

import java.util.concurrent.Future;

public class PreviewStreamStateObserver {
    /** The pending start of streaming, if any. */
    public Future pendingStart;

    /** Reports the stream state. */
    public void updatePreviewStreamState(StreamState streamState) {
    }
}
