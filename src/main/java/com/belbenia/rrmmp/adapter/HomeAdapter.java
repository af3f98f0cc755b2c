/*
 * Binds a home feed whose rows come in two layouts, chosen by each HomeBean's numeric style
 * string. Style 1 shows a module header and three fixed slots. Each slot has an avatar and a
 * pedestal image taken from comma-separated strings, and when the row's room list is long enough,
 * a room that opens on click. Any other style shows a module header and a nested RecyclerView of
 * the row's rooms. getItemViewType parses the style for each position, onCreateViewHolder inflates
 * the matching holder, and onBindViewHolder casts the holder by that same type. Rows are filled
 * through addAll or clear, and neither notifies the RecyclerView.
 */
package com.belbenia.rrmmp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbenia.common.bean.DifferenBean;
import com.belbenia.common.bean.HomeBean;
import com.belbenia.common.bean.RecommendBean;
import com.belbenia.common.core.db.DaoMaster;
import com.belbenia.common.core.db.RecommendBeanDao;
import com.belbenia.rrmmp.activity.RoomActivity;
import com.belbenia.rrmmp.main.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holders are recycled across rows, which is why the bind code also resets views such as slot
 * text, images and click listeners when a row has no room for them.
 */
public class HomeAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Backing rows; every position passed to the bind and type methods indexes straight into this
     * list.
     */
    List<HomeBean> list = new ArrayList<>();
    /**
     * Used for inflation, Glide requests, drawable lookups, DAO sessions and as the argument to
     * RoomActivity.start.
     */
    Context context;

    /**
     * View-type codes returned by getItemViewType; style1 maps to user_item and any other code to
     * room_item.
     */
    private static final int style1 = 1;
    private static final int style2 = 2;

    public HomeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only style1 gets the user layout and every other viewType falls through to the room layout,
     * which matches getItemViewType, since it only returns style1 or style2.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType==style1){
            View view = LayoutInflater.from(context).inflate(R.layout.user_item,parent,false );
            return  new UserViewholder(view);
        }else{
            View view = LayoutInflater.from(context).inflate(R.layout.room_item,parent,false );
            return  new RoViewholder(view);
        }

    }

    /**
     * The type is recomputed from the row so the casts below match the holder built for that same
     * type. The click listeners capture position, so on a click they read whatever row sits at
     * that index then.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            int type = getItemViewType(position);
        switch (type){
            case style1:
                // Both strings must hold at least three comma-separated parts, since indexes 0, 1
                // and 2 are read below. For example, "a,b" splits into two elements and throws
                // ArrayIndexOutOfBoundsException at index 2, and so does "a,b," because split
                // drops trailing empty parts.
                String[] split = list.get(position).getStyleTouXiang().split(",");
                String[] split_heard = list.get(position).getStyleDiZuo().split(",");
                ((UserViewholder)holder).user_name.setText(list.get(position).getModularname());
                ((UserViewholder)holder).Hotroom.setImageURI(list.get(position).getModularimage());
                // Slot one's pedestal comes from the first part of the pedestal string,
                // center-cropped, with the booth drawable shown while loading and on error; the
                // avatar beside it uses the first part of the avatar string.
                RequestOptions options2 = new RequestOptions().placeholder(R.mipmap.booth).error(R.mipmap.booth).centerCrop();
                Glide.with(context).load(split_heard[0]).apply(options2).into(((UserViewholder) holder).pedestal_one);
                ((UserViewholder)holder).heard_one.setImageURI(split[0]);
                ((UserViewholder)holder).linyout_one.setVisibility(View.VISIBLE);
                //判断为不为空，且大于等于1
                if(!list.get(position).getList().isEmpty()&&list.get(position).getList().size()>=1){
                    // Slot one only gets a room when the list has at least one entry; the room
                    // image loads without the placeholder options used for pedestals.
                    Glide.with(context).load(list.get(position).getList().get(0).getRoomimg()).into(((UserViewholder)holder).one_item);
                    ((UserViewholder)holder).one_name.setText(list.get(position).getList().get(0).getRoomname());
                    ((UserViewholder)holder).one_loginname.setText(list.get(position).getList().get(0).getLoginname());
                     ((UserViewholder)holder).linyout_one.setOnClickListener(new View.OnClickListener() {
                        // Runs on click and reads list at the bound position, not a copy taken
                        // when the row was bound.
                        @Override
                        public void onClick(View v) {
                            // The first entry's room code is passed along with two null arguments;
                            // the same code then keys the stored record.
                            RoomActivity.start(context, list.get(position).getList().get(0).getRoomcode(), null , null );
                            RecommendBean recommend = new RecommendBean();
                            // The row id is parsed from the room code, as in every slot and list
                            // that records a visited room, so one room keeps one row.
                            recommend.setId(Long.valueOf(list.get(position).getList().get(0).getRoomcode()));
                            // Each field is copied from the list entry except passstate, which is
                            // taken from the row's HomeBean.
                            recommend.setLoginname(list.get(position).getList().get(0).getLoginname());
                            recommend.setPic(list.get(position).getList().get(0).getPic());
                            recommend.setRoomcode(list.get(position).getList().get(0).getRoomcode());
                            recommend.setRoomimg(list.get(position).getList().get(0).getRoomimg());
                            recommend.setRoomname(list.get(position).getList().get(0).getRoomname());
                            recommend.setTypename(list.get(position).getList().get(0).getTypename());
                            recommend.setPassstate(list.get(position).getPassstate());

                            // The DAO session is opened here on every click, and the write runs on
                            // the UI thread as part of the click, after RoomActivity.start has
                            // been called.
                            RecommendBeanDao recommendRao = DaoMaster.newDevSession(context, "RECOMMEND_BEAN").getRecommendBeanDao();
                            recommendRao.insertOrReplace(recommend);
                        }
                    });
                }else{
                    // With no room for this slot, the image request is cancelled and the text and
                    // click listener are cleared, so a recycled holder doesn't keep showing or
                    // opening a room from an earlier row.
                    Glide.with(context).clear(((UserViewholder)holder).one_item);
                    ((UserViewholder)holder).one_name.setText("");
                    ((UserViewholder)holder).one_loginname.setText("");
                    ((UserViewholder)holder).linyout_one.setOnClickListener(null);
                }

                // Slot two repeats slot one using index 1 of both strings and of the room list.
                RequestOptions options3 = new RequestOptions().placeholder(R.mipmap.booth).error(R.mipmap.booth).centerCrop();
                Glide.with(context).load(split_heard[1]).apply(options3).into(((UserViewholder)holder).pedestal_two);
                ((UserViewholder)holder).heard_two.setImageURI(split[1]);
                ((UserViewholder)holder).linyout_two.setVisibility(View.VISIBLE);
                // Needs at least two rooms; with exactly one room, slot one is filled and slot two
                // is cleared.
                if(!list.get(position).getList().isEmpty()&&list.get(position).getList().size()>=2){
                    Glide.with(context).load(list.get(position).getList().get(1).getRoomimg()).into(((UserViewholder)holder).two_item);
                    ((UserViewholder)holder).two_name.setText(list.get(position).getList().get(1).getRoomname());
                    ((UserViewholder)holder).two_loginname.setText(list.get(position).getList().get(1).getLoginname());
                    ((UserViewholder)holder).linyout_two.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RoomActivity.start(context, list.get(position).getList().get(1).getRoomcode(), null , null );
                            RecommendBean recommend = new RecommendBean();
                            // Long.valueOf throws NumberFormatException if the room code isn't a
                            // decimal number. The click then ends after RoomActivity.start, and
                            // nothing is stored.
                            recommend.setId(Long.valueOf(list.get(position).getList().get(1).getRoomcode()));
                            recommend.setLoginname(list.get(position).getList().get(1).getLoginname());
                            recommend.setPic(list.get(position).getList().get(1).getPic());
                            recommend.setRoomcode(list.get(position).getList().get(1).getRoomcode());
                            recommend.setRoomimg(list.get(position).getList().get(1).getRoomimg());
                            recommend.setRoomname(list.get(position).getList().get(1).getRoomname());
                            recommend.setTypename(list.get(position).getList().get(1).getTypename());

                            RecommendBeanDao recommendRao = DaoMaster.newDevSession(context, "RECOMMEND_BEAN").getRecommendBeanDao();
                            recommendRao.insertOrReplace(recommend);
                        }
                    });
                }else{
                    Glide.with(context).clear(((UserViewholder)holder).two_item);
                    ((UserViewholder)holder).two_name.setText("");
                    ((UserViewholder)holder).two_loginname.setText("");
                    ((UserViewholder)holder).linyout_two.setOnClickListener(null);
                }

                // Slot three uses index 2 and needs at least three rooms; any rooms past the third
                // aren't shown in this layout.
                RequestOptions options4 = new RequestOptions().placeholder(R.mipmap.booth).error(R.mipmap.booth).centerCrop();
                Glide.with(context).load(split_heard[2]).apply(options4).into(((UserViewholder)holder).pedestal_three);
                ((UserViewholder)holder).heard_three.setImageURI(split[2]);
                ((UserViewholder)holder).linyout_three.setVisibility(View.VISIBLE);
                if(!list.get(position).getList().isEmpty()&&list.get(position).getList().size()>=3){
                    Glide.with(context).load(list.get(position).getList().get(2).getRoomimg()).into(((UserViewholder)holder).three_item);
                    ((UserViewholder)holder).three_name.setText(list.get(position).getList().get(2).getRoomname());
                    ((UserViewholder)holder).three_loginname.setText(list.get(position).getList().get(2).getLoginname());
                    ((UserViewholder)holder).linyout_three.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RoomActivity.start(context, list.get(position).getList().get(2).getRoomcode(), null , null );
                            RecommendBean recommend = new RecommendBean();
                            recommend.setId(Long.valueOf(list.get(position).getList().get(2).getRoomcode()));
                            recommend.setLoginname(list.get(position).getList().get(2).getLoginname());
                            recommend.setPic(list.get(position).getList().get(2).getPic());
                            recommend.setRoomcode(list.get(position).getList().get(2).getRoomcode());
                            recommend.setRoomimg(list.get(position).getList().get(2).getRoomimg());
                            recommend.setRoomname(list.get(position).getList().get(2).getRoomname());
                            recommend.setTypename(list.get(position).getList().get(2).getTypename());

                            RecommendBeanDao recommendRao = DaoMaster.newDevSession(context, "RECOMMEND_BEAN").getRecommendBeanDao();
                            recommendRao.insertOrReplace(recommend);
                        }
                    });
                }else{
                    Glide.with(context).clear(((UserViewholder)holder).three_item);
                    ((UserViewholder)holder).three_name.setText("");
                    ((UserViewholder)holder).three_loginname.setText("");
                    ((UserViewholder)holder).linyout_three.setOnClickListener(null);
                }

                break;
            case style2:
               // The switch is first detached from its old listener and unchecked. That way,
               // resetting a recycled holder doesn't fire the previous row's listener and swap its
               // adapter, and each bind starts in grid mode.
               final List<DifferenBean> differenBeans = list.get(position).getList();
                ((RoViewholder)holder).room_name.setText(list.get(position).getModularname());
                ((RoViewholder)holder).room_image.setImageURI(list.get(position).getModularimage());
                ((RoViewholder)holder).change.setOnCheckedChangeListener(null);
                ((RoViewholder)holder).change.setChecked(false);
                ((RoViewholder)holder).change.setBackground(context.getResources().getDrawable(R.mipmap.switcher));
                // A new RoomAdapter over this row's own list is set on every bind and laid out in
                // three columns.
                RoomAdapter room = new RoomAdapter(differenBeans,context);
                ((RoViewholder)holder).room_recyc.setAdapter(room);
                ((RoViewholder)holder).room_recyc.setLayoutManager(new GridLayoutManager(context,3));
                room.notifyDataSetChanged();
                ((RoViewholder)holder).change.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    // Toggling swaps both adapter and layout manager. Checked shows
                    // RoomAdapterCheck in a vertical list with the checkbox_false background;
                    // unchecked returns to the three-column RoomAdapter grid with the switcher
                    // background. Both use the differenBeans list captured at bind time.
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        if(((RoViewholder)holder).change.isChecked()){
                            ((RoViewholder)holder).change.setBackground(context.getResources().getDrawable(R.mipmap.checkbox_false));
                            RoomAdapterCheck room = new RoomAdapterCheck(differenBeans,context);
                            ((RoViewholder)holder).room_recyc.setAdapter(room);
                            ((RoViewholder)holder).room_recyc.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
                            room.notifyDataSetChanged();
                        }else {
                            ((RoViewholder)holder).change.setBackground(context.getResources().getDrawable(R.mipmap.switcher));
                            RoomAdapter room = new RoomAdapter(differenBeans,context);
                            ((RoViewholder)holder).room_recyc.setAdapter(room);
                            ((RoViewholder)holder).room_recyc.setLayoutManager(new GridLayoutManager(context,3));
                            room.notifyDataSetChanged();
                        }
                    }
                });

                break;

        }
    }

    /**
     * Parses the style with Integer.parseInt: "1" gives style1, any other number such as "2" or
     * "7" gives style2, and a null or non-numeric string throws NumberFormatException.
     */
    @Override
    public int getItemViewType(int position) {

        int m = Integer.parseInt(list.get(position).getStyle());
        if (m == 1) {
            return style1;
        }else{
            return style2;
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the rows with data rather than appending to them. The RecyclerView isn't notified
     * here, so callers need to call a notify method afterwards.
     */
    public void addAll(List<HomeBean> data) {
        if(!list.isEmpty()){
            list.clear();
        }
        this.list.addAll(data);
    }

    /**
     * Empties the rows, also without notifying the RecyclerView.
     */
    public void clear(){
        list.clear();
    }

    /**
     * Holds the three-slot user layout: for each slot a container, room image, room name, login
     * name, avatar and pedestal, plus the module title and module image.
     */
    class UserViewholder extends RecyclerView.ViewHolder {
        RoundedImageView one_item;
        RoundedImageView two_item;
        RoundedImageView three_item;
        TextView user_name;
        SimpleDraweeView Hotroom;
        ImageView pedestal_two;
        TextView one_name;
        TextView two_name;
        TextView three_name;
        ImageView pedestal_one;
        ImageView pedestal_three;
        SimpleDraweeView heard_three;
        SimpleDraweeView heard_one;
        SimpleDraweeView heard_two;
        LinearLayout linyout_one;
        LinearLayout linyout_two;
        LinearLayout linyout_three;
        LinearLayout user_linyout;
        TextView one_loginname;
        TextView three_loginname;
        TextView two_loginname;

        public UserViewholder(View itemView) {
            super(itemView);
            one_item = (RoundedImageView)itemView.findViewById(R.id.one_image);
            two_item = (RoundedImageView)itemView.findViewById(R.id.two_image);
            three_item = (RoundedImageView)itemView.findViewById(R.id.three_image);
            user_name = (TextView)itemView.findViewById(R.id.user_name);
            Hotroom = (SimpleDraweeView)itemView.findViewById(R.id.Hotroom);
            pedestal_two = (ImageView)itemView.findViewById(R.id.pedestal_two);
            one_name = (TextView)itemView.findViewById(R.id.one_name);
            two_name = (TextView)itemView.findViewById(R.id.two_name);
            three_name = (TextView)itemView.findViewById(R.id.three_name);
            pedestal_one = (ImageView)itemView.findViewById(R.id.pedestal_one);
            pedestal_three = (ImageView)itemView.findViewById(R.id.pedestal_three);
            heard_three = (SimpleDraweeView)itemView.findViewById(R.id.heard_three);
            heard_one = (SimpleDraweeView)itemView.findViewById(R.id.heard_one);
            heard_two = (SimpleDraweeView)itemView.findViewById(R.id.heard_two);
            linyout_one = (LinearLayout)itemView.findViewById(R.id.linyout_one);
            linyout_two = (LinearLayout)itemView.findViewById(R.id.linyout_two);
            linyout_three = (LinearLayout)itemView.findViewById(R.id.linyout_three);
            user_linyout = (LinearLayout)itemView.findViewById(R.id.user_linyout);
            one_loginname = (TextView)itemView.findViewById(R.id.one_loginname);
            three_loginname = (TextView)itemView.findViewById(R.id.three_loginname);
            two_loginname = (TextView)itemView.findViewById(R.id.two_loginname);


        }
    }
    /**
     * Holds the room layout: the title, the module image, the switch that flips the nested list
     * between grid and vertical modes, and that nested RecyclerView.
     */
    class RoViewholder extends RecyclerView.ViewHolder {

        TextView room_name;
        CheckBox change;
        RecyclerView room_recyc;
        SimpleDraweeView room_image;

        public RoViewholder(View itemView) {
            super(itemView);

            room_name = (TextView)itemView.findViewById(R.id.room_name);
            room_recyc = (RecyclerView)itemView.findViewById(R.id.room_recyc);
            change =  (CheckBox) itemView.findViewById(R.id.change);
            room_image = (SimpleDraweeView)itemView.findViewById(R.id.room_image);
       }
    }

}
