/*
 * Fills NearbyFragment's three view fields from the inflated layout in the constructor and clears
 * them in unbind(), so the fragment keeps no views after unbind. The ids here come from R, not R2.
 */
package com.belbenia.rrmmp.fragment.discover;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds near_recyc, smartrefreshlayout and stateLayout to the views of its layout. Every id is
 * required: a missing view throws when binding.
 */
public class NearbyFragment_ViewBinding implements Unbinder {
  private NearbyFragment target;

  @UiThread
  public NearbyFragment_ViewBinding(final NearbyFragment target, View source) {
    // Kept so unbind() knows which fragment to clear and whether it already ran.
    this.target = target;

    target.near_recyc = Utils.findRequiredViewAsType(source, R.id.near_recyc, "field 'near_recyc'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this before the fields makes any later unbind() call fail at the check above.
    this.target = null;

    target.near_recyc = null;
    target.smartrefreshlayout = null;
    target.stateLayout = null;
  }
}
