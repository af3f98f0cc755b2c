/*
 * Binds skill rows (title, message, price) with a BaseQuickAdapter, using one of two layouts
 * chosen by the constructor. When a viewer id is given and it differs from the row's owner, the
 * row shows only an order button, registered as a child click. Otherwise the row shows an
 * open/close checkbox that reflects the item's status and is the clickable child.
 */
package com.belbenia.rrmmp.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belbenia.common.bean.SkillMeBean;
import com.belbenia.rrmmp.main.R;

import java.util.List;

public class PersonSkillAdapter extends BaseQuickAdapter<SkillMeBean.ListBean, BaseViewHolder> {
    /**
     * Empty means no viewer id was given, so convert always takes the checkbox branch.
     */
    String userid = "";

    public PersonSkillAdapter(List<SkillMeBean.ListBean> data) {
        super(R.layout.item_skill, data);
    }

    public PersonSkillAdapter(@Nullable List<SkillMeBean.ListBean> data, String userid) {
        super(R.layout.item_person_skill, data);
        this.userid = userid;
    }

    @Override
    protected void convert(BaseViewHolder helper, SkillMeBean.ListBean item) {
        helper.setText(R.id.name, item.getTitle());
        helper.setText(R.id.content, item.getMessage());
        helper.setText(R.id.money, item.getMoney() + "");
        if (!TextUtils.isEmpty(userid)) {
            helper.setGone(R.id.order, true);
            helper.setGone(R.id.openL, false);
            // The owner id is turned into a string before comparing, so owner 42 matches userid
            // "42"; on a mismatch the early return skips all the checkbox setup below.
            if (!userid.equals(item.getUserid() + "")) {
                helper.addOnClickListener(R.id.order);
                return;
            }
        }
        CheckBox open = helper.getView(R.id.open);
        // Status 0 checks the box; any other status leaves it unchecked.
        open.setChecked(item.getStatus() == 0 ? true : false);
        helper.addOnClickListener(R.id.open);
        helper.setGone(R.id.order, false);
        helper.setGone(R.id.openL, true);
    }
}
