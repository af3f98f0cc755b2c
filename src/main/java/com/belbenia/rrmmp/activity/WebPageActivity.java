package com.belbenia.rrmmp.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belbenia.common.core.WDActivity;
import com.belbenia.rrmmp.main.R;

/**
 * 网页: 打开 urlKey() 这个 extra 指向的页面, 标题栏显示页面标题 (WebActivity, XbannerActiivty)
 */
public abstract class WebPageActivity extends WDActivity {

    WebView webView;

    /**
     * The extra that holds the page's address.
     */
    abstract String urlKey();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        initTitle("", "", 0);
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                initTitle(title, "", 0);
            }
        });
        webView.loadUrl(getIntent().getStringExtra(urlKey()));
    }

    @Override
    protected void destoryData() {
        webView.destroy();
    }
}
