/*
 * Chat room message fragment that supplies the logged-in user's avatar and nickname. It reads the
 * user from the local USER_BEAN table, taking the first row whose Status is 1. The row is read on
 * creation and again each time the fragment is shown after being hidden.
 */
package com.belbenia.rrmmp.fragment.room;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.belbenia.common.bean.UserBean;
import com.belbenia.common.core.db.DaoMaster;
import com.belbenia.common.core.db.UserBeanDao;
import com.netease.nim.uikit.business.chatroom.fragment.ChatRoomMessageFragment;

import java.util.List;

public class ChatFragment extends ChatRoomMessageFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        get();
    }
    UserBean LOGIN_USER;
    private void get() {//查询数据库
        UserBeanDao userInfoDao = DaoMaster.newDevSession(getActivity(), "USER_BEAN").getUserBeanDao();
        List<UserBean> userInfos = userInfoDao.queryBuilder().where(UserBeanDao.Properties.Status.eq(1)).list();
        if (userInfos != null && userInfos.size() > 0) {
            // If no row matches, LOGIN_USER keeps its previous value. Before the first match it is
            // null, and getHead and getNickname then return "".
            LOGIN_USER= userInfos.get(0);//获取缓存用户
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            get();
        }
    }


    @Override
    public void getHostroy() {

    }

    /**
     * 头像
     */
    @Override
    public String getHead() {
        if(LOGIN_USER!=null) {
            return LOGIN_USER.getPic();
        }else{
            return "";
        }
    }

    /**
     * 昵称
     */
    @Override
    public String getNickname() {
        if(LOGIN_USER!=null) {
            return LOGIN_USER.getLoginname();
        }else{
            return "";
        }
    }
}
