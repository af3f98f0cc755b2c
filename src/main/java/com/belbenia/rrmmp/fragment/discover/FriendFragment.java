/*
 * Shows the login user's friend list ten at a time, together with the actions on each friend.
 * initView loads page 1 through getData, GerNer appends each page to the adapter and sets the
 * StateLayout view, and pull-to-refresh or load-more restart or extend the list. A long press
 * opens a bottom dialog whose actions star, re-remark, blacklist or delete that friend. Each
 * action sends a JSON request and, on success, reloads the list from page 1. The search bar opens
 * a search dialog.
 */
package com.belbenia.rrmmp.fragment.discover;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbenia.common.bean.FriendList;
import com.belbenia.common.bean.FriendsBean;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDFragment;
import com.belbenia.common.core.WDPresenter;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.core.http.IAppRequest;
import com.belbenia.common.util.StateLayout;
import com.belbenia.common.util.UIUtils;
import com.belbenia.rrmmp.adapter.FriendsAdapter;
import com.belbenia.rrmmp.dialog.FriendManageDailog;
import com.belbenia.rrmmp.dialog.FriendSearchDailog;
import com.belbenia.rrmmp.dialog.SetRemarkDailog;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.AddBlackListPresenter;
import com.belbenia.rrmmp.presenter.GetFriendPresenter;
import com.belbenia.rrmmp.presenter.SetFriendStarPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendFragment extends WDFragment {

    @BindView(R2.id.main)
    View mainView;
    @BindView(R2.id.serch_linyout)
    View serch_linyout;
    private FriendSearchDailog mFriendSearchDailog;

    @BindView(R2.id.friends_recyc)
    RecyclerView friends_recyc;
    @BindView(R2.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R2.id.state_layout)
    StateLayout stateLayout;
    /**
     * Last page requested: getData sets it to 1, refresh increments it before sending, and
     * GerNer.fail steps it back.
     */
    public int page = 1;

    /**
     * Rebuilt by every getData call.
     */
    FriendsAdapter friendsAdapter;

    GetFriendPresenter getFriendPresenter;
    SetFriendStarPresenter setFriendStarPresenter;

    @Override
    public String getPageName() {
        return "好友";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_friend;
    }

    @Override
    protected void initView() {

        // Both presenters report their results to GerNer.
        getFriendPresenter = new GetFriendPresenter(new GerNer());
        setFriendStarPresenter = new SetFriendStarPresenter(new GerNer());

        // Runs before the listeners are attached; friendsAdapter is null until this first getData,
        // and the refresh and load-more handlers need it set.
        getData();
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // The StateLayout retry action reloads from page 1.
                getData();
            }

            @Override
            public void loginClick() {

            }
        });
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner is finished before the reload is sent, and getData replaces the
                // adapter that was just cleared.
                friendsAdapter.clear();
                smartrefreshlayout.finishRefresh(true);
                getData();
                friendsAdapter.notifyDataSetChanged();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                smartrefreshlayout.finishLoadMore(true);
                // refresh appends the next page to the current adapter.
                refresh();
                friendsAdapter.notifyDataSetChanged();
            }
        });
        // Built once per initView with the login user id, and reused on every tap of the search
        // bar.
        mFriendSearchDailog = new FriendSearchDailog(getActivity());
        mFriendSearchDailog.setUserId(""+LOGIN_USER.getId());
        serch_linyout.setOnClickListener(v -> {

                setBackGroundLevel(0.5f);
                mFriendSearchDailog.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);

        });
    }

    /**
     * Increments first so that the request names the new page; the adapter is kept, so results are
     * appended.
     */
    private void refresh() {
        page++;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", "" + LOGIN_USER.getId());
            jsonObject.put("pageno", "" + page);
            jsonObject.put("pagesize", "10");
            getFriendPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets to page 1 and installs a new adapter; results land in whichever adapter the field
     * holds when GerNer runs.
     */
    private void getData() {
        page = 1;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", "" + LOGIN_USER.getId());
            jsonObject.put("pageno", "" + page);
            jsonObject.put("pagesize", "10");
            stateLayout.showLoddingView();
            getFriendPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        friendsAdapter = new FriendsAdapter(getActivity());
        friendsAdapter.setCallBack(new FriendsAdapter.CallBack() {
            @Override
            public void onItemClick(FriendsBean bean) {

            }

            @Override
            public void onItemLongClick(FriendsBean bean) {
                showDialog(bean);
            }
        });

        friends_recyc.setAdapter(friendsAdapter);
        friends_recyc.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        friendsAdapter.notifyDataSetChanged();
    }

    private void showDialog(FriendsBean bean) {
        setBackGroundLevel(0.5f);
        // Each action works on the bean captured from the long press.
        FriendManageDailog dailog = new FriendManageDailog(getActivity());
        dailog.setCallBack(new FriendManageDailog.CallBack() {
            @Override
            public void onStar() {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("id", "" + bean.getId());
                    jsonObject.put("userid", "" + LOGIN_USER.getId());
                    jsonObject.put("friendid", bean.getFriendid());
                    // Toggles the flag: "0" becomes "1" and any other value becomes "0". A failed
                    // request does nothing.
                    jsonObject.put("star", "" + (bean.getStar().equals("0") ? "1" : "0"));

                    new SetFriendStarPresenter(new DataCall() {
                        @Override
                        public void success(Object data, Object... args) {
                            Toast.makeText(getContext(), "星标好友", Toast.LENGTH_LONG).show();
                            getData();
                        }

                        @Override
                        public void fail(ApiException data, Object... args) {

                        }
                    }).reqeust(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void setRemark() {
                setServerRemark(bean);
            }

            @Override
            public void onLaHei() {
                lahei(bean);
            }

            @Override
            public void onDelete() {
                delete();
            }

            // An inline presenter posts the JSON as a UTF-8 JSON body to delFriend. Star and
            // delete send the keys userid and friendid, while remark and blacklist send user_id
            // and friend_id.
            private void delete() {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("userid", "" + LOGIN_USER.getId());
                    jsonObject.put("friendid", bean.getFriendid());

                    new WDPresenter<IAppRequest>(new DataCall() {
                        @Override
                        public void success(Object data, Object... args) {
                            Toast.makeText(getContext(), "删除成功", Toast.LENGTH_LONG).show();
                            getData();
                        }

                        @Override
                        public void fail(ApiException data, Object... args) {
                            UIUtils.showToastSafe("删除失败");
                        }
                    }) {
                        @Override
                        protected Observable getModel(Object... args) {
                            JSONObject arg = (JSONObject) args[0];
                            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), arg.toString());
                            return iRequest.delFriend(body);
                        }
                    }.reqeust(jsonObject);


                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onCancel() {

            }
        });
        dailog.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shows a centred dialog; the entered text goes out as remarks through setRemarks, and the
     * list reloads whether the call succeeds or fails.
     */
    private void setServerRemark(FriendsBean bean) {
        SetRemarkDailog mSetRemarkDailog = new SetRemarkDailog(getActivity());
        mSetRemarkDailog.setCallBack(new SetRemarkDailog.CallBack() {
            @Override
            public void onRemark(String remark) {

                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("user_id", "" + LOGIN_USER.getId());
                    jsonObject.put("friend_id", bean.getFriendid());
                    jsonObject.put("remarks", remark);

                    new WDPresenter<IAppRequest>(new DataCall() {
                        @Override
                        public void success(Object data, Object... args) {
                            UIUtils.showToastSafe("设置成功");
                            getData();
                        }

                        @Override
                        public void fail(ApiException data, Object... args) {
                            UIUtils.showToastSafe("设置失败");
                            getData();
                        }
                    }) {
                        @Override
                        protected Observable getModel(Object... args) {
                            JSONObject arg = (JSONObject) args[0];

                            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), arg.toString());
                            return iRequest.setRemarks(body);
                        }
                    }.reqeust(jsonObject);


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onCancel() {

            }
        });

        setBackGroundLevel(0.5f);

        mSetRemarkDailog.showAtLocation(getView(), Gravity.CENTER, 0, 0);

    }

    /**
     * Sends the friend to AddBlackListPresenter; the list reloads on either outcome.
     */
    private void lahei(FriendsBean bean) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", "" + LOGIN_USER.getId());
            jsonObject.put("friend_id", bean.getFriendid());

            new AddBlackListPresenter(new DataCall() {
                @Override
                public void success(Object data, Object... args) {
                    UIUtils.showToastSafe("拉黑成功");
                    getData();
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    UIUtils.showToastSafe("拉黑失败");
                    getData();
                }
            }).reqeust(jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles every friend-list page, whether it comes from getData or from refresh.
     */
    class GerNer implements DataCall<FriendList> {

        @Override
        public void success(FriendList data, Object... args) {
            // stateLayout is nulled by FriendFragment_ViewBinding.unbind, so every use here is
            // guarded; friendsAdapter is not.
            if (stateLayout!=null)
            stateLayout.showContentView();
            List<FriendsBean> dataList = data.getList();
            if (dataList.size() == 0 && stateLayout!=null) {
                stateLayout.showEmptyView();
            }
            friendsAdapter.addAll(dataList);
            // Read after addAll, so the count includes the new page. Example: an empty first page
            // leaves the empty view, and an empty later page over 10 held friends returns to
            // content.
            int itemCount = friendsAdapter.getItemCount();
            if (itemCount != 0 && stateLayout!=null) {
                stateLayout.showContentView();
            }
            friendsAdapter.notifyDataSetChanged();
        }

        @Override
        public void fail(ApiException data, Object... args) {
            // Any failure with no friends held shows the no-network view.
            if (page > 1) {
                // Example: a failed load-more of page 4 leaves page at 3, so the next load-more
                // asks for page 4 again.
                page--;
            }
            if (stateLayout!=null && friendsAdapter.getItemCount() == 0)
            stateLayout.showNoNetworkView();
        }
    }

}
