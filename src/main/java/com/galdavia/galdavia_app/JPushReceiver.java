/*
 * Registers as a JPush message receiver that ignores every callback: custom messages, notification
 * opens and registration IDs are dropped, and isNeedShowNotification answers false for every
 * notification.
 */
package com.galdavia.galdavia_app;

import android.content.Context;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

public final class JPushReceiver extends JPushMessageReceiver {
    @Override public void onMessage(Context context, CustomMessage message) {}

    @Override public void onNotifyMessageOpened(Context context, NotificationMessage message) {}

    @Override public void onRegister(Context context, String registrationId) {}

    @Override public boolean isNeedShowNotification(Context context, NotificationMessage message, String registrationId) {
        return false;
    }
}
