// Stand-in for CameraX's CameraX instance (androidx.camera.core), called here under the name CameraRuntime:
// what its shutdown stops.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class CameraRuntime {
    /** The camera threads, shut down first. */
    public final ExecutorService executorHolder;
    /** Where the shutdown's completion runs. */
    public final Executor executor;
    /** An OrientationMonitor, made on first use. */
    public final LazyProvider orientationMonitor;
    public final CameraRegistry cameraRegistry = new CameraRegistry();

    public CameraRuntime(ExecutorService executorHolder, Executor executor, LazyProvider orientationMonitor) {
        this.executorHolder = executorHolder;
        this.executor = executor;
        this.orientationMonitor = orientationMonitor;
    }
}
