/*
 * Butter Knife binding for DetailedActivity. The constructor looks up five views into the
 * activity's fields and gives seven views debounced click listeners that call its @OnClick
 * methods. Each clicked view is also kept in a field so unbind can remove its listener and drop
 * every reference.
 */
package com.tencent.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.R;

public class DetailedActivity_ViewBinding implements Unbinder {
  private DetailedActivity target;

  private View view7f0b02a1;

  private View view7f0b0502;

  private View view7f0b011a;

  private View view7f0b00c4;

  private View view7f0b00a9;

  private View view7f0b0555;

  private View view7f0b0536;

  @UiThread
  public DetailedActivity_ViewBinding(DetailedActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailedActivity_ViewBinding(final DetailedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field when the id is absent or the
    // view has another type.
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.birthday_edit = Utils.findRequiredViewAsType(source, R.id.birthday_edit, "field 'birthday_edit'", TextView.class);
    target.city_edit = Utils.findRequiredViewAsType(source, R.id.city_edit, "field 'city_edit'", TextView.class);
    target.sex_edit = Utils.findRequiredViewAsType(source, R.id.sex_edit, "field 'sex_edit'", TextView.class);
    // image_heard is both a bound field and a click target, so it is found once, then cast and
    // stored in both roles.
    view = Utils.findRequiredView(source, R.id.image_heard, "field 'image_heard' and method 'imagehear'");
    target.image_heard = Utils.castView(view, R.id.image_heard, "field 'image_heard'", SimpleDraweeView.class);
    view7f0b02a1 = view;
    // The debounced listener ignores clicks that arrive in quick succession, so one tap runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imagehear();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_text, "method 'save_text'");
    view7f0b0502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save_text();
      }
    });
    view = Utils.findRequiredView(source, R.id.city_linyout, "method 'city_linyout'");
    view7f0b011a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.city_linyout();
      }
    });
    view = Utils.findRequiredView(source, R.id.birthday_linyout, "method 'setBirthday_edit'");
    view7f0b00c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBirthday_edit();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f0b00a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.skip, "method 'skip'");
    view7f0b0555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skip();
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_linyout, "method 'sex'");
    view7f0b0536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sex();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailedActivity target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.edit_name = null;
    target.birthday_edit = null;
    target.city_edit = null;
    target.sex_edit = null;
    target.image_heard = null;

    // Removing each listener drops the views' references back to the activity.
    view7f0b02a1.setOnClickListener(null);
    view7f0b02a1 = null;
    view7f0b0502.setOnClickListener(null);
    view7f0b0502 = null;
    view7f0b011a.setOnClickListener(null);
    view7f0b011a = null;
    view7f0b00c4.setOnClickListener(null);
    view7f0b00c4 = null;
    view7f0b00a9.setOnClickListener(null);
    view7f0b00a9 = null;
    view7f0b0555.setOnClickListener(null);
    view7f0b0555 = null;
    view7f0b0536.setOnClickListener(null);
    view7f0b0536 = null;
  }
}
