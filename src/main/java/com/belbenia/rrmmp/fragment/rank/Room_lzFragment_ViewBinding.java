/*
 * ButterKnife binding that connects Room_lzFragment's annotated fields to views in an inflated
 * layout and routes taps on the three head images to the fragment's head1, head2 and head3
 * methods. The constructor has to run after the layout is inflated and before the fragment touches
 * any bound field. unbind reverses it by nulling every field and removing the click listeners. The
 * fragment's annotations name R2 ids while the lookups here use the matching R ids.
 */
package com.belbenia.rrmmp.fragment.rank;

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

public class Room_lzFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds null and throws.
   */
  private Room_lzFragment target;

  /**
   * Kept only so unbind can detach the click listeners set in the constructor.
   */
  private View head1View;
  private View head2View;
  private View head3View;

  @UiThread
  public Room_lzFragment_ViewBinding(final Room_lzFragment target, View source) {
    this.target = target;

    // Reused for each head view, since each one needs both a field assignment and a click
    // listener.
    View view;
    target.day_text = Utils.findRequiredViewAsType(source, R.id.day_text, "field 'day_text'", TextView.class);
    target.hebdomad_text = Utils.findRequiredViewAsType(source, R.id.hebdomad_text, "field 'hebdomad_text'", TextView.class);
    target.year_text = Utils.findRequiredViewAsType(source, R.id.year_text, "field 'year_text'", TextView.class);
    target.contrbu_recyc = Utils.findRequiredViewAsType(source, R.id.contrbu_recyc, "field 'contrbu_recyc'", RecyclerView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.linyout_contr = Utils.findRequiredViewAsType(source, R.id.linyout_contr, "field 'linyout_contr'", LinearLayout.class);
    target.linyout_top = Utils.findRequiredViewAsType(source, R.id.linyout_top, "field 'linyout_top'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.head1, "field 'head1' and method 'head1'");
    target.head1 = Utils.castView(view, R.id.head1, "field 'head1'", SimpleDraweeView.class);
    head1View = view;
    // The debouncing listener ignores extra taps that arrive in quick succession, so one quick
    // double tap calls head1 only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.head1();
      }
    });
    view = Utils.findRequiredView(source, R.id.head2, "field 'head2' and method 'head2'");
    target.head2 = Utils.castView(view, R.id.head2, "field 'head2'", SimpleDraweeView.class);
    head2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.head2();
      }
    });
    view = Utils.findRequiredView(source, R.id.head3, "field 'head3' and method 'head3'");
    target.head3 = Utils.castView(view, R.id.head3, "field 'head3'", SimpleDraweeView.class);
    head3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.head3();
      }
    });
    target.two_name = Utils.findRequiredViewAsType(source, R.id.two_name, "field 'two_name'", TextView.class);
    target.two_num = Utils.findRequiredViewAsType(source, R.id.two_num, "field 'two_num'", TextView.class);
    target.one_name = Utils.findRequiredViewAsType(source, R.id.one_name, "field 'one_name'", TextView.class);
    target.one_num = Utils.findRequiredViewAsType(source, R.id.one_num, "field 'one_num'", TextView.class);
    target.three_name = Utils.findRequiredViewAsType(source, R.id.three_name, "field 'three_name'", TextView.class);
    target.three_num = Utils.findRequiredViewAsType(source, R.id.three_num, "field 'three_num'", TextView.class);
    target.code1 = Utils.findRequiredViewAsType(source, R.id.code_1, "field 'code1'", TextView.class);
    target.code2 = Utils.findRequiredViewAsType(source, R.id.code_2, "field 'code2'", TextView.class);
    target.code3 = Utils.findRequiredViewAsType(source, R.id.code_3, "field 'code3'", TextView.class);
    // Bound as plain View because the fragment only changes their visibility.
    target.mNum1 = Utils.findRequiredView(source, R.id.num1, "field 'mNum1'");
    target.mNum2 = Utils.findRequiredView(source, R.id.num2, "field 'mNum2'");
    target.mNum3 = Utils.findRequiredView(source, R.id.num3, "field 'mNum3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Room_lzFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.day_text = null;
    target.hebdomad_text = null;
    target.year_text = null;
    target.contrbu_recyc = null;
    target.scrollview = null;
    target.linyout_contr = null;
    target.linyout_top = null;
    target.head1 = null;
    target.head2 = null;
    target.head3 = null;
    target.two_name = null;
    target.two_num = null;
    target.one_name = null;
    target.one_num = null;
    target.three_name = null;
    target.three_num = null;
    target.code1 = null;
    target.code2 = null;
    target.code3 = null;
    target.mNum1 = null;
    target.mNum2 = null;
    target.mNum3 = null;

    // Each listener is removed before its reference is dropped, so the views stop holding a
    // listener that calls into the fragment.
    head1View.setOnClickListener(null);
    head1View = null;
    head2View.setOnClickListener(null);
    head2View = null;
    head3View.setOnClickListener(null);
    head3View = null;
  }
}
