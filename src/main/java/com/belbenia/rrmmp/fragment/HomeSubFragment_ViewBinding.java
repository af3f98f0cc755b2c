/*
 * Fills the three view fields of a HomeSubFragment from its layout and empties them again on
 * unbind, so the fragment must not use them after unbinding.
 */
package com.belbenia.rrmmp.fragment;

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
 * Binds mRecy, mRefreshLayout and stateLayout to the views of its layout. Every id is required: a
 * missing view throws when binding.
 */
public class HomeSubFragment_ViewBinding implements Unbinder {
  private HomeSubFragment target;

  @UiThread
  public HomeSubFragment_ViewBinding(final HomeSubFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType also checks the view's class, so each layout id must keep the type
    // written here.
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'mRecy'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSubFragment target = this.target;
    // target doubles as the bound flag: the first unbind nulls it, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecy = null;
    target.mRefreshLayout = null;
    target.stateLayout = null;
  }
}
