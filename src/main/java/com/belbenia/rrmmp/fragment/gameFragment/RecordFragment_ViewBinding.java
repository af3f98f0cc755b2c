/*
 * ButterKnife view binding for RecordFragment. Its constructor runs when RecordFragment calls
 * ButterKnife.bind: it looks up each of the 21 annotated views by id in the popup content and
 * assigns it to the matching field. unbind nulls those fields again. The instance returned by bind
 * is stored as RecordFragment's unbinder, which onDestroy uses.
 */
package com.belbenia.rrmmp.fragment.gameFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R;

public class RecordFragment_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind; null afterwards marks the bindings as cleared.
   */
  private RecordFragment target;

  @UiThread
  public RecordFragment_ViewBinding(RecordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing or
    // the view is not of the given class, so a mismatch between layout and fields is caught at
    // bind time.
    target.zsCount = Utils.findRequiredViewAsType(source, R.id.zsCount, "field 'zsCount'", TextView.class);
    target.txt_recharge = Utils.findRequiredViewAsType(source, R.id.go_recharge, "field 'txt_recharge'", LinearLayout.class);
    target.rule_txt = Utils.findRequiredViewAsType(source, R.id.rule_txt, "field 'rule_txt'", TextView.class);
    target.record_txt = Utils.findRequiredViewAsType(source, R.id.record_txt, "field 'record_txt'", TextView.class);
    target.egg_one = Utils.findRequiredViewAsType(source, R.id.egg_one, "field 'egg_one'", TextView.class);
    target.egg_one_view = Utils.findRequiredViewAsType(source, R.id.egg_one_view, "field 'egg_one_view'", TextView.class);
    target.egg_two = Utils.findRequiredViewAsType(source, R.id.egg_two, "field 'egg_two'", TextView.class);
    target.egg_two_view = Utils.findRequiredViewAsType(source, R.id.egg_two_view, "field 'egg_two_view'", TextView.class);
    target.egg_three = Utils.findRequiredViewAsType(source, R.id.egg_three, "field 'egg_three'", TextView.class);
    target.egg_three_view = Utils.findRequiredViewAsType(source, R.id.egg_three_view, "field 'egg_three_view'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'close'", ImageView.class);
    target.recy_dan = Utils.findRequiredViewAsType(source, R.id.recy_dan, "field 'recy_dan'", RecyclerView.class);
    target.backlz = Utils.findRequiredViewAsType(source, R.id.jilu_close, "field 'backlz'", ImageView.class);
    target.silver_za1 = Utils.findRequiredViewAsType(source, R.id.silver_za1, "field 'silver_za1'", ImageView.class);
    target.silver_za10 = Utils.findRequiredViewAsType(source, R.id.silver_za10, "field 'silver_za10'", ImageView.class);
    target.silver_za100 = Utils.findRequiredViewAsType(source, R.id.silver_za100, "field 'silver_za100'", ImageView.class);
    target.mCuizi = Utils.findRequiredViewAsType(source, R.id.silver_CZ, "field 'mCuizi'", ImageView.class);
    target.mDan = Utils.findRequiredViewAsType(source, R.id.img_dan, "field 'mDan'", ImageView.class);
    target.gold_dan = Utils.findRequiredViewAsType(source, R.id.gold_dan, "field 'gold_dan'", ImageView.class);
    target.jiluLayout = Utils.findRequiredViewAsType(source, R.id.jiluLayout, "field 'jiluLayout'", RelativeLayout.class);
    target.diamond_dan = Utils.findRequiredViewAsType(source, R.id.diamond_dan, "field 'diamond_dan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this object no longer references the fragment even though the
    // fragment keeps it as its unbinder.
    this.target = null;

    // Every bound field is nulled so the fragment stops referencing the views once onDestroy has
    // run.
    target.zsCount = null;
    target.txt_recharge = null;
    target.rule_txt = null;
    target.record_txt = null;
    target.egg_one = null;
    target.egg_one_view = null;
    target.egg_two = null;
    target.egg_two_view = null;
    target.egg_three = null;
    target.egg_three_view = null;
    target.close = null;
    target.recy_dan = null;
    target.backlz = null;
    target.silver_za1 = null;
    target.silver_za10 = null;
    target.silver_za100 = null;
    target.mCuizi = null;
    target.mDan = null;
    target.gold_dan = null;
    target.jiluLayout = null;
    target.diamond_dan = null;
  }
}
