/*
 * Binds OrderActivity's indicator and pager fields to views under source and wires the back view
 * to back() through a debouncing listener. unbind clears both fields and the listener, and throws
 * if called twice.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R2;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds magicIndicator and mVp to the views of its layout and routes clicks to back(). Every id is
 * required: a missing view throws when binding.
 */
public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  private View ivBackView;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // The default source is the window's decor view, so the ids are looked up across the whole
    // screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // A view of the wrong type throws here just as a missing one does.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R2.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mVp = Utils.findRequiredViewAsType(source, R2.id.vp, "field 'mVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R2.id.iv_back, "method 'back'");
    ivBackView = view;
    // A burst of taps before the next frame calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    // The target is nulled before the fields, so repeated calls are caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mVp = null;

    // Dropping the listener releases its reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
