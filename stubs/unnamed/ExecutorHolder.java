// Stand-in for CameraX's CameraXExecutors (androidx.camera.core.impl.utils.executor), called here under the
// name ExecutorHolder.
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    /** Runs each task on the calling thread. */
    public static Executor directExecutor() {
        return Runnable::run;
    }
}
