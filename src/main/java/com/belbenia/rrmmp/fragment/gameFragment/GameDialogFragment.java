/*
 * A popup fragment built on IMBasePopFragment whose content view is R.layout.activity_imegg,
 * supplied through initLayout. showPopupWindow separately inflates the same layout with no parent
 * and wraps it in a focusable PopupWindow that is 250 wide and full height, then sets its
 * animation style.
 */
package com.belbenia.rrmmp.fragment.gameFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belbenia.common.bean.RoomGiftBean;
import com.belbenia.common.bean.UserBean;
import com.belbenia.rrmmp.fragment.room.IMBasePopFragment;
import com.belbenia.rrmmp.main.R;

import java.util.ArrayList;
import java.util.List;

public class GameDialogFragment extends IMBasePopFragment {
    private View frView;
    private Window window;
    @Override
    public View initLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so container only supplies layout parameters and the caller
        // attaches the view.
        return inflater.inflate(R.layout.activity_imegg, container, false);
    }

    @Override
    public void initView() {
    }

    private void initView(View frView) {

    }

    @Override
    public void show(FragmentManager childFragmentManager) {
    }
    public void setGiftList(List<RoomGiftBean.ListBean> giftList, ArrayList<RoomGiftBean.ListBean> listBeans,
                            UserBean login_user, String roomcode) {

    }
    public void showPopupWindow() {
        //设置contentView
        View popipWindow_view = getLayoutInflater().inflate(R.layout.activity_imegg, null, false);
        // The 250 width is in pixels, the height matches the parent, and true makes the window
        // focusable.
        PopupWindow mPopWindow = new PopupWindow(popipWindow_view,250,ViewGroup.LayoutParams.MATCH_PARENT, true);

        // The style supplies the popup's enter and exit animations.
        mPopWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

    }
}
