package cn.jpush.android.api;

/**
 * Stand-in for the JPush Android SDK's NotificationMessage (push is not rebuilt): the notification a
 * push broadcast carries, under the field names the app's JPushNotificationMessageBean reads.
 */
public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;
    /** The notification's extras, as a JSON string. */
    public String notificationExtras;
}
