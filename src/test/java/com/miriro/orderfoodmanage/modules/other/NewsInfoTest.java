/*
 * Tests that the news screen starts by running its refresh animation and, once the server has no
 * news, ends it with a toast. Because the choreographer is paused, animation frames advance only
 * with the clock, so idleTenths moves time in 100 ms steps to let the looper and the frames
 * progress together. After 2 s the refresh must still be running with no toast shown. After
 * another 2.5 s, 4.5 s in all, the toast must be shown and the layout must be back to its idle
 * state.
 */
package com.miriro.orderfoodmanage.modules.other;

import com.miriro.orderfoodmanage.ServerTestBase;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class NewsInfoTest extends ServerTestBase {

    @Test
    public void refreshRunsThenSaysThereAreNoNews() {
        ShadowChoreographer.setPaused(true); // animation frames follow the clock, in steps
        NewsInfoActivity activity = Robolectric.buildActivity(NewsInfoActivity.class).setup().get();
        idleTenths(20);
        assertEquals(RefreshState.Refreshing, activity.refreshLayout.getState());
        assertNull(ShadowToast.getTextOfLatestToast());
        idleTenths(25);
        assertEquals("暂无消息公告信息", ShadowToast.getTextOfLatestToast());
        assertEquals(RefreshState.None, activity.refreshLayout.getState());
    }

    /**
     * Runs n steps of 100 ms each, so idleTenths(20) covers 2 s and idleTenths(25) covers 2.5 s.
     */
    private static void idleTenths(int n) {
        for (int i = 0; i < n; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }
}
