package com.galdavia.galdavia_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.app.job.JobParameters;
import android.content.Context;
import android.os.PersistableBundle;
import android.os.SystemClock;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.MatrixNotifierTest;
import unnamed.NotificationAccessGate;
import unnamed.NotificationAccessGateTest;

/** Job 9: a background job runs the worker channel on a headless engine and shows the notification. */
@RunWith(RobolectricTestRunner.class)
public class MatrixNotificationBackgroundServiceTest {
    public static final String CHANNEL = "com.galdavia.galdavia_app/matrix_notification_background";

    public static Object call(DartExecutor dart, String method, Object arguments) {
        Object[] reply = new Object[1];
        dart.callFromDart(CHANNEL, method, arguments, new MethodChannel.Result() {
            @Override public void success(Object value) { reply[0] = value; }
            @Override public void error(String code, String message, Object details) { reply[0] = code; }
            @Override public void notImplemented() { reply[0] = "notImplemented"; }
        });
        return reply[0];
    }

    @Test
    public void jobServesWorkerAndShowsNotification() throws Exception {
        NotificationAccessGateTest gateTest = new NotificationAccessGateTest();
        gateTest.setUp();
        Context context = RuntimeEnvironment.getApplication();
        String pointer = MatrixNotifierTest.pointer().toString();
        NotificationAccessGate.INSTANCE.applySnapshotLocked(context, NotificationAccessGateTest.snapshot(gateTest.scope,
                "expires_elapsed_ms", SystemClock.elapsedRealtime() + 600000L));
        NotificationAccessGateTest.writeSessionSnapshot(context, gateTest.scope);

        PersistableBundle extras = new PersistableBundle();
        extras.putString("pointer", pointer);
        extras.putLong("received_elapsed", SystemClock.elapsedRealtime());
        extras.putInt("received_boot", 3);
        JobParameters params = new JobParameters(null, null, 1, extras, null, null, 0, false, false, false, null, null, null);
        MatrixNotificationBackgroundService service = Robolectric.buildService(MatrixNotificationBackgroundService.class).create().get();
        assertTrue(service.onStartJob(params));
        DartExecutor dart = service.backgroundEngine.getDartExecutor();
        assertEquals("matrixNotificationBackground", dart.entrypoint.dartEntrypointFunctionName);

        Map ready = (Map) call(dart, "ready", null);
        String worker = (String) ready.get("worker");
        assertEquals("fingerprint", ready.get("authority_scope"));
        assertEquals(Boolean.TRUE, call(dart, "current", worker));
        assertEquals(Boolean.FALSE, call(dart, "current", "someone-else"));
        assertEquals("secret", ((Map) ((Map) call(dart, "readExistingSession", worker)).get("session")).get("access_token"));

        Map<String, Object> complete = new HashMap<>();
        complete.put("worker", worker);
        complete.put("allowed", true);
        call(dart, "complete", complete);
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(manager).size());
        assertNull(service.backgroundEngine);
        assertFalse(service.isEngineNeeded());
    }
}
