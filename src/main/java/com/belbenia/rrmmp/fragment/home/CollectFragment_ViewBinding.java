/*
 * Wires the RecyclerView, SmartRefreshLayout and StateLayout fields of CollectFragment to views
 * found by id under the inflated root, and nulls them on unbind. Utils.findRequiredViewAsType
 * throws with the field name in the message when a view is absent or of a different type, and a
 * second unbind throws because target is already null.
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

public class CollectFragment_ViewBinding implements Unbinder {
  private CollectFragment target;

  @UiThread
  public CollectFragment_ViewBinding(CollectFragment target, View source) {
    this.target = target;

    target.recy_collect = Utils.findRequiredViewAsType(source, R.id.recy_collect, "field 'recy_collect'", RecyclerView.class);
    target.smartrefreshlayout_shoucang = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout_shoucang, "field 'smartrefreshlayout_shoucang'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_collect = null;
    target.smartrefreshlayout_shoucang = null;
    target.stateLayout = null;
  }
}
