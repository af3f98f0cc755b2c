/*
 * Shows the signed-in user's skills in a paged list with pull-to-refresh and load-more, and lets
 * each row be shown or hidden, edited or deleted. initView wires the refresh layout and the
 * adapter, then starts a refresh. Refresh and load-more both go through loadData, which fills the
 * shared mList from GetSkillPresenter and stops the spinner. A row checkbox tap goes to
 * toggleSkill, which sends a show or hide request and updates that row's status. Delete sends
 * DelSkillPresenter and reloads the first page on success, and onResume also reloads the first
 * page whenever the screen comes back.
 */
package com.belbenia.rrmmp.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belbenia.common.bean.SkillMeBean;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.WDPresenter;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.core.http.IAppRequest;
import com.belbenia.common.util.StateLayout;
import com.belbenia.common.util.UIUtils;
import com.belbenia.common.util.im.log.LogUtil;
import com.belbenia.rrmmp.adapter.SkillAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.DelSkillPresenter;
import com.belbenia.rrmmp.presenter.DisplaySkillPresenter;
import com.belbenia.rrmmp.presenter.GetSkillPresenter;
import com.belbenia.rrmmp.presenter.HideSkillPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.utils.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/main/SkillActivity")
public class SkillActivity extends WDActivity {

    @BindView(R2.id.mRecy)
    RecyclerView mRecy;
    @BindView(R2.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    SkillAdapter mAdapter;
    /**
     * Backing list shared with the adapter. loadData clears or appends to this same instance, and
     * the click handlers index it by adapter position, so it must not be swapped for a new list.
     */
    List<SkillMeBean.ListBean> mList = new ArrayList<>();
    StateLayout mEmptyView;
    /**
     * PAGE_SIZE is both the page size asked for and the test for the last page. PAGE is the
     * 1-based page number sent next: load-more raises it and a refresh resets it.
     */
    private int PAGE_SIZE = 20;
    private int PAGE = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skill;
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void initView() {
        initTitle("我的技能", "", 0);
        // Load-more stays off while the rows don't fill the screen, so a short first page never
        // asks for page 2 by itself.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is raised before the request is sent. If the request fails,
                // loadData's fail path lowers it again, so the same page is asked for next time.
                PAGE++;
                loadData(false);
            }
        });
        mAdapter = new SkillAdapter(mList);
        mEmptyView = new StateLayout(this);
        // The StateLayout is the adapter's empty view, and loadData switches it between the empty
        // state and the error state.
        mAdapter.setEmptyView(mEmptyView);
        mRecy.setAdapter(mAdapter);
        mRecy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                if (view instanceof CheckBox) {
                    CheckBox checkBox = (CheckBox) view;
                    // isChecked is read after the tap, so it is the state the user wants: checked
                    // asks to show the skill and unchecked asks to hide it.
                    toggleSkill(checkBox.isChecked(), position);
                }

                if (view.getId() == R.id.edit_skill) {
                    ARouter.getInstance()
                            .build("/main/UpdateSkillActivity")
                            .withString("id", "" + mList.get(position).getId())
                            .withString("name", mList.get(position).getTitle())
                            .withString("money", "" + mList.get(position).getMoney())
                            .withBoolean("open", !(mList.get(position).getStatus() == 1))
                            .withString("desc", mList.get(position).getMessage())
                            .navigation(SkillActivity.this);

                } else if (view.getId() == R.id.delete_skill) {
                    Log.i(position + "-------------------" + "我的id是", "" + mList.get(position).getId());
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // Only the skill id is sent and mList is not changed locally. On success,
                        // page 1 is reloaded, so the row goes away through fresh data.
                        jsonObject.put("skillId", "" + mList.get(position).getId());
                        DelSkillPresenter presenter = new DelSkillPresenter(new DataCall() {
                            @Override
                            public void success(Object data, Object... args) {
                                LogUtil.d("获取的数据为", data + "");
                                loadData(true);
                                UIUtils.showToastSafe("删除成功！");
                            }

                            @Override
                            public void fail(ApiException data, Object... args) {
                                UIUtils.showToastSafe("删除失败，请稍后重试");
                            }
                        });
                        presenter.reqeust(jsonObject);
                    } catch (JSONException e) {
                        hideLoading();
                        e.printStackTrace();
                    }

                }
            }
        });
        // autoRefresh shows the refresh spinner and fires the refresh listener, which calls
        // loadData(true) for the first page.
        mRefreshLayout.autoRefresh();
    }

    @OnClick(R2.id.add)
    public void add() {
        ARouter.getInstance().build("/main/AddSkillActivity").navigation(this);
    }

    /**
     * 更新技能状态
     */
    private void toggleSkill(boolean open, int position) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", "" + LOGIN_USER.getId());
            jsonObject.put("skillId", "" + mList.get(position).getId());
            jsonObject.put("skillid", "" + mList.get(position).getId());
            // Both callbacks capture position when the request is sent and use it to find the row
            // when the reply arrives.
            DataCall dataCall = new DataCall() {
                @Override
                public void success(Object data, Object... args) {
                    // On success a shown skill gets status 0 and a hidden one gets 1. On failure
                    // the row is bound again, so the checkbox goes back to the unchanged status.
                    mList.get(position).setStatus(!open ? 1 : 0);
                    mAdapter.notifyItemChanged(position);
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    mAdapter.notifyItemChanged(position);
                }
            };
            // Checked goes to DisplaySkillPresenter and unchecked goes to HideSkillPresenter. Both
            // get the same payload and the same callbacks.
            WDPresenter<IAppRequest> req = open ?
                    new DisplaySkillPresenter(dataCall) : new HideSkillPresenter(dataCall);
            req.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void loadData(boolean isRefresh) {
        // isRefresh true replaces mList with the first page and false appends the page PAGE.
        if (isRefresh) {
            PAGE = 1;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", "" + LOGIN_USER.getId());
            jsonObject.put("pageno", "" + PAGE);
            jsonObject.put("pagesize", "" + PAGE_SIZE);
            GetSkillPresenter presenter = new GetSkillPresenter(new DataCall<SkillMeBean>() {
                @Override
                public void success(SkillMeBean data, Object... args) {
                    List<SkillMeBean.ListBean> list = data.getList();
                    boolean isLast;

                    // A page shorter than PAGE_SIZE is the last one. With a size of 20, a page of
                    // 20 keeps load-more on and a page of 7 marks no more data. A full final page
                    // leaves load-more on, and the next, empty page then ends it.
                    isLast = list.size() < PAGE_SIZE;

                    if (isRefresh) {
                        // A refresh clears mList only on success, so a failed refresh keeps the
                        // rows already shown.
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
                    // The empty view is shown only when mList is still empty after the merge, as
                    // after a refresh that returned zero items.
                    if (mList.isEmpty()) {
                        mEmptyView.showEmptyView();
                    }
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    if (isRefresh) {
                        // Both failure paths stop whichever spinner started the request and then
                        // show the error view. A failed page is asked for again by the next
                        // load-more.
                        mRefreshLayout.finishRefresh(false);
                    } else {
                        PAGE--;
                        mRefreshLayout.finishLoadMore(false);
                    }
                    mEmptyView.showErrorView("网络出错");
                    mAdapter.notifyDataSetChanged();
                }
            });
            presenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
            // Failing to build the JSON stops whichever spinner is running and shows the same
            // error view as a failed response.
            if (isRefresh) {
                mRefreshLayout.finishRefresh(false);
            } else {
                mRefreshLayout.finishLoadMore(false);
            }
            mEmptyView.showErrorView("网络出错");
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads page 1 and resets PAGE, dropping any later pages
        // already loaded.
        loadData(true);
    }

    @Override
    protected void destoryData() {

    }
}
