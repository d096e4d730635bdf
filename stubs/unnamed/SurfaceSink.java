// Stand-in for CameraX's SurfaceOutput (androidx.camera.core.SurfaceOutput), called here under the name SurfaceSink.
package unnamed;

import android.view.Surface;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public interface SurfaceSink {
    /** The surface to draw into; closeListener hears when the consumer wants it back. */
    Surface getSurface(Executor executor, Consumer<Object> closeListener);

    void close();
}
