/*
 * Shows a list of ConditionBean entries as rows with message, head picture and creation time, and
 * shows an accept/refuse bar only on rows whose state is "4". Tapping accept or refuse marks the
 * item "5", stores it in pending, shows a loading dialog and sends its jumpid as apply_id and its
 * id as dongtaiid through AdoptPresenter or RefusePresenter. The Adop and Relse callbacks close
 * the dialog. On success they redraw every row, and on failure they put pending back to "4".
 * addAll and clear change the list without notifying, so the caller must refresh the view
 * afterwards.
 */
package com.belbenia.rrmmp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belbenia.common.bean.ConditionBean;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.LoadingDialog;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.presenter.AdoptPresenter;
import com.belbenia.rrmmp.presenter.RefusePresenter;
import com.belbenia.rrmmp.third.Helper;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ConditionAdapter extends RecyclerView.Adapter<ConditionAdapter.ViewHolder> {

    Context context;
    List<ConditionBean> list = new ArrayList<>();
    RefusePresenter refusePresenter;
    AdoptPresenter adoptPresenter;
    /**
     * Holds the item whose accept or refuse request is in flight. The click handlers set it and
     * the fail callbacks read it. Only one item is kept, so a second tap before the first reply
     * replaces it.
     */
    ConditionBean pending;

    public ConditionAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ConditionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.cond_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ConditionAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Each bind replaces both presenters in these shared fields. The click handlers read the
        // fields only when tapped, so they use whatever the latest bind created.
        refusePresenter = new RefusePresenter(new Relse());
        adoptPresenter = new AdoptPresenter(new Adop());
        holder.cond_item.setText(list.get(position).getMessage());
        Helper.loadHead(context,list.get(position).getPic(),holder.cond_image);
        holder.time.setText(list.get(position).getCreatetime());
        // Only the exact state "4" shows the bar; any other value hides it.
        if (list.get(position).getState().equals("4")){
            holder.fiends_item.setVisibility(View.VISIBLE);
        }else {
            holder.fiends_item.setVisibility(View.GONE);
        }

        holder.consent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //同意
                pending = list.get(position);
                // The state becomes "5" before the request is sent. The success path's
                // notifyDataSetChanged then rebinds this row with a non-"4" state and hides the
                // bar. The fail path resets the state to "4".
                list.get(position).setState("5");
                JSONObject jsonObject = new JSONObject();
                try {
                    // Concatenating with "" sends both ids as JSON strings rather than numbers.
                    jsonObject.put("apply_id",""+list.get(position).getJumpid());
                    jsonObject.put("dongtaiid",""+list.get(position).getId());
                    LoadingDialog.showLoadingDialog(context, "正在加载中");
                    adoptPresenter.reqeust(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        holder.down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //拒绝
                pending = list.get(position);
                list.get(position).setState("5");
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("apply_id",""+list.get(position).getJumpid());
                    jsonObject.put("dongtaiid",""+list.get(position).getId());
                    LoadingDialog.showLoadingDialog(context, "正在加载中");
                    refusePresenter.reqeust(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Appends without calling notifyDataSetChanged; the caller must refresh the view.
     */
    public void addAll(List<ConditionBean> dataList) {
        list.addAll(dataList);
    }

    public void clear() {
        list.clear();
    }


    class Adop implements DataCall {
        @Override
        public void success(Object data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
            // Redraws all rows. The tapped item already holds "5", so its bar disappears.
            notifyDataSetChanged();
        }

        @Override
        public void fail(ApiException data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
            // Restores "4" without redrawing. The row was never rebound after the tap, so it still
            // shows the bar.
            if (pending != null) pending.setState("4");
        }
    }

//拒绝
    class Relse implements DataCall {
        @Override
        public void success(Object data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
            notifyDataSetChanged();
        }

        @Override
        public void fail(ApiException data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
            if (pending != null) pending.setState("4");
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView cond_image;
        TextView cond_item;
        TextView time_item;
        LinearLayout fiends_item;
        TextView consent;
        TextView down;
        TextView time;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cond_image = itemView.findViewById(R.id.cond_image);
            cond_item = itemView.findViewById(R.id.cond_item);
            time_item = itemView.findViewById(R.id.time_item);
            fiends_item = itemView.findViewById(R.id.fiends_item);
            consent = itemView.findViewById(R.id.consent);
            down = itemView.findViewById(R.id.down);
            time = itemView.findViewById(R.id.time);

        }
    }
}
