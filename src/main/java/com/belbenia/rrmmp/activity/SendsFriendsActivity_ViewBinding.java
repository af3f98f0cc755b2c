/*
 * Binds SendsFriendsActivity's send_Edit field by id and routes clicks on the send_Text view to
 * the activity's send_Text method. unbind clears both, and a second call throws.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R;

public class SendsFriendsActivity_ViewBinding implements Unbinder {
    private SendsFriendsActivity target;

    private View view7f0b0516;

    @UiThread
    public SendsFriendsActivity_ViewBinding(SendsFriendsActivity target) {
        // Uses the window decor view as the source, so the layout must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SendsFriendsActivity_ViewBinding(final SendsFriendsActivity target, View source) {
        this.target = target;

        View view;
        target.send_Edit = Utils.findRequiredViewAsType(source, R.id.send_Edit, "field 'send_Edit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.send_Text, "method 'send_Text'");
        view7f0b0516 = view;
        // The listener is debounced, so rapid taps call send_Text() once until the main thread
        // re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.send_Text();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SendsFriendsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.send_Edit = null;

        // Detaching the listener releases the activity it captured.
        view7f0b0516.setOnClickListener(null);
        view7f0b0516 = null;
    }
}
