/*
 * Loads the promotion page with the logged-in user's invitation code in the query, with JavaScript
 * on and links kept inside the WebView. The WebView is destroyed in destoryData.
 */
package com.belbenia.rrmmp.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.core.WDActivity;
import com.belbenia.rrmmp.main.R;

/**
 * The promotion web page for the logged-in user's invitation code (the page FriendsActivity
 * shares).
 */
@Route(path = "/main/XieyiActivity")
public class XieyiActivity extends WDActivity {

    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xieyi;
    }

    @Override
    protected void initView() {
        initTitle("推广", "", 0);
        webView = findViewById(R.id.xieyi_web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // The code is appended as read; by Java string concatenation, a null code becomes the text
        // null in the address.
        webView.loadUrl("https://invite.example:443/tg/index.html#/?code=" + LOGIN_USER.getInvitationcode());
    }

    @Override
    protected void destoryData() {
        webView.destroy();
    }
}
