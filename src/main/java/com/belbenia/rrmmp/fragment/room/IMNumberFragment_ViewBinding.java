/*
 * Connects IMNumberFragment to its layout. The number edit text goes into editText, and the cancel
 * and enter views call cancel() and enter() on the fragment through debounced click listeners.
 * unbind() clears the field and removes both listeners through the views kept here, so it must
 * follow the constructor and run only once.
 */
package com.belbenia.rrmmp.fragment.room;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R;

/**
 * Binds the field editText to the views of its layout and routes clicks to cancel(), enter().
 * Every id is required: a missing view throws when binding.
 */
public class IMNumberFragment_ViewBinding implements Unbinder {
  private IMNumberFragment target;

  /**
   * The fragment has no fields for the two buttons, so these references are the only way unbind()
   * can reach them.
   */
  private View cancelView;

  private View enterView;

  @UiThread
  public IMNumberFragment_ViewBinding(final IMNumberFragment target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_num, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.enter, "method 'enter'");
    enterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enter();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IMNumberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;

    // Detaching the listeners drops their hold on the fragment, which they captured as target.
    cancelView.setOnClickListener(null);
    cancelView = null;
    enterView.setOnClickListener(null);
    enterView = null;
  }
}
