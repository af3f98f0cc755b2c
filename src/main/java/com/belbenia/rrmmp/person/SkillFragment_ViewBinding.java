/*
 * Attaches a SkillFragment's mRecy and mRefreshLayout to views under source when constructed, and
 * sets both back to null on unbind, which may run just once.
 */
package com.belbenia.rrmmp.person;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds mRecy and mRefreshLayout to the views of its layout. Every id is required: a missing view
 * throws when binding.
 */
public class SkillFragment_ViewBinding implements Unbinder {
  private SkillFragment target;

  @UiThread
  public SkillFragment_ViewBinding(final SkillFragment target, View source) {
    this.target = target;

    // Both views are required, so source must hold both ids; the quoted name appears in the error
    // for whichever is missing first.
    target.mRecy = Utils.findRequiredViewAsType(source, R2.id.recy, "field 'mRecy'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R2.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * With CallSuper, an overriding unbind must call through, or the two fields would stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    SkillFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecy = null;
    target.mRefreshLayout = null;
  }
}
