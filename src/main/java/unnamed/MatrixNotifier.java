/*
 * Posts and withdraws Android notifications for Matrix chat events and incoming calls, and checks
 * the JSON pointers and session descriptors that travel with them. showIncomingNotification uses
 * the call expiry to choose between a message and a ringing call, creates the matching channel,
 * and builds intents to MainActivity and MatrixIncomingCallActivity. Each notification is posted
 * under the tag matrix: plus the room id, with id 0. cancelCallNotification finds that tag and id
 * with a matching call key, removes the notification, and closes the call screen if it shows the
 * same call. The other helpers turn malformed JSON into false or null.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import com.galdavia.galdavia_app.MainActivity;
import com.galdavia.galdavia_app.MatrixIncomingCallActivity;
import com.galdavia.galdavia_app.cn.R;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class MatrixNotifier {
    /**
     * Read each time a call notification is built to decide on a full-screen intent; volatile, so
     * a write from another thread is seen without locking.
     */
    public static volatile boolean fullScreenBlocked;
    public static final MatrixNotifier INSTANCE = new MatrixNotifier();

    /**
     * A null callExpiresMs means a chat message shown for timeoutMs; a non-null value means a
     * call, shown only while its remaining time fits the window checked below. A pointer without
     * room_id or scope makes getString throw JSONException.
     */
    public static void showIncomingNotification(Context context, JSONObject pointer, long timeoutMs, Long callExpiresMs, String callKey) throws JSONException {
        Long callTimeoutMs = null;
        boolean isCall;
        String roomId = pointer.getString("room_id");
        Object systemService = context.getSystemService("notification");
        if (systemService != null) {
            NotificationManager notificationManager = (NotificationManager) systemService;
            if (callExpiresMs != null) {
                long expiresAt = callExpiresMs.longValue();
                long now = System.currentTimeMillis();
                // A negative clock, an expiry already passed or a non-positive timeoutMs all void
                // the call window.
                if (now < 0 || expiresAt <= now || timeoutMs <= 0) {
                    callTimeoutMs = null;
                } else {
                    long remaining = expiresAt - now;
                    // The remaining time must lie between 1 and 120000 ms, and the shown timeout
                    // is the smaller of it and timeoutMs: an expiry 30000 ms ahead with timeoutMs
                    // 60000 gives 30000, while 200000 ms ahead gives null.
                    callTimeoutMs = 1 <= remaining && remaining < 120001 ? Long.valueOf(Math.min(remaining, timeoutMs)) : null;
                }
            }
            // A call whose ringing window is no longer valid is not shown at all
            if (callExpiresMs != null && callTimeoutMs == null) {
                return;
            }
            // From here on, isCall implies callExpiresMs is non-null, which the unboxing in the
            // call extras relies on.
            isCall = callTimeoutMs != null;
            String channelId = isCall ? "matrix_incoming_calls" : "matrix_events";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Both channels use high importance, and only the call channel gets the default
                // ringtone, vibration and public lock-screen visibility. Creating an existing
                // channel id again does not reset the sound or importance the user has set.
                NotificationChannel notificationChannel = new NotificationChannel(channelId, isCall ? "语音与视频来电" : "聊天消息", NotificationManager.IMPORTANCE_HIGH);
                if (isCall) {
                    notificationChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE), new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build());
                    notificationChannel.enableVibration(true);
                    notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                }
                notificationManager.createNotificationChannel(notificationChannel);
            }
            Intent intent = new Intent(context, (Class<?>) MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The data URI carries scope plus room id, so intents for different rooms compare as
            // different and each room keeps its own PendingIntent.
            intent.setData(Uri.parse("example-internal://matrix-notification/" + Uri.encode(pointer.getString("scope") + roomId)));
            intent.putExtra("matrix_event_pointer", pointer.toString());
            // FLAG_UPDATE_CURRENT replaces the extras of a matching existing PendingIntent with
            // this pointer, and FLAG_IMMUTABLE stops senders from filling in the intent.
            PendingIntent activity = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationBuilder notificationBuilder = new NotificationBuilder(context, channelId);
            notificationBuilder.notification.icon = R.mipmap.ic_launcher;
            notificationBuilder.contentTitle = NotificationBuilder.formatText("示例应用");
            notificationBuilder.contentText = NotificationBuilder.formatText(isCall ? "收到加密来电，点此打开接听" : "收到新消息，打开应用查看");
            // Calls time out at the computed ringing window, messages at the caller's timeoutMs.
            notificationBuilder.timeoutAfterMs = callTimeoutMs != null ? callTimeoutMs.longValue() : timeoutMs;
            notificationBuilder.priority = isCall ? Notification.PRIORITY_HIGH : Notification.PRIORITY_LOW;
            notificationBuilder.visibility = 2;
            notificationBuilder.contentIntent = activity;
            // Alert-once keeps a replacement notification for the same room from sounding again,
            // and auto-cancel removes the notification when it is tapped.
            notificationBuilder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);
            notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
            if (isCall) {
                Intent callIntent = new Intent(context, (Class<?>) MatrixIncomingCallActivity.class);
                callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                callIntent.setData(intent.getData());
                callIntent.putExtra("matrix_event_pointer", pointer.toString());
                callIntent.putExtra("call_expires_ms", callExpiresMs.longValue());
                callIntent.putExtra("call_key", callKey);
                // Request code 1 keeps this PendingIntent separate from the content intent, which
                // uses request code 0 and the same data URI.
                PendingIntent callActivity = PendingIntent.getActivity(context, 1, callIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                notificationBuilder.category = "call";
                Bundle bundle = new Bundle();
                // The stored call key lets cancelCallNotification pick out this exact call later.
                bundle.putString("matrix_call_key", callKey);
                Bundle extras = notificationBuilder.extras;
                if (extras == null) {
                    notificationBuilder.extras = new Bundle(bundle);
                } else {
                    extras.putAll(bundle);
                }
                // The action button opens MainActivity through the content intent, not the call
                // screen.
                notificationBuilder.addAction(android.R.drawable.sym_action_call, "查看来电", activity);
                // The call screen is attached as a full-screen intent only if no block is set and,
                // from Android 14 on, the manager still allows full-screen intents; otherwise only
                // the regular notification and its action appear.
                if (!fullScreenBlocked && (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE || notificationManager.canUseFullScreenIntent())) {
                    notificationBuilder.fullScreenIntent = callActivity;
                    notificationBuilder.setFlag(Notification.FLAG_HIGH_PRIORITY, true);
                }
            }
            // Because the tag and id are the same for every notification of a room, a newer
            // notification replaces the previous one, whether it was a message or a call.
            notificationManager.notify("matrix:" + roomId, 0, notificationBuilder.build());
            return;
        }
        throw new NullPointerException("null cannot be cast to non-null type android.app.NotificationManager");
    }

    /**
     * A null context or callKey throws NullPointerException before anything is cancelled.
     */
    public static void cancelCallNotification(Context context, String roomId, String callKey) {
        context.getClass();
        callKey.getClass();
        Object systemService = context.getSystemService("notification");
        if (systemService != null) {
            NotificationManager notificationManager = (NotificationManager) systemService;
            StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();
            activeNotifications.getClass();
            int length = activeNotifications.length;
            int i = 0;
            StatusBarNotification statusBarNotification;
            while (true) {
                // Scans the active notifications in order and stops at the first one whose tag, id
                // 0 and matrix_call_key all match; if none matches, the result stays null.
                if (i >= length) {
                    statusBarNotification = null;
                    break;
                }
                statusBarNotification = activeNotifications[i];
                if (Equality.areEqual(statusBarNotification.getTag(), "matrix:".concat(roomId)) && statusBarNotification.getId() == 0 && Equality.areEqual(statusBarNotification.getNotification().extras.getString("matrix_call_key"), callKey)) {
                    break;
                } else {
                    i++;
                }
            }
            if (statusBarNotification != null) {
                notificationManager.cancel(statusBarNotification.getTag(), statusBarNotification.getId());
            }
            MatrixIncomingCallActivity matrixIncomingCallActivity = MatrixIncomingCallActivity.activeInstance.get();
            // The call screen is closed even when no notification matched, as long as its own call
            // key equals callKey; CallDismissTask runs on that activity's UI thread.
            if (matrixIncomingCallActivity != null && Equality.areEqual(matrixIncomingCallActivity.callKey, callKey)) {
                matrixIncomingCallActivity.runOnUiThread(new CallDismissTask(matrixIncomingCallActivity, 1));
                return;
            }
            return;
        }
        throw new NullPointerException("null cannot be cast to non-null type android.app.NotificationManager");
    }

    public static boolean isValidSessionJson(String json) {
        json.getClass();
        Object result;
        try {
            JSONObject session = new JSONObject(json);
            boolean valid = true;
            if (Equality.areEqual(session.opt("v"), 1) && session.opt("homeserver") instanceof String) {
                Object userIdValue = session.opt("user_id");
                String userId = userIdValue instanceof String ? (String) userIdValue : null;
                if (userId == null || !StringOps.startsWith(userId, "@", false) || !(session.opt("device_id") instanceof String)) {
                    valid = false;
                }
            } else {
                valid = false;
            }
            result = valid;
        } catch (Throwable th) {
            result = new ErrorResult(th);
        }
        if (result instanceof ErrorResult) {
            return false;
        }
        return ((Boolean) result).booleanValue();
    }

    /**
     * Checks an event pointer and rebuilds it with only type, v, scope, room_id and event_id, with
     * v normalized to the number 1 (the input may hold 1 or "1"). Any failed check, missing field
     * or JSON error yields null.
     */
    public static String encodeEventPointer(JSONObject pointer) {
        Integer version = 1;
        try {
            if (!Equality.areEqual(pointer.opt("type"), "matrix_event")) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            Object versionValue = pointer.opt("v");
            if (!Equality.areEqual(versionValue, version) && !Equality.areEqual(versionValue, "1")) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            Object scopeValue = pointer.opt("scope");
            String scope = scopeValue instanceof String ? (String) scopeValue : null;
            if (scope != null) {
                Object roomIdValue = pointer.opt("room_id");
                String roomId = roomIdValue instanceof String ? (String) roomIdValue : null;
                if (roomId != null) {
                    Object eventIdValue = pointer.opt("event_id");
                    String eventId = eventIdValue instanceof String ? (String) eventIdValue : null;
                    if (eventId != null) {
                        // scope may be at most 4096 characters, and each id must be 2 to 1024
                        // characters, so "!a" passes while "!" fails.
                        if (!(scope.length() <= 4096 && (2 <= roomId.length() && roomId.length() < 1025) && 2 <= eventId.length() && eventId.length() < 1025)) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        if (!StringOps.startsWith(roomId, "!", false) || !StringOps.startsWith(eventId, "$", false)) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        // Identifiers must not contain whitespace or control characters
                        String ids = roomId.concat(eventId);
                        for (int i = 0; i < ids.length(); i++) {
                            char charAt = ids.charAt(i);
                            // Both ids are checked together, so a room id of "!a b" fails on its
                            // space.
                            if (charAt <= ' ' || charAt == 127) {
                                throw new IllegalArgumentException("Failed requirement.");
                            }
                        }
                        // scope must itself parse as a session object whose v is the number 1,
                        // with a non-empty homeserver and device_id, stricter than
                        // isValidSessionJson.
                        JSONObject session = new JSONObject(scope);
                        if (!Equality.areEqual(session.opt("v"), version)) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        Object homeserverValue = session.opt("homeserver");
                        String homeserver = homeserverValue instanceof String ? (String) homeserverValue : null;
                        if (homeserver == null || homeserver.length() <= 0) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        Object userIdValue = session.opt("user_id");
                        String userId = userIdValue instanceof String ? (String) userIdValue : null;
                        if (userId == null || !StringOps.startsWith(userId, "@", false)) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        Object deviceIdValue = session.opt("device_id");
                        String deviceId = deviceIdValue instanceof String ? (String) deviceIdValue : null;
                        if (deviceId == null || deviceId.length() <= 0) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        return new JSONObject().put("type", "matrix_event").put("v", 1).put("scope", scope).put("room_id", roomId).put("event_id", eventId).toString();
                    }
                }
            }
            return null;
        } catch (Throwable th) {
            return null;
        }
    }

    public static final boolean isSha256Hex(String value) {
        if (value != null) {
            // Only exactly 64 lowercase hex digits match; uppercase letters, any other length or
            // null give false.
            Pattern pattern = Pattern.compile("^[a-f0-9]{64}$");
            if (pattern.matcher(value).matches()) {
                return true;
            }
        }
        return false;
    }
}
