/*
 * Connects a room fragment's layout to its fields and click handlers. The constructor finds each
 * view under the given root and stores it on the fragment. For clickable views it also attaches a
 * debouncing listener that calls the matching fragment method. Each clickable view is also kept in
 * a field of this object, so unbind can detach its listener after nulling the fragment's fields.
 * The constructor runs on the UI thread once the layout exists, and unbind may follow only once.
 */
package com.belbenia.rrmmp.fragment.room;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.view.YLSNView;
import com.belbenia.rrmmp.view.ZYXXView;

/**
 * Binds the 31 annotated fields of RoomMainFragment to the views of its layout and routes the
 * clicks of 17 views to their handlers. Every id is required: a missing view throws when binding.
 */
public class RoomMainFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which checks it to refuse a second call.
   */
  private RoomMainFragment target;

  /**
   * Kept only so unbind can clear this view's click listener. Each View field below does the same
   * for one clickable view, whether or not the fragment also has a field for it.
   */
  private View goBackView;

  private View ivSpeakView;

  private View voiceLayout2View;

  private View outOfPlayView;

  private View diangeTvView;

  private View diangeTv2View;

  private View lzView;

  private View voiceBtnView;

  private View onlineRoomView;

  private View emojiView;

  private View messageImageKtvView;

  private View sendMessage2View;

  private View anisochilusView;

  private View giftImageView;

  private View ivNoticeView;

  private View tvDeRoomView;

  private View trunView;

  @UiThread
  public RoomMainFragment_ViewBinding(final RoomMainFragment target, View source) {
    this.target = target;

    // Reused for every view that gets a listener, so the same found instance is cast, stored and
    // wired in turn.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a LinearLayout, and the
    // quoted text names the field in that error.
    target.send_linyout = Utils.findRequiredViewAsType(source, R2.id.send_linyout, "field 'send_linyout'", LinearLayout.class);
    target.equipment_linyout = Utils.findRequiredViewAsType(source, R2.id.equipment_linyout, "field 'equipment_linyout'", LinearLayout.class);
    target.edt_input_text = Utils.findRequiredViewAsType(source, R2.id.edt_input_text, "field 'edt_input_text'", EditText.class);
    target.rv_online_user = Utils.findRequiredViewAsType(source, R2.id.rv_online_user, "field 'rv_online_user'", RecyclerView.class);
    target.queue_list = Utils.findRequiredViewAsType(source, R2.id.queue_list, "field 'queue_list'", RecyclerView.class);
    // The field online_room is bound to the tv_myrooms id. The onLineList click further down goes
    // to a different view, the one with the online_room id.
    target.online_room = Utils.findRequiredViewAsType(source, R2.id.tv_myrooms, "field 'online_room'", TextView.class);
    // A view with both a field and a handler is found once without a type. castView then checks
    // its type for the field, and the same instance gets the listener. The description names both
    // uses, so the error for a missing view mentions both.
    view = Utils.findRequiredView(source, R2.id.go_back, "field 'go_back' and method 'toRank'");
    target.go_back = Utils.castView(view, R2.id.go_back, "field 'go_back'", ImageView.class);
    goBackView = view;
    // Butterknife's DebouncingOnClickListener ignores a click that comes before the main thread
    // has run the re-enable posted by the previous click. That flag is shared, so a quick tap on
    // any other debounced view is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRank();
      }
    });
    view = Utils.findRequiredView(source, R2.id.iv_speak, "field 'mSpeakBtn' and method 'speakBtn'");
    target.mSpeakBtn = Utils.castView(view, R2.id.iv_speak, "field 'mSpeakBtn'", ImageView.class);
    ivSpeakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // speakBtn receives the clicked view, as voiceBtn does below; the other handlers take no
        // argument.
        target.speakBtn(p0);
      }
    });
    target.mTopRecy = Utils.findRequiredViewAsType(source, R2.id.top_recy, "field 'mTopRecy'", RecyclerView.class);
    target.mMusicText = Utils.findRequiredViewAsType(source, R2.id.tv_danmaku_hit2, "field 'mMusicText'", TextView.class);
    // mMusicView is a plain View, so no cast is made and a view of any type with this id binds.
    view = Utils.findRequiredView(source, R2.id.voice_layout2, "field 'mMusicView' and method 'music'");
    target.mMusicView = view;
    voiceLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.music();
      }
    });
    // Plain View fields such as this need no cast; only the view's presence is checked.
    target.mRankLayout = Utils.findRequiredView(source, R2.id.room_rank_layout, "field 'mRankLayout'");
    target.mKtvBg = Utils.findRequiredViewAsType(source, R2.id.erji_yu2, "field 'mKtvBg'", ImageView.class);
    target.mKtvNameTv = Utils.findRequiredViewAsType(source, R2.id.yd_name, "field 'mKtvNameTv'", TextView.class);
    target.mKtvHead = Utils.findRequiredViewAsType(source, R2.id.only_one_head, "field 'mKtvHead'", ImageView.class);
    target.mKtvDescTv = Utils.findRequiredViewAsType(source, R2.id.ktv_desc_tv, "field 'mKtvDescTv'", TextView.class);
    view = Utils.findRequiredView(source, R2.id.out_of_play, "field 'mKtvPlayBtn' and method 'play'");
    target.mKtvPlayBtn = Utils.castView(view, R2.id.out_of_play, "field 'mKtvPlayBtn'", TextView.class);
    outOfPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.play();
      }
    });
    target.mSongNameTv = Utils.findRequiredViewAsType(source, R2.id.yls_tv, "field 'mSongNameTv'", TextView.class);
    target.mSongTimeTv = Utils.findRequiredViewAsType(source, R2.id.yls_time_tv, "field 'mSongTimeTv'", TextView.class);
    target.queue_list2 = Utils.findRequiredViewAsType(source, R2.id.queue_list2, "field 'queue_list2'", RecyclerView.class);
    target.mPrivateLayout = Utils.findRequiredView(source, R2.id.privatelayout, "field 'mPrivateLayout'");
    target.queue_list3 = Utils.findRequiredViewAsType(source, R2.id.queue_list3, "field 'queue_list3'", RecyclerView.class);
    target.mKtvLayout = Utils.findRequiredView(source, R2.id.ktv_layout, "field 'mKtvLayout'");
    // diange_tv and diange_tv2 both open showKtv. Each has its own listener and its own stored
    // view, so unbind clears each one separately.
    view = Utils.findRequiredView(source, R2.id.diange_tv, "field 'mDianGeTv' and method 'showKtv'");
    target.mDianGeTv = Utils.castView(view, R2.id.diange_tv, "field 'mDianGeTv'", TextView.class);
    diangeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showKtv();
      }
    });
    view = Utils.findRequiredView(source, R2.id.diange_tv2, "field 'mDianGe2' and method 'showKtv'");
    target.mDianGe2 = Utils.castView(view, R2.id.diange_tv2, "field 'mDianGe2'", TextView.class);
    diangeTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showKtv();
      }
    });
    target.mNoKtvLayout = Utils.findRequiredView(source, R2.id.no_ktv_layout, "field 'mNoKtvLayout'");
    target.mPlayLayout = Utils.findRequiredView(source, R2.id.play_layout, "field 'mPlayLayout'");
    view = Utils.findRequiredView(source, R2.id.lz, "field 'mEgg' and method 'egg'");
    target.mEgg = Utils.castView(view, R2.id.lz, "field 'mEgg'", ImageView.class);
    lzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.egg();
      }
    });
    view = Utils.findRequiredView(source, R2.id.voice_btn, "field 'mVoiceBtn' and method 'voiceBtn'");
    target.mVoiceBtn = Utils.castView(view, R2.id.voice_btn, "field 'mVoiceBtn'", ImageView.class);
    voiceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.voiceBtn(p0);
      }
    });
    target.mYLSNView = Utils.findRequiredViewAsType(source, R2.id.ylsn_layout, "field 'mYLSNView'", YLSNView.class);
    target.mZYXXView = Utils.findRequiredViewAsType(source, R2.id.zyxx_layout, "field 'mZYXXView'", ZYXXView.class);
    // From here on, views get only a listener. The fragment has no field for them, so they are
    // reachable only through the View fields of this binding.
    view = Utils.findRequiredView(source, R2.id.online_room, "method 'onLineList'");
    onlineRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLineList();
      }
    });
    view = Utils.findRequiredView(source, R2.id.emoji, "method 'emoji'");
    emojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emoji();
      }
    });
    view = Utils.findRequiredView(source, R2.id.message_image_ktv, "method 'message_image'");
    messageImageKtvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message_image();
      }
    });
    view = Utils.findRequiredView(source, R2.id.send_message2, "method 'send_message'");
    sendMessage2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send_message();
      }
    });
    view = Utils.findRequiredView(source, R2.id.anisochilus, "method 'anisochilus'");
    anisochilusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.anisochilus();
      }
    });
    view = Utils.findRequiredView(source, R2.id.gift_image, "method 'send_gift'");
    giftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send_gift();
      }
    });
    // iv_notice and tv_de_room both lead to noticeBtn.
    view = Utils.findRequiredView(source, R2.id.iv_notice, "method 'noticeBtn'");
    ivNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noticeBtn();
      }
    });
    view = Utils.findRequiredView(source, R2.id.tv_de_room, "method 'noticeBtn'");
    tvDeRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noticeBtn();
      }
    });
    view = Utils.findRequiredView(source, R2.id.trun, "method 'trun'");
    trunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.trun();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is nulled, so the fields can still be cleared after the
    // guard marks the binding as released.
    RoomMainFragment target = this.target;
    // A repeated unbind stops here, before it would reach the already-nulled stored views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the old view tree, so those views can
    // be collected while the fragment lives on.
    target.send_linyout = null;
    target.equipment_linyout = null;
    target.edt_input_text = null;
    target.rv_online_user = null;
    target.queue_list = null;
    target.online_room = null;
    target.go_back = null;
    target.mSpeakBtn = null;
    target.mTopRecy = null;
    target.mMusicText = null;
    target.mMusicView = null;
    target.mRankLayout = null;
    target.mKtvBg = null;
    target.mKtvNameTv = null;
    target.mKtvHead = null;
    target.mKtvDescTv = null;
    target.mKtvPlayBtn = null;
    target.mSongNameTv = null;
    target.mSongTimeTv = null;
    target.queue_list2 = null;
    target.mPrivateLayout = null;
    target.queue_list3 = null;
    target.mKtvLayout = null;
    target.mDianGeTv = null;
    target.mDianGe2 = null;
    target.mNoKtvLayout = null;
    target.mPlayLayout = null;
    target.mEgg = null;
    target.mVoiceBtn = null;
    target.mYLSNView = null;
    target.mZYXXView = null;

    // Each stored view loses its listener, whose anonymous class refers to the fragment, so the
    // view no longer reaches back to it. The stored reference is then dropped.
    goBackView.setOnClickListener(null);
    goBackView = null;
    ivSpeakView.setOnClickListener(null);
    ivSpeakView = null;
    voiceLayout2View.setOnClickListener(null);
    voiceLayout2View = null;
    outOfPlayView.setOnClickListener(null);
    outOfPlayView = null;
    diangeTvView.setOnClickListener(null);
    diangeTvView = null;
    diangeTv2View.setOnClickListener(null);
    diangeTv2View = null;
    lzView.setOnClickListener(null);
    lzView = null;
    voiceBtnView.setOnClickListener(null);
    voiceBtnView = null;
    onlineRoomView.setOnClickListener(null);
    onlineRoomView = null;
    emojiView.setOnClickListener(null);
    emojiView = null;
    messageImageKtvView.setOnClickListener(null);
    messageImageKtvView = null;
    sendMessage2View.setOnClickListener(null);
    sendMessage2View = null;
    anisochilusView.setOnClickListener(null);
    anisochilusView = null;
    giftImageView.setOnClickListener(null);
    giftImageView = null;
    ivNoticeView.setOnClickListener(null);
    ivNoticeView = null;
    tvDeRoomView.setOnClickListener(null);
    tvDeRoomView = null;
    trunView.setOnClickListener(null);
    trunView = null;
  }
}
