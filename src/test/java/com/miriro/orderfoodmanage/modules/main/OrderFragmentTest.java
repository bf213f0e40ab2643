/*
 * Drives the order tab of the main screen against the backend replacement through listing,
 * pull-to-refresh, opening a row, cancelling after a confirmation dialog, the reminder shown when
 * logged out or without orders, an order consumed elsewhere, and failed requests. Orders are
 * placed directly on the backend with the base class helpers, and waitUntil polls the tab's
 * adapter until answers from OkHttp's threads have been applied on the main looper.
 */
package com.miriro.orderfoodmanage.modules.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.ServerTestBase;
import com.miriro.orderfoodmanage.modules.main.activity.MainFragmentTabActivity;
import com.miriro.orderfoodmanage.modules.main.adapter.OrderAdapter;
import com.miriro.orderfoodmanage.modules.order.activity.MyOrderDetailActivity;
import com.miriro.orderfoodmanage.modules.store.activity.StoreDetailActivity;
import com.miriro.orderfoodmanage.modules.user.activity.LoginActivity;
import com.miriro.toolslibrary.commonutils.MD5Utlils;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderFragmentTest extends ServerTestBase {

    /**
     * Kept so a test can pause and resume the activity to make the tab load again.
     */
    private ActivityController<MainFragmentTabActivity> tabs;

    /**
     * Builds and starts the main screen, taps the second tab and returns the fragment in the tab
     * content area once the looper has run the switch.
     */
    private OrderFragment openOrderTab() {
        tabs = Robolectric.buildActivity(MainFragmentTabActivity.class).setup();
        MainFragmentTabActivity main = tabs.get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(1).performClick();
        ShadowLooper.idleMainLooper();
        return (OrderFragment) main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
    }

    private static View row(OrderFragment fragment, int position) {
        // Measuring and laying out the list by hand at 480 by 2000 creates view holders for its
        // rows, so a position can be looked up and clicked.
        fragment.mRecyclerView.measure(0, 0);
        fragment.mRecyclerView.layout(0, 0, 480, 2000);
        return fragment.mRecyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(OrderFragment fragment, int position, int id) {
        return ((TextView) row(fragment, position).findViewById(id)).getText().toString();
    }

    @Test
    public void listsOrdersRefreshesOpensARowAndCancelsAfterAsking() throws Exception {
        login("13800000001");
        // Orders two of food 5 and one of food 6 from menu 2; the seed prices make this 14.00, as
        // the row's total shows.
        String first = order("2", "5", "2", "6", "1");
        OrderFragment fragment = openOrderTab();
        OrderAdapter adapter = (OrderAdapter) fragment.mRecyclerView.getAdapter();
        waitUntil(() -> adapter.getData().size() == 1);
        assertEquals(View.VISIBLE, fragment.refreshLayout.getVisibility());
        assertEquals("总价 ：14.00", text(fragment, 0, R.id.tvTotalMoney));

        Thread.sleep(500); // the tab loads twice (onCreateView and onResume): let the second answer land first
        ShadowLooper.idleMainLooper();
        // The order from menu 1 is newer, so after the refresh it sits at position 0 and the first
        // order moves to position 1.
        order("1", "1", "1");
        fragment.refreshLayout.autoRefresh();
        waitUntil(() -> adapter.getData().size() == 2);

        row(fragment, 1).performClick();
        Intent next = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(MyOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen receives the whole order as JSON, and its id identifies the first
        // order.
        assertTrue(next.getStringExtra(MyOrderDetailActivity.INTENT_KEY_DATA).contains("\"id\":\"" + first + "\""));

        row(fragment, 0).findViewById(R.id.btnCancel).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否要取消此订单", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The cancel takes effect only after the positive button, and the row leaves once the
        // backend answers.
        waitUntil(() -> adapter.getData().size() == 1);
        assertEquals(first, adapter.getData().get(0).getId());
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
        assertEquals(first, newestOrder().getId());
    }

    @Test
    public void theReminderButtonOpensLoginLoggedOutAndTheLunchMenuWithNoOrders() throws Exception {
        OrderFragment fragment = openOrderTab();
        assertEquals(View.VISIBLE, fragment.layoutReminder.getVisibility());
        assertEquals("未登录", fragment.btnAction.getText().toString());
        fragment.btnAction.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(fragment.getActivity()).getNextStartedActivity().getComponent().getClassName());

        login("13800000001");
        // Pausing and resuming makes the tab load again now that a user is stored.
        tabs.pause().resume();
        waitUntil(() -> "暂无订单".equals(fragment.btnAction.getText().toString()));
        assertEquals(View.VISIBLE, fragment.layoutReminder.getVisibility());
        // An empty order list hides the list and shows the reminder with 暂无订单, whose button then
        // opens the shop for menu 2.
        assertEquals(View.GONE, fragment.refreshLayout.getVisibility());
        fragment.btnAction.performClick();
        Intent next = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra(StoreDetailActivity.INTENT_KEY_MENU));
    }

    @Test
    public void aConsumedOrderHasNoCancelAndAStaleCancelKeepsTheRow() throws Exception {
        login("13800000001");
        String id = order("2", "5", "1");
        OrderFragment fragment = openOrderTab();
        OrderAdapter adapter = (OrderAdapter) fragment.mRecyclerView.getAdapter();
        waitUntil(() -> adapter.getData().size() == 1);
        // Marks the order consumed directly on the backend, signed with the MD5 of a fixed prefix
        // plus the id, while the app still lists it as cancellable.
        post("android/order/cancelQrCode", "id", id, "sign", MD5Utlils.generatePassword("SIGN_SALT_PLACEHOLDER" + id));
        // The app's cancel now meets a consumed order: the backend refuses, a toast explains, and
        // the row stays.
        row(fragment, 0).findViewById(R.id.btnCancel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "订单已消费，不能取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, adapter.getData().size());

        fragment.refreshLayout.autoRefresh();
        // After a refresh the row's status is 1, shown as 已消费 with no cancel button.
        waitUntil(() -> "1".equals(adapter.getData().get(0).getStatus()));
        assertEquals("已消费", text(fragment, 0, R.id.tvStatus));
        assertEquals(View.GONE, row(fragment, 0).findViewById(R.id.btnCancel).getVisibility());
    }

    @Test
    public void aFailedCancelOrRefreshEndsItsProgressWithAMessage() throws Exception {
        login("13800000001");
        order("2", "5", "1");
        OrderFragment fragment = openOrderTab();
        OrderAdapter adapter = (OrderAdapter) fragment.mRecyclerView.getAdapter();
        waitUntil(() -> adapter.getData().size() == 1);
        Thread.sleep(500); // both loads of the tab answer before a request is made to fail
        ShadowLooper.idleMainLooper();
        // Counting toasts instead of reading their text lets the checks pass whatever the failure
        // message says.
        int toasts = ShadowToast.shownToastCount();
        // Makes the next request to the delete path, which the cancel sends, fail.
        SERVER.failNext("android/order/delete");
        row(fragment, 0).findViewById(R.id.btnCancel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        // The dialog shown during the cancel is closed again after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, adapter.getData().size());

        SERVER.failNext("android/order/getListByUid");
        fragment.refreshLayout.autoRefresh();
        waitUntil(() -> ShadowToast.shownToastCount() > toasts + 1);
        // Gives the refresh layout time to finish closing before its state is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // None means the refresh ended despite the failed request, and the old row remains.
        assertEquals(RefreshState.None, fragment.refreshLayout.getState());
        assertEquals(1, adapter.getData().size());
    }
}
