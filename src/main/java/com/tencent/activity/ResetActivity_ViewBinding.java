/*
 * Binds the reset screen's two password fields and its confirm button onto ResetActivity when
 * constructed. unbind nulls them once and throws if called again. No click listener is attached
 * here.
 */
package com.tencent.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.R;

public class ResetActivity_ViewBinding implements Unbinder {
  private ResetActivity target;

  @UiThread
  public ResetActivity_ViewBinding(ResetActivity target) {
    // Defaults the search root to the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetActivity_ViewBinding(ResetActivity target, View source) {
    this.target = target;

    // The field names differ from the layout ids register_code and sure_register_code. A missing
    // id throws, with the field name in the message.
    target.password = Utils.findRequiredViewAsType(source, R.id.register_code, "field 'password'", EditText.class);
    target.password2 = Utils.findRequiredViewAsType(source, R.id.sure_register_code, "field 'password2'", EditText.class);
    target.sure_button = Utils.findRequiredViewAsType(source, R.id.sure_button, "field 'sure_button'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.password = null;
    target.password2 = null;
    target.sure_button = null;
  }
}
