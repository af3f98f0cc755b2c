/*
 * A settings screen for the logged-in user. The nearby switch is first set from LOGIN_USER's
 * stored flag; each later toggle sends a request through NearbyPresenter, and only a successful
 * reply changes the switch image and rewrites the user row in the "USER_BEAN" database. The gift
 * and egg switches are local only: they are read from and saved to IMManager string keys with no
 * server call. Four rows open other screens by router path, and the close row deletes the stored
 * user, ends the IM session and returns to the login screen.
 */
package com.belbenia.rrmmp.activity;

import android.util.Log;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belbenia.common.bean.UserBean;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.db.DaoMaster;
import com.belbenia.common.core.db.UserBeanDao;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.ActivityCollor;
import com.belbenia.common.util.LoadingDialog;
import com.belbenia.common.util.UIUtils;
import com.belbenia.common.util.im.IMManager;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.presenter.FriendmessagePresenter;
import com.belbenia.rrmmp.presenter.MessagealertPresenter;
import com.belbenia.rrmmp.presenter.NearbyPresenter;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/main/SetActivity")
public class SetActivity extends WDActivity {
    /**
     * Nearby value sent to the server and stored locally: 1 means on, 2 means off. It is set in
     * initView, reset on every toggle, and then read by getData and by Nearby.success.
     */
    public int type;
    NearbyPresenter nearbyPresenter;
    MessagealertPresenter messagealertPresenter;
    FriendmessagePresenter friendmessagePresenter;
    /**
     * Sent by initData as "messagealert" and written into the stored row by both Messagaler and
     * Frendm; it stays 0 unless assigned elsewhere.
     */
    public int wrrringtype;
    public int zadanType;
    public int giftType;
    /**
     * Sent by FriendData as "friendmessage" and written into the stored row by both Messagaler and
     * Frendm; it stays 0 unless assigned elsewhere.
     */
    public int friendstype;
    @BindView(R.id.nearby_check)
    CheckBox nearby_Check;
    @BindView(R.id.gift_check)
    CheckBox gift_check;
    @BindView(R.id.zadan_check)
    CheckBox zadan_check;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected void initView() {
        initTitle("设置", "", 0);
        // Each presenter is given its own DataCall, so a reply lands in the matching inner class
        // below.
        nearbyPresenter = new NearbyPresenter(new Nearby());
        messagealertPresenter = new MessagealertPresenter(new Messagaler());
        friendmessagePresenter = new FriendmessagePresenter(new Frendm());
        // Only the exact string "1" counts as on. Any other stored value shows the down image and
        // maps type to 2.
        if (LOGIN_USER.getNearfunction().equals("1")) {
            nearby_Check.setBackgroundResource(R.mipmap.open);
            nearby_Check.setChecked(true);
            type = 1;
        } else {
            nearby_Check.setBackgroundResource(R.mipmap.down);
            nearby_Check.setChecked(false);
            type = 2;
        }
        Log.e("ww", "" + LOGIN_USER.getMessagealert());
        // The listener is attached after setChecked, so setting the initial state does not fire a
        // server request.
        nearby_Check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The image is not changed here. It follows type only once Nearby.success runs, so
                // the switch shows the new image only after the server accepts the change.
                if (nearby_Check.isChecked()) {
                    type = 1;
                    getData();
                } else {
                    type = 2;
                    getData();
                }
            }
        });

        // Gift and egg display default to on when nothing has been saved yet
        boolean gift;
        if (IMManager.getInstance().getString("showGift") == null || IMManager.getInstance().getString("showGift").equals("1")) {
            gift = true;
        } else {
            gift = false;
        }
        boolean egg;
        if (IMManager.getInstance().getString("showEgg") == null || IMManager.getInstance().getString("showEgg").equals("1")) {
            egg = true;
        } else {
            egg = false;
        }
        // Only the open image is set here, so an off switch keeps the background from the layout.
        gift_check.setChecked(gift);
        if (gift)
            gift_check.setBackgroundResource(R.mipmap.open);


        zadan_check.setChecked(egg);
        if (egg)
            zadan_check.setBackgroundResource(R.mipmap.open);

        // The listeners are attached after setChecked, so the initial state is not written back to
        // storage.
        gift_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The change is saved at once as "1" or "0", which are the same values initView
                // tests for on the next visit.
                if (gift_check.isChecked()) {
                    gift_check.setBackgroundResource(R.mipmap.open);
                    IMManager.getInstance().saveString("showGift","1");
                } else {
                    gift_check.setBackgroundResource(R.mipmap.down);
                    IMManager.getInstance().saveString("showGift","0");
                }
            }
        });
        zadan_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (zadan_check.isChecked()) {
                    zadan_check.setBackgroundResource(R.mipmap.open);
                    IMManager.getInstance().saveString("showEgg","1");
                } else {
                    zadan_check.setBackgroundResource(R.mipmap.down);
                    IMManager.getInstance().saveString("showEgg","0");
                }
            }
        });
    }

    /**
     * Builds a body of string values, for example user id 42 switched on gives
     * {"userid":"42","nearby":"1"}. The loading dialog is shown before the request and is
     * dismissed in both Nearby.success and Nearby.fail. If put throws, neither the dialog nor the
     * request happens.
     */
    private void getData() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", "" + LOGIN_USER.getId());
            jsonObject.put("nearby", "" + type);
            LoadingDialog.showLoadingDialog(this, "正在加载");
            nearbyPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Same shape as getData, but sends wrrringtype under "messagealert" and its reply goes to
     * Messagaler.
     */
    private void initData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", "" + LOGIN_USER.getId());
            jsonObject.put("messagealert", "" + wrrringtype);
            LoadingDialog.showLoadingDialog(this, "正在加载");
            messagealertPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Same shape as getData, but sends friendstype under "friendmessage" and its reply goes to
     * Frendm.
     */
    private void FriendData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", "" + LOGIN_USER.getId());
            jsonObject.put("friendmessage", "" + friendstype);
            LoadingDialog.showLoadingDialog(this, "正在加载");
            friendmessagePresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void giftDate() {

    }

    @Override
    protected void destoryData() {

    }

    /**
     * Each row below opens another screen by its router path through the inherited intentByRouter.
     */
    @OnClick(R.id.help_linyout)
    public void setHelp_linyout() {
        intentByRouter("/main/HelpActivity");
    }

    @OnClick(R.id.account_linyout)
    public void account_linyout() {
        intentByRouter("/main/AccountActivity");
    }

    @OnClick(R.id.phone_linyout)
    public void phone_linyout() {
        intentByRouter("/main/PhoneActivity");
    }

    @OnClick(R.id.teenager_linyout)
    public void teenager_linyout() {
        intentByRouter("/main/AdolescentActivity");
    }

    /**
     * Logs out in order: the stored user row is removed first, then all other activities are
     * finished, the IM session is ended, this screen closes and the login route is opened.
     */
    @OnClick(R.id.login_close)
    public void login_close() {

        // A new session is opened on the "USER_BEAN" database, the same name the callbacks write
        // to.
        UserBeanDao userBeanDao = DaoMaster.newDevSession(this, "USER_BEAN").getUserBeanDao();
        userBeanDao.delete(LOGIN_USER);
        ActivityCollor.finshAll();
        IMManager.getInstance().logout();
        finish();
        ARouter.getInstance().build("/login/LoginActivity").navigation();

    }

    /**
     * Handles the nearby reply. Both paths dismiss the dialog that getData showed. On failure the
     * image is left unchanged, while type keeps the value that was just requested.
     */
    class Nearby implements DataCall {
        @Override
        public void success(Object data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
            // type still holds the value that getData sent, so the image matches what the server
            // accepted.
            if (type == 1) {
                nearby_Check.setBackgroundResource(R.mipmap.open);
            } else {
                nearby_Check.setBackgroundResource(R.mipmap.down);
            }

                // Rebuilds the stored user from LOGIN_USER with the current nearby flag.
                // insertOrReplaceInTx then overwrites any row that has the same key. LOGIN_USER
                // itself is not changed here.
                UserBean userBean = new UserBean();
                UserBeanDao beanDao = DaoMaster.newDevSession(getBaseContext(), "USER_BEAN").getUserBeanDao();
                // The rebuilt row always has status 1.
                userBean.setStatus(1);
                userBean.setId(LOGIN_USER.getId());
                userBean.setImg(LOGIN_USER.getImg());
                userBean.setLoginname(LOGIN_USER.getLoginname());
                userBean.setSex(LOGIN_USER.getSex());
            userBean.setEdition(LOGIN_USER.getEdition());
                userBean.setAddress(LOGIN_USER.getAddress());
                userBean.setPic(LOGIN_USER.getPic());
                userBean.setCode(LOGIN_USER.getCode());
                userBean.setToken(LOGIN_USER.getToken());
                userBean.setTeenagers(LOGIN_USER.getTeenagers());
                userBean.setDayvisitor(LOGIN_USER.getDayvisitor());
                userBean.setQq(LOGIN_USER.getQq());
            userBean.setMedal(LOGIN_USER.getMedal());
            userBean.setGradeid(LOGIN_USER.getGradeid());
            userBean.setGoldcoin(LOGIN_USER.getGoldcoin());
            userBean.setWx(LOGIN_USER.getWx());
            userBean.setWeixinopenid(LOGIN_USER.getWeixinopenid());
            userBean.setQqopenid(LOGIN_USER.getQqopenid());
            // Stores "1" or "2", which matches the "1" test in initView when LOGIN_USER is next
            // loaded from this row.
            userBean.setNearfunction("" + type);
            // The other two flags are copied unchanged, so this write alters only the nearby
            // value.
            userBean.setFriendmessage(LOGIN_USER.getFriendmessage());
            userBean.setMessagealert(LOGIN_USER.getMessagealert());
            beanDao.insertOrReplaceInTx(userBean);
        }

        @Override
        public void fail(ApiException data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
        }
    }

    /**
     * Handles the messagealert reply. On success it writes the same full row as Nearby, but takes
     * friendmessage and messagealert from the activity fields rather than from LOGIN_USER. A
     * failure shows a toast.
     */
    class Messagaler implements DataCall {
        @Override
        public void success(Object data, Object... args) {
            LoadingDialog.dismissLoadingDialog();


                UserBean userBean = new UserBean();
                UserBeanDao beanDao = DaoMaster.newDevSession(getBaseContext(), "USER_BEAN").getUserBeanDao();
                userBean.setStatus(1);
                userBean.setId(LOGIN_USER.getId());
                userBean.setImg(LOGIN_USER.getImg());
                userBean.setLoginname(LOGIN_USER.getLoginname());
                userBean.setSex(LOGIN_USER.getSex());
                userBean.setAddress(LOGIN_USER.getAddress());
                userBean.setPic(LOGIN_USER.getPic());
                userBean.setCode(LOGIN_USER.getCode());
            userBean.setEdition(LOGIN_USER.getEdition());
                userBean.setToken(LOGIN_USER.getToken());
                userBean.setTeenagers(LOGIN_USER.getTeenagers());
                userBean.setDayvisitor(LOGIN_USER.getDayvisitor());
                userBean.setQq(LOGIN_USER.getQq());
            userBean.setMedal(LOGIN_USER.getMedal());
            userBean.setGradeid(LOGIN_USER.getGradeid());
            userBean.setGoldcoin(LOGIN_USER.getGoldcoin());
            userBean.setWx(LOGIN_USER.getWx());
            userBean.setWeixinopenid(LOGIN_USER.getWeixinopenid());
            userBean.setQqopenid(LOGIN_USER.getQqopenid());
            userBean.setNearfunction("" + type);
            userBean.setFriendmessage("" + friendstype);
            userBean.setMessagealert("" + wrrringtype);
            beanDao.insertOrReplaceInTx(userBean);
        }

        @Override
        public void fail(ApiException data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
            UIUtils.showToastSafe("请联系管理员");
        }
    }

    /**
     * Handles the friendmessage reply. On success it writes a row identical to Messagaler's, with
     * all three flags taken from the activity fields. A failure only dismisses the dialog.
     */
    class Frendm implements DataCall {
        @Override
        public void success(Object data, Object... args) {
            LoadingDialog.dismissLoadingDialog();


                UserBean userBean = new UserBean();
                UserBeanDao beanDao = DaoMaster.newDevSession(getBaseContext(), "USER_BEAN").getUserBeanDao();
                userBean.setStatus(1);
                userBean.setId(LOGIN_USER.getId());
                userBean.setImg(LOGIN_USER.getImg());
                userBean.setLoginname(LOGIN_USER.getLoginname());
                userBean.setSex(LOGIN_USER.getSex());
                userBean.setAddress(LOGIN_USER.getAddress());
                userBean.setPic(LOGIN_USER.getPic());
                userBean.setCode(LOGIN_USER.getCode());
            userBean.setEdition(LOGIN_USER.getEdition());
                userBean.setToken(LOGIN_USER.getToken());
                userBean.setTeenagers(LOGIN_USER.getTeenagers());
                userBean.setDayvisitor(LOGIN_USER.getDayvisitor());
                userBean.setQq(LOGIN_USER.getQq());
            userBean.setMedal(LOGIN_USER.getMedal());
            userBean.setGradeid(LOGIN_USER.getGradeid());
            userBean.setGoldcoin(LOGIN_USER.getGoldcoin());
            userBean.setWx(LOGIN_USER.getWx());
            userBean.setWeixinopenid(LOGIN_USER.getWeixinopenid());
            userBean.setQqopenid(LOGIN_USER.getQqopenid());
            userBean.setNearfunction("" + type);
            userBean.setFriendmessage("" + friendstype);
            userBean.setMessagealert("" + wrrringtype);
            beanDao.insertOrReplaceInTx(userBean);
        }

        @Override
        public void fail(ApiException data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
        }
    }
}
