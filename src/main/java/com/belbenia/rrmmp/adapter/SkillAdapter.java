/*
 * Binds skill entries to item_skill rows and switches each row between a booking view and the
 * owner's edit controls, depending on the userid given at construction.
 */
package com.belbenia.rrmmp.adapter;

import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belbenia.common.bean.SkillMeBean;
import com.belbenia.rrmmp.main.R;

import java.util.List;

public class SkillAdapter extends BaseQuickAdapter<SkillMeBean.ListBean, BaseViewHolder> {

    /**
     * Empty means owner mode; otherwise it is compared with each item's userid.
     */
    String userid = "";

    public SkillAdapter(List<SkillMeBean.ListBean> data) {
        super(R.layout.item_skill, data);
    }

    public SkillAdapter(@Nullable List<SkillMeBean.ListBean> data, String userid) {
        super(R.layout.item_skill, data);
        this.userid = userid;
    }

    @Override
    protected void convert(BaseViewHolder helper, SkillMeBean.ListBean item) {
        helper.setText(R.id.name, item.getTitle());
        helper.setText(R.id.content, item.getMessage());
        helper.setText(R.id.money, "" + item.getMoney());

        // With userid set, the order button is shown and openL is hidden. If the item belongs to
        // someone else, only the order click is registered: userid "5" on an item of user "7"
        // stops here, while an item of user "5" falls through to the owner controls below.
        if (!"".equals(userid)) {
            helper.setGone(R.id.order, true);
            helper.setGone(R.id.openL, false);
            if (!userid.equals(item.getUserid())) {
                //点击预约回调方法
                helper.addOnClickListener(R.id.order);
                return;
            }
        }

        //编辑技能
        helper.addOnClickListener(R.id.edit_skill);
        //开关按钮
        CheckBox open = helper.getView(R.id.open);
        // Status 0 shows the switch as checked.
        open.setChecked(item.getStatus() == 0);
        helper.addOnClickListener(R.id.open);

        //删除技能
        helper.addOnClickListener(R.id.delete_skill);
        //预约按钮
        helper.setGone(R.id.order, false);
        helper.setGone(R.id.openL, true);
    }

}
