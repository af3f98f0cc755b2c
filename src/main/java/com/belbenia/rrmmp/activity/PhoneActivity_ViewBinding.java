package com.belbenia.rrmmp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R;

/**
 * Binds go_binding, qq_binding, onorder and qqonorde to the views of its layout. Every id is
 * required: a missing view throws when binding. The class names these ids by number; R.id gives
 * the same values (res/values/public.xml).
 */
public class PhoneActivity_ViewBinding implements Unbinder {
  private PhoneActivity target;

  @UiThread
  public PhoneActivity_ViewBinding(PhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneActivity_ViewBinding(final PhoneActivity target, View source) {
    this.target = target;

    target.go_binding = Utils.findRequiredViewAsType(source, R.id.go_binding, "field 'go_binding'", TextView.class);
    target.qq_binding = Utils.findRequiredViewAsType(source, R.id.qq_binding, "field 'qq_binding'", TextView.class);
    target.onorder = Utils.findRequiredViewAsType(source, R.id.onorder, "field 'onorder'", TextView.class);
    target.qqonorde = Utils.findRequiredViewAsType(source, R.id.qqonorde, "field 'qqonorde'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.go_binding = null;
    target.qq_binding = null;
    target.onorder = null;
    target.qqonorde = null;
  }
}
