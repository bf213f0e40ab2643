/*
 * Checks the app's two entry screens under Robolectric. The splash activity is run until it
 * finishes, and the test checks that it launched the tab activity. The tab activity is checked for
 * its three tabs, for the fragment that replaces the content when a tab is clicked, and for
 * closing only on the second back press. Both tests get their waiting helper from ServerTestBase.
 */
package com.miriro.orderfoodmanage.modules.main;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TabHost;
import android.widget.TextView;

import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.ServerTestBase;
import com.miriro.orderfoodmanage.modules.main.activity.FlashActivity;
import com.miriro.orderfoodmanage.modules.main.activity.MainFragmentTabActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends ServerTestBase {

    @Test
    public void splashFadesThenOpensTheTabsWhenTheConfigHostFails() throws Exception {
        final FlashActivity flash = Robolectric.buildActivity(FlashActivity.class).setup().get();
        // Moves the main looper clock forward four seconds so that delayed work the splash posted
        // can run. waitUntil then covers any finish that lands later than that.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        waitUntil(() -> flash.isFinishing());
        // The shadow records every startActivity call, and getNextStartedActivity takes the oldest
        // recorded intent, which here is the hand-off made by the splash.
        Intent next = shadowOf(flash).getNextStartedActivity();
        assertEquals(MainFragmentTabActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void tabsShowTheirFragmentsAndBackTwiceExits() throws Exception {
        MainFragmentTabActivity main = Robolectric.buildActivity(MainFragmentTabActivity.class).setup().get();
        TabHost tabHost = main.findViewById(android.R.id.tabhost);
        assertEquals(3, tabHost.getTabWidget().getTabCount());
        // The label is read from the R.id.textview inside the third tab's indicator view, so
        // changing the tab layout's ids breaks this lookup.
        assertEquals("用户", ((TextView) tabHost.getTabWidget().getChildTabViewAt(2).findViewById(R.id.textview)).getText().toString());
        // Fragment transactions commit through the main looper, so the looper is idled before the
        // content container is expected to hold the home fragment.
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent) instanceof HomeFragment);
        // Clicking the tab at index 1 swaps the fragment in R.id.realtabcontent, and that swap is
        // only committed after the next idle.
        tabHost.getTabWidget().getChildTabViewAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent) instanceof OrderFragment);

        // The first back press must leave the activity running. The second comes with no clock
        // advance in between, so it falls inside whatever window the first one opened and finishes
        // the screen.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(!main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
