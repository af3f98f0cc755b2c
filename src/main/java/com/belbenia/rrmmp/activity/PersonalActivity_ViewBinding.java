/*
 * Connects PersonalActivity's view fields and click handlers to the views of its layout, and
 * undoes that on unbind. The constructor looks up each required id under a root view, casts it and
 * stores it in the activity field of the same name. For nine ids it also installs a debouncing
 * click listener that calls the activity method of the same name, and keeps that view in a private
 * field here. unbind() reverses all of this: it nulls every activity field and detaches and drops
 * those nine listeners, and a second call throws.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenia.common.util.ViewPagerForScrollView;
import com.belbenia.rrmmp.main.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.stx.xhb.xbanner.XBanner;

public class PersonalActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set in the constructor and nulled first thing in unbind(), which
   * is how a repeated unbind is detected.
   */
  private PersonalActivity target;

  /**
   * These clickable views are kept only so unbind() can remove their listeners. Four of them
   * (compile, editorial, preice, focus) are also activity fields, but the other five are
   * referenced only from here.
   */
  private View compileView;

  private View editorialView;

  private View preiceView;

  private View focusView;

  private View privateLinyoutView;

  private View lookHimView;

  private View lookHim1View;

  private View backView;

  private View backImageView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window. It
   * has to run after the content view is set, or the required lookups fail.
   */
  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * When an id is absent, each lookup throws IllegalStateException naming the field or method from
   * its description string. The typed lookups and casts also throw when the view is not of the
   * given class, so a layout missing any of these ids cannot be bound at all.
   */
  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPagerForScrollView.class);
    target.data_bank = Utils.findRequiredViewAsType(source, R.id.data_bank, "field 'data_bank'", TextView.class);
    target.dynamic = Utils.findRequiredViewAsType(source, R.id.dynamic, "field 'dynamic'", TextView.class);
    target.skill_nm = Utils.findRequiredViewAsType(source, R.id.skill_nm, "field 'skill_nm'", TextView.class);
    target.attention = Utils.findRequiredViewAsType(source, R.id.attention, "field 'attention'", TextView.class);
    target.beanvermicelli = Utils.findRequiredViewAsType(source, R.id.beanvermicelli, "field 'beanvermicelli'", TextView.class);
    target.one_view = Utils.findRequiredViewAsType(source, R.id.one_view, "field 'one_view'", TextView.class);
    target.two_view = Utils.findRequiredViewAsType(source, R.id.two_view, "field 'two_view'", TextView.class);
    target.skill_nm_view = Utils.findRequiredViewAsType(source, R.id.skill_nm_view, "field 'skill_nm_view'", TextView.class);
    target.heard_imageview = Utils.findRequiredViewAsType(source, R.id.heard_imageview, "field 'heard_imageview'", ImageView.class);
    target.heard_text = Utils.findRequiredViewAsType(source, R.id.heard_text, "field 'heard_text'", TextView.class);
    target.identity = Utils.findRequiredViewAsType(source, R.id.identity, "field 'identity'", TextView.class);
    // Ids used as both a field and a click target are looked up once, cast for the field, then
    // given the listener. The local view variable is reused for each such id.
    View view = Utils.findRequiredView(source, R.id.compile, "field 'compile' and method 'compile'");
    target.compile = Utils.castView(view, R.id.compile, "field 'compile'", ImageView.class);
    compileView = view;
    // The listener calls the activity through the captured final target, so the view keeps the
    // activity reachable until unbind() detaches it. ButterKnife's debouncing listener ignores
    // further clicks on any debouncing listener until the main thread's next pass after the click
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.compile();
      }
    });
    view = Utils.findRequiredView(source, R.id.editorial, "field 'editorial' and method 'editorial'");
    target.editorial = Utils.castView(view, R.id.editorial, "field 'editorial'", ImageView.class);
    editorialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editorial();
      }
    });
    target.person_xbnaer = Utils.findRequiredViewAsType(source, R.id.person_xbnaer, "field 'person_xbnaer'", XBanner.class);
    view = Utils.findRequiredView(source, R.id.preice, "field 'preice' and method 'preice'");
    target.preice = Utils.castView(view, R.id.preice, "field 'preice'", ImageView.class);
    preiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.preice();
      }
    });
    target.image_sum = Utils.findRequiredViewAsType(source, R.id.image_sum, "field 'image_sum'", TextView.class);
    target.zero = Utils.findRequiredViewAsType(source, R.id.zero, "field 'zero'", TextView.class);
    target.concern_linyout = Utils.findRequiredViewAsType(source, R.id.concern_linyout, "field 'concern_linyout'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.botton_linyout = Utils.findRequiredViewAsType(source, R.id.botton_linyout, "field 'botton_linyout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.focus, "field 'focus' and method 'focus'");
    target.focus = Utils.castView(view, R.id.focus, "field 'focus'", TextView.class);
    focusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.focus();
      }
    });
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.top_linyout = Utils.findRequiredViewAsType(source, R.id.top_linyout, "field 'top_linyout'", LinearLayout.class);
    target.linyout = Utils.findRequiredViewAsType(source, R.id.linyout, "field 'linyout'", LinearLayout.class);
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.hierarchy = Utils.findRequiredViewAsType(source, R.id.hierarchy, "field 'hierarchy'", TextView.class);
    target.tv_riches = Utils.findRequiredViewAsType(source, R.id.tv_riches, "field 'tv_riches'", TextView.class);
    target.tv_charm = Utils.findRequiredViewAsType(source, R.id.tv_charm, "field 'tv_charm'", TextView.class);
    target.signature = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signature'", TextView.class);
    target.linyoutsize = Utils.findRequiredViewAsType(source, R.id.linyoutsize, "field 'linyoutsize'", LinearLayout.class);
    target.sex_image = Utils.findRequiredViewAsType(source, R.id.sex_image, "field 'sex_image'", ImageView.class);
    target.bacckground_image = Utils.findRequiredViewAsType(source, R.id.bacckground_image, "field 'bacckground_image'", ImageView.class);
    target.go_friends = Utils.findRequiredViewAsType(source, R.id.go_friends, "field 'go_friends'", ImageView.class);
    target.mount_image = Utils.findRequiredViewAsType(source, R.id.mount_image, "field 'mount_image'", ImageView.class);
    target.headwear_image = Utils.findRequiredViewAsType(source, R.id.headwear_image, "field 'headwear_image'", ImageView.class);
    // This view must be a Fresco SimpleDraweeView rather than a plain ImageView, or the type check
    // throws.
    target.grade_image = Utils.findRequiredViewAsType(source, R.id.grade_image, "field 'grade_image'", SimpleDraweeView.class);
    target.medal = Utils.findRequiredViewAsType(source, R.id.medal, "field 'medal'", ImageView.class);
    // Method-only bindings: the view is stored in this binding, not in the activity, and the
    // listener is its only link to the handler.
    view = Utils.findRequiredView(source, R.id.private_linyout, "method 'private_linyout'");
    privateLinyoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.private_linyout();
      }
    });
    view = Utils.findRequiredView(source, R.id.look_him, "method 'look_him'");
    lookHimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.look_him();
      }
    });
    view = Utils.findRequiredView(source, R.id.look_him1, "method 'look_him1'");
    lookHim1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.look_him1();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_image, "method 'back_image'");
    backImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back_image();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that still reads these fields, such as a late callback, gets
    // null.
    target.mViewPager = null;
    target.data_bank = null;
    target.dynamic = null;
    target.skill_nm = null;
    target.attention = null;
    target.beanvermicelli = null;
    target.one_view = null;
    target.two_view = null;
    target.skill_nm_view = null;
    target.heard_imageview = null;
    target.heard_text = null;
    target.identity = null;
    target.compile = null;
    target.editorial = null;
    target.person_xbnaer = null;
    target.preice = null;
    target.image_sum = null;
    target.zero = null;
    target.concern_linyout = null;
    target.view = null;
    target.botton_linyout = null;
    target.focus = null;
    target.scrollview = null;
    target.top_linyout = null;
    target.linyout = null;
    target.title_text = null;
    target.hierarchy = null;
    target.tv_riches = null;
    target.tv_charm = null;
    target.signature = null;
    target.linyoutsize = null;
    target.sex_image = null;
    target.bacckground_image = null;
    target.go_friends = null;
    target.mount_image = null;
    target.headwear_image = null;
    target.grade_image = null;
    target.medal = null;

    // Detaching a listener drops the anonymous object that captures the activity, so the views no
    // longer hold it. The view fields are then nulled so this binding holds no views either.
    compileView.setOnClickListener(null);
    compileView = null;
    editorialView.setOnClickListener(null);
    editorialView = null;
    preiceView.setOnClickListener(null);
    preiceView = null;
    focusView.setOnClickListener(null);
    focusView = null;
    privateLinyoutView.setOnClickListener(null);
    privateLinyoutView = null;
    lookHimView.setOnClickListener(null);
    lookHimView = null;
    lookHim1View.setOnClickListener(null);
    lookHim1View = null;
    backView.setOnClickListener(null);
    backView = null;
    backImageView.setOnClickListener(null);
    backImageView = null;
  }
}
