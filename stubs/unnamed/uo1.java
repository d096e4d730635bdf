// Stand-in for CameraX's PreviewStreamStateObserver (androidx.camera.view), called here under the name uo1.
package unnamed;

import java.util.concurrent.Future;

public class uo1 {
    /** The pending start of streaming, if any. */
    public Future e;

    /** Reports the stream state. */
    public void b(ap1 streamState) {
    }
}
