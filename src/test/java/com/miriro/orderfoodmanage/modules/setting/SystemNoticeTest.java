/*
 * Checks paging of the system notice list. The first load fills ten notices, newest first;
 * load-more appends the next ten, and pull-to-refresh goes back to ten. A failed network call
 * still hides the progress dialog and ends the load-more state. The failure test swaps
 * OkHttpUtils' static client by reflection and resets the field in finally.
 */
package com.miriro.orderfoodmanage.modules.setting;

import com.miriro.orderfoodmanage.ServerTestBase;
import com.miriro.orderfoodmanage.modules.setting.activity.SystemNoticeActivity;
import com.miriro.orderfoodmanage.modules.setting.adapter.SystemNoticeAdapter;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class SystemNoticeTest extends ServerTestBase {

    @Test
    public void firstPageShowsTenNoticesAndLoadMoreAppendsTheNext() throws Exception {
        final SystemNoticeActivity activity = Robolectric.buildActivity(SystemNoticeActivity.class).setup().get();
        final SystemNoticeAdapter adapter = (SystemNoticeAdapter) activity.mRecyclerView.getAdapter();
        waitUntil(() -> adapter.getData().size() == 10);
        // Position 0 holds notice 25 and position 10 holds notice 15, so each page of ten counts
        // down from the newest notice.
        assertEquals("通知25：食堂本周菜单已更新，欢迎订餐。", adapter.getData().get(0).getMsg());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        activity.refreshLayout.autoLoadMore();
        waitUntil(() -> adapter.getData().size() == 20);
        // Running two seconds of main-looper time lets the refresh layout finish its load-more
        // animation, so its state is back to None when checked.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("通知15：食堂本周菜单已更新，欢迎订餐。", adapter.getData().get(10).getMsg());
        assertEquals(RefreshState.None, activity.refreshLayout.getState());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        activity.refreshLayout.autoRefresh();
        waitUntil(() -> adapter.getData().size() == 10);
    }

    @Test
    public void anErrorEndsTheProgressAndTheLoadMore() throws Exception {
        // OkHttpUtils keeps its client in a private static field, and replacing it makes every
        // request the screen sends hit an interceptor that throws.
        Field client = OkHttpUtils.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(null, new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        try {
            SystemNoticeActivity activity = Robolectric.buildActivity(SystemNoticeActivity.class).setup().get();
            activity.refreshLayout.autoLoadMore();
            waitUntil(() -> activity.refreshLayout.getState() == RefreshState.LoadFinish);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // After the failed load the adapter stays empty, so nothing from a previous test
            // leaked into this screen.
            assertEquals(0, activity.mRecyclerView.getAdapter().getItemCount());
        } finally {
            // The field is reset in finally so the failing client does not outlive this test even
            // when an assertion above fails.
            client.set(null, null);
        }
    }
}
