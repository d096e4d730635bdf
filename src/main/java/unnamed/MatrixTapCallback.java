package unnamed;

import android.content.Intent;

import io.flutter.plugin.common.MethodChannel;

/**
 * Reply to onMatrixNotificationTap. Once Dart has taken the tap, the pointer extra is removed so
 * getInitialMatrixNotification does not report it again; after an error or notImplemented it stays
 * for Dart to read later. A pointer replaced in the meantime is left alone.
 */
public final class MatrixTapCallback implements MethodChannel.Result {
    public final Intent intent;
    public final String pointer;

    public MatrixTapCallback(Intent intent, String pointer) {
        this.intent = intent;
        this.pointer = pointer;
    }

    @Override
    public void success(Object result) {
        if (pointer.equals(intent.getStringExtra("matrix_event_pointer"))) {
            intent.removeExtra("matrix_event_pointer");
        }
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
    }

    @Override
    public void notImplemented() {
    }
}
