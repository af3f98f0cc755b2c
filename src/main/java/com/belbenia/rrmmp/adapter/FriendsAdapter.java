/*
 * Lists FriendsBean entries with a head image, display name, signature and star marker. A tap
 * posts a sticky DynamBean carrying the chosen user id on the default EventBus, then opens the
 * personal page through ARouter with the same id; a long press goes to the registered CallBack.
 * The isSearch flag, set only by the two-argument constructor, decides which id field identifies
 * the user. addAll appends, so callers call clear first to replace results, and both leave
 * refreshing to the caller.
 */
package com.belbenia.rrmmp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belbenia.common.bean.DynamBean;
import com.belbenia.common.bean.FriendsBean;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.third.Helper;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FriendsAdapter extends RecyclerView.Adapter<FriendsAdapter.ViewHolder> {

    List<FriendsBean> list = new ArrayList<>();
    Context context;
    /**
     * False with the one-argument constructor; when true, taps use the bean's id instead of its
     * friendid.
     */
    private boolean isSearch;

    public FriendsAdapter(Context context) {
        this.context = context;
    }

    public FriendsAdapter(Context context, boolean isSearch) {
        this.context = context;
        this.isSearch = isSearch;
    }

    private CallBack mCallBack;

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.friends_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final FriendsBean friendsBean = list.get(position);
        Helper.loadHead(context, friendsBean.getPic(), holder.friends_imge);
        // The alias wins when it has text; TextUtils.isEmpty treats null and "" alike, so either
        // one falls back to the login name.
        holder.friends_name.setText(TextUtils.isEmpty(friendsBean.getAlias()) ? friendsBean.getLoginname() : friendsBean.getAlias());
        holder.friends_signature.setText(friendsBean.getMysign());
        String star = friendsBean.getStar();
        // The star shows only for the exact string "1"; null, empty or any other value hides it,
        // which also resets recycled rows.
        if (!TextUtils.isEmpty(star) && star.equals("1")) {
            holder.iv_star.setVisibility(View.VISIBLE);
        } else {
            holder.iv_star.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DynamBean mBean = new DynamBean();
                mBean.setUserid(isSearch ? friendsBean.getId() : friendsBean.getFriendid());
                // Posted sticky before navigating, so the bean stays on the bus and a subscriber
                // registered by the opened page can still receive it.
                EventBus.getDefault().postSticky(mBean);
                ARouter.getInstance().build("/main/PersonalActivity").withString("get_id", mBean.getUserid()).navigation();
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mCallBack != null) mCallBack.onItemLongClick(friendsBean);
                // Returning true consumes the long press, so the click listener does not fire as
                // well.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addAll(List<FriendsBean> dataList) {
        list.addAll(dataList);
    }

    public void clear() {
        this.list.clear();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView friends_imge;
        private TextView friends_name;
        private TextView friends_signature;
        private View iv_star;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            friends_imge = itemView.findViewById(R.id.friends_imge);
            friends_name = itemView.findViewById(R.id.friends_name);
            friends_signature = itemView.findViewById(R.id.friends_signature);
            iv_star = itemView.findViewById(R.id.iv_star);
        }
    }

    public interface CallBack {
        void onItemLongClick(FriendsBean item);

        void onItemClick(FriendsBean item);
    }
}
