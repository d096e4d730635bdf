// Stand-in for the JPush SDK's JPushMessageReceiver (cn.jpush.android.service): the broadcast the SDK delivers
// is handed to the app's callbacks, and a notification push is shown only if isNeedShowNotification allows it.
package cn.jpush.android.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";

    public void onMessage(Context context, CustomMessage message) {}

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {}

    public void onRegister(Context context, String registrationId) {}

    public boolean isNeedShowNotification(Context context, NotificationMessage message, String registrationId) {
        return true;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = String.valueOf(intent.getAction());
        String registrationId = intent.getStringExtra(EXTRA_REGISTRATION_ID);
        if (action.equals(ACTION_REGISTRATION_ID)) {
            onRegister(context, registrationId);
        } else if (action.equals(ACTION_MESSAGE_RECEIVED)) {
            onMessage(context, new CustomMessage());
        } else if (action.equals(ACTION_NOTIFICATION_RECEIVED) || action.equals(ACTION_NOTIFICATION_OPENED)) {
            NotificationMessage m = new NotificationMessage();
            m.notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0);
            m.notificationTitle = intent.getStringExtra(EXTRA_TITLE);
            m.notificationContent = intent.getStringExtra(EXTRA_ALERT);
            if (action.equals(ACTION_NOTIFICATION_OPENED)) onNotifyMessageOpened(context, m);
            else if (isNeedShowNotification(context, m, registrationId)) show(context, m);
        }
    }

    /** What the SDK does for a notification push the app lets through. */
    private static void show(Context context, NotificationMessage m) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("jpush", "Push", NotificationManager.IMPORTANCE_DEFAULT));
        manager.notify(m.notificationId, new Notification.Builder(context, "jpush")
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(m.notificationTitle)
                .setContentText(m.notificationContent)
                .build());
    }
}
