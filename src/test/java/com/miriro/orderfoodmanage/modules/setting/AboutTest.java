/*
 * Drives the about screen against a test server whose version is set first. One test checks the
 * local version label and waits for the server version label to fill in. It then checks that both
 * the check at startup and a click on the update row give the same up-to-date toast. The other
 * test checks that the phone row and the contact row each open their own alert dialog.
 */
package com.miriro.orderfoodmanage.modules.setting;

import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.ServerTestBase;
import com.miriro.orderfoodmanage.modules.setting.activity.AboutActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class AboutTest extends ServerTestBase {

    @Test
    public void showsLocalAndServerVersionAndSameVersionToasts() throws Exception {
        // The server reports 1.0, which matches the local label asserted below, so the screen
        // shows the no-update toast rather than offering a download.
        SERVER.setVersion("1.0", "0");
        final AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("V1.0", ((TextView) activity.findViewById(R.id.about_version)).getText().toString());
        final TextView server = activity.findViewById(R.id.about_server_version_tt);
        waitUntil(() -> "V1.0".equals(server.getText().toString()));
        assertEquals("您已是最新版本，暂无更新！", ShadowToast.getTextOfLatestToast());

        // Clearing the recorded toasts makes the later wait depend only on the toast from the
        // manual click, not on the one left from startup.
        ShadowToast.reset();
        activity.findViewById(R.id.about_version_update).performClick();
        waitUntil(() -> "您已是最新版本，暂无更新！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void phoneAndContactOpenTheirDialogs() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        activity.findViewById(R.id.tvPhone).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The phone dialog is checked by its message, while the contact dialog is checked by its
        // title in the appcompat alertTitle view.
        assertEquals("是否需要拨打公司电话", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        activity.findViewById(R.id.about_relation).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("联系我们", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
    }
}
