/*
 * Covers the settings screen. A 2048-byte file written into the app cache directory shows up in
 * the cache size label. Confirming the clear-cache dialog deletes the file and relabels the size.
 * The opinion row and the about row each start their own screen.
 */
package com.miriro.orderfoodmanage.modules.setting;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.ServerTestBase;
import com.miriro.orderfoodmanage.modules.setting.activity.AboutActivity;
import com.miriro.orderfoodmanage.modules.setting.activity.HelpSendActivity;
import com.miriro.orderfoodmanage.modules.setting.activity.SystemSettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class SystemSettingTest extends ServerTestBase {

    @Test
    public void showsCacheSizeAndClearingAfterConfirmShowsTheNewSize() throws Exception {
        // The file is written before the activity is built so that the size read at startup
        // includes it.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        SystemSettingActivity activity = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        TextView tvCache = activity.findViewById(R.id.tvCache);
        // 2048 bytes divided by 1024 gives 2.0, shown with the KB unit.
        assertEquals("2.0KB", tvCache.getText().toString());

        activity.findViewById(R.id.layoutCache).performClick();
        // The dialog appears only after posted work on the main looper has run.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("清除缓存", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // After clearing, the cache holds zero bytes, which the screen formats as 0.0 followed by
        // Byte.
        assertEquals("0.0Byte", tvCache.getText().toString());
        assertFalse(cached.exists());
    }

    @Test
    public void opinionAndAboutOpenTheirScreens() {
        // ButterKnife's debounced clicks are enabled again by a posted runnable, hence the idling
        SystemSettingActivity activity = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        activity.findViewById(R.id.layoutOpinion).performClick();
        ShadowLooper.idleMainLooper();
        // Reading the next started intent after each click pairs each row with the screen it
        // opened.
        assertEquals(HelpSendActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.layoutAbout).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
