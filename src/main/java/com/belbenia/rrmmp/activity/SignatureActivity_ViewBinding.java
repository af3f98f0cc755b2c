/*
 * Wires SignatureActivity's edit field, its text view and its back and save buttons at
 * construction, and undoes all of it in unbind. backView and saveView are kept only so that unbind
 * can detach the click listeners. unbind may run once; a second call throws.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R;

/**
 * Binds signat_eit and figure to the views of its layout and routes clicks to back(), save().
 * Every id is required: a missing view throws when binding.
 */
public class SignatureActivity_ViewBinding implements Unbinder {
  private SignatureActivity target;

  private View backView;

  private View saveView;

  @UiThread
  public SignatureActivity_ViewBinding(SignatureActivity target) {
    // With no explicit root, the whole window's decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignatureActivity_ViewBinding(final SignatureActivity target, View source) {
    this.target = target;

    View view;
    target.signat_eit = Utils.findRequiredViewAsType(source, R.id.signat_eit, "field 'signat_eit'", EditText.class);
    target.figure = Utils.findRequiredViewAsType(source, R.id.figure, "field 'figure'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    // The listener is debounced, so repeated taps in quick succession reach back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'save'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignatureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail fast instead of nulling the fields twice.
    this.target = null;

    target.signat_eit = null;
    target.figure = null;

    // Removing the listeners lets the views drop their reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
