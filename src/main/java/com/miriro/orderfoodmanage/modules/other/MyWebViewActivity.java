package com.miriro.orderfoodmanage.modules.other;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.miriro.orderfoodmanage.R;
import com.miriro.toolslibrary.activity.base.BaseActivity;

/**
 * 网页：加载 extra "url" 给出的地址
 */
public class MyWebViewActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_webview;
    }

    @Override
    protected void init() {
        initHeadActionBar();
        WebView webView = (WebView) findViewById(R.id.webView);
        // Keeps link navigation inside this view rather than handing it to another app.
        webView.setWebViewClient(new WebViewClient());
        // The extra key here is "url", not the "key_url" that WebViewActivity reads.
        webView.loadUrl(getIntentStringValue("url"));
    }
}
