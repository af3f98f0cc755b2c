package com.belbenia.rrmmp.fragment.skill;

import androidx.fragment.app.Fragment;

import com.belbenia.rrmmp.main.R;

import java.util.Arrays;
import java.util.List;

/**
 * 我的接单: the orders I received, one OrderSubSubFragment2 page per state, under OrderSub1Fragment's
 * tab strip.
 */
public class OrderSub2Fragment extends OrderSub1Fragment {

    @Override
    public String getPageName() {
        return "我的接单";
    }

    /**
     * The layout OrderSub2Fragment_ViewBinding binds to, the same as OrderSub1Fragment's.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fg_order_sub;
    }

    @Override
    List<String> titles() {
        return Arrays.asList("未接单", "已接单", "已完成");
    }

    @Override
    List<Fragment> pages() {
        return Arrays.<Fragment>asList(
                OrderSubSubFragment2.getFragment(OrderSubSubFragment2.OrderSubType.Receive_Not_Receiving),
                OrderSubSubFragment2.getFragment(OrderSubSubFragment2.OrderSubType.Receive_Has_Receiving),
                OrderSubSubFragment2.getFragment(OrderSubSubFragment2.OrderSubType.Receive_Finish));
    }
}
