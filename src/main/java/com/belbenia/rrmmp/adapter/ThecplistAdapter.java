/*
 * Shows ranking rows in a RecyclerView from a list of strings the adapter owns; the rank number
 * comes from the row's position rather than from the data, so rows are numbered purely by list
 * order.
 */
package com.belbenia.rrmmp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belbenia.rrmmp.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 * CP ranking rows. Each row shows its 1-based rank and the item's text; the callers fill the list
 * with null placeholders, which leave the name empty.
 */
public class ThecplistAdapter extends RecyclerView.Adapter<ThecplistAdapter.ViewHolder> {

    Context context;
    /**
     * Element order is the ranking order; elements may be null.
     */
    List<String> list = new ArrayList<>();

    public ThecplistAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rank_item2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Evaluated left to right, the addition runs before the join: position 0 gives "1" and
        // position 9 gives "10", not "91".
        holder.num.setText(position + 1 + "");
        holder.rank_name.setText(list.get(position) == null ? "" : list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Appends without notifying; the caller refreshes.
     */
    public void addAll(List<String> data) {
        // ArrayList.addAll throws on a null collection, so data must be a list, though its
        // elements may be null.
        list.addAll(data);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView num;
        TextView rank_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            num = itemView.findViewById(R.id.num);
            rank_name = itemView.findViewById(R.id.rank_name);
        }
    }
}
