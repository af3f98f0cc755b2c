/*
 * Connects ContributionFragment to its ranking layout. The constructor finds every view by id in
 * source, stores it in the matching field and hooks click handlers on the three head images;
 * unbind() nulls all the fields and removes those handlers. The three head views are also kept in
 * this binding, so their listeners can still be removed after the fragment's fields are cleared.
 * The expected order is one bind, then at most one unbind.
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

/**
 * Binds the 19 annotated fields of ContributionFragment to the views of its layout and routes
 * clicks to head1(), head2(), head3(). Every id is required: a missing view throws when binding.
 */
public class ContributionFragment_ViewBinding implements Unbinder {
  private ContributionFragment target;

  /**
   * This binding's own reference to the head1 view, used only by unbind() to detach its click
   * listener; head2View and head3View play the same role.
   */
  private View head1View;

  private View head2View;

  private View head3View;

  @UiThread
  public ContributionFragment_ViewBinding(final ContributionFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into its field, saved for
    // unbind and given a listener.
    View view;
    target.day_text = Utils.findRequiredViewAsType(source, R.id.day_text, "field 'day_text'", TextView.class);
    target.hebdomad_text = Utils.findRequiredViewAsType(source, R.id.hebdomad_text, "field 'hebdomad_text'", TextView.class);
    target.year_text = Utils.findRequiredViewAsType(source, R.id.year_text, "field 'year_text'", TextView.class);
    // The description string names both the field and the method, and it appears in the exception
    // if the id is absent.
    view = Utils.findRequiredView(source, R.id.head1, "field 'head1' and method 'head1'");
    target.head1 = Utils.castView(view, R.id.head1, "field 'head1'", SimpleDraweeView.class);
    head1View = view;
    // ButterKnife's debouncing listener ignores a second tap that arrives before the first has
    // been processed, then calls head1() on the fragment.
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
    target.one_name = Utils.findRequiredViewAsType(source, R.id.one_name, "field 'one_name'", TextView.class);
    target.two_name = Utils.findRequiredViewAsType(source, R.id.two_name, "field 'two_name'", TextView.class);
    target.three_name = Utils.findRequiredViewAsType(source, R.id.three_name, "field 'three_name'", TextView.class);
    target.one_num = Utils.findRequiredViewAsType(source, R.id.one_num, "field 'one_num'", TextView.class);
    target.two_num = Utils.findRequiredViewAsType(source, R.id.two_num, "field 'two_num'", TextView.class);
    target.three_num = Utils.findRequiredViewAsType(source, R.id.three_num, "field 'three_num'", TextView.class);
    target.contrbu_recyc = Utils.findRequiredViewAsType(source, R.id.contrbu_recyc, "field 'contrbu_recyc'", RecyclerView.class);
    target.linyout_contr = Utils.findRequiredViewAsType(source, R.id.linyout_contr, "field 'linyout_contr'", LinearLayout.class);
    target.linyout_top = Utils.findRequiredViewAsType(source, R.id.linyout_top, "field 'linyout_top'", LinearLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    // These three are stored as plain View without a cast, so a view of any type with the id is
    // accepted.
    target.mNum1 = Utils.findRequiredView(source, R.id.mNum1, "field 'mNum1'");
    target.mNum2 = Utils.findRequiredView(source, R.id.mNum2, "field 'mNum2'");
    target.mNum3 = Utils.findRequiredView(source, R.id.mNum3, "field 'mNum3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ContributionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, nineteen in all, so the fragment holds no
    // views after unbind.
    target.day_text = null;
    target.hebdomad_text = null;
    target.year_text = null;
    target.head1 = null;
    target.head2 = null;
    target.head3 = null;
    target.one_name = null;
    target.two_name = null;
    target.three_name = null;
    target.one_num = null;
    target.two_num = null;
    target.three_num = null;
    target.contrbu_recyc = null;
    target.linyout_contr = null;
    target.linyout_top = null;
    target.scrollview = null;
    target.mNum1 = null;
    target.mNum2 = null;
    target.mNum3 = null;

    // Listeners are removed through the saved views because target.head1 and the other head fields
    // were already set to null above.
    head1View.setOnClickListener(null);
    head1View = null;
    head2View.setOnClickListener(null);
    head2View = null;
    head3View.setOnClickListener(null);
    head3View = null;
  }
}
