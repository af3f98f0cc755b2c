/*
 * Binds WithdrawActivity's annotated views and click methods in the ButterKnife manner. The
 * constructor looks up each view by id under a root view, stores it in the activity's field, and
 * attaches debouncing click listeners that call checkbox(), xieyi() or withdraw(). unbind() nulls
 * those fields and detaches the listeners. It may run only once, because a second call finds
 * target already null and throws.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.main.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); a null value here means the bindings have been cleared.
   */
  private WithdrawActivity target;

  /**
   * This view and the two below are kept only so that unbind() can remove their listeners.
   */
  private View checkboxView;

  private View xieyiView;

  private View withdrawTextView;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or has another
    // type; the quoted text names the field in that message.
    target.alipay_text = Utils.findRequiredViewAsType(source, R.id.alipay_text, "field 'alipay_text'", TextView.class);
    target.wechat_text = Utils.findRequiredViewAsType(source, R.id.wechat_text, "field 'wechat_text'", TextView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.withdraw = Utils.findRequiredViewAsType(source, R.id.withdraw, "field 'withdraw'", RecyclerView.class);
    target.me_value = Utils.findRequiredViewAsType(source, R.id.me_value, "field 'me_value'", TextView.class);
    // This view is both a field and a click target, so it is found once, cast for the field, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'checkbox'");
    target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    checkboxView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap does not run the method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkbox();
      }
    });
    target.custom_linyout = Utils.findRequiredViewAsType(source, R.id.custom_linyout, "field 'custom_linyout'", LinearLayout.class);
    target.custom = Utils.findRequiredViewAsType(source, R.id.custom, "field 'custom'", RelativeLayout.class);
    target.user_defined = Utils.findRequiredViewAsType(source, R.id.user_defined, "field 'user_defined'", TextView.class);
    target.charrvalue_edit = Utils.findRequiredViewAsType(source, R.id.charrvalue_edit, "field 'charrvalue_edit'", EditText.class);
    target.char_price = Utils.findRequiredViewAsType(source, R.id.char_price, "field 'char_price'", TextView.class);
    target.alipay_edit = Utils.findRequiredViewAsType(source, R.id.alipay_edit, "field 'alipay_edit'", EditText.class);
    target.linyout = Utils.findRequiredViewAsType(source, R.id.linyout, "field 'linyout'", LinearLayout.class);
    target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", CheckBox.class);
    // These two views are only click targets, so no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.xieyi, "method 'xieyi'");
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xieyi();
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_text, "method 'withdraw'");
    withdrawTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdraw();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind() call throws at the check
    // above.
    this.target = null;

    target.alipay_text = null;
    target.wechat_text = null;
    target.stateLayout = null;
    target.withdraw = null;
    target.me_value = null;
    target.checkbox = null;
    target.custom_linyout = null;
    target.custom = null;
    target.user_defined = null;
    target.charrvalue_edit = null;
    target.char_price = null;
    target.alipay_edit = null;
    target.linyout = null;
    target.cb_check = null;

    // Removing the listeners drops the anonymous classes' reference to the activity held by these
    // views.
    checkboxView.setOnClickListener(null);
    checkboxView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
    withdrawTextView.setOnClickListener(null);
    withdrawTextView = null;
  }
}
