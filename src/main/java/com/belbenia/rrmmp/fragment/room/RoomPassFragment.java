/*
 * Builds a locked-room prompt with one numeric, masked input and two buttons, and reports the
 * outcome through the callback set by setmCb. Both setPass and setmCb are plain fields read when
 * the dialog is created, so they must be set before it is shown. Without a callback, every button
 * and cancel simply closes the dialog.
 */
package com.belbenia.rrmmp.fragment.room;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Asks for the password of a locked room. The typed text goes to cb(pass), which checks it; a
 * cancel (button, back or outside tap) calls cancel().
 */
public class RoomPassFragment extends DialogFragment {

    public interface RoomPassFragmentCb {
        void cb(String pass);

        void cancel();
    }

    /**
     * A null or empty value leaves the input length unlimited.
     */
    private String pass;
    private RoomPassFragmentCb mCb;

    /** The room's password; its length limits the input. */
    public void setPass(String pass) {
        this.pass = pass;
    }

    public void setmCb(RoomPassFragmentCb mCb) {
        this.mCb = mCb;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final EditText editText = new EditText(getActivity());
        editText.setHint("请输入房间密码");
        editText.setSingleLine(true);
        // The number class with the password variation gives a digit keyboard and masks the typed
        // digits.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        if (pass != null && pass.length() > 0) {
            // Example: a password of "1234" lets at most 4 digits be typed; the filter drops
            // anything longer.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(pass.length())});
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle("房间已上锁")
                .setView(editText)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mCb != null) {
                            // The text goes to the callback as typed, which may be empty.
                            mCb.cb(editText.getText().toString());
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mCb != null) {
                            mCb.cancel();
                        }
                    }
                })
                .create();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // onCancel runs for back presses and outside taps but not for the negative button, which
        // only dismisses and reports cancel itself. Each route therefore calls cancel once.
        super.onCancel(dialog);
        if (mCb != null) {
            mCb.cancel();
        }
    }
}
