/*
 * Checks the user tab of the main screen for a logged-in seed user: the header shows the stored
 * nickname and phone, each entry opens its screen with the expected extras, and logging out clears
 * the stored user, hides the user block and shows a login button that opens LoginActivity.
 */
package com.miriro.orderfoodmanage.modules.main;

import android.content.Intent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.ServerTestBase;
import com.miriro.orderfoodmanage.configuration.SharePreferenceUtils;
import com.miriro.orderfoodmanage.modules.main.activity.MainFragmentTabActivity;
import com.miriro.orderfoodmanage.modules.setting.activity.SystemSettingActivity;
import com.miriro.orderfoodmanage.modules.store.activity.StoreCommentActivity;
import com.miriro.orderfoodmanage.modules.user.activity.LoginActivity;
import com.miriro.orderfoodmanage.modules.user.activity.ShareDownloadActivity;
import com.miriro.orderfoodmanage.modules.user.activity.UserEditPasswordActivity;
import com.miriro.orderfoodmanage.modules.user.activity.UserInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyCenterFragmentTest extends ServerTestBase {
    /**
     * Set by userTab so that click reads the started intents of the same activity.
     */
    private MainFragmentTabActivity main;

    /**
     * Builds a fresh main screen, taps the third tab and returns the view of the fragment now in
     * the tab content area; tests log in first so the stored user is in place when the tab is
     * built.
     */
    private View userTab() {
        main = Robolectric.buildActivity(MainFragmentTabActivity.class).setup().get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(2).performClick();
        // The looper is run so the pending tab change finishes before the fragment is looked up.
        ShadowLooper.idleMainLooper();
        return main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent).getView();
    }

    /**
     * Clicks a view in the tab, asserts that the next started activity is the given screen and
     * returns its intent for checks on extras.
     */
    private Intent click(View tab, int id, Class<?> screen) {
        tab.findViewById(id).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void loggedInShowsTheUserAndOpensItsScreens() throws Exception {
        // In the backend replacement's seed data, phone 13800000001 belongs to user 张三.
        login("13800000001");
        View tab = userTab();
        assertEquals("张三", ((TextView) tab.findViewById(R.id.tvCenterNickname)).getText().toString());
        assertEquals("13800000001", ((TextView) tab.findViewById(R.id.tvCenterPhone)).getText().toString());
        // The info screen receives the user as a string extra that includes the nickname.
        assertTrue(click(tab, R.id.tvCenterInfo, UserInfoActivity.class).getStringExtra(UserInfoActivity.INTENT_KEY_INFO).contains("张三"));
        click(tab, R.id.tvCenterComment, StoreCommentActivity.class);
        Intent password = click(tab, R.id.tvCenterPassword, UserEditPasswordActivity.class);
        assertEquals("修改密码", password.getStringExtra(UserEditPasswordActivity.INTENT_KEY_TITLE));
        assertEquals("1", password.getStringExtra(UserEditPasswordActivity.INTENT_KEY_TYPE));
        click(tab, R.id.tvCenterSetting, SystemSettingActivity.class);
        click(tab, R.id.tvCenterDownload, ShareDownloadActivity.class);
    }

    @Test
    public void logoutClearsTheUserAndOffersLogin() throws Exception {
        login("13800000001");
        View tab = userTab();
        assertEquals(View.GONE, tab.findViewById(R.id.tvCenterLogin).getVisibility());
        tab.findViewById(R.id.tvCenterLogout).performClick();
        // Logout acts at once: the stored user is gone and the views switch without running the
        // looper.
        assertFalse(SharePreferenceUtils.isLogin());
        assertEquals(View.GONE, tab.findViewById(R.id.layoutCenterUser).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tvCenterLogin).getVisibility());
        click(tab, R.id.tvCenterLogin, LoginActivity.class);
    }
}
