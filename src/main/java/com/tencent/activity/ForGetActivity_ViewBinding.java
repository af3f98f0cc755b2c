/*
 * Binds the forgot-password screen's code-entry field and button onto ForGetActivity's fields when
 * constructed, and unbind nulls those fields so the activity no longer holds the views. unbind may
 * run once only.
 */
package com.tencent.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.R;

//忘记密码
public class ForGetActivity_ViewBinding implements Unbinder {
  private ForGetActivity target;

  @UiThread
  public ForGetActivity_ViewBinding(ForGetActivity target) {
    // With no root given, the search starts at the window's decor view, so the activity's content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForGetActivity_ViewBinding(ForGetActivity target, View source) {
    this.target = target;

    target.edite_for = Utils.findRequiredViewAsType(source, R.id.edite_for, "field 'edite_for'", EditText.class);
    target.get_code = Utils.findRequiredViewAsType(source, R.id.get_code, "field 'get_code'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForGetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edite_for = null;
    target.get_code = null;
  }
}
