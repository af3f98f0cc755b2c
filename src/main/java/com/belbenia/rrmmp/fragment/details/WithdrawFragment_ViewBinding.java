/*
 * Connects a WithdrawFragment to its inflated layout. The constructor looks up each view by id in
 * source, casts it and stores it in the fragment's field, and unbind() later drops those
 * references. The two must run in order: one bind, then at most one unbind.
 */
package com.belbenia.rrmmp.fragment.details;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.main.R2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds smartrefreshlayout, with_recyc and stateLayout to the views of its layout. Every id is
 * required: a missing view throws when binding.
 */
public class WithdrawFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind() sets this to null, which marks the binding as spent.
   */
  private WithdrawFragment target;

  @UiThread
  public WithdrawFragment_ViewBinding(final WithdrawFragment target, View source) {
    this.target = target;

    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R2.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.with_recyc = Utils.findRequiredViewAsType(source, R2.id.with_recyc, "field 'with_recyc'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R2.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawFragment target = this.target;
    // A second unbind() lands here and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartrefreshlayout = null;
    target.with_recyc = null;
    target.stateLayout = null;
  }
}
