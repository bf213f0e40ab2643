/*
 * Tests the user info screen. Before each test the screen is built from the user that login
 * returns, passed as JSON under INTENT_KEY_INFO. Helpers read label text, pick a sex from the
 * chooser list, measure the shown avatar bitmap, and press save then confirm. The tests cover
 * toggling edit mode, setting the sex, picking an avatar through a content chooser, and the checks
 * run before saving.
 */
package com.miriro.orderfoodmanage.modules.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.ServerTestBase;
import com.miriro.orderfoodmanage.modules.user.activity.UserInfoActivity;
import com.miriro.toolslibrary.commonutils.GsonUtlils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserInfoTest extends ServerTestBase {
    private UserInfoActivity info;

    @Before
    public void open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class)
                .putExtra(UserInfoActivity.INTENT_KEY_INFO, GsonUtlils.objectToJson(login("13800000001")));
        info = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
    }

    private String text(int id) {
        return ((TextView) info.findViewById(id)).getText().toString();
    }

    private void chooseSex(int which) {
        info.findViewById(R.id.layout_sex).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // which serves as both list position and row id; position 0 gives man and 1 gives woman,
        // as the sex test checks.
        dialog.getListView().performItemClick(null, which, which);
        ShadowLooper.idleMainLooper();
    }

    private static int shownWidth(ImageView view) {
        // Returns 0 when the drawable is not a BitmapDrawable, so a wait on the width stays false
        // until a bitmap is shown.
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() : 0;
    }

    private void save() {
        info.findViewById(R.id.btnSave).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void showsTheStoredUserAndTogglesEditing() {
        assertEquals("张三", text(R.id.tvName));
        assertEquals("13800000001", text(R.id.tvPhone));
        TextView edit = info.findViewById(R.id.head_action_both_righttitle);
        assertEquals("编辑", edit.getText().toString());
        edit.performClick();
        assertEquals("取消", edit.getText().toString());
        // Edit mode enables the phone field and shows the save button; a second press restores
        // both.
        assertTrue(info.findViewById(R.id.tvPhone).isEnabled() && info.findViewById(R.id.btnSave).isShown());
        edit.performClick();
        assertEquals("编辑", edit.getText().toString());
        assertTrue(!info.findViewById(R.id.tvPhone).isEnabled() && !info.findViewById(R.id.btnSave).isShown());
    }

    @Test
    public void sexChooserSetsManOrWoman() {
        chooseSex(0);
        assertEquals("男", text(R.id.tvSex));
        chooseSex(1);
        assertEquals("女", text(R.id.tvSex));
    }

    @Test
    public void avatarOpensThePickerAndShowsThePickedImage() throws Exception {
        info.findViewById(R.id.ivUserHead).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        File png = File.createTempFile("head", ".png");
        // A 300 by 100 pixel PNG is written to a temp file and handed back below as the picker's
        // result.
        Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(png));
        ImageView head = info.findViewById(R.id.ivUserHead);
        // The stored avatar and the picked image both end up 72 pixels wide, so width alone cannot
        // tell them apart.
        waitUntil(() -> shownWidth(head) == 72);
        // Keeping the current drawable lets the second wait detect that a new one has replaced it.
        Drawable stored = head.getDrawable();
        // The result is delivered against the picker intent, with the file URI as its data.
        shadowOf(info).receiveResult(picker.intent, UserInfoActivity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitUntil(() -> shownWidth(head) == 72 && head.getDrawable() != stored);
    }

    @Test
    public void saveAsksForSexAndPhone() {
        info.findViewById(R.id.head_action_both_righttitle).performClick();
        // In edit mode with no sex chosen, save stops at the sex check.
        save();
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        chooseSex(0);
        ((EditText) info.findViewById(R.id.tvPhone)).setText("");
        save();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
    }
}
