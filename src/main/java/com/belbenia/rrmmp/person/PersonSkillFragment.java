/*
 * Shows a paged list of one profile user's skills inside PersonalActivity, twenty at a time, and
 * lets each row be switched on or off or ordered. initView decides whether the profile belongs to
 * the logged-in user, wires load-more and the adapter, then starts the first load. loadData picks
 * the own-skills or other-user presenter and fills mList, which the adapter reads directly, so
 * each change is followed by a notify call. PAGE is shared state: load-more raises it before the
 * request and a failed load-more lowers it again. toggleSkill sends a show or hide request and
 * changes the row's status only when the server accepts.
 */
package com.belbenia.rrmmp.person;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belbenia.common.bean.SkillMeBean;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDFragment;
import com.belbenia.common.core.WDPresenter;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.core.http.IAppRequest;
import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.activity.PersonalActivity;
import com.belbenia.rrmmp.adapter.PersonSkillAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.DisplaySkillPresenter;
import com.belbenia.rrmmp.presenter.GetSkillPresenter;
import com.belbenia.rrmmp.presenter.HideSkillPresenter;
import com.belbenia.rrmmp.presenter.StrangerSkill_Persenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonSkillFragment extends WDFragment {
    @BindView(R2.id.recy)
    RecyclerView mRecy;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * The adapter is built on this same list, so the code here only changes it in place and never
     * reassigns it.
     */
    List<SkillMeBean.ListBean> mList = new ArrayList<>();
    PersonSkillAdapter mAdapter;
    /**
     * Sent as pagesize and also used as the last-page test: a response with fewer items than this
     * ends paging.
     */
    private int PAGE_SIZE = 20;
    /**
     * One-based page number; each load-more raises it before the request and a failed load-more
     * lowers it back.
     */
    private int PAGE = 1;

    @Override
    public String getPageName() {
        return "技能";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_skill;
    }

    StateLayout mEmptyView;
    /**
     * True when the profile shown is the logged-in user's own; loadData uses it to pick the
     * presenter.
     */
    boolean isMe = false;

    @Override
    protected void initView() {
        // The host must be a PersonalActivity or this cast throws; get_id is compared with the
        // logged-in id turned into a string.
        isMe = ((PersonalActivity) getActivity()).get_id.equals(LOGIN_USER.getId() + "");
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // Pull-to-refresh is off, so loadData(true) at the end of initView is the only full load;
        // later pages come only from load-more.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                PAGE += 1;
                loadData(false);
            }
        });
        mAdapter = new PersonSkillAdapter(mList, LOGIN_USER.getId() + "");
        mEmptyView = new StateLayout(getActivity());
        mAdapter.setEmptyView(mEmptyView);
        // Shown at once so the list is not blank before the first response arrives.
        mEmptyView.showEmptyView();
        mRecy.setAdapter(mAdapter);
        mRecy.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // A CheckBox has already toggled when its click reaches this listener, so
                // isChecked is the state the user is asking for.
                if (view.getId() == R.id.open) {
                    CheckBox cb = (CheckBox) view;
                    toggleSkill(cb.isChecked(), position);
                } else if (view.getId() == R.id.order) {
                    // Opens the order confirmation route with the tapped skill's id, title and
                    // price as strings, plus the profile owner's id as userId.
                    ARouter.getInstance().build("/main/ConfirmActivity").withString("skillId", mList.get(position).getId() + "").
                            withString("title", mList.get(position).getTitle()).
                            withString("money", mList.get(position).getMoney() + "").withString("userId", ((PersonalActivity) getActivity()).get_id).navigation(getActivity());
                }

            }
        });
        loadData(true);
    }

    /**
     * open true sends a show request and false a hide request; the row's status is changed only in
     * the success callback.
     */
    private void toggleSkill(boolean open, int position) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", LOGIN_USER.getId() + "");
            jsonObject.put("skillId", mList.get(position).getId() + "");
            // The skill id goes under both key spellings, skillId and skillid.
            jsonObject.put("skillid", mList.get(position).getId() + "");
            DataCall dataCall = new DataCall() {
                @Override
                public void success(Object data, Object... args) {
                    // open true stores status 0 and false stores 1, then the row is rebound from
                    // the item.
                    mList.get(position).setStatus(open ? 0 : 1);
                    mAdapter.notifyItemChanged(position);

                }

                @Override
                public void fail(ApiException data, Object... args) {
                    // The item is left as it was and the row is rebound from that unchanged data.
                    mAdapter.notifyItemChanged(position);
                }
            };
            WDPresenter<IAppRequest> req;
            if (open) {
                req = new DisplaySkillPresenter(dataCall);
            } else {
                req = new HideSkillPresenter(dataCall);
            }
            req.reqeust(jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * isRefresh true replaces all rows with page PAGE; false appends that page to the rows already
     * shown.
     */
    private void loadData(boolean isRefresh) {
        DataCall<SkillMeBean> dataCall = new DataCall<SkillMeBean>() {
            @Override
            public void success(SkillMeBean data, Object... args) {
                // The response can arrive after the fragment has lost its activity or its bound
                // views; UI work is skipped then.
                if (getActivity() == null || getActivity().isFinishing() || mRefreshLayout == null) {

                    return;
                }

                List<SkillMeBean.ListBean> list = data.getList();
                boolean isLast = false;

                // With PAGE_SIZE 20, a page of 13 items sets isLast; a full page of 20 leaves it
                // false, so one more load-more may return an empty page.
                if (list.size() < PAGE_SIZE) {
                    isLast = true;
                }
                // A full load clears old rows and sets the no-more-data flag from this first page;
                // a load-more closes its spinner, in the no-more-data state when the page was
                // short.
                if (isRefresh) {
                    mList.clear();
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.setNoMoreData(isLast);
                } else {
                    if (!isLast) {
                        mRefreshLayout.finishLoadMore();
                    } else {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                mList.addAll(list);
                mAdapter.notifyDataSetChanged();
                // An empty first page leaves no rows, so the empty view is shown again.
                if (mList.isEmpty()) {
                    mEmptyView.showEmptyView();
                }
            }

            @Override
            public void fail(ApiException data, Object... args) {
                // Rolled back before the lifecycle check so the counter stays right even without a
                // UI: PAGE 3 after a failed load-more returns to 2, and the next load-more asks
                // for 3 again.
                if (!isRefresh) {
                    PAGE -= 1;
                }
                if (getActivity() == null || getActivity().isFinishing() || mRefreshLayout == null) {
                    return;
                }
                if (isRefresh) {
                    mRefreshLayout.finishRefresh(false);
                } else {
                    mRefreshLayout.finishLoadMore(false);
                }
                // The adapter uses this view as its empty view, so the error text is seen only
                // while there are no rows.
                mEmptyView.showErrorView("网络出错");
                mAdapter.notifyDataSetChanged();
            }
        };
        WDPresenter<IAppRequest> request = null;
        // Both presenters report to the same dataCall; only the endpoint differs by whose profile
        // it is.
        if (isMe) {
            request = new GetSkillPresenter(dataCall);
        } else {
            request = new StrangerSkill_Persenter(dataCall);
        }
        try {
            JSONObject jsonObject = new JSONObject();
            // The profile user's id goes under both userid and userId; type and the page values
            // are sent as strings.
            jsonObject.put("userid", ((PersonalActivity) getActivity()).get_id + "");
            jsonObject.put("userId", ((PersonalActivity) getActivity()).get_id + "");
            jsonObject.put("type", 0 + "");
            jsonObject.put("pageno", PAGE + "");
            jsonObject.put("pagesize", PAGE_SIZE + "");

            request.reqeust(jsonObject);

        } catch (JSONException e) {
            // A JSON error means no request was sent, so the spinner is closed and the error shown
            // here instead of in fail.
            e.printStackTrace();
            if (isRefresh) {
                mRefreshLayout.finishRefresh(false);
            } else {
                mRefreshLayout.finishLoadMore(false);
            }
            mEmptyView.showErrorView("网络出错");
            mAdapter.notifyDataSetChanged();
        }

    }


}
