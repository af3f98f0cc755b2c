/*
 * Binds MoenyActivity's three balance texts, its state layout and its balance block, and wires six
 * clickable views to the activity's check, goldcoindetails, recharge, back, withdrawdeposit and
 * diamond methods. Fields are looked up first, then each click view in turn. Each click view is
 * kept in its own field so unbind can later detach its listener. Unbind reverses both steps and
 * may run only once per binding.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.main.R;

public class MoenyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; its null state marks the binding as
   * cleared.
   */
  private MoenyActivity target;

  /**
   * Kept only so unbind can remove the click listener attached to it.
   */
  private View checkView;

  private View goldcoindetailsView;

  private View rechargeView;

  private View backView;

  private View withdrawdepositView;

  private View diamondView;

  @UiThread
  public MoenyActivity_ViewBinding(MoenyActivity target) {
    // Uses the window decor view as the lookup root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoenyActivity_ViewBinding(final MoenyActivity target, View source) {
    this.target = target;

    // Reused for each click-view lookup; the per-method fields hold the lasting references.
    View view;
    target.money_text = Utils.findRequiredViewAsType(source, R.id.money_text, "field 'money_text'", TextView.class);
    target.diamond_text = Utils.findRequiredViewAsType(source, R.id.diamond_text, "field 'diamond_text'", TextView.class);
    target.value_text = Utils.findRequiredViewAsType(source, R.id.value_text, "field 'value_text'", TextView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.linyout = Utils.findRequiredViewAsType(source, R.id.linyout, "field 'linyout'", LinearLayout.class);
    // The description names the method, and ButterKnife puts it in the exception raised when the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.check, "method 'check'");
    checkView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before its posted re-enable runs,
    // so a fast double tap calls check once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, so it holds the activity until unbind removes
        // it.
        target.check();
      }
    });
    view = Utils.findRequiredView(source, R.id.goldcoindetails, "method 'goldcoindetails'");
    goldcoindetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goldcoindetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge, "method 'recharge'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawdeposit, "method 'withdrawdeposit'");
    withdrawdepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdrawdeposit();
      }
    });
    view = Utils.findRequiredView(source, R.id.diamond, "method 'diamond'");
    diamondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.diamond();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoenyActivity target = this.target;
    // A second unbind fails here because the first already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.money_text = null;
    target.diamond_text = null;
    target.value_text = null;
    target.stateLayout = null;
    target.linyout = null;

    // Detaching each listener releases the activity reference it captured; each view field is then
    // cleared too.
    checkView.setOnClickListener(null);
    checkView = null;
    goldcoindetailsView.setOnClickListener(null);
    goldcoindetailsView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    backView.setOnClickListener(null);
    backView = null;
    withdrawdepositView.setOnClickListener(null);
    withdrawdepositView = null;
    diamondView.setOnClickListener(null);
    diamondView = null;
  }
}
