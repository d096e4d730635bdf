// Stand-in for Kotlin coroutines' CompletableDeferred (kotlinx.coroutines), called here under the name
// SignalTarget: completes once with a value.
package unnamed;

public class SignalTarget {
    public boolean completed;
    public Object value;

    /** False when already completed. */
    public synchronized boolean complete(Object value) {
        if (completed) return false;
        completed = true;
        this.value = value;
        return true;
    }
}
