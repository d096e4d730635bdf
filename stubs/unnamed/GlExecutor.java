// Stand-in for CameraX's handler executor on the GL thread (CameraXExecutors.newHandlerExecutor), called here under the name GlExecutor.
package unnamed;

import android.os.Handler;
import java.util.concurrent.Executor;

public final class GlExecutor implements Executor {
    public final Handler handler;

    public GlExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable task) {
        handler.post(task);
    }
}
