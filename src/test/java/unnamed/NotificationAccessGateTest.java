package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.provider.Settings;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

/** Jobs 5 and 9: the owner lease in owner.bin: snapshot apply, claim, request, renew, read, release, expire. */
@RunWith(RobolectricTestRunner.class)
public class NotificationAccessGateTest {
    final NotificationAccessGate gate = NotificationAccessGate.INSTANCE;
    Context context;
    public String scope;
    public static final String SENDER_KEY = "A".repeat(43);

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        Settings.Global.putInt(context.getContentResolver(), "boot_count", 3);
        // The gate reads /proc/<pid>/stat, so the app's pid is the JVM's own.
        ShadowProcess.setPid((int) ProcessHandle.current().pid());
        scope = MatrixNotifierTest.pointer().getString("scope");
    }

    public static Map<String, Object> snapshot(String scope, Object... more) {
        Map<String, Object> map = new HashMap<>();
        map.put("scope", scope);
        map.put("boot", 3);
        map.put("authority_scope", "fingerprint");
        for (int i = 0; i < more.length; i += 2) {
            map.put((String) more[i], more[i + 1]);
        }
        return map;
    }

    public static void writeSessionSnapshot(Context context, String scope) throws Exception {
        StringBuilder name = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(scope.getBytes(StandardCharsets.UTF_8))) {
            name.append(String.format("%02x", b));
        }
        File file = new File(context.getFilesDir(), "matrix_notification_snapshot_v1/" + name + ".json");
        file.getParentFile().mkdirs();
        JSONObject json = new JSONObject().put("scope", scope)
                .put("session", new JSONObject().put("access_token", "secret"))
                .put("inbound_sessions", new JSONObject().put("!room:hs.example",
                        new JSONObject().put("S1", new JSONObject().put("pickle", "p1"))))
                .put("pending_key_states", new JSONObject().put("!room:hs.example",
                        new JSONObject().put("S1", new JSONObject().put(SENDER_KEY, "k1"))));
        Files.write(file.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void leaseLifecycleOverOwnerBin() throws Exception {
        long now = SystemClock.elapsedRealtime();
        assertEquals(1L, gate.applySnapshotLocked(context, snapshot(scope, "expires_elapsed_ms", now + 600000L)));
        assertTrue(new File(context.getFilesDir(), "matrix_notification_owner_v1/owner.bin").isFile());
        assertNotNull(gate.acquireLeaseLocked(context));

        // The main engine's process claims ownership; its request is then an owner session.
        gate.claimOwnership(context);
        PendingSession session = gate.requestOwnership(context, scope, now + 120000L, true);
        assertNotNull(session);
        assertEquals(2L, session.generation);
        assertEquals("fingerprint", session.scopeFingerprint);
        assertNull("one live request at a time", gate.requestOwnership(context, scope, now + 120000L, true));
        assertNull("no background session beside a live owner",
                NotificationAccessGate.requestOwnershipDefault(gate, context, scope, now + 120000L, true, 8, null));
        assertTrue(gate.hasValidOwnership(context, session));

        long[] window = new long[1];
        assertTrue(gate.tryRenew(context, session, value -> window[0] = (Long) value));
        assertEquals(180000L, window[0]);

        writeSessionSnapshot(context, scope);
        Map<String, Object> read = gate.readSnapshot(context, session);
        assertEquals("secret", ((Map) read.get("session")).get("access_token"));
        assertEquals("p1", ((Map) gate.readInboundSessionLocked(context, session, "!room:hs.example", "S1")).get("pickle"));

        gate.clearPendingLocked(context, session);
        assertFalse(gate.hasValidOwnership(context, session));
        assertNull(gate.readSnapshot(context, session));

        // Released, a background job may hold a session.
        gate.releaseOwnership(context);
        PendingSession background = NotificationAccessGate.requestOwnershipDefault(gate, context, scope, now + 120000L,
                true, 8, null);
        assertNotNull(background);
        assertFalse(background.ownerRequested);
        assertTrue(gate.hasValidOwnership(context, background));
        gate.clearPendingLocked(context, background);

        // The owner expires the hint by its generation; a stale generation does nothing.
        gate.claimOwnership(context);
        assertEquals(Long.valueOf(5L), gate.readGenerationLocked(context, snapshot(scope, "generation", 4L)));
        assertNull(gate.readGenerationLocked(context, snapshot(scope, "generation", 4L)));
        assertFalse(gate.tryRemainingLease(context, null, null, value -> null));
        assertNull(gate.acquireLeaseLocked(context));
    }
}
