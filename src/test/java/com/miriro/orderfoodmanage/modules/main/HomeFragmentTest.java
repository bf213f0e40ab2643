/*
 * Opens the main tab screen against the backend replacement and checks the home tab's navigation:
 * tapping the second menu in the list opens the shop for menu id 2, and each of seven entry views
 * opens its own screen.
 */
package com.miriro.orderfoodmanage.modules.main;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.ServerTestBase;
import com.miriro.orderfoodmanage.modules.main.activity.MainFragmentTabActivity;
import com.miriro.orderfoodmanage.modules.manage.activity.MeetingOrderActivity;
import com.miriro.orderfoodmanage.modules.manage.activity.MeetingOrderListActivity;
import com.miriro.orderfoodmanage.modules.manage.activity.OrderStatisticActivity;
import com.miriro.orderfoodmanage.modules.other.NewsInfoActivity;
import com.miriro.orderfoodmanage.modules.other.QrcodeActivity;
import com.miriro.orderfoodmanage.modules.setting.activity.SystemNoticeActivity;
import com.miriro.orderfoodmanage.modules.store.activity.StoreDetailActivity;
import com.miriro.orderfoodmanage.modules.store.activity.SuperMarketActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends ServerTestBase {

    @Test
    public void menusOpenTheShopAndEntriesOpenTheirScreens() throws Exception {
        MainFragmentTabActivity main = Robolectric.buildActivity(MainFragmentTabActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(main);
        final RecyclerView menus = main.findViewById(R.id.rvHomeMenu);
        // Menus arrive from the backend on OkHttp threads; waitUntil runs the looper until the
        // three seed menus are in the adapter.
        waitUntil(() -> menus.getAdapter().getItemCount() == 3);
        // One more looper pass lets the list lay out its new items, so position 1 has a view
        // holder to click.
        ShadowLooper.idleMainLooper();
        menus.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent shop = shadow.getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), shop.getComponent().getClassName());
        // Position 1 carries menu id 2, passed as a string extra.
        assertEquals("2", shop.getStringExtra(StoreDetailActivity.INTENT_KEY_MENU));

        // entries and screens are parallel arrays: the view at index i must open the screen at
        // index i.
        int[] entries = {R.id.tvHomeSuperMarket, R.id.tvHomeQrcode, R.id.tvHomeNews, R.id.tvHomeNotice,
                R.id.tvHomeMeetingOrder, R.id.tvHomeMeetingOrderList, R.id.tvHomeOrderStatistic};
        Class[] screens = {SuperMarketActivity.class, QrcodeActivity.class, NewsInfoActivity.class, SystemNoticeActivity.class,
                MeetingOrderActivity.class, MeetingOrderListActivity.class, OrderStatisticActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            // getNextStartedActivity consumes each intent, so every click is checked against its
            // own start.
            assertEquals(screens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }
    }
}
