/*
 * Links UserFragment's state layout and list to views found in source by id, and unbind() sets
 * both fields back to null. Each instance is meant for one bind followed by at most one unbind.
 */
package com.belbenia.rrmmp.fragment.footprint;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.main.R2;

/**
 * Binds stateLayout and user_recyc to the views of its layout. Every id is required: a missing
 * view throws when binding.
 */
public class UserFragment_ViewBinding implements Unbinder {
  private UserFragment target;

  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    // Each lookup throws on a missing id or a view of another type, so a failed lookup here leaves
    // the following field unset.
    target.stateLayout = Utils.findRequiredViewAsType(source, R2.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.user_recyc = Utils.findRequiredViewAsType(source, R2.id.user_recyc, "field 'user_recyc'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateLayout = null;
    target.user_recyc = null;
  }
}
