/*
 * Binds ProgressActivity's progress bar and status text to the ids pro and t, throwing if either
 * is missing or of the wrong class. unbind() nulls both fields and throws if it is called a second
 * time.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R;

public class ProgressActivity_ViewBinding implements Unbinder {
  private ProgressActivity target;

  /**
   * Searches the whole window from the decor view, so it must run after the layout is set.
   */
  @UiThread
  public ProgressActivity_ViewBinding(ProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgressActivity_ViewBinding(ProgressActivity target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pro, "field 'mProgressBar'", ProgressBar.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.t, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mTextView = null;
  }
}
