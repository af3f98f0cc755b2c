/*
 * Drives the main screen of a voice chat room: it lays out the seat grid according to the room
 * type in the static RoomActivity.mRoomModel, offers seat actions through bottom dialogs, and asks
 * to join or leave seats through socket messages and server presenters. It also sends
 * public-screen text and emoji messages through the chat room service, shows a user card popup
 * with follow, block, kick and mute actions, and in KTV rooms keeps a requested-song list that it
 * plays through audio mixing. EventBus events for seat updates, emoji sends, chat taps, song cuts
 * and forced seat leaves arrive on the main thread once onCreate registers the fragment. onDestroy
 * unregisters both the bus and the audio-mixing observer. Seat handlers use queueAdapter and the
 * popup views, and initView creates these.
 */
package com.belbenia.rrmmp.fragment.room;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belbenia.common.bean.AdminModel;
import com.belbenia.common.bean.DynamBean;
import com.belbenia.common.bean.FindUserModel;
import com.belbenia.common.bean.MaiWeiClickEvent;
import com.belbenia.common.bean.MaiweiUser;
import com.belbenia.common.bean.MaixuClosMsg;
import com.belbenia.common.bean.MaixuMsg;
import com.belbenia.common.bean.MemberRoleModel;
import com.belbenia.common.bean.MusicCutAllUserEvent;
import com.belbenia.common.bean.NELivePlayerInitEvent;
import com.belbenia.common.bean.PersonalBean;
import com.belbenia.common.bean.PointMusicListDataEvent;
import com.belbenia.common.bean.RoomAdminEvent;
import com.belbenia.common.bean.RoomChatClickEvent;
import com.belbenia.common.bean.RoomChatModel;
import com.belbenia.common.bean.RoomChatMsgUpdateEvent;
import com.belbenia.common.bean.RoomEmojiSendEvent;
import com.belbenia.common.bean.RoomGiftBean;
import com.belbenia.common.bean.RoomInfoUpdateEvent;
import com.belbenia.common.bean.RoomLowWheatEvent;
import com.belbenia.common.bean.RoomModel;
import com.belbenia.common.bean.RoomUserConList;
import com.belbenia.common.bean.RoomUserConModel;
import com.belbenia.common.bean.RoomYDSongModel;
import com.belbenia.common.bean.RoommoodModel;
import com.belbenia.common.bean.SocketMsg;
import com.belbenia.common.bean.UserBean;
import com.belbenia.common.bean.WheatModel;
import com.belbenia.common.bean.XiamaiMsg;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDFragment;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.UIUtils;
import com.belbenia.common.util.im.IMManager;
import com.belbenia.common.util.im.SocketHelper;
import com.belbenia.common.util.im.ui.DialogFragmentDataCallback;
import com.belbenia.common.util.view.BottomDialog;
import com.belbenia.rrmmp.activity.P2PChatActivity;
import com.belbenia.rrmmp.activity.RoomActivity;
import com.belbenia.rrmmp.activity.RoomOnlineActivity;
import com.belbenia.rrmmp.adapter.QueueAdapter;
import com.belbenia.rrmmp.adapter.RoomOnlineAdapter2;
import com.belbenia.rrmmp.adapter.RoomTopRightAdapter;
import com.belbenia.rrmmp.event.SharedPrefrenceUtils;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.AddBlackListPresenter;
import com.belbenia.rrmmp.presenter.BanmaiPrenseter;
import com.belbenia.rrmmp.presenter.FindUserPrenseter;
import com.belbenia.rrmmp.presenter.FollowPresebter;
import com.belbenia.rrmmp.presenter.GetRoomGiftPrenseter;
import com.belbenia.rrmmp.presenter.GetRoomUserConPresenter;
import com.belbenia.rrmmp.presenter.GetRoomUserPresenter;
import com.belbenia.rrmmp.presenter.GetUserPresenter;
import com.belbenia.rrmmp.presenter.KickOutPresenter;
import com.belbenia.rrmmp.presenter.MuteUserPresenter;
import com.belbenia.rrmmp.presenter.RemoveFollowPresenter;
import com.belbenia.rrmmp.presenter.RoomCutSongPresenter;
import com.belbenia.rrmmp.presenter.RoomYDSongPresenter;
import com.belbenia.rrmmp.presenter.SetMemberRolePrenseter;
import com.belbenia.rrmmp.presenter.UpSequencePresenter;
import com.belbenia.rrmmp.presenter.UpdateMaiPresenter;
import com.belbenia.rrmmp.presenter.WheatPrenseter;
import com.belbenia.rrmmp.third.FImageView;
import com.belbenia.rrmmp.third.Helper;
import com.belbenia.rrmmp.view.YLSNView;
import com.belbenia.rrmmp.view.ZYXXView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.chatroom.helper.ChatRoomHelper;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import io.socket.client.Ack;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as the data callback of CommentDialogFragment. Typed text comes back through send,
 * the hint text is fixed, and the other callbacks are empty.
 */
public class RoomMainFragment extends WDFragment implements DialogFragmentDataCallback {
    @BindView(R2.id.send_linyout)
    LinearLayout send_linyout;
    @BindView(R2.id.equipment_linyout)
    LinearLayout equipment_linyout;
    @BindView(R2.id.edt_input_text)
    EditText edt_input_text;
    @BindView(R2.id.rv_online_user)
    RecyclerView rv_online_user;
    @BindView(R2.id.queue_list)
    RecyclerView queue_list;
    @BindView(R2.id.tv_myrooms)
    TextView online_room;
    @BindView(R2.id.go_back)
    ImageView go_back;
    @BindView(R2.id.iv_speak)
    ImageView mSpeakBtn;
    @BindView(R2.id.top_recy)
    RecyclerView mTopRecy;
    @BindView(R2.id.tv_danmaku_hit2)
    TextView mMusicText;
    @BindView(R2.id.voice_layout2)
    View mMusicView;
    @BindView(R2.id.room_rank_layout)
    View mRankLayout;
    @BindView(R2.id.erji_yu2)
    ImageView mKtvBg;
    @BindView(R2.id.yd_name)
    TextView mKtvNameTv;
    @BindView(R2.id.only_one_head)
    ImageView mKtvHead;
    @BindView(R2.id.ktv_desc_tv)
    TextView mKtvDescTv;
    @BindView(R2.id.out_of_play)
    TextView mKtvPlayBtn;
    @BindView(R2.id.yls_tv)
    TextView mSongNameTv;
    @BindView(R2.id.yls_time_tv)
    TextView mSongTimeTv;
    @BindView(R2.id.queue_list2)
    RecyclerView queue_list2;
    @BindView(R2.id.privatelayout)
    View mPrivateLayout;
    @BindView(R2.id.queue_list3)
    RecyclerView queue_list3;
    @BindView(R2.id.ktv_layout)
    View mKtvLayout;
    @BindView(R2.id.diange_tv)
    TextView mDianGeTv;
    @BindView(R2.id.diange_tv2)
    TextView mDianGe2;
    @BindView(R2.id.no_ktv_layout)
    View mNoKtvLayout;
    @BindView(R2.id.play_layout)
    View mPlayLayout;
    @BindView(R2.id.lz)
    ImageView mEgg;
    @BindView(R2.id.voice_btn)
    ImageView mVoiceBtn;
    @BindView(R2.id.ylsn_layout)
    YLSNView mYLSNView;
    @BindView(R2.id.zyxx_layout)
    ZYXXView mZYXXView;//专业相亲的布局

    /**
     * Seat list behind queueAdapter. It is copied from mRoomModel.getRoommood() after that list
     * has been trimmed to fewer than 11 entries, so indexes here match the trimmed shared list.
     */
    List<RoommoodModel> queueList = new ArrayList<>();
    QueueAdapter queueAdapter;
    /**
     * Adapter position of the last seat child tap, stored after adapterClick has handled it.
     */
    int positions = 0;
    DecimalFormat decimalFormat;
    /**
     * Static id of the song that was current when the song picker last opened. onDestroy resets it
     * to 0, so a new room starts without it.
     */
    public static int mPlaySongId = 0;

    /**
     * Records the current song id before opening the song picker. When the picker reports back,
     * the requested list is reloaded through getYd(null), the event handler called without an
     * event.
     */
    @OnClick({R2.id.diange_tv, R2.id.diange_tv2})
    public void showKtv() {
        mPlaySongId = model.getId();
        new IMKtvFragment(getActivity(), new IMKtvFragment.KtvCb() {
            @Override
            public void cb() {
                getYd(null);
            }
        }).showPopupWindow();
    }

    /**
     * Loads the requested-song list for this room. It also subscribes to PointMusicListDataEvent,
     * so other screens can trigger the same reload. The event object itself is never read, which
     * is why a null argument works.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getYd(PointMusicListDataEvent e) {
        // 获取已点列表
        try {
            JSONObject jsonObject = new JSONObject();
            // Prefixing "" turns the room code into a string, so the request always carries roomid
            // as text.
            jsonObject.put("roomid", "" + RoomActivity.mRoomModel.getRoomcode());
            new RoomYDSongPresenter(new DataCall<RoomYDSongModel>() {
                @Override
                public void success(RoomYDSongModel data, Object... args) {
                    // 清空
                    mSongList.clear();
                    // 重新获取
                    mSongList.addAll(data.getList());
                    // 如果已点歌库为空
                    ktvEmptySong(mSongList.isEmpty());
                    // 首次打开房间 （切歌、同意点歌，无需重置）
                    if (mSongList.isEmpty() || model.getId() != 0) {
                        // Returns once the list has been refreshed and the empty layout updated.
                        // Playback is chosen only on the first load, while model still has id 0.
                        // If model already holds a song, say id 5, this returns and the current
                        // song keeps playing.
                        return;
                    }
                    // 优先播放已选中的歌曲
                    for (RoomYDSongModel.ListBean b : mSongList) {
                        if (b.isSel()) {
                            currentPlayIndex = mSongList.indexOf(b);
                            model = b;
                            break;
                        }
                    }
                    // With no selected item, model still has id 0 and falls back to the entry at
                    // currentPlayIndex. That index is 0 on a first load, and the range check keeps
                    // a stale index from throwing.
                    if (model.getId() == 0) {
                        if (currentPlayIndex < mSongList.size()) {
                            model = mSongList.get(currentPlayIndex);
                        }
                    }
                    // musicBoFang only redraws the labels from model. cut then reports the chosen
                    // song id to the server, and only the room owner sends that report.
                    musicBoFang();
                    cut();
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    UIUtils.showToastSafe(data.getDisplayMessage());
                }

            }).reqeust(jsonObject);
        } catch (JSONException e2) {
        }
    }

    /**
     * Pauses or resumes the mixed song for the room owner only; other users' taps do nothing.
     * isPlay holds the state before the tap, so true pauses and false resumes.
     */
    @OnClick(R2.id.out_of_play)
    public void play() {
        if (!RoomActivity.mRoomModel.isAdmin()) {
            // 非房主
            return;
        }
        // 房主
        if (isPlay) {
            AVChatManager.getInstance().pauseAudioMixing();
        } else {
            AVChatManager.getInstance().resumeAudioMixing();
        }
        // The flag flips after the call, so isPlay and the button label describe the state that
        // call just set.
        isPlay = !isPlay;
        playTextChange(isPlay);
    }


    /**
     * 在线用户跳转
     */
    @OnClick(R2.id.online_room)
    public void onLineList() {
        // Sets RoomActivity.gotoRoom before routing to the online-user screen.
        RoomActivity.gotoRoom = true;
        ARouter.getInstance().build("/main/RoomOnlineActivity").navigation();
    }

    /**
     * Resets only the mic button's look to inactive. The microphone mute state is left unchanged.
     */
    public void speak() {
        mSpeakBtn.setActivated(false);
    }

    /**
     * True while the mixed song plays. It is set from startAudioMixing's result in playMusic,
     * flipped by the owner's pause/resume tap, and set again by mixing event 3101.
     */
    boolean isPlay = false;

    /**
     * The button label follows the flag: true shows the pause label, false shows the play label.
     */
    private void playTextChange(boolean isPlay) {
        mKtvPlayBtn.setText(isPlay ? "暂停" : "播放");
    }

    /**
     * Set to true once playMusic starts mixing, and back to false when the observer sees event
     * 3102 or 3104.
     */
    boolean isStart = false;

    /**
     * The current song. The default instance has id 0, which getYd reads as no song chosen yet. It
     * is replaced by list entries on advance and by the model carried in MusicCutAllUserEvent.
     */
    RoomYDSongModel.ListBean model = new RoomYDSongModel.ListBean();
    /**
     * Requested songs from the latest successful getYd. The list is cleared and refilled each
     * time, and currentPlayIndex points into it.
     */
    private List<RoomYDSongModel.ListBean> mSongList = new ArrayList<>();

    /**
     * Joins the audio room as the logged-in user, then stops any running mix before mixing the
     * song URL at volume 0.5f. Stopping first means a new song replaces the old one instead of
     * overlapping it.
     */
    private void playMusic(RoomYDSongModel.ListBean bean) {
        RoomActivity.joinAudioRoom("" + LOGIN_USER.getId(), new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData avChatData) {
                // 重置一下
                AVChatManager.getInstance().stopAudioMixing();
                // 播放
                boolean play = AVChatManager.getInstance().startAudioMixing(bean.getMusicurl(), false, false, 0, 0.5f);
                // startAudioMixing returns whether mixing began. That result becomes isPlay, so a
                // refused start shows the play label.
                isPlay = play;
                playTextChange(isPlay);
                isStart = true;
            }

            @Override
            public void onFailed(int i) {
                //ktv房 如果房主没有连接语音，切歌
                if (mSongList.isEmpty()) {
                    return;
                }
                // If joining fails, the next song is chosen with wraparound. With 3 songs and
                // index 2, (2 + 1) % 3 gives 0. Only the labels are redrawn here; no new play
                // attempt is made.
                currentPlayIndex = (currentPlayIndex + 1) % mSongList.size();
                model = mSongList.get(currentPlayIndex);
                musicBoFang();
            }

            @Override
            public void onException(Throwable throwable) {
                // Same wraparound advance as the failure path. The empty check keeps the modulo
                // from dividing by zero.
                if (mSongList.isEmpty()) {
                    return;
                }
                currentPlayIndex = (currentPlayIndex + 1) % mSongList.size();
                model = mSongList.get(currentPlayIndex);
                musicBoFang();
            }
        });
    }

    /**
     * 切歌
     */
    public void cut() {
        // Only the owner reports the cut, sending the room code and model's id. A successful reply
        // is ignored, and a failure shows the server message.
        if (!RoomActivity.mRoomModel.isAdmin()) {
            // 非房主
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("roomid", "" + RoomActivity.mRoomModel.getRoomcode());
            jsonObject.put("musicid", "" + model.getId());
            new RoomCutSongPresenter(new DataCall() {
                @Override
                public void success(Object data, Object... args) {
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    UIUtils.showToastSafe(data.getDisplayMessage());
                }
            }).reqeust(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * Every client adopts the event's song as model and redraws the labels. Only the owner starts
     * mixing it. currentPlayIndex is not changed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void next(MusicCutAllUserEvent e) {
        model = e.getModel();
        if (RoomActivity.mRoomModel.isAdmin()) {
            playMusic(e.getModel());
        }
        musicBoFang();
    }

    /**
     * Reads nothing but model, so callers must assign model before calling it. It sets the
     * requester's avatar, the requester label and both song-name labels.
     */
    private void musicBoFang() {
        RoomYDSongModel.ListBean bean = model;
        Helper.loadHead(getActivity(), bean.getHead(), mKtvHead);
        // 歌曲信息
        mSongNameTv.setText("当前歌曲：" + bean.getMusicname());
        mKtvNameTv.setText("点歌人:" + bean.getUsername());
        mKtvDescTv.setText("歌曲:" + bean.getMusicname());
    }

    /**
     * 点击表情
     */
    @OnClick(R2.id.emoji)
    public void emoji() {
        Log.e("点击表情", "点击表情");
        new IMEmojiFragment().show(getChildFragmentManager());
    }

    /**
     * Created on first tap and reused afterwards, so the music callback is attached only once.
     */
    IMMusicFragment mIMMusicFragment;

    /**
     * 点击音乐
     */
    @OnClick(R2.id.voice_layout2)
    public void music() {
        if (mIMMusicFragment == null) {
            mIMMusicFragment = new IMMusicFragment();
            mIMMusicFragment.setCb(new IMMusicFragment.MusicCb() {
                @Override
                public void change(String musicName) {
                    // Ignores the callback when the activity is finishing or no name was given, so
                    // a finished screen's label is not touched.
                    if (getActivity().isFinishing() || musicName == null) {
                        return;
                    }
                    mMusicText.setText(musicName);
                }
            });
        }
        mIMMusicFragment.show(getChildFragmentManager());
    }

    @OnClick(R2.id.message_image_ktv)
    public void message_image() {
        showInput("");
    }

    /**
     * The activated button means the user hears the room. Turning it off, for example from true to
     * false, calls muteAllRemoteAudio(true) and mutePlayer(true), which silences both the call
     * audio and the player.
     */
    @OnClick(R2.id.voice_btn)
    public void voiceBtn(View v) {
        // 设置所有人语音接收权限
        v.setActivated(!v.isActivated());
        AVChatManager.getInstance().muteAllRemoteAudio(!v.isActivated());
        RoomActivity.mutePlayer(!v.isActivated());
    }

    /**
     * A newly set-up player reapplies the listen button's current state, so it does not start out
     * of step with the button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playerInit(NELivePlayerInitEvent event) {
        AVChatManager.getInstance().muteAllRemoteAudio(!mVoiceBtn.isActivated());
        RoomActivity.mutePlayer(!mVoiceBtn.isActivated());
    }

    /**
     * 房间排行
     */
    @OnClick(R2.id.go_back)
    public void toRank() {
        // The button bound to go_back opens the room ranking screen for this room code.
        ARouter.getInstance()
                .build("/main/RoomRankingActivity")
                .withString("roomid", RoomActivity.mRoomModel.getRoomcode())
                .navigation();
    }

    private FImageView fImageView;

    /**
     * 连麦按钮点击
     */
    @OnClick(R2.id.iv_speak)
    public void speakBtn(View v) {
        // Does nothing until the user has joined audio. The request sends type "1" when the button
        // was active before the tap and "0" otherwise. The button flips only after the server
        // succeeds, and the microphone then follows it: active means unmuted.
        if (!RoomActivity.isJoinAudio) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("roomid", "" + RoomActivity.mRoomModel.getRoomcode());
            jsonObject.put("userid", "" + LOGIN_USER.getId());
            jsonObject.put("type", v.isActivated() ? "1" : "0");
            // The loading indicator is hidden in both callbacks, so a failed request does not
            // leave it on screen.
            mActivity.showLoading();
            new UpdateMaiPresenter(new DataCall() {
                @Override
                public void success(Object data, Object... args) {
                    mActivity.hideLoading();
                    v.setActivated(!v.isActivated());
                    AVChatManager.getInstance().setMicrophoneMute(!v.isActivated());
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    mActivity.hideLoading();
                    UIUtils.showToastSafe(data.getDisplayMessage());
                }
            }).reqeust(jsonObject);
        } catch (JSONException e2) {
        }

    }

    @OnClick(R2.id.send_message2)
    public void send_message() {
        showInput("");
    }

    private void showInput(String content) {
        CommentDialogFragment d = new CommentDialogFragment();
        d.setDataCallback(this);
        if (!TextUtils.isEmpty(content)) {
            d.setContent(content);
        }
        d.show(getChildFragmentManager(), "CommentDialogFragment");
    }


    /**
     * maiId1 is the seat the user joined or was placed on. roomInfoUp sets it unless it gets "-1",
     * and upWheatReq sets it too; getmaidid and the join callback compare seats against it. maiId
     * is the seat chosen for a manager action: bimai and upSequence set it, and onResume uses it
     * to seat an online user.
     */
    private String maiId1, maiId;

    /**
     * 麦序应该走这里的回调，改变UI。
     *
     * @param e
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomInfoUp(RoomInfoUpdateEvent e) {
        Log.e("roomInfoUp", "RoomInfoUpdateEvent-> " + e.getPos());
        //麦序上麦闭麦,直播接收所有人语音
        AVChatManager.getInstance().muteAllRemoteAudio(!mVoiceBtn.isActivated());

        // 上麦
        String maiId = e.getMaiId();
        // A seat id of "-1" keeps the previous maiId1 instead of overwriting it.
        if (!maiId.equals("-1")) {
            maiId1 = maiId;
        }

        List<RoommoodModel> roommood = RoomActivity.mRoomModel.getRoommood();
        int pos = e.getPos();
        //所有麦位-1全部，最新数据
        if (pos == -1) {
            queueList.clear();
            // Trims the shared RoomActivity list in place. An 11-entry list drops its first entry
            // and becomes 10, and later refreshes leave it alone until it reaches 11 again.
            if (roommood.size() >= 11) {
                roommood.remove(0);
            }
            queueList.addAll(roommood);
            // isYlsn returns false, so full data reaches the ZYXX view only in zyxx rooms and
            // otherwise goes to the adapter alone.
            if (isYlsn()) {
                // 幼儿时代
                mYLSNView.setData(roommood);
            } else if (isZyxx()) {
                mZYXXView.setData(roommood);
            }
            queueAdapter.notifyDataSetChanged();
        } else {
            //单个麦位更新
            if (isYlsn()) {
                // The position indexes the shared room list directly. The adapter path notifies
                // the same position, which lines up with queueList because both hold the trimmed
                // list.
                mYLSNView.update(roommood.get(pos), pos);
            } else if (isZyxx()) {
                mZYXXView.update(roommood.get(pos), pos);
            } else {
                queueAdapter.notifyItemChanged(pos);
            }
        }
        //设置点歌权限
        mMusicView.setVisibility(RoomActivity.mRoomModel.isManager() ? View.VISIBLE : View.GONE);

        // Reloads the online list one second after a seat change. The guard skips the reload if
        // the activity is gone or destroyed by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }

                refreshOnline();

            }
        }, 1000);
    }

    /**
     * Created on first tap and reused afterwards.
     */
    IMMicFragment mMicFragment;

    @OnClick(R2.id.anisochilus)
    public void anisochilus() {
        if (mMicFragment == null) {
            mMicFragment = new IMMicFragment();
        }
        mMicFragment.show(getChildFragmentManager());
    }

    /**
     * The gift popup is created once. The gift list is passed to it only at creation, so later
     * fetches refresh giftList but the existing popup keeps its first list.
     */
    IMGiftFragment mGiftPop;
    List<RoomGiftBean.ListBean> giftList = null;

    /**
     * Fetches the gift list for userId each time the gift button or the card's gift button is
     * tapped, then shows the popup. A failure only hides the loading indicator.
     */
    @OnClick(R2.id.gift_image)
    public void send_gift() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userid", "" + userId);
            mActivity.showLoading();
            new GetRoomGiftPrenseter(new DataCall<RoomGiftBean>() {
                @Override
                public void success(RoomGiftBean data, Object... args) {
                    mActivity.hideLoading();
                    giftList = data.getList();
                    showGift();
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    mActivity.hideLoading();
                }
            }).reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Builds the popup on first use from giftList, an empty list, the logged-in user and the room
     * code, then shows it.
     */
    private void showGift() {
        if (mGiftPop == null) {
            mGiftPop = new IMGiftFragment();
            mGiftPop.setGiftList(giftList, new ArrayList<>(), LOGIN_USER, RoomActivity.mRoomModel.getRoomcode());
        }
        mGiftPop.show(getChildFragmentManager());
    }

    @Override
    public String getCommentText() {
        // An empty string means the comment dialog opens with no saved draft.
        return "";
    }

    @Override
    public String getHitText() {
        return "与主播聊聊";
    }

    @Override
    public void setCommentText(String commentTextTemp) {
    }

    @Override
    public void heightChange(int h) {
    }

    /**
     * Posts the typed text to this room's public screen through the static sendMessage.
     */
    @Override
    public void send(String content) {
        sendMessage(RoomActivity.mRoomModel.getRoomcode(), content, LOGIN_USER
        );
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void emojiSend(RoomEmojiSendEvent e) {
        // A missing or empty emoji name is dropped before anything is built or sent.
        if (e.getName() == null || e.getName().length() == 0) {
            return;
        }
        Log.e("收到emoji", "" + e.getName());
        // The message text is built from the tapped name before any random replacement. The body
        // therefore keeps that name, while emImg below carries the name that was actually picked.
        IMMessage msg = ChatRoomMessageBuilder.createChatRoomTextMessage(
                RoomActivity.mRoomModel.getRoomcode() + "", e.getName());
        Map<String, Object> ex = new HashMap<>();

        // Four ids are random emojis whose name and file are swapped for a random pick from a
        // matching list. For example, id emoticon_emoji_300 with nextInt(6) returning 2 becomes
        // "touzi_emoji_303". Any other id keeps its own file name.
        List<String> tzList = Arrays.asList("touzi_emoji_301", "touzi_emoji_302", "touzi_emoji_303", "touzi_emoji_304", "touzi_emoji_305", "touzi_emoji_306");
        List<String> mxList = Arrays.asList("damaoxian_emoji_301", "zhengxinhua_emoji_301");
        List<String> cdkList = Arrays.asList("bu_emoji_303", "jiaodao_emoji_303", "shitou_emoji_303");
        List<String> szkList = Arrays.asList("shuzi_emoji_300", "shuzi_emoji_301", "shuzi_emoji_302", "shuzi_emoji_303", "shuzi_emoji_304", "shuzi_emoji_305", "shuzi_emoji_306", "shuzi_emoji_307", "shuzi_emoji_308");

        if (e.getId().equals("emoticon_emoji_300")) {
            int num = new Random().nextInt(tzList.size());
            e.setFileName(tzList.get(num));
            e.setName(tzList.get(num));
        } else if (e.getId().equals("emoticon_emoji_301")) {
            int num = new Random().nextInt(mxList.size());
            e.setFileName(mxList.get(num));
            e.setName(mxList.get(num));
        } else if (e.getId().equals("emoticon_emoji_303")) {
            int num = new Random().nextInt(cdkList.size());
            e.setFileName(cdkList.get(num));
            e.setName(cdkList.get(num));
        } else if (e.getId().equals("emoticon_emoji_304")) {
            int num = new Random().nextInt(szkList.size());
            e.setFileName(szkList.get(num));
            e.setName(szkList.get(num));
        }

        // Receivers read these extension fields: sender id, the admin value, and the grade,
        // peerage and medal images from the static mFUser. Null image values are sent as empty
        // strings. attachstate is put twice with the same value.
        ex.put("messagestatus", "999");
        ex.put("attachstate", "1");
        ex.put("isShowSeat", "1");
        ex.put("emImg", e.getFileName());
        ex.put("userId", "" + LOGIN_USER.getId());
        ex.put("gradePic", mFUser.getMedal() == null ? "" : mFUser.getMedal());
        ex.put("peeragePic", mFUser.getGoldcoin() == null ? "" : mFUser.getGoldcoin());
        ex.put("grade", mFUser.getGradeid() == null ? "" : mFUser.getGradeid());
        ex.put("admin", RoomActivity.mRoomModel.getAdmin());
        ex.put("attachstate", "1");
        msg.setRemoteExtension(ex);

        sendMessage2(msg, RoomActivity.mRoomModel.getRoomcode() + "");
        // After sending, this finds the seat the user occupies, meaning switch status 1, user
        // status 1 and a matching user id. It stores the emoji file on that seat and posts a
        // single-seat update so roomInfoUp redraws only that index. It stops at the first match,
        // and a non-numeric status string would make parseInt throw.
        List<RoommoodModel> roommood = RoomActivity.mRoomModel.getRoommood();
        for (int i = 0; i < roommood.size(); i++) {
            RoommoodModel m = roommood.get(i);
            if (Integer.parseInt(m.getSwitchstatus()) == 1 &&
                    Integer.parseInt(m.getUserswitchstatus()) == 1 &&
                    m.getMaiUser() != null && m.getMaiUser().getUserid().equals("" + LOGIN_USER.getId())) {
                m.setEmoji(e.getFileName());
                EventBus.getDefault().post(new RoomInfoUpdateEvent(i));
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomChatClick(RoomChatClickEvent e) {
        // A non-empty nick comes from a tap on a name, which prefills an @mention of that name.
        String nick = e.getNick();
        if (!TextUtils.isEmpty(nick)) {
            showInput("@" + nick + "：");
        } else {
            RoomChatModel roomChatModel = e.getRoomChatModel();
            ChatRoomMessage message = roomChatModel.getMessage();
            // A long press on a chat message mentions its sender. A short tap opens that sender's
            // user card.
            if (e.isLong()) {
                showInput("@" + message.getChatRoomMessageExtension().getSenderNick() + "：");
            } else {
                Map<String, Object> remoteExtension = message.getRemoteExtension();
                RoommoodModel model = new RoommoodModel();
                MaiweiUser maiUser = new MaiweiUser();
                // Builds a stand-alone seat model from the message's remote extension, reading
                // userId and admin, and from the sender's nick and avatar. A missing key turns
                // into the text "null" through the string concatenation.
                maiUser.setUserid(remoteExtension.get("userId") + "");
                maiUser.setName(message.getChatRoomMessageExtension().getSenderNick());
                maiUser.setPic(message.getChatRoomMessageExtension().getSenderAvatar());
                maiUser.setAdmin(remoteExtension.get("admin") + "");
                model.setMaiUser(maiUser);
                showUserInfo(model);
            }
        }
    }

    /**
     * Asks for the room's online users with endtime "0". On success it replaces the list, shows
     * the count under the online label and refreshes the adapter. Failures leave the previous list
     * in place.
     */
    private void refreshOnline() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("endtime", "0");
            jsonObject.put("roomid", "" + RoomActivity.mRoomModel.getRoomcode());
            new GetRoomUserPresenter(new DataCall<List<AdminModel>>() {
                @Override
                public void success(List<AdminModel> data, Object... args) {
                    list.clear();
                    list.addAll(data);
                    // The label can be null when the view is not bound, so the count is set only
                    // while it exists.
                    if (online_room != null) {
                        online_room.setText("在线：\n" + list.size());
                    }
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void fail(ApiException data, Object... args) {
                }
            }).reqeust(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * Backing list for mAdapter. The adapter holds this same object, so it is cleared, refilled
     * and then notified instead of being replaced.
     */
    List<AdminModel> list = new ArrayList<>();
    RoomOnlineAdapter2 mAdapter;

    /**
     * Sets up the online list once the view exists. Tapping a row builds a seat model from that
     * user and opens the user card. The user's own row gets the admin value "CREATOR" before the
     * card opens.
     */
    private void initOnlineUserUI() {
        rv_online_user.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new RoomOnlineAdapter2(list);
        rv_online_user.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AdminModel adminModel = list.get(position);
                AdminModel.UserBean user = adminModel.getUser();
                RoommoodModel model = new RoommoodModel();
                MaiweiUser maiUser = new MaiweiUser();
                maiUser.setUserid(user.getId() + "");
                maiUser.setName(adminModel.getNick());
                maiUser.setPic(adminModel.getAvator());

                if (user.getId() == LOGIN_USER.id) {
                    maiUser.setAdmin("CREATOR");
                }
                model.setMaiUser(maiUser);
                showUserInfo(model);
            }
        });

    }


    /**
     * Static so it works without a fragment instance. The extension fields come from the static
     * mFUser and RoomActivity.mRoomModel, so both must be set before a message goes out.
     */
    public static void sendMessage(String roomId, String text, UserBean LOGIN_USER) {
        IMMessage msg = ChatRoomMessageBuilder.createChatRoomTextMessage(
                roomId, text);
        Map<String, Object> ex = new HashMap<>();
        ex.put("gradePic", mFUser.getMedal() == null ? "" : mFUser.getMedal());
        ex.put("peeragePic", mFUser.getGoldcoin() == null ? "" : mFUser.getGoldcoin());
        ex.put("grade", mFUser.getGradeid() == null ? "" : mFUser.getGradeid());
        ex.put("admin", RoomActivity.mRoomModel.getAdmin());
        ex.put("userId", "" + LOGIN_USER.getId());
        ex.put("attachstate", "1");// 1公屏
        msg.setRemoteExtension(ex);
        sendMessage2(msg, roomId);
    }

    private static void sendMessage2(IMMessage msg, String roomId) {
        // The cast holds because both callers build the message with createChatRoomTextMessage.
        // buildMemberTypeInRemoteExt adds the sender's member type to the remote extension before
        // sending.
        ChatRoomMessage message = (ChatRoomMessage) msg;
        ChatRoomHelper.buildMemberTypeInRemoteExt(
                message, roomId);
        NIMClient.getService(ChatRoomService.class).sendMessage(message, false)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        // send message success
                        RoomActivity.mMsgList.add(new RoomChatModel(message));
                        // A sent message is appended to the shared RoomActivity.mMsgList, and a
                        // RoomChatMsgUpdateEvent is posted so the chat list redraws with it.
                        EventBus.getDefault().post(new RoomChatMsgUpdateEvent(message));
                    }

                    @Override
                    public void onFailed(int code) {
                        // Code 13004 shows the per-user mute toast, 13006 the room-wide mute
                        // toast, and any other code a generic failure toast that includes the
                        // code.
                        if (code == 13004) {
                            ToastHelper.showToast(NimUIKit.getContext(), "用户被禁言");
                        } else if (code == 13006) {
                            ToastHelper.showToast(NimUIKit.getContext(), "全体禁言");
                        } else {
                            ToastHelper.showToast(NimUIKit.getContext(), "消息发送失败：code:" + code);
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        ToastHelper.showToast(NimUIKit.getContext(), "消息发送失败！");
                    }
                });
    }

    @Override
    public void dimiss() {
    }

    @Override
    public void hide() {
    }

    /**
     * Index into mSongList of the current song. It starts at 0 and advances modulo the list size.
     */
    int currentPlayIndex;
    /**
     * Registered in initView only for KTV rooms and removed in onDestroy. It drives automatic
     * advance to the next song and the remaining-time label.
     */
    SimpleAVChatStateObserver stateObserver = new SimpleAVChatStateObserver() {
        @Override
        public void onAudioMixingEvent(int event) {
            super.onAudioMixingEvent(event);
            switch (event) {
                // Event 3101 marks the mix as playing and switches the button to its pause label.
                case 3101:
                    isPlay = true;
                    playTextChange(isPlay);
                    break;
                case 3102:
                case 3104:
                    // 当前歌曲结束，切到下一首
                    isStart = false;
                    if (mSongList.isEmpty()) {
                        return;
                    }
                    // Wraps to the first song after the last one. With 4 songs and index 3, (3 +
                    // 1) % 4 gives 0. The labels are redrawn and the owner then reports the new
                    // song through cut.
                    currentPlayIndex = (currentPlayIndex + 1) % mSongList.size();
                    model = mSongList.get(currentPlayIndex);
                    musicBoFang();
                    cut();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onAudioMixingProgressUpdated(long current, long total) {
            // 毫秒变成秒,不进行四舍五入
            int curr = Math.max(Math.round(current / 1000L), 0);
            int max = Math.max(Math.round(total / 1000L), 0);
            mSongTimeTv.setText(formatTime(max - curr));
        }
    };

    /**
     * Formats seconds as two-digit minutes and seconds, dropping whole hours. For 3725 s, 3725 %
     * 3600 / 60 gives "02" and 3725 % 60 gives "05", so the result is "02:05".
     */
    private String formatTime(int time) {
        if (decimalFormat == null) {
            decimalFormat = new DecimalFormat("00");
        }
        String mm = decimalFormat.format(time % 3600 / 60);
        String ss = decimalFormat.format(time % 60);
        return mm + ":" + ss;
    }

    /**
     * An empty song list hides the play controls and shows the request button; a non-empty list
     * does the reverse.
     */
    private void ktvEmptySong(boolean empty) {
        mPlayLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
        mDianGeTv.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Builds the online-user list and its adapter once the view exists, before refreshOnline
        // can fill it.
        initOnlineUserUI();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Removes the mixing observer added for KTV rooms so it no longer touches this fragment's
        // views.
        AVChatManager.getInstance().observeAVChatState(stateObserver, false);
        mPlaySongId = 0;
        // Both statics are reset so the next room does not inherit this song id or profile.
        // sendMessage keeps working because mFUser is never null.
        mFUser = new PersonalBean();
        super.onDestroy();
    }

    private boolean isPrivate() {
        return RoomActivity.mRoomModel.getType() == RoomModel.RoomType.Private;
    }

    /**
     * Returns false, so every YLSN-specific branch in this class is skipped.
     */
    private boolean isYlsn() {
        return false;
    }

    private boolean isZyxx() {
        return RoomActivity.mRoomModel.getType() == RoomModel.RoomType.zyxx;
    }

    private boolean isSzww() {
        return RoomActivity.mRoomModel.getType() == RoomModel.RoomType.szww;
    }

    /**
     * YLSN rooms also count as sxsy, so they get the sxsy grid and adapter mode.
     */
    private boolean isSxsy() {
        return RoomActivity.mRoomModel.getType() == RoomModel.RoomType.sxsy
                || RoomActivity.mRoomModel.getType() == RoomModel.RoomType.ylsn;
    }

    private boolean isDianTai() {
        return RoomActivity.mRoomModel.getType() == RoomModel.RoomType.DianTai;
    }

    private boolean isNormal() {
        return RoomActivity.mRoomModel.getType() == RoomModel.RoomType.Normal;
    }

    private boolean isKtv() {
        return RoomActivity.mRoomModel.getType() == RoomModel.RoomType.Ktv;
    }

    /**
     * The egg icon shows when the stored "showEgg" value is null or "1" and hides otherwise. The
     * check is re-run on start, resume, hide changes and visibility hints.
     */
    private void eggCheck() {
        if (mEgg != null) {
            boolean showEgg = IMManager.getInstance().getString("showEgg") == null || IMManager.getInstance().getString("showEgg").equals("1") ? true : false;
            mEgg.setVisibility(showEgg ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Copy of the seat list from the last getmaidid call. The join callback in upWheatReq scans it
     * for banned seats.
     */
    List<RoommoodModel> mailist = new ArrayList<>();
    List<String> list1 = new ArrayList<>();

    /**
     * Refreshes banned-seat state from a seat list. The list1 parameter shadows the field of the
     * same name, so the banned ids go into the caller's list.
     */
    public void getmaidid(List<String> list1, List<RoommoodModel> list) {
        mailist.clear();
        mailist.addAll(list);
        // 清空
        list1.clear();
        // 麦序如果自己被vip禁麦，自己麦位禁用
        for (int i = 0; i < mailist.size(); i++) {
            // Only the seat whose id equals maiId1 matters here. If that seat's banmai is "0", the
            // mic button is disabled and the microphone is muted, and the loop stops. If it is
            // anything else, the button stays clickable. When maiId1 is null no seat matches.
            if (mailist.get(i).getMaiId().equals(maiId1)) {
                String banmai = mailist.get(i).getBanmai();
                if (!TextUtils.isEmpty(banmai) && banmai.equals("0")) {
                    mSpeakBtn.setClickable(false);
                    mSpeakBtn.setActivated(false);
                    Log.e("setMicrophoneMute", "设置静音");
                    AVChatManager.getInstance().setMicrophoneMute(true);
                    break;
                } else {
                    mSpeakBtn.setClickable(true);
                }
            }
        }

        // 收集被禁麦的麦位
        for (int i = 0; i < mailist.size(); i++) {
            if (!mailist.isEmpty()) {
                if (mailist.get(i).getBanmai() != null && mailist.get(i).getBanmai().equals("0")) {
                    list1.add(mailist.get(i).getMaiId() + "");
                }
            }
        }
        queueAdapter.maibi(list1);
        // 幼儿时代需要额外再清理一下麦位
        if (isYlsn() && list.size() > 10) {
            list.remove(0);
            mYLSNView.setData(list, list1);
        }
        if (isZyxx() && list.size() > 11) {
            list.remove(0);
            mZYXXView.setData(list, list1);
        }
    }

    // 麦序上麦
    private void checkAdmin() {
        Log.e("IMM", "-----------checkAdmin start----------");
        if (isPrivate() || (RoomActivity.mRoomModel.isAdmin() && isKtv())) {
            // 已经在麦上
            if (RoomActivity.isJoinAudio || RoomActivity.isJoining) {
                Log.e("IMM", "-----------checkAdmin isjoin return----------");
                return;
            }
            RoommoodModel m = null;
            // The scan starts at index 1, so the first entry is never chosen. If the user already
            // sits on a seat, it returns. Otherwise it keeps the first seat with user status 2
            // whose id is not "0". For example, with index 1 held by someone else and index 2 at
            // status 2 with id "2", seat 2 is joined.
            for (int i = 1; i < queueList.size(); i++) {
                RoommoodModel model = queueList.get(i);
                // 自己已在麦上
                if (Integer.parseInt(model.getSwitchstatus()) == 1 &&
                        Integer.parseInt(model.getUserswitchstatus()) == 1 &&
                        model.getMaiUser() != null && model.getMaiUser().getUserid().equals("" + LOGIN_USER.getId())) {
                    return;
                }
                if (Integer.parseInt(model.getUserswitchstatus()) == 2 && !model.getMaiId().equals("0") && m == null) {
                    m = model;
                    Log.e("IMM", "-----------checkAdmin is start join----------");
                }
            }

            if (m != null) {
                Log.e("IMM", "-----------checkAdmin is start join2----------");
                upWheatReq(m);
            }

        }
        Log.e("IMM", "-----------checkAdmin finish----------");
    }

    /**
     * Sets mActivity first, because the popups and loading calls below depend on it.
     */
    @Override
    protected void initView() {
        mActivity = (RoomActivity) getActivity();

        eggCheck();

        // Kept for the gift-list request, which sends it as userid.
        userId = LOGIN_USER.getId();
        mUserInfoPop = View.inflate(mActivity, R.layout.pop_data, null);
        mNoticePop = View.inflate(mActivity, R.layout.pop_notice, null);
        mNoticePop.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow_notice.dismiss();
            }
        });
        popupWindow_userInfo = new PopupWindow(mUserInfoPop,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow_userInfo.setFocusable(true);
        popupWindow_userInfo.setOutsideTouchable(true);
        popupWindow_userInfo.setAnimationStyle(R.style.anim_menu_bottombar);
        // A non-null background lets the outside-touchable popup close on a tap outside it.
        popupWindow_userInfo.setBackgroundDrawable(new BitmapDrawable(null, ""));

        popupWindow_notice = new PopupWindow(mNoticePop,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow_notice.setFocusable(true);
        popupWindow_notice.setOutsideTouchable(true);
        popupWindow_notice.setAnimationStyle(R.style.anim_menu_bottombar);
        popupWindow_notice.setBackgroundDrawable(new BitmapDrawable(null, ""));

        // Uses getFragmentManager, not the child manager, to place the bottom fragment into the
        // commentRecyclerView container.
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.commentRecyclerView, new RoomMainBottomFragment());
        transaction.commit();

        // 麦位初始化
        queueList.clear();
        List<RoommoodModel> roommood = RoomActivity.mRoomModel.getRoommood();
        // Same in-place trim as in roomInfoUp: 11 or more entries lose the first one, so queueList
        // below starts from the trimmed list.
        if (roommood.size() >= 11) {
            roommood.remove(0);
        }
        // 幼儿时代
        mYLSNView.setVisibility(isYlsn() ? View.VISIBLE : View.GONE);
        if (isYlsn()) {
            // 幼儿时代
            mYLSNView.setData(roommood);
        }
        // 专业相亲
        mZYXXView.setVisibility(isZyxx() ? View.VISIBLE : View.GONE);
        if (isZyxx()) {
            // 专业相亲
            mZYXXView.setData(roommood);
        }

        queueList.addAll(roommood);
        // One adapter serves every layout. Its room-type flags are set before it is attached to
        // any RecyclerView.
        queueAdapter = new QueueAdapter(queueList);
        queueAdapter.setPrivate(isPrivate());
        queueAdapter.setKtv(isKtv());
        queueAdapter.setDianTai(isDianTai());
        // The shared seat grid is shown for normal, szww, sxsy/ylsn and radio rooms. Private and
        // KTV rooms use their own lists.
        queue_list.setVisibility((isNormal() || isSzww() || isSxsy() || isDianTai()) ? View.VISIBLE : View.GONE);
        // 私聊麦位
        mPrivateLayout.setVisibility(isPrivate() ? View.VISIBLE : View.GONE);
        // ktv
        mKtvLayout.setVisibility(isKtv() ? View.VISIBLE : View.GONE);
        mNoKtvLayout.setVisibility(isKtv() ? View.GONE : View.VISIBLE);
        if (isSzww()) {
            queue_list.setAdapter(queueAdapter);
            // szww rooms use a five-column grid with one span per seat.
            GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 5);
            queue_list.setLayoutManager(layoutManager);
        } else if (isNormal() || isSxsy() || isDianTai()) {
            queue_list.setAdapter(queueAdapter);
            GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 4);
            if (isDianTai()) {
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Radio rooms give position 0 the full four-column row, so it stands alone
                        // and the seats after it fill rows of four.
                        return position == 0 ? 4 : 1;
                    }
                });
            }
            if (isSzww()) {
                queueAdapter.setSzww(true);
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return (position == 4 || position == 5) ? 2 : 1;
                    }
                });
            }
            if (isSxsy()) {
                queueAdapter.setSxsy(true);
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // sxsy rooms give positions 0 and 1 two spans each. They share the first
                        // row, and later seats fill rows of four.
                        return (position == 0 || position == 1) ? 2 : 1;
                    }
                });
            }

            queue_list.setLayoutManager(layoutManager);
        } else if (isPrivate()) {
            queue_list2.setAdapter(queueAdapter);
            // Private rooms show their seats two per row in the private list.
            GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 2);
            queue_list2.setLayoutManager(layoutManager);
        } else if (isKtv()) {
            queue_list3.setAdapter(queueAdapter);
            queue_list3.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
            queue_list3.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // The first and last KTV seats get 12 dp of outer spacing on the left and
                    // right so the horizontal row does not touch the screen edges.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.left = NotchScreenUtil.dp2px(getActivity(), 12);
                    } else if ((parent.getChildAdapterPosition(view) == queueAdapter.getData().size() - 1)) {
                        outRect.right = NotchScreenUtil.dp2px(getActivity(), 12);
                    }
                }
            });
            // 初始化普通状态
            mPlayLayout.setVisibility(View.GONE);
            mDianGeTv.setVisibility(View.VISIBLE);
            mSongTimeTv.setVisibility(RoomActivity.mRoomModel.isAdmin() ? View.VISIBLE : View.GONE);
            mKtvPlayBtn.setVisibility(RoomActivity.mRoomModel.isAdmin() ? View.VISIBLE : View.GONE);

            mDianGe2.setVisibility(View.VISIBLE);
        }

        queueAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Seat taps go through adapterClick first, and the position is stored afterwards.
                adapterClick(position);
                positions = position;
            }
        });
        queueAdapter.notifyDataSetChanged();

        mTopRecy.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mTopAdapter = new RoomTopRightAdapter(mTopList);
        mTopRecy.setAdapter(mTopAdapter);
        // 房间排行
        mRankLayout.setVisibility(View.VISIBLE);

        // The mic starts off and listening starts on.
        mSpeakBtn.setActivated(false);
        mVoiceBtn.setActivated(true);
        mMusicView.setVisibility(RoomActivity.mRoomModel.isManager() ? View.VISIBLE : View.GONE);
        // initData2 loads the top contributors and the user's own profile into mFUser, which
        // outgoing messages read.
        initData2();

        // Runs after queueList is filled, because checkAdmin scans it for a free seat.
        checkAdmin();

        // Only KTV rooms load the song list and listen for mixing events.
        if (isKtv()) {
            getYd(null);
            AVChatManager.getInstance().observeAVChatState(stateObserver, true);
        }

    }

    RoomTopRightAdapter mTopAdapter;
    /**
     * Top contributors for the room, filled by initData2 and shown by mTopAdapter.
     */
    List<RoomUserConModel> mTopList = new ArrayList<>();

    private void adapterClick(int position) {
        // Private and KTV rooms shift the tapped position by one. Tapping position 0 in a KTV room
        // opens the seat at queueList index 1.
        int index = position;
        if (isPrivate() || isKtv()) {
            index = index + 1;
        }
        RoommoodModel model = queueList.get(index);
        // 开麦
        if (Integer.parseInt(model.getSwitchstatus()) == 1) {
            // 如果在麦上
            if (Integer.parseInt(model.getUserswitchstatus()) == 1) {
                // 且在麦上的是自己，代表下麦
                if (model.getMaiUser().getUserid().equals("" + LOGIN_USER.getId())) {
                    // Bottom dialog type 3 is for the user's own seat. Option 1 leaves the seat
                    // and option 2 opens the user card.
                    new BottomDialog(getContext(), new BottomDialog.BottomDialogClickLister() {
                        @Override
                        public void onClick(int i) {
                            switch (i) {
                                case 1:
                                    lowWheat(model);
                                    break;
                                case 2:
                                    showUserInfo(model);
                                    break;
                            }
                        }
                    }, 3).show();
                } else {
                    // 且别人在麦上
                    // 房主操作
                    if (RoomActivity.mRoomModel.isAdmin() || RoomActivity.mRoomModel.isManager()) {
                        admin(model);
                    } else {
                        // 非管理员查看他人数据
                        showUserInfo(model);
                    }
                }
            } else {
                // 没人在麦上
                wheatEmpty(model);
            }
        } else {
            // 闭麦
            openWheat(model);
        }

    }

    /**
     * Bottom dialog type 4. Option 1 bans the seat, option 2 opens the user card and option 3
     * unbans the seat.
     */
    private void admin(RoommoodModel model) {
        new BottomDialog(getContext(), new BottomDialog.BottomDialogClickLister() {
            @Override
            public void onClick(int i) {
                switch (i) {
                    case 1:
                        bimai(model);
                        break;
                    case 2:
                        showUserInfo(model);
                        break;
                    case 3:
                        jiemai(model);
                        break;
                }
            }
        }, 4).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomAdminEvent(RoomAdminEvent e) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomAdminEvent(MaiWeiClickEvent e) {
        // Seat taps from other views use the same path, including the one-position shift in
        // private and KTV rooms.
        adapterClick(e.getPos());
    }

    /**
     * 点击空麦位
     *
     * @param model
     */
    private void wheatEmpty(RoommoodModel model) {
        // Managers get bottom dialog type 1 with five options: join, close the seat, seat an
        // online user, ban the seat, unban the seat. Other users go straight to the join prompt.
        if (RoomActivity.mRoomModel.isManager()) {
            new BottomDialog(getContext(), new BottomDialog.BottomDialogClickLister() {
                @Override
                public void onClick(int i) {
                    switch (i) {
                        case 1:
                            upWheat(model);
                            break;
                        case 2:
                            String maiId = model.getMaiId();
                            toggleWheat(maiId, true);
                            break;
                        case 3://可点击自己麦位上麦
                            upSequence(model);
                            break;
                        case 4:
                            bimai(model);
                            break;
                        case 5:
                            jiemai(model);
                            break;
                    }
                }
            }, 1).show();
        } else {
            upWheat(model);
        }
    }

    /**
     * Sends the seat id as banmaiopening for this room and toasts on success. A failure shows
     * nothing.
     */
    private void jiemai(RoommoodModel model) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("roomCode", RoomActivity.mRoomModel.getRoomcode());
            jsonObject.put("banmaiopening", model.getMaiId());
            new BanmaiPrenseter(new DataCall() {
                @Override
                public void success(Object data, Object... args) {
                    model.getMaiId();
                    Toast.makeText(getContext(), "解麦成功", Toast.LENGTH_LONG).show();
                }

                @Override
                public void fail(ApiException data, Object... args) {

                }
            }).reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the seat id as banmaiwheat. On success the id is kept in maiId and a toast is shown.
     */
    private void bimai(RoommoodModel model) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("roomCode", RoomActivity.mRoomModel.getRoomcode());
            jsonObject.put("banmaiwheat", model.getMaiId());
            new BanmaiPrenseter(new DataCall() {
                @Override
                public void success(Object data, Object... args) {
                    maiId = model.getMaiId();
                    Toast.makeText(getContext(), "禁麦成功", Toast.LENGTH_LONG).show();
                }

                @Override
                public void fail(ApiException data, Object... args) {

                }
            }).reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //可点击自己麦位上麦
    private void upSequence(RoommoodModel model) {
        // Stores the seat and sets the "upSequence" flag before opening the online list. onResume
        // finishes the placement once that screen has saved "userid_online".
        maiId = model.getMaiId();
        Log.e("setMicrophoneMute", "maiId" + maiId);
        SharedPrefrenceUtils.saveString(getContext(), "upSequence", "1");
        startActivity(new Intent(getContext(), RoomOnlineActivity.class));
    }

    /**
     * Reopening a closed seat is for managers only, through bottom dialog type 2 and its option 1.
     * Other users' taps on a closed seat do nothing.
     */
    private void openWheat(RoommoodModel model) {
        if (RoomActivity.mRoomModel.isManager()) {
            new BottomDialog(getContext(), new BottomDialog.BottomDialogClickLister() {
                @Override
                public void onClick(int i) {
                    if (i == 1) {
                        String maiId = model.getMaiId();
                        toggleWheat(maiId, false);
                    }
                }
            }, 2).show();
        }
    }

    /**
     * 上麦
     */
    private void upWheat(RoommoodModel model) {
        // Asks for confirmation; only the positive button sends the join request.
        new AlertDialog.Builder(mActivity).setTitle("提示")
                .setMessage("是否上麦到该位置")
                .setPositiveButton("是的", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        upWheatReq(model);
                    }
                }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).setCancelable(true).show();
    }

    private void close(RoommoodModel model) {
        // Sends a "close" socket message carrying MaixuClosMsg("1"). The ack may arrive off the
        // main thread, so leaving audio and resetting the mic button are posted to the UI thread.
        SocketHelper.getInstance().send(new SocketMsg("close", 0, new Ack() {
            @Override
            public void call(Object... args) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        RoomActivity.downWheat(getActivity());
                        mSpeakBtn.setActivated(false);
                    }
                });
            }
        }, new Object[]{new MaixuClosMsg("1")}));
    }

    private void upWheatReq(RoommoodModel model) {
        // maiId1 is set before sending, so the ack handler and getmaidid compare against the seat
        // being joined.
        maiId1 = model.getMaiId();
        SocketHelper.getInstance().send(new SocketMsg("maixu", 0,
                new Ack() {
                    @Override
                    public void call(Object... args) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        // An ack with no arguments is ignored. A non-zero code also ends
                        // processing without any UI change.
                        if (args.length > 0) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        JSONObject r = (JSONObject) args[0];
                                        int code = r.getInt("code");
                                        if (code != 0) {
                                            return;
                                        }
                                        // With bingfa 0, no audio is joined, and an iii value of 1
                                        // triggers close. Any other bingfa joins audio through
                                        // RoomActivity.upWheat.
                                        if (r.getInt("bingfa") == 0) {
                                            if (r.getInt("iii") == 1) {
                                                close(model);
                                            }
                                        } else {
                                            RoomActivity.upWheat(getActivity(), new AVChatCallback<AVChatData>() {
                                                @Override
                                                public void onSuccess(AVChatData avChatData) {
                                                    // After joining, the mic button starts off, so the
                                                    // microphone is muted (mute = !activated). Among
                                                    // banned seats, the user's own seat makes the button
                                                    // unclickable and ends the scan; any other before it
                                                    // makes it clickable. With no banned seats,
                                                    // clickability is not touched.
                                                    mSpeakBtn.setActivated(false);

                                                    for (int i = 0; i < mailist.size(); i++) {
                                                        if (mailist.get(i).getBanmai() != null && mailist.get(i).getBanmai().equals("0")) {
                                                            if (mailist.get(i).getMaiId().equals(maiId1)) {
                                                                mSpeakBtn.setClickable(false);
                                                                mSpeakBtn.setActivated(false);
                                                                break;
                                                            } else {
                                                                mSpeakBtn.setClickable(true);
                                                            }
                                                        }
                                                    }
                                                    AVChatManager.getInstance().setMicrophoneMute(!mSpeakBtn.isActivated());
                                                    // Joining a seat also turns listening back on.
                                                    mVoiceBtn.setActivated(true);
                                                    Log.e("upWheat", "上麦成功");
                                                }

                                                @Override
                                                public void onFailed(int i) {

                                                }

                                                @Override
                                                public void onException(Throwable throwable) {
                                                }
                                            });
                                        }
                                    } catch (Exception e) {
                                        // A missing key or a non-JSONObject ack is caught here and
                                        // printed, so the ack thread does not crash.
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }

                    }
                },
                new Object[]{new MaixuMsg(LOGIN_USER.getId() + "",
                        RoomActivity.mRoomModel.getRoomcode() + "",
                        model.getMaiId() + "",
                        RoomActivity.mRoomModel.getAdmin() + ""),
                        new MaixuMsg.MaixuMsg2(RoomActivity.mRoomModel.getRoomcode() + "",
                                model.getMaiId() + "",
                                LOGIN_USER.getId() + "",
                                LOGIN_USER.getId() + "")
                }));
    }

    /**
     * 下麦
     */
    private void lowWheatReq(RoommoodModel model, boolean tip, boolean isAdmin) {
        // Sends a "xiamai" socket message carrying the seat user's id, the operator's id, the
        // seat, the room and the admin value. tip controls the success toast. isAdmin true means
        // the operator removes someone else, so the operator's own audio is left alone.
        SocketHelper.getInstance().send(new SocketMsg("xiamai", 0,
                new Ack() {
                    @Override
                    public void call(Object... args) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!isAdmin) {
                                    RoomActivity.downWheat(getActivity());
                                    mSpeakBtn.setActivated(false);
                                }
                                if (tip) {
                                    ToastHelper.showToast(NimUIKit.getContext(), "下麦成功");
                                }
                            }
                        });
                    }
                },
                new Object[]{new XiamaiMsg(model.getMaiUser().getUserid() + "",
                        LOGIN_USER.getId() + "",
                        model.getMaiId() + "",
                        RoomActivity.mRoomModel.getRoomcode() + "",
                        RoomActivity.mRoomModel.getAdmin() + ""
                )}));
    }

    /**
     * 下麦
     */
    private void lowWheat(RoommoodModel model) {
        // The KTV owner cannot leave the seat. In private rooms the prompt also says that leaving
        // the seat exits the private room.
        if (isKtv() && RoomActivity.mRoomModel.isAdmin()) {
            UIUtils.showToastSafe("KTV房，房主不能下麦");
        } else {
            String s = "是否下麦";
            if (RoomActivity.mRoomModel.getType() == RoomModel.RoomType.Private) {
                s = "下麦后，您将退出私聊房间";
            }
            new AlertDialog.Builder(mActivity).setTitle("提示")
                    .setMessage(s)
                    .setPositiveButton("是的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The user leaves their own seat, so the call uses isAdmin false,
                            // which also leaves audio and resets the mic button.
                            lowWheatReq(model, true, false);
                        }
                    }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).setCancelable(true).show();
        }
    }

    /**
     * 拖他下麦
     */
    private void lowWheat2(RoommoodModel model) {
        new AlertDialog.Builder(mActivity).setTitle("提示")
                .setMessage("是否拖Ta下麦")
                .setPositiveButton("是的", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The operator removes another user, so the call uses isAdmin true and the
                        // operator's own audio stays connected. The card is closed right away.
                        lowWheatReq(model, true, true);
                        popupWindow_userInfo.dismiss();
                    }
                }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).setCancelable(true).show();
    }

    /**
     * 打开或关闭麦位
     *
     * @param id    麦位id
     * @param close 当前是不是在关闭
     */
    private void toggleWheat(String id, boolean close) {
        try {
            JSONObject jsonObject = new JSONObject();
            // closedwheat is sent when closing and wheatopening when opening, each with the seat
            // id.
            jsonObject.put("roomCode", "" + RoomActivity.mRoomModel.getRoomcode());
            if (close) {
                jsonObject.put("closedwheat", id);
            } else {
                jsonObject.put("wheatopening", id);
            }
            mActivity.showLoading();
            new WheatPrenseter(new DataCall<WheatModel>() {
                @Override
                public void success(WheatModel data, Object... args) {
                    mActivity.hideLoading();
                    ToastHelper.showToast(NimUIKit.getContext(), close ? "关闭成功" : "打开成功");
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    mActivity.hideLoading();
                }
            }).reqeust(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * 禁麦
     */
    private void banWheat(RoommoodModel model) {
        new AlertDialog.Builder(mActivity).setTitle("提示")
                .setMessage("是否禁麦")
                .setPositiveButton("是的", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("roomid", "" + RoomActivity.mRoomModel.getRoomcode());
                            jsonObject.put("target", "" + model.getMaiUser().getUserid());
                            jsonObject.put("userid", "" + LOGIN_USER.getId());
                            // 60 * 60 * 10 is 36000, which the success toast labels as ten hours.
                            // The card is closed whether the call succeeds or fails.
                            jsonObject.put("muteDuration", "" + (60 * 60 * 10));
                            mActivity.showLoading();
                            new MuteUserPresenter(new DataCall() {
                                @Override
                                public void success(Object data, Object... args) {
                                    mActivity.hideLoading();
                                    ToastHelper.showToast(NimUIKit.getContext(), "禁麦十个小时");
                                    popupWindow_userInfo.dismiss();
                                }

                                @Override
                                public void fail(ApiException data, Object... args) {
                                    mActivity.hideLoading();
                                    popupWindow_userInfo.dismiss();
                                }
                            }).reqeust(jsonObject);
                        } catch (JSONException e) {
                        }
                    }
                }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).setCancelable(true).show();
    }

    /**
     * 取消禁麦
     */
    private void quxao(RoommoodModel model) {
        new AlertDialog.Builder(mActivity).setTitle("提示")
                .setMessage("是否取消禁麦")
                .setPositiveButton("是的", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("roomid", "" + RoomActivity.mRoomModel.getRoomcode());
                            jsonObject.put("target", "" + model.getMaiUser().getUserid());
                            jsonObject.put("userid", "" + LOGIN_USER.getId());
                            // A mute duration of 0 is sent through the same mute presenter to lift
                            // the ban.
                            jsonObject.put("muteDuration", "" + 0);
                            mActivity.showLoading();
                            new MuteUserPresenter(new DataCall() {
                                @Override
                                public void success(Object data, Object... args) {
                                    mActivity.hideLoading();
                                    ToastHelper.showToast(NimUIKit.getContext(), "取消成功");
                                    popupWindow_userInfo.dismiss();
                                }

                                @Override
                                public void fail(ApiException data, Object... args) {
                                    mActivity.hideLoading();
                                    popupWindow_userInfo.dismiss();
                                }
                            }).reqeust(jsonObject);
                        } catch (JSONException e) {
                        }
                    }
                }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).setCancelable(true).show();
    }


    /**
     * Both popups are built once in initView and reused. Their views are refilled before each
     * show.
     */
    private PopupWindow popupWindow_notice;
    private PopupWindow popupWindow_userInfo;
    private View mUserInfoPop;
    private View mNoticePop;

    /**
     * Loads the target's profile, sending the viewer's id as myser_id, and fills the reused card
     * view only after success. On failure the loading indicator is hidden and no card appears.
     */
    private void showUserInfo(RoommoodModel model) {
        mActivity.showLoading();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("myser_id", "" + LOGIN_USER.getId());
            jsonObject.put("user_id", "" + model.getMaiUser().getUserid());
            new FindUserPrenseter(new DataCall<FindUserModel>() {
                @Override
                public void success(FindUserModel data, Object... args) {
                    mActivity.hideLoading();
                    // An empty picture string loads the default head resource instead.
                    Helper.loadHead(mActivity, model.getMaiUser().getPic().length() == 0 ? R.mipmap.heard : model.getMaiUser().getPic(), mUserInfoPop.findViewById(R.id.head));
                    ((TextView) mUserInfoPop.findViewById(R.id.name)).setText(model.getMaiUser().getName());
                    ((TextView) mUserInfoPop.findViewById(R.id.userId)).setText("ID:" + data.getLianghao());
                    ((TextView) mUserInfoPop.findViewById(R.id.me_grade)).setText("" + data.getGradeid());
                    // 财富值就是钻石。魅力值
                    ((TextView) mUserInfoPop.findViewById(R.id.tv_riches)).setText(TextUtils.isEmpty(data.getRiches())?"0":data.getRiches());
                    ((TextView) mUserInfoPop.findViewById(R.id.tv_charm)).setText(TextUtils.isEmpty(data.getCharm())?"0":data.getCharm());
                    ((TextView) mUserInfoPop.findViewById(R.id.tv_send_msg)).setText(data.getIsFriend().equals("1") ? "发消息" : "加π友");

                    ImageView grade = mUserInfoPop.findViewById(R.id.gradImg);
                    if (data.getGoldcoin().length() != 0) {
                        Glide.with(mActivity).load(data.getGoldcoin()).apply(new RequestOptions().centerCrop()).into(grade);
                    }
                    ImageView medal = mUserInfoPop.findViewById(R.id.medal);
                    if (data.getMedal().length() != 0) {
                        Glide.with(mActivity).load(data.getMedal()).apply(new RequestOptions().centerCrop()).into(medal);
                        medal.setVisibility(View.VISIBLE);
                    } else {
                        medal.setVisibility(View.GONE);
                    }
                    // 房主不等于自己
                    mUserInfoPop.findViewById(R.id.create).setVisibility((!model.getMaiUser().isAdmin()) && RoomActivity.mRoomModel.isManager() ? View.VISIBLE : View.INVISIBLE);
                    mUserInfoPop.findViewById(R.id.create1).setVisibility((!model.getMaiUser().isAdmin()) && RoomActivity.mRoomModel.isManager() ? View.VISIBLE : View.GONE);
                    mUserInfoPop.findViewById(R.id.reportBtn).setVisibility((!model.getMaiUser().isAdmin()) && RoomActivity.mRoomModel.isManager() ? View.VISIBLE : View.GONE);
                    mUserInfoPop.findViewById(R.id.blackbtn).setVisibility((!model.getMaiUser().isAdmin()) && RoomActivity.mRoomModel.isManager() ? View.VISIBLE : View.GONE);

                    // Listeners are reattached on every load so each one acts on the current
                    // target and not an earlier one.
                    mUserInfoPop.findViewById(R.id.banWheat).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            banWheat(model);
                        }
                    });
                    mUserInfoPop.findViewById(R.id.jinmai).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bimai(model);
                        }
                    });
                    mUserInfoPop.findViewById(R.id.kaimai).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            jiemai(model);
                        }
                    });
                    mUserInfoPop.findViewById(R.id.quxiao).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            quxao(model);
                        }
                    });
                    //拖他下麦
                    mUserInfoPop.findViewById(R.id.lowWheat).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            lowWheat2(model);
                        }
                    });
                    //个人主页
                    mUserInfoPop.findViewById(R.id.personHome).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // RoomActivity.gotoOther is called before leaving, and the target id
                            // is posted as a sticky DynamBean so the profile screen can read it
                            // after it opens.
                            RoomActivity.gotoOther();
                            DynamBean dynamBean = new DynamBean();
                            dynamBean.setUserid(data.getId());
                            EventBus.getDefault().postSticky(dynamBean);
                            ARouter.getInstance()
                                    .build("/main/PersonalActivity")
                                    .withBoolean("backRoom", true)
                                    .withString("get_id", data.getId() + "")
                                    .navigation();
                            popupWindow_userInfo.dismiss();
                        }
                    });

                    ImageView frame = mUserInfoPop.findViewById(R.id.frame);
                    if (data.getFrame().length() != 0) {
                        Glide.with(getActivity()).load(data.getFrame()).into(frame);
                        frame.setVisibility(View.VISIBLE);
                    } else {
                        frame.setVisibility(View.GONE);
                    }

                    // A sex value of 1 shows the male icon, 2 the female icon, and anything else
                    // the neutral icon. A non-numeric value makes parseInt throw.
                    int sex = Integer.parseInt(data.getSex());
                    ((ImageView) mUserInfoPop.findViewById(R.id.sex)).setImageResource(sex == 1 ? R.mipmap.man : sex == 2 ? R.mipmap.woman : R.mipmap.asexuality);

                    refreshFollow(data);
                    refreshBlack(data);
                    mUserInfoPop.findViewById(R.id.giftBtn).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow_userInfo.dismiss();
                            send_gift();
                        }
                    });
                    mUserInfoPop.findViewById(R.id.dressBtn).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow_userInfo.dismiss();
                            ARouter.getInstance()
                                    .build("/main/PersonalityActivity")
                                    .withString("receiver", data.getId())
                                    .withString("me_head", LOGIN_USER.pic)
                                    .navigation();
                        }
                    });
                    // 关注
                    mUserInfoPop.findViewById(R.id.followBtn).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            followToggle(data);
                        }
                    });
                    // 拉黑
                    mUserInfoPop.findViewById(R.id.blackbtn).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addBlack(data);
                            popupWindow_userInfo.dismiss();
                        }
                    });
                    // 踢出房间
                    mUserInfoPop.findViewById(R.id.reportBtn).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            kickOut(data, "0");
                            popupWindow_userInfo.dismiss();
                        }
                    });
                    // The card is shown centered over the fragment's root view.
                    popupWindow_userInfo.showAtLocation(getView(), Gravity.CENTER, 0, 0);
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    mActivity.hideLoading();
                }
            }).reqeust(jsonObject);
        } catch (JSONException e) {
        }

    }

    /**
     * Sends the room, the target and the time value. A success toast confirms the kick, and a
     * failure shows the server message.
     */
    private void kickOut(FindUserModel data, String time) {
        // time :0=踢出房间
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("roomid", "" + RoomActivity.mRoomModel.getRoomcode());
            jsonObject.put("userid", "" + data.getId());
            jsonObject.put("time", time);

            new KickOutPresenter(new DataCall() {
                @Override
                public void success(Object data, Object... args) {
                    Toast.makeText(getContext(), "踢出成功", Toast.LENGTH_LONG).show();
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    UIUtils.showToastSafe(data.getDisplayMessage());
                }
            }).reqeust(jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void refreshFollow(FindUserModel data) {
        // A followstatus of 1 shows the followed icon and label, and any other number shows the
        // follow prompt.
        boolean hasFollow = Integer.parseInt(data.getFollowstatus()) == 1;
        ((ImageView) mUserInfoPop.findViewById(R.id.followIcon)).setImageResource(hasFollow ? R.mipmap.not_concern : R.mipmap.concern);
        ((TextView) mUserInfoPop.findViewById(R.id.followTx)).setText(hasFollow ? "已关注" : "关注Ta");
    }

    /**
     * Sets the block label and rewires the message button. A blocked target only gets a toast. A
     * friend opens a one-to-one chat after RoomActivity.gotoOther. Anyone else opens the
     * friend-request page.
     */
    private void refreshBlack(FindUserModel data) {
        boolean isBlack = Integer.parseInt(data.getBlackFriend()) == 1;
        ((TextView) mUserInfoPop.findViewById(R.id.blackTx)).setText(isBlack ? "已永久踢出" : "永久踢出");
        mUserInfoPop.findViewById(R.id.msgBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBlack) {
                    Toast.makeText(getContext(), "已拉黑", Toast.LENGTH_LONG).show();
                } else {
                    if (data.getIsFriend().equals("1")) {
                        RoomActivity.gotoOther();
                        P2PChatActivity.start(mActivity, data.getCode());
                    } else {
                        ARouter.getInstance()
                                .build("/main/SendsFriendsActivity")
                                .withString("firend_Id", data.getId() + "")
                                .navigation();
                    }
                    popupWindow_userInfo.dismiss();
                }
            }
        });
    }

    /**
     * 关注/取消关注
     */
    private void followToggle(FindUserModel model) {
        try {
            JSONObject jsonObject = new JSONObject();
            // A current status of 1 unfollows, anything else follows. On success the model's
            // status is updated locally and the card is redrawn without reloading the profile.
            if (Integer.parseInt(model.getFollowstatus()) == 1) {
                jsonObject.put("userid", "" + LOGIN_USER.getId());
                jsonObject.put("followeduser", "" + model.getId());
                mActivity.showLoading();
                new RemoveFollowPresenter(new DataCall() {
                    @Override
                    public void success(Object data, Object... args) {
                        mActivity.hideLoading();
                        UIUtils.showToastSafe("取消成功");
                        model.setFollowstatus("0");
                        refreshFollow(model);
                    }

                    @Override
                    public void fail(ApiException data, Object... args) {
                        mActivity.hideLoading();
                    }
                }).reqeust(jsonObject);
            } else {
                jsonObject.put("userid", "" + LOGIN_USER.getId());
                jsonObject.put("followeduser", "" + model.getId());
                mActivity.showLoading();
                new FollowPresebter(new DataCall() {
                    @Override
                    public void success(Object data, Object... args) {
                        mActivity.hideLoading();
                        UIUtils.showToastSafe("关注成功");
                        model.setFollowstatus("1");
                        refreshFollow(model);
                    }

                    @Override
                    public void fail(ApiException data, Object... args) {
                        mActivity.hideLoading();
                    }
                }).reqeust(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 拉黑
     */
    private void addBlack(FindUserModel model) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userid", "" + LOGIN_USER.getId());
            jsonObject.put("target", "" + model.getId());
            jsonObject.put("roomid", "" + RoomActivity.mRoomModel.getRoomcode());
            jsonObject.put("opt", "-1");
            jsonObject.put("optvalue", "true");
            new SetMemberRolePrenseter(new DataCall<MemberRoleModel>() {
                @Override
                public void success(MemberRoleModel data, Object... args) {
                    UIUtils.showToastSafe("拉黑成功");
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    UIUtils.showToastSafe(data.getDisplayMessage());
                }
            }).reqeust(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * 拉黑
     */
    private void blackToggle(FindUserModel model) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", "" + LOGIN_USER.getId());
            jsonObject.put("friend_id", "" + model.getId());
            mActivity.showLoading();
            new AddBlackListPresenter(new DataCall() {
                @Override
                public void success(Object data, Object... args) {
                    mActivity.hideLoading();
                    UIUtils.showToastSafe("拉黑成功");
                    model.setBlackFriend("1");
                    refreshBlack(model);
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    mActivity.hideLoading();
                    UIUtils.showToastSafe(data.getDisplayMessage());
                }
            }).reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R2.id.iv_notice, R2.id.tv_de_room})
    public void noticeBtn() {
        // The notice text is read from the room model on every open, so edits show without
        // rebuilding the popup.
        updateNotice();
        popupWindow_notice.showAtLocation(getView(), Gravity.CENTER, 0, 0);
    }

    private void updateNotice() {
        ((TextView) mNoticePop.findViewById(R.id.content)).setText(RoomActivity.mRoomModel.getRoomnotice());
    }

    // -------- 房间中的排行消息

    private void initData2() {
        // Asks for the room's top three contributors, page 1 with state "1", and refills the top
        // list on success.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("roomid", "" + RoomActivity.mRoomModel.getRoomcode());
            jsonObject.put("state", "1");
            jsonObject.put("limit", "3");
            jsonObject.put("page", "1");
            new GetRoomUserConPresenter(new DataCall<RoomUserConList>() {
                @Override
                public void success(RoomUserConList data, Object... args) {
                    mTopList.clear();
                    mTopList.addAll(data.getList());
                    mTopAdapter.notifyDataSetChanged();
                }

                @Override
                public void fail(ApiException data, Object... args) {
                }
            }).reqeust(jsonObject);
        } catch (JSONException e) {
        }

        // Loads the user's own profile into the static mFUser. A null result keeps the previous
        // profile, and this request runs independently of the first one.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userid", "" + LOGIN_USER.getId());
            new GetUserPresenter(new DataCall<PersonalBean>() {
                @Override
                public void success(PersonalBean data, Object... args) {
                    if (data != null) {
                        mFUser = data;
                    }
                }

                @Override
                public void fail(ApiException data, Object... args) {
                }
            }).reqeust(jsonObject);
        } catch (JSONException e) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lowWheatNoti(RoomLowWheatEvent e) {
        // Reacts only when the user removed from a seat is the logged-in user. A minimal seat
        // model with that user and seat id is built so the leave message can be sent without a
        // popup.
        if (e.getUserid().equals("" + LOGIN_USER.getId())) {
            UIUtils.showToastSafe("你已被抱下麦");
            RoommoodModel m = new RoommoodModel();
            MaiweiUser mm = new MaiweiUser();
            mm.setUserid(e.getUserid());
            m.setMaiUser(mm);
            m.setMaiId(e.getMaiid());
            // tip false skips the success toast, since a notice was already shown. isAdmin false
            // makes the user leave audio and resets the mic button.
            lowWheatReq(m, false, false);
        }
    }

    /**
     * Assigned in initView from the hosting activity and used for dialogs, loading indicators and
     * Glide.
     */
    RoomActivity mActivity;

    /**
     * Copied from LOGIN_USER in initView and sent as userid in the gift-list request.
     */
    private long userId;
    /**
     * Static so the static sendMessage can read it. initData2 replaces it and onDestroy resets it
     * to an empty bean.
     */
    public static PersonalBean mFUser = new PersonalBean();

    /**
     * 彩蛋
     */
    @OnClick(R2.id.lz)
    public void egg() {
        // Opens the egg popup for the logged-in user at 830 by 830.
        new PopFrag_lz(getActivity(), LOGIN_USER).showPopupWindow(830, 830);
    }

    @OnClick(R2.id.trun)
    public void trun() {
        // RoomActivity.gotoOther runs first, then the web activity opens a URL whose query carries
        // the user's id and token.
        RoomActivity.gotoOther();
        ARouter.getInstance()
                .build("/main/WebActivity")
                .withString("url", "https://games.example/gameover/9gg.html?"
                        + "userid=" + LOGIN_USER.getId()
                        + "&token=" + LOGIN_USER.getToken())
                .navigation();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        eggCheck();
    }

    @Override
    public void onStart() {
        super.onStart();
        eggCheck();
    }

    @Override
    public void onResume() {
        super.onResume();
        eggCheck();
        // Finishes an upSequence placement. When the online screen has saved "userid_online" and a
        // seat is stored in maiId, this asks the server to seat that user.
        String userid_online = SharedPrefrenceUtils.getString(getContext(), "userid_online");
        if (!TextUtils.isEmpty(userid_online) && !TextUtils.isEmpty(maiId)) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("roomid", "" + RoomActivity.mRoomModel.getRoomcode());
                jsonObject.put("userid", "" + userid_online);
                jsonObject.put("maiId", "" + maiId);
                new UpSequencePresenter(new DataCall() {
                    @Override
                    public void success(Object data, Object... args) {
                        // On success both stored flags are reset, so a later resume does not send
                        // the placement again.
                        SharedPrefrenceUtils.saveString(getContext(), "upSequence", "0");
                        SharedPrefrenceUtils.saveString(getContext(), "userid_online", null);
                        Toast.makeText(getContext(), "上麦成功", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void fail(ApiException data, Object... args) {

                    }
                }).reqeust(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        eggCheck();
    }

    @Override
    protected int getLayoutId() {
        // Layout holding every seat list, the KTV panel and the buttons bound above.
        return R.layout.fragment_room_main;
    }

    @Override
    public String getPageName() {
        return "";
    }
}
