/*
 * Shows one fixed chat room in the inherited chat-room message screen and loads its history,
 * keeping only messages whose remote extension has a messagestatus of "999". The fragment reads
 * the logged-in user from the local database whenever it is created or resumed, or a
 * UserInfoRefreshEvent arrives, and uses that record for the nickname and avatar it reports. When
 * the profile changes, both the locally cached room member and the server-side member role are
 * updated. A global session listener registered in onCreate and cleared in onDestroy makes an
 * avatar click open that sender's personal page. The EventBus registration follows the same
 * create/destroy pairing.
 */
package com.belbenia.rrmmp.fragment.discover;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belbenia.common.bean.DynamBean;
import com.belbenia.common.bean.UserBean;
import com.belbenia.common.bean.UserInfoRefreshEvent;
import com.belbenia.common.core.db.DaoMaster;
import com.belbenia.common.core.db.UserBeanDao;
import com.belbenia.common.util.im.log.LogUtil;
import com.belbenia.rrmmp.event.SharedPrefrenceUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.chatroom.ChatRoomProvider;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.business.chatroom.fragment.ChatRoomMessageFragment;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.impl.cache.ChatRoomCacheManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMemberUpdate;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SquareFragment extends ChatRoomMessageFragment {
    /**
     * Room id shared by init, the history pull, the member lookup and the role update, so each of
     * these targets the same room.
     */
    public static String roomid = "228252539";

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The values stored under the "money" and "userid" keys are read here and passed to init
        // together with the room id.
        String money = SharedPrefrenceUtils.getString(getContext(), "money");
        String userid = SharedPrefrenceUtils.getString(getContext(), "userid");
        init(roomid, money, userid);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // The session listener is global to the UI kit, so onDestroy sets it back to null to drop
        // this fragment's reference.
        NimUIKit.setSessionListener(new SessionEventListener() {
            @Override
            public void onAvatarClicked(Context context, IMMessage message) {
                Log.e("setSessionListener", "onAvatarClicked");
                roomChatClick(message);

            }

            @Override
            public void onAvatarLongClicked(Context context, IMMessage message) {

            }

            @Override
            public void onAckMsgClicked(Context context, IMMessage message) {

            }
        });
        get();
    }

    @Override
    public void getHostroy() {
        long newTime = System.currentTimeMillis();
        // Asks for at most 100 messages older than the current time.
        NIMClient.getService(ChatRoomService.class).pullMessageHistory(roomid, newTime, 100).setCallback(new RequestCallback<List<ChatRoomMessage>>() {
            @Override
            public void onSuccess(List<ChatRoomMessage> chatRoomMessages) {
                LogUtil.d("获取的消息记录为：", "" + chatRoomMessages.size());

                List<ChatRoomMessage> hostroylis = new ArrayList<>();
                // walk the history from the last entry back to the first
                int t = chatRoomMessages.size() - 1;
                // The loop runs size times while t counts down from size-1 to 0, and each element
                // is read at index t. Appending at hostroylis.size() keeps that reversed order:
                // for received [A, B, C] where only B lacks the status, the panel gets [C, A].
                for (int i = 0; i <= chatRoomMessages.size() - 1; i++) {
                    ChatRoomMessage element = chatRoomMessages.get(t);
                    Map remoteExtension = element.getRemoteExtension();
                    if (remoteExtension != null) {
                        Object ob = remoteExtension.get("messagestatus");
                        // toString() makes the check work whether the extension stored the status
                        // as text or as a number.
                        if (ob != null && ob.toString().equals("999")) {
                            hostroylis.add(hostroylis.size(), element);
                        }
                    }
                    t--;
                }


                // 注意incoming里是否有重复消息，你可能需要去重
                messageListPanel.onIncomingMessage(hostroylis);

            }

            @Override
            public void onFailed(int i) {
                LogUtil.d("获取的消息记录失败，返回码为：", "" + i);
            }

            @Override
            public void onException(Throwable throwable) {
                LogUtil.d("获取的消息记录异常：", throwable.getMessage());
            }
        });
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        NimUIKit.setSessionListener(null);

        super.onDestroy();


    }

    /**
     * 获取用户信息  获取头像 昵称
     */
    UserBean LOGIN_USER;

    private void get() {
        // Opens the "USER_BEAN" database and selects users whose Status equals 1; the first match
        // becomes the current user.
        UserBeanDao userInfoDao = DaoMaster.newDevSession(getActivity(), "USER_BEAN").getUserBeanDao();
        List<UserBean> userInfos = userInfoDao.queryBuilder().where(UserBeanDao.Properties.Status.eq(1)).list();
        if (userInfos != null && userInfos.size() > 0) {
            LOGIN_USER = userInfos.get(0);
        }
        // Falls back to an empty UserBean so that later calls on LOGIN_USER have an object to read
        // from.
        if (LOGIN_USER == null) {
            LOGIN_USER = new UserBean();
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        get();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(final UserInfoRefreshEvent event) {
       get();
        ChatRoomProvider chatRoomProvider = NimUIKitImpl.getChatRoomProvider();
        // Looks up this user's member entry in the room by the user's code, and then writes the
        // new nickname and avatar into the local member cache.
        ChatRoomMember myroomMember = chatRoomProvider.getChatRoomMember(roomid, LOGIN_USER.getCode());
        myroomMember.setNick(getNickname());
        myroomMember.setAvatar(getHead());
        ChatRoomCacheManager.saveMyMember(myroomMember);

        // The same nickname and avatar are also sent to the server as a member-role update; the
        // result is only logged.
        ChatRoomMemberUpdate chatRoomMemberUpdate = new ChatRoomMemberUpdate();
        chatRoomMemberUpdate.setAvatar(getHead());
        chatRoomMemberUpdate.setNick(getNickname());

        NIMClient.getService(ChatRoomService.class).updateMyRoomRole(roomid, chatRoomMemberUpdate, false,null).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.e("IMMagner", "更新success");
            }

            @Override
            public void onFailed(int i) {
                Log.e("IMMagner", "更新onFailed" + i);
            }

            @Override
            public void onException(Throwable throwable) {
                throwable.printStackTrace();
                Log.e("IMMagner", "更新onException");           }
        });

    }

    public void roomChatClick(IMMessage message) {
        Map remoteExtension = message.getRemoteExtension();
        if (remoteExtension == null) {
            return;
        }
        // String concatenation turns a missing userId into the text "null", which is then passed
        // on as the id.
        String uid = remoteExtension.get("userId") + "";
        DynamBean bean = new DynamBean();
        bean.setUserid("" + uid);
        // The sticky post keeps the bean available to subscribers that register later, such as the
        // personal page opened next; the same id is also passed to that page as the get_id extra.
        EventBus.getDefault().postSticky(bean);
        ARouter.getInstance().build("/main/PersonalActivity").withString("get_id", bean.getUserid() + "").navigation();
    }

    @Override
    public String getHead() {
        // Returns the stored picture of the current user, or an empty string when no user has been
        // loaded yet.
        if (LOGIN_USER != null) {
            return LOGIN_USER.getPic();
        }
        return "";
    }

    @Override
    public String getNickname() {
        if (LOGIN_USER != null) {
            return LOGIN_USER.getLoginname();
        }
        return "";
    }
}
