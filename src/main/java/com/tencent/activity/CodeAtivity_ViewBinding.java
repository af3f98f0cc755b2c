/*
 * Connects CodeAtivity's three views by id under the given root, which is the decor view by
 * default. A missing view makes findRequiredViewAsType throw with the quoted field name. unbind
 * nulls the fields and works once; a second call throws IllegalStateException.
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

public class CodeAtivity_ViewBinding implements Unbinder {
  private CodeAtivity target;

  @UiThread
  public CodeAtivity_ViewBinding(CodeAtivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeAtivity_ViewBinding(CodeAtivity target, View source) {
    this.target = target;

    target.send_text = Utils.findRequiredViewAsType(source, R.id.send_text, "field 'send_text'", TextView.class);
    target.register_code = Utils.findRequiredViewAsType(source, R.id.register_code, "field 'register_code'", EditText.class);
    // get_code gets no listener here; CodeAtivity attaches one once six digits are typed.
    target.get_code = Utils.findRequiredViewAsType(source, R.id.get_code, "field 'get_code'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeAtivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.send_text = null;
    target.register_code = null;
    target.get_code = null;
  }
}
