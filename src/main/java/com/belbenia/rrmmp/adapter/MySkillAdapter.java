/*
 * Shows SkillMeBean.ListBean skills in item_skillme rows, taken from a list the caller owns.
 * getItemViewType returns the superclass value, so every row has the same view type and
 * onCreateViewHolder always inflates a single layout. Each bind writes the same title, the money
 * value with a per-hour suffix, and the message into two sets of views, one set named ziji and one
 * named bieren.
 */
package com.belbenia.rrmmp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belbenia.common.bean.SkillMeBean;
import com.belbenia.rrmmp.main.R;

import java.util.List;

public class MySkillAdapter extends RecyclerView.Adapter<MySkillAdapter.ViewHodler>{

    private Context context;
    /**
     * The caller's list reference is kept as it is, not copied, so changes to it appear once the
     * adapter is notified.
     */
    private List<SkillMeBean.ListBean> meBeans;
    private static final int style1 =1;
    private static final int style2 =2;

    public MySkillAdapter(Context context, List<SkillMeBean.ListBean> meBeans) {
        this.context = context;
        this.meBeans = meBeans;
    }

    /**
     * The bean is read, but the result comes from RecyclerView.Adapter, which returns 0 for every
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        SkillMeBean.ListBean listBean = meBeans.get(position);
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public ViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate= LayoutInflater.from(context).inflate(R.layout.item_skillme, parent, false);
        return new ViewHodler(inflate);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHodler holder, int position) {
        // Both view sets receive identical text; for example, a bean with money 50 shows "50/时" in
        // skill_count and in skill_count_two alike. This method changes no visibility.
        holder.title_ziji_text.setText(meBeans.get(position).getTitle());
        holder.skill_count.setText(meBeans.get(position).getMoney()+"/时");
        holder.skil_neirong.setText(meBeans.get(position).getMessage());

        holder.title_bieren_text.setText(meBeans.get(position).getTitle());
        holder.skill_count_two.setText(meBeans.get(position).getMoney()+"/时");
        holder.skil_neirong_two.setText(meBeans.get(position).getMessage());

        meBeans.get(position).getStatus();
    }


    @Override
    public int getItemCount() {

        return  meBeans.size();
    }

    public class ViewHodler extends RecyclerView.ViewHolder {

        private TextView title_ziji_text;
        private TextView skill_count;
        private TextView skil_neirong;
        private TextView title_bieren_text;
        private TextView skill_count_two;
        private TextView skil_neirong_two;

        public ViewHodler(@NonNull View itemView) {
            super(itemView);
            title_ziji_text = (TextView) itemView.findViewById(R.id.title_ziji_text);
            skill_count = (TextView) itemView.findViewById(R.id.skill_count);
            skil_neirong = (TextView) itemView.findViewById(R.id.skil_neirong);

            title_bieren_text    = (TextView) itemView.findViewById(R.id.title_bieren_text);
            skill_count_two = (TextView) itemView.findViewById(R.id.skill_count_two);
            skil_neirong_two  = (TextView) itemView.findViewById(R.id.skil_neirong_two);
        }
    }

}
