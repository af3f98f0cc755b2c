/*
 * Shows one agreement text, chosen by the "title" intent extra, in a WebView. initView sets the
 * heading and starts a request with a loading dialog; the inner Agreement callback closes the
 * dialog and picks the field of the response whose label matches the title. The same response
 * object holds all four texts, so one request serves every agreement.
 */
package com.belbenia.rrmmp.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.bean.AgreementBean;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.LoadingDialog;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.AgreementPresebter;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/main/AgreementActivity")
public class AgreementActivity extends WDActivity {

    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.agreement)
    WebView mAgreement;
    private AgreementPresebter agreementPresebter;
    private String title1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initView() {
        // The extra must be present: a null title would make the switch in success throw a
        // NullPointerException.
        title1 = getIntent().getStringExtra("title");
        title.setText(title1);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("","");
            agreementPresebter = new AgreementPresebter(new Agreement());
            LoadingDialog.showLoadingDialog(this, "正在发送");
            agreementPresebter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Handles the reply for the request started in initView; both outcomes close the dialog opened
     * there.
     */
    class Agreement implements DataCall<AgreementBean> {

        @Override
        public void success(AgreementBean agreementBean, Object... args) {
            LoadingDialog.dismissLoadingDialog();
            String msg = "";
            // Each case string must match the title passed by the caller; any other title leaves
            // msg empty and the WebView shows a blank page.
            switch (title1){
                case "用户充值协议":
                    msg = agreementBean.getRechargeagreement();
                    break;
                case "用户协议":
                    msg = agreementBean.getUseragreement();
                    break;
                case "隐私协议":
                    msg = agreementBean.getPrivacyprotocol();
                    break;
                case "用户提现协议":
                    msg = agreementBean.getExchangeagreement();
                    break;
            }

            // Loads the HTML as a string with no base URL, so links in the text that are relative
            // have nothing to resolve against.
            mAgreement.loadDataWithBaseURL(null, msg, "text/html", "UTF-8", null);
        }

        @Override
        public void fail(ApiException data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
        }
    }

    @Override
    protected void destoryData() {

    }

    @OnClick(R2.id.back)
    public void back(){
        finish();
    }
}
