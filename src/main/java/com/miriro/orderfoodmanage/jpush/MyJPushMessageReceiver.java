/*
 * Receives callbacks from the push library; tag and alias operation results and notification
 * arrival and opening are turned into JSON and logged. Every override first calls the parent, so
 * the library's own handling still runs.
 */
package com.miriro.orderfoodmanage.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.miriro.toolslibrary.commonutils.GsonUtlils;
import com.miriro.toolslibrary.commonutils.LogHelper;

public class MyJPushMessageReceiver extends JPushMessageReceiver{
    private class ModelBean {
        public int model;
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
        LogHelper.e(GsonUtlils.objectToJson(jPushMessage));

    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        LogHelper.e(GsonUtlils.objectToJson(jPushMessage));

    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    /**收到消息*/
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);

        // Arrival is only logged; nothing is shown or stored here.
        LogHelper.e("onNotifyMessageArrived" + GsonUtlils.objectToJson(notificationMessage));

    }


    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);

        // Opening a notification is only logged; no screen is started here.
        LogHelper.e("onNotifyMessageOpened" + GsonUtlils.objectToJson(notificationMessage));


    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageDismiss(context, notificationMessage);
    }



}
