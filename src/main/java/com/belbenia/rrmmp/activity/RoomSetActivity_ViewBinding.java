/*
 * Binds a RoomSetActivity's settings screen. It looks up the name, notice and password edits, the
 * cover and background images and the address text. The gift, meili, enterTip and pass CheckBoxes
 * call their toggle methods on each checked change. The five background views bg0 to bg4 all call
 * bgSel with the clicked view, and del, coverBtn, admin and black get plain click handlers. Every
 * listener view is also kept in a private field, so unbind() can clear the 17 activity fields and
 * then detach all 13 listeners.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class RoomSetActivity_ViewBinding implements Unbinder {
  private RoomSetActivity target;

  private View view2131296477;

  private View view2131296510;

  private View view2131296524;

  private View view2131296474;

  private View view2131296378;

  private View view2131296379;

  private View view2131296380;

  private View view2131296381;

  private View view2131296382;

  private View view2131296392;

  private View view2131296361;

  private View view2131296349;

  private View view2131296351;

  @UiThread
  public RoomSetActivity_ViewBinding(RoomSetActivity target) {
    // The decor view is the lookup root, so this constructor needs the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomSetActivity_ViewBinding(final RoomSetActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is missing or the view's class
    // does not match, so layout errors surface at bind time.
    target.mName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mName'", EditText.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.mNotice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'mNotice'", EditText.class);
    target.mCover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'mCover'", RoundedImageView.class);
    // The CheckBox is fetched once as a View, cast into mGift, and given a checked-change listener
    // rather than a click listener.
    view = Utils.findRequiredView(source, R.id.gift, "field 'mGift' and method 'giftToggle'");
    target.mGift = Utils.castView(view, R.id.gift, "field 'mGift'", CheckBox.class);
    view2131296477 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // castParam casts p0 to CheckBox and throws with the listener and method names if it is
        // not one. The new state p1 is not forwarded, so giftToggle must read isChecked from the
        // CheckBox.
        target.giftToggle(Utils.castParam(p0, "onCheckedChanged", 0, "giftToggle", 0, CheckBox.class));
      }
    });
    // Same pattern as gift: the meili CheckBox is cast into mMeili and changes call meiliToggle
    // with that CheckBox.
    view = Utils.findRequiredView(source, R.id.meili, "field 'mMeili' and method 'meiliToggle'");
    target.mMeili = Utils.castView(view, R.id.meili, "field 'mMeili'", CheckBox.class);
    view2131296510 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Like giftToggle, meiliToggle gets only the CheckBox, not the boolean state.
        target.meiliToggle(Utils.castParam(p0, "onCheckedChanged", 0, "meiliToggle", 0, CheckBox.class));
      }
    });
    // enterTip follows the same pattern, with changes going to enterTipToggle.
    view = Utils.findRequiredView(source, R.id.enterTip, "field 'mEnterTip' and method 'enterTipToggle'");
    target.mEnterTip = Utils.castView(view, R.id.enterTip, "field 'mEnterTip'", CheckBox.class);
    view2131296524 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.enterTipToggle(Utils.castParam(p0, "onCheckedChanged", 0, "enterTipToggle", 0, CheckBox.class));
      }
    });
    // The pass toggle is bound like the others; mPassLayout and mPassEdit are bound after it as
    // plain fields.
    view = Utils.findRequiredView(source, R.id.pass, "field 'mPass' and method 'passToggle'");
    target.mPass = Utils.castView(view, R.id.pass, "field 'mPass'", CheckBox.class);
    view2131296474 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // passToggle gets the pass CheckBox and must read its state itself.
        target.passToggle(Utils.castParam(p0, "onCheckedChanged", 0, "passToggle", 0, CheckBox.class));
      }
    });
    target.mPassLayout = Utils.findRequiredViewAsType(source, R.id.passLayout, "field 'mPassLayout'", RelativeLayout.class);
    target.mPassEdit = Utils.findRequiredViewAsType(source, R.id.editPass, "field 'mPassEdit'", EditText.class);
    target.mBg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'mBg'", RoundedImageView.class);
    // The five background views share one handler. doClick passes the clicked view as p0, so bgSel
    // can tell them apart by identity: a click on bg2 passes the same object that is stored in
    // mBg2.
    view = Utils.findRequiredView(source, R.id.bg0, "field 'mBg0' and method 'bgSel'");
    // The background views are stored as plain View, with no class check.
    target.mBg0 = view;
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bgSel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bg1, "field 'mBg1' and method 'bgSel'");
    target.mBg1 = view;
    view2131296379 = view;
    // Each background view gets its own listener instance, but all of them end in bgSel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bgSel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bg2, "field 'mBg2' and method 'bgSel'");
    target.mBg2 = view;
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bgSel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bg3, "field 'mBg3' and method 'bgSel'");
    target.mBg3 = view;
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bgSel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bg4, "field 'mBg4' and method 'bgSel'");
    target.mBg4 = view;
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bgSel(p0);
      }
    });
    // mDel is stored as a plain View and its clicks call del() with no argument.
    view = Utils.findRequiredView(source, R.id.del, "field 'mDel' and method 'del'");
    target.mDel = view;
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.del();
      }
    });
    // coverBtn, admin and black have no activity fields; their private view fields exist only so
    // unbind can remove the listeners.
    view = Utils.findRequiredView(source, R.id.coverBtn, "method 'coverBtn'");
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.coverBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.admin, "method 'admin'");
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.admin();
      }
    });
    view = Utils.findRequiredView(source, R.id.black, "method 'black'");
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.black();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy plus nulling this.target makes a second unbind throw at the check below.
    RoomSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these 17 fields lets the activity drop its view references; the listeners are
    // handled separately through the private fields.
    target.mName = null;
    target.tv_address = null;
    target.mNotice = null;
    target.mCover = null;
    target.mGift = null;
    target.mMeili = null;
    target.mEnterTip = null;
    target.mPass = null;
    target.mPassLayout = null;
    target.mPassEdit = null;
    target.mBg = null;
    target.mBg0 = null;
    target.mBg1 = null;
    target.mBg2 = null;
    target.mBg3 = null;
    target.mBg4 = null;
    target.mDel = null;

    ((CompoundButton) view2131296477).setOnCheckedChangeListener(null);
    view2131296477 = null;
    ((CompoundButton) view2131296510).setOnCheckedChangeListener(null);
    view2131296510 = null;
    ((CompoundButton) view2131296524).setOnCheckedChangeListener(null);
    view2131296524 = null;
    ((CompoundButton) view2131296474).setOnCheckedChangeListener(null);
    view2131296474 = null;
    // The four toggle views above needed the CompoundButton cast to clear their checked-change
    // listeners. The nine click views are cleared with setOnClickListener(null), which drops the
    // activity references captured by the anonymous listeners.
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
  }
}
