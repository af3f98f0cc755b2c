/*
 * Binds FriendsActivity's two view fields from a source view and routes clicks on three buttons to
 * its back, record and go_wx methods, then clears all of it in unbind. The three button views are
 * kept here only so their listeners can be removed, because the activity has no fields for them.
 * unbind may run once, and a second call throws.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R;

public class FriendsActivity_ViewBinding implements Unbinder {
  private FriendsActivity target;

  private View backView;

  private View recordView;

  private View goWxView;

  @UiThread
  public FriendsActivity_ViewBinding(FriendsActivity target) {
    // With no source given, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendsActivity_ViewBinding(final FriendsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has another type.
    target.iv_guide_detail = Utils.findRequiredViewAsType(source, R.id.iv_guide_detail, "field 'iv_guide_detail'", ImageView.class);
    target.relatlayout = Utils.findRequiredViewAsType(source, R.id.relatlayout, "field 'relatlayout'", RelativeLayout.class);
    // The three buttons are found as plain Views, and each gets ButterKnife's debounced listener,
    // which ignores further clicks until the current one has been handled.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.record, "method 'record'");
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.record();
      }
    });
    view = Utils.findRequiredView(source, R.id.go_wx, "method 'go_wx'");
    goWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go_wx();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is nulled before anything else so that a repeated unbind reaches the null check
    // and throws.
    this.target = null;

    target.iv_guide_detail = null;
    target.relatlayout = null;

    // Each listener is removed because it holds a reference to the activity, which the views would
    // otherwise keep reachable.
    backView.setOnClickListener(null);
    backView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    goWxView.setOnClickListener(null);
    goWxView = null;
  }
}
