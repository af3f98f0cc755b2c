/*
 * Binds ConversionFragment's recycler view, refresh layout and state layout from source by id,
 * failing at once if one is missing or of another type. No listeners are attached, so unbind only
 * nulls these fields, and a second unbind throws because target is already null.
 */
package com.belbenia.rrmmp.fragment.details;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConversionFragment_ViewBinding implements Unbinder {
  private ConversionFragment target;

  @UiThread
  public ConversionFragment_ViewBinding(ConversionFragment target, View source) {
    this.target = target;

    target.conver_recyc = Utils.findRequiredViewAsType(source, R.id.conver_recyc, "field 'conver_recyc'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conver_recyc = null;
    target.smartrefreshlayout = null;
    target.stateLayout = null;
  }
}
