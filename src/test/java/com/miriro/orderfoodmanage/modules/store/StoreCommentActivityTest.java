/*
 * Tests the shop's comment list. A logged-in user replies to a comment through a popup and then
 * deletes the reply, load-more pages in further comments, and a logged-out user is offered the
 * login screen. open waits for the adapter to reach an expected row count. button measures and
 * lays out the list so that view holders exist for the rows being looked up.
 */
package com.miriro.orderfoodmanage.modules.store;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.ServerTestBase;
import com.miriro.orderfoodmanage.modules.store.activity.StoreCommentActivity;
import com.miriro.orderfoodmanage.modules.user.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class StoreCommentActivityTest extends ServerTestBase {

    /**
     * Waits until the adapter holds exactly the given number of items, so each caller must know
     * how many comments the server holds for this case.
     */
    private static StoreCommentActivity open(int rows) throws Exception {
        StoreCommentActivity screen = Robolectric.buildActivity(StoreCommentActivity.class).setup().get();
        waitUntil(() -> screen.mRecyclerView.getAdapter().getItemCount() == rows);
        return screen;
    }

    private static TextView button(StoreCommentActivity screen, int row) {
        // An explicit measure and layout at 480 by 4000 pixels binds view holders for the rows
        // that fit. A row outside that height would have no view holder, and the lookup below
        // would throw a NullPointerException.
        screen.mRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        screen.mRecyclerView.layout(0, 0, 480, 4000);
        return screen.mRecyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.btnAction);
    }

    /**
     * Does no layout of its own, so it relies on a button call just before it having bound the
     * row.
     */
    private static String reply(StoreCommentActivity screen, int row) {
        return ((TextView) screen.mRecyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tvReply)).getText().toString();
    }

    @Test
    public void repliesToAnOwnCommentAndDeletesTheReply() throws Exception {
        login("13800000001");
        // Of the two stored comments, the second already has a reply and so offers delete, while
        // the first has none and offers reply.
        StoreCommentActivity screen = open(2);
        assertEquals("删除回复", button(screen, 1).getText().toString());
        TextView action = button(screen, 0);
        assertEquals("回复", action.getText().toString());
        action.performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Confirming with an empty field only toasts a prompt, and the same popup view is then
        // used to enter the real reply.
        popup.findViewById(R.id.tvSure).performClick();
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        ((EditText) popup.findViewById(R.id.editContent)).setText("谢谢建议");
        popup.findViewById(R.id.tvSure).performClick();
        waitUntil(() -> "回复成功！".equals(ShadowToast.getTextOfLatestToast()));
        // button is called inside the wait, so the list is laid out again on each check until the
        // rebound row shows delete.
        waitUntil(() -> "删除回复".equals(button(screen, 0).getText().toString()));
        assertEquals("谢谢建议", reply(screen, 0));

        // The same button now deletes the reply, after which the row offers reply again.
        button(screen, 0).performClick();
        waitUntil(() -> "删除回复成功！".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> "回复".equals(button(screen, 0).getText().toString()));
    }

    @Test
    public void loadsTheNextPage() throws Exception {
        login("13800000001");
        // Nine more comments are saved for user 1 against new orders. With the two already stored
        // that makes eleven, so the first page shows ten and load-more adds one.
        for (int i = 0; i < 9; i++) {
            post("android/evaluate/save", "uid", "1", "order_id", order("1", "1", "1"), "content", "好" + i, "food_star_num", "5", "shop_star_num", "5");
        }
        StoreCommentActivity screen = open(10);
        screen.refreshLayout.autoLoadMore();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        waitUntil(() -> screen.mRecyclerView.getAdapter().getItemCount() == 11);
    }

    @Test
    public void loggedOutAsksToLogIn() throws Exception {
        // With nobody logged in the list stays empty, so open waits for zero rows before the login
        // prompt is read.
        StoreCommentActivity screen = open(0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否前往登录", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
