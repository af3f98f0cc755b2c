/*
 * Lists privilege entries in a RecyclerView, each with a name, remarks and an image whose variant
 * depends on a grade. addAll replaces the entries, and setData stores the grade holder and redraws
 * every row. The image is set only after a grade holder has been supplied, so rows bound before
 * setData keep whatever image their recycled view already had.
 */
package com.belbenia.rrmmp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belbenia.common.bean.HieraBean;
import com.belbenia.common.bean.NobilityBean;
import com.belbenia.rrmmp.main.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class PowerAdapter extends RecyclerView.Adapter<PowerAdapter.ViewHolder> {

    Context context;

    public PowerAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.popwer_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Null until setData is called; while null, onBindViewHolder leaves the image untouched.
     */
    private HieraBean hieraBean1;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {


        holder.popwe_name.setText(list.get(position).getPrivilegeName());
        holder.popwe_text.setText(list.get(position).getRemarks());

        if (hieraBean1 != null) {
            // A row counts as reached when the grade is at least its noble id: with grade 3, ids 1
            // to 3 get the full image and id 4 upward gets the alternate one.
            if (hieraBean1.getGrade() >= list.get(position).getNobleId()) {
                holder.popwe_image.setImageURI(list.get(position).getPrivilegeImage());
            } else {
                holder.popwe_image.setImageURI(list.get(position).getPrivilegeImagehui());
            }
        }
    }

    public void setData(HieraBean hieraBean) {
        this.hieraBean1 = hieraBean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView popwe_image;
        TextView popwe_name;
        TextView popwe_text;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            popwe_image = (SimpleDraweeView) itemView.findViewById(R.id.popwe_image);
            popwe_name = (TextView) itemView.findViewById(R.id.popwe_name);
            popwe_text = (TextView) itemView.findViewById(R.id.popwe_text);

        }
    }


    /**
     * Backing list, read by position in onBindViewHolder and sized in getItemCount.
     */
    List<NobilityBean> list = new ArrayList<>();

    /**
     * Clears the list and then copies the new entries in. No change notification is sent here, so
     * setData or another notify call is needed to redraw.
     */
    public void addAll(List<NobilityBean> privileges) {
        if (!list.isEmpty()) {
            list.clear();
        }
        list.addAll(privileges);
    }


}
