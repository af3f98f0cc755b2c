/*
 * Attaches a RoomActivity to its views: header images and texts, the ViewPager, gift and entrance
 * overlay views, and four clickable controls. online_room, exmine and collect are each looked up
 * once, cast into an activity field and given a debounced click listener that calls
 * toOnlineRoom(), exmine() or collect(). onlineBtn only gets a listener that calls
 * toPeopleManager(). Each listener view is also kept in a private field, and unbind() later uses
 * those fields to detach every listener after clearing the activity's view fields.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;

public class RoomActivity_ViewBinding implements Unbinder {
  private RoomActivity target;

  private View view2131296711;

  private View view2131296588;

  private View view2131296471;

  private View view2131296364;

  @UiThread
  public RoomActivity_ViewBinding(RoomActivity target) {
    // Binds against the decor view, so this constructor works only after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomActivity_ViewBinding(final RoomActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view is
    // not of the given class, so a layout missing any of these ids fails at bind time rather than
    // on first use.
    target.simple_room = Utils.findRequiredViewAsType(source, R.id.simple_room, "field 'simple_room'", RoundedImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.room_type = Utils.findRequiredViewAsType(source, R.id.room_type, "field 'room_type'", TextView.class);
    target.room_name = Utils.findRequiredViewAsType(source, R.id.room_name, "field 'room_name'", TextView.class);
    // The view is fetched as a plain View first so the same instance can be cast into the field
    // and also given the listener; the description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.online_room, "field 'online_room' and method 'toOnlineRoom'");
    target.online_room = Utils.castView(view, R.id.online_room, "field 'online_room'", TextView.class);
    view2131296711 = view;
    // The listener captures the final target, so the view keeps a reference to the activity until
    // unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toOnlineRoom();
      }
    });
    // The field and the handler method share the name exmine; the field holds the ImageView and
    // the method is what runs on click.
    view = Utils.findRequiredView(source, R.id.exmine, "field 'exmine' and method 'exmine'");
    target.exmine = Utils.castView(view, R.id.exmine, "field 'exmine'", ImageView.class);
    view2131296588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exmine();
      }
    });
    // The view's id is collect, but it is stored in the mCollect field while clicks go to
    // collect().
    view = Utils.findRequiredView(source, R.id.collect, "field 'mCollect' and method 'collect'");
    target.mCollect = Utils.castView(view, R.id.collect, "field 'mCollect'", TextView.class);
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collect();
      }
    });
    target.mRoomId = Utils.findRequiredViewAsType(source, R.id.roomId, "field 'mRoomId'", TextView.class);
    target.mGiftIv = Utils.findRequiredViewAsType(source, R.id.giftAnimImageView, "field 'mGiftIv'", SVGAImageView.class);
    // mTop, status, mGiftLayout and mEnterLayout are stored as plain View with no type check, so
    // any view class under these ids is accepted.
    target.mTop = Utils.findRequiredView(source, R.id.t, "field 'mTop'");
    target.status = Utils.findRequiredView(source, R.id.status, "field 'status'");
    target.mGiftLayout = Utils.findRequiredView(source, R.id.giftLayout, "field 'mGiftLayout'");
    target.mGiftHead = Utils.findRequiredViewAsType(source, R.id.giftHead, "field 'mGiftHead'", ImageView.class);
    target.mGiftName = Utils.findRequiredViewAsType(source, R.id.giftName, "field 'mGiftName'", TextView.class);
    target.mGiftContent = Utils.findRequiredViewAsType(source, R.id.giftContent, "field 'mGiftContent'", TextView.class);
    target.mGiftNum = Utils.findRequiredViewAsType(source, R.id.giftNum, "field 'mGiftNum'", TextView.class);
    target.mGiftImageview = Utils.findRequiredViewAsType(source, R.id.giftImageView, "field 'mGiftImageview'", ImageView.class);
    target.mEnterLayout = Utils.findRequiredView(source, R.id.enterLayout, "field 'mEnterLayout'");
    target.mEnterHead = Utils.findRequiredViewAsType(source, R.id.enterHead, "field 'mEnterHead'", ImageView.class);
    target.mEnterName = Utils.findRequiredViewAsType(source, R.id.enterName, "field 'mEnterName'", TextView.class);
    target.mEnterGift = Utils.findRequiredViewAsType(source, R.id.entetGift, "field 'mEnterGift'", ImageView.class);
    // onlineBtn has no activity field; view2131296364 is its only stored reference and exists only
    // so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.onlineBtn, "method 'toPeopleManager'");
    view2131296364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPeopleManager();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field first makes a repeated unbind throw at the
    // check instead of clearing the views twice.
    RoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the views be released while the activity object lives on.
    target.simple_room = null;
    target.mViewPager = null;
    target.room_type = null;
    target.room_name = null;
    target.online_room = null;
    target.exmine = null;
    target.mCollect = null;
    target.mRoomId = null;
    target.mGiftIv = null;
    target.mTop = null;
    target.status = null;
    target.mGiftLayout = null;
    target.mGiftHead = null;
    target.mGiftName = null;
    target.mGiftContent = null;
    target.mGiftNum = null;
    target.mGiftImageview = null;
    target.mEnterLayout = null;
    target.mEnterHead = null;
    target.mEnterName = null;
    target.mEnterGift = null;

    // Listener removal needs the private view fields, because onlineBtn has no activity field and
    // the activity fields above are already null.
    view2131296711.setOnClickListener(null);
    view2131296711 = null;
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
  }
}
