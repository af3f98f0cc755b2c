/*
 * Wires seven views in HelpActivity's layout to its click handlers. The constructor finds each
 * required view by id, keeps it in a field and sets a debouncing listener that calls the matching
 * activity method. No activity fields are assigned, so unbind only has to detach the listeners and
 * forget the views, and it may run only once.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View view2131428988;

  private View view2131427817;

  private View view2131428959;

  private View view2131428958;

  private View view2131429071;

  private View view2131427491;

  private View view2131427959;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    // Searches the activity's whole decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    // Throws, with the method name in its message, if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.versions, "method 'versions'");
    view2131428988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.versions();
      }
    });
    view = Utils.findRequiredView(source, R.id.feeback_linyout, "method 'feeback_linyout'");
    view2131427817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feeback_linyout();
      }
    });
    // Handler names need not match ids: the us_linyout view calls us() and the us_agreement view
    // calls agreement().
    view = Utils.findRequiredView(source, R.id.us_linyout, "method 'us'");
    view2131428959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.us();
      }
    });
    view = Utils.findRequiredView(source, R.id.us_agreement, "method 'agreement'");
    view2131428958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.ys_agreement, "method 'ys_agreement'");
    view2131429071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ys_agreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.auhor_linyout, "method 'auhor_linyout'");
    view2131427491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.auhor_linyout();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_linyout, "method 'help_linyout'");
    view2131427959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.help_linyout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target already null and throws, so each binding is released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener captures the activity, so detaching them removes the views' references to it.
    view2131428988.setOnClickListener(null);
    view2131428988 = null;
    view2131427817.setOnClickListener(null);
    view2131427817 = null;
    view2131428959.setOnClickListener(null);
    view2131428959 = null;
    view2131428958.setOnClickListener(null);
    view2131428958 = null;
    view2131429071.setOnClickListener(null);
    view2131429071 = null;
    view2131427491.setOnClickListener(null);
    view2131427491 = null;
    view2131427959.setOnClickListener(null);
    view2131427959 = null;
  }
}
