/*
 * Hosts a live voice room: it enters the chat room, fetches the room's details, plays the room's
 * pull stream and turns chat-room messages into room state, chat lines and gift animations. Entry
 * goes through the static start(), which checks the room, asks for a password when one is needed,
 * and stores the result in the static mRoomModel before routing here. Room state is kept in
 * statics (mRoomModel, mMsgList, the audio flags and the player) so static helpers and other
 * screens can read them, and onDestroy resets them. Seat changes switch between the pull-stream
 * player as a listener and the RTC audio room as a speaker. Other parts of the app are told about
 * changes through EventBus events.
 */
package com.belbenia.rrmmp.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbenia.common.bean.LoginOut;
import com.belbenia.common.bean.MaiweiUser;
import com.belbenia.common.bean.MaixuMsg;
import com.belbenia.common.bean.MusicCutAllUserEvent;
import com.belbenia.common.bean.NELivePlayerInitEvent;
import com.belbenia.common.bean.NotiCloseRoom;
import com.belbenia.common.bean.OverRoomMsg;
import com.belbenia.common.bean.PointMusicListDataEvent;
import com.belbenia.common.bean.RoomAdminEvent;
import com.belbenia.common.bean.RoomBean;
import com.belbenia.common.bean.RoomChatModel;
import com.belbenia.common.bean.RoomChatMsgInEvent;
import com.belbenia.common.bean.RoomCloseEvent;
import com.belbenia.common.bean.RoomCloseFinishEvent;
import com.belbenia.common.bean.RoomCollectModel;
import com.belbenia.common.bean.RoomEffectsGiftEvent;
import com.belbenia.common.bean.RoomEffectsModel;
import com.belbenia.common.bean.RoomGiftAnimEvent;
import com.belbenia.common.bean.RoomGiftModel;
import com.belbenia.common.bean.RoomGiftTopModel;
import com.belbenia.common.bean.RoomInfoUpdateEvent;
import com.belbenia.common.bean.RoomLowWheatEvent;
import com.belbenia.common.bean.RoomMinEvent;
import com.belbenia.common.bean.RoomModel;
import com.belbenia.common.bean.RoomTimeOutEvent;
import com.belbenia.common.bean.RoomYDSongModel;
import com.belbenia.common.bean.RoommoodModel;
import com.belbenia.common.bean.SocketMsg;
import com.belbenia.common.bean.UserBean;
import com.belbenia.common.bean.WheatModel;
import com.belbenia.common.bean.XiamaiMsg;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.db.DaoMaster;
import com.belbenia.common.core.db.UserBeanDao;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.ActivityCollor;
import com.belbenia.common.util.FileSaveUtil;
import com.belbenia.common.util.LoadingDialog;
import com.belbenia.common.util.SvgaUtils;
import com.belbenia.common.util.UIUtils;
import com.belbenia.common.util.im.IMManager;
import com.belbenia.common.util.im.SocketHelper;
import com.belbenia.rrmmp.adapter.BottomAdapter;
import com.belbenia.rrmmp.fragment.room.NotchScreenUtil;
import com.belbenia.rrmmp.fragment.room.RoomCashFlowFragment;
import com.belbenia.rrmmp.fragment.room.RoomChatFragment;
import com.belbenia.rrmmp.fragment.room.RoomMainFragment;
import com.belbenia.rrmmp.fragment.room.RoomPassFragment;
import com.belbenia.rrmmp.fragment.room.SimpleAVChatStateObserver;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.presenter.DelRedisPresenter;
import com.belbenia.rrmmp.presenter.GetIntoRoomPrenseter;
import com.belbenia.rrmmp.presenter.GetRoomPrenseter;
import com.belbenia.rrmmp.presenter.OverRoomPresenter;
import com.belbenia.rrmmp.presenter.RoomCancelCollectionPresenter;
import com.belbenia.rrmmp.presenter.RoomCollectionPresenter;
import com.belbenia.rrmmp.presenter.SetRoomMeiliPresenter;
import com.belbenia.rrmmp.presenter.WheatPrenseter;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.neliveplayer.playerkit.sdk.model.VideoBufferStrategy;
import com.netease.neliveplayer.playerkit.sdk.model.VideoOptions;
import com.netease.neliveplayer.sdk.NELivePlayer;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatLiveCompositingLayout;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.opensource.svgaplayer.SVGAImageView;

import io.socket.client.Ack;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/main/RoomActivity")
public class RoomActivity extends WDActivity {


    /**
     * Callback that start() and roomEmpty() run once the entry attempt has ended, whether a room
     * opened, an error was shown or the "host not at home" dialog was confirmed.
     */
    public interface RoomStartCb {
        void complete();
    }


    /**
     * Reads the logged-in user (the first UserBean row with Status 1) from the local database,
     * then asks the server for room roomid. An empty or invalid result shows the roomEmpty dialog.
     * If the room has a password and the user does not own it, a RoomPassFragment collects the
     * password. Otherwise the room opens at once.
     */
    public static void start(Context context,String roomid, RoomStartCb roomStartCb, String state) {
        // Kept in the static ztw so getRoomQuanxian can later add sourcetype "2" to the room-info
        // request when state equals "ztw".
        ztw = state;
        JSONObject jsonObject = new JSONObject();

        // Records the caller's task id so minRoom can bring that task back to the front. The cast
        // means context must be an Activity, and further down a WDActivity.
        INTENT_EXTRA_TASK_ID = ((Activity)context).getTaskId();

        final  WDActivity activity = (WDActivity) context;
        UserBeanDao userInfoDao = null;
        try {
            userInfoDao = DaoMaster
                    .newDevSession(activity, "USER_BEAN")
                    .getUserBeanDao();
            // With no matching user row the else branch shows roomEmpty. Only the first match is
            // used for the user id and for the owner check.
            List<UserBean> userInfos = userInfoDao.queryBuilder().where(UserBeanDao.Properties.Status.eq(1)).list();
            if (userInfos != null && userInfos.size() > 0) {
                jsonObject.put("roomCode",roomid);
                jsonObject.put("userId", ""+  userInfos.get(0).getId() );
                // A null state is sent as "1".
                jsonObject.put("state", state == null ? "1" : state);
                activity.showLoading();
                // The user's own room code; an owner entering their own room skips the password
                // dialog.
                final String finalRoomCodeUser = userInfos.get(0).getRoomcode();
                new GetIntoRoomPrenseter(new DataCall<RoomModel>() {
                    @Override
                    public void success(RoomModel data, Object... args) {
                        // The request can finish after the caller has closed, so both callbacks do
                        // nothing for a finishing activity.
                        if (activity.isFinishing()) {
                            return;
                        }
                        if (data == null || !data.isValid()) {
                            roomEmpty(activity, roomStartCb);
                        } else {

                            // Passstate "0" marks a password room. Example: the user's room code
                            // is "100" and data's is "200", so the dialog opens; if both are
                            // "200", the room opens directly.
                            if (data.getPassstate().equals("0") && !finalRoomCodeUser.equals(data.getRoomcode())) {
                                final RoomPassFragment p = new RoomPassFragment();
                                p.setPass(data.getRoompass());
                                p.setmCb(new RoomPassFragment.RoomPassFragmentCb() {
                                    @Override
                                    public void cb(String pass) {
                                        // An empty or wrong password hides the loading indicator
                                        // and shows a toast but leaves the dialog's callback in
                                        // place, so the user can try again.
                                        if (pass.length() == 0) {
                                            activity.hideLoading();
                                            UIUtils.showToastSafe("请输入密码");
                                            return;
                                        }
                                        if (!pass.equals(data.getRoompass())) {
                                            activity.hideLoading();
                                            UIUtils.showToastSafe("密码错误");
                                            return;
                                        }
                                        if (roomStartCb != null) {
                                            roomStartCb.complete();
                                        }
                                        // A room is still open when mRoomModel holds a non-empty
                                        // code different from roomid. Example: inside room "A" and
                                        // opening "B" gives clear true; after onDestroy has reset
                                        // mRoomModel the code is empty, so clear is false and
                                        // navigation is immediate.
                                        boolean clear = !mRoomModel.getRoomcode().equals(roomid) && mRoomModel.getRoomcode().length() != 0;
                                        if (clear) {
                                            // The pending callback is run by the old
                                            // RoomActivity's onDestroy after it has reset the
                                            // statics. So mRoomModel = data is written after the
                                            // reset and is not wiped by it. Only then does the
                                            // route open the new room.
                                            mRoomCloseCb = new RoomCloseCb() {
                                                @Override
                                                public void cb() {
                                                    activity.hideLoading();
                                                    mRoomModel = data;
                                                    ARouter.getInstance().build("/main/RoomActivity").navigation();
                                                }
                                            };
                                            // The running RoomActivity receives this in
                                            // listerClose, sends the close request and finishes,
                                            // and that leads to the callback above.
                                            EventBus.getDefault().post(new RoomCloseEvent(data));
                                        } else {
                                            activity.hideLoading();
                                            mRoomModel = data;
                                            ARouter.getInstance().build("/main/RoomActivity").navigation();
                                        }
                                    }

                                    @Override
                                    public void cancel() {
                                        activity.hideLoading();
                                    }
                                });
                                p.show(activity.getSupportFragmentManager(), "RoomPassFragment");
                            } else {
                                if (roomStartCb != null) {
                                    roomStartCb.complete();
                                }
                                // Same switch as in the password branch: close the other open room
                                // first, or store data and open the room right away.
                                boolean clear = !mRoomModel.getRoomcode().equals(roomid) && mRoomModel.getRoomcode().length() != 0;
                                if (clear) {
                                    mRoomCloseCb = new RoomCloseCb() {
                                        @Override
                                        public void cb() {
                                            activity.hideLoading();
                                            mRoomModel = data;
                                            ARouter.getInstance().build("/main/RoomActivity").navigation();
                                        }
                                    };
                                    EventBus.getDefault().post(new RoomCloseEvent(data));
                                } else {
                                    activity.hideLoading();
                                    mRoomModel = data;
                                    ARouter.getInstance().build("/main/RoomActivity").navigation();
                                }
                            }
                        }
                    }

                    @Override
                    public void fail(ApiException data, Object... args) {
                        if (activity.isFinishing()) {
                            return;
                        }
                        activity.hideLoading();
                        UIUtils.showToastSafe(data.getDisplayMessage());
                        if (roomStartCb != null) {
                            roomStartCb.complete();
                        }
                    }
                }).reqeust(jsonObject);
            } else {
                roomEmpty(activity, roomStartCb);
            }
        } catch (JSONException e) {
            roomEmpty(activity, roomStartCb);
        }
    }

    /**
     * Shows a dialog that cannot be cancelled, saying the host is not in. The caller's callback
     * runs only when the dialog's button is pressed. A finishing activity gets neither the dialog
     * nor the callback.
     */
    public static void roomEmpty(final WDActivity c, final RoomStartCb roomStartCb) {
        if (c != null && c.isFinishing()) {
            return;
        }
        c.hideLoading();
        new AlertDialog.Builder(c)
                .setTitle("提示")
                .setCancelable(false)
                .setMessage("主播不在家,请稍后再来")
                .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (roomStartCb != null) {
                            roomStartCb.complete();
                        }
                    }
                })
                .show();
    }


    /**
     * Pager filled by refreshUI with two or three room fragments depending on the manager role.
     */
    @BindView(R.id.moment_viewpager)
    ViewPager mViewPager;

    /**
     * Created on first refreshUI and reused after that, so rebuilding the pager keeps the same
     * fragment instances.
     */
    RoomCashFlowFragment cashFlowFragment;
    RoomMainFragment mainFragment;
    RoomChatFragment chatFragment;

    @BindView(R.id.room_id_text)
    TextView mRoomId;
    @BindView(R.id.simple_room)
    RoundedImageView simple_room;

    @BindView(R.id.status)
    View status;
    @BindView(R.id.exmine)
    ImageView exmine;
    @BindView(R.id.room_name)
    TextView room_name;
    @BindView(R.id.room_type)
    TextView room_type;
    @BindView(R.id.online_room)
    TextView online_room;
    @BindView(R.id.collect)
    TextView mCollect;
    @BindView(R.id.top_extend)
    View mTop;

    @BindView(R.id.gift_iv)
    SVGAImageView mGiftIv;
    @BindView(R.id.gift_head)
    ImageView mGiftHead;
    @BindView(R.id.gift_name)
    TextView mGiftName;
    @BindView(R.id.gift_num)
    TextView mGiftNum;
    @BindView(R.id.gift_content)
    TextView mGiftContent;
    @BindView(R.id.gift_layout)
    View mGiftLayout;
    @BindView(R.id.gift_scene)
    ImageView mGiftImageview;

    @BindView(R.id.enter_head)
    ImageView mEnterHead;
    @BindView(R.id.enter_name)
    TextView mEnterName;
    @BindView(R.id.enter_layout)
    View mEnterLayout;
    @BindView(R.id.enter_gift)
    ImageView mEnterGift;

    /**
     * Content view of the function popup, inflated once in initView; every showPopupWindow call
     * wraps this same view in a new PopupWindow.
     */
    private View mFunctionPop;

    private TextView mCancelTv;//功能悬浮框
    private TextView cLear_text;
    private TextView mCloseRoomText;//功能悬浮框
    BottomAdapter mAdapter;

    /**
     * Plays SVGA gift effects on mGiftIv. Its finish callback clears isEnterGiftPlaying and pulls
     * the next queued gift.
     */
    SvgaUtils mGiftHelper;
    /**
     * Set from LOGIN_USER in onCreate; the static upWheat reads its id when joining the audio
     * room.
     */
    static UserBean mUserBean;
    /**
     * The single pull-stream player, shared by the static playback methods. Any code that replaces
     * it stops and releases the old one and sets this to null first.
     */
    protected static NELivePlayer player;

    private PopupWindow popupWindow;

    private long userId;

    private static String roomcode;

    private static String ztw = "";

    /**
     * Set by gotoOther before routing to another screen from inside the room, and cleared by
     * reIntoRoom and onDestroy.
     */
    public static boolean gotoRoom = false;

    /**
     * The current room, shared by start(), the message observer and the static audio helpers. A
     * fresh RoomModel has an empty room code, and start() and joinAudioRoom treat that as "no room
     * open".
     */
    public static RoomModel mRoomModel = new RoomModel();
    /**
     * Chat history for the current room. Tip messages, broadcast gifts and incoming chat messages
     * are appended, and onDestroy replaces it with a new list.
     */
    public static List<RoomChatModel> mMsgList = new ArrayList<>();

    static boolean needJoin = false;

    /**
     * True only while connected to the RTC audio room. joinAudioRoom sets it on success, and
     * failures, downWheatFinish and onDestroy clear it.
     */
    public static boolean isJoinAudio = false;

    /**
     * Guard against overlapping joins while a joinRoom2 call is pending. It is cleared in every
     * callback, including before a delayed retry.
     */
    public static boolean isJoining = false;

    /**
     * Number of retries after the first join attempt; with retryCur counting from 0, a join can
     * make up to six attempts.
     */
    public static int retryCount  = 5;

    public static int retryCur  = 0;

    /**
     * Starts at Integer.MIN_VALUE; minRoom only moves a task forward when the value is positive,
     * so nothing moves until start() has stored a real task id.
     */
    public static int INTENT_EXTRA_TASK_ID = -2147483648;

    /**
     * Filled in the status "1" handler with the ids of seats whose banmai is "0", together with
     * every seat model in maiIdlist1, and passed to the main fragment.
     */
    private List<String> maiIdlist = new ArrayList<>();
    private List<RoommoodModel> maiIdlist1 = new ArrayList<>();

    /**
     * One-shot action run when this activity is destroyed, used by start() to open the next room
     * after this one has closed.
     */
    public interface RoomCloseCb {
        void cb();
    }

    public static RoomCloseCb mRoomCloseCb;

    /**
     * The activity is being reused for a new navigation, so a pending close callback is dropped
     * and cannot fire on a later destroy.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        mRoomCloseCb = null;
    }

    /**
     * Listens for EventBus events and chat-room messages before entering the room, so messages
     * that arrive right after entry are handled. The registrations are undone in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(chatRoomMsgObserver, true);

        getRoomQuanxian();

        mRoomCloseCb = null;
        // Copies the logged-in user into the static used by upWheat.
        mUserBean = LOGIN_USER;
    }

    /**
     * Clears the "went to another screen" flag and routes back to this room screen.
     */
    public static void reIntoRoom() {
        gotoRoom = false;
        ARouter.getInstance().build("/main/RoomActivity").navigation();
    }

    /**
     * Posted by start() when another room is about to open, by the message observer for statuses
     * "8" and "13", and by downWheat in private or KTV rooms. It tells the server the room is over
     * and then finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void listerClose(RoomCloseEvent e) {
        closeRoom(new RoomCloseCb() {
            @Override
            public void cb() {
                RoomActivity.this.finish();
            }
        });
    }

    /**
     * Waits 3 seconds after the private-chat timeout toast, then closes and finishes. Both steps
     * check isFinishing because the activity may already be closing. The delay is posted on
     * mCancelTv, so initView must have run first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void timeout(RoomTimeOutEvent e) {
        mCancelTv.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                closeRoom(new RoomCloseCb() {
                    @Override
                    public void cb() {
                        if (!isFinishing()) {
                            RoomActivity.this.finish();
                        }
                    }
                });
            }
        },3000);
    }

    @OnClick(R.id.online_room)
    public void toOnlineRoom() {
        gotoOther();
        ARouter.getInstance().build("/main/RoomOnlineActivity").navigation();
    }

    public static void gotoOther() {
        gotoRoom = true;
    }

    /**
     * Accepts only chat-room messages for the room in mRoomModel, so messages for other rooms are
     * skipped by the observer.
     */
    public boolean isMyMessage(ChatRoomMessage message) {
        return message.getSessionType() == SessionTypeEnum.ChatRoom
                && message.getSessionId() != null
                && message.getSessionId().equals(mRoomModel.getRoomcode());
    }

    /**
     * Sends a "maixu" socket request for the seat in ex's "maiId". The ack arrives off the UI
     * thread, so its handling moves to runOnUiThread. With code 0 and a non-zero "bingfa", the
     * user joins the audio room and the microphone is muted once the join succeeds.
     */
    private void shangmai(final HashMap<String, Object> ex) {
        SocketHelper.getInstance().send(new SocketMsg("maixu", 0, new io.socket.client.Ack() {
            @Override
            public void call(final Object... args) {
                if (isFinishing() || args.length <= 0) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject r = (JSONObject) args[0];
                            if (r.getInt("code")  == 0) {
                                if (r.getInt("bingfa") == 0) {
                                    int iii = r.getInt("iii");
                                } else {
                                    upWheat(RoomActivity.this, new AVChatCallback<AVChatData>() {
                                        @Override
                                        public void onSuccess(AVChatData avChatData) {
                                            AVChatManager.getInstance().setMicrophoneMute(true);
                                        }

                                        @Override
                                        public void onFailed(int i) {

                                        }

                                        @Override
                                        public void onException(Throwable throwable) {

                                        }
                                    });
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }, new Object[]{new MaixuMsg("" + LOGIN_USER.getId(), "" + mRoomModel.getRoomcode(),
                "" + ex.get("maiId"), "" + mRoomModel.getAdmin()),  new MaixuMsg.MaixuMsg2("" + mRoomModel.getRoomcode(),
                "" + ex.get("maiId"), "" + LOGIN_USER.getId(), "" + LOGIN_USER.getId())}));
    }

    /**
     * Only when the socket is not connected is a seat-leave request sent over HTTP with room, user
     * and seat id. The result of that request is ignored.
     */
    private void xiamai(final RoommoodModel model) {
        if (!SocketHelper.getInstance().isConnect()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("roomid", "" + mRoomModel.getRoomcode());
                jsonObject.put("userid", "" + LOGIN_USER.getId());
                jsonObject.put("maiId", "" + model.getMaiId());
                new DelRedisPresenter(new DataCall() {
                    @Override
                    public void success(Object data, Object... args) {
                    }

                    @Override
                    public void fail(ApiException data, Object... args) {

                    }
                }).reqeust(jsonObject);
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Rebuilds the chat history: if the room has a notice, a system tip and a notice tip are added
     * first. Then it enters the chat room with the user's avatar and nickname. On success it
     * fetches room info and, once that arrives, redraws the header and pager and starts stream
     * playback. Any failure shows the "failed to enter" dialog, which finishes the activity.
     */
    private void getRoomQuanxian() {
        mMsgList.clear();
        if (mRoomModel.getRoomnotice().length() !=0) {
            ChatRoomMessage msg1  =  ChatRoomMessageBuilder.createTipMessage(mRoomModel.getRoomnotice());
            msg1.setContent(mRoomModel.getSystem());
            mMsgList.add(new RoomChatModel(msg1));
            ChatRoomMessage msg  =  ChatRoomMessageBuilder.createTipMessage(mRoomModel.getRoomnotice());
            msg.setContent("房间公告：" + mRoomModel.getRoomnotice());
            mMsgList.add(new RoomChatModel(msg));
        }

        EnterChatRoomData data = new EnterChatRoomData(mRoomModel.getRoomcode());
        data.setAvatar(LOGIN_USER.getPic());
        data.setNick(LOGIN_USER.getLoginname());
        NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 1)
                .setCallback(new RequestCallback<EnterChatRoomResultData>() {
                    @Override
                    public void onSuccess(EnterChatRoomResultData result) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("roomid", "" + mRoomModel.getRoomcode());
                            jsonObject.put("userid", "" + LOGIN_USER.getId());
                            // sourcetype "2" is added only when start() was called with the state
                            // "ztw"; any other value sends the request without it.
                            if (!TextUtils.isEmpty(ztw)) {
                                if (ztw.equals("ztw")) {
                                    jsonObject.put("sourcetype", "2");
                                }
                            }
                            new GetRoomPrenseter(new DataCall<RoomBean>() {
                                @Override
                                public void success(RoomBean data, Object... args) {
                                    // Only admin, collection state and the seat list are copied
                                    // from the response; the other fields stay as start() loaded
                                    // them.
                                    mRoomModel.setAdmin(data.getAdmin());
                                    mRoomModel.setCollection(data.getCollection());
                                    mRoomModel.setCollectionid(data.getCollectionid());
                                    mRoomModel.setRoommood(data.getRoommood());
                                    refreshRoomTop();
                                    refreshUI();
                                    playLive(RoomActivity.this);
                                }

                                @Override
                                public void fail(ApiException data, Object... args) {
                                    exitRoom("1");
                                }
                            }).reqeust(jsonObject);
                        } catch (JSONException e) {
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        Log.e("FFF", ""+code);
                        LoadingDialog.dismissLoadingDialog();
                        hideLoading();
                        exitRoom("1");
                    }

                    @Override
                    public void onException(Throwable exception) {
                        LoadingDialog.dismissLoadingDialog();
                        hideLoading();
                        exception.printStackTrace();
                        exitRoom("1");
                    }
                });
    }

    /**
     * Refills the pager from scratch. Managers get three pages (cash flow, main, chat) and open on
     * index 1; others get two (main, chat) and open on index 0. Either way the user lands on the
     * main fragment. Runs again when the admin role changes (status "9") and for status "16".
     */
    public void refreshUI() {
        mAdapter.clear();
        int index = 0;
        if (cashFlowFragment == null) {
            cashFlowFragment = new RoomCashFlowFragment();
        }
        if (mainFragment == null) {
            mainFragment = new RoomMainFragment();
        }
        if (chatFragment == null) {
            chatFragment = new RoomChatFragment();
        }
        if (isManager()) {
            mAdapter.addFragment(cashFlowFragment);
            mAdapter.addFragment(mainFragment);
            mAdapter.addFragment(chatFragment);
            index = 1;
        } else {
            mAdapter.addFragment(mainFragment);
            mAdapter.addFragment(chatFragment);
            index = 0;
        }


        mAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(index, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomInfoUp(RoomInfoUpdateEvent e) {
        refreshRoomTop();
    }

    /**
     * Handles gift events sent to all rooms. Type 0 adds a "sender gives receiver a gift worth N"
     * line to the chat and, when the event's room is this room and the screen is visible, queues a
     * gift banner. Type 1 only adds a "hit a gift" line. Both text lines are also posted as
     * RoomChatMsgInEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendQuanFu(RoomGiftTopModel event) {
        String send_user = event.getSend_user();
        String receive_user = event.getReceive_user();
        String goldmoney = event.getGift().getGoldmoney();
        String giftName = event.getGiftName();
        String numer = event.getNumber();
        if (event.getType() == 0) {
            String ss = send_user + "  送给  " + receive_user + "  价值  " + goldmoney + "钻  的礼物  " + giftName + "  x  " + numer;
            FileSaveUtil.writeFile("聊天屏幕显示：->>>>>    " + ss);
            ChatRoomMessage msg  =  ChatRoomMessageBuilder.createTipMessage(ss);
            msg.setContent(ss);
            mMsgList.add(new RoomChatModel(msg));
            FileSaveUtil.writeFile("是否是本房间礼物：->>>>>    " + (mRoomModel.getRoomcode().equals(event.getRoomId()) ? "是" : "否"));
            EventBus.getDefault().post(new RoomChatMsgInEvent(msg));
            // The gift is queued only while this screen is in the foreground, but startGift is
            // still called so queued gifts keep playing.
            if (mRoomModel.getRoomcode().equals( event.getRoomId())) {
                if (isVisible) {
                    RoomGiftTopModel.RoomGiftTopSubModel gift = event.getGift();
                    RoomGiftModel e = new RoomGiftModel();
                    RoomGiftModel.RoomGiftSubModel gift1 = new RoomGiftModel.RoomGiftSubModel();
                    gift1.setGiftImg(gift.getPicture());
                    gift1.setGiftTx(gift.getGifteffects());
                    gift1.setGiftName(gift.getGiftname());
                    gift1.setUsername(send_user);
                    gift1.setNum(event.getNumber());
                    e.setGift(gift1);
                    mGiftList.add(e);
                }
                startGift();
            }
        } else if (event.getType() == 1) {
            String ss = send_user + "  砸中价值  " + goldmoney + "钻  的礼物  " + giftName + "  x  " + numer + "，快来试试吧！";
            ChatRoomMessage msg  =  ChatRoomMessageBuilder.createTipMessage(ss);
            msg.setContent(ss);
            mMsgList.add(new RoomChatModel(msg));
            EventBus.getDefault().post(new RoomChatMsgInEvent(msg));
        }
    }

    private boolean isManager() {
        return mRoomModel.isManager();
    }

    @OnClick(R.id.people)
    public void toPeopleManager() {
        isManager();
    }


    /**
     * Changes the live role only when already in the audio room; updateRole2 does it without that
     * check.
     */
    public static void updateRole(String userId) {
        if (!isJoinAudio) {
            return;
        }
        updateRole2(userId);
    }

    /**
     * Sets role 0, live mode, server recording and the room's push URL on the audio manager. The
     * userId argument is not used.
     */
    public static void updateRole2(String userId) {
        AVChatParameters parameters = new AVChatParameters();

        // 设置角色
        parameters.setInteger(AVChatParameters.KEY_SESSION_MULTI_MODE_USER_ROLE, 0);
        // 设置直播模式
        parameters.setBoolean(AVChatParameters.KEY_SESSION_LIVE_MODE, true);
        // 设置直播录制
        parameters.setBoolean(AVChatParameters.KEY_SERVER_LIVE_RECORD, true);
        // 设置直播 url
        parameters.setString(AVChatParameters.KEY_SESSION_LIVE_URL, mRoomModel.getPushUrl());

        AVChatManager.getInstance().setParameters(parameters);
    }

    public static void joinAudioRoom(String userId) {
        joinAudioRoom(userId, null);
    }

    /**
     * Joins the room's audio channel as a speaker and reports to cb. Concurrent calls are ignored
     * while a join is pending. Calls after a successful join report success with null data at
     * once. With no room open, the retry count is reset and nothing happens.
     */
    public static void joinAudioRoom(final String userId, final AVChatCallback<AVChatData> cb) {
        if (isJoining) {
            return;
        }
        if (isJoinAudio) {
            if (cb != null) {
                cb.onSuccess(null);
            }
            return;
        }
        if (mRoomModel.getRoomcode().length() == 0) {
            retryCur = 0;
            return;
        }
        // 开启语音模块
        isJoining = true;
        AVChatManager.getInstance().enableRtc();
        // 设置频道配置
        AVChatManager.getInstance().setChannelProfile(1);

        // 加入房间的同时设置角色
        updateRole2(userId);
        Log.e("IMManger", "joinAudioRooming");
        // 设置直播合流布局
        AVChatLiveCompositingLayout layout = new AVChatLiveCompositingLayout(5, "{\"version\":0, \"n_host_area_number\":20}");
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_SESSION_LIVE_COMPOSITING_LAYOUT, layout);
        Log.e("IMManger", "joinAudioRooming");
        // 关掉近距离效果
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_AUDIO_CALL_PROXIMITY, false);
        //设置是否要返回音量
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_AUDIO_REPORT_SPEAKER, true);
        // On success speaker output, remote audio, local audio and the microphone are all switched
        // on, then cb runs and the retry counter resets.
        AVChatManager.getInstance().joinRoom2(mRoomModel.getChannelRoom(),
                AVChatType.AUDIO, new AVChatCallback<AVChatData>() {
                    @Override
                    public void onSuccess(AVChatData avChatData) {
                        Log.e("IMManger", "joinAudioRoom + onSuccess: count=>"+retryCur);
                        isJoinAudio = true;
                        isJoining = false;

                        // 设置扬声器是否开启
                        AVChatManager.getInstance().setSpeaker(true);
                        // 设置是否静音
                        AVChatManager.getInstance().muteAllRemoteAudio(false);
                        AVChatManager.getInstance().muteLocalAudio(false);
                        // 开启麦克风采集
                        AVChatManager.getInstance().setMicrophoneMute(false);
                        if (cb != null) {
                            cb.onSuccess(avChatData);
                        }
                        retryCur = 0;
                    }

                    @Override
                    public void onFailed(int code) {
                        // 关闭rtc
                        AVChatManager.getInstance().disableRtc();
                        Log.e("IMManger",  "加入音频房间失败， code = " + code);
                        Log.e("IMManger", "joinAudioRoom + onFailed: count=>"+retryCur);
                        isJoining = false;
                        isJoinAudio = false;
                        if (retryCur < retryCount) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    retryCur ++;
                                    joinAudioRoom(userId, cb);
                                }
                            }, 1000);
                        } else {
                            retryCur = 0;
                            if (cb != null) {
                                cb.onFailed(code);
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        // 关闭rtc
                        AVChatManager.getInstance().disableRtc();
                        Log.e("IMManger",  "加入音频房间失败 , e =" + exception.getMessage());
                        Log.e("IMManger", "joinAudioRoom + onException: count=>"+retryCur);
                        isJoining = false;
                        isJoinAudio = false;
                        if (retryCur < retryCount) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    retryCur ++;
                                    joinAudioRoom(userId, cb);
                                }
                            }, 1000);
                        } else {
                            retryCur = 0;
                            if (cb != null) {
                                cb.onException(exception);
                            }
                        }
                    }
                });
    }

    /**
     * Tells the server this user is leaving the room, over the socket when it is connected and
     * over HTTP otherwise. cb runs on the socket ack and after both HTTP success and HTTP failure,
     * so callers finish even when the request fails. The header refresh after the ack goes through
     * runOnUiThread.
     */
    public void closeRoom(final RoomCloseCb cb) {
        if (SocketHelper.getInstance().isConnect()) {
            SocketHelper.getInstance().send(new SocketMsg("overRoom", 0, new io.socket.client.Ack() {
                @Override
                public void call(Object... args) {
                    if (!isFinishing()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refreshRoomTop();
                            }
                        });
                    }
                    if (cb != null) {
                        cb.cb();
                    }
                }
            }, new Object[]{new OverRoomMsg("" + LOGIN_USER.getId(), "" + mRoomModel.getRoomcode())}));
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("roomid", "" + mRoomModel.getRoomcode());
                jsonObject.put("userid", "" + LOGIN_USER.getId());
                new OverRoomPresenter(new DataCall() {
                    @Override
                    public void success(Object data, Object... args) {

                        refreshRoomTop();
                        if (cb != null) {
                            cb.cb();
                        }
                    }

                    @Override
                    public void fail(ApiException data, Object... args) {
                        if (cb != null) {
                            cb.cb();
                        }
                    }
                }).reqeust(jsonObject);
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Draws the header from mRoomModel: background image, collect label, ID from the lianghao
     * value, type, name and online count. Collection "2" means the room is already collected, so
     * the button offers "cancel collect".
     */
    private void refreshRoomTop() {
        mTop.setVisibility(View.VISIBLE);

        Glide.with(this)
                .load(mRoomModel.getBg())
                .into(simple_room);
        mCollect.setText(mRoomModel.getCollection().equals("2") ? "取消收藏" : "收藏");
        mRoomId.setText("ID:"+mRoomModel.getLianghao());
        room_type.setText(mRoomModel.getRoomtype());
        room_name.setText(mRoomModel.getRoomname());
        online_room.setText("在线人数:" + mRoomModel.getOnlineusercount());
    }

    @OnClick(R.id.exmine)
    public void exmine() {
        showPopupWindow(exmine);
    }


    /**
     * Toggles the collect state. Collection "2" sends a cancel request with the saved collection
     * id and on success sets "1". Any other value sends a collect request and stores the returned
     * collection id with "2". Failures leave the state and label as they were.
     */
    @OnClick(R.id.collect)
    public void collect() {
        if (mRoomModel.getCollection().equals("2")) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("userid", "" + userId);
                jsonObject.put("roomid", "" +   mRoomModel.getRoomcode());
                jsonObject.put("id", "" + mRoomModel.getCollectionid());
                 new RoomCancelCollectionPresenter(new DataCall() {
                     @Override
                     public void success(Object data, Object... args) {
                         mRoomModel.setCollection("1");
                         mCollect.setText("收藏");
                     }

                     @Override
                     public void fail(ApiException data, Object... args) {
                     }
                 }).reqeust(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("userid", "" + userId);
                jsonObject.put("roomid", "" +   mRoomModel.getRoomcode());
                new RoomCollectionPresenter(new DataCall<RoomCollectModel>() {
                    @Override
                    public void success(RoomCollectModel data, Object... args) {
                        mRoomModel.setCollectionid(data.getCollectionid());
                        mRoomModel.setCollection("2");
                        mCollect.setText("取消收藏");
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


    /**
     * Close or logout events from elsewhere finish the screen without telling the server the user
     * has left.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notiClose(NotiCloseRoom e) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void listerClose(LoginOut e) {
        finish();
    }

    /**
     * Dialog that cannot be cancelled, shown only while the activity is not finishing;
     * clickListener runs on the single button.
     */
    private void showWithTitle(String text, DialogInterface.OnClickListener clickListener) {
        if (!isFinishing()) {
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage(text)
                    .setCancelable(false)
                    .setPositiveButton("好的", clickListener)
                    .show();
        }
    }

    /**
     * Type "2" says the host is not online yet; any other type says entering the chat room failed.
     * Both finish the activity when the button is pressed.
     */
    public void exitRoom(String type) {
        if (type.equals("2")) {
            showWithTitle("主播还没上线！", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
        } else {
            showWithTitle("进入聊天室失败！", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
        }
    }

    public void release() {
        releaseAvChat();
        releasePlayer();
    }

    /**
     * Leaves the RTC audio channel and turns RTC off on every outcome, so a failed leave still
     * releases the engine.
     */
    private void releaseAvChat() {
        AVChatManager.getInstance().leaveRoom2(mRoomModel.getChannelRoom(), new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.e("IMManger",  "退出音频房间success");
                // 关闭rtc
                AVChatManager.getInstance().disableRtc();
            }

            @Override
            public void onFailed(int code) {
                // 关闭rtc
                AVChatManager.getInstance().disableRtc();
                Log.e("IMManger",  "退出音频房间失败：code:" + code);
            }

            @Override
            public void onException(Throwable exception) {
                // 关闭rtc
                AVChatManager.getInstance().disableRtc();
                Log.e("IMManger",  "退出音频房间异常：msg:" + exception.getMessage());
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Also resets the join retry counter, so the next room's join starts counting from zero.
     */
    private void releasePlayer() {
        retryCur = 0;
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * Back does not close the room; it minimizes it, keeping audio and the stream running in the
     * background task.
     */
    @Override
    public void onBackPressed() {
        minRoom();
    }

    /**
     * Tears the room down: stops listeners, leaves the chat room, releases audio and player, and
     * resets the static room state. The pending mRoomCloseCb runs last because it writes the next
     * room into mRoomModel, and the reset above would otherwise overwrite it.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(chatRoomMsgObserver, false);
        AVChatManager.getInstance().observeAVChatState(stateObserver, false);
        hideLoading();
        EventBus.getDefault().post(new RoomCloseFinishEvent());
        NIMClient.getService(ChatRoomService.class).exitChatRoom("" + mRoomModel.getRoomcode());
        release();
        isJoinAudio = false;
        gotoRoom = false;
        mRoomModel = new RoomModel();
        mMsgList = new ArrayList<>();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (mRoomCloseCb != null) {
            mRoomCloseCb.cb();
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {

        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isVisible gates whether gift events are queued for the banner; gifts that arrive while
        // paused are dropped.
        isVisible = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isVisible = false;
        // Removes this activity from the app's activity list on every pause, not only when it
        // closes.
        ActivityCollor.removeActivity(this);
    }

    /**
     * Handles each batch of chat-room messages for the current room. Mute, unmute, queue and
     * room-mute notifications are skipped entirely. Messages whose remote extension carries
     * "messagestatus" update room state by status, and branches that end in return stop the rest
     * of the batch as well. What is left is appended to mMsgList and posted as RoomChatMsgInEvent.
     * Messages with an "attachstate" other than 1 are not shown.
     */
    Observer<List<ChatRoomMessage>> chatRoomMsgObserver = new Observer<List<ChatRoomMessage>>() {
        @Override
        public void onEvent(List<ChatRoomMessage> messages) {
            if (messages == null || messages.isEmpty()) {
                return;
            }
            for (ChatRoomMessage message : messages) {
                if (!isMyMessage(message)) {
                    continue;
                }
                if (message.getAttachment() instanceof ChatRoomNotificationAttachment) {
                    NotificationType type = ((ChatRoomNotificationAttachment) message.getAttachment()).getType();
                    switch (type) {
                        case ChatRoomMemberTempMuteAdd:     // 禁言成员
                            continue;
                        case ChatRoomMemberTempMuteRemove:  // 取消禁言成员
                            continue;
                        case ChatRoomQueueChange:           // 排麦小队成员变动
                            continue;
                        case ChatRoomQueueBatchChange:      // 排麦小队成员批量变动
                            continue;
                        case ChatRoomRoomMuted:             // 全员禁言
                            continue;
                        case ChatRoomRoomDeMuted:           // 解除全员禁言
                            continue;
                        case ChatRoomMemberIn:
                            Log.e("FFF", "-----------"+message.getContent());
                            break;
                        default:
                            break;
                    }
                }
                // The extension map is turned into JSON once and parsed into whatever model the
                // status needs.
                if (message.getRemoteExtension() != null && !message.getRemoteExtension().isEmpty()) {
                    Gson gson = new Gson();
                    if (message.getRemoteExtension().get("messagestatus") != null) {
                        String messagestatus = message.getRemoteExtension().get("messagestatus") + "";
                        Log.e("messagestatus", "->"+ messagestatus);
                        String json = gson.toJson(message.getRemoteExtension());
                        Log.e("messagestatus  ", json);
                        // Status "1" or "5" carries a full room snapshot. It replaces mRoomModel
                        // but keeps the local admin value (when non-empty) and the collection
                        // fields, which the snapshot does not carry reliably.
                        if (messagestatus.equals("1") || messagestatus.equals("5")) {
                            RoomModel model = gson.fromJson(json, RoomModel.class);
                            if (mRoomModel.getAdmin().length() != 0) {
                                model.setAdmin(mRoomModel.getAdmin());
                            }
                            model.setCollection(mRoomModel.getCollection());
                            model.setCollectionid(mRoomModel.getCollectionid());
                            mRoomModel = model;
                            String maiId = null;
                            // Looks for a seat held by this user with banmai "0" and passes its id
                            // in the update event. If there are several, the last one found wins;
                            // if none is found, a plain update is posted.
                            for (RoommoodModel m : mRoomModel.getRoommood()) {
                                MaiweiUser maiUser = m.getMaiUser();
                                if (maiUser != null) {
                                    if (maiUser.getUserid().equals("" + LOGIN_USER.getId())) {
                                        String banmai = m.getBanmai();
                                        if (!TextUtils.isEmpty(banmai) && banmai.equals("0")) {
                                            maiId = m.getMaiId();
                                        }
                                    }
                                }
                            }
                            if (TextUtils.isEmpty(maiId)) {
                                EventBus.getDefault().post(new RoomInfoUpdateEvent());
                            } else {
                                EventBus.getDefault().post(new RoomInfoUpdateEvent(maiId));
                            }

                            // For status "5", any user but this one restarts stream playback, and
                            // the batch ends here.
                            if (messagestatus.equals("5")) {
                                String uid = message.getContent();
                                if (uid != null && !uid.equals("" + LOGIN_USER.getId())) {
                                    playLive(RoomActivity.this);
                                }
                                return;
                            } else {
                                boolean inMai = false;
                                maiIdlist.clear();
                                maiIdlist1.clear();
                                // Status "1": for each seat held by this user a leave request goes
                                // out through xiamai, and seats with banmai "0" are collected for
                                // the main fragment.
                                for (RoommoodModel m: mRoomModel.getRoommood()) {
                                    if (m.getMaiUser() != null && m.getMaiUser().getUserid().equals("" + LOGIN_USER.getId())) {
                                        inMai = true;
                                        xiamai(m);
                                    }
                                    if (!TextUtils.isEmpty(m.getBanmai())) {
                                        if (m.getBanmai().equals("0")) {
                                            maiIdlist.add(m.getMaiId());
                                        }
                                    }
                                    maiIdlist1.add(m);
                                }
                                // refreshUI creates mainFragment when missing. An empty id list
                                // gets "9999" added, so getmaidid always receives at least one
                                // entry.
                                if (mainFragment == null) {
                                    refreshUI();
                                    if (maiIdlist.size() != 0){
                                        mainFragment.getmaidid(maiIdlist,maiIdlist1);
                                    } else{
                                        maiIdlist.add("9999");
                                        mainFragment.getmaidid(maiIdlist,maiIdlist1);
                                    }
                                } else {
                                    if (maiIdlist.size() != 0){
                                        mainFragment.getmaidid(maiIdlist,maiIdlist1);
                                    }else {
                                        maiIdlist.add("9999");
                                        mainFragment.getmaidid(maiIdlist,maiIdlist1);
                                    }
                                }
                                // When this user holds no seat and the socket is connected, a
                                // "createRommCloce" message with the user and room is sent and its
                                // ack is ignored.
                                if (!inMai) {
                                    if (SocketHelper.getInstance().isConnect()) {
                                        Log.e("SocketHelper", "createRommCloce");

                                        SocketHelper.getInstance().send(new SocketMsg("createRommCloce", 0, new Ack() {
                                            @Override
                                            public void call(Object... args) {

                                            }
                                        }, new Object[]{new XiamaiMsg("" + LOGIN_USER.getId(), "" + LOGIN_USER.getId(), "",
                                                "" + mRoomModel.getRoomcode(), mRoomModel.getAdmin())}));
                                    }
                                }
                                // A snapshot with no text content ends the batch here instead of
                                // adding an empty chat line.
                                if (message.getContent() == null || message.getContent().length() == 0) {
                                    return;
                                }
                            }
                        } else if (messagestatus.equals("2")) {
                            // 礼物
                            RoomGiftModel model = gson.fromJson(json, RoomGiftModel.class);
                            if (model != null) {
                                EventBus.getDefault().post(new RoomGiftAnimEvent(model));
                            }
                        } else if (messagestatus.equals("3")) {
                            // Status "3" is a snapshot like "1" followed by a seat-leave notice in
                            // the nested "xia" map. A missing or malformed map is caught and only
                            // the room update is posted.
                            RoomModel model = gson.fromJson(json, RoomModel.class);
                            if (mRoomModel.getAdmin().length() != 0) {
                                model.setAdmin(mRoomModel.getAdmin());
                            }
                            model.setCollection(mRoomModel.getCollection());
                            model.setCollectionid(mRoomModel.getCollectionid());
                            mRoomModel = model;
                            EventBus.getDefault().post(new RoomInfoUpdateEvent());

                            try {
                                HashMap<String, Object> e = (HashMap<String, Object>) message.getRemoteExtension().get("xia");
                                EventBus.getDefault().post(new RoomLowWheatEvent((String) e.get("userid"), (String) e.get("maiId")));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return;
                        } else if (messagestatus.equals("4")) {

                        } else if (messagestatus.equals("6")) {
                            // Status "6" updates only the online count, leaving the rest of
                            // mRoomModel unchanged.
                            RoomModel model = gson.fromJson(json, RoomModel.class);
                            mRoomModel.setOnlineusercount(model.getOnlineusercount());
                            EventBus.getDefault().post(new RoomInfoUpdateEvent());
                            return;
                        } else if (messagestatus.equals("999")) {
                            // Status "999" with isShowSeat "1" shows an emoji on the seat of
                            // "userId". Only seats with both switchstatus and userswitchstatus
                            // equal to 1 are checked, and only the first matching seat is updated
                            // and reported by index.
                            HashMap<String, Object> ex = (HashMap<String, Object>) message.getRemoteExtension();
                            boolean isShowSeat  = false;
                            if (ex.get("isShowSeat") != null) {
                                if (ex.get("isShowSeat").equals("1")) {
                                    isShowSeat  = true;
                                }
                            }
                            if (isShowSeat) {
                                String uid = ""+  ex.get("userId");
                                String emoji = ""+  ex.get("emImg");
                                List<RoommoodModel> roommood = mRoomModel.getRoommood();
                                for (int i = 0; i < roommood.size(); i++) {
                                    RoommoodModel m = roommood.get(i);
                                    // 麦位开启且用户麦位权限开启
                                    if ((Integer.parseInt(m.getSwitchstatus()) == 1)
                                            && (Integer.parseInt(m.getUserswitchstatus()) == 1)) {
                                        if (m.getMaiUser() != null && m.getMaiUser().getUserid().equals(uid)) {
                                            m.setEmoji(emoji);
                                            EventBus.getDefault().post(new RoomInfoUpdateEvent(i));
                                            break;
                                        }
                                    }
                                }
                            }
                        } else if (messagestatus.equals("8")) {
                            HashMap<String, Object> ex = (HashMap<String, Object>) message.getRemoteExtension();
                            // Status "8" closes this room for every user except the one named in
                            // "userId"; status "13" below closes it only for that user.
                            if (!(""+ex.get("userId")).equals(""+LOGIN_USER.getId())) {
                                EventBus.getDefault().post(new RoomCloseEvent(null));
                            }
                            return;
                        } else if (messagestatus.equals("7")) {
                            RoomEffectsModel model = gson.fromJson(json, RoomEffectsModel.class);
                            if (model != null) {
                                EventBus.getDefault().post(new RoomEffectsGiftEvent(model));
                            }
                        } else if (messagestatus.equals("9")) {
                            // Status "9" applies a new admin value only when it is addressed to
                            // this user, then redraws header and pager, since the pager's page
                            // count depends on the manager role.
                            HashMap<String, Object> ex = (HashMap<String, Object>) message.getRemoteExtension();
                            if (ex.get("userid") != null) {
                                if (((String) ex.get("userid")).equals(""+LOGIN_USER.getId())) {
                                    try {
                                        mRoomModel.setAdmin((String)ex.get("admin"));
                                        refreshRoomTop();
                                        refreshUI();
                                        EventBus.getDefault().post(new RoomAdminEvent());
                                    } catch (Exception e) {

                                    }
                                }
                            }
                            return;
                        } else if (messagestatus.equals("10")) {
                            // Statuses "10" and "11" carry one song entry; they become song-list
                            // and music-switch events and are not shown in chat.
                            RoomYDSongModel.ListBean model = gson.fromJson(json, RoomYDSongModel.ListBean.class);
                            if (model != null) {
                                EventBus.getDefault().post(new PointMusicListDataEvent(model));
                            }
                            return;
                        } else if (messagestatus.equals("11")) {
                            RoomYDSongModel.ListBean model = gson.fromJson(json, RoomYDSongModel.ListBean.class);
                            if (model != null) {
                                EventBus.getDefault().post(new MusicCutAllUserEvent(model));
                            }
                            return;
                        } else if (messagestatus.equals("12")) {
                            // 私聊结束
                            UIUtils.showToastSafe("您的私聊时间已到，房间将关闭");
                            EventBus.getDefault().post(new RoomTimeOutEvent());
                            return;
                        } else if (messagestatus.equals("13")) {
                            HashMap<String, Object> ex = (HashMap<String, Object>) message.getRemoteExtension();
                            if ((""+ex.get("userId")).equals(""+LOGIN_USER.getId())) {
                                EventBus.getDefault().post(new RoomCloseEvent(null));
                            }
                            return;
                        } else if (messagestatus.equals("14")) {
                            // Status "14" asks the named user to take a seat, and only that user's
                            // client calls shangmai.
                            HashMap<String, Object> ex = (HashMap<String, Object>) message.getRemoteExtension();
                            if ((""+ex.get("userId")).equals(""+LOGIN_USER.getId())) {
                                shangmai(ex);
                            }
                            return;
                        } else if (messagestatus.equals("15")) {
                            try {
                                // Status "15" is a seat-leave notice alone, read from the nested
                                // "xia" map as in status "3".
                                HashMap<String, Object> e = (HashMap<String, Object>) message.getRemoteExtension().get("xia");
                                EventBus.getDefault().post(new RoomLowWheatEvent((String) e.get("userid"), (String) e.get("maiId")));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return;
                        } else if (messagestatus.equals("16")) {
                            refreshUI();
                            downWheat(RoomActivity.this);
                            mainFragment.speak();
                        }
                        // Only messages with no "attachstate" or with "attachstate" 1 reach the
                        // chat list; a non-numeric value would throw here.
                        if (message.getRemoteExtension().get("attachstate") != null) {
                            if (Integer.parseInt(message.getRemoteExtension().get("attachstate") + "") != 1) {
                                continue;
                            }
                        }
                    }
                }
                mMsgList.add(new RoomChatModel(message));
                EventBus.getDefault().post(new RoomChatMsgInEvent(message));
            }
        }
    };

    /**
     * Tells listeners the room is minimized, sends this task to the back and brings the task
     * recorded by start() to the front. That task id is only used when it is positive.
     */
    public void minRoom() {
        EventBus.getDefault().post(new RoomMinEvent());
        moveTaskToBack(true);

        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (INTENT_EXTRA_TASK_ID > 0) {
            manager.moveTaskToFront(INTENT_EXTRA_TASK_ID, 0);
        }
    }

    public SetRoomMeiliPresenter setRoomMeiliPresenter;
    private LinearLayout mRoomSet;
    private LinearLayout mJubao;
    private LinearLayout maiguan;
    private LinearLayout maikai;
    private TextView mMinRoom;
    private View mInvited;

    /**
     * Used by the popup's close button: tell the server first, then finish in the callback, so the
     * leave request is sent before the screen goes away.
     */
    private void closeRoomAndFinish() {
        closeRoom(new RoomCloseCb() {
            @Override
            public void cb() {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // Pan mode moves the window up for the keyboard instead of resizing it, so the room layout
        // keeps its size.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_room;
    }

    @Override
    protected void initView() {
        // Copies the user id for the collect requests and the user's own room code into statics.
        userId = LOGIN_USER.getId();
        roomcode =  LOGIN_USER.getRoomcode();
        column();
        ViewGroup.LayoutParams params = status.getLayoutParams();
        // The spacer under the status bar is 25dp plus the notch height reported by
        // NotchScreenUtil.
        params.height = NotchScreenUtil.dp2px(this, 25) + NotchScreenUtil.getLhHeight(this);
        status.setLayoutParams(params);
        mAdapter = new BottomAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // A limit of 3 covers the largest page count refreshUI builds, so no room fragment is
        // destroyed while paging.
        mViewPager.setOffscreenPageLimit(3);
        // When the SVGA helper reports it has finished, the playing flag is cleared and the next
        // queued gift is tried.
        mGiftHelper = new SvgaUtils(this, mGiftIv, new SvgaUtils.AnimCb() {
            @Override
            public void finish() {
                isEnterGiftPlaying = false;
                startGift();
            }
        });
        mGiftHelper.initAnimator();

        // Both banners start one screen width to the right, off screen. Their slide animations
        // then move them in and out by whole parent widths.
        int width = getWindowManager().getDefaultDisplay().getWidth();
        mGiftLayout.setTranslationX(width);
        mGiftLayout.setVisibility(View.VISIBLE);
        mEnterLayout.setTranslationX(width);
        mEnterLayout.setVisibility(View.VISIBLE);
        mFunctionPop = View.inflate(this, R.layout.layout_room_set_pop, null);
        mInvited = mFunctionPop.findViewById(R.id.invited);
        mMinRoom = mFunctionPop.findViewById(R.id.minRoom);
        maiguan = mFunctionPop.findViewById(R.id.maiguan);
        maikai = mFunctionPop.findViewById(R.id.maikai);
        mRoomSet = mFunctionPop.findViewById(R.id.roomSet);
        mJubao = mFunctionPop.findViewById(R.id.jubao);
        mCloseRoomText = mFunctionPop.findViewById(R.id.close_text);
        mCancelTv = mFunctionPop.findViewById(R.id.updata_finish);  //功能悬浮框关闭
        cLear_text = mFunctionPop.findViewById(R.id.clear_text);  //清空
        // Clear-charm requests report back through the Room callback, which only closes the
        // loading dialog.
        setRoomMeiliPresenter = new SetRoomMeiliPresenter(new Room());
        cLear_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("roomid", ""+  mRoomModel.getRoomcode());
                    LoadingDialog.showLoadingDialog(RoomActivity.this,"清空中");
                    setRoomMeiliPresenter.reqeust(jsonObject);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends every seat id of the room as one list to open or close. Example: seats "1", "2", "3"
     * give "1,2,3," (with a trailing comma) under "closedwheat" when close is true and under
     * "wheatopening" otherwise.
     */
    private void toggleWheat(List<RoommoodModel> model, final boolean close) {
        try {
            JSONObject jsonObject = new JSONObject();
            String id = "";
            for (int i =0; i < model.size(); i++) {
                String maiId = model.get(i).getMaiId();
                id += maiId+ ",";
            }
            jsonObject.put("roomCode", ""+ mRoomModel.getRoomcode());
            if (close) {
                jsonObject.put("closedwheat", id);
            } else{
                jsonObject.put("wheatopening", id);
            }
            new WheatPrenseter(new DataCall<WheatModel>() {
                @Override
                public void success(WheatModel data, Object... args) {
                    ToastHelper.showToast(NimUIKit.getContext(), close ? "关闭成功" : "打开成功");
                }

                @Override
                public void fail(ApiException data, Object... args) {
                }
            }).reqeust(jsonObject);
        } catch (JSONException e) {

        }
    }

    /**
     * Builds a new focusable popup around mFunctionPop on each call and sets its items from the
     * current role: invite only for the admin of a private room; room settings, open seats, close
     * seats and clear charm only for managers; report only for non-managers. Then it shows the
     * popup at the bottom of the user layout.
     */
    public void showPopupWindow(View parent) {
        popupWindow = new PopupWindow(mFunctionPop, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager manager = (WindowManager) getSystemService("window");
        int width = manager.getDefaultDisplay().getWidth();
        int hWidth = popupWindow.getWidth();
        int offsetX = width / 2 - hWidth / 2;

        mInvited.setVisibility(mRoomModel.getType() == RoomModel.RoomType.Private && mRoomModel.isAdmin() ? View.VISIBLE : View.GONE);
        mInvited.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                gotoOther();
                // gotoOther marks that the user left for another screen of this room before
                // routing away.
                ARouter.getInstance().build("/main/InvitedfriendsActivity").navigation();
            }
        });
        maiguan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                toggleWheat(mRoomModel.getRoommood(), true);
            }
        });
        maikai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                toggleWheat(mRoomModel.getRoommood(), false);
            }
        });
        mJubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                ARouter.getInstance().build("/main/ReportRoomActiivty")
                        .withString("roomid", "" + mRoomModel.getRoomcode())
                        .navigation();
            }
        });
        mCloseRoomText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeRoomAndFinish();
            }
        });
        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        mMinRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                minRoom();
            }
        });
        mRoomSet.setVisibility(mRoomModel.isManager() ? View.VISIBLE : View.GONE);
            maikai.setVisibility(mRoomModel.isManager() ? View.VISIBLE : View.GONE);
            maiguan.setVisibility(mRoomModel.isManager() ? View.VISIBLE : View.GONE);
            mJubao.setVisibility(mRoomModel.isManager()  ? View.GONE : View.VISIBLE);
            cLear_text.setVisibility(mRoomModel.isManager() ?  View.VISIBLE : View.GONE);
            mRoomSet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    gotoOther();
                    ARouter.getInstance().build("/main/RoomSetActivity")
                            .withString("roomid", "" + mRoomModel.getRoomcode())
                            .navigation();
                }
            });


        // A new PopupWindow has just been built, so this check is true whenever the method reaches
        // it.
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation((View) findViewById(R.id.user_linyout), Gravity.BOTTOM, 0, 0);

        }
    }

    @Override
    protected void destoryData() {

    }

    /**
     * From Lollipop on, the status bar is drawn transparent with content laid out under it. On
     * KitKat the translucent flag is used instead. Earlier versions are left unchanged.
     */
    public void column() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            // 透明状态栏，内容延伸到状态栏下方
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0x00000000);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Callback for the clear-charm request. On both success and failure it only closes the
     * "clearing" loading dialog.
     */
    class Room implements DataCall {

        @Override
        public void success(Object data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
        }

        @Override
        public void fail(ApiException data, Object... args) {
            LoadingDialog.dismissLoadingDialog();

        }
    }


    /**
     * Restarts stream playback. It releases any existing player, creates one for the room's HTTP
     * pull URL and starts it once it is prepared, then posts NELivePlayerInitEvent. If the player
     * rejects the data source, the URL is only logged.
     */
    public static void playLive(Context context) {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        VideoOptions options = new VideoOptions();
        options.isPlayLongTimeBackground = false;
        options.isAutoStart = true;
        options.playbackTimeout = 5;
        options.hardwareDecode = true;
        options.bufferStrategy = VideoBufferStrategy.LOW_LATENCY;
        player = NELivePlayer.create();
        player.setBufferStrategy(1);
        try {
            boolean b = player.setDataSource(mRoomModel.getHttpPullUrl());
            if (b) {
                player.setOnErrorListener(new NELivePlayer.OnErrorListener() {
                    @Override
                    public boolean onError(NELivePlayer neLivePlayer, int what, int extra) {
                        Log.e("IMManger", "播放错误:" + what + "," + extra);
                        return false;
                    }
                });

                player.setOnPreparedListener(new NELivePlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(NELivePlayer neLivePlayer) {
                        // The player may have been released and set to null between prepareAsync
                        // and this callback, for example by upWheat, so a stale prepare does not
                        // start playback.
                        if(player!=null){
                            player.start();
                            EventBus.getDefault().post(new NELivePlayerInitEvent());
                        }
                    }
                });
                player.setPlaybackTimeout(5);
                player.prepareAsync();
            } else {
                Log.e("IMMagen", "seeeeeeee=>" + mRoomModel.getHttpPullUrl());
            }
        } catch (IOException e) {
            Log.e("IMMagen", "seeeeeeee222222222");
            e.printStackTrace();
        }
    }

    /**
     * Does nothing while no player exists, so a mute request during an RTC session is not applied.
     */
    public static void mutePlayer(boolean mute) {
        if (player != null) {
            player.setMute(mute);
        }
    }

    private AVChatStateObserver stateObserver = new SimpleAVChatStateObserver() {
        @Override
        public void onAudioMixingEvent(int event) {
            super.onAudioMixingEvent(event);
        }

        @Override
        public void onAudioMixingProgressUpdated(long progressMs, long durationMs) {
            super.onAudioMixingProgressUpdated(progressMs, durationMs);
        }

    };

    /**
     * Leaves the speaking seat. Private and KTV rooms are closed through a RoomCloseEvent. Other
     * rooms leave the audio channel, and every outcome (success, failure, exception) turns RTC off
     * and goes back to listening through downWheatFinish.
     */
    public static void downWheat(final Context context) {
        if (mRoomModel.getType() == RoomModel.RoomType.Private || mRoomModel.getType() == RoomModel.RoomType.Ktv) {
            EventBus.getDefault().post(new RoomCloseEvent(null));
        } else {
            AVChatManager.getInstance().leaveRoom2(mRoomModel.getChannelRoom(), new AVChatCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    Log.e("IMManger", "退出音频房间success");
                    // 关闭rtc
                    AVChatManager.getInstance().disableRtc();
                    downWheatFinish(context);
                }

                @Override
                public void onFailed(int code) {
                    Log.e("IMManger", "退出音频房间失败：code:" + code);
                    // 关闭rtc
                    AVChatManager.getInstance().disableRtc();
                    downWheatFinish(context);
                }

                @Override
                public void onException(Throwable exception) {
                    Log.e("IMManger", "退出音频房间异常：msg:" + exception.getMessage());
                    // 关闭rtc
                    AVChatManager.getInstance().disableRtc();
                    downWheatFinish(context);
                }
            });
        }
    }

    /**
     * Resets the audio flags and the retry counter, stops any player and starts playback again
     * after 3 seconds. The static Handler uses the calling thread's looper.
     */
    private static void downWheatFinish(final Context context) {
        retryCur = 0;
        isJoinAudio = false;
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                playLive(context);
            }
        }, 3000);
    }

    /**
     * Stops the pull stream before joining the audio channel, so the user does not hear the stream
     * and the RTC audio at the same time.
     */
    public static void upWheat(final Context context, final AVChatCallback<AVChatData> cb) {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        joinAudioRoom( "" + mUserBean.getId(), cb);
    }



    //全服礼物
    boolean isEnterGifting = false;
    /**
     * isEnterGifting is true while a gift banner is on screen or sliding and blocks startGift;
     * isEnterGiftPlaying tracks whether an SVGA effect for the current gift is playing.
     */
    boolean isEnterGiftPlaying = false;
    /**
     * FIFO queue of gifts waiting for the banner; startGift takes from the head.
     */
    private ArrayList<RoomGiftModel> mGiftList = new ArrayList<>();
    private boolean isVisible = false;

    /**
     * Gifts are queued only while visible, but startGift runs anyway so the queue keeps draining.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftMsg(RoomGiftAnimEvent e) {
        if (isVisible) {
            mGiftList.add(e.getModel());
        }
        startGift();
    }

    /**
     * Takes the next queued gift when no banner is active. A gift with an empty count only plays
     * its SVGA file from the hot-update folder and does not block the queue. Others show the
     * sender, count, name and image in a banner, optionally play the effect, and slide in over 3
     * seconds and out over another 3. The next gift is taken after that, 6 seconds per gift.
     */
    private void startGift() {
        if (isEnterGifting || mGiftList.isEmpty()) {
            FileSaveUtil.writeFile("不能显示：->>>>>    " + "isEnterGifting：" + isEnterGifting + "    mGiftList.isEmpty():" + mGiftList.isEmpty() + "     isEnterGiftPlaying:" + isEnterGiftPlaying);
            return;
        }
        isEnterGifting = true;
        final RoomGiftModel model = mGiftList.remove(0);

        String num = model.getGift().getNum();
        FileSaveUtil.writeFile("收到本地转发礼物消息：->  ");
        if (TextUtils.isEmpty(num)) {
            String giftTx = model.getGift().getGiftTx();
            FileSaveUtil.writeFile("收到本地转发礼物消息：-> num为空 " + model.getGift().getGiftName() + "   礼物文件：->"  + model.getGift().getGiftTx() + ".svga");
            isEnterGifting = false;
            // Example: giftTx "abc" plays BLACKTECH_HOT_UPDATE_FILE_PATH + "abc.svga".
            mGiftHelper.startAnimator(IMManager.BLACKTECH_HOT_UPDATE_FILE_PATH + giftTx + ".svga");
        } else {
            Glide.with(this).load(model.getGift().getPic().length() == 0 ? R.mipmap.heard : model.getGift().getPic()).apply(new RequestOptions().centerCrop()).into(mGiftHead);
            mGiftName.setText(model.getGift().getUsername());
            mGiftNum.setVisibility(num.length() == 0 ? View.INVISIBLE : View.VISIBLE);
            mGiftNum.setText("x" + num);
            //礼物描述
            mGiftContent.setText("送出" + model.getGift().getGiftName());
            //礼物图
            Glide.with(this).load(model.getGift().getGiftImg()).into(mGiftImageview);
            //礼物svga
            boolean b1 = IMManager.getInstance().getString("showGift") == null || IMManager.getInstance().getString("showGift").equals("1");

            if (b1) {
                isEnterGiftPlaying = true;
                String giftTx = model.getGift().getGiftTx();
                FileSaveUtil.writeFile("收到本地转发礼物消息：->  " + model.getGift().getGiftName() + "   礼物文件：->" + giftTx + ".svga");
                // Full http or https URLs are passed as they are; any other value is treated as a
                // file name in the hot-update folder.
                if (giftTx.startsWith("http://") || giftTx.startsWith("https://")) {
                    mGiftHelper.startAnimator(giftTx);
                } else {
                    mGiftHelper.startAnimator(IMManager.BLACKTECH_HOT_UPDATE_FILE_PATH + giftTx + ".svga");
                }
            } else {
                isEnterGiftPlaying = false;
            }
            // Moves the banner by one parent width to the left; starting from one screen width to
            // the right, this brings it to its place in the layout.
            Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, -1,
                    Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
            animation.setDuration(3000);//设置动画持续时间
            animation.setRepeatCount(0);//设置重复次数
            animation.setFillAfter(true);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (!isFinishing()) {
                        mGiftLayout.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (isFinishing()) {
                        return;
                    }
                    if (isFinishing()) {
                        return;
                    }
                    // The second stage moves from -1 to -2 parent widths, carrying the banner off
                    // the left edge. When it ends, the flag is cleared and the next gift is
                    // started.
                    Animation animation1 = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1, Animation.RELATIVE_TO_PARENT, -2,
                            Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
                    animation1.setDuration(3000);//设置动画持续时间
                    animation1.setRepeatCount(0);//设置重复次数
                    animation1.setFillAfter(true);
                    animation1.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            if (isFinishing()) {
                                return;
                            }
                            mGiftLayout.clearAnimation();
                            isEnterGifting = false;
                            startGift();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    mGiftLayout.startAnimation(animation1);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mGiftLayout.startAnimation(animation);
        }
    }


    private ArrayList<RoomEffectsModel> mEffectGiftList = new ArrayList<>();
    boolean isEffectGifting = false;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gift2Msg(final RoomEffectsGiftEvent e) {
        mEffectGiftList.add(e.getModel());
        startEffectGift();
    }

    /**
     * Plays entrance effects one at a time. Unlike the gift queue, the head stays in the list
     * while it shows and is removed only when the outbound slide ends. Each entry slides in over 2
     * seconds, waits 500 ms and slides out over 2 seconds, 4.5 seconds in all.
     */
    private void startEffectGift() {
        if (isEffectGifting || mEffectGiftList.isEmpty()) {
            return;
        }
        isEffectGifting = true;
        final RoomEffectsModel model = mEffectGiftList.get(0);

        Glide.with(this).load(model.getPic().length() == 0 ? R.mipmap.heard : model.getPic()).apply(new RequestOptions().centerCrop()).into(mEnterHead);
        mEnterName.setText(model.getUsername());
        //礼物图
        Glide.with(this).load(model.getImgurl()).into(mEnterGift);
        //礼物svga
        if (!TextUtils.isEmpty(model.getImgurl())) {
            if (!TextUtils.isEmpty(model.getEffects())) {
                mGiftHelper.startAnimator1(model.getEffects() + ".svga");
            }
        }
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, -1,
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
        animation.setDuration(2000);//设置动画持续时间
        animation.setRepeatCount(0);//设置重复次数
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (!isFinishing()) {
                    mEnterLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!isFinishing()) {
                    // The 500 ms pause keeps the banner in place before the outbound slide starts.
                    mEnterLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isFinishing()) {
                                return;
                            }
                            Animation animation1 = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1, Animation.RELATIVE_TO_PARENT, -2,
                                    Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
                            animation1.setDuration(2000);//设置动画持续时间
                            animation1.setRepeatCount(0);//设置重复次数
                            animation1.setFillAfter(true);
                            animation1.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    // If the activity is finishing when the last slide ends, the
                                    // head entry is not removed and the flag stays set, so no
                                    // further effects start.
                                    if (!isFinishing()) {
                                        mEnterLayout.clearAnimation();
                                        isEffectGifting = false;
                                        mEffectGiftList.remove(0);
                                        startEffectGift();
                                    }
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            mEnterLayout.startAnimation(animation1);
                        }
                    }, 500);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mEnterLayout.startAnimation(animation);
    }

}
