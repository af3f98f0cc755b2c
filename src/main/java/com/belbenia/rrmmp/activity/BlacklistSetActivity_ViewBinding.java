/*
 * Binds BlacklistSetActivity's RecyclerView and StateLayout fields by id from a source view, which
 * is the window's decor view by default. Both views must exist in that layout, and unbind nulls
 * both fields and may run only once.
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

public class BlacklistSetActivity_ViewBinding implements Unbinder {
  private BlacklistSetActivity target;

  @UiThread
  public BlacklistSetActivity_ViewBinding(BlacklistSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlacklistSetActivity_ViewBinding(BlacklistSetActivity target, View source) {
    this.target = target;

    target.blacklist_recyc = Utils.findRequiredViewAsType(source, R.id.blacklist_recyc, "field 'blacklist_recyc'", RecyclerView.class);
    // The StateLayout is looked up with the same required lookup, so the layout must contain
    // state_layout as well as the list.
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlacklistSetActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blacklist_recyc = null;
    target.stateLayout = null;
  }
}
