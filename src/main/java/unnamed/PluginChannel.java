package unnamed;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * The main engine's notification bridge, as a received notification reaches it (DispatchRunnable
 * kind 15): the main engine's messenger, set by NotificationPlugin while it is attached, and the
 * main thread the work is posted to.
 */
public class PluginChannel {
    public static volatile BinaryMessenger messenger;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
