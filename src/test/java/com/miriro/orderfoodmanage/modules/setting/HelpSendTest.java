/*
 * Exercises the feedback screen. Non-empty text is saved on the server under the logged-in user's
 * id, confirmed with a toast, and the screen closes. An empty text only toasts a prompt, sends
 * nothing and keeps the screen open.
 */
package com.miriro.orderfoodmanage.modules.setting;

import android.widget.EditText;

import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.ServerTestBase;
import com.miriro.orderfoodmanage.modules.setting.activity.HelpSendActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HelpSendTest extends ServerTestBase {

    @Test
    public void submitSavesTheFeedbackToastsAndCloses() throws Exception {
        login("13800000001");
        final HelpSendActivity activity = Robolectric.buildActivity(HelpSendActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.help_content_edit)).setText("饭菜偏咸");
        activity.findViewById(R.id.head_action_both_righttitle).performClick();
        // The submit completes asynchronously, so the test waits for the screen to finish before
        // reading the server's stored feedback.
        waitUntil(() -> activity.isFinishing());
        assertEquals("留言反馈提交成功！", ShadowToast.getTextOfLatestToast());
        Map<String, Object> saved = SERVER.feedbacks().get(0);
        // Id 1 is the id this phone number logs in as, the same value the login test reads back
        // after a successful login.
        assertEquals("1", saved.get("uid"));
        assertEquals("饭菜偏咸", saved.get("content"));
    }

    @Test
    public void emptyContentAsksForInputAndSendsNothing() throws Exception {
        login("13800000001");
        HelpSendActivity activity = Robolectric.buildActivity(HelpSendActivity.class).setup().get();
        activity.findViewById(R.id.head_action_both_righttitle).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // The short pause gives any stray request time to reach the server, so the empty-list
        // check would catch it.
        Thread.sleep(300);
        assertTrue(SERVER.feedbacks().isEmpty());
        assertFalse(activity.isFinishing());
    }
}
