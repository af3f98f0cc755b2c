/*
 * Fills DetailsActivity's package-visible view fields by looking up their ids, and nulls them
 * again in unbind. A lookup that finds no view, or a view of the wrong type, fails the
 * constructor, so the activity's content view must be in place before binding. unbind may succeed
 * only once per binding.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R;

public class DetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound. A null value marks the binding as already cleared.
   */
  private DetailsActivity target;

  @UiThread
  public DetailsActivity_ViewBinding(DetailsActivity target) {
    // Uses the window's decor view as the root for lookups, so any id anywhere in the activity's
    // window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsActivity_ViewBinding(DetailsActivity target, View source) {
    this.target = target;

    // Throws when the id is absent or the view is not of the given class. The quoted field name
    // identifies which binding failed in the error message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.topup = Utils.findRequiredViewAsType(source, R.id.topup, "field 'topup'", TextView.class);
    target.conversion = Utils.findRequiredViewAsType(source, R.id.conversion, "field 'conversion'", TextView.class);
    target.withdraw = Utils.findRequiredViewAsType(source, R.id.withdraw, "field 'withdraw'", TextView.class);
    target.gold = Utils.findRequiredViewAsType(source, R.id.gold, "field 'gold'", TextView.class);
    target.gold_view = Utils.findRequiredViewAsType(source, R.id.gold_view, "field 'gold_view'", TextView.class);
    target.receiving = Utils.findRequiredViewAsType(source, R.id.receiving, "field 'receiving'", TextView.class);
    target.present = Utils.findRequiredViewAsType(source, R.id.present, "field 'present'", TextView.class);
    target.one_view = Utils.findRequiredViewAsType(source, R.id.one_view, "field 'one_view'", TextView.class);
    target.two_view = Utils.findRequiredViewAsType(source, R.id.two_view, "field 'two_view'", TextView.class);
    target.three_view = Utils.findRequiredViewAsType(source, R.id.three_view, "field 'three_view'", TextView.class);
    target.four_view = Utils.findRequiredViewAsType(source, R.id.four_view, "field 'four_view'", TextView.class);
    target.five_view = Utils.findRequiredViewAsType(source, R.id.five_view, "field 'five_view'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsActivity target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached first, so the binding is marked cleared before its fields are reset.
    this.target = null;

    target.mViewPager = null;
    target.topup = null;
    target.conversion = null;
    target.withdraw = null;
    target.gold = null;
    target.gold_view = null;
    target.receiving = null;
    target.present = null;
    target.one_view = null;
    target.two_view = null;
    target.three_view = null;
    target.four_view = null;
    target.five_view = null;
  }
}
