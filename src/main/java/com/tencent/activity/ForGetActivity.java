/*
 * Phone entry screen that requests a verification code and then opens the code screen. The watcher
 * enables get_code once the input reaches 11 characters, and a click sends phone and registr to
 * SenCodePresenter. Its Send callback routes to /login/CodeAtivity with the returned uuid and the
 * values received through @Autowired.
 */
package com.tencent.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belbenia.common.bean.VerifyBean;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.LoadingDialog;
import com.tencent.R;
import com.tencent.R2;
import com.tencent.presenter.SenCodePresenter;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/login/ForGetActivity")
public class ForGetActivity extends WDActivity {
    @BindView(R2.id.edite_for)
    EditText edite_for;
    @BindView(R2.id.get_code)
    Button get_code;
    private String phone;

    SenCodePresenter senCodePresenter;
    /**
     * These are filled from the matching intent extras by ARouter's injector and forwarded to the
     * code screen; update may be overwritten first.
     */
    @Autowired
    String registr;
    @Autowired
    String wxopenid;
    @Autowired
    String qqopenid;
    @Autowired
    String wxname;
    @Autowired
    String wxiamge;
    @Autowired
    String update;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_for_get;
    }

    @Override
    protected void initView() {
        initTitle("","",0);
        edite_for.addTextChangedListener(mTextWatcher);
        // Send receives the presenter's result for the code request.
        senCodePresenter = new SenCodePresenter(new Send());
    }

    @Override
    protected void destoryData() {
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Eleven or more characters enable the button: a 10-digit entry leaves it disabled and
            // the 11th digit enables it; deleting below 11 disables it again.
            if (s.length() >= 11) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Hides the soft keyboard once the number reaches full length.
                if (imm.isActive()) {
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                get_code.setBackgroundResource(R.drawable.select_shap);
                get_code.setTextColor(Color.parseColor("#FFFFFF"));
                // phone is captured on each qualifying change, so the request sends the latest
                // text.
                phone = edite_for.getText().toString().trim();
                // When registr is "2", update becomes "update" whatever extra was received.
                if(registr.equals("2")){
                    update = "update";
                }
                // Each qualifying change sets a new listener, replacing the previous one.
                get_code.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("phone", phone);
                            jsonObject.put("type", registr);
                            // The dialog shown here is closed in both Send callbacks.
                            LoadingDialog.showLoadingDialog(ForGetActivity.this, "正在发送");
                            senCodePresenter.reqeust(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                get_code.setBackgroundResource(R.drawable.select_shap_false);
                // Removing the listener makes the button ignore taps while the number is too
                // short.
                get_code.setOnClickListener(null);
                get_code.setTextColor(getResources().getColor(R.color.color_white));
            }
        }
    };

    /**
     * Handles the code request result; success carries a VerifyBean whose uuid is passed on.
     */
    class Send implements DataCall<VerifyBean> {

        @Override
        public void success(VerifyBean data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
            // Forwards the phone, the received values and the server's uuid to the code screen,
            // with registr under the key "regist"; this screen stays open underneath.
            ARouter.getInstance()
                    .build("/login/CodeAtivity")
                    .withString("phone", phone)
                    .withString("regist", registr)
                    .withString("wxopenid", wxopenid)
                    .withString("qqopenid", qqopenid)
                    .withString("wxname", wxname)
                    .withString("wxiamge", wxiamge)
                    .withString("uuid",data.getUuid())
                    .withString("update",update)
                    .navigation();
        }

        @Override
        public void fail(ApiException data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
            // Failure closes the dialog and shows the error's display text as a long toast.
            Toast.makeText(ForGetActivity.this,data.getDisplayMessage(),Toast.LENGTH_LONG).show();
        }
    }
}
