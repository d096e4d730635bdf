/*
 * Tests MatrixNotificationBackgroundService as a JobService. setUp clears the engine cache,
 * applies a notification access snapshot good for ten more minutes, writes the session snapshot,
 * then creates the service. One test starts a job and plays the Dart worker through ready,
 * current, the read methods and complete until the notification shows and the engine is released.
 * The other covers jobs refused as stale, as from another boot or while the main engine exists, a
 * job that times out after about 95 s, and a job stopped by the host.
 */
package com.galdavia.galdavia_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.app.job.JobParameters;
import android.content.Context;
import android.os.Looper;
import android.os.PersistableBundle;
import android.os.SystemClock;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowJobService;
import unnamed.MatrixNotifierTest;
import unnamed.NotificationAccessGate;
import unnamed.NotificationAccessGateTest;

/** A background job runs the worker channel on a headless engine and shows the notification. */
@RunWith(RobolectricTestRunner.class)
public class MatrixNotificationBackgroundServiceTest {
    public static final String CHANNEL = "com.galdavia.galdavia_app/matrix_notification_background";

    /**
     * One DartSide per call; the first reply is read as soon as callFromDart returns, so the
     * handler must answer before then or get(0) throws.
     */
    public static Object call(DartExecutor dart, String method, Object arguments) {
        DartSide reply = new DartSide();
        dart.callFromDart(CHANNEL, method, arguments, reply);
        return reply.replies.get(0);
    }

    final Context context = RuntimeEnvironment.getApplication();
    MatrixNotificationBackgroundService service;

    @Before
    public void setUp() throws Exception {
        // A leftover "main_engine" entry from another test would make the service refuse the job.
        FlutterEngineCache.getInstance().clear();
        String scope = NotificationAccessGateTest.leaseScope();
        // 600000 ms puts the access expiry ten minutes past the current elapsed time.
        NotificationAccessGate.INSTANCE.applySnapshotLocked(context, NotificationAccessGateTest.snapshot(scope,
                "expires_elapsed_ms", SystemClock.elapsedRealtime() + 600000L));
        NotificationAccessGateTest.writeSessionSnapshot(context, scope);
        service = Robolectric.buildService(MatrixNotificationBackgroundService.class).create().get();
    }

    /**
     * The extras carry the event pointer, the receive time on the elapsed clock and the boot
     * number; the job id is 1.
     */
    static JobParameters params(long receivedElapsed, int boot) throws Exception {
        PersistableBundle extras = new PersistableBundle();
        extras.putString("pointer", MatrixNotifierTest.pointer().toString());
        extras.putLong("received_elapsed", receivedElapsed);
        extras.putInt("received_boot", boot);
        return new JobParameters(null, null, 1, extras, null, null, 0, false, false, false, null, null, null);
    }

    @Test
    public void jobServesWorkerAndShowsNotification() throws Exception {
        // true means the job goes on asynchronously on the headless engine; boot 3 is accepted,
        // while boot 2 is refused later as foreign.
        assertTrue(service.onStartJob(params(SystemClock.elapsedRealtime(), 3)));
        DartExecutor dart = service.backgroundEngine.getDartExecutor();
        // The headless engine runs the Dart entrypoint matrixNotificationBackground.
        assertEquals("matrixNotificationBackground", dart.entrypoint.dartEntrypointFunctionName);

        Map ready = (Map) call(dart, "ready", null);
        // The worker id from ready is the token every later call passes; current answers true only
        // for that id.
        String worker = (String) ready.get("worker");
        assertEquals("fingerprint", ready.get("authority_scope"));
        assertEquals(Boolean.TRUE, call(dart, "current", worker));
        assertEquals(Boolean.FALSE, call(dart, "current", "someone-else"));
        assertEquals("secret", ((Map) ((Map) call(dart, "readExistingSession", worker)).get("session")).get("access_token"));
        // A HashMap because later steps add sender_key and change room_id; Map.of would be
        // immutable.
        Map<String, Object> inbound = new HashMap<>(Map.of("worker", worker, "room_id", "!room:hs.example", "session_id", "S1"));
        assertEquals("p1", ((Map) call(dart, "readExistingInboundSession", inbound)).get("pickle"));
        inbound.put("sender_key", NotificationAccessGateTest.SENDER_KEY);
        // With sender_key added the pending key state is found; moving to another room returns
        // null, so the lookup depends on the room as well.
        assertEquals("k1", call(dart, "readPendingKeyState", inbound));
        inbound.put("room_id", "!other:hs.example");
        assertNull(call(dart, "readPendingKeyState", inbound));

        Map<String, Object> complete = new HashMap<>();
        complete.put("worker", worker);
        complete.put("allowed", true);
        // complete with allowed true posts exactly one notification and releases the engine.
        call(dart, "complete", complete);
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(manager).size());
        assertNull(service.backgroundEngine);
        assertFalse(service.isEngineNeeded());
    }

    @Test
    public void declinesTimesOutAndStops() throws Exception {
        long now = SystemClock.elapsedRealtime();
        // A receive time 120001 ms in the past is refused as stale.
        assertFalse("stale", service.onStartJob(params(now - 120001L, 3)));
        assertFalse("foreign boot", service.onStartJob(params(now, 2)));
        FlutterEngineCache.getInstance().put("main_engine", new FlutterEngine(context));
        assertFalse("main engine present", service.onStartJob(params(now, 3)));
        FlutterEngineCache.getInstance().clear();

        assertTrue(service.onStartJob(params(now, 3)));
        // After 94000 ms the engine is still needed; 1000 ms more, 95000 ms in all, releases it
        // and finishes the job.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(94000L));
        assertTrue(service.isEngineNeeded());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000L));
        assertNull(service.backgroundEngine);
        assertTrue(((ShadowJobService) Shadow.extract(service)).getIsJobFinished());

        // The timed-out request was released, so a new job starts; the host then stops it.
        assertTrue(service.onStartJob(params(SystemClock.elapsedRealtime(), 3)));
        // false tells the JobScheduler not to reschedule the stopped job; stopping also releases
        // the engine and clears activeInstance.
        assertFalse(service.onStopJob(null));
        assertNull(service.backgroundEngine);
        assertNull(MatrixNotificationBackgroundService.activeInstance);
    }
}
