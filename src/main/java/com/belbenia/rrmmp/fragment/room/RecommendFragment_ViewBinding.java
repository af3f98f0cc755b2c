/*
 * Connects RecommendFragment to its layout. The constructor looks up the two grids, the state
 * layout and the refresh layout by id and assigns them to the fragment's fields, and unbind clears
 * them again. findRequiredViewAsType fails when a view is missing or has another type, so the
 * layout must contain all four ids with those view types.
 */
package com.belbenia.rrmmp.fragment.room;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  @UiThread
  public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
    this.target = target;

    target.classify_recyc = Utils.findRequiredViewAsType(source, R.id.classify_recyc, "field 'classify_recyc'", RecyclerView.class);
    target.type_recyc = Utils.findRequiredViewAsType(source, R.id.type_recyc, "field 'type_recyc'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classify_recyc = null;
    target.type_recyc = null;
    target.stateLayout = null;
    target.smartrefreshlayout = null;
  }
}
