package com.belbenia.rrmmp.fragment.skill;

import android.os.Bundle;

import com.belbenia.common.bean.OrderModel;
import com.belbenia.rrmmp.activity.OrderDetailActivity2;
import com.belbenia.rrmmp.adapter.OrderAdapter2;
import com.belbenia.rrmmp.main.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * One state's list of the orders I received (role "2"). A tap opens the order in
 * OrderDetailActivity2.
 */
public class OrderSubSubFragment2 extends OrderListFragment {

    /**
     * The states of an order; state is the order type the server keeps and the adapter reads:
     * "1" not yet taken, "2" taken, "3" finished. Pay_* are the ordering side's states, the ones
     * OrderAdapter2 gives the orderer's buttons (cancel, finish); the lists here are the
     * receiving side's (Receive_*), so their orders show refuse and accept instead.
     */
    public enum OrderSubType {
        Pay_Not_Receiving("1"),
        Pay_Has_Receiving("2"),
        Receive_Not_Receiving("1"),
        Receive_Has_Receiving("2"),
        Receive_Finish("3");

        final String state;

        OrderSubType(String state) {
            this.state = state;
        }
    }

    OrderSubType type;

    /**
     * The type travels in the arguments, so it is still there when the fragment is recreated.
     */
    public static OrderSubSubFragment2 getFragment(OrderSubType type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        OrderSubSubFragment2 fragment = new OrderSubSubFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getPageName() {
        return "我的接单";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_order_sub_sub2;
    }

    @Override
    BaseQuickAdapter<OrderModel.ListBean, BaseViewHolder> adapter() {
        type = (OrderSubType) getArguments().getSerializable("type");
        return new OrderAdapter2(mList, type, moves);
    }

    @Override
    String role() {
        return "2";
    }

    @Override
    String state() {
        return type.state;
    }

    @Override
    void open(int position) {
        // Type 2: the detail's contact button opens the user who placed the order.
        OrderDetailActivity2.model = mList.get(position);
        OrderDetailActivity2.type = 2;
        intentByRouter("/main/OrderDetailActivity2");
    }
}
