/*
 * Wires the views of an IMEggFragmentLZ layout into that fragment's fields and later clears them.
 * The constructor looks up each view by id in the source view and assigns it to the fragment.
 * unbind() nulls the same fields and can run only once per binding. The fragment's fields are set
 * only between construction and unbind().
 */
package com.belbenia.rrmmp.fragment.room;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.fragment.gameFragment.NoScrollViewPager;
import com.belbenia.rrmmp.main.R;

public class IMEggFragmentLZ_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); a null value marks the binding as already cleared.
   */
  private IMEggFragmentLZ target;

  @UiThread
  public IMEggFragmentLZ_ViewBinding(IMEggFragmentLZ target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or if the view is not of the given
    // class; the quoted string names the field in that error.
    target.zsCount = Utils.findRequiredViewAsType(source, R.id.zsCount, "field 'zsCount'", TextView.class);
    // The field name and the id differ here, as with close and img_close below, so renaming either
    // side must keep this pairing.
    target.txt_recharge = Utils.findRequiredViewAsType(source, R.id.go_recharge, "field 'txt_recharge'", LinearLayout.class);
    target.rule_txt = Utils.findRequiredViewAsType(source, R.id.rule_txt, "field 'rule_txt'", TextView.class);
    target.record_txt = Utils.findRequiredViewAsType(source, R.id.record_txt, "field 'record_txt'", TextView.class);
    target.egg_two = Utils.findRequiredViewAsType(source, R.id.egg_two, "field 'egg_two'", TextView.class);
    target.egg_two_view = Utils.findRequiredViewAsType(source, R.id.egg_two_view, "field 'egg_two_view'", TextView.class);
    target.egg_three = Utils.findRequiredViewAsType(source, R.id.egg_three, "field 'egg_three'", TextView.class);
    target.egg_three_view = Utils.findRequiredViewAsType(source, R.id.egg_three_view, "field 'egg_three_view'", TextView.class);
    target.fragment_lzVp = Utils.findRequiredViewAsType(source, R.id.fragment_lzVp, "field 'fragment_lzVp'", NoScrollViewPager.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'close'", ImageView.class);
    target.recy_dan = Utils.findRequiredViewAsType(source, R.id.recy_dan, "field 'recy_dan'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IMEggFragmentLZ target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zsCount = null;
    target.txt_recharge = null;
    target.rule_txt = null;
    target.record_txt = null;
    target.egg_two = null;
    target.egg_two_view = null;
    target.egg_three = null;
    target.egg_three_view = null;
    target.fragment_lzVp = null;
    target.close = null;
    target.recy_dan = null;
  }
}
