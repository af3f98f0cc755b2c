/*
 * Lists every stored PerBean row from the "PER_BEAN" database in a vertical list. It follows the
 * same lifecycle as the room footprint page: EventBus registration in initView, unregistration in
 * onDestroyView, and a reload on each onResume and on a sticky SeaBean named "1". getData reads
 * all rows, shows content or the empty state, and attaches a new TrackAdapter holding the rows.
 */
package com.belbenia.rrmmp.fragment.footprint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbenia.common.bean.PerBean;
import com.belbenia.common.bean.SeaBean;
import com.belbenia.common.core.WDFragment;
import com.belbenia.common.core.db.DaoMaster;
import com.belbenia.common.core.db.DaoSession;
import com.belbenia.common.core.db.PerBeanDao;
import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.adapter.TrackAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserFragment extends WDFragment {
    @BindView(R2.id.state_layout)
     StateLayout stateLayout;
    @BindView(R2.id.user_recyc)
    RecyclerView user_recyc;
    TrackAdapter trackAdapter;
    @Override
    public String getPageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_user;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // Stays in the loading state until onResume runs the first getData.
        stateLayout.showLoddingView();

    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }
    private void getData() {
        // A session is opened per load on the database named "PER_BEAN".
        DaoSession personbbb = DaoMaster.newDevSession(getContext(),"PER_BEAN");

        PerBeanDao perBeanDao  = personbbb.getPerBeanDao();
        List<PerBean> userInfos = perBeanDao.queryBuilder().list();

        // Content first, then empty if the query returned zero rows, so an empty table ends on the
        // empty view.
        stateLayout.showContentView();
        if (userInfos.size()==0) {
            stateLayout.showEmptyView();
        }

        // Each load sets a new adapter, so rows from an earlier load are not kept alongside the
        // new ones.
        trackAdapter = new TrackAdapter(getContext());//给适配器创建对象
        user_recyc.setAdapter(trackAdapter);
        // A top-to-bottom single column; false means the list is not reversed.
        user_recyc.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));

        trackAdapter.addAll(userInfos);//添加数据源
        trackAdapter.notifyDataSetChanged();

    }
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void setPersonalBean(SeaBean dynamBeanEvent){
        // Removed first so the same sticky event is not replayed after the next registration;
        // names other than "1" are dropped without reloading.
        EventBus.getDefault().removeStickyEvent(dynamBeanEvent);
        if (dynamBeanEvent.getName().equals("1")) {

            getData();
        }
    }
}
