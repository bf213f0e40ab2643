/*
 * Tests the meeting-order list screen against the test server. Orders are saved with direct post
 * calls before the activity starts, and because the RecyclerView fills asynchronously every check
 * waits through waitUntil first. The first test covers row rendering and row deletion, including a
 * deletion the server refuses. The second test covers paging by ten rows with load-more and
 * pull-to-refresh. deleteRow is shared and presses a row's delete button, then confirms the dialog
 * that appears.
 */
package com.miriro.orderfoodmanage.modules.manage;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.ServerTestBase;
import com.miriro.orderfoodmanage.modules.manage.activity.MeetingOrderListActivity;
import com.miriro.orderfoodmanage.modules.manage.adapter.MeetingOrderListAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MeetingOrderListTest extends ServerTestBase {

    @Test
    public void listsOwnMeetingOrdersAndDeleteCancelsOneUnlessTheServerRefuses() throws Exception {
        login("13800000001");
        // The two saves use different book_address values, 1 and 3, and the list is expected to
        // show each one resolved to a place name rather than a number.
        post("android/orderLeader/save", "uid", "1", "book_time", "周一 12:00", "book_address", "1", "person_number", "5", "content", "");
        post("android/orderLeader/save", "uid", "1", "book_time", "周二 12:00", "book_address", "3", "person_number", "6", "content", "");
        final MeetingOrderListActivity activity = Robolectric.buildActivity(MeetingOrderListActivity.class).setup().get();
        final RecyclerView list = activity.mRecyclerView;
        // Rows arrive from a background request, so the adapter count is polled until both orders
        // are present.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Idling lets the RecyclerView bind its rows, so that findViewHolderForAdapterPosition
        // returns a holder for position 0.
        ShadowLooper.idleMainLooper();
        // Rows are newest first, as the paging test shows, so row 0 is the order saved with
        // book_address 3.
        assertEquals("地点:职工食堂包间", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvAddress)).getText().toString());

        // The order with id 2 is removed directly on the server. Deleting row 0 from the screen
        // then meets a refusal toast, and the adapter must still hold both rows.
        post("android/orderLeader/delete", "uid", "1", "id", "2");
        deleteRow(list, 0);
        waitUntil(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, list.getAdapter().getItemCount());

        // Row 1's order still exists on the server, so this delete succeeds and removes exactly
        // one row from the adapter.
        deleteRow(list, 1);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
        // After the direct delete and the delete from the screen, the user's first page from the
        // server is an empty list.
        assertTrue(post("android/orderLeader/getListByUid?page=1", "uid", "1").contains("\"list\":[]"));
    }

    @Test
    public void loadMoreAppendsTheNextPageAndRefreshGoesBackToTheFirst() throws Exception {
        login("13800000001");
        // Twelve orders with person_number 1 to 12 fill one full page of 10 plus a second page of
        // 2.
        for (int persons = 1; persons <= 12; persons++) {
            post("android/orderLeader/save", "uid", "1", "book_time", "周三 12:00", "book_address", "1", "person_number", String.valueOf(persons), "content", "");
        }
        final MeetingOrderListActivity activity = Robolectric.buildActivity(MeetingOrderListActivity.class).setup().get();
        final MeetingOrderListAdapter adapter = (MeetingOrderListAdapter) activity.mRecyclerView.getAdapter();
        waitUntil(() -> adapter.getData().size() == 10);
        activity.refreshLayout.autoLoadMore();
        waitUntil(() -> adapter.getData().size() == 12);
        // Rows are newest first, so the last of the 12 rows is the first order saved, the one with
        // person_number 1.
        assertEquals("1", adapter.getData().get(11).getPerson_number());
        // Two seconds of looper time let the finished load-more settle before the refresh is
        // started.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        activity.refreshLayout.autoRefresh();
        // Refresh replaces the data instead of appending to it: the size drops from 12 back to 10,
        // and the newest order, person_number 12, comes first.
        waitUntil(() -> adapter.getData().size() == 10);
        assertEquals("12", adapter.getData().get(0).getPerson_number());
    }

    /**
     * Requires the row at position to be bound already. It clicks the row's R.id.btn_delete, then
     * presses the positive button of the latest dialog, which must be an AlertDialog.
     */
    private static void deleteRow(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.btn_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
