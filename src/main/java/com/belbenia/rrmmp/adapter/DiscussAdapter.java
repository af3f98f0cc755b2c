package com.belbenia.rrmmp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belbenia.common.bean.CriticalBean;
import com.belbenia.rrmmp.main.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The replies shown under a comment with it (ReplytAdapter: all of them, as they are loaded). A
 * tap on a reply posts it sticky with lock 2, which opens the reply box on the details page to
 * answer its author.
 */
public class DiscussAdapter extends RecyclerView.Adapter<DiscussAdapter.ViewHolder> {

    List<CriticalBean> list;
    Context context;

    public DiscussAdapter(List<CriticalBean> list, Context context) {
        this.list = list;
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
        holder.reply_text.setText(replyText(bean));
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
     * "name 回复 replyname：count", or "name：count" for a reply to the comment itself.
     */
    static String replyText(CriticalBean bean) {
        if (TextUtils.isEmpty(bean.getReplyname())) {
            return bean.getName() + "：" + bean.getCount();
        }
        return bean.getName() + " 回复 " + bean.getReplyname() + "：" + bean.getCount();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView reply_text;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            reply_text = itemView.findViewById(R.id.reply_text);
        }
    }
}
