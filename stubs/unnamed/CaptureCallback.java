// Stand-in for CameraX's in-flight capture callback (TakePictureManager's RequestWithCallback) together
// with the app callback it reports to, called here under the name CaptureCallback.
package unnamed;

import java.util.concurrent.CompletableFuture;

public class CaptureCallback {
    /** The app side the result goes to (the camera screen). */
    public final Object host;
    public final CaptureSession output;
    public final State captureState = new State();
    public boolean aborted;
    public boolean completed;

    public CaptureCallback(Object host, CaptureSession output) {
        this.host = host;
        this.output = output;
    }

    /** A capture completes once. */
    public void markComplete() {
        if (completed) {
            throw new IllegalStateException("The callback can only complete once.");
        }
        completed = true;
    }

    /** future is done once onImageCaptured has run. */
    public static final class State {
        public final CompletableFuture<Void> future = new CompletableFuture<>();
    }
}
