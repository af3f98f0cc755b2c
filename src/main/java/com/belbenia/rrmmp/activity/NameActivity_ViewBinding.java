/*
 * Binds NameActivity's views. The constructor looks up views under source, stores the EditText in
 * the target's field and wires two clickable views to back() and savae() through debouncing
 * listeners. unbind undoes all of this and may be called once.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R2;

/**
 * Binds the field eidt_updata to the views of its layout and routes clicks to back(), savae().
 * Every id is required: a missing view throws when binding.
 */
public class NameActivity_ViewBinding implements Unbinder {
  private NameActivity target;

  private View backView;

  private View savaeView;

  @UiThread
  public NameActivity_ViewBinding(NameActivity target) {
    // With no source given, the lookup runs over the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NameActivity_ViewBinding(final NameActivity target, View source) {
    this.target = target;

    View view;
    // A view whose type is not EditText also throws, not just a missing one.
    target.eidt_updata = Utils.findRequiredViewAsType(source, R2.id.eidt_updata, "field 'eidt_updata'", EditText.class);
    view = Utils.findRequiredView(source, R2.id.back, "method 'back'");
    backView = view;
    // Debouncing drops a second click that arrives before the main thread's next frame, so a
    // double tap runs back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R2.id.savae, "method 'savae'");
    savaeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.savae();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NameActivity target = this.target;
    // The target is cleared first, so a second unbind fails fast instead of touching nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eidt_updata = null;

    // Removing the listeners lets go of the anonymous listeners that hold the activity.
    backView.setOnClickListener(null);
    backView = null;
    savaeView.setOnClickListener(null);
    savaeView = null;
  }
}
