/*
 * Routed screen at /main/MeRoomActivity that only inflates activity_me_room, with empty setup and
 * teardown hooks, so it fetches nothing.
 */
package com.belbenia.rrmmp.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.core.WDActivity;
import com.belbenia.rrmmp.main.R;

@Route(path = "/main/MeRoomActivity")
public class MeRoomActivity extends WDActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_room;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void destoryData() {

    }

}
