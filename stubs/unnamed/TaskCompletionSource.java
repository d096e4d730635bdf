// Stand-in for Play services' TaskCompletionSource (com.google.android.gms.tasks): the first result or failure
// set is kept.
package unnamed;

public final class TaskCompletionSource {
    public boolean complete;
    public Object result;
    public Exception exception;

    public synchronized boolean trySetResult(Object result) {
        if (complete) {
            return false;
        }
        complete = true;
        this.result = result;
        return true;
    }

    public synchronized boolean trySetException(Exception exception) {
        if (complete) {
            return false;
        }
        complete = true;
        this.exception = exception;
        return true;
    }
}
