/*
 * Connects ReceivingFragment to its layout. The constructor finds the list, the refresh layout and
 * the state layout in the inflated view by id and stores them on the fragment. unbind clears those
 * fields and may run only once per binding.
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

public class ReceivingFragment_ViewBinding implements Unbinder {
  private ReceivingFragment target;

  @UiThread
  public ReceivingFragment_ViewBinding(ReceivingFragment target, View source) {
    this.target = target;

    // Throws if the id is absent in source or the view is not a RecyclerView; the quoted field
    // name is used in that message.
    target.receiving_recyc = Utils.findRequiredViewAsType(source, R.id.receiving_recyc, "field 'receiving_recyc'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivingFragment target = this.target;
    // A second call sees target already cleared and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.receiving_recyc = null;
    target.smartrefreshlayout = null;
    target.stateLayout = null;
  }
}
