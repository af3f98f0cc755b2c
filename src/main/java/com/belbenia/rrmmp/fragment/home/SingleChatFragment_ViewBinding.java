/*
 * Connects SingleChatFragment's three view fields to the views with matching ids inside an
 * inflated layout, and clears them again on unbind.
 */
package com.belbenia.rrmmp.fragment.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SingleChatFragment_ViewBinding implements Unbinder {
  private SingleChatFragment target;

  @UiThread
  public SingleChatFragment_ViewBinding(SingleChatFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, so a
    // layout mismatch fails at bind time.
    target.recy_single = Utils.findRequiredViewAsType(source, R.id.recy_single, "field 'recy_single'", RecyclerView.class);
    target.smartrefreshlayout_DL = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout_DL, "field 'smartrefreshlayout_DL'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", com.belbenia.common.util.StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleChatFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.recy_single = null;
    target.smartrefreshlayout_DL = null;
    target.stateLayout = null;
  }
}
