/*
 * Reads its page address from the "webUrl" extra, so callers must put the address under that key.
 */
package com.belbenia.rrmmp.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 广告页横幅的网页: 打开 "webUrl" 指向的页面, 标题栏显示页面标题
 */
@Route(path = "/main/XbannerActiivty")
public class XbannerActiivty extends WebPageActivity {

    @Override
    String urlKey() {
        return "webUrl";
    }
}
