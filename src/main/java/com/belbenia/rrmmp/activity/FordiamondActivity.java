/*
 * Exchange screen that loads a ratio and the user's wallet, shows the wallet's charm value, and
 * sends an exchange request for the quantity the user types. initView creates three presenters,
 * each with its own callback class, and then calls getData. sure validates the input and posts the
 * exchange. The callbacks share stateLayout, linyout and the loading dialog: the ratio reply
 * reveals the form, the wallet reply fills in the value, and the exchange reply closes the screen
 * or shows the server's message.
 */
package com.belbenia.rrmmp.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.bean.MoenyBean;
import com.belbenia.common.bean.ProportionBean;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.LoadingDialog;
import com.belbenia.common.util.StateLayout;
import com.belbenia.common.util.UIUtils;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.ExchangeDiamondPresenter;
import com.belbenia.rrmmp.presenter.GetWalletPresenter;
import com.belbenia.rrmmp.presenter.SubscriptionRatioPresenter;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/main/FordiamondActivity")
public class FordiamondActivity extends WDActivity {
    @BindView(R2.id.me_value)
    TextView me_value;
    @BindView(R2.id.quantity)
    EditText quantity;
    @BindView(R2.id.state_layout)
    StateLayout stateLayout;
    @BindView(R2.id.linyout)
    LinearLayout linyout;
    private long user_id;
    private int sum_value;
    /**
     * Holds the wallet's charm value as an int, set each time the wallet reply arrives.
     */
    private int charmValue1;
    ExchangeDiamondPresenter exchangeDiamondPresenter;
    SubscriptionRatioPresenter subscriptionRatioPresenter;
    GetWalletPresenter getWalletPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fordiamond;
    }

    @Override
    protected void initView() {
        user_id = LOGIN_USER.getId();
        initTitle("兑换钻石", "", 0);
        exchangeDiamondPresenter = new ExchangeDiamondPresenter(new Exchange());
        subscriptionRatioPresenter = new SubscriptionRatioPresenter(new Subscipt());
        getWalletPresenter = new GetWalletPresenter(new GetWall());
        getData();
    }

    /**
     * Sends two independent requests, the ratio and the wallet. The form stays hidden behind the
     * loading view until the ratio reply arrives.
     */
    private void getData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", user_id + "");
            jsonObject.put("type", "2");
            // The form is hidden and the loading view shown before the request is sent, so the
            // Subscipt callback is what brings the form back.
            linyout.setVisibility(View.GONE);
            stateLayout.showLoddingView();
            subscriptionRatioPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The wallet request has its own try block, so it is still sent if building the ratio
        // request fails.
        JSONObject walletJson = new JSONObject();

        try {
            walletJson.put("userid", user_id + "");
            getWalletPresenter.reqeust(walletJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R2.id.sure)
    public void sure() {
        // Trimming means an input of "  5 " is sent as "5", and input made only of spaces becomes
        // empty and gets the empty-input toast.
        String s = quantity.getText().toString().trim();
        if (!TextUtils.isEmpty(s)) {
            // Only the exact text "0" is refused here, so input such as "00" passes and goes to
            // the server unchanged.
            if (s.equals("0")) {
                UIUtils.showToastSafe("不能为0");
            } else {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("userid", user_id + "");
                    jsonObject.put("money", s);
                    jsonObject.put("type", "2");
                    // The dialog is shown before the request, and the Exchange callback dismisses
                    // it on both outcomes.
                    LoadingDialog.showLoadingDialog(this, "正在兑换");
                    exchangeDiamondPresenter.reqeust(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } else {
            UIUtils.showToastSafe("兑换数量不能为空");
        }
    }

    @Override
    protected void destoryData() {

    }

    /**
     * On success the screen closes; on failure it stays open and shows the server's display
     * message so the user can retry.
     */
    class Exchange implements DataCall {
        @Override
        public void success(Object data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
            UIUtils.showToastSafe("兑换成功");
            finish();
        }

        @Override
        public void fail(ApiException data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
            UIUtils.showToastSafe(data.getDisplayMessage());


        }
    }

    /**
     * The ProportionBean reply is not read; either outcome makes the form visible again, and
     * success also clears the quantity box.
     */
    class Subscipt implements DataCall<ProportionBean> {
        @Override
        public void success(ProportionBean data, Object... args) {
            linyout.setVisibility(View.VISIBLE);
            stateLayout.showContentView();
            quantity.setText("");
        }

        @Override
        public void fail(ApiException data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
            linyout.setVisibility(View.VISIBLE);
            stateLayout.showContentView();
            UIUtils.showToastSafe(data.getDisplayMessage());
        }
    }

    class GetWall implements DataCall<MoenyBean> {
        @Override
        public void success(MoenyBean data, Object... args) {
            // Either reply can show the content view. linyout, however, stays hidden until the
            // ratio reply arrives.
            stateLayout.showContentView();
            // The value goes through its string form and a Double, so a charm value of 12.7 shows
            // as 12 because intValue truncates; text that is not a number would throw here.
            charmValue1 = Double.valueOf(String.valueOf(data.getCharmValue())).intValue();
            me_value.setText("" + charmValue1);
        }

        @Override
        public void fail(ApiException data, Object... args) {
            // A failed wallet reply only dismisses the dialog, so me_value keeps whatever it
            // showed before.
            LoadingDialog.dismissLoadingDialog();
        }
    }
}
