// Stand-in for a Media3 lambda class (kind-switched Executor), called here under the name LooperExecutor.
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class LooperExecutor implements Executor {
    public final Handler handler;

    public LooperExecutor(int kind, Handler handler) {
        this.handler = handler;
    }

    public void execute(Runnable task) {
        handler.post(task);
    }
}
