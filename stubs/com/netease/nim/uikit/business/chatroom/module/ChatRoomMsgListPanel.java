// Stand-in for the NetEase NIM UIKit (not served): the chat room's message list, kept in memory and shown in a RecyclerView.
package com.netease.nim.uikit.business.chatroom.module;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.business.chatroom.helper.ChatRoomNotificationHelper;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomMsgListPanel {

    private final List<ChatRoomMessage> items = new ArrayList<>();
    private final Adapter adapter = new Adapter();
    private RecyclerView list;

    /**
     * Shows the messages in this list view from now on.
     */
    public void attach(RecyclerView recyclerView) {
        list = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
        scrollToEnd();
    }

    public void detach() {
        if (list != null) {
            list.setAdapter(null);
        }
        list = null;
    }

    /**
     * Appends the messages not shown yet, in the given order, and scrolls to the last one.
     */
    public void onIncomingMessage(List<ChatRoomMessage> messages) {
        boolean added = false;
        for (ChatRoomMessage message : messages) {
            if (!items.contains(message)) {
                items.add(message);
                added = true;
            }
        }
        if (added) {
            adapter.notifyDataSetChanged();
            scrollToEnd();
        }
    }

    private void scrollToEnd() {
        if (list != null && !items.isEmpty()) {
            list.scrollToPosition(items.size() - 1);
        }
    }

    static String lineOf(ChatRoomMessage message) {
        if (message.getMsgType() == MsgTypeEnum.notification
                && message.getAttachment() instanceof ChatRoomNotificationAttachment) {
            return ChatRoomNotificationHelper.getNotificationText((ChatRoomNotificationAttachment) message.getAttachment());
        }
        String content = message.getContent() == null ? "" : message.getContent();
        if (message.getMsgType() == MsgTypeEnum.tip) {
            return content;
        }
        ChatRoomMessageExtension extension = message.getChatRoomMessageExtension();
        String nick = extension == null || extension.getSenderNick() == null ? "" : extension.getSenderNick();
        return nick + "：" + content;
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
            text.setPadding(pad, pad / 2, pad, pad / 2);
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(text) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final ChatRoomMessage message = items.get(position);
            MoonUtil.coverEmoji(holder.itemView.getContext(), holder.itemView, lineOf(message));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SessionEventListener listener = NimUIKit.getSessionListener();
                    if (listener != null) {
                        listener.onAvatarClicked(v.getContext(), message);
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    SessionEventListener listener = NimUIKit.getSessionListener();
                    if (listener != null) {
                        listener.onAvatarLongClicked(v.getContext(), message);
                        return true;
                    }
                    return false;
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
