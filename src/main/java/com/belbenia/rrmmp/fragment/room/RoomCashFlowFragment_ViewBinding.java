/*
 * Fills a cash-flow fragment's two lists and its refresh layout from its inflated view when
 * constructed, and nulls them in unbind. The fragment's fields hold views only between those two
 * calls.
 */
package com.belbenia.rrmmp.fragment.room;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds mTopRecy, mBottomRecy and mRefresh to the views of its layout. Every id is required: a
 * missing view throws when binding.
 */
public class RoomCashFlowFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, so a second unbind finds it null and throws instead of
   * clearing twice.
   */
  private RoomCashFlowFragment target;

  @UiThread
  public RoomCashFlowFragment_ViewBinding(final RoomCashFlowFragment target, View source) {
    this.target = target;

    // Looks the id up under source and checks the view's class. The quoted text only names the
    // field in the error thrown when the view is absent or of another type.
    target.mTopRecy = Utils.findRequiredViewAsType(source, R.id.mTop_recy, "field 'mTopRecy'", RecyclerView.class);
    target.mBottomRecy = Utils.findRequiredViewAsType(source, R.id.mBottom_recy, "field 'mBottomRecy'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomCashFlowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopRecy = null;
    target.mBottomRecy = null;
    target.mRefresh = null;
  }
}
