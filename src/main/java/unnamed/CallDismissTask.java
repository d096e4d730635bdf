package unnamed;

import com.galdavia.galdavia_app.MatrixIncomingCallActivity;

/**
 * Ends the call prompt: kind 0 when its call window times out, kind 1 when MatrixNotifier cancels
 * its call.
 */
public final class CallDismissTask implements Runnable {
    public final MatrixIncomingCallActivity activity;

    public CallDismissTask(MatrixIncomingCallActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
