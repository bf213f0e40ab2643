/*
 * Checks that NetConnectDialog.setNetWork builds its static dialog on the activity it is given.
 * The check runs for two activities in turn, each destroyed after use. Each time, the dialog's
 * negative button must be visible and must open the wireless settings from that activity. A second
 * test passes as long as XGPushUtils.setAppTag(null) throws nothing.
 */
package com.miriro.toolslibrary.myutils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NetConnectDialogTest {

    @Test
    public void eachScreensDialogOffersTheNetworkSettingsFromThatScreen() {
        // A second round shows that a dialog left over from the earlier, destroyed screen is not
        // reused.
        for (int i = 0; i < 2; i++) {
            ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
            NetConnectDialog.setNetWork(screen.get());
            Context context = NetConnectDialog.dialog.getContext();
            // The dialog's context may be wrapped, for example by a theme wrapper, so the wrappers
            // are peeled off until the Activity is reached.
            while (!(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            assertSame(screen.get(), context);
            Button settings = NetConnectDialog.dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            assertEquals(View.VISIBLE, settings.getVisibility());
            settings.performClick();
            // Running the main looper lets any work posted by the click start the settings screen.
            ShadowLooper.idleMainLooper();
            assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(screen.get()).getNextStartedActivity().getAction());
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void appTagsOfEmptyTextAreNone() {
        // No assert follows, so the test fails only if the call throws.
        XGPushUtils.setAppTag(null);
    }
}
