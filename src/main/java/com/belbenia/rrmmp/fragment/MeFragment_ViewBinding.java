/*
 * Connects a MeFragment to its views. The constructor looks each id up under the given root,
 * stores views in the fragment's fields, and gives each clickable view a DebouncingOnClickListener
 * that calls the matching fragment method. Each clickable view is also kept in a field of this
 * binder, so that unbind can later null the fragment's fields, detach every listener and drop
 * those references. The constructor is marked for the UI thread and needs the inflated layout;
 * unbind may run only once.
 */
package com.belbenia.rrmmp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R2;
import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the 19 annotated fields of MeFragment to the views of its layout and routes the clicks of
 * 18 views to their handlers. Every id is required: a missing view throws when binding.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets this to null, which marks the binding as cleared.
   */
  private MeFragment target;

  /**
   * Each view that gets a click listener is kept in one of these fields, because most of them have
   * no fragment field through which unbind could reach them.
   */
  private View toOrderView;

  private View visitorView;

  private View setView;

  private View personalityFragmentView;

  private View mybaoLinyoutView;

  private View propLinyoutView;

  private View gradeLinyooutView;

  private View toSkillView;

  private View blacklistLinyoutView;

  private View friendsLinyoutView;

  private View moenyLinyoutView;

  private View taskLinyoutView;

  private View missionView;

  private View meLinyoutView;

  private View attentionRelativeView;

  private View beanvermicelliRelativeView;

  private View chatLinyoutView;

  private View footprintView;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // One local is reused for every view that gets a listener; each lookup overwrites it only
    // after the previous view has been stored.
    View view;
    // The class argument must match the view type in the layout; the quoted text names the field
    // in the error thrown when the lookup fails.
    target.heard_image = Utils.findRequiredViewAsType(source, R2.id.heard_image, "field 'heard_image'", SimpleDraweeView.class);
    target.headwear_image = Utils.findRequiredViewAsType(source, R2.id.headwear_image, "field 'headwear_image'", SimpleDraweeView.class);
    // The toOrder view is stored twice, in the fragment's mOrderView and in toOrderView, and
    // unbind removes the listener through the binder's copy; it stays a plain View, so no cast is
    // made.
    view = Utils.findRequiredView(source, R2.id.toOrder, "field 'mOrderView' and method 'toOrder'");
    target.mOrderView = view;
    toOrderView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until its posted
    // re-enable runs, so a quick double tap calls toOrder only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the captured constructor parameter, not this.target, so nulling the
        // binder field alone would not stop clicks; unbind stops them by removing the listener.
        target.toOrder();
      }
    });
    // me_gif is cast to ImageView, unlike the SimpleDraweeView head images above; the layout's
    // view type has to stay compatible with this class.
    target.me_gif = Utils.findRequiredViewAsType(source, R2.id.me_gif, "field 'me_gif'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R2.id.name, "field 'name'", TextView.class);
    target.concern_sum = Utils.findRequiredViewAsType(source, R2.id.concern_sum, "field 'concern_sum'", TextView.class);
    target.fans = Utils.findRequiredViewAsType(source, R2.id.fans, "field 'fans'", TextView.class);
    target.thenumberoffans = Utils.findRequiredViewAsType(source, R2.id.thenumberoffans, "field 'thenumberoffans'", TextView.class);
    target.visiting_book = Utils.findRequiredViewAsType(source, R2.id.visiting_book, "field 'visiting_book'", TextView.class);
    target.ideal = Utils.findRequiredViewAsType(source, R2.id.ideal, "field 'ideal'", TextView.class);
    target.visiting3 = Utils.findRequiredViewAsType(source, R2.id.visiting3, "field 'visiting3'", TextView.class);
    target.grade_me = Utils.findRequiredViewAsType(source, R2.id.grade_me, "field 'grade_me'", TextView.class);
    target.technique = Utils.findRequiredViewAsType(source, R2.id.technique, "field 'technique'", TextView.class);
    target.nobility_me = Utils.findRequiredViewAsType(source, R2.id.nobility_me, "field 'nobility_me'", TextView.class);
    // linyout1 and real_linyout must be LinearLayouts in the layout, or the cast check fails while
    // binding.
    target.linyout1 = Utils.findRequiredViewAsType(source, R2.id.linyout1, "field 'linyout1'", LinearLayout.class);
    target.authentication = Utils.findRequiredViewAsType(source, R2.id.authentication, "field 'authentication'", TextView.class);
    // visitor is found once as a plain View for the listener, then castView checks that it is a
    // RelativeLayout for the fragment's field; the same object ends up in both target.visitor and
    // visitorView.
    view = Utils.findRequiredView(source, R2.id.visitor, "field 'visitor' and method 'visitor'");
    target.visitor = Utils.castView(view, R2.id.visitor, "field 'visitor'", RelativeLayout.class);
    visitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.visitor();
      }
    });
    target.real_linyout = Utils.findRequiredViewAsType(source, R2.id.real_linyout, "field 'real_linyout'", LinearLayout.class);
    // A field with no click handler, so nothing about it is kept in the binder.
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R2.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    // From here on the views carry only a method: the fragment has no field for them, so the
    // binder field is their only reference for unbind.
    view = Utils.findRequiredView(source, R2.id.set, "method 'set'");
    setView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.set();
      }
    });
    view = Utils.findRequiredView(source, R2.id.personality_fragment, "method 'personalityFragment'");
    personalityFragmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personalityFragment();
      }
    });
    view = Utils.findRequiredView(source, R2.id.mybao_linyout, "method 'mybao_linyout'");
    mybaoLinyoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mybao_linyout();
      }
    });
    view = Utils.findRequiredView(source, R2.id.prop_linyout, "method 'prop_linyout'");
    propLinyoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.prop_linyout();
      }
    });
    view = Utils.findRequiredView(source, R2.id.grade_linyoout, "method 'grade_linyoout'");
    gradeLinyooutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.grade_linyoout();
      }
    });
    view = Utils.findRequiredView(source, R2.id.toSkill, "method 'toSkill'");
    toSkillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSkill();
      }
    });
    view = Utils.findRequiredView(source, R2.id.blacklist_linyout, "method 'blacklist_linyout'");
    blacklistLinyoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.blacklist_linyout();
      }
    });
    view = Utils.findRequiredView(source, R2.id.friends_linyout, "method 'friends_linyout'");
    friendsLinyoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.friends_linyout();
      }
    });
    view = Utils.findRequiredView(source, R2.id.moeny_linyout, "method 'moeny_linyout'");
    moenyLinyoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moeny_linyout();
      }
    });
    view = Utils.findRequiredView(source, R2.id.task_linyout, "method 'task_linyout'");
    taskLinyoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.task_linyout();
      }
    });
    view = Utils.findRequiredView(source, R2.id.mission, "method 'mission'");
    missionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mission();
      }
    });
    view = Utils.findRequiredView(source, R2.id.me_linyout, "method 'me_linyout'");
    meLinyoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.me_linyout();
      }
    });
    view = Utils.findRequiredView(source, R2.id.attention_relative, "method 'attention_relative'");
    attentionRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attention_relative();
      }
    });
    view = Utils.findRequiredView(source, R2.id.beanvermicelli_relative, "method 'beanvermicelli_relative'");
    beanvermicelliRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.beanvermicelli_relative();
      }
    });
    view = Utils.findRequiredView(source, R2.id.chat_linyout, "method 'chat_linyout'");
    chatLinyoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chat_linyout();
      }
    });
    // Every clicked view, this last one included, must also get a matching cleanup step in unbind,
    // or its listener keeps a reference to the fragment.
    view = Utils.findRequiredView(source, R2.id.footprint, "method 'footprint'");
    footprintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.footprint();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first, so the fields can still be cleared after this.target has been
    // nulled.
    MeFragment target = this.target;
    // A second unbind throws instead of passing silently, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binder's reference before the fields marks the binding as used even if a later
    // step fails.
    this.target = null;

    // Nulling the fragment's fields releases the views from the fragment, and any later use of
    // them fails at once with a NullPointerException instead of touching a detached view.
    target.heard_image = null;
    target.headwear_image = null;
    target.mOrderView = null;
    target.me_gif = null;
    target.name = null;
    target.concern_sum = null;
    target.fans = null;
    target.thenumberoffans = null;
    target.visiting_book = null;
    target.ideal = null;
    target.visiting3 = null;
    target.grade_me = null;
    target.technique = null;
    target.nobility_me = null;
    target.linyout1 = null;
    target.authentication = null;
    target.visitor = null;
    target.real_linyout = null;
    target.smartrefreshlayout = null;

    // Each listener is removed before its reference is dropped: the listener holds the fragment,
    // so a view that outlives the binding would otherwise keep calling into it.
    toOrderView.setOnClickListener(null);
    toOrderView = null;
    visitorView.setOnClickListener(null);
    visitorView = null;
    setView.setOnClickListener(null);
    setView = null;
    personalityFragmentView.setOnClickListener(null);
    personalityFragmentView = null;
    mybaoLinyoutView.setOnClickListener(null);
    mybaoLinyoutView = null;
    propLinyoutView.setOnClickListener(null);
    propLinyoutView = null;
    gradeLinyooutView.setOnClickListener(null);
    gradeLinyooutView = null;
    toSkillView.setOnClickListener(null);
    toSkillView = null;
    blacklistLinyoutView.setOnClickListener(null);
    blacklistLinyoutView = null;
    friendsLinyoutView.setOnClickListener(null);
    friendsLinyoutView = null;
    moenyLinyoutView.setOnClickListener(null);
    moenyLinyoutView = null;
    taskLinyoutView.setOnClickListener(null);
    taskLinyoutView = null;
    // Each pair is independent of the others, so their order here does not matter; each view only
    // has to be both detached and released.
    missionView.setOnClickListener(null);
    missionView = null;
    meLinyoutView.setOnClickListener(null);
    meLinyoutView = null;
    attentionRelativeView.setOnClickListener(null);
    attentionRelativeView = null;
    beanvermicelliRelativeView.setOnClickListener(null);
    beanvermicelliRelativeView = null;
    chatLinyoutView.setOnClickListener(null);
    chatLinyoutView = null;
    // The last listener bound in the constructor, removed last here; after this the binder holds
    // no view and no fragment.
    footprintView.setOnClickListener(null);
    footprintView = null;
  }
}
