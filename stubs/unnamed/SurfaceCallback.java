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

    public SurfaceCallback(Size resolution, boolean primary) {
        this.resolution = resolution;
        this.primary = primary;
    }

    /** No camera here reports transformation info or gives a provided surface back, so neither listener is called. */
    public void setTransformListener(Executor executor, Consumer listener) {
    }

    public void provideSurface(Surface surface, Executor executor, Consumer resultListener) {
    }
}
