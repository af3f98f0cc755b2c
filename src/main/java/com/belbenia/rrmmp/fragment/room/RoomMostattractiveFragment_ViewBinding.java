/*
 * Connects RoomMostattractiveFragment to its inflated layout. The constructor looks up each view
 * by id, casts it and stores it in the fragment's fields, and it gives the three head views click
 * listeners that call head1, head2 and head3. unbind reverses this by clearing the fields and
 * removing those listeners, and it may be called only once per binding.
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

public class RoomMostattractiveFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds it null and throws.
   */
  private RoomMostattractiveFragment target;

  /**
   * Each head view is kept only so that unbind can detach its click listener.
   */
  private View head1View;

  private View head2View;

  private View head3View;

  @UiThread
  public RoomMostattractiveFragment_ViewBinding(RoomMostattractiveFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, naming the quoted field in the message. A layout change therefore fails at
    // bind time rather than later.
    target.day_text = Utils.findRequiredViewAsType(source, R.id.day_text, "field 'day_text'", TextView.class);
    target.hebdomad_text = Utils.findRequiredViewAsType(source, R.id.hebdomad_text, "field 'hebdomad_text'", TextView.class);
    target.year_text = Utils.findRequiredViewAsType(source, R.id.year_text, "field 'year_text'", TextView.class);
    target.totallist_text = Utils.findRequiredViewAsType(source, R.id.totallist_text, "field 'totallist_text'", TextView.class);
    target.contrbu_recyc = Utils.findRequiredViewAsType(source, R.id.contrbu_recyc, "field 'contrbu_recyc'", RecyclerView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.linyout_contr = Utils.findRequiredViewAsType(source, R.id.linyout_contr, "field 'linyout_contr'", LinearLayout.class);
    target.linyout_top = Utils.findRequiredViewAsType(source, R.id.linyout_top, "field 'linyout_top'", LinearLayout.class);
    // The head views need both a field and a click method, so each is looked up once with
    // findRequiredView and then cast separately, with a message that names both.
    View view = Utils.findRequiredView(source, R.id.head1, "field 'mHead1' and method 'head1'");
    target.mHead1 = Utils.castView(view, R.id.head1, "field 'mHead1'", SimpleDraweeView.class);
    head1View = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap calls head1 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.head1();
      }
    });
    view = Utils.findRequiredView(source, R.id.head2, "field 'mHead2' and method 'head2'");
    target.mHead2 = Utils.castView(view, R.id.head2, "field 'mHead2'", SimpleDraweeView.class);
    head2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.head2();
      }
    });
    view = Utils.findRequiredView(source, R.id.head3, "field 'mHead3' and method 'head3'");
    target.mHead3 = Utils.castView(view, R.id.head3, "field 'mHead3'", SimpleDraweeView.class);
    head3View = view;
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
    // num2 and num3 are bound as plain View, since the fragment only changes their visibility.
    target.mNum2 = Utils.findRequiredView(source, R.id.num2, "field 'mNum2'");
    target.mNum3 = Utils.findRequiredView(source, R.id.num3, "field 'mNum3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomMostattractiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment holds no views after unbind.
    target.day_text = null;
    target.hebdomad_text = null;
    target.year_text = null;
    target.totallist_text = null;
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

    // Removing the listeners drops their reference to the fragment.
    head1View.setOnClickListener(null);
    head1View = null;
    head2View.setOnClickListener(null);
    head2View = null;
    head3View.setOnClickListener(null);
    head3View = null;
  }
}
