/*
 * Connects IMInvitedFragment to its pop-up layout. The head image and the name text go into
 * fields, and the cancel and enter views both get click listeners that call the same close(View)
 * on the fragment. unbind() nulls the fields and detaches both listeners through the views this
 * binding kept.
 */
package com.belbenia.rrmmp.fragment.room;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R;

/**
 * Binds mHead and mName to the views of its layout and routes clicks to close(). Every id is
 * required: a missing view throws when binding.
 */
public class IMInvitedFragment_ViewBinding implements Unbinder {
  private IMInvitedFragment target;

  /**
   * Kept only so unbind() can remove the cancel listener; the fragment has no field for this view.
   */
  private View cancelView;

  private View enterView;

  @UiThread
  public IMInvitedFragment_ViewBinding(final IMInvitedFragment target, View source) {
    this.target = target;

    View view;
    target.mHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'mHead'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'close'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed in, so close() can tell cancel and enter apart by it.
        target.close(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter, "method 'close'");
    enterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IMInvitedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the rest so that a second unbind() hits the check above.
    this.target = null;

    target.mHead = null;
    target.mName = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    enterView.setOnClickListener(null);
    enterView = null;
  }
}
