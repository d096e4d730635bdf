/*
 * Shared fixtures for tests that need the notification access gate to accept a lease. leaseScope
 * sets the boot count and pid the gate compares and returns the scope string from
 * MatrixNotifierTest.pointer. snapshot builds a map with that scope and boot 3, and
 * writeSessionSnapshot writes a session file named after the scope's hash. Call leaseScope first
 * so the boot value in snapshot matches the setting.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

/** Owner-lease fixtures for the jobs' tests: the boot and pid the gate checks, snapshots and a session file. */
public class NotificationAccessGateTest {
    /**
     * Used as the key of the pending key state entry in the written session file.
     */
    public static final String SENDER_KEY = "A".repeat(43);

    /** Sets the boot count and pid the gate checks; gives the test pointer's scope. */
    public static String leaseScope() throws Exception {
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "boot_count", 3);
        // The gate reads /proc/<pid>/stat, so the app's pid is the JVM's own.
        ShadowProcess.setPid((int) ProcessHandle.current().pid());
        return MatrixNotifierTest.pointer().getString("scope");
    }

    public static Map<String, Object> snapshot(String scope, Object... more) {
        Map<String, Object> map = new HashMap<>();
        map.put("scope", scope);
        map.put("boot", 3);
        map.put("authority_scope", "fingerprint");
        // Extra entries come as alternating keys and values; an odd count throws
        // ArrayIndexOutOfBoundsException on the last key, and a non-String key throws
        // ClassCastException.
        for (int i = 0; i < more.length; i += 2) {
            map.put((String) more[i], more[i + 1]);
        }
        return map;
    }

    public static void writeSessionSnapshot(Context context, String scope) throws Exception {
        StringBuilder name = new StringBuilder();
        // The file name is the lowercase hex SHA-256 of the scope's UTF-8 bytes, 64 characters, so
        // a reader must hash the exact same scope string to find it.
        for (byte b : MessageDigest.getInstance("SHA-256").digest(scope.getBytes(StandardCharsets.UTF_8))) {
            name.append(String.format("%02x", b));
        }
        File file = new File(context.getFilesDir(), "matrix_notification_snapshot_v1/" + name + ".json");
        // The directory is created first because Files.write does not create parent directories.
        file.getParentFile().mkdirs();
        JSONObject json = new JSONObject().put("scope", scope)
                .put("session", new JSONObject().put("access_token", "secret"))
                .put("inbound_sessions", new JSONObject().put("!room:hs.example",
                        new JSONObject().put("S1", new JSONObject().put("pickle", "p1"))))
                .put("pending_key_states", new JSONObject().put("!room:hs.example",
                        new JSONObject().put("S1", new JSONObject().put(SENDER_KEY, "k1"))));
        Files.write(file.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
    }
}
