/*
 * Tests the order detail screen, which receives one order serialized to JSON in its intent. The
 * first test checks every detail field, then follows the QR image click into the QR screen and
 * decodes the PNG that screen renders. The second test checks how a consumed order changes the
 * screen, and the third checks the toast shown when the intent carries no data. open wraps the
 * intent building, and newestOrder comes from ServerTestBase.
 */
package com.miriro.orderfoodmanage.modules.order.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.ServerTestBase;
import com.miriro.orderfoodmanage.modules.main.bean.MyOrderListBean;
import com.miriro.toolslibrary.commonutils.GsonUtlils;
import com.miriro.toolslibrary.commonutils.MD5Utlils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyOrderDetailActivityTest extends ServerTestBase {

    /**
     * The order is passed through GsonUtlils as JSON under INTENT_KEY_DATA, and setup runs the
     * activity through create, start and resume before it is returned.
     */
    private static MyOrderDetailActivity open(MyOrderListBean.DataBean.ListBean order) {
        Intent intent = new Intent().putExtra(MyOrderDetailActivity.INTENT_KEY_DATA, GsonUtlils.objectToJson(order));
        return Robolectric.buildActivity(MyOrderDetailActivity.class, intent).setup().get();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsTheOrderAndItsQrScreenShowsCodeAndImage() throws Exception {
        login("13800000001");
        // This order is expected to produce two detail lines, a quantity of 3 and a total of
        // 14.00.
        String id = order("2", "5", "2", "6", "1");
        MyOrderListBean.DataBean.ListBean order = newestOrder();
        MyOrderDetailActivity detail = open(order);
        RecyclerView lines = detail.mRecyclerView;
        // RecyclerView creates view holders only during layout, so it is measured and laid out in
        // a 480 by 800 box before positions are looked up.
        lines.measure(0, 0);
        lines.layout(0, 0, 480, 800);
        assertEquals(2, lines.getAdapter().getItemCount());
        assertEquals("红烧肉", text(lines.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvGoodName)));
        assertEquals("数量 ：3", text(detail.tvGoodNum));
        assertEquals("总价 ：14.00", text(detail.tvTotalMoney));
        // The validity, code, order number and order time are read from the same bean that was
        // passed in, so these lines check the formatting, not the server values.
        assertEquals("有效期 ：" + order.getVali_time(), text(detail.tvUseTime));
        assertEquals("使用码 ：" + order.getCode(), text(detail.tvConsumeNum));
        assertEquals("订单编号 ：" + order.getOrder_number(), text(detail.tvOrderNum));
        assertEquals("下单时间 ：" + order.getOrder_time(), text(detail.tvBuyTime));
        // trim drops any whitespace around the status text before it is compared.
        assertEquals("待消费", text(detail.tvStatus).trim());
        assertNotNull(detail.ivQrcode.getDrawable());

        // Clicking the QR image starts the QR screen, and that recorded intent is reused to build
        // the QR activity so it receives the same extras.
        detail.ivQrcode.performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(MyOrderQrcodeActivity.class.getName(), next.getComponent().getClassName());
        MyOrderQrcodeActivity qr = Robolectric.buildActivity(MyOrderQrcodeActivity.class, next).setup().get();
        assertEquals(order.getCode(), text(qr.tvFoodCode));
        // The QR bitmap is produced asynchronously. Waiting for a BitmapDrawable wider than 100
        // pixels keeps the test from reading an earlier, smaller drawable.
        waitUntil(() -> qr.ivQrCode.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) qr.ivQrCode.getDrawable()).getBitmap().getWidth() > 100);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ((BitmapDrawable) qr.ivQrCode.getDrawable()).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, png);
        // The PNG goes through StubServer.decodeQr, and the decoded text must carry the order id
        // as a JSON "id" field.
        assertTrue(StubServer.decodeQr(png.toByteArray()).contains("\"id\":\"" + id + "\""));
    }

    @Test
    public void aConsumedOrderHidesQrAndCancelAndOffersAReview() throws Exception {
        login("13800000001");
        String id = order("2", "5", "1");
        // Consuming the order before the screen opens is what makes newestOrder report it as
        // consumed.
        post("android/order/cancelQrCode", "id", id, "sign", MD5Utlils.generatePassword("SIGN_SALT_PLACEHOLDER" + id));
        MyOrderDetailActivity detail = open(newestOrder());
        assertEquals("已消费", text(detail.tvStatus).trim());
        // A consumed order hides both the QR image and the action button, and tvMessage becomes
        // the way into the review screen.
        assertEquals(View.GONE, detail.ivQrcode.getVisibility());
        assertEquals(View.GONE, detail.btnAction.getVisibility());
        assertEquals("去评价", text(detail.tvMessage));
        detail.tvMessage.performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderSendCommentActivity.class.getName(), next.getComponent().getClassName());
        // The review screen receives the order id under its own extra key.
        assertEquals(id, next.getStringExtra(OrderSendCommentActivity.INTENT_KEY_ORDER_ID));
    }

    @Test
    public void withoutDataItToastsDataError() {
        // An intent with no extras must not crash; the screen only shows a toast.
        Robolectric.buildActivity(MyOrderDetailActivity.class).setup();
        assertEquals("数据错误", ShadowToast.getTextOfLatestToast());
    }
}
