/*
 * Drives MatrixNotifier against Robolectric's NotificationManager shadow, and pointer builds the
 * JSON event pointer that other tests in the package reuse. A null deadline and key give a message
 * notification; a future deadline with a call key gives a call notification, and a past deadline
 * gives none. Both kinds are looked up under the tag "matrix:" plus the room id with id 0, so a
 * call replaces the room's message. cancelCallNotification removes the call only when the key
 * matches exactly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Matrix message and call notifications, and the call-key cancel. */
@RunWith(RobolectricTestRunner.class)
public class MatrixNotifierTest {
    /**
     * A fixed 64-character call key; the test needs only that it is stored in the extras and that
     * it differs from its copy with a replaced by c.
     */
    public static final String KEY = "ab12ab12ab12ab12ab12ab12ab12ab12ab12ab12ab12ab12ab12ab12ab12ab12";

    /**
     * The scope is a JSON object serialized to a string, not nested as an object, so readers parse
     * it on their own; NotificationAccessGateTest hashes this same string.
     */
    public static JSONObject pointer() throws Exception {
        String scope = new JSONObject().put("v", 1).put("homeserver", "https://hs.example")
                .put("user_id", "@me:hs.example").put("device_id", "DEV").toString();
        return new JSONObject().put("type", "matrix_event").put("v", 1).put("scope", scope)
                .put("room_id", "!room:hs.example").put("event_id", "$event");
    }

    @Test
    public void showsMessagesAndCallsAndCancelsByCallKey() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = context.getSystemService(NotificationManager.class);

        // With no deadline and no call key, a plain message notification with the 60000 ms window
        // is expected.
        MatrixNotifier.showIncomingNotification(context, pointer(), 60000L, null, null);
        Notification message = shadowOf(manager).getNotification("matrix:!room:hs.example", 0);
        assertEquals("matrix_events", message.getChannelId());
        // The window is the notification's timeout, not its time.
        assertEquals(60000L, message.getTimeoutAfter());

        // This uses the same tag and id as the message, so the call notification replaces it.
        MatrixNotifier.showIncomingNotification(context, pointer(), 45000L, System.currentTimeMillis() + 30000L, KEY);
        Notification call = shadowOf(manager).getNotification("matrix:!room:hs.example", 0);
        assertEquals("matrix_incoming_calls", call.getChannelId());
        assertEquals("call", call.category);
        assertEquals(KEY, call.extras.getString("matrix_call_key"));
        // The deadline is 30 s ahead when the call is made, and the timeout is counted from when
        // the notification is posted, so it lands a little at or under 30000 ms.
        assertTrue(call.getTimeoutAfter() > 29000L && call.getTimeoutAfter() <= 30000L);
        assertEquals(1, call.actions.length);
        // The host here (API 35) does not allow full-screen intents, so the call shows with its action.
        assertNull(call.fullScreenIntent);
        assertTrue((call.flags & Notification.FLAG_AUTO_CANCEL) != 0);

        // An expired call is not shown at all.
        manager.cancelAll();
        MatrixNotifier.showIncomingNotification(context, pointer(), 45000L, System.currentTimeMillis() - 1L, KEY);
        assertEquals(0, shadowOf(manager).size());

        MatrixNotifier.showIncomingNotification(context, pointer(), 45000L, System.currentTimeMillis() + 30000L, KEY);
        // A key that differs in some characters leaves the notification in place; only the exact
        // key cancels it.
        MatrixNotifier.cancelCallNotification(context, "!room:hs.example", KEY.replace('a', 'c'));
        assertEquals(1, shadowOf(manager).size());
        MatrixNotifier.cancelCallNotification(context, "!room:hs.example", KEY);
        assertEquals(0, shadowOf(manager).size());
    }
}
