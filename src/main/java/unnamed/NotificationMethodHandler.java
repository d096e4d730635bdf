/*
 * Answers Flutter method-channel calls for the hosting MainActivity. One handler kind reports the
 * device clock and boot count, and the other handles notification queries and actions. Several
 * notification methods read launch-intent extras and then remove them, so each value is delivered
 * only once. The initial Matrix notification uses a two-step handshake through the activity's
 * storedIntent and storedTime. getInitialMatrixNotification stores the intent and issues a ticket,
 * and ackInitialMatrixNotification must send back that ticket and pointer before the pointer extra
 * is consumed. The access methods call the NotificationAccessGate singleton and turn any exception
 * it raises into a channel error.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;

import com.galdavia.galdavia_app.MainActivity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;

public final class NotificationMethodHandler implements MethodChannel.MethodCallHandler {
    /**
     * Picks the channel served: 0 for the clock methods, any other value for the notification
     * methods.
     */
    public final int kind;
    /**
     * The activity whose intent, system services and storedIntent/storedTime ticket state this
     * handler reads and changes.
     */
    public final MainActivity activity;

    public NotificationMethodHandler(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override // io.flutter.plugin.common.MethodChannel.MethodCallHandler
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        Object conversationId;
        Object invite;
        int handlerKind = this.kind;
        MainActivity mainActivity = this.activity;
        // Kind 0 serves the clock channel; every other kind serves the notification channel.
        switch (handlerKind) {
            case 0:
                int clockNone = MainActivity.DEFAULT_VALUE;
                String clockMethod = call.method;
                if (Equality.areEqual(clockMethod, "elapsedRealtime")) {
                    // Milliseconds since boot, including time spent in deep sleep, sent as a Long.
                    result.success(Long.valueOf(SystemClock.elapsedRealtime()));
                    break;
                } else if (Equality.areEqual(clockMethod, "clockSample")) {
                    // The boot_count global setting defaults to -1 when it is absent. Any negative
                    // value therefore becomes a BOOT_COUNT_UNAVAILABLE error instead of a sample.
                    int bootCount = Settings.Global.getInt(mainActivity.getContentResolver(), "boot_count", -1);
                    if (bootCount < 0) {
                        result.error("BOOT_COUNT_UNAVAILABLE", "Boot identity unavailable", null);
                        break;
                    } else {
                        // Both values go out in one reply so the elapsed time is paired with the
                        // boot count read just before it.
                        result.success(MapHelpers.mapOf(
                                new NamedPayload("boot_count", Integer.valueOf(bootCount)),
                                new NamedPayload("elapsed_ms", Long.valueOf(SystemClock.elapsedRealtime()))));
                        break;
                    }
                } else {
                    result.notImplemented();
                    break;
                }
            default:
                int notificationNone = MainActivity.DEFAULT_VALUE;
                String method = call.method;
                if (method != null) {
                    // Dispatch switches on the string hash, and each case still checks equals. A
                    // different name that shares a hash falls through to notImplemented.
                    switch (method.hashCode()) {
                        case -932607705:
                            if (method.equals("ackInitialMatrixNotification")) {
                                Object args = call.arguments;
                                Map map = args instanceof Map ? (Map) args : null;
                                Object pointerArg = map != null ? map.get("pointer") : null;
                                String pointer = pointerArg instanceof String ? (String) pointerArg : null;
                                Object ticketArg = map != null ? map.get("ticket") : null;
                                Number number = ticketArg instanceof Number ? (Number) ticketArg : null;
                                Intent intent = mainActivity.storedIntent;
                                boolean acknowledged = false;
                                // All conditions must hold: the pointer is a String, the ticket is
                                // a Number whose long value equals storedTime, and storedIntent is
                                // set and is still the activity's current intent by reference. A
                                // ticket sent as 6.0 passes when storedTime is 6, because
                                // longValue truncates.
                                if (pointer != null && number != null && number.longValue() == mainActivity.storedTime && intent != null && mainActivity.getIntent() == intent) {
                                    String stringExtra = intent.getStringExtra("matrix_event_pointer");
                                    String storedPointer = null;
                                    if (stringExtra != null) {
                                        try {
                                            storedPointer = MatrixNotifier.encodeEventPointer(new JSONObject(stringExtra));
                                        } catch (Throwable e) {
                                            // An unreadable pointer counts as no pointer.
                                            storedPointer = null;
                                        }
                                    }
                                    // The stored extra is encoded again and compared with the
                                    // caller's pointer. The extra is removed only on a match, so
                                    // later getInitialMatrixNotification calls reply null.
                                    if (Equality.areEqual(storedPointer, pointer)) {
                                        intent.removeExtra("matrix_event_pointer");
                                        acknowledged = true;
                                    }
                                }
                                if (acknowledged) {
                                    // storedIntent is cleared only on success. After a failed
                                    // attempt, a retry with the current ticket can still succeed.
                                    mainActivity.storedIntent = null;
                                }
                                // Every call that reaches this point succeeds. A failed check is
                                // reported as false, not as an error.
                                result.success(acknowledged);
                                break;
                            }
                            result.notImplemented();
                            break;
                        case -901505038:
                            if (method.equals("expireMatrixNotificationHint")) {
                                try {
                                    // A non-map argument, including null, is replaced by
                                    // MapDefaults.EMPTY. Any exception from readGenerationLocked
                                    // becomes a NOTIFICATION_ACCESS_FAILED error.
                                    NotificationAccessGate notificationAccessGate = NotificationAccessGate.INSTANCE;
                                    Object expireArgs = call.arguments;
                                    Map expireMap = expireArgs instanceof Map ? (Map) expireArgs : null;
                                    result.success(notificationAccessGate.readGenerationLocked(mainActivity, expireMap == null ? MapDefaults.EMPTY : expireMap));
                                    break;
                                } catch (Exception e) {
                                    result.error("NOTIFICATION_ACCESS_FAILED", "Unable to expire notification hints", null);
                                    break;
                                }
                            }
                            result.notImplemented();
                            break;
                        case -859540310:
                            if (method.equals("getRegistrationId")) {
                                // Always replies null.
                                result.success(null);
                                break;
                            }
                            result.notImplemented();
                            break;
                        case -609071947:
                            if (method.equals("getInitialCallInvite")) {
                                Intent inviteIntent = mainActivity.getIntent();
                                // An invite counts as pending when the pending flag is true or a
                                // caller id extra exists.
                                if (inviteIntent != null && (inviteIntent.getBooleanExtra("call_invite_pending", false) || inviteIntent.hasExtra("call_invite_caller_id"))) {
                                    // All five invite extras are removed, so a second call on the
                                    // same intent replies null. The reply carries only the pending
                                    // flag and never the caller details.
                                    for (String extraKey : new String[]{"call_invite_pending", "call_invite_caller_id", "call_invite_caller_name", "call_invite_call_type", "call_invite_conv_id"}) {
                                        inviteIntent.removeExtra(extraKey);
                                    }
                                    invite = Collections.singletonMap("pending", Boolean.TRUE);
                                } else {
                                    invite = null;
                                }
                                result.success(invite);
                                break;
                            }
                            result.notImplemented();
                            break;
                        case -311305370:
                            if (method.equals("cancelMatrixNotification")) {
                                Object roomArg = call.arguments;
                                String roomId = roomArg instanceof String ? (String) roomArg : null;
                                // Only a non-null String of at most 1024 characters that passes
                                // StringOps.startsWith with "!" cancels anything. The cancelled notification has
                                // tag "matrix:" plus the id, and id 0. The call succeeds either
                                // way.
                                if (roomId != null && StringOps.startsWith(roomId, "!", false) && roomId.length() <= 1024) {
                                    Object systemService = mainActivity.getSystemService("notification");
                                    ((NotificationManager) systemService).cancel("matrix:".concat(roomId), 0);
                                }
                                result.success(null);
                                break;
                            }
                            result.notImplemented();
                            break;
                        case -258620678:
                            if (method.equals("getInitialMatrixNotification")) {
                                Intent launchIntent = mainActivity.getIntent();
                                String initialPointer = null;
                                // The pointer extra is read here but not removed. Only a
                                // successful acknowledgement removes it, so repeated calls keep
                                // returning it, each time with a fresh ticket.
                                String pointerExtra = launchIntent == null ? null : launchIntent.getStringExtra("matrix_event_pointer");
                                if (pointerExtra != null) {
                                    try {
                                        initialPointer = MatrixNotifier.encodeEventPointer(new JSONObject(pointerExtra));
                                    } catch (Throwable e) {
                                        // An unreadable pointer counts as no pointer.
                                        initialPointer = null;
                                    }
                                }
                                if (initialPointer == null) {
                                    result.success(null);
                                    break;
                                } else {
                                    // Each call issues a new ticket and invalidates earlier ones.
                                    // For example, if storedTime is 5, the reply carries ticket 6
                                    // and storedTime becomes 6. Acknowledging with 5 then fails.
                                    mainActivity.storedIntent = launchIntent;
                                    long ticket = mainActivity.storedTime + 1;
                                    mainActivity.storedTime = ticket;
                                    result.success(MapHelpers.mapOf(new NamedPayload("pointer", initialPointer), new NamedPayload("ticket", Long.valueOf(ticket))));
                                    break;
                                }
                            }
                            result.notImplemented();
                            break;
                        case 30457772:
                            if (method.equals("getInitialConversationId")) {
                                Intent conversationIntent = mainActivity.getIntent();
                                if (conversationIntent == null) {
                                    conversationId = null;
                                } else {
                                    conversationId = conversationIntent.getStringExtra("conversation_id");
                                }
                                if (conversationIntent != null) {
                                    // The extra is removed after it is read, whether or not it
                                    // existed, so a conversation id is delivered at most once per
                                    // intent.
                                    conversationIntent.removeExtra("conversation_id");
                                }
                                result.success(conversationId);
                                break;
                            }
                            result.notImplemented();
                            break;
                        case 501314097:
                            if (method.equals("setNotificationAccess")) {
                                try {
                                    NotificationAccessGate accessGate = NotificationAccessGate.INSTANCE;
                                    Object accessArgs = call.arguments;
                                    Map accessMap = accessArgs instanceof Map ? (Map) accessArgs : null;
                                    // Takes its arguments the same way as
                                    // expireMatrixNotificationHint, but passes the map to
                                    // applySnapshotLocked and reports its own failure message.
                                    result.success(accessGate.applySnapshotLocked(mainActivity, accessMap == null ? MapDefaults.EMPTY : accessMap));
                                    break;
                                } catch (Exception e) {
                                    result.error("NOTIFICATION_ACCESS_FAILED", "Unable to update notification access", null);
                                    break;
                                }
                            }
                            result.notImplemented();
                            break;
                        case 710681733:
                            if (method.equals("cancelNotification")) {
                                Object notificationArg = call.arguments;
                                // Only an Integer id cancels a notification. A Long, which the
                                // channel uses for integers too large for 32 bits, or any other
                                // type is ignored, and the call still succeeds.
                                Integer notificationId = notificationArg instanceof Integer ? (Integer) notificationArg : null;
                                if (notificationId != null) {
                                    Object notificationService = mainActivity.getSystemService("notification");
                                    ((NotificationManager) notificationService).cancel(notificationId.intValue());
                                }
                                result.success(null);
                                break;
                            }
                            result.notImplemented();
                            break;
                        case 1192476477:
                            if (method.equals("isPushEnabled")) {
                                // Always reports false.
                                result.success(Boolean.FALSE);
                                break;
                            }
                            result.notImplemented();
                            break;
                        default:
                            result.notImplemented();
                            break;
                    }
                } else {
                    result.notImplemented();
                    break;
                }
        }
    }
}
