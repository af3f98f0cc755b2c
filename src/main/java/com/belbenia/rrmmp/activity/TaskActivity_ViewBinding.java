/*
 * Binds TaskActivity to its layout with ButterKnife. The constructor looks up each view id under a
 * root view, casts it into the matching activity field, and attaches debounced click listeners
 * that call the activity's sign_text, back and back_image methods. unbind undoes this: it nulls
 * every field, detaches the three listeners and marks the binding as cleared. It must run at most
 * once per binding. The view lookups use ButterKnife's required variants, which fail when an id is
 * missing from the layout.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.main.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds the activity and the three clickable views between binding and unbind.
 */
public class TaskActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind, and unbind uses null to detect a second call.
   */
  private TaskActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners. These three fields exist
   * only for that purpose.
   */
  private View view7f0b0529;

  private View view7f0b00a8;

  private View view7f0b00aa;

  @UiThread
  public TaskActivity_ViewBinding(TaskActivity target) {
    // Uses the window's decor view as the root, so every id must be somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskActivity_ViewBinding(final TaskActivity target, View source) {
    this.target = target;

    View view;
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.linyout_top = Utils.findRequiredViewAsType(source, R.id.linyout_top, "field 'linyout_top'", RelativeLayout.class);
    target.linyout = Utils.findRequiredViewAsType(source, R.id.linyout, "field 'linyout'", LinearLayout.class);
    target.task_recyc = Utils.findRequiredViewAsType(source, R.id.task_recyc, "field 'task_recyc'", RecyclerView.class);
    // sign_text is both a field and a click target. It is looked up once, then cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.sign_text, "field 'sign_text' and method 'sign_text'");
    target.sign_text = Utils.castView(view, R.id.sign_text, "field 'sign_text'", TextView.class);
    view7f0b0529 = view;
    // The debouncing listener ignores repeat clicks that arrive before the first is handled, which
    // keeps a quick double tap from sending two sign-in requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sign_text();
      }
    });
    target.already_text = Utils.findRequiredViewAsType(source, R.id.already_text, "field 'already_text'", TextView.class);
    target.year_text = Utils.findRequiredViewAsType(source, R.id.year_text, "field 'year_text'", TextView.class);
    target.day_recyc = Utils.findRequiredViewAsType(source, R.id.day_recyc, "field 'day_recyc'", RecyclerView.class);
    target.every_recyc = Utils.findRequiredViewAsType(source, R.id.every_recyc, "field 'every_recyc'", RecyclerView.class);
    target.hear_image = Utils.findRequiredViewAsType(source, R.id.hear_image, "field 'hear_image'", SimpleDraweeView.class);
    target.me_name = Utils.findRequiredViewAsType(source, R.id.me_name, "field 'me_name'", TextView.class);
    target.origin = Utils.findRequiredViewAsType(source, R.id.origin, "field 'origin'", TextView.class);
    target.me_grade = Utils.findRequiredViewAsType(source, R.id.me_grade, "field 'me_grade'", TextView.class);
    target.grade_text = Utils.findRequiredViewAsType(source, R.id.grade_text, "field 'grade_text'", TextView.class);
    target.upgrade_text = Utils.findRequiredViewAsType(source, R.id.upgrade_text, "field 'upgrade_text'", TextView.class);
    target.seeakbar = Utils.findRequiredViewAsType(source, R.id.seeakbar, "field 'seeakbar'", SeekBar.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.linyout2 = Utils.findRequiredViewAsType(source, R.id.linyout2, "field 'linyout2'", LinearLayout.class);
    target.linyout3 = Utils.findRequiredViewAsType(source, R.id.linyout3, "field 'linyout3'", LinearLayout.class);
    target.mygrade = Utils.findRequiredViewAsType(source, R.id.mygrade, "field 'mygrade'", SimpleDraweeView.class);
    target.primary = Utils.findRequiredViewAsType(source, R.id.primary, "field 'primary'", SimpleDraweeView.class);
    // back and back_image have no matching fields. They are looked up only to attach the finish
    // handlers.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f0b00a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_image, "method 'back_image'");
    view7f0b00aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back_image();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollview = null;
    target.linyout_top = null;
    target.linyout = null;
    target.task_recyc = null;
    target.sign_text = null;
    target.already_text = null;
    target.year_text = null;
    target.day_recyc = null;
    target.every_recyc = null;
    target.hear_image = null;
    target.me_name = null;
    target.origin = null;
    target.me_grade = null;
    target.grade_text = null;
    target.upgrade_text = null;
    target.seeakbar = null;
    target.stateLayout = null;
    target.linyout2 = null;
    target.linyout3 = null;
    target.mygrade = null;
    target.primary = null;

    // Removing the listeners drops their references back to the activity, so the views no longer
    // keep it reachable.
    view7f0b0529.setOnClickListener(null);
    view7f0b0529 = null;
    view7f0b00a8.setOnClickListener(null);
    view7f0b00a8 = null;
    view7f0b00aa.setOnClickListener(null);
    view7f0b00aa = null;
  }
}
