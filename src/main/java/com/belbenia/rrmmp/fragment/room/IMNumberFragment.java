/*
 * Shows a popup with a number field; once the entered text parses as an int, it is passed to an
 * IMNumberCb and the popup closes. ButterKnife binds the field and the cancel and enter clicks in
 * onViewCreated, and onDestroy releases the stored Unbinder. cb can be given in the constructor or
 * replaced later with setCb.
 */
package com.belbenia.rrmmp.fragment.room;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belbenia.common.util.UIUtils;
import com.belbenia.rrmmp.main.R;

import razerdp.basepopup.BaseLazyPopupWindow;

public class IMNumberFragment extends BaseLazyPopupWindow {

    @BindView(R.id.edit_num)
    EditText editText;

    /**
     * Null until onViewCreated runs, which is why onDestroy checks it.
     */
    Unbinder unbinder;
    IMNumberCb cb;

    public IMNumberFragment(Context context, IMNumberCb cb) {
        super(context);
        this.cb = cb;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        unbinder = ButterKnife.bind(this, contentView);
        initView2();
    }

    @OnClick(R.id.cancel)
    public void cancel() {
        dismiss();
    }

    public void setCb(IMNumberCb cb) {
        this.cb = cb;
    }

    @OnClick(R.id.enter)
    public void enter() {
        // Empty input shows a prompt and returns without calling cb or closing the popup.
        if (editText.getText().toString().length() == 0) {
            UIUtils.showToastSafe("请输入数量");
            return;
        }

        // Text that isn't an int, such as "abc" or "3000000000", throws here. The error is logged
        // and shown as a prompt, cb is not called, and the popup stays open. A leading minus
        // parses, so "-5" reaches cb as -5.
        int i;
        try {
            i = Integer.parseInt(editText.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            UIUtils.showToastSafe("请输入有效数量");
            return;
        }
        // A null cb is allowed: the popup still closes, and the value is not reported.
        if (cb != null) {
            cb.cb(i);
        }
        dismiss();
    }

    public void initView2() {
        setOutSideTouchable(false);
    }

    @Override
    public View onCreateContentView() {
        // The inflated layout must contain edit_num, cancel and enter, or the ButterKnife bindings
        // above fail.
        return createPopupById(R.layout.im_number_input);
    }

    public interface IMNumberCb {
        void cb(int number);
    }
}
