/*
 * Binds PersonalityActivity's fourteen view fields to their layout ids. It also connects the back
 * and me_per ids, through debouncing click listeners, to the activity methods of the same name.
 * The constructor fills every field or throws if an id is missing or of the wrong class. unbind()
 * may run only once and reverses this, nulling the fields and detaching both listeners.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class PersonalityActivity_ViewBinding implements Unbinder {
  private PersonalityActivity target;

  /**
   * Held only here so unbind() can remove their listeners; the activity has no fields for these
   * two views.
   */
  private View backView;

  private View meperView;

  /**
   * Roots the lookup at the window's decor view, so this must follow setting the content view.
   */
  @UiThread
  public PersonalityActivity_ViewBinding(PersonalityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalityActivity_ViewBinding(final PersonalityActivity target, View source) {
    this.target = target;

    target.vehicle = Utils.findRequiredViewAsType(source, R.id.vehicle, "field 'vehicle'", TextView.class);
    target.headwear = Utils.findRequiredViewAsType(source, R.id.headwear, "field 'headwear'", TextView.class);
    // Typed as the androidx ViewPager; the view under this id must be that class or a subclass.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.one_view = Utils.findRequiredViewAsType(source, R.id.one_view, "field 'one_view'", TextView.class);
    target.two_view = Utils.findRequiredViewAsType(source, R.id.two_view, "field 'two_view'", TextView.class);
    target.pictureframe_image = Utils.findRequiredViewAsType(source, R.id.pictureframe_image, "field 'pictureframe_image'", SimpleDraweeView.class);
    target.heard_iamge = Utils.findRequiredViewAsType(source, R.id.heard_iamge, "field 'heard_iamge'", ImageView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.purchase = Utils.findRequiredViewAsType(source, R.id.purchase, "field 'purchase'", LinearLayout.class);
    target.insufficient_level = Utils.findRequiredViewAsType(source, R.id.insufficient_level, "field 'insufficient_level'", LinearLayout.class);
    target.purchase_text = Utils.findRequiredViewAsType(source, R.id.purchase_text, "field 'purchase_text'", TextView.class);
    target.diamond = Utils.findRequiredViewAsType(source, R.id.diamond, "field 'diamond'", ImageView.class);
    target.gold = Utils.findRequiredViewAsType(source, R.id.gold, "field 'gold'", ImageView.class);
    target.text_gradds = Utils.findRequiredViewAsType(source, R.id.text_gradds, "field 'text_gradds'", TextView.class);
    // Each listener calls the activity through the captured final target, keeping it reachable
    // until unbind() runs.
    View view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.me_per, "method 'me_per'");
    meperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.me_per();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first, so a repeated unbind() throws IllegalStateException instead of
    // touching the fields twice.
    PersonalityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vehicle = null;
    target.headwear = null;
    target.mViewPager = null;
    target.one_view = null;
    target.two_view = null;
    target.pictureframe_image = null;
    target.heard_iamge = null;
    target.price = null;
    target.purchase = null;
    target.insufficient_level = null;
    target.purchase_text = null;
    target.diamond = null;
    target.gold = null;
    target.text_gradds = null;

    // Removing the listeners releases their references to the activity before the view fields are
    // dropped.
    backView.setOnClickListener(null);
    backView = null;
    meperView.setOnClickListener(null);
    meperView = null;
  }
}
