/*
 * Connects AccountActivity to its view tree. The constructor finds the required linyout view and
 * wires a debounced click that calls target.linyout. unbind drops the target and clears that
 * listener.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R;

public class AccountActivity_ViewBinding implements Unbinder {
  private AccountActivity target;

  private View linyoutView;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    // Binds against the activity's window decor view, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, putting the description string into the error
    // message.
    view = Utils.findRequiredView(source, R.id.linyout, "method 'linyout'");
    linyoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linyout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run only once; the null target marks a binding that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    linyoutView.setOnClickListener(null);
    linyoutView = null;
  }
}
