/*
 * Shows every stored RecommendBean row from the "RECOMMEND_BEAN" database in a three-column grid.
 * It reloads on each onResume and whenever a sticky SeaBean event named "1" arrives on the main
 * thread. initView registers with EventBus and shows the loading view, and onDestroyView
 * unregisters, so events are handled only between those two calls. getData is the single load path
 * for both triggers: it reads all rows, sets the StateLayout to content or empty, and attaches a
 * fresh adapter holding the rows.
 */
package com.belbenia.rrmmp.fragment.footprint;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbenia.common.bean.RecommendBean;
import com.belbenia.common.bean.SeaBean;
import com.belbenia.common.core.WDFragment;
import com.belbenia.common.core.db.DaoMaster;
import com.belbenia.common.core.db.DaoSession;
import com.belbenia.common.core.db.RecommendBeanDao;
import com.belbenia.common.util.StateLayout;
import com.belbenia.common.util.im.log.LogUtil;
import com.belbenia.rrmmp.adapter.RecommendAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomfootprintFragment extends WDFragment {
    @BindView(R2.id.state_layout)
   StateLayout stateLayout;
    @BindView(R2.id.frag_recyc)
    RecyclerView frag_recyc;
    RecommendAdapter recommendAdapter;
    List<RecommendBean> list ;

    @Override
    public String getPageName() {
        return "房间";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_foomfootprint;
    }

    @Override
    protected void initView() {
        list = new ArrayList<>();
        // Paired with the unregister in onDestroyView; EventBus delivers an already posted sticky
        // SeaBean right after this call, so an event sent while the view did not exist is still
        // seen.
        EventBus.getDefault().register(this);
        // The loading view stays up until the first getData, run from onResume, replaces it.
        stateLayout.showLoddingView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the database each time the fragment returns to the foreground, so rows saved
        // while it was hidden show up.
        getData();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void getData() {

       // A new greenDAO session is opened on each load; the name picks the database the rows come
       // from.
       DaoSession personbbb = DaoMaster.newDevSession(getContext(),"RECOMMEND_BEAN");

        RecommendBeanDao perBeanDao  = personbbb.getRecommendBeanDao();

        List<RecommendBean> userInfos = perBeanDao.queryBuilder().list();//所有数据

        // Content is shown first and then overridden by the empty view when the query returns no
        // rows, so exactly one of the two ends up visible.
        stateLayout.showContentView();
        if (userInfos.size()==0) {
            stateLayout.showEmptyView();
        }
        for (int i = 0 ; i < userInfos.size(); i++) {
            LogUtil.d("全部数据为：", userInfos.get(i).toString());
        }

        // setAdapter swaps out the previous adapter, so each load displays only this query's rows
        // instead of appending to an earlier load.
        recommendAdapter = new RecommendAdapter(getContext());//给适配器创建对象
        frag_recyc.setAdapter(recommendAdapter);
        frag_recyc.setLayoutManager(new GridLayoutManager(getContext(),3));
        recommendAdapter.addAll(userInfos);//添加数据源
        recommendAdapter.notifyDataSetChanged();

    }
    /**
     * Because the subscription is sticky, it receives the last posted SeaBean even if that was
     * posted before registration. Removing it at once stops it from being delivered again on the
     * next registration. Only the name "1" triggers a reload; other names are consumed and
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void setPersonalBean(SeaBean dynamBeanEvent){
        EventBus.getDefault().removeStickyEvent(dynamBeanEvent);
        if (dynamBeanEvent.getName().equals("1")) {
            getData();
        }
    }
}
