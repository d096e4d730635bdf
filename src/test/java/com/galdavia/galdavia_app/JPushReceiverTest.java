/*
 * Checks that JPushReceiver takes a notification-received broadcast without posting anything, by
 * sending the same intent to a bare JPushMessageReceiver subclass, which does post one.
 */
package com.galdavia.galdavia_app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import cn.jpush.android.service.JPushMessageReceiver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The push receiver leaves showing to the app, where the SDK alone would show the push. */
@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {
    @Test
    public void notificationPushIsNotShown() {
        Context context = RuntimeEnvironment.getApplication();
        Intent push = new Intent(JPushMessageReceiver.ACTION_NOTIFICATION_RECEIVED)
                .putExtra(JPushMessageReceiver.EXTRA_TITLE, "Alice")
                .putExtra(JPushMessageReceiver.EXTRA_ALERT, "New message");
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        new JPushReceiver().onReceive(context, push);
        assertEquals(0, shadowOf(manager).size());
        // The anonymous subclass overrides nothing, so this count of one proves the intent alone
        // makes the SDK post a notification; without it the earlier zero would also pass for an
        // intent that never shows anything.
        new JPushMessageReceiver() {}.onReceive(context, push);
        assertEquals(1, shadowOf(manager).size());
    }
}
