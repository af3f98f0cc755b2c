/*
 * Wires the RecyclerView, SmartRefreshLayout and StateLayout fields of GroupChatFragment to views
 * found by id under the inflated root, and nulls them on unbind. Utils.findRequiredViewAsType
 * throws with the field name when a view is missing or of the wrong type, and unbind throws if
 * called twice, since target is cleared on the first call.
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

public class GroupChatFragment_ViewBinding implements Unbinder {
  private GroupChatFragment target;

  @UiThread
  public GroupChatFragment_ViewBinding(GroupChatFragment target, View source) {
    this.target = target;

    target.recy_group = Utils.findRequiredViewAsType(source, R.id.recy_group, "field 'recy_group'", RecyclerView.class);
    target.smartrefreshlayout_DR = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout_DR, "field 'smartrefreshlayout_DR'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_group = null;
    target.smartrefreshlayout_DR = null;
    target.stateLayout = null;
  }
}
