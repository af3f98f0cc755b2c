/*
 * Screen for creating or editing one skill with name, unit price, description and an open flag.
 * The @Autowired fields come from route extras. When isEdit is true, initView copies them into the
 * inputs and labels the title's right side as delete. save validates the three text fields and
 * sends them via AddSkillPresenter. onClickTitleRight sends userid and skillId via
 * DelSkillPresenter. Both requests finish the activity on success and show a toast on failure.
 */
package com.belbenia.rrmmp.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.UIUtils;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.presenter.AddSkillPresenter;
import com.belbenia.rrmmp.presenter.DelSkillPresenter;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/main/AddSkillActivity")
public class AddSkillActivity extends WDActivity {
    @Autowired
    boolean isEdit = false;
    @Autowired
    String id = "";
    @Autowired
    String name = "";
    @Autowired
    String money = "";
    @Autowired
    boolean open = false;
    @Autowired
    String desc = "";

    @BindView(R.id.name)
    EditText mName;
    @BindView(R.id.money)
    EditText mMoney;
    @BindView(R.id.desc)
    EditText mDesc;
    @BindView(R.id.open)
    CheckBox mOpen;

    /**
     * Keeps the activated state equal to the checked state, so drawables keyed on activated follow
     * the checkbox.
     */
    @OnCheckedChanged(R.id.open)
    public void giftToggle(CheckBox c) {
        c.setActivated(c.isChecked());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_skill;
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void initView() {

        // When not editing, the right label is a single space, and onClickTitleRight returns
        // early.
        initTitle("添加技能", isEdit ? "删除" : " ", 0);

        if (isEdit) {
            mName.setText(name);
            mMoney.setText(money);
            mDesc.setText(desc);
            // Both states are set directly because setChecked with an unchanged value, such as
            // false, fires no change listener.
            mOpen.setActivated(open);
            mOpen.setChecked(open);
        }
    }

    @Override
    protected void onClickTitleRight(View v) {
        super.onClickTitleRight(v);
        if (!isEdit) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", "" + LOGIN_USER.getId());
            jsonObject.put("skillId", id);
            new DelSkillPresenter(new DataCall() {
                @Override
                public void success(Object data, Object... args) {
                    UIUtils.showToastSafe("删除成功");
                    finish();
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    UIUtils.showToastSafe("删除失败");
                }
            }).reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void destoryData() {

    }

    @OnClick(R.id.save)
    public void save() {

        // Each check trims first, so input made only of spaces counts as empty. The first empty
        // field stops the save with its own toast.
        if (mName.getText().toString().trim().length() == 0) {
            UIUtils.showToastSafe("请输入技能名称");
            return;
        }
        if (mMoney.getText().toString().trim().length() == 0) {
            UIUtils.showToastSafe("请输入价格");
            return;
        }

        if (mDesc.getText().toString().trim().length() == 0) {
            UIUtils.showToastSafe("请输入接单说明");
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", "" + LOGIN_USER.getId());
            if (isEdit) {
                // A new skill omits id; an edit sends the id injected from the route.
                jsonObject.put("id", id);
            }
            jsonObject.put("skillName", mName.getText().toString().trim());
            jsonObject.put("unitPrice", mMoney.getText().toString().trim());
            // A checked box sends status "0" and an unchecked one sends "1".
            jsonObject.put("status", mOpen.isChecked() ? "0" : "1");
            jsonObject.put("explain", mDesc.getText().toString().trim());

            new AddSkillPresenter(new DataCall() {
                @Override
                public void success(Object data, Object... args) {
                    UIUtils.showToastSafe("添加成功");
                    finish();
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    UIUtils.showToastSafe("添加失败");
                }
            }).reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
