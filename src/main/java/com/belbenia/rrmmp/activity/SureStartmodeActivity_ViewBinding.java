/*
 * Binds SureStartmodeActivity's single code field. The constructor finds the required mPswEditText
 * in the source view, or in the window's decor view when none is given, and unbind clears it,
 * throwing if it is called twice.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenia.common.util.MNPasswordEditText;
import com.belbenia.rrmmp.main.R;

public class SureStartmodeActivity_ViewBinding implements Unbinder {
  private SureStartmodeActivity target;

  @UiThread
  public SureStartmodeActivity_ViewBinding(SureStartmodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SureStartmodeActivity_ViewBinding(SureStartmodeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the layout lacks this id or holds a different view type
    // there.
    target.mPswEditText = Utils.findRequiredViewAsType(source, R.id.mPswEditText, "field 'mPswEditText'", MNPasswordEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SureStartmodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPswEditText = null;
  }
}
