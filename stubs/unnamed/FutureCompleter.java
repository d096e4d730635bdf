// Stand-in for androidx's CallbackToFutureAdapter.Completer (androidx.concurrent.futures), called here under
// the name FutureCompleter; here the completer is also the future it completes.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public final class FutureCompleter implements AsyncResult {
    public boolean done;
    public Object value;
    /** The failure, a CancellationException when cancelled. */
    public Throwable failure;
    public final List<NamedPayload> listeners = new ArrayList<>();

    public boolean set(Object value) {
        return finish(value, null);
    }

    public boolean setException(Throwable failure) {
        return finish(null, failure);
    }

    public boolean setCancelled() {
        return finish(null, new CancellationException());
    }

    private boolean finish(Object value, Throwable failure) {
        List<NamedPayload> waiting;
        synchronized (this) {
            if (done) return false;
            done = true;
            this.value = value;
            this.failure = failure;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        // An executor that throws here stops the listeners after it, unlike the androidx future,
        // which logs the RuntimeException and goes on to the rest.
        for (NamedPayload l : waiting) ((Executor) l.second).execute((Runnable) l.first);
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (!done) {
                listeners.add(new NamedPayload(listener, executor));
                return;
            }
        }
        executor.execute(listener);
    }
}
