/*
 * Books a meeting meal through the booking screen and reads the stored booking back from the
 * server. The test waits for three address rows, fills in the time, the number of people and the
 * remark, and submits once with no address picked, which must produce a toast and keep the screen
 * open. It then picks the second address, checks that the address label follows the pick, and
 * submits again, which must close the screen with a success toast. Finally the server's list is
 * parsed with GsonUtlils into MeetingOrderListBean, and its first entry is compared field by
 * field.
 */
package com.miriro.orderfoodmanage.modules.manage;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.ServerTestBase;
import com.miriro.orderfoodmanage.modules.manage.activity.MeetingOrderActivity;
import com.miriro.orderfoodmanage.modules.manage.bean.MeetingOrderListBean;
import com.miriro.toolslibrary.commonutils.GsonUtlils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class MeetingOrderTest extends ServerTestBase {

    @Test
    public void bookingNeedsAnAddressThenStoresThePickedOneWithItsFields() throws Exception {
        login("13800000001");
        final MeetingOrderActivity activity = Robolectric.buildActivity(MeetingOrderActivity.class).setup().get();
        final RecyclerView addresses = activity.findViewById(R.id.rvMeetingAddress);
        // The address choices load asynchronously, and exactly three are expected from the server.
        waitUntil(() -> addresses.getAdapter().getItemCount() == 3);
        ((EditText) activity.findViewById(R.id.etMeetingTime)).setText("2024-06-30 12:00");
        ((EditText) activity.findViewById(R.id.etMeetingPersons)).setText("8");
        ((EditText) activity.findViewById(R.id.etMeetingRemark)).setText("两位素食");

        activity.findViewById(R.id.btnMeetingSubmit).performClick();
        // Submitting with no address picked must stop at this toast. The next assertion shows that
        // the screen does not close.
        waitUntil(() -> "请选择用餐地点".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        // Idling binds the address rows so that position 1 has a view holder to click.
        ShadowLooper.idleMainLooper();
        addresses.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Picking the row at index 1 writes its name into the address label together with a fixed
        // prefix.
        assertEquals("用餐地点：二号会议室", ((TextView) activity.findViewById(R.id.tvMeetingAddress)).getText().toString());
        activity.findViewById(R.id.btnMeetingSubmit).performClick();
        waitUntil(activity::isFinishing);
        assertEquals("预订成功", ShadowToast.getTextOfLatestToast());

        // This test saves only one booking, so get(0) is that booking. Its book_address comes back
        // as the picked name, not as an index.
        MeetingOrderListBean.DataBean.ListBean stored = GsonUtlils.<MeetingOrderListBean>jsonToBean(
                post("android/orderLeader/getListByUid?page=1", "uid", "1"), MeetingOrderListBean.class).getData().getList().get(0);
        assertEquals("2024-06-30 12:00", stored.getBook_time());
        assertEquals("二号会议室", stored.getBook_address());
        assertEquals("8", stored.getPerson_number());
        assertEquals("两位素食", stored.getContent());
    }
}
