/*
 * Lists privileges with an image, a name and a status line that compares the user's grade, stored
 * through add, with each privilege's id. Neither add nor addAll refreshes the view, so both should
 * run before the list is shown or be followed by a notify call.
 */
package com.belbenia.rrmmp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belbenia.common.bean.RankBean;
import com.belbenia.common.bean.RankList;
import com.belbenia.rrmmp.main.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class GradeAdapter extends RecyclerView.Adapter<GradeAdapter.ViewHolder> {
    List<RankList> list = new ArrayList<>();
    RankBean rankBean = new RankBean();

    public GradeAdapter(Context context) {
        this.context = context;
    }

    Context context;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.grade_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.grade_image.setImageURI(list.get(position).getPrivilegeImage());
        holder.grade_text.setText(list.get(position).getPrivilegeName());
        // A grade below the privilege id shows the level that unlocks it; an equal or higher grade
        // counts as obtained. With grade 3, privilege 5 reads LV5开启 and privilege 3 reads 已获取.
        if (rankBean.getMygrade() < list.get(position).getPrivilegeId()) {
            holder.grade_item.setText("LV" + list.get(position).getPrivilegeId() + "开启");
        } else {
            holder.grade_item.setText("已获取");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView grade_image;
        TextView grade_text;
        TextView grade_item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            grade_image = itemView.findViewById(R.id.grade_image);
            grade_text = itemView.findViewById(R.id.grade_text);
            grade_item = itemView.findViewById(R.id.grade_item);
        }
    }

    /**
     * Appends without clearing, so calling it twice duplicates the entries.
     */
    public void addAll(List<RankList> privileges) {
        list.addAll(privileges);
    }

    /**
     * Only stores the user's grade, which every later bind compares against.
     */
    public void add(int mygrade) {
        rankBean.setMygrade(mygrade);
    }
}
