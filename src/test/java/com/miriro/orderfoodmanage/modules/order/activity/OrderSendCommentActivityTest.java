/*
 * Tests the review screen for a consumed order. The send control is the header's right title.
 * Pressing it with empty text must only show a toast. With text and star ratings it must save the
 * review and close, and the saved text is then found in the user's review list on the server. A
 * second review of an order that already has one must be refused with a toast while the screen
 * stays open.
 */
package com.miriro.orderfoodmanage.modules.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.ServerTestBase;
import com.miriro.toolslibrary.commonutils.MD5Utlils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class OrderSendCommentActivityTest extends ServerTestBase {

    /**
     * The order id travels under INTENT_KEY_ORDER_ID, and setup brings the screen to resumed.
     */
    private static OrderSendCommentActivity openFor(String orderId) {
        Intent intent = new Intent().putExtra(OrderSendCommentActivity.INTENT_KEY_ORDER_ID, orderId);
        return Robolectric.buildActivity(OrderSendCommentActivity.class, intent).setup().get();
    }

    @Test
    public void asksForTextThenSavesTheReviewAndCloses() throws Exception {
        login("13800000001");
        String id = order("2", "6", "1");
        // The order is consumed first because each test reviews an order that has already been
        // eaten.
        post("android/order/cancelQrCode", "id", id, "sign", MD5Utlils.generatePassword("SIGN_SALT_PLACEHOLDER" + id));
        OrderSendCommentActivity review = openFor(id);
        TextView send = review.findViewById(R.id.head_action_both_righttitle);
        assertEquals(View.VISIBLE, send.getVisibility());
        // The send control must be visible and carry a label before it is clicked.
        assertFalse(send.getText().toString().isEmpty());
        send.performClick();
        // With no text entered, the press stops at this toast.
        assertEquals("请填写评论信息", ShadowToast.getTextOfLatestToast());

        // Idling clears the work queued by the first press before the second attempt.
        ShadowLooper.idleMainLooper();
        review.edtInfo.setText("红烧肉很好吃");
        // The shop rating is set to 4 and the food rating to 5.
        review.ratingStoreBar.setRating(4);
        review.ratingFoodBar.setRating(5);
        review.findViewById(R.id.head_action_both_righttitle).performClick();
        waitUntil(() -> review.isFinishing());
        // The user's first page of reviews on the server must contain the text that was typed.
        String mine = post("android/evaluate/getListByUid?page=1", "uid", "1");
        assertTrue(mine.contains("红烧肉很好吃"));
    }

    @Test
    public void aSecondReviewOfTheOrderIsRefused() throws Exception {
        login("13800000001");
        String id = order("2", "6", "1");
        post("android/order/cancelQrCode", "id", id, "sign", MD5Utlils.generatePassword("SIGN_SALT_PLACEHOLDER" + id));
        // A review for this order is saved directly first, so the screen's attempt becomes the
        // order's second review.
        post("android/evaluate/save", "uid", "1", "order_id", id, "food_star_num", "5", "shop_star_num", "5", "content", "好");
        OrderSendCommentActivity review = openFor(id);
        review.edtInfo.setText("再评一次");
        review.findViewById(R.id.head_action_both_righttitle).performClick();
        waitUntil(() -> "该订单已评价".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(review.isFinishing());
    }
}
