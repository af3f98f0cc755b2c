package com.belbenia.rrmmp.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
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
import com.belbenia.common.bean.DiamondBean;
import com.belbenia.common.bean.DiamondList;
import com.belbenia.common.bean.MoenyBean;
import com.belbenia.common.bean.WxPayBean;
import com.belbenia.common.bean.WxPayEvent;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.StateLayout;
import com.belbenia.common.util.UIUtils;
import com.belbenia.rrmmp.adapter.RechargeAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.DiamondListPresenter;
import com.belbenia.rrmmp.presenter.GetWalletPresenter;
import com.belbenia.rrmmp.presenter.WxPayPresenter;
import com.donkingliang.labels.LabelsView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Recharge screen: the diamond balance, the amounts on offer or a custom amount, the pay method
 * and the recharge agreement. Paying makes a recharge order, then hands it to WeChat; the order
 * stays unpaid until WeChat reports the payment to WXPayEntryActivity, which posts WxPayEvent.
 */
@Route(path = "/main/RechargeActivity")
public class RechargeActivity extends WDActivity {
    @BindView(R2.id.me_price)
    TextView me_price;
    @BindView(R2.id.custom_linyout)
    LinearLayout custom_linyout;
    @BindView(R2.id.custom)
    RelativeLayout custom;
    @BindView(R2.id.recharge_edit)
    EditText recharge_edit;
    @BindView(R2.id.preice)
    TextView preice;
    @BindView(R2.id.alipay_text)
    TextView alipay_text;
    @BindView(R2.id.wechat_text)
    TextView wechat_text;
    @BindView(R2.id.immediately)
    TextView immediately;
    @BindView(R2.id.checkbox)
    CheckBox checkbox;
    @BindView(R2.id.state_layout)
    StateLayout stateLayout;
    @BindView(R2.id.linyout)
    LinearLayout linyout;
    @BindView(R2.id.alipayBg)
    View mAlipayBg;
    @BindView(R2.id.wxBg)
    View mWxBg;
    @BindView(R2.id.alipaySel)
    View mAlipaySel;
    @BindView(R2.id.wxSel)
    View mWxSel;
    @BindView(R2.id.labels)
    LabelsView mLabelsView;
    @BindView(R2.id.cb_check)
    CheckBox cb_check;

    /**
     * Set when opened from the first-recharge offer (ShouChongDailog); sent with the order.
     */
    boolean isFirst;
    /**
     * Set when opened from a room's gift panel: a finished payment goes back to the room.
     */
    boolean backRoom;

    DiamondListPresenter diamondListPresenter;
    GetWalletPresenter getWalletPresenter;
    WxPayPresenter wxPayPresenter;
    RechargeAdapter rechargeAdapter;
    /**
     * Diamonds per yuan, from the offer's Android recharge ratio; 0 until the offer arrives.
     */
    private int ratio;
    /**
     * Diamonds of the amount picked from the offer; 0 while none is picked.
     */
    private long money;
    /**
     * True for WeChat pay, false for Alipay.
     */
    private boolean payByWx;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initView() {
        initTitle("充值", "", 0);
        isFirst = getIntent().getBooleanExtra("isFirst", false);
        backRoom = getIntent().getBooleanExtra("backRoom", false);
        EventBus.getDefault().register(this);

        // The amounts on offer fill the labels area as a grid of three.
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        rechargeAdapter = new RechargeAdapter(this);
        recyclerView.setAdapter(rechargeAdapter);
        mLabelsView.addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        rechargeAdapter.setOnItemListener(new RechargeAdapter.OnItemListener() {
            @Override
            public void onClick(View view, int position, List<DiamondBean> list) {
                if (position == -1) {
                    return;
                }
                // Picking an amount on offer closes the custom amount.
                checkbox.setChecked(false);
                custom.setBackgroundResource(R.drawable.brownness_select);
                custom_linyout.setVisibility(View.GONE);
                rechargeAdapter.setDefSelect(position);
                money = list.get(position).getMoney();
            }
        });
        recharge_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showCustomPrice();
            }
        });
        // WeChat pay is the method chosen first.
        wx();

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
        diamondListPresenter = new DiamondListPresenter(new DiamondCall());
        getWalletPresenter = new GetWalletPresenter(new WalletCall());
        wxPayPresenter = new WxPayPresenter(new PayCall());
        getData();
    }

    /**
     * Loads the offer and the balance. The form stays hidden behind the loading view until the
     * offer arrives.
     */
    private void getData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", "" + LOGIN_USER.getId());
            linyout.setVisibility(View.GONE);
            stateLayout.showLoddingView();
            diamondListPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getWallet();
    }

    private void getWallet() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", "" + LOGIN_USER.getId());
            getWalletPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The price of the custom amount: its diamonds divided by the ratio, e.g. 15 diamonds at 10
     * per yuan cost "1.50元".
     */
    private void showCustomPrice() {
        String text = recharge_edit.getText().toString().trim();
        if (TextUtils.isEmpty(text) || ratio == 0) {
            preice.setText("");
            return;
        }
        preice.setText(String.format("%.2f元", Long.parseLong(text) / (double) ratio));
    }

    /**
     * Checking the box switches to a custom amount. -5 matches no row, so no amount on offer stays
     * picked.
     */
    @OnClick(R2.id.checkbox)
    public void checkbox() {
        if (checkbox.isChecked()) {
            rechargeAdapter.setDefSelect(-5);
            money = 0;
            custom_linyout.setVisibility(View.VISIBLE);
            custom.setBackgroundResource(R.mipmap.pitchon);
            showCustomPrice();
        } else {
            custom.setBackgroundResource(R.drawable.brownness_select);
            custom_linyout.setVisibility(View.GONE);
        }
    }

    @OnClick(R2.id.alipayBg)
    public void aliypa() {
        payByWx = false;
        mAlipaySel.setVisibility(View.VISIBLE);
        mWxSel.setVisibility(View.INVISIBLE);
    }

    @OnClick(R2.id.wxBg)
    public void wx() {
        payByWx = true;
        mAlipaySel.setVisibility(View.INVISIBLE);
        mWxSel.setVisibility(View.VISIBLE);
    }

    @OnClick(R2.id.xieyi)
    public void xieyi() {
        ARouter.getInstance()
                .build("/main/AgreementActivity")
                .withString("title", "用户充值协议")
                .navigation();
    }

    /**
     * Makes the recharge order for the picked or the custom amount of diamonds.
     */
    @OnClick(R2.id.immediately)
    public void immediately() {
        if (!cb_check.isChecked()) {
            UIUtils.showToastSafe("请勾选用户充值协议");
            return;
        }
        long diamonds = money;
        if (checkbox.isChecked()) {
            String text = recharge_edit.getText().toString().trim();
            diamonds = TextUtils.isEmpty(text) ? 0 : Long.parseLong(text);
        }
        if (diamonds <= 0) {
            UIUtils.showToastSafe("请选择充值数量");
            return;
        }
        // The app carries no Alipay SDK: only WeChat can take the payment.
        if (!payByWx) {
            UIUtils.showToastSafe("暂不支持支付宝支付，请选择微信支付");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", "" + LOGIN_USER.getId());
            jsonObject.put("money", "" + diamonds);
            jsonObject.put("isFirst", isFirst ? "1" : "0");
            showLoading();
            wxPayPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * WeChat's answer, delivered by WXPayEntryActivity. A paid order changes the balance, so it is
     * loaded again, or the screen goes back to the room it came from.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPay(WxPayEvent event) {
        if (event.isSuccess()) {
            UIUtils.showToastSafe("充值成功");
            if (backRoom) {
                finish();
                return;
            }
            getWallet();
        } else if (event.isCancel()) {
            UIUtils.showToastSafe("已取消支付");
        } else {
            UIUtils.showToastSafe("支付失败");
        }
    }

    @Override
    protected void destoryData() {
        EventBus.getDefault().unregister(this);
    }

    class DiamondCall implements DataCall<DiamondList> {

        @Override
        public void success(DiamondList data, Object... args) {
            stateLayout.showContentView();
            linyout.setVisibility(View.VISIBLE);
            // The ratio must be set before any row binds: each row's price divides by it.
            ratio = Double.valueOf(data.getAnzhuorechargeratio()).intValue();
            rechargeAdapter.add(data);
            rechargeAdapter.addAll(data.getList());
            // The first amount on offer is picked to begin with.
            if (!data.getList().isEmpty() && !checkbox.isChecked()) {
                money = data.getList().get(0).getMoney();
                rechargeAdapter.setDefSelect(0);
            } else {
                rechargeAdapter.notifyDataSetChanged();
            }
            showCustomPrice();
        }

        @Override
        public void fail(ApiException data, Object... args) {
            stateLayout.showNoNetworkView();
        }
    }

    class WalletCall implements DataCall<MoenyBean> {

        @Override
        public void success(MoenyBean data, Object... args) {
            me_price.setText("" + data.getDiamonds());
        }

        @Override
        public void fail(ApiException data, Object... args) {

        }
    }

    /**
     * The order is made; WeChat takes the payment. Without the WeChat app sendReq returns false and
     * nothing is paid: the order stays unpaid and the balance as it was.
     */
    class PayCall implements DataCall<WxPayBean> {

        @Override
        public void success(WxPayBean data, Object... args) {
            hideLoading();
            IWXAPI api = WXAPIFactory.createWXAPI(RechargeActivity.this, data.getAppid());
            api.registerApp(data.getAppid());
            PayReq req = new PayReq();
            req.appId = data.getAppid();
            req.partnerId = data.getPartnerid();
            req.prepayId = data.getPrepayid();
            req.nonceStr = data.getNoncestr();
            req.timeStamp = data.getTimestamp();
            // WeChat's app pay takes this fixed package value.
            req.packageValue = "Sign=WXPay";
            req.sign = data.getSign();
            if (!api.sendReq(req)) {
                UIUtils.showToastSafe("无法打开微信支付，请先安装微信");
            }
        }

        @Override
        public void fail(ApiException data, Object... args) {
            hideLoading();
            UIUtils.showToastSafe(data.getDisplayMessage());
        }
    }
}
