/*
 * Tests the change-password screen, opened for a logged-in user with a title and a type in the
 * intent. save fills the old and both new password fields, presses the header action and idles the
 * main looper. Empty fields and mismatched new passwords toast at once. A wrong old password or a
 * failed server call toast later and leave the screen open. A successful change is confirmed by
 * logging in again with the new password.
 */
package com.miriro.orderfoodmanage.modules.user;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.ServerTestBase;
import com.miriro.orderfoodmanage.modules.user.activity.UserEditPasswordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class UserEditPasswordTest extends ServerTestBase {
    private UserEditPasswordActivity screen;

    private void open() throws Exception {
        login("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserEditPasswordActivity.class)
                .putExtra(UserEditPasswordActivity.INTENT_KEY_TITLE, "修改密码")
                .putExtra(UserEditPasswordActivity.INTENT_KEY_TYPE, "1");
        screen = Robolectric.buildActivity(UserEditPasswordActivity.class, intent).setup().get();
    }

    private void save(String old, String new1, String new2) {
        ((EditText) screen.findViewById(R.id.editoldPasswrod)).setText(old);
        ((EditText) screen.findViewById(R.id.editnew1Passwrod)).setText(new1);
        ((EditText) screen.findViewById(R.id.editnew2Passwrod)).setText(new2);
        screen.findViewById(R.id.head_action_both_righttitle).performClick();
        // Idling runs posted main-thread work so that a toast is recorded before the caller
        // asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void changesThePasswordAndTheNewOneLogsIn() throws Exception {
        open();
        assertEquals("修改密码", ((TextView) screen.findViewById(R.id.head_title)).getText().toString());
        save("123456", "654321", "654321");
        waitUntil(() -> screen.isFinishing());
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        // A code of 0 in the login response shows that the server now accepts the new password.
        assertTrue(post("android/user/checkAppLogin", "phone", "13800000001", "password", "654321").contains("\"code\":\"0\""));
    }

    @Test
    public void validatesAndShowsTheServersRefusal() throws Exception {
        open();
        save("", "654321", "654321");
        assertEquals("旧密码不能为空，请输入旧密码！", ShadowToast.getTextOfLatestToast());
        // The old field is filled but the second new field is empty, so the check on the new
        // password is the one that fails.
        save("123456", "654321", "");
        assertEquals("新密码不能为空，请输入新密码！", ShadowToast.getTextOfLatestToast());
        // Both new fields are filled but differ in the last digit, so the mismatch check fails.
        save("123456", "654321", "654320");
        assertEquals("新密码不一致，请重新输入！", ShadowToast.getTextOfLatestToast());
        // 111111 is not the current password, so the server refuses and its message becomes the
        // toast.
        save("111111", "654321", "654321");
        waitUntil(() -> "旧密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        // The next edit request is set to fail, which gives the generic failure toast instead of a
        // server message.
        SERVER.failNext("api/base/editPass");
        save("123456", "654321", "654321");
        waitUntil(() -> "修改密码失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }
}
