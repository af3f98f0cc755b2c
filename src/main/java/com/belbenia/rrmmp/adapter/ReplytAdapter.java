package com.belbenia.rrmmp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belbenia.common.bean.CriticalBean;
import com.belbenia.rrmmp.main.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * All replies of a comment, page by page as they are loaded. A tap on a reply opens the reply box
 * on the details page to answer its author, as in DiscussAdapter.
 */
public class ReplytAdapter extends RecyclerView.Adapter<ReplytAdapter.ViewHolder> {

    Context context;
    List<CriticalBean> list = new ArrayList<>();

    public ReplytAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.reply_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CriticalBean bean = list.get(position);
        holder.reply_text.setText(DiscussAdapter.replyText(bean));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //回复
                bean.setLock(2);
                EventBus.getDefault().postSticky(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Does not notify; the caller refreshes.
     */
    public void addALL(List<CriticalBean> data) {
        list.addAll(data);
    }

    public void clear() {
        list.clear();
    }

    public List<CriticalBean> getList() {
        return list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView reply_text;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            reply_text = itemView.findViewById(R.id.reply_text);
        }
    }
}
