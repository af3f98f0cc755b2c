/*
 * Gives an OrderSubSubFragment the RecyclerView, SmartRefreshLayout and StateLayout fields it
 * takes from OrderListFragment: the constructor fills them from views under source and unbind
 * clears them.
 */
package com.belbenia.rrmmp.fragment.skill;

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
 * Binds the list, its refresh layout and the state layout. A view that is missing or of the wrong
 * type throws at bind time.
 */
public class OrderSubSubFragment_ViewBinding implements Unbinder {
  private OrderSubSubFragment target;

  @UiThread
  public OrderSubSubFragment_ViewBinding(OrderSubSubFragment target, View source) {
    this.target = target;

    // source is searched for each id in turn, so it has to be the root that holds recy,
    // refresh_layout and state_layout; the string argument labels the field in any error.
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'mRecy'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSubSubFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the fragment's hold on the old views.
    target.mRecy = null;
    target.mRefreshLayout = null;
    target.stateLayout = null;
  }
}
