/*
 * Connects GradeActivity's annotated fields and click handlers to views in its layout. The
 * constructor looks up each view by id, casts it and stores it in the activity, then hooks the
 * back and grading-system views to the matching activity methods. unbind reverses all of this and
 * may run only once per binding.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;
import android.widget.LinearLayout;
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

public class GradeActivity_ViewBinding implements Unbinder {
  private GradeActivity target;

  private View view2131427496;

  private View view2131427922;

  @UiThread
  public GradeActivity_ViewBinding(GradeActivity target) {
    // With no source given, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GradeActivity_ViewBinding(final GradeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is absent or the view has another type, so
    // every bound view must exist in the layout.
    target.hear_image = Utils.findRequiredViewAsType(source, R.id.hear_image, "field 'hear_image'", SimpleDraweeView.class);
    target.me_name = Utils.findRequiredViewAsType(source, R.id.me_name, "field 'me_name'", TextView.class);
    target.origin = Utils.findRequiredViewAsType(source, R.id.origin, "field 'origin'", TextView.class);
    target.me_grade = Utils.findRequiredViewAsType(source, R.id.me_grade, "field 'me_grade'", TextView.class);
    target.grade_text = Utils.findRequiredViewAsType(source, R.id.grade_text, "field 'grade_text'", TextView.class);
    target.upgrade_text = Utils.findRequiredViewAsType(source, R.id.upgrade_text, "field 'upgrade_text'", TextView.class);
    target.grade_recyc = Utils.findRequiredViewAsType(source, R.id.grade_recyc, "field 'grade_recyc'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.seeakbar = Utils.findRequiredViewAsType(source, R.id.seeakbar, "field 'seeakbar'", SeekBar.class);
    target.linyout_gradee = Utils.findRequiredViewAsType(source, R.id.linyout_gradee, "field 'linyout_gradee'", LinearLayout.class);
    target.linyout_grade = Utils.findRequiredViewAsType(source, R.id.linyout_grade, "field 'linyout_grade'", LinearLayout.class);
    target.mygrade = Utils.findRequiredViewAsType(source, R.id.mygrade, "field 'mygrade'", SimpleDraweeView.class);
    target.primary = Utils.findRequiredViewAsType(source, R.id.primary, "field 'primary'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    // Kept so unbind can detach this listener later.
    view2131427496 = view;
    // The debouncing listener ignores a repeat click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.gradingsystem, "method 'gradingsystem'");
    view2131427922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gradingsystem();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GradeActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching views already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the activity let go of its view tree.
    target.hear_image = null;
    target.me_name = null;
    target.origin = null;
    target.me_grade = null;
    target.grade_text = null;
    target.upgrade_text = null;
    target.grade_recyc = null;
    target.stateLayout = null;
    target.seeakbar = null;
    target.linyout_gradee = null;
    target.linyout_grade = null;
    target.mygrade = null;
    target.primary = null;

    // The anonymous listeners capture the activity, so removing them cuts the views' link back to
    // it.
    view2131427496.setOnClickListener(null);
    view2131427496 = null;
    view2131427922.setOnClickListener(null);
    view2131427922 = null;
  }
}
