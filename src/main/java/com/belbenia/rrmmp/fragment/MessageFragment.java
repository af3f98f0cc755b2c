package com.belbenia.rrmmp.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belbenia.common.bean.MessageNum;
import com.belbenia.common.bean.ThesessionBean;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDFragment;
import com.belbenia.common.core.WDPresenter;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.core.http.IAppRequest;
import com.belbenia.common.util.UIUtils;
import com.belbenia.rrmmp.adapter.MessageAdapter;
import com.belbenia.rrmmp.main.R;
import com.netease.nim.uikit.api.NimUIKit;

import java.util.List;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息: 系统消息和动态消息入口(带未读数), 下面是私聊会话列表
 */
public class MessageFragment extends WDFragment {

    TextView system_num;
    TextView dynamic_num;
    RecyclerView message_recyc;

    MessageAdapter messageAdapter;
    ConversationPresenter conversationPresenter;

    @Override
    public String getPageName() {
        return "消息Fragment";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView() {
        View view = getView();
        system_num = view.findViewById(R.id.system_num);
        dynamic_num = view.findViewById(R.id.dynamic_num);
        message_recyc = view.findViewById(R.id.message_recyc);

        view.findViewById(R.id.system_linyout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentByRouter("/main/SystemmessagesActivity");
            }
        });
        view.findViewById(R.id.dynamic_linyout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentByRouter("/main/DynamicActivity");
            }
        });

        messageAdapter = new MessageAdapter(getContext());
        message_recyc.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        message_recyc.setAdapter(messageAdapter);
        messageAdapter.setCallBack(new MessageAdapter.CallBack() {
            @Override
            public void Back(int positon, List<ThesessionBean> beanList) {
                NimUIKit.startP2PSession(getActivity(), beanList.get(positon).getRecipientCode(), null);
            }
        });
        conversationPresenter = new ConversationPresenter(new Conversation());

        // 未读数: 收到首页或主页发出的粘性 MessageNum 即更新
        EventBus.getDefault().register(this);
    }

    /**
     * 每次回到本页重新获取会话列表, 新的私聊会话也会出现
     */
    @Override
    public void onResume() {
        super.onResume();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", LOGIN_USER.getId() + "");
            conversationPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void messageNum(MessageNum messageNum) {
        showNum(system_num, messageNum.getSystemMessageNum());
        showNum(dynamic_num, messageNum.getDtMessageNum());
    }

    private void showNum(TextView textView, int num) {
        if (num > 0) {
            textView.setText(num + "");
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        conversationPresenter.cancelRequest();
    }

    class Conversation implements DataCall<List<ThesessionBean>> {

        @Override
        public void success(List<ThesessionBean> data, Object... args) {
            messageAdapter.clear();
            messageAdapter.addAll(data);
            messageAdapter.notifyDataSetChanged();
        }

        @Override
        public void fail(ApiException data, Object... args) {
            UIUtils.showToastSafe(data.getDisplayMessage() + "");
        }
    }

    /**
     * 会话列表
     */
    public class ConversationPresenter extends WDPresenter<IAppRequest> {

        public ConversationPresenter(DataCall dataCall) {
            super(dataCall);
        }

        @Override
        protected Observable getModel(Object... params) {
            JSONObject jsonObject = (JSONObject) params[0];
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
            return iRequest.getConversation(requestBody);
        }
    }
}
