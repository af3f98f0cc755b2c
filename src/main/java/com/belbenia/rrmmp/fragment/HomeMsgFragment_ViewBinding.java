/*
 * Connects HomeMsgFragment's annotated fields to views found in the source layout and wires the
 * send, flashlight and add_friends clicks to setSend, showChoose and add_friends. Each lookup is
 * required, so a layout missing one of these ids fails at bind time instead of leaving a null
 * field. unbind reverses the work by clearing every assigned field and detaching the three click
 * listeners, and it may run only once.
 */
package com.belbenia.rrmmp.fragment;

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

public class HomeMsgFragment_ViewBinding implements Unbinder {
  private HomeMsgFragment target;

  /**
   * Held apart from target.send because unbind nulls the fragment's fields before it detaches the
   * listeners.
   */
  private View sendView;

  private View flashlightView;

  private View addFriendsView;

  @UiThread
  public HomeMsgFragment_ViewBinding(final HomeMsgFragment target, View source) {
    this.target = target;

    View view;
    // The typed lookup also checks the view's class, so this id must point at a ViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'setSend'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", LinearLayout.class);
    sendView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not call
    // setSend twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSend();
      }
    });
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", TextView.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", TextView.class);
    target.five = Utils.findRequiredViewAsType(source, R.id.five, "field 'five'", TextView.class);
    target.one_view = Utils.findRequiredViewAsType(source, R.id.one_view, "field 'one_view'", TextView.class);
    target.two_view = Utils.findRequiredViewAsType(source, R.id.two_view, "field 'two_view'", TextView.class);
    target.five_view = Utils.findRequiredViewAsType(source, R.id.five_view, "field 'five_view'", TextView.class);
    view = Utils.findRequiredView(source, R.id.flashlight, "field 'flashlight' and method 'showChoose'");
    target.flashlight = Utils.castView(view, R.id.flashlight, "field 'flashlight'", ImageView.class);
    flashlightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showChoose();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_friends, "field 'add_friends' and method 'add_friends'");
    target.add_friends = Utils.castView(view, R.id.add_friends, "field 'add_friends'", ImageView.class);
    addFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_friends();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMsgFragment target = this.target;
    // A second call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.send = null;
    target.one = null;
    target.two = null;
    target.five = null;
    target.one_view = null;
    target.two_view = null;
    target.five_view = null;
    target.flashlight = null;
    target.add_friends = null;

    // Removing the listeners drops the anonymous handlers' reference to the fragment, so the views
    // no longer keep it reachable.
    sendView.setOnClickListener(null);
    sendView = null;
    flashlightView.setOnClickListener(null);
    flashlightView = null;
    addFriendsView.setOnClickListener(null);
    addFriendsView = null;
  }
}
