package com.belbenia.rrmmp.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.rrmmp.main.R;

/**
 * Adds users of the current room to its admins (isBlack false, as AdministratorActivity opens it)
 * or to its blacklist (isBlack true), as AddBlackActivitiy does, in its own layout.
 */
@Route(path = "/main/RoomUserActivity")
public class RoomUserActivity extends AddBlackActivitiy {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_user;
    }

    @Override
    boolean blackByDefault() {
        return false;
    }
}
