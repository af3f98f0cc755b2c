/*
 * Connects VehicleFragment's grid and state layout fields to views found by id in its inflated
 * layout, and releases them through Butter Knife's Unbinder. The constructor fails if either view
 * is missing or of the wrong type.
 */
package com.belbenia.rrmmp.fragment.persona;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.main.R;

public class VehicleFragment_ViewBinding implements Unbinder {
  private VehicleFragment target;

  @UiThread
  public VehicleFragment_ViewBinding(VehicleFragment target, View source) {
    this.target = target;

    target.header_recyc = Utils.findRequiredViewAsType(source, R.id.header_recyc, "field 'header_recyc'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleFragment target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header_recyc = null;
    target.stateLayout = null;
  }
}
