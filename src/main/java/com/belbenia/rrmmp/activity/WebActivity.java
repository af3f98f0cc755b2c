/*
 * Opens a web page whose address start() puts under the "url" extra, the same key that urlKey()
 * hands to the loading code.
 */
package com.belbenia.rrmmp.activity;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 网页: 打开 "url" 指向的页面, 标题栏显示页面标题
 */
@Route(path = "/main/WebActivity")
public class WebActivity extends WebPageActivity {

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    String urlKey() {
        return "url";
    }
}
