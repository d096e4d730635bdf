/*
 * Starts MainActivity under Robolectric and checks the engine it caches under "main_engine", the
 * plugins it registers and their order, the exact set of channels with Java handlers, and replies
 * on the clock and push channels, including the clockSample error before a boot count exists.
 */
package com.galdavia.galdavia_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.SystemClock;
import android.provider.Settings;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import unnamed.AudioRoutePlugin;
import unnamed.FilePickerPlugin;
import unnamed.MusicPlugin;
import unnamed.NotificationPlugin;
import unnamed.ScreenCapturePlugin;
import unnamed.VideoThumbnailPlugin;

/** Jobs 1 and 2: MainActivity starts with its plugins and channels; the clock channel answers. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final String CLOCK = "com.galdavia.galdavia_app/elapsed_clock";
    /**
     * result is handed to callFromDart as the reply handler; replies aliases the answers it
     * records, in call order.
     */
    final DartSide result = new DartSide();
    final List<Object> replies = result.replies;

    @Test
    public void startsWithPluginsCachedEngineAndChannels() {
        ActivityController<MainActivity> controller = DartSide.start(null);
        FlutterEngine engine = controller.get().getFlutterEngine();
        assertSame(engine, FlutterEngineCache.getInstance().get("main_engine"));
        List<Class<?>> plugins = new ArrayList<>();
        engine.getPlugins().list.forEach(p -> plugins.add(p.getClass()));
        // List equality, so registration order matters as well as membership.
        assertEquals(List.of(NotificationPlugin.class, VideoThumbnailPlugin.class, FilePickerPlugin.class,
                ScreenCapturePlugin.class, MusicPlugin.class, AudioRoutePlugin.class), plugins);
        DartExecutor dart = engine.getDartExecutor();
        // A Set, so the eight channels must match exactly but in any order.
        assertEquals(Set.of(CLOCK, "com.galdavia.galdavia_app/push",
                "com.galdavia.galdavia_app/matrix_notification_background", "com.galdavia/matrix_video_thumbnail",
                "com.galdavia/file_export", "com.galdavia/screen_capture", "com.galdavia/public_live_music",
                "com.galdavia/audio_route"), dart.javaHandlers.keySet());
        dart.callFromDart(CLOCK, "elapsedRealtime", null, result);
        dart.callFromDart("com.galdavia.galdavia_app/push", "isPushEnabled", null, result);
        // Robolectric's clock stands still unless advanced, so the value read here equals the one
        // the channel returned; push reports disabled in this environment.
        assertEquals(List.of(SystemClock.elapsedRealtime(), false), replies);
        controller.destroy();
        // Destroying the activity removes the engine from the cache.
        assertNull(FlutterEngineCache.getInstance().get("main_engine"));
    }

    @Test
    public void clockSampleNeedsBootCount() {
        MainActivity activity = DartSide.start(null).get();
        DartExecutor dart = activity.getFlutterEngine().getDartExecutor();
        // With no boot_count setting, clockSample answers the error code BOOT_COUNT_UNAVAILABLE.
        dart.callFromDart(CLOCK, "clockSample", null, result);
        Settings.Global.putInt(activity.getContentResolver(), "boot_count", 7);
        // Advancing Robolectric's clock by 5000 ms makes elapsed_ms differ from the start time, so
        // the reply must be a fresh reading taken with the boot count of 7.
        SystemClock.sleep(5000);
        dart.callFromDart(CLOCK, "clockSample", null, result);
        // The clock channel answers notImplemented for a push method, so each channel serves only
        // its own methods.
        dart.callFromDart(CLOCK, "isPushEnabled", null, result);
        assertEquals(List.of("BOOT_COUNT_UNAVAILABLE",
                Map.of("boot_count", 7, "elapsed_ms", SystemClock.elapsedRealtime()), "notImplemented"), replies);
    }
}
