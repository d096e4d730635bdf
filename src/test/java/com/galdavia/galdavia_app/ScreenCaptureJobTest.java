/*
 * Drives the screen-capture method channel as Dart would and checks the foreground service it
 * launches. Replies from each Dart call pile up in order in the shared DartSide list, and calls
 * made from the host back into Dart are recorded in the events list. The first "start" launches
 * PrivateScreenCaptureService with its session extra, and a second start made meanwhile is
 * answered false. The service is then built from that intent, and its notification, foreground
 * type and stop action are checked. A later session is ended by removing the task.
 */
package com.galdavia.galdavia_app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import io.flutter.embedding.engine.dart.DartExecutor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Screen sharing runs PrivateScreenCaptureService in the foreground for one session. */
@RunWith(RobolectricTestRunner.class)
public class ScreenCaptureJobTest {
    static final String CHANNEL = "com.galdavia/screen_capture";
    final DartSide reply = new DartSide();
    final List<Object> replies = reply.replies;
    final List<Object> events = new ArrayList<>();

    @Test public void startStopActionAndTaskRemoval() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity activity = DartSide.start(null).get();
        DartExecutor dart = activity.getFlutterEngine().getDartExecutor();
        // Stores each host-to-Dart call as "method session", so a stop of session v1 reads
        // "stopped v1".
        dart.setDartHandler(CHANNEL, (call, result) -> events.add(call.method + " " + call.argument("session")));

        dart.callFromDart(CHANNEL, "start", Map.of("session", "v1", "flags", 2), reply);
        dart.callFromDart(CHANNEL, "start", Map.of("session", "v2"), reply);
        // Only the v2 request has an answer so far, false. The v1 request stays unanswered until
        // its service runs a start command.
        assertEquals(Arrays.asList(false), replies);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals("v1", start.getStringExtra("session"));
        // Creating the service and delivering the captured intent is what completes the pending v1
        // request with true.
        PrivateScreenCaptureService service = Robolectric.buildService(PrivateScreenCaptureService.class, start).create().startCommand(0, 1).get();
        assertEquals(Arrays.asList(false, true), replies);
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("正在共享屏幕", notification.extras.getString(Notification.EXTRA_TITLE));
        // The service starts with a subset of the types the manifest declares below.
        assertEquals(128 | 32, service.getForegroundServiceType());
        // The manifest declares every type the service may start with; a device refuses any other.
        assertEquals(32 | 64 | 128, app.getPackageManager().getServiceInfo(new ComponentName(app, PrivateScreenCaptureService.class), 0).getForegroundServiceType());

        // The notification's stop action ends the session.
        Intent stop = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        // Sends the notification's stop intent straight into onStartCommand, as the system would,
        // with a new start id.
        service.onStartCommand(stop, 0, 2);
        assertEquals(Arrays.asList("stopped v1"), events);
        assertNotNull(shadowOf(app).getNextStoppedService());

        // Removing the task ends a running session too.
        dart.callFromDart(CHANNEL, "start", Map.of("session", "v3"), reply);
        // After the stop, a new start is accepted again; its reply of true arrives only once this
        // second service handles its start command.
        PrivateScreenCaptureService second = Robolectric.buildService(PrivateScreenCaptureService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();
        assertEquals(Arrays.asList(false, true, true), replies);
        // A null intent is enough here; removing the task ends session v3 and makes the service
        // stop itself.
        second.onTaskRemoved(null);
        assertEquals(Arrays.asList("stopped v1", "stopped v3"), events);
        assertTrue(shadowOf(second).isStoppedBySelf());
    }
}
