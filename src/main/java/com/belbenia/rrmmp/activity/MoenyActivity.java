/*
 * Wallet screen that fetches the logged-in user's balances, shows gold coins, diamonds and charm
 * value, and routes to the detail, recharge, withdraw and diamond screens. Each time it resumes,
 * getData posts the user id to GetWalletPresenter and hides the balance block behind a loading
 * view. The inner GetWall callback then either fills the three text views and reveals the block,
 * or switches to the no-network view.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belbenia.common.bean.MoenyBean;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.GetWalletPresenter;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/main/MoenyActivity")
public class MoenyActivity extends WDActivity {
    GetWalletPresenter getWalletPresenter;
    @BindView(R2.id.money_text)
    TextView money_text;
    @BindView(R2.id.diamond_text)
    TextView diamond_text;
    @BindView(R2.id.value_text)
    TextView value_text;
    @BindView(R2.id.state_layout)
    StateLayout stateLayout;
    @BindView(R2.id.linyout)
    LinearLayout linyout;
    /**
     * Charm value from the last successful response, rounded to two decimals.
     */
    private double charmValue1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_moeny;
    }

    @Override
    protected void initView() {
        // getData dereferences this presenter, so it has to be set before the first onResume
        // request.
        getWalletPresenter = new GetWalletPresenter(new GetWall());

        // Both the refresh and the login action simply resend the wallet request.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                getData();
            }

            @Override
            public void loginClick() {
                getData();
            }
        });
    }

    /**
     * 从后台返回到当前界面 刷新数据
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return to the foreground, so balances pick up changes
        // made on screens opened from here.
        getData();
    }

    private void getData() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The id is sent as a string; if put throws, the loading view is never shown and no
            // request goes out.
            jsonObject.put("userid", "" + LOGIN_USER.getId());
            linyout.setVisibility(View.GONE);
            stateLayout.showLoddingView();
            getWalletPresenter.reqeust(jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void destoryData() {

    }

    class GetWall implements DataCall<MoenyBean> {

        @Override
        public void success(MoenyBean data, Object... args) {
            stateLayout.showContentView();
            linyout.setVisibility(View.VISIBLE);

            // Each amount is printed to text, parsed as a double and truncated toward zero, so
            // 12.9 shows as 12; text that is not a number throws NumberFormatException.
            int daamonds = Double.valueOf(String.valueOf(data.getDiamonds())).intValue();
            int goldCoin = Double.valueOf(String.valueOf(data.getGoldCoin())).intValue();
            // Rounds half up to two places through a BigDecimal built from the double, so 3.125
            // becomes 3.13, and 7 is displayed as 7.0.
            charmValue1 = new BigDecimal(Double.valueOf(String.valueOf(data.getCharmValue()))).setScale(2
                    , RoundingMode.HALF_UP)
                    .doubleValue();
            money_text.setText("" + goldCoin);
            diamond_text.setText("" + daamonds);
            value_text.setText("" + charmValue1);

        }

        @Override
        public void fail(ApiException data, Object... args) {
            // The balance block stays hidden, as getData left it.
            stateLayout.showNoNetworkView();
        }
    }

    @OnClick(R2.id.check)
    public void check() {
        intentByRouter("/main/DetailsActivity");
    }


    @OnClick(R2.id.goldcoindetails)
    public void goldcoindetails() {
        intentByRouter("/main/GoldDetailsActivity");
    }

    @OnClick(R2.id.recharge)
    public void recharge() {
        intentByRouter("/main/RechargeActivity");
    }

    @OnClick(R2.id.back)
    public void back() {
        finish();
    }

    @OnClick(R2.id.withdrawdeposit)
    public void withdrawdeposit() {
        intentByRouter("/main/WithdrawActivity");
    }

    @OnClick(R2.id.diamond)
    public void diamond() {
        ARouter.getInstance().build("/main/FordiamondActivity").navigation();
    }

}
