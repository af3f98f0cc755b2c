/*
 * Screen for adding, editing or deleting one skill entry. Injected extras (id, name, money, open,
 * desc, isEdit) fill the fields, and initView copies them into the input views. save checks that
 * three trimmed inputs are not empty, builds a JSON body and sends it through AddSkillPresenter.
 * In edit mode only, the title's right button sends a delete through DelSkillPresenter. Both
 * requests close the screen on success and show a toast on failure.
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
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.AddSkillPresenter;
import com.belbenia.rrmmp.presenter.DelSkillPresenter;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/main/UpdateSkillActivity")
public class UpdateSkillActivity extends WDActivity {


    @BindView(R2.id.name)
    EditText mName;
    @BindView(R2.id.money)
    EditText mMoney;
    @BindView(R2.id.desc)
    EditText mDesc;
    @BindView(R2.id.open)
    CheckBox mOpen;
    @Autowired
    String id;
    @Autowired
    String name;
    @Autowired
    String money;
    @Autowired
    boolean open;
    @Autowired
    String desc;
    /**
     * The injector passes the current value as the default when it reads this extra, so leaving
     * the extra out means add mode.
     */
    @Autowired
    boolean isEdit = false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_skill;
    }

    @OnCheckedChanged(R2.id.open)
    public void giftToggle(CheckBox c){
        // Keeps the activated state equal to the checked state, so drawables that depend on the
        // activated state follow the box. initView sets both states for the same reason.
        c.setActivated(c.isChecked());
    }
    @SuppressLint("WrongConstant")
    @Override
    protected void initView() {
        // The right title text is the delete label only in edit mode. Otherwise it is a single
        // space, which leaves the button blank.
        initTitle("添加技能",isEdit?"删除":" ",0);
        mName.setText(name);
        mMoney.setText(money);
        mDesc.setText(desc);
        mOpen.setActivated(open);
        mOpen.setChecked(open);

    }

    @Override
    protected void onClickTitleRight(View v) {
        super.onClickTitleRight(v);
        // In add mode there is no skill to delete, so the click stops after the base class has
        // handled it.
        if (!isEdit) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid",""+ LOGIN_USER.getId());
            jsonObject.put("skillId",id);
            DelSkillPresenter delSkillPresenter = new DelSkillPresenter(new DataCall() {
                @Override
                public void success(Object data, Object... args) {
                    UIUtils.showToastSafe("删除成功");
                    // Closes the screen once the server confirms the delete. On failure the screen
                    // stays open.
                    UpdateSkillActivity.this.finish();
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    UIUtils.showToastSafe("删除失败");
                }
            });
            delSkillPresenter.reqeust(jsonObject);
        } catch (JSONException  e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void destoryData() {

    }

    @OnClick(R2.id.save)
    public void save() {
        //添加技能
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
            jsonObject.put("userId",""+LOGIN_USER.getId());
            // With org.json, putting a null value removes the key. When no id extra was passed,
            // the body has no "id" entry.
            jsonObject.put("id",id);
            jsonObject.put("skillName",mName.getText().toString().trim());
            jsonObject.put("unitPrice",mMoney.getText().toString().trim());
            // A checked box is sent as status "0" and an unchecked box as "1".
            jsonObject.put("status",mOpen.isChecked()?"0":"1");
            jsonObject.put("explain",mDesc.getText().toString().trim());
            AddSkillPresenter addSkillPresenter = new AddSkillPresenter(new DataCall() {
                @Override
                public void success(Object data, Object... args) {
                    UIUtils.showToastSafe("修改成功");
                    UpdateSkillActivity.this.finish();
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    UIUtils.showToastSafe("修改失败");
                }
            });
            // The result comes back through the DataCall above. Success closes the screen; failure
            // only shows a toast.
            addSkillPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
