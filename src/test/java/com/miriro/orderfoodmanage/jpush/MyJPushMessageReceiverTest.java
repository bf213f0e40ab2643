/*
 * Sends the push SDK's notification-arrived broadcast to the app and checks that the receiver
 * logged it under the LogHelper tag with the title in its JSON text.
 */
package com.miriro.orderfoodmanage.jpush;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import cn.jpush.android.service.JPushMessageReceiver;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyJPushMessageReceiverTest {

    @Test
    public void anArrivedNotificationBroadcastIsLoggedWithItsTitle() {
        Context app = RuntimeEnvironment.getApplication();
        // setPackage limits delivery to receivers in this app.
        app.sendBroadcast(new Intent(JPushMessageReceiver.ACTION_NOTIFICATION_ARRIVED)
                .setPackage(app.getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_TITLE, "午餐已备好")
                .putExtra(JPushMessageReceiver.EXTRA_CONTENT, "请到食堂取餐"));
        // Broadcast delivery is posted to the main looper, so the looper must run before the log
        // is read.
        ShadowLooper.idleMainLooper();
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LogHelper")) {
            // One matching entry is enough; other lines under the tag are ignored.
            logged |= item.msg.startsWith("onNotifyMessageArrived") && item.msg.contains("\"notificationTitle\":\"午餐已备好\"");
        }
        assertTrue(logged);
    }
}
