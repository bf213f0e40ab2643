/*
 * Checks that the share-download screen shows the title passed under INTENT_KEY_TITLE and falls
 * back to a default title when the intent has none.
 */
package com.miriro.orderfoodmanage.modules.user;

import android.content.Intent;
import android.widget.TextView;

import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.ServerTestBase;
import com.miriro.orderfoodmanage.modules.user.activity.ShareDownloadActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class ShareDownloadTest extends ServerTestBase {

    /**
     * Builds a new activity from the intent each time and returns the text of its header title.
     */
    private static String title(Intent intent) {
        ShareDownloadActivity screen = Robolectric.buildActivity(ShareDownloadActivity.class, intent).setup().get();
        return ((TextView) screen.findViewById(R.id.head_title)).getText().toString();
    }

    @Test
    public void titleComesFromTheIntentElseDefault() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareDownloadActivity.class);
        assertEquals("下载二维码", title(intent));
        // putExtra changes the same intent and returns it, so this second screen sees the title
        // extra that the first did not.
        assertEquals("分享", title(intent.putExtra(ShareDownloadActivity.INTENT_KEY_TITLE, "分享")));
    }
}
