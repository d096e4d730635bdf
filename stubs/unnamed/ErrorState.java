// Stand-in for an unidentified error relay, called here under the name ErrorState: it holds the entry
// waiting for its source's error (DispatchRunnable2 kind 27) and hands that error over.
package unnamed;

public class ErrorState {
    public ErrorEntry pending;
    public Throwable lastError;

    /** Gives the entry the error, then runs the follow-up; retry and flags do not change the delivery here. */
    public static void dispatch(ErrorState state, ErrorEntry entry, boolean retry, Throwable error, Runnable then, int flags) {
        entry.handler.accept(error);
        then.run();
    }
}
