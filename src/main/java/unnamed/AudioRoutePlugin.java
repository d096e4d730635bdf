/*
 * Exposes call-audio routing to Dart over a method channel, with a Launcher built from the
 * application context on attach. "start" runs the kind 17 routing task synchronously on the
 * calling thread, then replies with the engine's device names and current selection. "stop" and
 * detaching both stop the engine and clear the launcher's started flag.
 */
package unnamed;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves "com.galdavia/audio_route" over the audio-route engine of DispatchRunnable2 kind 17. start
 * routes call audio to the most preferred device (Bluetooth, wired, earpiece, then speaker) and
 * answers {devices, selected}. stop gives the audio back.
 */
public final class AudioRoutePlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    public MethodChannel channel;
    public Launcher launcher;
    public final Target target = new Target();

    @Override
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
        this.launcher = new Launcher(binding.getApplicationContext());
        this.channel = new MethodChannel(binding.getBinaryMessenger(), "com.galdavia/audio_route");
        this.channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        // Detaching gives the audio back before the handler is removed, so no route stays held by
        // a dead engine.
        stop();
        this.channel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if ("start".equals(call.method)) {
            // The list order sets the preference: the first device class that is available wins.
            List preferred = Arrays.asList(HeadsetName.class, WiredHeadset.class, Earpiece.class, Speakerphone.class);
            new DispatchRunnable2(this.launcher, this.target, new AudioConfig(preferred), 17).run();
            // Runs after the synchronous routing task, so the reply shows the route it has just
            // chosen.
            result.success(state(this.launcher.engine));
        } else if ("stop".equals(call.method)) {
            stop();
            result.success(null);
        } else {
            result.notImplemented();
        }
    }

    /** Stops the engine; the next start starts it again. */
    public final void stop() {
        AudioEngine engine = this.launcher.engine;
        if (engine != null) {
            engine.stop();
        }
        // Cleared even when no engine exists yet, so the next start always sets up routing again.
        this.launcher.started = false;
    }

    public static Object state(AudioEngine engine) {
        List<String> names = new ArrayList<>();
        for (HeadsetBase device : engine.availableDevices) {
            names.add(device.getName());
        }
        HeadsetBase selected = engine.selectedDevice;
        // With no device selected, "selected" is sent as null while "devices" still lists every
        // available name.
        return MapHelpers.mapOf(new NamedPayload("devices", names), new NamedPayload("selected", selected == null ? null : selected.getName()));
    }
}
