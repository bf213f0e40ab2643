/*
 * Robolectric tests that press AboutActivity's version-update button while the stub server
 * advertises version 2.0, then follow the dialogs that appear. Accepting the update is expected to
 * show a ProgressDialog, write the server's whole file to ConfigUtils.SDcardPath plus apkName,
 * post a download-done notification and start a VIEW intent on a content: uri. When the second
 * setVersion value is "1", the dialogs cannot be cancelled and refusing twice finishes the
 * activity. When the storage permission is denied, nothing is written until the permission
 * fragment is handed a grant.
 */
package com.miriro.orderfoodmanage.update;

import android.Manifest;
import android.app.Dialog;
import android.app.Fragment;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.ServerTestBase;
import com.miriro.orderfoodmanage.configuration.ConfigUtils;
import com.miriro.orderfoodmanage.modules.setting.activity.AboutActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpdateTest extends ServerTestBase {

    @Test
    public void newerVersionAsksThenDownloadsNotifiesAndInstalls() throws Exception {
        // The "V2.0" in the dialog title asserted below comes from this version string.
        SERVER.setVersion("2.0", "0");
        // set at class load, possibly by an earlier test with another external storage dir
        ConfigUtils.SDcardPath = Environment.getExternalStorageDirectory().getAbsolutePath() + ConfigUtils.cachePath;
        // setup() takes the activity through create, start and resume, so its views exist and can
        // be clicked.
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        activity.findViewById(R.id.about_version_update).performClick();
        // The dialog does not appear during the click, so the test waits for a showing AlertDialog
        // instead of asserting straight away.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The support AlertDialog puts its title in the appcompat alertTitle view, not in
        // android.R.id.title.
        assertEquals("客户端有新的版本啦,V2.0", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // A one-element array lets the lambda below store the intent, because a lambda may only
        // capture effectively final locals.
        final Intent[] install = new Intent[1];
        // getNextStartedActivity removes the intent from Robolectric's queue, so the assignment is
        // the only place it is kept for the asserts that follow.
        waitUntil(() -> (install[0] = app.getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        // The install intent must point to a content: uri under the app's package authority, not
        // to a file: uri.
        assertEquals("com.miriro.orderfoodmanage", install[0].getData().getAuthority());
        assertEquals("content", install[0].getData().getScheme());
        // Equal lengths show that the whole served file reached the path the install intent is
        // built from.
        assertEquals(StubServer.UPDATE_FILE.length, new File(ConfigUtils.SDcardPath + ConfigUtils.apkName).length());
        // The progress dialog may already be dismissed, so every dialog shown during the test is
        // checked, not just the latest one.
        boolean progressShown = false;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            progressShown |= shown instanceof ProgressDialog;
        }
        assertTrue(progressShown);
        // The notification posted under id 3 must carry the system download-done icon, which shows
        // the download reached its finished state.
        Notification done = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(3);
        assertEquals(android.R.drawable.stat_sys_download_done, done.icon);
    }

    @Test
    public void aForcedUpdateCannotBeCancelledAndDeclinedAsksAgain() throws Exception {
        // The asserts below show that "1" here makes the update forced, unlike the "0" used by the
        // other tests.
        SERVER.setVersion("2.0", "1");
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        activity.findViewById(R.id.about_version_update).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // A dialog that cannot be cancelled cannot be dismissed with back or by touching outside
        // it.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Running the main looper lets the work posted by the click show the follow-up dialog.
        ShadowLooper.idleMainLooper();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("为了更好的体验，此版本需要更新才能使用！", ((TextView) again.findViewById(android.R.id.message)).getText().toString());
        assertFalse(shadowOf(again).isCancelable());
        // A second refusal of the forced update must finish the activity.
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theDownloadWaitsForTheStoragePermission() throws Exception {
        SERVER.setVersion("2.0", "0");
        ConfigUtils.SDcardPath = Environment.getExternalStorageDirectory().getAbsolutePath() + ConfigUtils.cachePath;
        // The permission is denied before the activity is built, so the update flow meets a
        // missing permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        activity.findViewById(R.id.about_version_update).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Thread.sleep(1000); // a download started at the click has written the file by now
        ShadowLooper.idleMainLooper();
        final File apk = new File(ConfigUtils.SDcardPath + ConfigUtils.apkName);
        // If the file does not exist, the download was held back while the permission was missing.
        assertFalse(apk.exists());

        for (Fragment asking : activity.getFragmentManager().getFragments()) { // the user grants each request
            // The answer is delivered straight to each fragment. Request code 0 works because the
            // Acp stub's RequestFragment ignores the code it receives.
            asking.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        }
        // After the grant, the test waits until the full served file has been written.
        waitUntil(() -> apk.length() == StubServer.UPDATE_FILE.length);
    }
}
