// Stand-in for CameraX's SurfaceRequest, called here under the name SurfaceCallback: a request for a
// surface of a given size, which the provider answers with a surface and a release listener.
package unnamed;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class SurfaceCallback {
    public final Size resolution;
    /** Whether this is the primary (not the secondary) stream's request. */
    public final boolean primary;
    public Surface surface;
    public Executor executor;
    public Consumer resultListener;
    public Executor transformExecutor;
    public Consumer transformListener;

    public SurfaceCallback(Size resolution, boolean primary) {
        this.resolution = resolution;
        this.primary = primary;
    }

    public void setTransformListener(Executor executor, Consumer listener) {
        this.transformExecutor = executor;
        this.transformListener = listener;
    }

    public void provideSurface(Surface surface, Executor executor, Consumer resultListener) {
        this.surface = surface;
        this.executor = executor;
        this.resultListener = resultListener;
    }

    /** The camera is done with the provided surface: its provider is told on its executor. */
    public void releaseSurface() {
        Surface released = surface;
        Consumer listener = resultListener;
        if (listener != null) {
            executor.execute(() -> listener.accept(released));
        }
    }
}
