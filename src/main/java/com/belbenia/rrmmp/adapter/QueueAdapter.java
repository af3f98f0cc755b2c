/*
 * Renders a room's microphone seats from RoommoodModel items, choosing each seat's avatar, label,
 * colours, speaking-wave animation, ban badge and emoji. Mode flags reshape the list: private and
 * KTV modes hide the first data item by shifting every position by one, and radio mode shows only
 * one seat. convert works out each seat's state from its lock and occupied status strings, loads
 * images with Glide, and posts a RoomChatClickEvent when an occupied seat is long-pressed. maibi
 * replaces the set of seat ids that show the ban badge and redraws every row.
 */
package com.belbenia.rrmmp.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belbenia.common.bean.RoomChatClickEvent;
import com.belbenia.common.bean.RoommoodModel;
import com.belbenia.common.util.view.MyFrameAnimation;
import com.belbenia.rrmmp.activity.RoomActivity;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.third.FImageView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QueueAdapter extends BaseQuickAdapter<RoommoodModel, BaseViewHolder> {
    /**
     * Seat ids whose ban badge is shown; replaced by maibi and matched against each item's seat id
     * in convert.
     */
    List<String> bimai = new ArrayList<>();
    /**
     * These flags are read by getItemCount, getItemId, getItem and convert. The setters do not
     * refresh the list, so a change appears only on the next notify.
     */
    boolean isPrivate, isKtv, isDianTai, isSzww, isSxsy;

    Context context;

    public QueueAdapter(List<RoommoodModel> data) {
        super(R.layout.item_queue_list, data);
    }

    public void setPrivate(boolean aPrivate) {
        this.isPrivate = aPrivate;
    }

    public void setKtv(boolean ktv) {
        this.isKtv = ktv;
    }

    public void setDianTai(boolean dianTai) {
        this.isDianTai = dianTai;
    }

    public void setSzww(boolean szww) {
        this.isSzww = szww;
    }

    public void setSxsy(boolean sxsy) {
        this.isSxsy = sxsy;
    }

    @Override
    public int getItemCount() {
        // Private and KTV modes drop the first data item: 9 items show as 8 rows, and an empty
        // list shows 0 rows.
        if (isPrivate || isKtv) {
            return getData().isEmpty() ? 0 : getData().size() - 1;
        }
        if (isDianTai) {
            // Radio mode shows a single row whenever any data exists.
            return getData().isEmpty() ? 0 : 1;
        }
        return super.getItemCount();
    }

    @Override
    public long getItemId(int position) {
        if (isPrivate || isKtv) {
            // Ids are shifted to match the hidden first item, so row 0 gets id 1.
            return position + 1;
        } else {
            return super.getItemId(position);
        }
    }

    @Nullable
    @Override
    public RoommoodModel getItem(int position) {
        if (isPrivate || isKtv) {
            // Row 0 maps to data index 1, matching the count reduced in getItemCount.
            return getData().get(position + 1);
        } else {
            return super.getItem(position);
        }
    }

    /**
     * Builds the looping speaking-wave animation from up to 50 mipmap frames, each shown for 50
     * ms. The names are built as "shuohua_000" plus i, so i=3 gives "shuohua_0003" and i=12 gives
     * "shuohua_00012". A name with no matching field is logged and skipped.
     */
    private void set(Context c, ImageView imageView) {
        final MyFrameAnimation animationDrawable = new MyFrameAnimation();
        animationDrawable.setOnFrameAnimationListener(new MyFrameAnimation.OnFrameAnimationListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {
                // Keeps the last frame on screen when the animation ends.
                animationDrawable.selectDrawable(animationDrawable.getNumberOfFrames() - 1);
            }
        });


        // frames are looked up by resource name via reflection
        for (int i = 0; i < 50; i++) {
            try {
                Field f = R.mipmap.class.getDeclaredField("shuohua_000" + i);
                int id = f.getInt(R.mipmap.class);
                Drawable frame = c.getResources().getDrawable(id);
                animationDrawable.addFrame(frame, 50);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }


        animationDrawable.setOneShot(false);
        imageView.setImageDrawable(animationDrawable);
    }

    /**
     * Converts dp to pixels with the system density and rounds to the nearest whole pixel: 60 dp
     * at density 1.5 is 90 + 0.5, which truncates to 90.
     */
    public int dip2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoommoodModel item) {
        ViewGroup m = helper.getView(R.id.m);
        ViewGroup.LayoutParams layoutParams = m.getLayoutParams();
        // This is the adapter position, not the data index. Under the private/KTV shift, the seat
        // number shown below is this position plus one.
        int adapterPosition = helper.getAdapterPosition();
        // KTV seats are fixed at 60 dp wide; every other mode fills the parent's width.
        if (isKtv) {
            layoutParams.width = dip2px(60);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        m.setLayoutParams(layoutParams);

        ViewGroup layoutParams1 = helper.getView(R.id.mm);
        ViewGroup.LayoutParams params = layoutParams1.getLayoutParams();
        if (isSzww || isSxsy) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        // In this mode the first seat is pinned to its parent's right edge and the second seat to
        // the left edge.
        if (isSxsy && adapterPosition == 0) {
            View main = helper.getView(R.id.main);
            Object layoutParams2 = main.getLayoutParams();
            ((RelativeLayout.LayoutParams) layoutParams2).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        if (isSxsy && adapterPosition == 1) {
            View main = helper.getView(R.id.main);
            Object layoutParams2 = main.getLayoutParams();
            ((RelativeLayout.LayoutParams) layoutParams2).addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }
        // Defaults for an empty, ordinary seat; the status branches below override the label,
        // background and colour.
        String name = "号麦";
        // Typed as Object because it later holds either a resource id or a picture URL string, and
        // Glide loads both.
        Object bg = R.mipmap.ma_room;
        int color = R.color.white;
        if (item.isBoss()) {
            name = "大咖麦";
        }
        if (isDianTai && adapterPosition == 0) {
            name = "主持";
        }
        boolean isMeili = false;
        TextView tv_pos = helper.getView(R.id.tv_pos);
        // Cleared first so a recycled view does not keep the long-press handler from a previously
        // bound occupied seat.
        helper.getView(R.id.main2).setOnLongClickListener(null);
        // Both status fields are parsed as integers, so a non-numeric value throws
        // NumberFormatException during binding.
        if (Integer.parseInt(item.getSwitchstatus()) == 2) {//锁麦
            bg = R.mipmap.im_mic_lock;
            if (item.isBoss()) {
                bg = R.mipmap.close_mic_boss;
                color = R.color.boss;
            }
            tv_pos.setBackgroundResource(R.drawable.circle_pos);
        } else if (Integer.parseInt(item.getUserswitchstatus()) == 1) {//有人
            if (item.getMaiUser() != null) {


                // An empty picture string falls back to the default head resource; otherwise the
                // URL itself is loaded.
                bg = item.getMaiUser().getPic().length() == 0 ? R.mipmap.heard : item.getMaiUser().getPic();
                name = item.getMaiUser().getName();

                // Sets the charm display for an occupant only when the room's charm status is 0.
                isMeili = Integer.parseInt(RoomActivity.mRoomModel.getChamStatus()) == 0 ? true : false;
            }
            if (item.isBoss()) {
                color = R.color.boss;
            }
            // Copied into an effectively final local so the long-press listener below can capture
            // it.
            String finalName = name;
            // Sex "1" and "2" pick gendered number circles; no occupant or any other value uses
            // the plain circle.
            if (item.getMaiUser() != null && "1".equals(item.getMaiUser().getSex())) {

                tv_pos.setBackgroundResource(R.drawable.circle_pos_man);
            } else if (item.getMaiUser() != null && "2".equals(item.getMaiUser().getSex())) {
                tv_pos.setBackgroundResource(R.drawable.circle_pos_woman);
            } else {
                tv_pos.setBackgroundResource(R.drawable.circle_pos);
            }
            helper.getView(R.id.main2).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Long press sends the occupant's name to the chat through EventBus and
                    // consumes the event.
                    EventBus.getDefault().post(new RoomChatClickEvent(true, finalName));
                    return true;
                }
            });
        } else {//无人
            bg = R.mipmap.ma_room;
            if (item.isBoss()) {
                bg = R.mipmap.bossma_room;
                color = R.color.boss;
            }
            tv_pos.setBackgroundResource(R.drawable.circle_pos);
        }
        // Boss seats show a fixed character; every other seat shows its position plus one, so
        // adapter position 0 shows 1.
        tv_pos.setText(item.isBoss() ? "咖" : adapterPosition + 1 + "");
        if (item.isBoss()) {
            tv_pos.setTextColor(mContext.getResources().getColor(R.color.boss));
        } else {
            tv_pos.setTextColor(Color.parseColor("#ffffff"));
        }
        // The charm block is visible only when an occupant is present and the room's charm status
        // is 0.
        helper.setGone(com.belbenia.rrmmp.main.R.id.meiliLayout, isMeili);
        if (isMeili) {
            helper.setText(com.belbenia.rrmmp.main.R.id.meili, item.getMaiUser().getCharmvalue() + "");
        }
        helper.setText(com.belbenia.rrmmp.main.R.id.nickname, name);
        Glide.with(helper.itemView.getContext())
                .load(bg)
                .apply(new RequestOptions().circleCrop())
                .into((ImageView) helper.getView(com.belbenia.rrmmp.main.R.id.micBg));
        Glide.with(helper.itemView.getContext())
                .load(item.getMaiUser() != null ? item.getMaiUser().getPictureframe() : null)
                .into((ImageView) helper.getView(com.belbenia.rrmmp.main.R.id.micBg_image));
        helper.setTextColor(com.belbenia.rrmmp.main.R.id.nickname, helper.itemView.getContext().getResources().getColor(color));
        helper.addOnClickListener(com.belbenia.rrmmp.main.R.id.main2);
        ImageView imageView = helper.getView(com.belbenia.rrmmp.main.R.id.wave);
        // The animation is built once per view; recycled views keep and reuse it.
        if (imageView.getDrawable() == null) {
            set(helper.itemView.getContext(), imageView);
        }
        // The cast relies on the drawable being the MyFrameAnimation installed by set.
        MyFrameAnimation animationDrawable = (MyFrameAnimation) imageView.getDrawable();
        imageView.setVisibility(item.isSpeak() ? View.VISIBLE : View.INVISIBLE);
        Log.e("isSpeak", "isSpeak-> " + item.isSpeak() + "    " + adapterPosition);

        // The loop hides the badge for each non-matching id and stops at the first match after
        // showing it, so the badge ends up visible only when this seat's id is in the list.
        if (bimai != null && bimai.size() != 0) {
            for (int i = 0; i < bimai.size(); i++) {
                if (bimai.get(i).equals(item.getMaiId())) {
                    helper.setVisible(com.belbenia.rrmmp.main.R.id.micBan, true);
                    break;
                } else {
                    helper.setGone(com.belbenia.rrmmp.main.R.id.micBan, false);
                }
            }
        } else {
            helper.setGone(com.belbenia.rrmmp.main.R.id.micBan, false);
        }

        // The animation runs only while the seat is speaking, which matches the wave's visibility
        // set above.
        if (item.isSpeak()) {
            animationDrawable.start();
        } else {
            animationDrawable.stop();
        }
        // An empty emoji string hides the emoji view; otherwise the FImageView is given the emoji
        // to show.
        String emoji = item.readEmoji();
        if (emoji.length() != 0) {
            Log.e("emoji", emoji);
            FImageView imageView1 = helper.getView(R.id.emoji);
            imageView1.setEmoji(emoji, true);
        } else {
            helper.setGone(R.id.emoji, false);
        }
    }

    /**
     * Replaces the ban list. A null or empty argument clears every badge, and all rows are
     * redrawn.
     */
    public void maibi(List<String> type) {
        bimai.clear();
        if (type != null && type.size() != 0) {
            bimai.addAll(type);
        }

        notifyDataSetChanged();
    }
}
