/*
 * Binds ConfirmActivity's views and click handlers, then releases them. The constructor looks up
 * eleven views by id and stores them in the activity's fields, and wires four clickable views to
 * enter, sub, add and timeSel. unbind nulls those fields, detaches the four listeners and throws
 * if called twice.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R;

public class ConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as cleared.
   */
  private ConfirmActivity target;

  /**
   * The four click views are kept only so unbind can remove their listeners.
   */
  private View viewEnter;

  private View viewSub;

  private View viewAdd;

  private View viewTimeSel;

  @UiThread
  public ConfirmActivity_ViewBinding(ConfirmActivity target) {
    // The decor view is the root, so ids anywhere in the activity's layout are reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmActivity_ViewBinding(final ConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.mHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'mHead'", ImageView.class);
    target.mNickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mNickname'", TextView.class);
    target.mIcon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'mIcon1'", ImageView.class);
    target.mGradImg = Utils.findRequiredViewAsType(source, R.id.gradImg, "field 'mGradImg'", ImageView.class);
    target.me_grade = Utils.findRequiredViewAsType(source, R.id.me_grade, "field 'me_grade'", TextView.class);
    target.mSkillName = Utils.findRequiredViewAsType(source, R.id.skillName, "field 'mSkillName'", TextView.class);
    // The view with id money is stored in mSkillMoney, not in the money string field.
    target.mSkillMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mSkillMoney'", TextView.class);
    target.mSkillTime = Utils.findRequiredViewAsType(source, R.id.skillTime, "field 'mSkillTime'", TextView.class);
    target.mSkillCount = Utils.findRequiredViewAsType(source, R.id.skillCount, "field 'mSkillCount'", EditText.class);
    target.mTotal = Utils.findRequiredViewAsType(source, R.id.total, "field 'mTotal'", TextView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDesc'", EditText.class);
    // These clickable views get only a handler, with no stored field.
    view = Utils.findRequiredView(source, R.id.enter, "method 'enter'");
    viewEnter = view;
    // The debouncing listener ignores a second tap that arrives before it re-enables itself,
    // limiting duplicate order submissions from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.enter();
      }
    });
    view = Utils.findRequiredView(source, R.id.sub, "method 'sub'");
    viewSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each tap on the minus view lowers the count through sub, never below 1.
        target.sub();
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'add'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add();
      }
    });
    view = Utils.findRequiredView(source, R.id.timeSel, "method 'timeSel'");
    viewTimeSel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Opens the time picker.
        target.timeSel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHead = null;
    target.mNickname = null;
    target.mIcon1 = null;
    target.mGradImg = null;
    target.me_grade = null;
    target.mSkillName = null;
    target.mSkillMoney = null;
    target.mSkillTime = null;
    target.mSkillCount = null;
    target.mTotal = null;
    target.mDesc = null;

    // Detaching the listeners releases the anonymous listeners, which capture the activity.
    viewEnter.setOnClickListener(null);
    viewEnter = null;
    viewSub.setOnClickListener(null);
    viewSub = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewTimeSel.setOnClickListener(null);
    viewTimeSel = null;
  }
}
