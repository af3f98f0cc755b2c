/*
 * Connects RoomContributionFragment's annotated fields and head click methods to the views of a
 * layout, and undoes that in unbind. The constructor looks up every view by id in source, casts it
 * to the field's type and stores it on target. The three head views also get click listeners that
 * call head1, head2 and head3. Those three views are kept in fields so unbind can detach their
 * listeners after clearing target's fields. The constructor must run before the fragment touches
 * its views, and unbind may run only once per instance.
 */
package com.belbenia.rrmmp.fragment.room;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class RoomContributionFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second call to unbind finds it null and throws.
   */
  private RoomContributionFragment target;

  /**
   * Kept only so unbind can remove the head1 listener. The two fields below do the same for head2
   * and head3.
   */
  private View view7f0c04d1;

  private View view7f0c04d4;

  private View view7f0c04d7;

  @UiThread
  public RoomContributionFragment_ViewBinding(final RoomContributionFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing from source or the view is not of the given type. The
    // quoted text names the field in that error.
    target.day_text = Utils.findRequiredViewAsType(source, R.id.day_text, "field 'day_text'", TextView.class);
    target.hebdomad_text = Utils.findRequiredViewAsType(source, R.id.hebdomad_text, "field 'hebdomad_text'", TextView.class);
    target.year_text = Utils.findRequiredViewAsType(source, R.id.year_text, "field 'year_text'", TextView.class);
    target.contrbu_recyc = Utils.findRequiredViewAsType(source, R.id.contrbu_recyc, "field 'contrbu_recyc'", RecyclerView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.linyout_contr = Utils.findRequiredViewAsType(source, R.id.linyout_contr, "field 'linyout_contr'", LinearLayout.class);
    target.linyout_top = Utils.findRequiredViewAsType(source, R.id.linyout_top, "field 'linyout_top'", LinearLayout.class);
    // head1 is first looked up untyped, because the same view is both cast for mHead1 and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.head1, "field 'mHead1' and method 'head1'");
    target.mHead1 = Utils.castView(view, R.id.head1, "field 'mHead1'", SimpleDraweeView.class);
    view7f0c04d1 = view;
    // The debouncing listener ignores a tap that follows another too quickly, so a fast double tap
    // calls head1 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.head1();
      }
    });
    view = Utils.findRequiredView(source, R.id.head2, "field 'mHead2' and method 'head2'");
    target.mHead2 = Utils.castView(view, R.id.head2, "field 'mHead2'", SimpleDraweeView.class);
    view7f0c04d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.head2();
      }
    });
    view = Utils.findRequiredView(source, R.id.head3, "field 'mHead3' and method 'head3'");
    target.mHead3 = Utils.castView(view, R.id.head3, "field 'mHead3'", SimpleDraweeView.class);
    view7f0c04d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.head3();
      }
    });
    target.mOneName = Utils.findRequiredViewAsType(source, R.id.one_name, "field 'mOneName'", TextView.class);
    target.mTwoName = Utils.findRequiredViewAsType(source, R.id.two_name, "field 'mTwoName'", TextView.class);
    target.mThreeName = Utils.findRequiredViewAsType(source, R.id.three_name, "field 'mThreeName'", TextView.class);
    target.mOneNum = Utils.findRequiredViewAsType(source, R.id.one_num, "field 'mOneNum'", TextView.class);
    target.mTwoNum = Utils.findRequiredViewAsType(source, R.id.two_num, "field 'mTwoNum'", TextView.class);
    target.mThreeNum = Utils.findRequiredViewAsType(source, R.id.three_num, "field 'mThreeNum'", TextView.class);
    // mNum2 and mNum3 are plain View fields, so they need no cast.
    target.mNum2 = Utils.findRequiredView(source, R.id.num2, "field 'mNum2'");
    target.mNum3 = Utils.findRequiredView(source, R.id.num3, "field 'mNum3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomContributionFragment target = this.target;
    // Guards against a second call, which would otherwise hit view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.day_text = null;
    target.hebdomad_text = null;
    target.year_text = null;
    target.contrbu_recyc = null;
    target.scrollview = null;
    target.linyout_contr = null;
    target.linyout_top = null;
    target.mHead1 = null;
    target.mHead2 = null;
    target.mHead3 = null;
    target.mOneName = null;
    target.mTwoName = null;
    target.mThreeName = null;
    target.mOneNum = null;
    target.mTwoNum = null;
    target.mThreeNum = null;
    target.mNum2 = null;
    target.mNum3 = null;

    // Removing the listeners leaves the head views holding no reference back to target through
    // their click handlers.
    view7f0c04d1.setOnClickListener(null);
    view7f0c04d1 = null;
    view7f0c04d4.setOnClickListener(null);
    view7f0c04d4 = null;
    view7f0c04d7.setOnClickListener(null);
    view7f0c04d7 = null;
  }
}
