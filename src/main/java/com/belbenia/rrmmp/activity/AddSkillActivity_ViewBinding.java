/*
 * Connects AddSkillActivity to its view tree. It assigns the name, money, desc and open fields,
 * routes check changes on open to giftToggle, and routes debounced clicks on save to save. Because
 * open is both a field and a listener target, its view is looked up once and kept in openView.
 * unbind nulls the four fields and removes both listeners, and throws if it is called a second
 * time.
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

public class AddSkillActivity_ViewBinding implements Unbinder {
  private AddSkillActivity target;

  private View openView;

  private View saveView;

  @UiThread
  public AddSkillActivity_ViewBinding(AddSkillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSkillActivity_ViewBinding(final AddSkillActivity target, View source) {
    this.target = target;

    View view;
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", EditText.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDesc'", EditText.class);
    // A single lookup serves both the field assignment and the listener registration.
    view = Utils.findRequiredView(source, R.id.open, "field 'mOpen' and method 'giftToggle'");
    target.mOpen = Utils.castView(view, R.id.open, "field 'mOpen'", CheckBox.class);
    openView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // castParam turns the CompoundButton into a CheckBox for giftToggle. The boolean argument
        // is dropped because giftToggle reads isChecked itself.
        target.giftToggle(Utils.castParam(p0, "onCheckedChanged", 0, "giftToggle", 0, CheckBox.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'save'");
    saveView = view;
    // Debouncing drops rapid repeat taps, so one burst of taps sends one save request.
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
    // The local copy lets the fields be nulled after this.target has been cleared.
    AddSkillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mMoney = null;
    target.mDesc = null;
    target.mOpen = null;

    ((CompoundButton) openView).setOnCheckedChangeListener(null);
    openView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
