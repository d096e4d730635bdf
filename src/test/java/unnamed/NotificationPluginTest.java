/*
 * Runs the path taken while the app is open, from a dispatched pointer to a shown notification. A
 * lease snapshot is applied and MainActivity started, then the dispatched pointer makes the main
 * Flutter engine ask for a refresh, and the test answers as the Dart side over the engine's
 * channel. The worker id sent must equal SessionRefresher's request id; "ready" gives the pointer
 * only to that worker, and "complete" posts one notification and clears the session. Background
 * ownership is refused while the activity lives and granted once it is destroyed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import com.galdavia.galdavia_app.DartSide;
import com.galdavia.galdavia_app.MainActivity;
import com.galdavia.galdavia_app.MatrixNotificationBackgroundServiceTest;
import io.flutter.embedding.engine.dart.DartExecutor;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** With the app open, a notification is handed to the main engine's worker and shown. */
@RunWith(RobolectricTestRunner.class)
public class NotificationPluginTest {
    @Test
    public void mainEngineRefreshServesWorkerAndShowsNotification() throws Exception {
        String scope = NotificationAccessGateTest.leaseScope();
        Context context = RuntimeEnvironment.getApplication();
        // The snapshot expires 600000 ms of elapsed realtime ahead, so it stays valid for the
        // whole test.
        NotificationAccessGate.INSTANCE.applySnapshotLocked(context, NotificationAccessGateTest.snapshot(scope,
                "expires_elapsed_ms", SystemClock.elapsedRealtime() + 600000L));
        ActivityController<MainActivity> activity = DartSide.start(null);
        DartExecutor dart = activity.get().getFlutterEngine().getDartExecutor();
        String[] refreshed = new String[1];
        // The Dart-side handler for the refresh channel records the worker id argument and answers
        // success so the native side carries on.
        dart.setDartHandler(MatrixNotificationBackgroundServiceTest.CHANNEL, (call, result) -> {
            refreshed[0] = (String) call.arguments;
            result.success(null);
        });

        String pointer = MatrixNotifierTest.pointer().toString();
        new DispatchRunnable(15, new NamedPayload(context, pointer)).run();
        // The refresh reaches Dart through the main looper, so the looper is idled before
        // refreshed is read.
        shadowOf(Looper.getMainLooper()).idle();
        String worker = refreshed[0];
        assertEquals(SessionRefresher.session.requestId, worker);

        Map ready = (Map) MatrixNotificationBackgroundServiceTest.call(dart, "ready", worker);
        assertEquals(pointer, ready.get("pointer"));
        assertNull(MatrixNotificationBackgroundServiceTest.call(dart, "ready", "someone-else"));

        Map<String, Object> complete = new HashMap<>();
        complete.put("worker", worker);
        complete.put("allowed", true);
        MatrixNotificationBackgroundServiceTest.call(dart, "complete", complete);
        assertEquals(1, shadowOf(context.getSystemService(NotificationManager.class)).size());
        assertNull(SessionRefresher.session);

        // While attached the plugin owns notification access; detached, background jobs may run.
        long deadline = SystemClock.elapsedRealtime() + 120000L;
        NotificationAccessGate gate = NotificationAccessGate.INSTANCE;
        assertNull(NotificationAccessGate.requestOwnershipDefault(gate, context, scope, deadline, false, 8, null));
        activity.destroy();
        // Both ownership calls use the same arguments, so only the activity's attachment decides
        // between the null and the non-null result.
        assertNotNull(NotificationAccessGate.requestOwnershipDefault(gate, context, scope, deadline, false, 8, null));
    }
}
