package com.galdavia.galdavia_app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import io.flutter.plugin.common.MethodChannel;

import unnamed.Equality;
import unnamed.ScreenCaptureState;
import unnamed.PluginHolder;
import unnamed.PendingReply;

/**
 * Foreground service that lives as long as a screen-sharing session does. Each intent must name
 * the session held in PluginHolder.config.
 */
public final class PrivateScreenCaptureService extends Service {
    public String sessionId;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        int notificationId = 701;
        // Every path returns 2 (START_NOT_STICKY), so the system never restarts the service with a
        // stale session after killing it.
        String sessionId = intent != null ? intent.getStringExtra("session") : null;
        ScreenCaptureState state = PluginHolder.config;
        // Intents for any other session are ignored. The service stops only if it is not yet tied
        // to a session, so a stale intent cannot end a live one.
        if (sessionId == null || !sessionId.equals(state.sessionId)) {
            if (this.sessionId == null) {
                stopSelf(startId);
                return START_NOT_STICKY;
            }
            return START_NOT_STICKY;
        }
        if (Equality.areEqual(intent.getAction(), "stop")) {
            state.stop(sessionId);
            return START_NOT_STICKY;
        }
        String currentSessionId = this.sessionId;
        // A second session arriving while one is running is stopped, and the running one is kept.
        if (currentSessionId != null && !currentSessionId.equals(sessionId)) {
            state.stop(sessionId);
            return START_NOT_STICKY;
        }
        this.sessionId = sessionId;
        try {
            String channelId = "private_screen_capture";
            // A channel is required from API 26. Importance 2 (IMPORTANCE_LOW) posts without
            // sound.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getSystemService(NotificationManager.class).createNotificationChannel(
                        new NotificationChannel(channelId, "\u5c4f\u5e55\u5171\u4eab",
                                NotificationManager.IMPORTANCE_LOW));
            }
            // A per-session data Uri makes each session's stop intent distinct. 67108864|134217728
            // is FLAG_IMMUTABLE|FLAG_UPDATE_CURRENT, and a mutability flag is mandatory from API
            // 31.
            Intent stopIntent = new Intent(this, PrivateScreenCaptureService.class).setAction("stop")
                    .setData(Uri.parse("galdavia-screen://stop/" + sessionId))
                    .putExtra("session", sessionId);
            PendingIntent stopPendingIntent = PendingIntent.getService(this, 701, stopIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new Notification.Builder(this,
                    channelId)
                    : new Notification.Builder(this);
            builder.setSmallIcon(android.R.drawable.ic_menu_view).setContentTitle("\u6b63\u5728\u5171\u4eab\u5c4f\u5e55")
                    .setContentText("\u70b9\u6309\u8fd4\u56de\u72d7\u5934\u804a\u5929\uff0c\u53ef\u968f\u65f6\u505c\u6b62\u5171\u4eab")
                    .setOngoing(true).setVisibility(Notification.VISIBILITY_PUBLIC).setCategory("service").setLocalOnly(true)
                    .addAction(
                            new Notification.Action.Builder(null, "\u505c\u6b62\u5171\u4eab", stopPendingIntent)
                                    .build());
            // 1 is FOREGROUND_SERVICE_IMMEDIATE, so the notification shows without the usual
            // delay.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                builder.setForegroundServiceBehavior(Notification.FOREGROUND_SERVICE_IMMEDIATE);
            }
            if (launchIntent != null) {
                PendingIntent contentPendingIntent = PendingIntent.getActivity(this, 702, launchIntent,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setContentIntent(contentPendingIntent);
            }
            // 32 is the mediaProjection type, required for projection from API 29. From API 30,
            // flag bit 1 adds camera (64) and bit 2 adds microphone (128). For example,
            // captureFlags=3 gives 224.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    int foregroundServiceType = state.captureFlags;
                    int type = (foregroundServiceType & 1) != 0
                            ? ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA | ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION
                            : ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION;
                    foregroundServiceType = (foregroundServiceType & 2) != 0
                            ? type | ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE : type;
                    startForeground(notificationId, builder.build(), foregroundServiceType);
                } else {
                    startForeground(notificationId, builder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
                }
            } else {
                startForeground(notificationId, builder.build());
            }
            // Completes a waiting start call with true only after startForeground succeeded. The
            // reply is cleared before completing, so it fires at most once.
            if (Equality.areEqual(state.sessionId, sessionId)) {
                if (state.awaitingStart) {
                    state.awaitingStart = false;
                    state.active = true;
                    PendingReply waiter = state.pendingReply;
                    state.pendingReply = null;
                    if (waiter != null) {
                        waiter.complete(Boolean.TRUE);
                    }
                }
            }
        } catch (Exception e) {
            PluginHolder.config.stop(sessionId);
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public final void onDestroy() {
        String currentSessionId = this.sessionId;
        if (currentSessionId != null) {
            MethodChannel channel = PluginHolder.channel;
            PluginHolder.config.stop(currentSessionId);
        }
        // 1 is STOP_FOREGROUND_REMOVE, which also removes the notification.
        stopForeground(STOP_FOREGROUND_REMOVE);
        super.onDestroy();
    }

    /**
     * Removing the task from recents ends the session too.
     */
    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        String currentSessionId = this.sessionId;
        if (currentSessionId != null) {
            MethodChannel channel = PluginHolder.channel;
            PluginHolder.config.stop(currentSessionId);
        }
        stopSelf();
    }
}
