/*
 * Binds FordiamondActivity's four view fields from a source view and routes clicks on the sure
 * button to its sure method, then clears all of it in unbind. Only the button view is kept here,
 * because it is the only view with a listener to remove; unbind throws if it is called a second
 * time.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.main.R;

public class FordiamondActivity_ViewBinding implements Unbinder {
  private FordiamondActivity target;

  private View sureView;

  @UiThread
  public FordiamondActivity_ViewBinding(FordiamondActivity target) {
    // With no source given, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FordiamondActivity_ViewBinding(final FordiamondActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the layout lacks the id or the
    // view has another type.
    target.me_value = Utils.findRequiredViewAsType(source, R.id.me_value, "field 'me_value'", TextView.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", EditText.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.linyout = Utils.findRequiredViewAsType(source, R.id.linyout, "field 'linyout'", LinearLayout.class);
    // The sure button has no field in the activity, so it is looked up as a plain View only to
    // attach the debounced click listener.
    view = Utils.findRequiredView(source, R.id.sure, "method 'sure'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FordiamondActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is nulled first so that a repeated unbind reaches the null check and throws.
    this.target = null;

    target.me_value = null;
    target.quantity = null;
    target.stateLayout = null;
    target.linyout = null;

    // Removing the listener drops the button's reference to the activity through the anonymous
    // listener.
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
