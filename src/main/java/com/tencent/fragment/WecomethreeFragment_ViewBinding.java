/*
 * Attaches a debounced click listener to the fragment's login_go view that calls login_text, and
 * unbind detaches it. The fragment keeps no field for that view.
 */
package com.tencent.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.R;

public class WecomethreeFragment_ViewBinding implements Unbinder {
  private WecomethreeFragment target;

  private View loginGoView;

  /**
   * There is no single-argument constructor, so source must be the fragment's inflated root view.
   */
  @UiThread
  public WecomethreeFragment_ViewBinding(final WecomethreeFragment target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.login_go, "method 'login_text'");
    loginGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login_text();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    loginGoView.setOnClickListener(null);
    loginGoView = null;
  }
}
