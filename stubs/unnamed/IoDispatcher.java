// Stand-in for kotlinx.coroutines' Dispatchers.IO, called here under the name IoDispatcher.INSTANCE.
package unnamed;

import java.util.concurrent.Executors;

public final class IoDispatcher {
    public static final CoroutineDispatcher INSTANCE = new CoroutineDispatcher(Executors.newCachedThreadPool());
}
