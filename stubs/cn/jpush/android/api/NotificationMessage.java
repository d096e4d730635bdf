// Stand-in for the JPush SDK's NotificationMessage (cn.jpush.android.api): a notification push.
package cn.jpush.android.api;

public class NotificationMessage {
    public int notificationId;
    public String notificationTitle;
    public String notificationContent;
}
