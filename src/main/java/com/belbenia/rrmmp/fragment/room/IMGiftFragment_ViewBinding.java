/*
 * Binds IMGiftFragment's layout: eight display views go straight into fragment fields, three
 * clickable views are both stored in fields and routed to handlers, and one more view only gets a
 * click handler. The constructor resolves each view by id in the source view and fails if any is
 * missing. unbind() nulls the fragment's fields and detaches all four listeners, and it may run
 * only once.
 */
package com.belbenia.rrmmp.fragment.room;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R;

public class IMGiftFragment_ViewBinding implements Unbinder {
  private IMGiftFragment target;

  /**
   * Kept so unbind() can remove each listener; goAllButton has no matching fragment field.
   */
  private View sendGiftView;
  private View giftLayoutView;
  private View bagLayoutView;
  private View goAllButton;

  @UiThread
  public IMGiftFragment_ViewBinding(final IMGiftFragment target, View source) {
    this.target = target;

    target.mGiftNumLayout = Utils.findRequiredViewAsType(source, R.id.linyout_sum, "field 'mGiftNumLayout'", LinearLayout.class);
    target.mGiftNumText = Utils.findRequiredViewAsType(source, R.id.check_sum, "field 'mGiftNumText'", TextView.class);
    target.mDiamond = Utils.findRequiredViewAsType(source, R.id.diamond, "field 'mDiamond'", TextView.class);
    target.mGold = Utils.findRequiredViewAsType(source, R.id.gold, "field 'mGold'", TextView.class);
    target.mGiftPanelViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mGiftPanelViewPager'", ViewPager.class);
    target.mGiftPanelDotLayout = Utils.findRequiredViewAsType(source, R.id.ll_dot, "field 'mGiftPanelDotLayout'", LinearLayout.class);
    target.mGiftPopPeopleRecyclerView = Utils.findRequiredViewAsType(source, R.id.peopleRecyclerView, "field 'mGiftPopPeopleRecyclerView'", RecyclerView.class);
    target.mGiftPopNavRecyclerView = Utils.findRequiredViewAsType(source, R.id.giftNavRecyclerView, "field 'mGiftPopNavRecyclerView'", RecyclerView.class);
    View view;
    // One lookup serves both the field and the click handler, so the description names both in any
    // error.
    view = Utils.findRequiredView(source, R.id.send_gift, "field 'mSendGiftBtn' and method 'sendGift'");
    // castView fails if send_gift is not a LinearLayout.
    target.mSendGiftBtn = Utils.castView(view, R.id.send_gift, "field 'mSendGiftBtn'", LinearLayout.class);
    sendGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendGift();
      }
    });
    view = Utils.findRequiredView(source, R.id.giftLayout, "field 'mGiftLayout' and method 'giftClick'");
    // mGiftLayout and mBagLayout are stored as plain views with no cast, and their handlers
    // receive the clicked view.
    target.mGiftLayout = view;
    giftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.giftClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bagLayout, "field 'mBagLayout' and method 'bagClick'");
    target.mBagLayout = view;
    bagLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bagClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_all, "method 'go_all'");
    goAllButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // go_all is reachable only through this listener; the fragment holds no reference to its
        // view.
        target.go_all();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IMGiftFragment target = this.target;
    // A second call throws because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGiftNumLayout = null;
    target.mGiftNumText = null;
    target.mDiamond = null;
    target.mGold = null;
    target.mGiftPanelViewPager = null;
    target.mGiftPanelDotLayout = null;
    target.mGiftPopPeopleRecyclerView = null;
    target.mGiftPopNavRecyclerView = null;
    // Clearing these field references does not detach the listeners; that happens below through
    // the privately held copies.
    target.mSendGiftBtn = null;
    target.mGiftLayout = null;
    target.mBagLayout = null;

    // Each listener's anonymous class captures target, so removing it keeps the views from holding
    // the fragment.
    sendGiftView.setOnClickListener(null);
    sendGiftView = null;
    giftLayoutView.setOnClickListener(null);
    giftLayoutView = null;
    bagLayoutView.setOnClickListener(null);
    bagLayoutView = null;
    goAllButton.setOnClickListener(null);
    goAllButton = null;
  }
}
