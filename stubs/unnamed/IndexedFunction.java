// Stand-in for a one-argument lambda class of several kinds (Kotlin's Function1), called here under the name
// IndexedFunction. Kind 1: a job's completion handler completing a future (Job.asListenableFuture).
package unnamed;

import java.util.concurrent.CancellationException;

public final class IndexedFunction implements ErrorReporter3 {
    public final Object target;

    public IndexedFunction(int kind, Object target) {
        this.target = target;
    }

    /** Kind 1: a null cause completes the future, a cancellation cancels it, any other cause fails it. */
    @Override
    public Object invoke(Object cause) {
        FutureCompleter completer = (FutureCompleter) target;
        if (cause == null) completer.set(null);
        else if (cause instanceof CancellationException) completer.setCancelled();
        else completer.setException((Throwable) cause);
        return UnitResult.INSTANCE;
    }

    public Object call(Object value) {
        return invoke(value);
    }
}
