// Stand-in for kotlinx.coroutines' CoroutineDispatcher, called here under the name k60.
package unnamed;

import java.util.concurrent.Executor;

public class k60 implements Executor {
    public final Executor executor;

    public k60(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable block) {
        executor.execute(block);
    }
}
