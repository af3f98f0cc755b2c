/*
 * Assigns VisitorActivity's state layout, list and refresh layout from the given root, and nulls
 * them again in unbind. There are no click handlers, so nothing besides target is kept.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.main.R2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds stateLayout, visitor_recyc and smartrefreshlayout to the views of its layout. Every id is
 * required: a missing view throws when binding.
 */
public class VisitorActivity_ViewBinding implements Unbinder {
  private VisitorActivity target;

  @UiThread
  public VisitorActivity_ViewBinding(VisitorActivity target) {
    // Uses the window's decor view as root, so the content view must be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorActivity_ViewBinding(final VisitorActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is of another type, naming the field in
    // the message.
    target.stateLayout = Utils.findRequiredViewAsType(source, R2.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.visitor_recyc = Utils.findRequiredViewAsType(source, R2.id.visitor_recyc, "field 'visitor_recyc'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R2.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A null target marks the binding as already undone, so a second unbind throws.
    this.target = null;

    target.stateLayout = null;
    target.visitor_recyc = null;
    target.smartrefreshlayout = null;
  }
}
