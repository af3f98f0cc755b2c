/*
 * Connects DyFragment's list, state layout and refresh layout fields to views in the inflated
 * layout. The constructor requires each view by id and type. unbind clears them and allows only
 * one call.
 */
package com.belbenia.rrmmp.person;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DyFragment_ViewBinding implements Unbinder {
  private DyFragment target;

  @UiThread
  public DyFragment_ViewBinding(DyFragment target, View source) {
    this.target = target;

    // The lookups are required, so a layout missing any of these ids or holding another view type
    // fails at bind time.
    target.dyna_recyc = Utils.findRequiredViewAsType(source, R.id.dyna_recyc, "field 'dyna_recyc'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DyFragment target = this.target;
    // target is cleared after the first unbind, so a repeat call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so any later code in DyFragment that uses them must
    // check for null first.
    target.dyna_recyc = null;
    target.stateLayout = null;
    target.smartrefreshlayout = null;
  }
}
