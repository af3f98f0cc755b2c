/*
 * Wires WelcomeActivity's All_over text view and ViewPager from a root view and sends All_over
 * clicks to the activity's all(); unbind() undoes this exactly once.
 */
package com.tencent.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.R;

/**
 * Binds All_over and mViewPager to the views of its layout and routes clicks to all(). Every id is
 * required: a missing view throws when binding.
 */
public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View allOverView;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // The one-argument form uses the window's decor view as the root, so the ids are looked up
    // across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.All_over, "field 'All_over' and method 'all'");
    target.All_over = Utils.castView(view, R.id.All_over, "field 'All_over'", TextView.class);
    allOverView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before its posted re-enable runs,
    // so a fast double tap calls all() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.all();
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // target doubles as the bound flag: it is nulled before anything is cleared, so a second
    // unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.All_over = null;
    target.mViewPager = null;

    allOverView.setOnClickListener(null);
    allOverView = null;
  }
}
