/*
 * Wires AdvertisingActivity's views. The one-argument constructor uses the window's decor view as
 * root. It looks up the time and advertising views by id and sends clicks on time to target.time()
 * through a debouncing listener. unbind reverses this and may run only once.
 */
package com.tencent.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.R;

public class AdvertisingActivity_ViewBinding implements Unbinder {

  private AdvertisingActivity target;

  /**
   * Held so unbind can detach the click listener.
   */
  private View timeView;

  @UiThread
  public AdvertisingActivity_ViewBinding(AdvertisingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisingActivity_ViewBinding(final AdvertisingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.time, "field 'time' and method 'time'");
    target.time = Utils.castView(view, R.id.time, "field 'time'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.time();
      }
    });
    target.advertising = Utils.findRequiredViewAsType(source, R.id.advertising, "field 'advertising'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisingActivity target = this.target;
    // A second unbind fails here because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.advertising = null;

    timeView.setOnClickListener(null);
    timeView = null;
  }
}
