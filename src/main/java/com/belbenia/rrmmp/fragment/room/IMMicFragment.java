/*
 * Shows a popup fragment holding one vertical RecyclerView, filled with twelve MicModel rows
 * through a MicAdapter. initLayout supplies the view and initView configures the list; both
 * override IMBasePopFragment.
 */
package com.belbenia.rrmmp.fragment.room;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belbenia.common.util.im.model.MicModel;
import com.belbenia.rrmmp.adapter.MicAdapter;
import com.belbenia.rrmmp.main.R;

import java.util.ArrayList;
import java.util.List;

public class IMMicFragment extends IMBasePopFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    List<MicModel> list = new ArrayList<>();
    MicAdapter mMicAdapter;

    @Override
    public View initLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent, so it is not attached to a container here.
        return inflater.inflate(R.layout.im_pop_anisochilus, null);
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mMicAdapter = new MicAdapter(list);
        recyclerView.setAdapter(mMicAdapter);
        mMicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // The list is filled after the adapter is set, so notifyDataSetChanged is needed for the
        // twelve rows to appear.
        for (int i = 0; i < 12; i++) {
            list.add(new MicModel());
        }
        mMicAdapter.notifyDataSetChanged();
    }
}
