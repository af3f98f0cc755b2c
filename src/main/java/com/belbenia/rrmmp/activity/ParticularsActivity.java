/*
 * Shows a list of strings passed in the intent as rows of a vertical RecyclerView. Each row uses
 * the platform's single-text layout, and no click handling is attached.
 */
package com.belbenia.rrmmp.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.core.WDActivity;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单明细: the particulars of one order, one row each, as the "getlist" extra carries them (a
 * list of texts such as "订单号：…").
 */
@Route(path = "/main/ParticularsActivity")
public class ParticularsActivity extends WDActivity {
    @BindView(R2.id.partcu_recyc)
    RecyclerView partcu_recyc;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_particulars;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView() {
        initTitle("订单明细", "", 0);
        // The cast is unchecked: the extra must be a Serializable List of String. Elements of
        // another type would fail only when a row binds.
        List<String> getlist = (List<String>) getIntent().getSerializableExtra("getlist");
        // A missing extra gives an empty list, which shows a blank screen rather than crashing.
        if (getlist == null) {
            getlist = new ArrayList<>();
        }
        partcu_recyc.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // simple_list_item_1 holds one TextView with id android.R.id.text1, which convert fills
        // with each item as it stands.
        partcu_recyc.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, getlist) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(android.R.id.text1, item);
            }
        });
    }

    @Override
    protected void destoryData() {

    }
}
