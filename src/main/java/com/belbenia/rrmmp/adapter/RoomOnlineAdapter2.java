/*
 * Lists online room users with nickname and avatar. A long press on a row posts a
 * RoomChatClickEvent on the default EventBus, carrying true and that user's nickname, for whatever
 * subscriber handles it.
 */
package com.belbenia.rrmmp.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belbenia.common.bean.AdminModel;
import com.belbenia.common.bean.RoomChatClickEvent;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.third.Helper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RoomOnlineAdapter2 extends BaseQuickAdapter<AdminModel, BaseViewHolder> {

    private RoomOnlineAdapter2.OnClick onClick;

    /**
     * 该控件的接口
     */
    public interface OnClick {
        void OnClick();
    }

    public void setOnClick(RoomOnlineAdapter2.OnClick onClick) {
        this.onClick = onClick;
    }

    public RoomOnlineAdapter2(List<AdminModel> data) {
        super(R.layout.im_item_online_room, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdminModel item) {

        helper.setText(R.id.nickname, item.getNick());
        String head = item.getAvator();
        Object h = head;
        // A null or empty avatar falls back to the heard mipmap, so h holds either an address
        // string or a resource id.
        if (head == null || head.length() == 0) {
            h = R.mipmap.heard;
        }
        Helper.loadHead(helper.itemView.getContext(), h, (ImageView) helper.getView(R.id.head));

        helper.itemView.setOnLongClickListener(view -> {
            EventBus.getDefault().post(new RoomChatClickEvent(true, item.getNick()));
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        });

    }
}
