/*
 * Seeds three orders, marks one of them as eaten through the signed cancelQrCode call, then opens
 * the statistics screen. The test expects a single row for today in which breakfast, lunch and
 * dinner each show a count of people eaten and a percentage. texts joins the text of one meal's
 * title, count and rate views so that each meal can be compared as one line.
 */
package com.miriro.orderfoodmanage.modules.manage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.ServerTestBase;
import com.miriro.orderfoodmanage.modules.manage.activity.OrderStatisticActivity;
import com.miriro.toolslibrary.commonutils.MD5Utlils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;

public class OrderStatisticTest extends ServerTestBase {

    @Test
    public void oneRowForTodayWithTheThreeMealsCountedFromTheOrders() throws Exception {
        login("13800000001");
        // Two of the three orders share the first argument "2", and only one of those two is
        // eaten. The expected lunch line is therefore 1 eaten out of 2, which is 50%, while the
        // other meals show 0 and 0%.
        order("1", "1", "1");
        order("2", "5", "1");
        String eaten = order("2", "6", "2");
        // The sign is MD5Utlils.generatePassword applied to a fixed prefix followed by the order
        // id, so it has to be computed again for each id.
        post("android/order/cancelQrCode", "id", eaten, "sign", MD5Utlils.generatePassword("SIGN_SALT_PLACEHOLDER" + eaten));

        final OrderStatisticActivity activity = Robolectric.buildActivity(OrderStatisticActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.rvOrderStatistic);
        // The statistics load asynchronously, and all orders here fall on one day, so exactly one
        // row is expected.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        ShadowLooper.idleMainLooper();
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("早餐 就餐人数：0 就餐率：0%", texts(row, R.id.tvTitleZc, R.id.tvContentZcUseNum, R.id.tvContentZcUseRate));
        assertEquals("午餐 就餐人数：1 就餐率：50%", texts(row, R.id.tvTitleWf, R.id.tvContentWfUseNum, R.id.tvContentWfRate));
        assertEquals("晚餐 就餐人数：0 就餐率：0%", texts(row, R.id.tvTitleWc, R.id.tvContentWcUseNum, R.id.tvContentWcRate));
    }

    /**
     * Appends each view's text in the given order, separated by single spaces and with no leading
     * space. For example, views reading "A", "B" and "C" give "A B C".
     */
    private static String texts(View row, int... ids) {
        StringBuilder s = new StringBuilder();
        for (int id : ids) {
            s.append(s.length() > 0 ? " " : "").append(((TextView) row.findViewById(id)).getText());
        }
        return s.toString();
    }
}
