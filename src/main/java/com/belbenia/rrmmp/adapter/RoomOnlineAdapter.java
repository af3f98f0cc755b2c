/*
 * Lists users in the room with nickname, avatar, medal image, sex badge and an upsequence_tv
 * button. The button's visibility follows the "upSequence" preference, which is the same for every
 * row. Tapping the button stores that row's user id in shared preferences under "userid_online"
 * and then calls the OnClick callback. The callback takes no arguments, so its receiver reads the
 * chosen user from that preference.
 */
package com.belbenia.rrmmp.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belbenia.common.bean.AdminModel;
import com.belbenia.rrmmp.event.SharedPrefrenceUtils;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.third.Helper;

import java.util.List;

public class RoomOnlineAdapter extends BaseQuickAdapter<AdminModel, BaseViewHolder> {

    /**
     * Optional. When unset, taps still save the user id but notify no one.
     */
    private OnClick onClick;

    /**
     * 该控件的接口
     */
    public interface OnClick {
        void OnClick();
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public RoomOnlineAdapter(List<AdminModel> data) {
        super(R.layout.im_item_online, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdminModel item) {

        helper.setText(R.id.nickname, item.getNick());
        String head = item.getAvator();
        Object h = head;
        // A null or empty avatar falls back to the heard mipmap. This is why h is typed Object: it
        // holds either an address string or a resource id.
        if (head == null || head.length() == 0) {
            h = R.mipmap.heard;
        }
        Helper.loadHead(helper.itemView.getContext(), h, (ImageView) helper.getView(R.id.head));
        // A non-empty medal address is loaded center-cropped and the view is shown. An empty one
        // hides the view with GONE.
        if (item.getUser().getMedal().length() != 0) {
            Glide.with(helper.itemView.getContext()).load(item.getUser().getMedal()).apply(new RequestOptions().centerCrop()).into((ImageView) helper.getView(R.id.medal));
            helper.setGone(R.id.medal, true);
        } else {
            helper.setGone(R.id.medal, false);
        }

        // 仅当 upSequence 为 "1" 时显示 upsequence_tv
        String upSequence = SharedPrefrenceUtils.getString(helper.itemView.getContext(), "upSequence");
        // The preference is read on every bind, so a change takes effect as rows are rebound.
        if (!TextUtils.isEmpty(upSequence)) {
            if (upSequence.equals("1")) {
                helper.setVisible(R.id.upsequence_tv, true);
            } else {
                helper.setVisible(R.id.upsequence_tv, false);
            }
        } else {
            helper.setVisible(R.id.upsequence_tv, false);
        }


        int sex = item.getUser().getSex();
        if (sex == 1) {
            helper.setBackgroundRes(R.id.sex, R.mipmap.man);
        } else if (sex == 2) {
            helper.setBackgroundRes(R.id.sex, R.mipmap.woman);

        } else {
            helper.setBackgroundRes(R.id.sex, R.mipmap.asexuality);

        }
        // The sex badge is made visible on every row once its icon is chosen.
        helper.setGone(R.id.sex, true);

        helper.setOnClickListener(R.id.upsequence_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving comes before the callback, so the listener already sees the new id when
                // it runs.
                SharedPrefrenceUtils.saveString(helper.itemView.getContext(), "userid_online", item.getUser().getId() + "");

                if (onClick != null) {
                    onClick.OnClick();
                }
            }
        });

    }

}
