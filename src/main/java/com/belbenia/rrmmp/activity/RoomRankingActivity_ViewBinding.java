/*
 * Binds a RoomRankingActivity to its contribution and attractive texts and its ViewPager, and
 * routes a debounced click on the back view to back(). unbind() clears the three fields and
 * detaches that listener once; a second call throws.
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

import com.belbenia.rrmmp.main.R;

public class RoomRankingActivity_ViewBinding implements Unbinder {
  private RoomRankingActivity target;

  private View view2131296345;

  @UiThread
  public RoomRankingActivity_ViewBinding(RoomRankingActivity target) {
    // Looks views up from the decor view, which holds them only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomRankingActivity_ViewBinding(final RoomRankingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of a different class makes this throw IllegalStateException during
    // construction.
    target.contribution = Utils.findRequiredViewAsType(source, R.id.contribution, "field 'contribution'", TextView.class);
    target.attractive = Utils.findRequiredViewAsType(source, R.id.attractive, "field 'attractive'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    // The back view has no activity field, so view2131296345 is kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomRankingActivity target = this.target;
    // Guards against double unbind: target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contribution = null;
    target.attractive = null;
    target.mViewPager = null;

    // The listener captured target, so detaching it stops the view from holding the activity.
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
  }
}
