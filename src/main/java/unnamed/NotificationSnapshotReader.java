package unnamed;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the session snapshot the app keeps for an account scope, in
 * files/matrix_notification_snapshot_v1/(sha-256 of the scope, hex).json:
 * {"scope": scope, "session": {...}, "inbound_sessions": {room_id: {session_id: value}},
 * "pending_key_states": {room_id: {session_id: {sender_key: value}}}}.
 * A missing or unreadable file, or one written for another scope, is reported to onFailure and
 * read as null.
 */
public final class NotificationSnapshotReader {
    /**
     * {"session": ...}, plus "inbound_session" (null when absent) when a room and session id are
     * given. mask is the caller's default-argument mask (null room and session id: not given).
     */
    public static Map<String, Object> readSessionSnapshot(Context context, String scope, ErrorReporter3 onFailure,
                                                          String roomId, String sessionId, int mask) {
        JSONObject snapshot = read(context, scope, onFailure);
        if (snapshot == null) {
            return null;
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("session", toValue(snapshot.opt("session")));
        if (roomId != null && sessionId != null) {
            result.put("inbound_session", toValue(entry(snapshot, "inbound_sessions", roomId, sessionId)));
        }
        return result;
    }

    /** {"pending_key_state": ...}, null when absent. */
    public static Map<String, Object> readPendingSnapshot(Context context, String scope, ErrorReporter3 onFailure,
                                                          String roomId, String sessionId, String senderKey) {
        JSONObject snapshot = read(context, scope, onFailure);
        if (snapshot == null) {
            return null;
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("pending_key_state", toValue(entry(snapshot, "pending_key_states", roomId, sessionId, senderKey)));
        return result;
    }

    private static JSONObject read(Context context, String scope, ErrorReporter3 onFailure) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(scope.getBytes(StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) {
                name.append(String.format("%02x", b));
            }
            File file = new File(context.getFilesDir(), "matrix_notification_snapshot_v1/" + name + ".json");
            if (!file.isFile()) {
                onFailure.invoke("missing");
                return null;
            }
            JSONObject snapshot = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            if (scope.equals(snapshot.opt("scope"))) {
                return snapshot;
            }
            onFailure.invoke("scope");
        } catch (Exception e) {
            onFailure.invoke("unreadable");
        }
        return null;
    }

    private static Object entry(JSONObject table, String... path) {
        Object value = table;
        for (String key : path) {
            value = value instanceof JSONObject ? ((JSONObject) value).opt(key) : null;
        }
        return value;
    }

    /** JSON as the maps, lists and values a method channel carries. */
    private static Object toValue(Object json) {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toValue(((JSONObject) json).opt(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(toValue(((JSONArray) json).opt(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
