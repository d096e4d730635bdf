// Stand-in for Kotlin coroutines' CompletableDeferred (kotlinx.coroutines), called here under the name
// SignalTarget: completes once.
package unnamed;

public class SignalTarget {
    public boolean completed;

    /** False when already completed. */
    public synchronized boolean complete(Object value) {
        if (completed) return false;
        completed = true;
        return true;
    }
}
