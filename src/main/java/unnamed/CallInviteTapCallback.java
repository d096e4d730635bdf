package unnamed;

import android.content.Intent;

import io.flutter.plugin.common.MethodChannel;

/**
 * Reply to onCallNotificationTap. Once Dart has taken the tap, every invite extra is removed, as
 * getInitialCallInvite does, so the invite is reported only once; after an error or notImplemented
 * they stay.
 */
public final class CallInviteTapCallback implements MethodChannel.Result {
    public final Intent intent;

    public CallInviteTapCallback(Intent intent) {
        this.intent = intent;
    }

    @Override
    public void success(Object result) {
        for (String extraKey : new String[]{"call_invite_pending", "call_invite_caller_id", "call_invite_caller_name",
                "call_invite_call_type", "call_invite_conv_id"}) {
            intent.removeExtra(extraKey);
        }
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
    }

    @Override
    public void notImplemented() {
    }
}
