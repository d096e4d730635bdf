// Stand-in for CameraX's TakePictureRequest (the app's in-memory capture callback and its executor), called here under the names CaptureSession and CaptureOutput.
package unnamed;

import java.util.concurrent.Executor;

public final class CaptureSession {
    /**
     * Where the app's callback runs.
     */
    public final Executor executor;
    /**
     * The app's callback; its target is the screen that asked for the picture.
     */
    public final OuterRef listener;
    /**
     * The in-flight capture reporting to it.
     */
    public final CaptureCallback callback;

    public CaptureSession(Executor executor, Object host) {
        this.executor = executor;
        this.listener = new OuterRef(host);
        this.callback = new CaptureCallback(host, this);
    }
}
