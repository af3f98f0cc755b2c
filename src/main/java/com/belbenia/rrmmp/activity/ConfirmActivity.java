/*
 * Shows an order-confirmation screen for one skill and posts the order. Skill id, title, price and
 * provider user id come in as intent extras; initView requests the provider's profile to fill the
 * header and shows title and price. A shared count, changed by the minus and plus buttons or typed
 * into the quantity field, drives the total shown as price times count. A time picker fills the
 * appointment time, and submitOrder sends the ids, time, quantity and remarks, closing the screen
 * on success or showing a toast on failure.
 */
package com.belbenia.rrmmp.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.big.pickerview.builder.TimePicker;
import com.big.pickerview.listener.OnTimeSelectListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbenia.common.bean.FindUserModel;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.UIUtils;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.presenter.FindUserPrenseter;
import com.belbenia.rrmmp.presenter.GenOrderPresenter;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/main/ConfirmActivity")
public class ConfirmActivity extends WDActivity {

    /**
     * Filled from the intent extra of the same name; the empty-string default stands until that
     * happens.
     */
    @Autowired
    String skillId = "";

    @Autowired
    String title = "";

    @Autowired
    String money = "";

    @Autowired
    String userId = "";


    @BindView(R.id.head)
    ImageView mHead;
    @BindView(R.id.nickname)
    TextView mNickname;
    @BindView(R.id.icon1)
    ImageView mIcon1;
    @BindView(R.id.gradImg)
    ImageView mGradImg;
    @BindView(R.id.me_grade)
    TextView me_grade;
    @BindView(R.id.skillName)
    TextView mSkillName;
    @BindView(R.id.money)
    TextView mSkillMoney;
    @BindView(R.id.skillTime)
    TextView mSkillTime;
    @BindView(R.id.skillCount)
    EditText mSkillCount;
    @BindView(R.id.total)
    TextView mTotal;
    @BindView(R.id.desc)
    EditText mDesc;

    @OnClick(R.id.enter)
    public void enter() {
        // Sends the order built from the current field contents.
        submitOrder();
    }

    @OnClick(R.id.sub)
    public void sub() {
        // Floors the count at 1: at count 1, max(1, 0) keeps it 1.
        count = Math.max(1, count - 1);
        refreshCount();
    }

    @OnClick(R.id.add)
    public void add() {
        // No upper bound is applied here.
        count++;
        refreshCount();
    }

    /**
     * Earliest selectable time, set each time the picker opens.
     */
    private Calendar startDate;
    private String resultDate;

    //时间选择器
    @OnClick(R.id.timeSel)
    public void timeSel() {
        startDate = Calendar.getInstance();
        Date currentDate = new Date(System.currentTimeMillis());
        // 5 * 60 * 1000 = 300000 ms, so the earliest pick is five minutes after the tap.
        Date afterDate = new Date(currentDate.getTime() + 5 * 60 * 1000); // + 5分钟
        startDate.setTime(afterDate);

        // The type flags show year, month, day, hour and minute and hide seconds; setRangDate
        // makes startDate the lower limit and passes null as the end.
        TimePicker dialogAll = new TimePicker(ConfirmActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat s_format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                mSkillTime.setText(s_format.format(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setDate(startDate)
                .setOutSideCancelable(true)
                .setDividerColor(Color.parseColor("#4d4d4d"))
                .setTextColorCenter(Color.parseColor("#323538"))
                .setLineSpacingMultiplier(2.8f)
                .setTextColorOut(Color.parseColor("#acacac"))
                .setSubmitColor(Color.parseColor("#323538"))
                .isDialog(false)
                .setRangDate(startDate, null)
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .build();
        dialogAll.show();
    }

    /**
     * Shared by the minus and plus buttons, the quantity watcher and the total.
     */
    int count = 1;

    private void refreshCount() {
        // setText also fires the quantity watcher once it is attached, which re-parses the same
        // value and recomputes the total.
        mSkillCount.setText("" + count);
        refreshTotal();
    }

    // money may be a decimal string; with a count of 3 and money "20", the total shows "60".
    private void refreshTotal() {
        // Only null is skipped here.
        if (money != null) {
            mTotal.setText(new BigDecimal(money).multiply(BigDecimal.valueOf(count)).toPlainString());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm;
    }

    @Override
    protected void destoryData() {

    }

    @SuppressLint("WrongConstant")
    @Override
    protected void initView() {
        initTitle("确认订单","",0);

        // Profile request body: the logged-in user's id plus the provider's userId extra.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("myser_id", "" + LOGIN_USER.getId());
            jsonObject.put("user_id", userId);
            FindUserPrenseter findUserPrenseter = new FindUserPrenseter(new DataCall<FindUserModel>() {
                @Override
                public void success(FindUserModel data, Object... args) {
                    Object value;
                    // An empty picture path falls back to the bundled default head image.
                    if (data.getPic().length() == 0) {
                        value = R.mipmap.heard;
                    } else {
                        value = data.getPic();
                    }
                    Glide.with(ConfirmActivity.this).load(value).apply(new RequestOptions().centerCrop()).into(mHead);
                    mNickname.setText(data.getLoginname());
                    Glide.with(ConfirmActivity.this).load(data.getGoldcoin())
                            .apply(new RequestOptions().centerCrop()).into(mGradImg);

                    // The medal icon is hidden when no medal path is given.
                    if (data.getMedal().length() == 0) {
                        mIcon1.setVisibility(View.GONE);
                    } else {
                        mIcon1.setVisibility(View.VISIBLE);

                        Glide.with(ConfirmActivity.this).load(data.getMedal())
                                .apply(new RequestOptions().centerCrop()).into(mIcon1);
                    }
                    me_grade.setText(data.getGradeid());
                }

                @Override
                public void fail(ApiException data, Object... args) {

                }
            });
            findUserPrenseter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Title and price come straight from the intent extras.
        mSkillName.setText(this.title);
        mSkillMoney.setText(this.money);
        mSkillCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int c, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int c) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Text that does not parse, such as an empty field after deleting, leaves
                    // count and total unchanged.
                    count = Integer.parseInt(s.toString().trim());
                } catch (NumberFormatException e) {
                    return;
                }
                refreshTotal();
            }
        });
        // Runs after the watcher is attached, so the field shows 1 and, with money "20", the total
        // shows "20".
        refreshCount();
    }

    private void submitOrder() {
        try {
            JSONObject jsonObject = new JSONObject();
            // Each id is sent under two key spellings.
            jsonObject.put("userId", "" + LOGIN_USER.getId());
            jsonObject.put("userid", "" + LOGIN_USER.getId());
            jsonObject.put("skillId", "" + skillId);
            jsonObject.put("skillid", "" + skillId);
            jsonObject.put("receiverid", "" + userId);
            jsonObject.put("receiverId", "" + userId);
            // Whatever the time label currently shows is sent, so it is the picker's text once a
            // time has been chosen.
            jsonObject.put("maketime", "" + mSkillTime.getText().toString().trim());
            // Quantity is taken as typed in the field, not from count.
            jsonObject.put("timeHourt", "" + mSkillCount.getText().toString().trim());
            jsonObject.put("remarks", "" + mDesc.getText().toString().trim());

            GenOrderPresenter genOrderPresenter = new GenOrderPresenter(new DataCall() {
                @Override
                public void success(Object data, Object... args) {
                    // A successful order closes this screen.
                    finish();
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    // On failure the screen stays open and the server's display message is shown.
                    UIUtils.showToastSafe(data.getDisplayMessage());
                }
            });
            genOrderPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
