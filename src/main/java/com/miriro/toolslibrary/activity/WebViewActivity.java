package com.miriro.toolslibrary.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.miriro.toolslibrary.R;
import com.miriro.toolslibrary.activity.base.BaseActivity;

/**
 * Shows a page under the header bar: extra "key_title" is the title, "key_url" the address
 * (file:///android_asset/..., a file or http). Links open inside the same WebView.
 */
public class WebViewActivity extends BaseActivity {
    /**
     * Callers must put the extras under exactly these keys.
     */
    private static final String KEY_TITLE = "key_title";
    private static final String KEY_URL = "key_url";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tools_webview;
    }

    @Override
    protected void init() {
        initHeadActionBar();
        // Title and address are read from the intent as given, with no check on either.
        setHeadActionTitle(getIntentStringValue(KEY_TITLE));
        WebView webView = (WebView) findViewById(R.id.tools_webview);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntentStringValue(KEY_URL));
    }
}
