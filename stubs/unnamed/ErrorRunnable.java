// Stand-in for the follow-up lambda of an unidentified error relay, called here under the name
// ErrorRunnable.
package unnamed;

public final class ErrorRunnable implements Runnable {
    public final ErrorState state;
    public final Throwable error;

    public ErrorRunnable(int kind, ErrorState state, Throwable error) {
        this.state = state;
        this.error = error;
    }

    /** Kind 5 keeps the delivered error as the relay's last one. */
    @Override
    public void run() {
        state.lastError = error;
    }
}
