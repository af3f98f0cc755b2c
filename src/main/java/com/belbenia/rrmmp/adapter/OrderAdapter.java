/*
 * Binds order rows into the item_order layout for a BaseQuickAdapter list. convert fills the
 * common fields first. It then switches on the order's type to pick the status label, its colour
 * and which action buttons show. The fragment's OrderSubType, fixed at construction, decides
 * whether a row is seen from the paying side. Button taps go to the OrderCb with the holder's
 * adapter position, read at tap time.
 */
package com.belbenia.rrmmp.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belbenia.common.bean.OrderModel;
import com.belbenia.rrmmp.fragment.skill.OrderSubSubFragment;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.third.Helper;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderModel.ListBean, BaseViewHolder> {
    /**
     * Each callback receives the order and its current adapter position, which RecyclerView
     * reports as -1 when the row is no longer laid out.
     */
    public interface OrderCb{
        void refuse(OrderModel.ListBean item,int position);
        void accept(OrderModel.ListBean item,int position);
        void cancel(OrderModel.ListBean item,int position);
        void finish(OrderModel.ListBean item,int position);
    }
    OrderSubSubFragment.OrderSubType type;
    /**
     * May be null; every tap checks it before calling.
     */
    OrderCb cb;
    public OrderAdapter(List<OrderModel.ListBean> d, OrderSubSubFragment.OrderSubType tpe, OrderCb cb) {
        super(R.layout.item_order, d);
        type = tpe;
        this.cb = cb;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderModel.ListBean item) {
        helper.setText(R.id.nickname,item.getLoginname());
        Helper.loadHead(helper.itemView.getContext(), item.getPic(),(ImageView) helper.getView(R.id.head));
        helper.setText(R.id.timeCount,item.getTimehourt()+"小时");
        helper.setText(R.id.time,item.getMaketime());
        helper.setText(R.id.name,item.getTitle());
        // Concatenating with an empty string makes a String, so a numeric amount is never taken as
        // a string resource id.
        helper.setText(R.id.money,""+item.getMoney());
        // This local string shadows the type field, which is why the switch reads the field as
        // this.type.
        String type = "";
        String color = "#FF6289";
        switch (item.getType()){
            case 1:{//打手：未接单，用户：已下单
                // Type 1 in the Pay_Not_Receiving tab shows status 已下单 with only a 取消 button. In
                // other tabs it shows 未接单 with 拒绝 and 接单. setGone(id, true) shows a view, and
                // false hides it as GONE.
                boolean isPay = this.type ==OrderSubSubFragment.OrderSubType.Pay_Not_Receiving;
                type =  isPay?"已下单":"未接单";
                helper.setText(R.id.cancel,isPay?"取消":"拒绝");
                helper.setText(R.id.enter,"接单");
                helper.setGone(R.id.cancel,true);
                helper.setGone(R.id.enter,!isPay);
                helper.getView(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The same cancel button calls cancel on the paying side and refuse
                        // otherwise.
                        if(isPay){
                            if(cb!=null){
                                cb.cancel(item,helper.getAdapterPosition());
                            }
                        }else{
                            if(cb!=null){
                                cb.refuse(item,helper.getAdapterPosition());
                            }
                        }

                    }
                });
                helper.getView(R.id.enter).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the non-paying side can accept; on the paying side the enter button
                        // is hidden as well.
                        if(!isPay){
                            if(cb!=null){
                                cb.accept(item,helper.getAdapterPosition());
                            }
                        }

                    }
                });
                break;
            }
            case 2:{//已接单
                type = "已接单";
                // Type 2 hides cancel and shows a 完成 button only in the Pay_Has_Receiving tab,
                // where tapping it calls finish.
                boolean isPay = this.type ==OrderSubSubFragment.OrderSubType.Pay_Has_Receiving;
                helper.setText(R.id.cancel,"");
                helper.setText(R.id.enter,isPay?"完成":"");
                helper.setGone(R.id.cancel,false);
                helper.setGone(R.id.enter,isPay);
                helper.getView(R.id.enter).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       if(isPay){
                           if(cb!=null){
                               cb.finish(item,helper.getAdapterPosition());
                           }
                       }
                    }
                });
                break;
            }
            case 3:{
                type = "已完成";
                // Completed orders turn grey and hide both buttons. Any other type value keeps the
                // default pink with an empty status and does not touch the buttons.
                color = "#999999";
                helper.setGone(R.id.cancel,false);
                helper.setGone(R.id.enter,false);
                break;
            }
        }
        helper.setTextColor(R.id.status, Color.parseColor(color));
        helper.setText(R.id.status,type);
    }
}
