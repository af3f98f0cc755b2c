/*
 * Binds MainActivity's bottom-menu radio group, its five radio buttons, a button, a plain view and
 * the message-count text to fields of the activity, and clears them again on unbind. Each lookup
 * goes through ButterKnife's Utils, which throws at binding time if an id is absent from the view
 * tree. If a layout change drops one of these ids, the screen fails as it opens rather than later.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be set
   * when this runs.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.bottomMenu = Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'bottomMenu'", RadioGroup.class);
    target.home_btn = Utils.findRequiredViewAsType(source, R.id.home_btn, "field 'home_btn'", RadioButton.class);
    target.circle_btn = Utils.findRequiredViewAsType(source, R.id.circle_btn, "field 'circle_btn'", RadioButton.class);
    target.cart_btn = Utils.findRequiredViewAsType(source, R.id.cart_btn, "field 'cart_btn'", RadioButton.class);
    target.list_btn = Utils.findRequiredViewAsType(source, R.id.list_btn, "field 'list_btn'", RadioButton.class);
    target.me_btn = Utils.findRequiredViewAsType(source, R.id.me_btn, "field 'me_btn'", RadioButton.class);
    target.my = Utils.findRequiredViewAsType(source, R.id.my, "field 'my'", Button.class);
    // Bound without a type, so me receives the btn_my view as a plain View and no cast is checked.
    target.me = Utils.findRequiredView(source, R.id.btn_my, "field 'me'");
    target.messageCount = Utils.findRequiredViewAsType(source, R.id.messageCount, "field 'messageCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Target is nulled right after this check, so a second unbind on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomMenu = null;
    target.home_btn = null;
    target.circle_btn = null;
    target.cart_btn = null;
    target.list_btn = null;
    target.me_btn = null;
    target.my = null;
    target.me = null;
    target.messageCount = null;
  }
}
