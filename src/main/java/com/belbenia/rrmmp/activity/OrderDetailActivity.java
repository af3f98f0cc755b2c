/*
 * Shows one order's details from the static model, which a caller sets before opening the screen,
 * then fetches the counterpart user's profile to fill the grade, sex icon and medal. type decides
 * whose id is used: 1 picks the receiver, and any other value picks the ordering user. lianxi uses
 * the same rule to open that user's personal page. initView reads model without a check, so
 * opening the screen while model is still null fails at once.
 */
package com.belbenia.rrmmp.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbenia.common.bean.DynamBean;
import com.belbenia.common.bean.OrderModel;
import com.belbenia.common.bean.PersonalBean;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.GetUserPresenter;
import com.belbenia.rrmmp.third.Helper;
import com.facebook.drawee.view.SimpleDraweeView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/main/OrderDetailActivity")
public class OrderDetailActivity extends WDActivity {

    @BindView(R2.id.head)
    ImageView mHead;
    @BindView(R2.id.nickname)
    TextView mNickname;
    @BindView(R2.id.sex_image)
    ImageView sex_image;
    @BindView(R2.id.hierarchy)
    TextView me_grade;

    @BindView(R2.id.desc)
    TextView mDesc;
    @BindView(R2.id.skillName)
    TextView mSkillName;
    @BindView(R2.id.skillTime)
    TextView mSkillTime;
    @BindView(R2.id.skillCount)
    TextView mSkillCount;
    @BindView(R2.id.money)
    TextView mSkillMoney;
    @BindView(R2.id.orderStatus)
    TextView mOrderStatus;
    @BindView(R2.id.orderReason)
    TextView mOrderReason;

    @BindView(R2.id.grade_image)
    SimpleDraweeView mGradImg;
    @BindView(R2.id.medal)
    ImageView medal;

    /**
     * Set by whoever starts this screen, before navigation. It is static, so every instance shares
     * it.
     */
    public static OrderModel.ListBean model;
    /**
     * 1 means the counterpart is the order's receiver; any other value means the order's user.
     */
    public static int type;

    @Override
    protected void onDestroy() {
        // Drops the static reference when the screen closes, so the next launch must set model
        // again. A rotation keeps it for the recreated screen.
        if (isFinishing()) {
            model = null;
        }
        super.onDestroy();
    }

    @OnClick(R2.id.lianxi)
    public void lianxi() {
        // Example: with type 1 and a receiver id of 42, the bean and the "get_id" extra both carry
        // "42".
        DynamBean bean = new DynamBean();
        if (type == 1) {
            bean.setUserid(""+model.getReceiverid());
        } else {
            bean.setUserid(""+model.getUserid());
        }
        // Posting sticky keeps the bean in EventBus, so a subscriber that registers after
        // navigation still receives it.
        EventBus.getDefault().postSticky(bean);
        ARouter.getInstance().build("/main/PersonalActivity")
                .withString("get_id",bean.getUserid()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void initView() {
        initTitle("订单详情", "", 0);
        Helper.loadHead(this, model.getPic(), mHead);
        mNickname.setText(model.getLoginname());
        mSkillName.setText(model.getTitle());
        // If the getter returns a number, appending "" makes it text, so setText doesn't treat it
        // as a string resource id.
        mSkillCount.setText(model.getTimehourt() + "");
        mSkillTime.setText(model.getMaketime());
        mSkillMoney.setText(model.getMoney() + "");
        mDesc.setText(model.getRemarks());

        //获取用户信息
        JSONObject parm = new JSONObject();
        try {
            // Follows the same rule as lianxi, so the profile shown belongs to the person the
            // contact button opens.
            parm.put("userid",""+(type == 1 ? model.getReceiverid() : model.getUserid()));
            new GetUserPresenter(new DataCall<PersonalBean>() {
                @Override
                public void success(PersonalBean data, Object... args) {
                    // A null profile leaves the grade, sex icon and medal as the layout defines
                    // them.
                    if (data == null)
                        return;

                    mGradImg.setImageURI(data.getGoldcoin());
                    me_grade.setText(data.getGradeid());
                    // "1" shows the male icon and "2" the female one. Null or any other value
                    // falls to the third icon, and "2".equals(...) cannot throw on null.
                    if(data.getSex() != null && data.getSex().equals("1")){
                        sex_image.setBackgroundResource(R.mipmap.man);
                    }else if("2".equals(data.getSex())){
                        sex_image.setBackgroundResource(R.mipmap.woman);
                    }else{
                        sex_image.setBackgroundResource(R.mipmap.asexuality);
                    }
                    if(!TextUtils.isEmpty(data.getMedal())){
                        // Loading through the application context keeps the image request from
                        // being tied to this activity's lifecycle.
                        Glide.with(getApplicationContext())
                                .load(data.getMedal())
                                .apply(new RequestOptions().centerCrop())
                                .into(medal);
                        medal.setVisibility(View.VISIBLE);
                    }else{
                        medal.setVisibility(View.GONE);
                    }

                }

                // Failures are ignored, so only the fields filled from model remain.
                @Override
                public void fail(ApiException data, Object... args) {

                }
            }).reqeust(parm);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void destoryData() {

    }
}
