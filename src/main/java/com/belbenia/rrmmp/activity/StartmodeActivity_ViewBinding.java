/*
 * Binds StartmodeActivity's views and its update_text click. The constructor looks up each
 * required view in the source view, stores it in the activity's fields, and sends clicks on the
 * update text to update_text. unbind clears all of them, and it can do so only once.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenia.common.util.MNPasswordEditText;
import com.belbenia.rrmmp.main.R;

public class StartmodeActivity_ViewBinding implements Unbinder {
  private StartmodeActivity target;

  private View view7f0b065b;

  @UiThread
  public StartmodeActivity_ViewBinding(StartmodeActivity target) {
    // When no source is given, the window's decor view is searched, which holds the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartmodeActivity_ViewBinding(final StartmodeActivity target, View source) {
    this.target = target;

    View view;
    target.mPswEditText = Utils.findRequiredViewAsType(source, R.id.mPswEditText, "field 'mPswEditText'", MNPasswordEditText.class);
    target.start_linyout = Utils.findRequiredViewAsType(source, R.id.start_linyout, "field 'start_linyout'", LinearLayout.class);
    target.close_linyyout = Utils.findRequiredViewAsType(source, R.id.close_linyyout, "field 'close_linyyout'", LinearLayout.class);
    target.forget_edit = Utils.findRequiredViewAsType(source, R.id.forget_edit, "field 'forget_edit'", MNPasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.update_text, "method 'update_text'");
    view7f0b065b = view;
    // The debouncing listener drops a repeat click that arrives in the same frame, then calls
    // update_text.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update_text();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StartmodeActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPswEditText = null;
    target.start_linyout = null;
    target.close_linyyout = null;
    target.forget_edit = null;

    // Removing the click listener stops the view from keeping a reference back to the activity.
    view7f0b065b.setOnClickListener(null);
    view7f0b065b = null;
  }
}
