/*
 * Screen for turning a youth mode on or off with a password code, chosen by the signed-in user's
 * teenagers flag. onResume shows the close panel when the flag is "1" and the start panel
 * otherwise. A complete code in the start panel is passed on to the confirm screen. A complete
 * code in the close panel is sent with the user id to CloseTeenagersPresenter, whose Start
 * callback saves a copy of LOGIN_USER with the flag set to "0" and then closes the screen.
 */
package com.belbenia.rrmmp.activity;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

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
import com.belbenia.common.util.LoadingDialog;
import com.belbenia.common.util.MNPasswordEditText;
import com.belbenia.common.util.UIUtils;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.CloseTeenagersPresenter;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/main/StartmodeActivity")
public class StartmodeActivity extends WDActivity {

    @BindView(R2.id.mPswEditText)
    MNPasswordEditText mPswEditText;
    @BindView(R2.id.start_linyout)
    LinearLayout start_linyout;
    @BindView(R2.id.close_linyyout)
    LinearLayout close_linyyout;
    @BindView(R2.id.forget_edit)
    MNPasswordEditText forget_edit;
    CloseTeenagersPresenter closeTeenagersPresenter;
    private String teenagers;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_startmode;
    }

    @Override
    protected void initView() {
        initTitle("青少年模式", "",0);
        // The presenter is built once with the Start callback and reused for every close attempt.
        closeTeenagersPresenter=new CloseTeenagersPresenter(new Start());
        mPswEditText.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String textstring, boolean isComplete) {
                // The listener fires on every change, and only a full code moves on. This screen
                // then finishes, so going back skips past it.
                if (isComplete) {
                    ARouter.getInstance().build("/main/SureStartmodeActivity")
                            .withString("sure",textstring)
                            .navigation();
                    finish();
                }
            }
        });
        forget_edit.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String text, boolean isComplete) {
                if (isComplete) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        Log.e("aa",LOGIN_USER.getId()+"");
                        jsonObject.put("userid",LOGIN_USER.getId()+"");
                        jsonObject.put("password",text+"");
                        // The loading dialog is shown right before the request goes out.
                        LoadingDialog.showLoadingDialog(StartmodeActivity.this, "正在加载中");
                        closeTeenagersPresenter.reqeust(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }




    /**
     * Handles the reply to the close request. Success saves the user with the flag cleared and
     * leaves the screen. Failure shows the server's message and keeps the screen open for another
     * try.
     */
    class Start implements DataCall{

        @Override
        public void success(Object data, Object... args) {
            // A new UserBean is filled from LOGIN_USER field by field, with status 1 and teenagers
            // "0". Any field not copied here is saved with whatever a new UserBean holds, so a new
            // user field needs a line here too.
            UserBean userBean = new UserBean();
            UserBeanDao userInfoDao = DaoMaster.newDevSession(getBaseContext(), "USER_BEAN").getUserBeanDao();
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
            userBean.setMedal(LOGIN_USER.getMedal());
            userBean.setGradeid(LOGIN_USER.getGradeid());
            userBean.setGoldcoin(LOGIN_USER.getGoldcoin());
            userBean.setTeenagers("0");
            userBean.setDayvisitor(LOGIN_USER.getDayvisitor());
            userBean.setQq(LOGIN_USER.getQq());
            userBean.setWx(LOGIN_USER.getWx());
            userBean.setWeixinopenid(LOGIN_USER.getWeixinopenid());
            userBean.setQqopenid(LOGIN_USER.getQqopenid());
            userBean.setNearfunction(LOGIN_USER.getNearfunction());
            userBean.setFriendmessage(LOGIN_USER.getFriendmessage());
            userBean.setMessagealert(LOGIN_USER.getMessagealert());
            // insertOrReplaceInTx writes the row in one transaction and replaces a stored row that
            // has the same key.
            userInfoDao.insertOrReplaceInTx(userBean);
            finish();
        }

        @Override
        public void fail(ApiException data, Object... args) {
            UIUtils.showToastSafe(data.getDisplayMessage());
        }
    }

    @Override
    protected void destoryData() {

    }
    @Override
    protected void onResume() {
        super.onResume();
        teenagers = LOGIN_USER.getTeenagers();
        // A null flag changes neither panel, so both keep the visibility set in the layout.
        if(teenagers!=null){
           if(teenagers.equals("1")){
               close_linyyout.setVisibility(View.VISIBLE);
               start_linyout.setVisibility(View.GONE);
           }else {
               start_linyout.setVisibility(View.VISIBLE);
               close_linyyout.setVisibility(View.GONE);
           }
        }
    }

    @OnClick(R2.id.update_text)
    public void update_text() {
        intentByRouter("/main/UpdateActiivty");
        // The screen finishes right after routing, so going back from the update screen skips it.
        finish();
    }


}
