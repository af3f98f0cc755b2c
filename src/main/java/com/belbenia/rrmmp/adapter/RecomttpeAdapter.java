/*
 * Binds RecommTypeBean rooms into the recommend_item layout using BaseQuickAdapter. The base class
 * holds the constructor's list and calls convert for each row. The lock icon is hidden only when
 * passstate is exactly "1".
 */
package com.belbenia.rrmmp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belbenia.common.bean.RecommTypeBean;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.third.Helper;

import java.util.List;

public class RecomttpeAdapter extends BaseQuickAdapter<RecommTypeBean, BaseViewHolder> {
    Context context;
    public RecomttpeAdapter(Context context, List<RecommTypeBean> d) {
        super(R.layout.recommend_item, d);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommTypeBean item) {


        // Loads the room cover with corner radius 10 through Helper.loadRound.
        Helper.loadRound(context, item.getRoomimg(), (ImageView) helper.getView(R.id.room_simp),10 );
        helper.setText(R.id.textname, item.getRoomname());
        helper.setText(R.id.text_remark, item.getLoginname());
        helper.setText(R.id.textView, item.getTypename());
        helper.setText(R.id.sum_numer, item.getOnlinenum());
        // Putting the literal first means a null passstate shows the lock instead of throwing.
        if ("1".equals(item.getPassstate())) {
            helper.setVisible(R.id.lock_recommend,false);
        }else{
            helper.setVisible(R.id.lock_recommend,true);
        }
    }
}
