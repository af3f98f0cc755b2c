/*
 * Connects an OrderSub1Fragment to its layout: the constructor looks up two views under source and
 * stores them in the fragment's fields, and unbind sets those fields back to null, once per
 * binding object.
 */
package com.belbenia.rrmmp.fragment.skill;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the tab strip and the pager. A view that is missing or of the wrong type throws at bind
 * time.
 */
public class OrderSub1Fragment_ViewBinding implements Unbinder {
  private OrderSub1Fragment target;

  @UiThread
  public OrderSub1Fragment_ViewBinding(OrderSub1Fragment target, View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when the id is absent or the view is
    // of another class.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic, "field 'magicIndicator'", MagicIndicator.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSub1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mVp = null;
  }
}
