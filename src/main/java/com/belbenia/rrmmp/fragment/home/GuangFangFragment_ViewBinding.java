/*
 * Connects GuangFangFragment's three view fields to the views with matching ids inside an inflated
 * layout, and clears them again on unbind.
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

public class GuangFangFragment_ViewBinding implements Unbinder {
  private GuangFangFragment target;

  @UiThread
  public GuangFangFragment_ViewBinding(GuangFangFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, so a
    // layout mismatch fails at bind time.
    target.recy_guangfang = Utils.findRequiredViewAsType(source, R.id.recy_guangfang, "field 'recy_guangfang'", RecyclerView.class);
    target.smartrefreshlayout_DR = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout_DR, "field 'smartrefreshlayout_DR'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", com.belbenia.common.util.StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuangFangFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.recy_guangfang = null;
    target.smartrefreshlayout_DR = null;
    target.stateLayout = null;
  }
}
