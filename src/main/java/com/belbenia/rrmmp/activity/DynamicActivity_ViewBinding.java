/*
 * Fills DynamicActivity's list, state-layout and refresh-layout fields by looking up their ids,
 * and nulls them in unbind. The ids are looked up in the activity window's decor view, so its
 * content must be set first. A missing id or a wrong view type makes the constructor throw.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run. A second call to unbind then throws.
   */
  private DynamicActivity target;

  @UiThread
  public DynamicActivity_ViewBinding(DynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicActivity_ViewBinding(DynamicActivity target, View source) {
    this.target = target;

    target.dyna_recyc = Utils.findRequiredViewAsType(source, R.id.dyna_recyc, "field 'dyna_recyc'", RecyclerView.class);
    // The field named stateLayout is bound to the id state_layout, so the field name and the id
    // differ here.
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dyna_recyc = null;
    target.stateLayout = null;
    target.smartrefreshlayout = null;
  }
}
