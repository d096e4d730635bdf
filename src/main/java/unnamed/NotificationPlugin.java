package unnamed;

import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodChannel;

/**
 * The main engine's notification bridge. While attached, this process owns notification access
 * (so background jobs step aside), the worker channel is served by MultiTypeHandler kind 29, and
 * the bridges (PluginChannel, SessionRefresher, CallBridge) hold the engine's messenger and channel.
 */
public final class NotificationPlugin implements FlutterPlugin {
    public MethodChannel channel;

    @Override
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
        Context context = binding.getApplicationContext();
        channel = new MethodChannel(binding.getBinaryMessenger(),
                "com.galdavia.galdavia_app/matrix_notification_background");
        channel.setMethodCallHandler(new MultiTypeHandler(context, channel));
        SessionRefresher.context = context;
        SessionRefresher.channel = channel;
        SessionRefresher.messenger = binding.getBinaryMessenger();
        try {
            NotificationAccessGate.INSTANCE.claimOwnership(context);
        } catch (Exception ignored) {
            // Without a boot count or a readable /proc start time there is no owner.
        }
    }

    @Override
    public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
        SessionRefresher.pendingArgs = null;
        SessionRefresher.reset();
        SessionRefresher.messenger = null;
        SessionRefresher.channel = null;
        try {
            NotificationAccessGate.INSTANCE.releaseOwnership(binding.getApplicationContext());
        } catch (Exception ignored) {
        }
    }
}
