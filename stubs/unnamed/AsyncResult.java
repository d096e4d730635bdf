// Stand-in for Guava's ListenableFuture (com.google.common.util.concurrent.ListenableFuture), called here
// under the name AsyncResult.
package unnamed;

import java.util.concurrent.Executor;

public interface AsyncResult {
    /** Runs the listener on the executor once the result is in, or at once when it already is. */
    void addListener(Runnable listener, Executor executor);
}
