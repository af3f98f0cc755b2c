/*
 * Finds the version TextView of UsActivity under ID versions and fails if it is missing. unbind
 * nulls the field, and calling unbind a second time throws.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R;

public class UsActivity_ViewBinding implements Unbinder {
  private UsActivity target;

  @UiThread
  public UsActivity_ViewBinding(UsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsActivity_ViewBinding(UsActivity target, View source) {
    this.target = target;

    // The field is named version while the layout ID is versions.
    target.version = Utils.findRequiredViewAsType(source, R.id.versions, "field 'version'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.version = null;
  }
}
