// Stand-in for kotlinx.coroutines' Dispatchers.Default, called here under the name DefaultDispatcher.INSTANCE.
package unnamed;

import java.util.concurrent.Executors;

public final class DefaultDispatcher {
    public static final CoroutineDispatcher INSTANCE = new CoroutineDispatcher(Executors.newCachedThreadPool());
}
