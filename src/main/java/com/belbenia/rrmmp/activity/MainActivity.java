package com.belbenia.rrmmp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.bean.MessageNotic;
import com.belbenia.common.bean.MessageNum;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.im.IMManager;
import com.belbenia.common.util.im.SocketHelper;
import com.belbenia.rrmmp.fragment.DiscoverFragment;
import com.belbenia.rrmmp.fragment.HomeERFragment;
import com.belbenia.rrmmp.fragment.HomeMsgFragment;
import com.belbenia.rrmmp.fragment.MeFragment;
import com.belbenia.rrmmp.fragment.RoomFragment;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.presenter.MessagePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页
 * 底部五个标签: 首页、房间、发现、消息、我的; 消息标签上显示未读消息数
 */
@Route(path = "/main/MainActivity")
public class MainActivity extends WDActivity {

    RadioGroup bottomMenu;
    RadioButton home_btn;
    RadioButton circle_btn;
    RadioButton cart_btn;
    RadioButton list_btn;
    RadioButton me_btn;
    Button my;
    TextView messageCount;
    // "我的"标签上的角标位置, MeFragment 把订单未读角标绑在它上面
    public View me;

    private HomeERFragment homeFragment;
    private RoomFragment roomFragment;
    private DiscoverFragment discoverFragment;
    private HomeMsgFragment homeMsgFragment;
    private MeFragment meFragment;
    private Fragment current;

    MessagePresenter messagePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // made before the register, which hands over a waiting sticky notice at once
        messagePresenter = new MessagePresenter(new Message());
        EventBus.getDefault().register(this);
        // the room socket connects with the logged-in user's token (on its first message)
        SocketHelper.getInstance().init(getApplicationContext(), LOGIN_USER.getToken());
        // the effects package is downloaded when the user's edition is not the one saved after the
        // last download (none is saved on a fresh install)
        if (LOGIN_USER.getEdition() != IMManager.getInstance().getDownEdition()) {
            intentByRouter("/main/ProgressActivity");
        }

        // tabs restored after a recreate go, as the new ones below take their place
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            getSupportFragmentManager().beginTransaction().remove(f).commitNow();
        }
        homeFragment = new HomeERFragment();
        roomFragment = new RoomFragment();
        discoverFragment = new DiscoverFragment();
        homeMsgFragment = new HomeMsgFragment();
        meFragment = new MeFragment();

        bottomMenu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.home_btn) {
                    showFragment(homeFragment);
                } else if (checkedId == R.id.circle_btn) {
                    showFragment(roomFragment);
                } else if (checkedId == R.id.cart_btn) {
                    showFragment(discoverFragment);
                } else if (checkedId == R.id.list_btn) {
                    showFragment(homeMsgFragment);
                } else if (checkedId == R.id.me_btn) {
                    showFragment(meFragment);
                }
            }
        });
        home_btn.setChecked(true);
        showFragment(homeFragment);
    }

    /**
     * 每个标签的页面第一次选中时加入, 之后只切换显示
     */
    private void showFragment(Fragment fragment) {
        if (fragment == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.content, fragment);
        }
        transaction.commitAllowingStateLoss();
        current = fragment;
    }

    /**
     * 未读消息数(首页请求后发出)
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void messageNum(MessageNum messageNum) {
        if (messageNum.getTotalMessageNum() > 0) {
            messageCount.setText(messageNum.getTotalMessageNum() + "");
            messageCount.setVisibility(View.VISIBLE);
        } else {
            messageCount.setVisibility(View.GONE);
        }
    }

    /**
     * 系统消息或动态消息看过后重新获取未读消息数
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void messageNotic(MessageNotic messageNotic) {
        EventBus.getDefault().removeStickyEvent(messageNotic);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", "" + LOGIN_USER.getId());
            messagePresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    class Message implements DataCall<MessageNum> {

        @Override
        public void success(MessageNum data, Object... args) {
            EventBus.getDefault().postSticky(data);
        }

        @Override
        public void fail(ApiException data, Object... args) {

        }
    }

    @Override
    protected void destoryData() {
        EventBus.getDefault().unregister(this);
        messagePresenter.cancelRequest();
    }
}
