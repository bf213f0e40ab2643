package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Stand-in for the JPush Android SDK's JPushMessageReceiver (the push service is not rebuilt):
 * a BroadcastReceiver that hands the notification broadcasts below (this stand-in's own action and
 * extra names) to onNotifyMessageArrived / Opened / Dismiss; the other callbacks do nothing.
 */
public class JPushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_NOTIFICATION_ARRIVED = "cn.jpush.android.stub.NOTIFICATION_ARRIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.stub.NOTIFICATION_OPENED";
    public static final String ACTION_NOTIFICATION_DISMISSED = "cn.jpush.android.stub.NOTIFICATION_DISMISSED";
    public static final String EXTRA_TITLE = "cn.jpush.android.stub.TITLE";
    public static final String EXTRA_CONTENT = "cn.jpush.android.stub.CONTENT";
    /** The notification's extras, as a JSON string. */
    public static final String EXTRA_EXTRAS = "cn.jpush.android.stub.EXTRAS";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.notificationTitle = intent.getStringExtra(EXTRA_TITLE);
        message.notificationContent = intent.getStringExtra(EXTRA_CONTENT);
        message.notificationExtras = intent.getStringExtra(EXTRA_EXTRAS);
        if (ACTION_NOTIFICATION_ARRIVED.equals(intent.getAction())) {
            onNotifyMessageArrived(context, message);
        } else if (ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            onNotifyMessageOpened(context, message);
        } else if (ACTION_NOTIFICATION_DISMISSED.equals(intent.getAction())) {
            onNotifyMessageDismiss(context, message);
        }
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }
}
