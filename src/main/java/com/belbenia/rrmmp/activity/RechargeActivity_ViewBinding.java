/*
 * Wires RechargeActivity's layout into its fields and click handlers. The constructor looks up
 * each view in the source hierarchy, casts it to the field's type and stores it on the activity.
 * Clickable views also get a debouncing listener that forwards to the matching activity method.
 * Each clickable view is kept in its own field so that unbind can later detach its listener.
 * unbind may run once after construction; it clears every activity field and listener, and a
 * second call throws.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.main.R;
import com.donkingliang.labels.LabelsView;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * Clickable views are held here only so unbind can remove their listeners; each anonymous
   * listener captures target, so a listener left in place would keep the activity reachable from
   * the view.
   */
  private View view2131427541;

  private View view2131428709;

  private View view2131428697;

  private View view2131428702;

  private View view2131428463;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must exist somewhere in
    // the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field when the id is absent or the view
    // has another type, so a layout change shows up when the activity binds rather than later as a
    // null field.
    target.me_price = Utils.findRequiredViewAsType(source, R.id.me_price, "field 'me_price'", TextView.class);
    target.custom_linyout = Utils.findRequiredViewAsType(source, R.id.custom_linyout, "field 'custom_linyout'", LinearLayout.class);
    target.custom = Utils.findRequiredViewAsType(source, R.id.custom, "field 'custom'", RelativeLayout.class);
    target.recharge_edit = Utils.findRequiredViewAsType(source, R.id.recharge_edit, "field 'recharge_edit'", EditText.class);
    target.preice = Utils.findRequiredViewAsType(source, R.id.preice, "field 'preice'", TextView.class);
    target.alipay_text = Utils.findRequiredViewAsType(source, R.id.alipay_text, "field 'alipay_text'", TextView.class);
    target.wechat_text = Utils.findRequiredViewAsType(source, R.id.wechat_text, "field 'wechat_text'", TextView.class);
    View view;
    // Lookup and cast are split here because the same view feeds both a field and a click
    // listener; the description string names both for the error message.
    view = Utils.findRequiredView(source, R.id.immediately, "field 'immediately' and method 'immediately'");
    target.immediately = Utils.castView(view, R.id.immediately, "field 'immediately'", TextView.class);
    view2131427541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.immediately();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'checkbox'");
    target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view2131428709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkbox();
      }
    });
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.linyout = Utils.findRequiredViewAsType(source, R.id.linyout, "field 'linyout'", LinearLayout.class);
    // mAlipayBg and mWxBg are stored as plain View with no cast, so any view type in the layout is
    // accepted for them.
    view = Utils.findRequiredView(source, R.id.alipayBg, "field 'mAlipayBg' and method 'aliypa'");
    target.mAlipayBg = view;
    view2131428697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aliypa();
      }
    });
    view = Utils.findRequiredView(source, R.id.wxBg, "field 'mWxBg' and method 'wx'");
    target.mWxBg = view;
    view2131428702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wx();
      }
    });
    target.mAlipaySel = Utils.findRequiredView(source, R.id.alipaySel, "field 'mAlipaySel'");
    target.mWxSel = Utils.findRequiredView(source, R.id.wxSel, "field 'mWxSel'");
    target.mLabelsView = Utils.findRequiredViewAsType(source, R.id.labels, "field 'mLabelsView'", LabelsView.class);
    target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", CheckBox.class);
    // xieyi is bound only for clicks; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.xieyi, "method 'xieyi'");
    view2131428463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xieyi();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // target is cleared before the field resets, so a repeat call hits this check and throws
    // instead of nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.me_price = null;
    target.custom_linyout = null;
    target.custom = null;
    target.recharge_edit = null;
    target.preice = null;
    target.alipay_text = null;
    target.wechat_text = null;
    target.immediately = null;
    target.checkbox = null;
    target.stateLayout = null;
    target.linyout = null;
    target.mAlipayBg = null;
    target.mWxBg = null;
    target.mAlipaySel = null;
    target.mWxSel = null;
    target.mLabelsView = null;
    target.cb_check = null;

    // Listeners are removed as well as the fields nulled, since the views may outlive this binding
    // and their listeners still call into the activity.
    view2131427541.setOnClickListener(null);
    view2131427541 = null;
    view2131428709.setOnClickListener(null);
    view2131428709 = null;
    view2131428697.setOnClickListener(null);
    view2131428697 = null;
    view2131428702.setOnClickListener(null);
    view2131428702 = null;
    view2131428463.setOnClickListener(null);
    view2131428463 = null;
  }
}
