/*
 * Binds a PopFrag_lz to its layout. The constructor looks up labels, image views, three recycler
 * views, a frame-animation view and two plain views by id and assigns them to the target's fields.
 * It also attaches click handlers that call back_lz, closeGuiz and jiangli_close. Only those three
 * click views are kept here, because unbind has to remove their listeners; the other views are
 * reached through the target's fields, which unbind sets to null. The layout must be inflated
 * before construction, and unbind may run only once.
 */
package com.belbenia.rrmmp.fragment.room;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R;
import com.yuyashuai.frameanimation.FrameAnimationView;

public class PopFrag_lz_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeated call.
   */
  private PopFrag_lz target;

  /**
   * Kept only so unbind can clear the listener, since the target has no field for this view.
   */
  private View backLzView;

  private View closeGuizeView;

  private View jiangliCloseView;

  @UiThread
  public PopFrag_lz_ViewBinding(PopFrag_lz target, View source) {
    this.target = target;

    // Every lookup here is required: a missing id or a view of another class throws at once, with
    // the quoted field name in the message, instead of leaving a null field.
    target.zsCount = Utils.findRequiredViewAsType(source, R.id.zsCount, "field 'zsCount'", TextView.class);
    // go_recharge is cast to LinearLayout, so the layout must use that class or a subclass for
    // this id.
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
    target.silver_za1 = Utils.findRequiredViewAsType(source, R.id.silver_za1, "field 'silver_za1'", ImageView.class);
    target.silver_za10 = Utils.findRequiredViewAsType(source, R.id.silver_za10, "field 'silver_za10'", ImageView.class);
    target.silver_za100 = Utils.findRequiredViewAsType(source, R.id.silver_za100, "field 'silver_za100'", ImageView.class);
    target.mCuizi = Utils.findRequiredViewAsType(source, R.id.silver_CZ, "field 'mCuizi'", ImageView.class);
    target.mDan = Utils.findRequiredViewAsType(source, R.id.img_dan, "field 'mDan'", ImageView.class);
    target.yin_text1 = Utils.findRequiredViewAsType(source, R.id.yin_text1, "field 'yin_text1'", TextView.class);
    target.yin_text10 = Utils.findRequiredViewAsType(source, R.id.yin_text10, "field 'yin_text10'", TextView.class);
    target.yin_text100 = Utils.findRequiredViewAsType(source, R.id.yin_text100, "field 'yin_text100'", TextView.class);
    target.mRecyJiangli = Utils.findRequiredViewAsType(source, R.id.recy_jiangli, "field 'mRecyJiangli'", RecyclerView.class);
    target.jiluLayout = Utils.findRequiredViewAsType(source, R.id.jiluLayout, "field 'jiluLayout'", RelativeLayout.class);
    // The cast needs the view under this id to be a FrameAnimationView from the com.yuyashuai
    // package; any other class throws here.
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animationView, "field 'animationView'", FrameAnimationView.class);
    target.mRecyJilu = Utils.findRequiredViewAsType(source, R.id.recy_record, "field 'mRecyJilu'", RecyclerView.class);
    // mGuizeView and mJiangLi are taken as plain View with no cast, so any view class works for
    // those ids.
    target.mGuizeView = Utils.findRequiredView(source, R.id.guizi, "field 'mGuizeView'");
    target.txtguize = Utils.findRequiredViewAsType(source, R.id.txtguize, "field 'txtguize'", TextView.class);
    target.mJiangLi = Utils.findRequiredView(source, R.id.jiangli_layout, "field 'mJiangLi'");
    // These three views are bound for clicks only: the strings name just a method, so no target
    // field receives them.
    View view = Utils.findRequiredView(source, R.id.back_lz, "method 'back_lz'");
    backLzView = view;
    // The debouncing base class drops a click that arrives before its posted re-enable has run.
    // Its flag is shared by all such listeners, so a quick tap on another bound view can be
    // dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back_lz();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeGuize, "method 'closeGuiz'");
    closeGuizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeGuiz();
      }
    });
    view = Utils.findRequiredView(source, R.id.jiangli_close, "method 'jiangli_close'");
    jiangliCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jiangli_close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.target before clearing makes a second unbind throw rather than run on fields
    // that are already cleared.
    PopFrag_lz target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the target reads null from every bound field, so its code must not use them
    // once unbind has run.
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
    target.silver_za1 = null;
    target.silver_za10 = null;
    target.silver_za100 = null;
    target.mCuizi = null;
    target.mDan = null;
    target.yin_text1 = null;
    target.yin_text10 = null;
    target.yin_text100 = null;
    target.mRecyJiangli = null;
    target.jiluLayout = null;
    target.animationView = null;
    target.mRecyJilu = null;
    target.mGuizeView = null;
    target.txtguize = null;
    target.mJiangLi = null;

    // Each anonymous listener holds the target, so removing it stops the views from keeping the
    // target reachable.
    backLzView.setOnClickListener(null);
    backLzView = null;
    closeGuizeView.setOnClickListener(null);
    closeGuizeView = null;
    jiangliCloseView.setOnClickListener(null);
    jiangliCloseView = null;
  }
}
