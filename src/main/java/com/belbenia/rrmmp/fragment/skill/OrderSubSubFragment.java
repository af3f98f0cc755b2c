package com.belbenia.rrmmp.fragment.skill;

import android.os.Bundle;

import com.belbenia.common.bean.OrderModel;
import com.belbenia.rrmmp.activity.OrderDetailActivity;
import com.belbenia.rrmmp.adapter.OrderAdapter;
import com.belbenia.rrmmp.main.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * One state's list of the orders I placed (role "1"). A tap opens the order in
 * OrderDetailActivity.
 */
public class OrderSubSubFragment extends OrderListFragment {

    /**
     * The states of the orders I placed; state is the order type the server keeps and the
     * adapter reads: "1" not yet taken, "2" taken, "3" finished.
     */
    public enum OrderSubType {
        Pay_Not_Receiving("1"),
        Pay_Has_Receiving("2"),
        Pay_Finish("3");

        final String state;

        OrderSubType(String state) {
            this.state = state;
        }
    }

    OrderSubType type;

    /**
     * The type travels in the arguments, so it is still there when the fragment is recreated.
     */
    public static OrderSubSubFragment getFragment(OrderSubType type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        OrderSubSubFragment fragment = new OrderSubSubFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getPageName() {
        return "我的下单";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_order_sub_sub2;
    }

    @Override
    BaseQuickAdapter<OrderModel.ListBean, BaseViewHolder> adapter() {
        type = (OrderSubType) getArguments().getSerializable("type");
        return new OrderAdapter(mList, type, moves);
    }

    @Override
    String role() {
        return "1";
    }

    @Override
    String state() {
        return type.state;
    }

    @Override
    void open(int position) {
        // Type 1: the detail's contact button opens the receiver of my order.
        OrderDetailActivity.model = mList.get(position);
        OrderDetailActivity.type = 1;
        intentByRouter("/main/OrderDetailActivity");
    }
}
