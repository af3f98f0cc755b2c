/*
 * Wires SetActivity to its layout in the ButterKnife pattern. The constructor looks up the three
 * switches by id and stores them in the activity's fields. It also gives five rows debounced click
 * listeners that call the matching activity methods. unbind reverses all of this and may run only
 * once.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private SetActivity target;

  /**
   * These views are kept only so that unbind can remove their listeners.
   */
  private View helpLinyoutView;
  private View accountLinyoutView;
  private View phoneLinyoutView;
  private View teenagerLinyoutView;
  private View loginCloseView;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Searches the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field or method in the error raised when a required view is
    // missing.
    target.nearby_Check = Utils.findRequiredViewAsType(source, R.id.nearby_check, "field 'nearby_Check'", CheckBox.class);
    target.zadan_check = Utils.findRequiredViewAsType(source, R.id.zadan_check, "field 'zadan_check'", CheckBox.class);
    target.gift_check = Utils.findRequiredViewAsType(source, R.id.gift_check, "field 'gift_check'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.help_linyout, "method 'setHelp_linyout'");
    helpLinyoutView = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap does
    // not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setHelp_linyout();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_linyout, "method 'account_linyout'");
    accountLinyoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.account_linyout();
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_linyout, "method 'phone_linyout'");
    phoneLinyoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phone_linyout();
      }
    });
    view = Utils.findRequiredView(source, R.id.teenager_linyout, "method 'teenager_linyout'");
    teenagerLinyoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.teenager_linyout();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_close, "method 'login_close'");
    loginCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login_close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    // A second call fails here instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nearby_Check = null;
    target.zadan_check = null;
    target.gift_check = null;

    // Removing each listener drops the anonymous class that holds target, so the activity is no
    // longer reachable through these views.
    helpLinyoutView.setOnClickListener(null);
    helpLinyoutView = null;
    accountLinyoutView.setOnClickListener(null);
    accountLinyoutView = null;
    phoneLinyoutView.setOnClickListener(null);
    phoneLinyoutView = null;
    teenagerLinyoutView.setOnClickListener(null);
    teenagerLinyoutView = null;
    loginCloseView.setOnClickListener(null);
    loginCloseView = null;
  }
}
