/*
 * Tests the login screen. A correct number and password store the user id and start the tab
 * screen. Empty fields are rejected on the device with a toast and a shake animation, and a wrong
 * password shows the server's message. The agreement link opens a web view on a page bundled in
 * assets.
 */
package com.miriro.orderfoodmanage.modules.user;

import android.content.Intent;
import android.widget.EditText;

import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.ServerTestBase;
import com.miriro.orderfoodmanage.configuration.SharePreferenceUtils;
import com.miriro.orderfoodmanage.modules.main.activity.MainFragmentTabActivity;
import com.miriro.orderfoodmanage.modules.user.activity.LoginActivity;
import com.miriro.toolslibrary.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends ServerTestBase {
    /**
     * Holds the activity from the latest submit call, or from the agreement test, for the
     * assertions that follow.
     */
    private LoginActivity login;

    /**
     * Builds a new activity on every call, so each submit starts from empty fields and a fresh
     * screen.
     */
    private void submit(String phone, String password) {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.activity_login_ed_username)).setText(phone);
        ((EditText) login.findViewById(R.id.activity_login_ed_password)).setText(password);
        login.findViewById(R.id.activity_login_tv_submit).performClick();
    }

    @Test
    public void goodPasswordSavesTheUserAndOpensTheTabs() throws Exception {
        submit("13800000001", "123456");
        // Login completes asynchronously. Once the screen finishes, the stored id 1 identifies the
        // user.
        waitUntil(() -> login.isFinishing());
        assertEquals("1", SharePreferenceUtils.getUserID());
        assertEquals(MainFragmentTabActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyNameOrPasswordToastsShakesAndSendsNothing() {
        submit("", "123456");
        assertEquals("用户名不能为空！", ShadowToast.getTextOfLatestToast());
        // The shake is checked only as an animation being set on the field that was left empty.
        assertNotNull(login.findViewById(R.id.activity_login_ed_username).getAnimation());
        submit("13800000001", "");
        assertEquals("密码不能为空！", ShadowToast.getTextOfLatestToast());
        assertNotNull(login.findViewById(R.id.activity_login_ed_password).getAnimation());
        // No dialog appears across both submits, although a screen was built for each.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void wrongPasswordToastsTheServersMessage() throws Exception {
        submit("13800000001", "000000");
        // The toast is a fixed prefix followed by the server's message for a wrong password.
        waitUntil(() -> "登录失败:  手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A failed login neither finishes the screen nor marks the user as logged in.
        assertFalse(login.isFinishing() || SharePreferenceUtils.isLogin());
    }

    @Test
    public void agreementOpensTheAssetPage() throws Exception {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.userxieyi).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("file:///android_asset/用户及隐私协议.html", next.getStringExtra("key_url"));
        // Opening the asset confirms that the page the URL names is packaged; the call throws if
        // it is not.
        login.getAssets().open("用户及隐私协议.html").close();
    }
}
