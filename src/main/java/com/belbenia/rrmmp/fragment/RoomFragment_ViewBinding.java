/*
 * Connects RoomFragment to its inflated layout: the constructor looks up each bound view in source
 * by id, checks its type and writes it into the fragment's fields, and unbind reverses this. A
 * lookup fails at once if a view is missing or has another type, naming the field in the message.
 * room_text is the only view that also gets a click listener, so its View is kept for unbind to
 * detach.
 */
package com.belbenia.rrmmp.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R;

public class RoomFragment_ViewBinding implements Unbinder {
  private RoomFragment target;

  private View view7f0b04e0;

  @UiThread
  public RoomFragment_ViewBinding(final RoomFragment target, View source) {
    this.target = target;

    View view;
    target.attention = Utils.findRequiredViewAsType(source, R.id.attention, "field 'attention'", TextView.class);
    target.recommend = Utils.findRequiredViewAsType(source, R.id.recommend, "field 'recommend'", TextView.class);
    target.one_view = Utils.findRequiredViewAsType(source, R.id.one_view, "field 'one_view'", TextView.class);
    target.two_view = Utils.findRequiredViewAsType(source, R.id.two_view, "field 'two_view'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    // room_text is found once as a plain View so the same reference can be cast into the field and
    // given the click handler.
    view = Utils.findRequiredView(source, R.id.room_text, "field 'room_text' and method 'setRoom_text'");
    target.room_text = Utils.castView(view, R.id.room_text, "field 'room_text'", TextView.class);
    view7f0b04e0 = view;
    // DebouncingOnClickListener drops taps that come in quick succession before passing one to
    // setRoom_text.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRoom_text();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomFragment target = this.target;
    // Because target is cleared right after this check, a second unbind throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attention = null;
    target.recommend = null;
    target.one_view = null;
    target.two_view = null;
    target.mViewPager = null;
    target.room_text = null;

    // Detaching the listener stops the anonymous handler from keeping a reference to the fragment
    // after its fields are cleared.
    view7f0b04e0.setOnClickListener(null);
    view7f0b04e0 = null;
  }
}
