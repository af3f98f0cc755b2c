/*
 * Connects RealActivity's bound fields to its layout and routes clicks on the front, reverse and
 * submit views to the activity's methods of the same names. It keeps each clickable view in a
 * field so that unbind can remove the listeners, clear the fields, and refuse to run twice.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R;

public class RealActivity_ViewBinding implements Unbinder {
  private RealActivity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View view7f0b021d;

  private View view7f0b04c0;

  private View view7f0b056b;

  @UiThread
  public RealActivity_ViewBinding(RealActivity target) {
    // The window's decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealActivity_ViewBinding(final RealActivity target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", EditText.class);
    // Looked up once with findRequiredView and then cast, because the same view fills a field and
    // also carries a click method.
    view = Utils.findRequiredView(source, R.id.front, "field 'front' and method 'front'");
    target.front = Utils.castView(view, R.id.front, "field 'front'", ImageView.class);
    view7f0b021d = view;
    // ButterKnife's debouncing listener drops extra clicks that arrive at once, so a double tap
    // opens only one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.front();
      }
    });
    view = Utils.findRequiredView(source, R.id.reverse, "field 'reverse' and method 'reverse'");
    target.reverse = Utils.castView(view, R.id.reverse, "field 'reverse'", ImageView.class);
    view7f0b04c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.reverse();
      }
    });
    // The submit view is not stored in any activity field; it only gets a click listener.
    view = Utils.findRequiredView(source, R.id.sure_text, "method 'sure_text'");
    view7f0b056b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sure_text();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RealActivity target = this.target;
    // The target is cleared just below, so a second unbind call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.card = null;
    target.front = null;
    target.reverse = null;

    // Removing the listeners stops the views, which may outlive the activity, from calling back
    // into it after unbind.
    view7f0b021d.setOnClickListener(null);
    view7f0b021d = null;
    view7f0b04c0.setOnClickListener(null);
    view7f0b04c0 = null;
    view7f0b056b.setOnClickListener(null);
    view7f0b056b = null;
  }
}
