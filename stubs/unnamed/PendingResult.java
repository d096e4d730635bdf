// Stand-in for Guava's ListenableFuture as CameraX returns it, called here under the names PendingResult and PendingFuture.
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public final class PendingResult extends CompletableFuture<Object> {
    /**
     * Runs listener on executor once the future completes, whether with a value or a failure.
     */
    public void whenReady(Runnable listener, Executor executor) {
        whenCompleteAsync((value, error) -> listener.run(), executor);
    }
}
