/*
 * Binds ReleseMessageActivity's views and clicks. Five views are looked up, cast and stored in
 * activity fields, and three clickable views get debouncing listeners that call
 * find_comment_submit, back and location_linyout. The submit view is both a field and a click
 * target, while back and location_linyout only receive clicks. unbind may run once; it nulls the
 * fields and removes the three listeners so the views stop referencing the activity.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R;

public class ReleseMessageActivity_ViewBinding implements Unbinder {
  private ReleseMessageActivity target;

  private View view2131427807;

  private View view2131427496;

  private View view2131428159;

  @UiThread
  public ReleseMessageActivity_ViewBinding(ReleseMessageActivity target) {
    // The one-argument form searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleseMessageActivity_ViewBinding(final ReleseMessageActivity target, View source) {
    this.target = target;

    target.send_recyc = Utils.findRequiredViewAsType(source, R.id.send_recyc, "field 'send_recyc'", RecyclerView.class);
    target.et_context = Utils.findRequiredViewAsType(source, R.id.et_context, "field 'et_context'", EditText.class);
    target.location_image = Utils.findRequiredViewAsType(source, R.id.location_image, "field 'location_image'", ImageView.class);
    target.location_text = Utils.findRequiredViewAsType(source, R.id.location_text, "field 'location_text'", TextView.class);
    target.figure = Utils.findRequiredViewAsType(source, R.id.figure, "field 'figure'", TextView.class);
    View view;
    // A missing id or a view of another type fails here at bind time, with a message naming both
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.find_comment_submit, "field 'find_comment_submit' and method 'find_comment_submit'");
    target.find_comment_submit = Utils.castView(view, R.id.find_comment_submit, "field 'find_comment_submit'", TextView.class);
    view2131427807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.find_comment_submit();
      }
    });
    // No field is assigned; the view is kept only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131427496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.location_linyout, "method 'location_linyout'");
    view2131428159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.location_linyout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleseMessageActivity target = this.target;
    // target is nulled before the fields, so a second unbind throws at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.send_recyc = null;
    target.et_context = null;
    target.location_image = null;
    target.location_text = null;
    target.figure = null;
    target.find_comment_submit = null;

    // Removing the listeners matters because each one captures the activity.
    view2131427807.setOnClickListener(null);
    view2131427807 = null;
    view2131427496.setOnClickListener(null);
    view2131427496 = null;
    view2131428159.setOnClickListener(null);
    view2131428159 = null;
  }
}
