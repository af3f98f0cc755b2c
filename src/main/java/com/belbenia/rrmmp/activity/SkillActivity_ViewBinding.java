/*
 * Looks up SkillActivity's list and refresh layout and hooks the add button at construction.
 * unbind reverses this once and throws if it is called again.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds mRecy and mRefreshLayout to the views of its layout and routes clicks to add(). Every id
 * is required: a missing view throws when binding.
 */
public class SkillActivity_ViewBinding implements Unbinder {
  private SkillActivity target;

  private View addView;

  @UiThread
  public SkillActivity_ViewBinding(SkillActivity target) {
    // Searches the window's decor view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkillActivity_ViewBinding(final SkillActivity target, View source) {
    this.target = target;

    View view;
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.mRecy, "field 'mRecy'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.add, "method 'add'");
    addView = view;
    // Taps are debounced, so a fast double tap calls add() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target marks the binding as spent; the check above relies on this.
    this.target = null;

    target.mRecy = null;
    target.mRefreshLayout = null;

    // Detaching the listener stops the button from holding on to the activity after unbind.
    addView.setOnClickListener(null);
    addView = null;
  }
}
