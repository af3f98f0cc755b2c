/*
 * Connects PresentFragment to its layout. The constructor finds the list, the refresh layout and
 * the state layout in the inflated view by id and stores them in the fragment's fields. unbind
 * clears those fields once, after the view is gone.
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

public class PresentFragment_ViewBinding implements Unbinder {
  private PresentFragment target;

  @UiThread
  public PresentFragment_ViewBinding(PresentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted field name appears in that error message.
    target.gift_recyc = Utils.findRequiredViewAsType(source, R.id.gift_recyc, "field 'gift_recyc'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PresentFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gift_recyc = null;
    target.smartrefreshlayout = null;
    target.stateLayout = null;
  }
}
