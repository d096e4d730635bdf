// Stand-in for AndroidX concurrent's CallbackToFutureAdapter.Completer, called here under the name ResultCallback.
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class ResultCallback {
    public final CompletableFuture<Object> future = new CompletableFuture<>();

    public boolean complete(Object value) {
        return future.complete(value);
    }

    public boolean fail(Throwable error) {
        return future.completeExceptionally(error);
    }
}
