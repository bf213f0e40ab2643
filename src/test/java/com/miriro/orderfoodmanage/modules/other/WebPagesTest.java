/*
 * Tests the library's WebViewActivity and the app's MyWebViewActivity by building each one from an
 * intent and reading the last URL its WebView shadow loaded. The library screen takes key_title
 * and key_url and puts the title in its header. The app screen takes url and is pointed at the
 * test server's base address.
 */
package com.miriro.orderfoodmanage.modules.other;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.ServerTestBase;
import com.miriro.toolslibrary.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class WebPagesTest extends ServerTestBase {

    @Test
    public void bothWebScreensLoadTheGivenPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("key_title", "用户及隐私协议").putExtra("key_url", "file:///android_asset/用户及隐私协议.html");
        WebViewActivity tools = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("用户及隐私协议", ((TextView) tools.findViewById(R.id.head_title)).getText().toString());
        // The WebView shadow records URLs instead of rendering them, so only the requested URL is
        // checked, not the page content.
        assertEquals("file:///android_asset/用户及隐私协议.html", shadowOf((WebView) tools.findViewById(R.id.tools_webview)).getLastLoadedUrl());

        // SERVER comes from ServerTestBase, and its base URL is passed under the extra key "url".
        intent = new Intent(RuntimeEnvironment.getApplication(), MyWebViewActivity.class).putExtra("url", SERVER.baseUrl());
        MyWebViewActivity my = Robolectric.buildActivity(MyWebViewActivity.class, intent).setup().get();
        assertEquals(SERVER.baseUrl(), shadowOf((WebView) my.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
