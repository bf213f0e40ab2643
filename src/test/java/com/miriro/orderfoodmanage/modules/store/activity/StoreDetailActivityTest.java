/*
 * Walks through ordering from a canteen menu. The screen loads the shop, food types, foods and
 * comments for the menu id in its intent; add buttons fill the cart and the cart is submitted. The
 * new order is read back from the server, and its QR code screen is built from the intent that was
 * started. Other tests cover the logged-out prompt, an empty cart, a failed submit, an unknown
 * menu and a QR screen opened with no data.
 */
package com.miriro.orderfoodmanage.modules.store.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.ServerTestBase;
import com.miriro.orderfoodmanage.modules.main.bean.MyOrderListBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StoreDetailActivityTest extends ServerTestBase {

    /**
     * The menu id is passed under INTENT_KEY_MENU and decides which menu the screen loads.
     */
    private static StoreDetailActivity open(String menuId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreDetailActivity.class)
                .putExtra(StoreDetailActivity.INTENT_KEY_MENU, menuId);
        return Robolectric.buildActivity(StoreDetailActivity.class, intent).setup().get();
    }

    private static String text(StoreDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Idles the main looper first so the food list has bound its rows before the view holder for
     * the row is looked up.
     */
    private static void add(StoreDetailActivity a, int row) {
        ShadowLooper.idleMainLooper();
        RecyclerView foods = a.findViewById(R.id.recycler_food);
        foods.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_add).performClick();
    }

    @Test
    public void ordersTheCartAndShowsTheOrdersQrCode() throws Exception {
        login("13800000001");
        final StoreDetailActivity a = open("2");
        final RecyclerView comments = a.findViewById(R.id.recycler_comment);
        // Menu 2 has six foods and three comments, and both lists fill asynchronously, so both
        // counts are awaited together.
        waitUntil(() -> a.firstFragment.getFoodAdapter().getData().size() == 6 && comments.getAdapter().getItemCount() == 3);
        assertEquals("食堂", text(a, R.id.shop_name));
        assertEquals("荤菜", a.firstFragment.getTypeAdapter().getData().get(1).getName());
        assertEquals("米饭", a.firstFragment.getFoodAdapter().getData().get(0).getName());

        // Two taps on row 0 and one on row 1 make the badge read 3. The cart total shows 14, which
        // the saved order's price-times-count sum must also reach below.
        add(a, 0);
        add(a, 1);
        add(a, 0);
        assertEquals("3", text(a, R.id.car_badge));
        assertEquals("¥14", text(a, R.id.car_total));
        a.findViewById(R.id.car_limit).performClick();
        // The screen finishes only after posted work, so each poll first runs a second of
        // main-looper time.
        waitUntil(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return a.isFinishing();
        });
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(FoodQrcodeActivity.class.getName(), next.getComponent().getClassName());

        MyOrderListBean.DataBean.ListBean order = newestOrder();
        // The newest order on the server must have two lines: rice with count 2 and the other food
        // with count 1.
        assertEquals(2, order.getDetail().size());
        BigDecimal total = BigDecimal.ZERO;
        for (MyOrderListBean.DataBean.ListBean.DetailBean line : order.getDetail()) {
            assertEquals(line.getName().equals("米饭") ? "2" : "1", line.getNum());
            // BigDecimal keeps the sum exact. compareTo is used below because equals also compares
            // scale, so 14 and 14.00 would not be equal.
            total = total.add(new BigDecimal(line.getPrice()).multiply(new BigDecimal(line.getNum())));
        }
        assertEquals(0, new BigDecimal("14").compareTo(total));

        final FoodQrcodeActivity q = Robolectric.buildActivity(FoodQrcodeActivity.class, next).setup().get();
        assertEquals(order.getCode(), q.tvFoodCode.getText().toString());
        // The QR screen reads its data from the string extra under INTENT_KEY_DATA, which must
        // carry the order's QR code.
        assertTrue(next.getStringExtra(FoodQrcodeActivity.INTENT_KEY_DATA).contains(order.getQrcode()));
        // the placeholder and error images are 48 px wide, the served QR code is larger
        waitUntil(() -> q.ivQrCode.getDrawable().getIntrinsicWidth() > 48);
    }

    @Test
    public void loggedOutAsksToLoginAndAnEmptyCartAsksForFoods() throws Exception {
        StoreDetailActivity a = open("2");
        // Opening while logged out shows a login prompt at once.
        AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        first.dismiss();
        a.findViewById(R.id.car_limit).performClick();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        // Pressing submit while still logged out builds a new prompt rather than showing the
        // dismissed one again.
        assertNotSame(first, again);
        assertTrue(again.isShowing());

        login("13800000001");
        a.findViewById(R.id.car_limit).performClick();
        // Once logged in, an empty cart gets a toast asking the user to choose items.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedOrderIsToldAndTheScreenStays() throws Exception {
        login("13800000001");
        final StoreDetailActivity a = open("2");
        waitUntil(() -> a.firstFragment.getFoodAdapter().getData().size() == 6);
        add(a, 0);
        // The next order save request is set to fail, so the screen must only toast and stay open.
        SERVER.failNext("android/order/save");
        a.findViewById(R.id.car_limit).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(a.isFinishing());
    }

    @Test
    public void unknownMenuToastsTheServersMessage() throws Exception {
        login("13800000001");
        open("9");
        // Menu 9 is not on the server, and the server's own message is shown as the toast.
        waitUntil(() -> "餐单不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void qrcodeScreenWithoutDataToastsDataError() {
        // With no INTENT_KEY_DATA extra, the QR screen toasts a data error at setup.
        Robolectric.buildActivity(FoodQrcodeActivity.class).setup();
        assertEquals("数据错误", ShadowToast.getTextOfLatestToast());
    }
}
