/*
 * Looks up HotFragment's list, refresh layout and state layout in source by id, stores them in the
 * fragment, and clears them again in unbind(). The refresh layout's field and its id both carry
 * the _Hot suffix.
 */
package com.belbenia.rrmmp.fragment.home;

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
 * Binds recy_hot, smartrefreshlayout_Hot and stateLayout to the views of its layout. Every id is
 * required: a missing view throws when binding.
 */
public class HotFragment_ViewBinding implements Unbinder {
  private HotFragment target;

  @UiThread
  public HotFragment_ViewBinding(final HotFragment target, View source) {
    // Held until unbind(); a null here is the sign that the bindings were already cleared.
    this.target = target;

    target.recy_hot = Utils.findRequiredViewAsType(source, R2.id.recy_hot, "field 'recy_hot'", RecyclerView.class);
    target.smartrefreshlayout_Hot = Utils.findRequiredViewAsType(source, R2.id.smartrefreshlayout_Hot, "field 'smartrefreshlayout_Hot'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R2.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind() throws rather than running again.
    this.target = null;

    target.recy_hot = null;
    target.smartrefreshlayout_Hot = null;
    target.stateLayout = null;
  }
}
