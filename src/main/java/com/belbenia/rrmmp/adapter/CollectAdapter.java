/*
 * Lists collected rooms, each row with cover image, room name, login name, type name and a cancel
 * button. At construction it reads the stored users with status 1 once, and on each cancel tap it
 * sends the first one's id together with the room code and the entry id. Each cancel creates a new
 * RoomCancelCollectionPresenter whose RoomCan callback removes that entry's row on success; no
 * loading dialog is shown. Tapping elsewhere on a row opens RoomActivity for that room code.
 */
package com.belbenia.rrmmp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belbenia.common.bean.CollectList;
import com.belbenia.common.bean.UserBean;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDApplication;
import com.belbenia.common.core.db.DaoMaster;
import com.belbenia.common.core.db.UserBeanDao;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.rrmmp.activity.RoomActivity;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.presenter.RoomCancelCollectionPresenter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectAdapter extends RecyclerView.Adapter<CollectAdapter.ViewHolder> {
    Context context;
    RoomCancelCollectionPresenter roomCancelCollectionPresenter;
    List<CollectList> list=new ArrayList<>();
    UserBeanDao userInfoDao;
    List<UserBean> userInfos;

    public CollectAdapter(Context context) {
        this.context=context;
        userInfoDao = DaoMaster.newDevSession(WDApplication.getContext(), "USER_BEAN").getUserBeanDao();
        // Element 0 of this result is read on every cancel tap, so at least one stored user with
        // status 1 must exist by then.
        userInfos = userInfoDao.queryBuilder().where(UserBeanDao.Properties.Status.eq(1)).list();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.collect_item,parent,false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.attention_image.setImageURI(list.get(position).getRoomimg());
        holder.room_item.setText(list.get(position).getRoomname());
        holder.name_item.setText(list.get(position).getLoginname());
        holder.type_item.setText(list.get(position).getTypename());
        holder.attention_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject jsonObject=new JSONObject();
                try {
                    jsonObject.put("userid", ""+userInfos.get(0).getId());
                    // roomid carries the room code, and id carries the collected entry's own id.
                    jsonObject.put("roomid", ""+list.get(position).getRoomcode());
                    jsonObject.put("id", ""+list.get(position).getId());
                    // A new presenter and callback on every click, tied to the clicked entry.
                    roomCancelCollectionPresenter=new RoomCancelCollectionPresenter(new RoomCan(list.get(position)));
                    roomCancelCollectionPresenter.reqeust(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the room by its code, passing null for the two remaining arguments.
                RoomActivity.start(context,list.get(position).getRoomcode(),null,null);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Success removes the row of the entry it was made for. Fail does nothing, so the row stays and
     * no message is shown.
     */
    class RoomCan implements DataCall {
        private final CollectList item;

        RoomCan(CollectList item) {
            this.item = item;
        }

        @Override
        public void success(Object data, Object... args) {
            // Found at reply time so that rows removed since the click do not shift the target; an
            // index of -1 means there is nothing to remove.
            int index = list.indexOf(item);
            if (index >= 0) {
                removeItem(index);
            }
        }

        @Override
        public void fail(ApiException data, Object... args) {
            
        }
    }
    /**
     * Empties the list without notifying, so the old rows stay on screen until the caller
     * notifies.
     */
    public void clear() {
        list.clear();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView attention_image;
        TextView room_item,name_item,type_item,attention_item;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            attention_image=itemView.findViewById(R.id.attention_image);
            room_item=itemView.findViewById(R.id.room_item);
            name_item=itemView.findViewById(R.id.name_item);
            type_item=itemView.findViewById(R.id.type_item);
            attention_item=itemView.findViewById(R.id.attention_item);
        }
    }

    /**
     * Appends to the contents; the caller must notify.
     */
    public void addAll(List<CollectList> stringList) {
        list.addAll(stringList);
    }
    /**
     * Rows from position to the end are rebound so each one's captured position is refreshed. For
     * example, removing index 0 of three rows rebinds the two left at indexes 0 and 1.
     */
    public void removeItem(int position) {
        list.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount() - position);
    }
}
