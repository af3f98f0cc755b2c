/*
 * Shows an order's details, fed from its own static model and type, which callers set before
 * opening it. The header fields come straight from model. The profile request then always asks for
 * model's user id. lianxi, by contrast, picks the receiver id when type is 1 and the user id
 * otherwise, so with type 1 the contact button and the shown profile refer to different ids.
 * initView reads model without a null check.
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

@Route(path = "/main/OrderDetailActivity2")
public class OrderDetailActivity2 extends WDActivity {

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
     * Static, so all instances share it, and it must be assigned before each launch.
     */
    public static OrderModel.ListBean model;
    /**
     * Compared with 1 only in lianxi.
     */
    public static int type;

    @Override
    protected void onDestroy() {
        // Clears the static once the screen closes, so the next launch must supply a fresh model. A
        // rotation keeps it for the recreated screen.
        if (isFinishing()) {
            model = null;
        }
        super.onDestroy();
    }

    @OnClick(R2.id.lianxi)
    public void lianxi() {
        DynamBean bean = new DynamBean();
        // Example: with type 2 and a user id of 7, the else branch runs and "7" becomes both the
        // bean's id and the "get_id" extra.
        if (type == 1) {
            bean.setUserid(""+model.getReceiverid());
        } else {
            bean.setUserid(""+model.getUserid());
        }
        // Sticky posting holds the bean in EventBus, so a subscriber that registers once the next
        // screen opens still receives it.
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
        // Appending "" yields a string; a bare int passed to setText would be read as a resource
        // id.
        mSkillCount.setText(model.getTimehourt() + "");
        mSkillTime.setText(model.getMaketime());
        mSkillMoney.setText(model.getMoney() + "");
        mDesc.setText(model.getRemarks());

        //获取用户信息
        JSONObject parm = new JSONObject();
        try {
            // Unlike lianxi, this ignores type and always requests the order's user.
            parm.put("userid",""+model.getUserid());
            new GetUserPresenter(new DataCall<PersonalBean>() {
                @Override
                public void success(PersonalBean data, Object... args) {
                    // A null profile returns early, leaving the grade, sex icon and medal
                    // untouched.
                    if (data == null)
                        return;

                    mGradImg.setImageURI(data.getGoldcoin());
                    me_grade.setText(data.getGradeid());
                    // Sex codes: "1" shows the male icon, "2" the female icon, and any other value
                    // or null shows the third icon.
                    if(data.getSex() != null && data.getSex().equals("1")){
                        sex_image.setBackgroundResource(R.mipmap.man);
                    }else if("2".equals(data.getSex())){
                        sex_image.setBackgroundResource(R.mipmap.woman);
                    }else{
                        sex_image.setBackgroundResource(R.mipmap.asexuality);
                    }
                    if(!TextUtils.isEmpty(data.getMedal())){
                        // Loading through the application context runs the Glide request
                        // independently of this activity's lifecycle. An empty or null medal hides
                        // the view instead.
                        Glide.with(getApplicationContext())
                                .load(data.getMedal())
                                .apply(new RequestOptions().centerCrop())
                                .into(medal);
                        medal.setVisibility(View.VISIBLE);
                    }else{
                        medal.setVisibility(View.GONE);
                    }

                }

                // Request errors are not shown; the screen keeps the order fields already filled.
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
