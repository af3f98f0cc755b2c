/*
 * Binds skill entries to item_skill rows with title, message and money, plus an on/off checkbox
 * whose clicks go to the adapter's child-click listener.
 */
package com.belbenia.rrmmp.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belbenia.common.bean.SkillMeBean;
import com.belbenia.rrmmp.main.R;

import java.util.List;

public class SkillAdapter2 extends BaseQuickAdapter<SkillMeBean.ListBean, BaseViewHolder> {

    public SkillAdapter2(List<SkillMeBean.ListBean> data) {
        super(R.layout.item_skill, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkillMeBean.ListBean item) {
        helper.setText(R.id.name, item.getTitle());
        helper.setText(R.id.content, item.getMessage());
        helper.setText(R.id.money, "" + item.getMoney());
        //开关按钮
        CheckBox open = helper.getView(R.id.open);
        // The box is checked when status is 0 and unchecked for any other value, e.g. status 1.
        open.setChecked(item.getStatus() == 0);
        helper.addOnClickListener(R.id.open);
    }
}
