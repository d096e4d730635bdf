package unnamed;

import android.app.KeyguardManager;

import com.galdavia.galdavia_app.MatrixIncomingCallActivity;

/**
 * Opens the app once the keyguard is dismissed. A cancelled or failed dismissal leaves the prompt
 * showing.
 */
public final class KeyguardDismissCallback extends KeyguardManager.KeyguardDismissCallback {
    public final MatrixIncomingCallActivity activity;

    public KeyguardDismissCallback(MatrixIncomingCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismissSucceeded() {
        activity.openMainAndFinish();
    }
}
