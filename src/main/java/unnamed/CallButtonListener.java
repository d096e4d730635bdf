package unnamed;

import android.view.View;

import com.galdavia.galdavia_app.MatrixIncomingCallActivity;

/**
 * Click listener whose kind picks the action: 0 opens the call prompt's app (after the keyguard),
 * 1 dismisses the prompt, 2 runs an Action.
 */
public final class CallButtonListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CallButtonListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                MatrixIncomingCallActivity.showAfterKeyguard((MatrixIncomingCallActivity) target);
                return;
            case 1:
                ((MatrixIncomingCallActivity) target).finish();
                return;
            default:
                ((Action) target).invoke();
        }
    }
}
