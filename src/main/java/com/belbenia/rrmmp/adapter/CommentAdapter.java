/*
 * Renders chat-room messages as a multi-type list, where each RoomChatModel's item type picks a
 * layout and convert fills it from the wrapped message. Outgoing messages show the name and
 * picture of the UserBean given to the constructor. Incoming ones use the sender nick and avatar
 * from the message's chat-room extension, and an empty avatar falls back to a default head image.
 * The remote extension map controls the medal image and a badge that marks the room creator "房" or
 * a manager "管". Taps and long presses on the avatar are posted to EventBus as RoomChatClickEvent.
 */
package com.belbenia.rrmmp.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belbenia.common.bean.RoomChatClickEvent;
import com.belbenia.common.bean.RoomChatModel;
import com.belbenia.common.bean.UserBean;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.third.FImageView;
import com.belbenia.rrmmp.third.Helper;
import com.netease.nim.uikit.business.chatroom.helper.ChatRoomNotificationHelper;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CommentAdapter extends BaseMultiItemQuickAdapter<RoomChatModel, BaseViewHolder> {
    /**
     * Read for every outgoing message of types 2 and 4, so it must not be null when one is bound.
     */
    UserBean userBean;

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    private OnClickListener mOnClickListener;

    public CommentAdapter(List<RoomChatModel> data, UserBean userBean) {
        super(data);

        this.userBean = userBean;
        // 1: tip, 3: plain content, 2: text message, 4: emoji image message
        addItemType(1, R.layout.im_item_comment_tip);
        // Types 1 and 3 share one layout; each sets only R.id.content.
        addItemType(3, R.layout.im_item_comment_tip);
        addItemType(2, R.layout.im_item_comment);
        addItemType(4, R.layout.im_item_comment_img);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            //payloads为空，表示整个item刷新
            super.onBindViewHolder(holder, position, payloads);
        } else {
            //payloads不为空，表示局部刷新
            if (getItem(position) != null) {
                switch (getItem(position).getItemType()) {

                }
            }
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomChatModel item) {
        // May be null. The medal and badge checks below test for that before reading it.
        Map<String, Object> ext = item.getMessage().getRemoteExtension();
        switch (item.getItemType()) {
            case 4:
                onClick(helper.getView(R.id.head), item);
                // A type 4 message must carry a non-null "emImg" string in its remote extension.
                String emoji = (String) item.getMessage().getRemoteExtension().get("emImg");
                if (emoji.length() != 0) {
                    FImageView imageView = (FImageView) helper.getView(R.id.content);
                    imageView.setEmoji(emoji, false);
                    // In this adapter, setGone with true makes the view visible and false sets it
                    // GONE.
                    helper.setGone(R.id.content, true);
                } else {
                    helper.setGone(R.id.content, false);
                }
                helper.setText(R.id.nickname, item.getMessage().getDirect() == MsgDirectionEnum.Out ?
                        userBean.getLoginname() : item.getMessage().getChatRoomMessageExtension().getSenderNick());
                Object head =item.getMessage().getDirect() == MsgDirectionEnum.Out ?
                        userBean.getPic() : item.getMessage().getChatRoomMessageExtension().getSenderAvatar();
                // head is either a picture string or, when empty, the int resource R.mipmap.heard.
                // Helper.loadHead receives either form.
                if (head==null||head.equals("")){
                    head=R.mipmap.heard;
                }
                Helper.loadHead(helper.itemView.getContext(),head, (ImageView) helper.getView(R.id.head));
                if (ext != null && ext.get("peeragePic") != null) {
                    String gradePic = (String) ext.get("peeragePic");
                    // The medal shows only when the extension value is non-empty, and meili stays
                    // hidden in every branch.
                    helper.setGone(R.id.medal, gradePic != null && gradePic.length() > 0);
                    helper.setGone(R.id.meili, false);
                    helper.setGone(R.id.guan, true);

                    Glide.with(helper.itemView.getContext()).load(ext.get("gradePic")).into((ImageView) helper.getView(R.id.medal));
                    // "CREATOR" gets "房" on shap_circle2, "MANAGER" gets "管" on shap_circle, and
                    // any other value clears and hides the badge.
                    if (ext.get("admin") != null && ext.get("admin").equals("CREATOR")) {
                        helper.setText(R.id.guan, "房");
                        helper.setBackgroundRes(R.id.guan, R.drawable.shap_circle2);
                        helper.setTextColor(R.id.guan, mContext.getResources().getColor(R.color.white));
                        helper.setGone(R.id.guan, true);
                    } else if (ext.get("admin") != null && ext.get("admin").equals("MANAGER")) {
                        helper.setText(R.id.guan, "管");
                        helper.setBackgroundRes(R.id.guan, R.drawable.shap_circle);
                        helper.setTextColor(R.id.guan, mContext.getResources().getColor(R.color.white));
                        helper.setGone(R.id.guan, true);
                    } else {
                        helper.setText(R.id.guan, "");
                        helper.setGone(R.id.guan, false);
                    }
                } else {
                    // Without extension data the medal, meili and badge are all hidden, so a
                    // recycled view shows none of them.
                    helper.setGone(R.id.medal, false);
                    helper.setGone(R.id.meili, false);
                    helper.setGone(R.id.guan, false);
                }
                break;
            case 3:
                // Type 3 shows the raw content, without the emoji conversion that type 2 gets.
                helper.setText(R.id.content, item.getMessage().getContent());
                break;
            case 1:
                // Type 1 messages must carry a ChatRoomNotificationAttachment, since the cast has
                // no type check.
                helper.setText(R.id.content, ChatRoomNotificationHelper.getNotificationText((ChatRoomNotificationAttachment) item.getMessage().getAttachment()));
                break;
            case 2:
                onClick(helper.getView(R.id.head), item);
                helper.setText(R.id.nickname, item.getMessage().getDirect() == MsgDirectionEnum.Out ?
                        userBean.getLoginname() : item.getMessage().getChatRoomMessageExtension().getSenderNick());
                Object h =item.getMessage().getDirect() == MsgDirectionEnum.Out ?
                        userBean.getPic() : item.getMessage().getChatRoomMessageExtension().getSenderAvatar();
                if (h==null||h.equals("")){
                    h= R.mipmap.heard;
                }
                Helper.loadHead(helper.itemView.getContext(), h, (ImageView) helper.getView(R.id.head));
                if (ext != null && ext.get("gradePic") != null) {
                    String gradePic = (String) ext.get("gradePic");
                    helper.setGone(R.id.medal, gradePic != null && gradePic.length() > 0);
                    helper.setGone(R.id.meili, false);
                    helper.setGone(R.id.guan, true);

                    Glide.with(helper.itemView.getContext()).load(ext.get("gradePic")).into((ImageView) helper.getView(R.id.medal));
                    if (ext.get("admin") != null && ext.get("admin").equals("CREATOR")) {
                        helper.setText(R.id.guan, "房");
                        helper.setBackgroundRes(R.id.guan, R.drawable.shap_circle2);
                        helper.setTextColor(R.id.guan, mContext.getResources().getColor(R.color.white));
                        helper.setGone(R.id.guan, true);
                    } else if (ext.get("admin") != null && ext.get("admin").equals("MANAGER")) {
                        helper.setText(R.id.guan, "管");
                        helper.setBackgroundRes(R.id.guan, R.drawable.shap_circle);
                        helper.setTextColor(R.id.guan, mContext.getResources().getColor(R.color.white));
                        helper.setGone(R.id.guan, true);
                    } else {
                        helper.setText(R.id.guan, "");
                        helper.setGone(R.id.guan, false);
                    }
                } else {
                    helper.setGone(R.id.medal, false);
                    helper.setGone(R.id.meili, false);
                    helper.setGone(R.id.guan, false);
                }
                // Converts emoji codes in the text into images inside the content view.
                MoonUtil.coverEmoji(helper.itemView.getContext(), helper.getView(R.id.content), item.getMessage().getContent());
                break;
        }
    }

    /**
     * Runs on every bind, so a recycled avatar posts the item now bound and not an earlier one.
     * The event's boolean is true for a long press and false for a tap.
     */
    private void onClick(View itemView, RoomChatModel roomChatModel) {
        itemView.setOnClickListener(v -> EventBus.getDefault().post(new RoomChatClickEvent(false, roomChatModel)));
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                EventBus.getDefault().post(new RoomChatClickEvent(true, roomChatModel));
                // Returning true consumes the long press, so the tap listener doesn't also fire.
                return true;
            }
        });
    }

    /**
     * The type of listener stored by setOnClickListener, with one method for a tap on an item and
     * one for a long press.
     */
    public interface OnClickListener {
        void onClick(RoomChatModel item);

        void onLongClick(RoomChatModel item);
    }


}
