// Stand-in for CameraX's PreviewStreamStateObserver (androidx.camera.view), called here under the name uo1.
package unnamed;

import java.util.concurrent.Future;

public class uo1 {
    /** The stream state last reported. */
    public ap1 state;
    /** The pending start of streaming, if any. */
    public Future e;

    public void b(ap1 streamState) {
        state = streamState;
    }
}
