/*
 * Links a Flutter method channel to a single music session that owns an AudioGainProcessor and
 * uses the shared FlutterWebRTCPlugin. A "start" call builds a MusicSession, stores it in session
 * and hands startup to a one-thread executor. Later calls find the session by id and then report
 * status, stop it, or adjust its processor. stopSession is the only teardown path: engine detach,
 * activity detach, pause, stop, destroy and a rejected start all reach it, and it sends "stopped"
 * to Dart while attached. Activity state arrives through application-wide lifecycle callbacks,
 * filtered to the tracked activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.valsaza.webrtc.FlutterWebRTCPlugin;
import com.valsaza.webrtc.LocalTrack;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves the "com.galdavia/public_live_music" channel with at most one music session. A session can
 * start only while attached to the engine and the tracked activity is resumed. Pausing, stopping,
 * destroying or detaching that activity stops it.
 */
public final class MusicPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware,
        Application.ActivityLifecycleCallbacks {
    public MethodChannel channel;
    public            Activity      activity;
    /**
     * Set to true only by onActivityResumed for the tracked activity, and cleared on pause, stop
     * or detach; start and the processor commands require it.
     */
    public            boolean       resumed;
    /**
     * True between onAttachedToEngine and onDetachedFromEngine; it gates start and the "stopped"
     * notice in stopSession.
     */
    public            boolean       attached;
    /**
     * The one live session, or null; start refuses while it is non-null, and stopSession clears it
     * only when handed this same instance.
     */
    public            MusicSession  session;
    public final Handler             handler  = new Handler(Looper.getMainLooper());
    /**
     * Runs SessionStarter tasks one at a time, off the platform thread; after shutdown on engine
     * detach, execute rejects new starts.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(0));

    @Override
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
        binding.getClass();
        this.attached = true;
        MethodChannel plugin = new MethodChannel(binding.getBinaryMessenger(), "com.galdavia/public_live_music");
        this.channel = plugin;
        plugin.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        binding.getClass();
        // Tears down the activity and any session first, while attached is still true, so
        // stopSession can still send "stopped" before the handler is removed.
        onDetachedFromActivity();
        this.attached = false;
        MethodChannel channel = this.channel;
        if (channel != null) {
            channel.setMethodCallHandler(null);
            // shutdownNow attempts to interrupt a running start and drops queued ones.
            this.executor.shutdownNow();
        } else {
            Equality.throwUninitialized("channel");
            throw null;
        }
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        binding.getClass();
        Activity activity = binding.getActivity();
        this.activity = activity;
        activity.getClass();
        // Registers on the Application, so callbacks arrive for every activity and each handler
        // checks identity against this.activity. resumed stays false until onActivityResumed fires
        // for this activity, so a start before that fails.
        activity.getApplication().registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onDetachedFromActivity() {
        this.resumed = false;
        MusicSession musicSession = this.session;
        if (musicSession != null) {
            stopSession(musicSession);
        }
        Activity activity = this.activity;
        if (activity != null) {
            Application application = activity.getApplication();
            if (application != null) {
                // Unregisters only when both the activity and its Application exist; the activity
                // reference is dropped either way.
                application.unregisterActivityLifecycleCallbacks(this);
            }
        }
        this.activity = null;
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // A configuration change counts as a full detach, so a running session stops and must be
        // started again after reattach.
        onDetachedFromActivity();
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        binding.getClass();
        onAttachedToActivity(binding);
    }

    /**
     * Any exception, including failed checks, bad casts and missing arguments, becomes the same
     * MUSIC_UNAVAILABLE error with no details. On start, result is passed to the MusicSession
     * rather than answered here.
     */
    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Audio bytes wiped on exit unless a started session took them over.
        byte[] bytes = null;
        try {
            String sessionId = call.argument("session");
            // The session id must be 1 to 100 characters for every method, including status and
            // stop.
            if (sessionId == null || sessionId.length() == 0 || sessionId.length() > 100) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            if (Equality.areEqual(call.method, "start")) {
                // Read before the state checks, so if a later check throws, the finally block
                // still zeroes this array.
                bytes = call.argument("bytes");
                if (bytes == null) {
                    throw new IllegalArgumentException();
                }
                String trackId = call.argument("track");
                if (!attached || !resumed || session != null) {
                    throw new IllegalStateException("Check failed.");
                }
                if (trackId == null || trackId.length() == 0 || trackId.length() > 100) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                FlutterWebRTCPlugin plugin = FlutterWebRTCPlugin.sharedSingleton;
                if (plugin == null) {
                    throw new IllegalStateException("SDK unavailable");
                }
                // session is set before the task is queued, so a second start fails the session !=
                // null check even while the first is still starting.
                MusicSession musicSession = new MusicSession(sessionId, trackId, plugin, result, bytes);
                session = musicSession;
                try {
                    executor.execute(new SessionStarter(musicSession, this));
                    // Clearing the local keeps the finally block from zeroing the array just
                    // handed to the session.
                    bytes = null;
                } catch (Exception ignored) {
                    // A rejected task is torn down through stopSession; the local bytes stay set,
                    // so finally zeroes them as well.
                    stopSession(musicSession);
                }
                return;
            }

            MusicSession current = session;
            // A request naming a different id acts as if there were no session, so it cannot touch
            // the current one.
            if (current == null || !Equality.areEqual(current.sessionId, sessionId)) {
                current = null;
            }
            String method = call.method;
            if (method == null) {
                result.notImplemented();
                return;
            }
            switch (method) {
                case "status": {
                    boolean open = false;
                    if (current != null) {
                        AudioGainProcessor processor = current.processor;
                        if (processor != null) {
                            boolean closed;
                            synchronized (processor) {
                                closed = processor.closed;
                            }
                            open = !closed;
                        }
                    }
                    AudioGainProcessor playingProcessor;
                    // With no matching session this reports closed=true and playing=false; closed
                    // is read under the processor's lock.
                    boolean playing = current != null && (playingProcessor = current.processor) != null && playingProcessor.isPlaying();
                    NamedPayload[] entries = new NamedPayload[2];
                    entries[0] = new NamedPayload("closed", !open);
                    entries[1] = new NamedPayload("playing", playing);
                    result.success(MapHelpers.mapOf(entries));
                    return;
                }
                case "stop":
                    // stop answers success even when no session matches, so repeated stops do not
                    // error.
                    if (current != null) {
                        stopSession(current);
                    }
                    result.success(null);
                    return;
                case "levels":
                case "loop":
                case "play":
                case "pause":
                    break;
                default:
                    result.notImplemented();
                    return;
            }
            // The four processor commands need a resumed activity, a matching session still marked
            // active, and a processor.
            if (!resumed || current == null || !current.active.get()) {
                throw new IllegalStateException("Check failed.");
            }
            AudioGainProcessor processor = current.processor;
            if (processor == null) {
                throw new IllegalStateException("Music unavailable");
            }
            switch (method) {
                case "levels": {
                    // Both levels must be numeric arguments; a missing one throws and turns into
                    // the error reply.
                    float microphoneLevel = ((Number) call.argument("microphone")).floatValue();
                    float musicLevel = ((Number) call.argument("music")).floatValue();
                    processor.setGain(microphoneLevel, musicLevel);
                    break;
                }
                case "loop":
                    // Looping turns on only for an explicit true; a missing or non-boolean value
                    // turns it off.
                    processor.setLooping(Equality.areEqual(call.argument("value"), Boolean.TRUE));
                    break;
                case "play":
                    processor.start();
                    break;
                case "pause":
                    processor.setInput();
                    break;
                default:
                    break;
            }
            result.success(null);
        } catch (Exception e) {
            result.error("MUSIC_UNAVAILABLE", "Music operation unavailable", null);
        } finally {
            if (bytes != null) {
                Arrays.fill(bytes, 0, bytes.length, (byte) 0);
            }
        }
    }

    /**
     * Acts only when musicSession is still the current session, so a second call for the same or a
     * stale session does nothing. Clearing session first also makes re-entry through lifecycle
     * callbacks a no-op.
     */
    public final void stopSession(MusicSession musicSession) {
        if (this.session == musicSession) {
            this.session = null;
            musicSession.active.set(false);
            // Wiping under the session's monitor means code synchronized on the session sees
            // either the bytes before the wipe or null.
            synchronized (musicSession) {
                byte[] sessionBytes = musicSession.bytes;
                if (sessionBytes != null) {
                    Arrays.fill(sessionBytes, 0, sessionBytes.length, (byte) 0);
                }
                musicSession.bytes = null;
            }
            AudioGainProcessor processor = musicSession.processor;
            if (processor != null) {
                // Failures here and when disabling the track are swallowed, so the pending-result
                // error and the "stopped" notice still happen.
                try {
                    musicSession.plugin.stopExclusiveAudioProcessor(processor);
                } catch (Exception ignored) {
                }
                processor.close();
            }
            try {
                LocalTrack localTrack = musicSession.plugin.getLocalTrack(musicSession.trackId);
                if (localTrack != null) {
                    localTrack.setEnabled(false);
                }
            } catch (Exception ignored) {
            }
            MethodChannel.Result result = musicSession.pendingResult;
            if (result != null) {
                result.error("MUSIC_UNAVAILABLE", "Music operation ended", null);
            }
            // Cleared so this path cannot answer the same start result twice.
            musicSession.pendingResult = null;
            if (this.attached) {
                MethodChannel methodChannel = this.channel;
                if (methodChannel != null) {
                    // The "stopped" message carries only the session id, so Dart can match it to
                    // its own session.
                    methodChannel.invokeMethod("stopped", Collections.singletonMap("session", musicSession.sessionId));
                } else {
                    Equality.throwUninitialized("channel");
                    throw null;
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        activity.getClass();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activity.getClass();
        // Destruction of the tracked activity does a full detach, which also unregisters these
        // callbacks.
        if (activity == this.activity) {
            onDetachedFromActivity();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        activity.getClass();
        if (activity == this.activity) {
            // Leaving the foreground ends the session; Dart must start a new one after resuming.
            this.resumed = false;
            MusicSession musicSession = this.session;
            if (musicSession != null) {
                stopSession(musicSession);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        activity.getClass();
        if (activity == this.activity) {
            this.resumed = true;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        activity.getClass();
        bundle.getClass();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        activity.getClass();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activity.getClass();
        if (activity == this.activity) {
            // Stopping the tracked activity is handled exactly like pausing it.
            onActivityPaused(activity);
        }
    }
}
