/*
 * Loads the supermarket catalogue of sixteen goods in three types, filters to the second type and
 * adds its first item to the cart. Checkout then only toasts a not-ready message and closes the
 * screen.
 */
package com.miriro.orderfoodmanage.modules.store.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SuperMarketActivityTest extends ServerTestBase {

    @Test
    public void showsTheCatalogueAndCheckoutIsNotReadyYet() throws Exception {
        login("13800000001");
        final SuperMarketActivity a = Robolectric.buildActivity(SuperMarketActivity.class).setup().get();
        waitUntil(() -> a.firstFragment.getFoodAdapter().getData().size() == 16);
        assertEquals(3, a.firstFragment.getTypeAdapter().getData().size());
        // Idling lets the type list bind its rows so that the view holder at position 1 exists.
        ShadowLooper.idleMainLooper();
        RecyclerView types = a.findViewById(R.id.recycler_type);
        types.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        // Selecting type 1 narrows the food adapter from sixteen items to that type's three.
        assertEquals(3, a.firstFragment.getFoodAdapter().getData().size());
        RecyclerView foods = a.findViewById(R.id.recycler_food);
        assertEquals("薯片", ((TextView) foods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.food_name)).getText().toString());
        foods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_add).performClick();
        assertEquals("¥5", ((TextView) a.findViewById(R.id.car_total)).getText().toString());

        a.findViewById(R.id.car_limit).performClick();
        // The toast and the finish happen in posted work, so a second of main-looper time runs
        // before both are checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("超市订单正在研发，敬请期待！！！", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }
}
