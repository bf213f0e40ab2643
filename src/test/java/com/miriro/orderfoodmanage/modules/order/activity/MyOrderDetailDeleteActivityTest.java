/*
 * Tests cancelling an order from the confirmation screen that the detail screen opens.
 * openFromDetail builds the detail screen, presses its action button, builds the confirmation
 * screen from the intent that press started, and clicks that screen's last control. One test
 * expects the cancel to succeed and the screen to close. The other consumes the order first and
 * expects the server's refusal to appear as a toast while the screen stays open.
 */
package com.miriro.orderfoodmanage.modules.order.activity;

import android.content.Intent;
import android.view.ViewGroup;

import com.miriro.orderfoodmanage.ServerTestBase;
import com.miriro.orderfoodmanage.modules.main.bean.MyOrderListBean;
import com.miriro.toolslibrary.commonutils.GsonUtlils;
import com.miriro.toolslibrary.commonutils.MD5Utlils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class MyOrderDetailDeleteActivityTest extends ServerTestBase {

    /**
     * Besides opening the screen, this asserts that the detail screen's action starts
     * MyOrderDetailDeleteActivity.
     */
    private static MyOrderDetailDeleteActivity openFromDetail(MyOrderListBean.DataBean.ListBean order) {
        Intent intent = new Intent().putExtra(MyOrderDetailActivity.INTENT_KEY_DATA, GsonUtlils.objectToJson(order));
        MyOrderDetailActivity detail = Robolectric.buildActivity(MyOrderDetailActivity.class, intent).setup().get();
        detail.btnAction.performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(MyOrderDetailDeleteActivity.class.getName(), next.getComponent().getClassName());
        MyOrderDetailDeleteActivity delete = Robolectric.buildActivity(MyOrderDetailDeleteActivity.class, next).setup().get();
        // The control is found by position: it is the last child of the first view under the
        // content root. Reordering that layout changes which view gets clicked.
        ViewGroup layout = (ViewGroup) ((ViewGroup) delete.findViewById(android.R.id.content)).getChildAt(0);
        layout.getChildAt(layout.getChildCount() - 1).performClick();
        return delete;
    }

    @Test
    public void theDetailsButtonCancelsTheOrderAndCloses() throws Exception {
        login("13800000001");
        String first = order("1", "1", "1");
        // Of the two orders, the second one is the newest, and that is the one cancelled.
        order("2", "5", "1");
        MyOrderDetailDeleteActivity delete = openFromDetail(newestOrder());
        waitUntil(() -> delete.isFinishing());
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        // Once the newest order is cancelled, the first order becomes the newest in the list.
        assertEquals(first, newestOrder().getId());
    }

    @Test
    public void aRefusedCancelToastsTheAnswerAndStays() throws Exception {
        login("13800000001");
        String id = order("2", "5", "1");
        // The order is read while it is still pending and is consumed afterwards. The screens
        // therefore treat it as cancellable, and only the server refuses.
        MyOrderListBean.DataBean.ListBean pending = newestOrder();
        post("android/order/cancelQrCode", "id", id, "sign", MD5Utlils.generatePassword("SIGN_SALT_PLACEHOLDER" + id));
        MyOrderDetailDeleteActivity delete = openFromDetail(pending);
        waitUntil(() -> "订单已消费，不能取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(delete.isFinishing());
    }
}
