/*
 * Binds the views of UpdateSkillActivity by ID and wires two listeners. Check changes on the open
 * box go to giftToggle, and clicks on save go to save. unbind nulls the fields and detaches both
 * listeners. A lookup fails if a required view is missing, and a second unbind throws.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R;

public class UpdateSkillActivity_ViewBinding implements Unbinder {
  private UpdateSkillActivity target;

  /**
   * Kept so that unbind can remove the check listener after the target field has been cleared.
   */
  private View mOpenView;

  private View mSaveView;

  @UiThread
  public UpdateSkillActivity_ViewBinding(UpdateSkillActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateSkillActivity_ViewBinding(final UpdateSkillActivity target, View source) {
    this.target = target;

    View view;
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", EditText.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDesc'", EditText.class);
    // One lookup serves both the field and the listener. The description names both so a failure
    // message shows what needed the view.
    view = Utils.findRequiredView(source, R.id.open, "field 'mOpen' and method 'giftToggle'");
    target.mOpen = Utils.castView(view, R.id.open, "field 'mOpen'", CheckBox.class);
    mOpenView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Narrows the CompoundButton from the callback to the CheckBox parameter that giftToggle
        // takes. The checked flag is not passed on.
        target.giftToggle(Utils.castParam(p0, "onCheckedChanged", 0, "giftToggle", 0, CheckBox.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'save'");
    mSaveView = view;
    // ButterKnife's debouncing listener drops clicks that come too close together, so a fast
    // double tap does not start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateSkillActivity target = this.target;
    // A null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mMoney = null;
    target.mDesc = null;
    target.mOpen = null;

    ((CompoundButton) mOpenView).setOnCheckedChangeListener(null);
    mOpenView = null;
    mSaveView.setOnClickListener(null);
    mSaveView = null;
  }
}
