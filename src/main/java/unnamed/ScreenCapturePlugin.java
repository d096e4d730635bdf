package unnamed;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Serves "com.galdavia/screen_capture". start(session, flags) runs PrivateScreenCaptureService for
 * the session and is answered true once it is in the foreground, false if the session ends first or
 * another one is held. stop(session) ends it. Dart hears "stopped" when a running session ends.
 */
public final class ScreenCapturePlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    @Override
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
        PluginHolder.context = binding.getApplicationContext();
        MethodChannel channel = new MethodChannel(binding.getBinaryMessenger(), "com.galdavia/screen_capture");
        PluginHolder.channel = channel;
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        // A session does not outlive the engine that asked for it.
        PluginHolder.config.stop(PluginHolder.config.sessionId);
        PluginHolder.channel.setMethodCallHandler(null);
        PluginHolder.channel = null;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        String sessionId = call.argument("session");
        if ("start".equals(call.method)) {
            Number flags = call.argument("flags");
            if (!PluginHolder.config.start(sessionId, flags == null ? 0 : flags.intValue(), new PendingReply(result))) {
                result.success(Boolean.FALSE);
            }
        } else if ("stop".equals(call.method)) {
            PluginHolder.config.stop(sessionId);
            result.success(null);
        } else {
            result.notImplemented();
        }
    }
}
