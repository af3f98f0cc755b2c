/*
 * Runs the withdrawal screen: it loads the user's balance, the required amount multiple and the
 * preset amounts, then lets the user pick a preset or type an amount, enter an account and submit
 * a request. initView builds both presenters before calling getData, which sends userid and type
 * "2" through cashRatioPresenter. Cash.success then fills the balance, cash, tixian and the
 * adapter. withdraw() checks the agreement box, the amount, the account and the multiple, then
 * sends the request through adCashPresenter. AdCash.success calls getData again, so the screen
 * reloads after each accepted request.
 */
package com.belbenia.rrmmp.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belbenia.common.bean.WithBean;
import com.belbenia.common.bean.WithList;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.LoadingDialog;
import com.belbenia.common.util.StateLayout;
import com.belbenia.common.util.UIUtils;
import com.belbenia.rrmmp.adapter.WithAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.AdCashPresenter;
import com.belbenia.rrmmp.presenter.CashRatioPresenter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with ARouter under this path, so other screens open it by path string, the same way
 * xieyi() opens the agreement screen.
 */
@Route(path = "/main/WithdrawActivity")
public class WithdrawActivity extends WDActivity implements View.OnClickListener {
    @BindView(R2.id.withdraw)
    RecyclerView withdraw;
    @BindView(R2.id.me_value)
    TextView me_value;
    @BindView(R2.id.checkbox)
    CheckBox checkbox;
    @BindView(R2.id.custom_linyout)
    LinearLayout custom_linyout;
    @BindView(R2.id.user_defined)
    TextView user_defined;
    @BindView(R2.id.custom)
    RelativeLayout custom;
    @BindView(R2.id.charrvalue_edit)
    EditText charrvalue_edit;
    @BindView(R2.id.char_price)
    TextView char_price;
    @BindView(R2.id.alipay_edit)
    EditText alipay_edit;
    @BindView(R2.id.alipay_text)
    TextView alipay_text;
    @BindView(R2.id.wechat_text)
    TextView wechat_text;
    @BindView(R2.id.linyout)
    LinearLayout linyout;
    @BindView(R2.id.state_layout)
    StateLayout stateLayout;
    @BindView(R2.id.cb_check)
    CheckBox cb_check;
    /**
     * The balance from getCharm(), parsed as a double and truncated to int, so "88.6" is stored as
     * 88.
     */
    private int moneny;
    /**
     * Set on each preset tap as that preset's money divided by cash, using integer division.
     */
    private int price_sum;
    /**
     * Divisor taken from the last successful Cash response; stays 0 until one arrives.
     */
    private int cash;
    /**
     * Required amount multiple, kept as the server's string and parsed again on every submit.
     */
    private String tixian;

    CashRatioPresenter cashRatioPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }


    @Override
    protected void initView() {
        initTitle("提现", "", 0);

        // Both presenters must exist before getData(), because getData() calls
        // cashRatioPresenter.reqeust right away.
        cashRatioPresenter = new CashRatioPresenter(new Cash());
        adCashPresenter = new AdCashPresenter(new AdCash());
        getData();

        withdrawAdapter = new WithAdapter(this);
        withdraw.setAdapter(withdrawAdapter);
        // Presets are laid out three per row.
        withdraw.setLayoutManager(new GridLayoutManager(this,3));
        withdrawAdapter.setOnItemListener(new WithAdapter.OnItemListener() {
            @Override
            public void onClick(View v, int pos, List<WithBean> getlist) {
                if(pos!=-1){
                    custom.setBackgroundResource(R.drawable.brownness_select);
                    custom_linyout.setVisibility(View.GONE);
                }
                // The preset's money is written into the same field that custom amounts are typed
                // into, so withdraw() only ever reads that one field.
                withdrawAdapter.setDefSelect(pos);
                int money = getlist.get(pos).getMoney();
                // Worked example: money 250 and cash 100 give 2; the remainder is dropped.
                price_sum = money/cash;
                charrvalue_edit.setText(money + "");
                withdrawAdapter.notifyDataSetChanged();
            }
        });
        withdrawAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the request body from the logged-in user's id and type "2". A JSONException can only
     * come from put, so in that case nothing is shown or sent.
     */
    private void getData() {
        JSONObject object = new JSONObject();
        try {
            object.put("userid", LOGIN_USER.getId() + "");
            object.put("type", "2");
            // The loading view is shown before the request, and Cash.success or Cash.fail replaces
            // it with the content or error view.
            stateLayout.showLoddingView();
            cashRatioPresenter.reqeust(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
   }

    @Override
    protected void destoryData() {

    }

    WithAdapter withdrawAdapter;

    /**
     * Called after the box's checked state has already toggled. Checking it passes -11, which is
     * not a list position, in place of a preset index and shows the custom-amount input.
     * Unchecking hides that input again.
     */
    @OnClick(R2.id.checkbox)
    public void checkbox() {
        if (checkbox.isChecked()) {
            withdrawAdapter.setDefSelect(-11);
            user_defined.setVisibility(View.VISIBLE);
            custom_linyout.setVisibility(View.VISIBLE);
            custom.setBackgroundResource(R.mipmap.pitchon);
        } else {
            custom.setBackgroundResource(R.drawable.brownness_select);
            custom_linyout.setVisibility(View.GONE);
            user_defined.setVisibility(View.GONE);
        }
    }

    AdCashPresenter adCashPresenter;

    @OnClick(R2.id.withdraw_text)
    public void withdraw() {
        // The agreement box is checked first, so none of the other checks run until it is ticked.
        if (!cb_check.isChecked()) {
            UIUtils.showToastSafe("请勾选用户提现协议");
            return;
        }
        String charvalue = charrvalue_edit.getText().toString();
        String andpay = alipay_edit.getText().toString();
        // When the amount is empty, the method returns with no toast and no request.
        if (!TextUtils.isEmpty(charvalue)) {
            if (!TextUtils.isEmpty(andpay)) {
                // Worked example: with tixian "100", an amount of "300" leaves 0 and is submitted,
                // while "250" leaves 50 and shows the error toast. Integer.parseInt throws
                // NumberFormatException on text that is not an integer.
                if (Integer.parseInt(charvalue) % Integer.parseInt(tixian) == 0) {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("number", andpay + "");
                        object.put("userid", LOGIN_USER.getId() + "");
                        object.put("money", charvalue + "");
                        object.put("type", "2");
                            // The dialog stays up until AdCash.success or AdCash.fail dismisses
                            // it.
                            LoadingDialog.showLoadingDialog(this, "正在提交申请中");
                        adCashPresenter.reqeust(object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    UIUtils.showToastSafe("必须是" + 100 + "的倍数");
                }
            } else {
                UIUtils.showToastSafe("输入你提现的支付宝账号");
            }
        }
    }


    /**
     * Opens the agreement screen by route path and passes the title it should show as a string
     * extra.
     */
    @OnClick(R2.id.xieyi)
    public void xieyi() {
        ARouter.getInstance()
                .build("/main/AgreementActivity")
                .withString("title","用户提现协议")
                .navigation();
    }
    /**
     * Switches which of the two payment views is drawn as selected; the request itself always
     * sends type "2".
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.alipay_text) {
            alipay_text.setBackgroundResource(R.mipmap.alipay_true);
            wechat_text.setBackgroundResource(R.mipmap.wechat);
        } else if (v.getId() == R.id.wechat_text) {
            alipay_text.setBackgroundResource(R.mipmap.alipay_false);
            wechat_text.setBackgroundResource(R.mipmap.wechat_true);
        }
    }


    /**
     * Callback for the ratio/balance request sent by getData().
     */
    class Cash implements DataCall<WithList> {

        @Override
        public void success(WithList data, Object... args) {
            stateLayout.showContentView();
            // The form container only becomes visible here, after the data it relies on has
            // loaded.
            linyout.setVisibility(View.VISIBLE);
            List<WithBean> dataList = data.getList();
            cash = data.getCash();
            moneny = Double.valueOf(data.getCharm()).intValue();
            me_value.setText(moneny + "");
            tixian = data.getTixian();
            char_price.setText("金额必须是" + data.getTixian() + "的倍数");
            // The adapter receives the whole response first and then its preset list.
            withdrawAdapter.add(data);
            withdrawAdapter.addAll(dataList);
            withdrawAdapter.notifyDataSetChanged();
        }

        @Override
        public void fail(ApiException data, Object... args) {
            // The form stays hidden: withdraw() needs the multiple (tixian) that only success sets.
            stateLayout.showErrorView(data.getDisplayMessage()+"");
        }
    }

    /**
     * Callback for the submit request; the response body is not read.
     */
    class AdCash implements DataCall{

        @Override
        public void success(Object data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
            UIUtils.showToastSafe("提交成功");
            // Reloads the balance and presets so the screen reflects the accepted request.
            getData();
        }

        @Override
        public void fail(ApiException data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
            UIUtils.showToastSafe(data.getDisplayMessage()+"");
        }
    }
}
