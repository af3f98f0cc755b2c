/*
 * Binds HierarchyAcctivity's list and state layout fields to the views with ids hiera_recyc and
 * state_layout, looking in the window's decor view when no source is given. unbind nulls both
 * fields and throws if called twice.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.main.R;

public class HierarchyAcctivity_ViewBinding implements Unbinder {
  private HierarchyAcctivity target;

  @UiThread
  public HierarchyAcctivity_ViewBinding(HierarchyAcctivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HierarchyAcctivity_ViewBinding(HierarchyAcctivity target, View source) {
    this.target = target;

    // Either lookup throws if its id is missing or the view has another type, so both views must
    // be in the layout.
    target.hiera_recyc = Utils.findRequiredViewAsType(source, R.id.hiera_recyc, "field 'hiera_recyc'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HierarchyAcctivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hiera_recyc = null;
    target.stateLayout = null;
  }
}
