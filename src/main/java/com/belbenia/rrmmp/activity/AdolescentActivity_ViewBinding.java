/*
 * Connects AdolescentActivity's three TextViews and its two click handlers to the layout. Each
 * clickable view is found once, cast into its field, kept in a private field and given a
 * debouncing listener that calls the matching activity method. The kept views let unbind detach
 * those listeners later. unbind nulls the target first, so a second call throws, then clears every
 * field and listener.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R;

public class AdolescentActivity_ViewBinding implements Unbinder {
  private AdolescentActivity target;

  /**
   * Kept only so unbind can remove the close_text listener.
   */
  private View view7f0b0123;

  /**
   * Kept only so unbind can remove the start_btn listener.
   */
  private View view7f0b0557;

  @UiThread
  public AdolescentActivity_ViewBinding(AdolescentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdolescentActivity_ViewBinding(final AdolescentActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click binding, so the message names both in
    // case the view is missing.
    view = Utils.findRequiredView(source, R.id.close_text, "field 'close_text' and method 'close_text'");
    target.close_text = Utils.castView(view, R.id.close_text, "field 'close_text'", TextView.class);
    view7f0b0123 = view;
    // The debouncing listener drops repeated clicks that arrive close together, so a double tap
    // opens the mode screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close_text();
      }
    });
    view = Utils.findRequiredView(source, R.id.start_btn, "field 'start_btn' and method 'start_btn'");
    target.start_btn = Utils.castView(view, R.id.start_btn, "field 'start_btn'", TextView.class);
    view7f0b0557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start_btn();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdolescentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close_text = null;
    target.start_btn = null;
    target.name = null;

    // Removing the listeners ends the references from the views back to the activity through the
    // anonymous listeners.
    view7f0b0123.setOnClickListener(null);
    view7f0b0123 = null;
    view7f0b0557.setOnClickListener(null);
    view7f0b0557 = null;
  }
}
