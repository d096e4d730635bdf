// Stand-in for a Media3 lambda class (kind-switched Executor), called here under the name LooperExecutor.
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class LooperExecutor implements Executor {
    /** 0: posts each task to the handler (the only kind used). */
    public final int kind;
    public final Handler handler;

    public LooperExecutor(int kind, Handler handler) {
        this.kind = kind;
        this.handler = handler;
    }

    public void execute(Runnable task) {
        handler.post(task);
    }
}
