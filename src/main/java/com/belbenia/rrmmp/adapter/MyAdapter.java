/*
 * Shows GameShowBean.GamegiftBean items as rows, each with a picture loaded by Glide and a gold
 * amount. The constructor keeps the list reference it is given rather than a copy, so the caller
 * changes that list and then notifies the adapter to update the rows.
 */
package com.belbenia.rrmmp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belbenia.common.bean.GameShowBean;
import com.belbenia.common.util.Tools;
import com.belbenia.rrmmp.main.R;

import java.util.List;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyHodler>{

    private Context context;
    private List<GameShowBean.GamegiftBean> datas;

    public MyAdapter(Context context, List<GameShowBean.GamegiftBean> datas) {
        this.context = context;
        this.datas = datas;
    }


    @NonNull
    @Override
    public MyHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflater = LayoutInflater.from(context).inflate(R.layout.item_im_pop_egg_dan, parent, false);
        return new MyHodler(inflater);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHodler holder, int position) {
        Glide.with(context).load(datas.get(position).getPicture()).into(holder.textView);
        // Tools.obj2Str turns the gold amount object into the displayed text.
        holder.jingTx.setText(Tools.obj2Str(datas.get(position).getGoldmoney()));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class MyHodler extends RecyclerView.ViewHolder{

        /**
         * textView is the ImageView that receives the Glide picture, despite its name.
         */
        private ImageView textView;
        private ImageView imgZua;
        private TextView jingTx;

        public MyHodler(View itemView) {
            super(itemView);
            textView = (ImageView) itemView.findViewById(R.id.img);
            imgZua = (ImageView) itemView.findViewById(R.id.imgZuan);
            jingTx= (TextView) itemView.findViewById(R.id.jinTxt_adapter);

        }
    }
}
