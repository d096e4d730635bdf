// Stand-in for a capture-free posted lambda of an unidentified byte-stream pump, called here under the
// name SimpleTask.
package unnamed;

public final class SimpleTask implements Runnable {
    public SimpleTask(int kind) {
    }

    /** Kind 8 carries no work: it marks the failure point in the handler's queue. */
    @Override
    public void run() {
    }
}
