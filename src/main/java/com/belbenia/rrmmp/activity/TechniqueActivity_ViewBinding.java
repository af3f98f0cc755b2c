/*
 * Finds the labels room and user, the text views one_view and two_view, and the ViewPager in the
 * given root, and assigns them to TechniqueActivity. It then attaches debounced click listeners
 * that call back() and gradingsystem(). unbind nulls those five fields and detaches both
 * listeners. It may be called once; a second call throws IllegalStateException.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R2;

/**
 * Binds the 5 annotated fields of TechniqueActivity to the views of its layout and routes clicks
 * to back(), gradingsystem(). Every id is required: a missing view throws when binding.
 */
public class TechniqueActivity_ViewBinding implements Unbinder {
  private TechniqueActivity target;

  private View backView;

  private View gradingsystemView;

  @UiThread
  public TechniqueActivity_ViewBinding(TechniqueActivity target) {
    // Binds against the window's decor view, so the layout must be inflated into the activity
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TechniqueActivity_ViewBinding(final TechniqueActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the stated class; the quoted
    // text names the field in that error.
    target.room = Utils.findRequiredViewAsType(source, R2.id.room, "field 'room'", TextView.class);
    target.user = Utils.findRequiredViewAsType(source, R2.id.user, "field 'user'", TextView.class);
    target.one_view = Utils.findRequiredViewAsType(source, R2.id.one_view, "field 'one_view'", TextView.class);
    target.two_view = Utils.findRequiredViewAsType(source, R2.id.two_view, "field 'two_view'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R2.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R2.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The local view is reused, while the field keeps each button so that unbind can reach it.
    view = Utils.findRequiredView(source, R2.id.gradingsystem, "method 'gradingsystem'");
    gradingsystemView = view;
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
    TechniqueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes a repeat call hit the check above.
    this.target = null;

    target.room = null;
    target.user = null;
    target.one_view = null;
    target.two_view = null;
    target.mViewPager = null;

    // Listeners are removed before the references are dropped; otherwise the buttons would keep
    // calling into a finished activity.
    backView.setOnClickListener(null);
    backView = null;
    gradingsystemView.setOnClickListener(null);
    gradingsystemView = null;
  }
}
