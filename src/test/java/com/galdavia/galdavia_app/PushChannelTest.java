/*
 * Plays Dart's side of the push channel against MainActivity under Robolectric. It covers
 * launch-notification tickets and their acknowledgement, launch extras answered once and then
 * removed, and cancelling by id and by Matrix room tag. It also covers notification access set and
 * expired over an owner lease kept under the files directory, and taps from onNewIntent forwarded
 * to Dart. The last test checks that an incoming-call notification gets a full-screen intent only
 * while MainActivity is not resumed.
 */
package com.galdavia.galdavia_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.SystemClock;
import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import unnamed.MatrixNotifier;
import unnamed.MatrixNotifierTest;
import unnamed.NotificationAccessGateTest;

/** Jobs 3 to 6: the push channel played from Dart, and the taps MainActivity forwards from onNewIntent. */
@RunWith(RobolectricTestRunner.class)
public class PushChannelTest {
    static final String PUSH = "com.galdavia.galdavia_app/push";
    /**
     * The tag a Matrix room notification is posted under, always with id 0.
     */
    static final String ROOM_TAG = "matrix:!room:hs.example";
    final Application context = RuntimeEnvironment.getApplication();
    final NotificationManager manager = context.getSystemService(NotificationManager.class);
    final DartSide result = new DartSide();
    final List<Object> replies = result.replies;

    Intent intent() {
        return new Intent(context, MainActivity.class);
    }

    MainActivity start(Intent intent) {
        return DartSide.start(intent).get();
    }

    void call(MainActivity activity, String method, Object arguments) {
        activity.getFlutterEngine().getDartExecutor().callFromDart(PUSH, method, arguments, result);
    }

    void post(String tag, int id) {
        // A minimal notification on channel "c", enough for the manager shadow to record it under
        // the tag and id.
        manager.notify(tag, id, new Notification.Builder(context, "c").setSmallIcon(1).build());
    }

    @Test
    public void launchNotificationTicketAndAck() throws Exception {
        String pointer = MatrixNotifierTest.pointer().toString();
        // The extra fields v and x are dropped: both replies carry the plain pointer.
        MainActivity a = start(intent().putExtra("matrix_event_pointer",
                MatrixNotifierTest.pointer().put("v", "1").put("x", 1).toString()));
        call(a, "getInitialMatrixNotification", null);
        call(a, "getInitialMatrixNotification", null);
        // Each read issues a new ticket, 1 then 2, while the extra stays on the intent.
        assertEquals(List.of(Map.of("pointer", pointer, "ticket", 1L), Map.of("pointer", pointer, "ticket", 2L)), replies);
        replies.clear();
        Intent launch = a.getIntent();
        // In order: the stale ticket 1, a different pointer, and the right ticket on a copy of the
        // intent all answer false.
        call(a, "ackInitialMatrixNotification", Map.of("pointer", pointer, "ticket", 1L));
        call(a, "ackInitialMatrixNotification", Map.of("pointer", pointer.replace("$event", "$other"), "ticket", 2L));
        a.setIntent(new Intent(launch));
        call(a, "ackInitialMatrixNotification", Map.of("pointer", pointer, "ticket", 2L));
        a.setIntent(launch);
        // The ticket as an int 2 is refused; only the long 2 matches, answers true and removes the
        // pointer extra, after which the initial notification reads null.
        call(a, "ackInitialMatrixNotification", Map.of("pointer", pointer, "ticket", 2));
        call(a, "ackInitialMatrixNotification", Map.of("pointer", pointer, "ticket", 2L));
        call(a, "getInitialMatrixNotification", null);
        assertEquals(Arrays.asList(false, false, false, true, false, null), replies);
        assertFalse(launch.hasExtra("matrix_event_pointer"));
    }

    @Test
    public void launchExtrasReadOnceAndCancels() {
        MainActivity a = start(intent().putExtra("conversation_id", "c1")
                .putExtra("call_invite_caller_id", "@bob:hs.example").putExtra("call_invite_caller_name", "Bob"));
        for (int i = 0; i < 2; i++) {
            // The first round answers {pending=true} and "c1"; the second answers null for both,
            // so each launch extra is read once.
            call(a, "getInitialCallInvite", null);
            call(a, "getInitialConversationId", null);
        }
        call(a, "getRegistrationId", null);
        assertFalse(a.getIntent().hasExtra("call_invite_caller_name"));
        post(null, 7);
        post(null, 8);
        post(ROOM_TAG, 0);
        post("matrix:room2", 0);
        // An int id cancels notification 7, while the string "8" leaves notification 8 posted.
        call(a, "cancelNotification", 7);
        call(a, "cancelNotification", "8");
        // The room id "!room:hs.example" cancels the notification tagged matrix:!room:hs.example;
        // "room2" leaves the one tagged matrix:room2.
        call(a, "cancelMatrixNotification", "!room:hs.example");
        call(a, "cancelMatrixNotification", "room2");
        assertEquals(Arrays.asList(Map.of("pending", true), "c1", null, null, null, null, null, null, null), replies);
        assertNull(shadowOf(manager).getNotification(null, 7));
        assertNull(shadowOf(manager).getNotification(ROOM_TAG, 0));
        assertNotNull(shadowOf(manager).getNotification(null, 8));
        assertNotNull(shadowOf(manager).getNotification("matrix:room2", 0));
    }

    @Test
    public void notificationAccessOverOwnerLease() throws Exception {
        String scope = NotificationAccessGateTest.leaseScope();
        // NotificationPlugin claims ownership as MainActivity starts: generation 1.
        MainActivity a = start(intent());
        Map<String, Object> access = NotificationAccessGateTest.snapshot(scope,
                "expires_elapsed_ms", SystemClock.elapsedRealtime() + 600000L);
        post(null, 1);
        // Applying access answers generation 2 and removes the notification posted before it.
        call(a, "setNotificationAccess", access);
        assertEquals(0, shadowOf(manager).size());
        post(null, 1);
        // Applying the same access again answers 2 but leaves the newly posted notification; a
        // hint that is not a map answers null and changes nothing.
        call(a, "setNotificationAccess", access);
        call(a, "expireMatrixNotificationHint", "not a map");
        assertEquals(1, shadowOf(manager).size());
        // An expiry hint naming the current generation 2 answers 3 and removes the notification.
        call(a, "expireMatrixNotificationHint", NotificationAccessGateTest.snapshot(scope, "generation", 2L));
        assertEquals(0, shadowOf(manager).size());

        // Replacing the owner directory with a plain file makes both following calls answer
        // NOTIFICATION_ACCESS_FAILED.
        File dir = new File(context.getFilesDir(), "matrix_notification_owner_v1");
        for (File f : dir.listFiles()) {
            assertTrue(f.delete());
        }
        assertTrue(dir.delete() && dir.createNewFile());
        call(a, "setNotificationAccess", access);
        call(a, "expireMatrixNotificationHint", NotificationAccessGateTest.snapshot(scope, "generation", 3L));
        assertEquals(Arrays.asList(2L, 2L, null, 3L, "NOTIFICATION_ACCESS_FAILED", "NOTIFICATION_ACCESS_FAILED"), replies);
    }

    @Test
    public void tapsForwardedAndFullScreenBlockedWhileResumed() throws Exception {
        ActivityController<MainActivity> c = DartSide.start(null);
        List<Object> calls = new ArrayList<>();
        // Dart's answer to each forwarded tap: 0 is success, 1 an error, 2 notImplemented.
        int[] answer = {1};
        c.get().getFlutterEngine().getDartExecutor().setDartHandler(PUSH, (call, r) -> {
            calls.add(call.method);
            calls.add(call.arguments);
            if (answer[0] == 0) r.success(null); else if (answer[0] == 1) r.error("E", null, null); else r.notImplemented();
        });
        String pointer = MatrixNotifierTest.pointer().toString();
        Intent tap = intent().putExtra("matrix_event_pointer", pointer).putExtra("conversation_id", "c1")
                .putExtra("call_invite_pending", true).putExtra("call_invite_conv_id", "c1");
        // An error answer leaves the matrix and call-invite extras in place, and the intent
        // becomes the activity's intent.
        c.newIntent(tap);
        assertSame(tap, c.get().getIntent());
        assertTrue(tap.hasExtra("matrix_event_pointer") && tap.hasExtra("call_invite_conv_id"));
        answer[0] = 0;
        c.newIntent(tap);
        // A success answer removes the matrix and call-invite extras; the conversation id is
        // forwarded only on the next tap, once they are gone.
        assertFalse(tap.hasExtra("matrix_event_pointer") || tap.hasExtra("call_invite_conv_id"));
        answer[0] = 2;
        c.newIntent(tap);
        // notImplemented keeps the conversation extra; the following success removes it.
        assertEquals("c1", tap.getStringExtra("conversation_id"));
        answer[0] = 0;
        c.newIntent(tap);
        assertFalse(tap.hasExtra("conversation_id"));
        Intent bad = intent().putExtra("matrix_event_pointer", "{").putExtra("conversation_id", "c2");
        // An unreadable pointer is dropped without any call to Dart, and the conversation id c2 is
        // neither forwarded nor removed.
        c.newIntent(bad);
        assertFalse(bad.hasExtra("matrix_event_pointer"));
        assertEquals("c2", bad.getStringExtra("conversation_id"));
        Object[] matrixTap = {"onMatrixNotificationTap", pointer, "onCallNotificationTap", Map.of("pending", true)};
        List<Object> expected = new ArrayList<>(Arrays.asList(matrixTap));
        expected.addAll(Arrays.asList(matrixTap));
        expected.addAll(List.of("onNotificationTap", "c1", "onNotificationTap", "c1"));
        assertEquals(expected, calls);

        // The host allows full-screen intents, so only the resumed activity blocks them.
        Class<?> service = Class.forName("android.app.INotificationManager");
        Object host = ReflectionHelpers.getStaticField(NotificationManager.class, "sService");
        // A proxy notification service answers true to every method, so the full-screen permission
        // check passes; the original service is restored at the end.
        ReflectionHelpers.setStaticField(NotificationManager.class, "sService", Proxy.newProxyInstance(
                service.getClassLoader(), new Class<?>[] {service}, (p, m, args) -> true));
        MatrixNotifier.showIncomingNotification(context, MatrixNotifierTest.pointer(), 45000L,
                System.currentTimeMillis() + 30000L, MatrixNotifierTest.KEY);
        // While MainActivity is resumed, the incoming-call notification carries no full-screen
        // intent; after pause it does.
        assertNull(shadowOf(manager).getNotification(ROOM_TAG, 0).fullScreenIntent);
        c.pause();
        MatrixNotifier.showIncomingNotification(context, MatrixNotifierTest.pointer(), 45000L,
                System.currentTimeMillis() + 30000L, MatrixNotifierTest.KEY);
        assertNotNull(shadowOf(manager).getNotification(ROOM_TAG, 0).fullScreenIntent);
        ReflectionHelpers.setStaticField(NotificationManager.class, "sService", host);
    }
}
