package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.galdavia.galdavia_app.PrivateScreenCaptureService;

import io.flutter.plugin.common.MethodChannel;

import java.util.Collections;

/**
 * The screen-capture state's callbacks (PluginHolder). Kind 9 starts PrivateScreenCaptureService
 * for a session, kind 10 tells Dart that a session stopped, and kind 11 stops the service.
 */
public final class ScreenCaptureCallback implements ErrorReporter3, Action {
    public final int kind;

    public ScreenCaptureCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object sessionId) {
        if (this.kind == 9) {
            Context context = PluginHolder.context;
            Intent intent = new Intent(context, PrivateScreenCaptureService.class).putExtra("session", (String) sessionId);
            // From API 26 a background app may start it only as a foreground service.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } else {
            MethodChannel channel = PluginHolder.channel;
            if (channel != null) {
                channel.invokeMethod("stopped", Collections.singletonMap("session", sessionId));
            }
        }
        return null;
    }

    @Override
    public final Object invoke() {
        Context context = PluginHolder.context;
        context.stopService(new Intent(context, PrivateScreenCaptureService.class));
        return null;
    }
}
