/*
 * Connects TopupFragment to its layout. The constructor finds the refresh layout, the list and the
 * state layout in the inflated view by id and assigns them to the fragment's fields. unbind clears
 * those fields once the view is no longer used.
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

public class TopupFragment_ViewBinding implements Unbinder {
  private TopupFragment target;

  @UiThread
  public TopupFragment_ViewBinding(TopupFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view's class does
    // not match.
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.top_recyc = Utils.findRequiredViewAsType(source, R.id.top_recyc, "field 'top_recyc'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopupFragment target = this.target;
    // Guards against unbinding twice: the second call throws because target was nulled by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartrefreshlayout = null;
    target.top_recyc = null;
    target.stateLayout = null;
  }
}
