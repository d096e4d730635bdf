// Stand-in for kotlinx.coroutines' CoroutineDispatcher.
package unnamed;

import java.util.concurrent.Executor;

/**
 * Passes each block straight to the wrapped executor.
 */
public class CoroutineDispatcher implements Executor {
    public final Executor executor;

    public CoroutineDispatcher(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable block) {
        executor.execute(block);
    }
}
