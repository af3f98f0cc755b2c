/*
 * Wires the login screen. The constructor finds each view under the given root, stores some on
 * LoginActivity's fields, and attaches debounced click listeners that call the activity's handler
 * methods. Every view that gets a listener is also kept here, so unbind can detach each listener
 * and clear both the target's fields and these references. unbind must follow the constructor
 * exactly once, and a second call throws.
 */
package com.tencent.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.R;

//登录
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These are kept only so unbind can remove the listeners. login_pas_eye, register_text,
   * qq_image, userxy and ysxy have no field on the target, so these are their only references.
   */
  private View codeImageView;
  private View forgetView;
  private View wxImageView;
  private View loginPasEyeView;
  private View registerTextView;
  private View qqImageView;
  private View userxyView;
  private View ysxyView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Defaults the search root to the window's decor view, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.mMobile = Utils.findRequiredViewAsType(source, R.id.login_mobile, "field 'mMobile'", EditText.class);
    target.mPas = Utils.findRequiredViewAsType(source, R.id.login_pas, "field 'mPas'", EditText.class);
    // One lookup serves both the field and the click binding. The description names both, so if
    // the id is missing, the exception thrown says which binding failed.
    View view = Utils.findRequiredView(source, R.id.code_image, "field 'code_image' and method 'code'");
    target.code_image = Utils.castView(view, R.id.code_image, "field 'code_image'", TextView.class);
    codeImageView = view;
    // DebouncingOnClickListener drops a click that follows another before its reset runs, so a
    // quick double tap calls code() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.code();
      }
    });
    view = Utils.findRequiredView(source, R.id.forget, "field 'forget' and method 'forget'");
    target.forget = Utils.castView(view, R.id.forget, "field 'forget'", TextView.class);
    forgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forget();
      }
    });
    target.cross_image = Utils.findRequiredViewAsType(source, R.id.cross_image, "field 'cross_image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wx_image, "field 'wx_image' and method 'wx'");
    target.wx_image = Utils.castView(view, R.id.wx_image, "field 'wx_image'", ImageView.class);
    wxImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wx();
      }
    });
    target.login_btn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'login_btn'", TextView.class);
    // This view gets only a click handler. Nothing on LoginActivity refers to it.
    view = Utils.findRequiredView(source, R.id.login_pas_eye, "method 'eyePas'");
    loginPasEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.eyePas();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_text, "method 'register'");
    registerTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_image, "method 'qq'");
    qqImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qq();
      }
    });
    view = Utils.findRequiredView(source, R.id.userxy, "method 'onClick'");
    userxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, onClick and onClick1 receive the tapped view, passed through
        // as p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ysxy, "method 'onClick1'");
    ysxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Because target is cleared first, a repeated unbind fails here with a clear message instead
    // of a NullPointerException on the already-nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMobile = null;
    target.mPas = null;
    target.code_image = null;
    target.forget = null;
    target.cross_image = null;
    target.wx_image = null;
    target.login_btn = null;

    // Removing each listener drops the anonymous class that captured the final target parameter,
    // so the views stop holding the activity.
    codeImageView.setOnClickListener(null);
    codeImageView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
    wxImageView.setOnClickListener(null);
    wxImageView = null;
    loginPasEyeView.setOnClickListener(null);
    loginPasEyeView = null;
    registerTextView.setOnClickListener(null);
    registerTextView = null;
    qqImageView.setOnClickListener(null);
    qqImageView = null;
    userxyView.setOnClickListener(null);
    userxyView = null;
    ysxyView.setOnClickListener(null);
    ysxyView = null;
  }
}
