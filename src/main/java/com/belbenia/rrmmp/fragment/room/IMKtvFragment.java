/*
 * Shows a karaoke popup with two lists that take turns on screen: a paged, searchable song
 * catalogue in a two-column grid and the room's queue of requested songs. getYd fetches the queue
 * into mSongList, which both adapters receive. The list is refilled in place after each load, and
 * any change notifies both adapters and updates the count on the switch button. Tapping a
 * catalogue song sends a choose request unless its id is already queued, and tapping a child view
 * in a queue row sends a delete request. Search pages build up in mSearchList, with PAGE holding
 * the last page requested. Every request reads RoomActivity.mRoomModel, so it must be set.
 */
package com.belbenia.rrmmp.fragment.room;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belbenia.common.bean.RoomChooseSongModel;
import com.belbenia.common.bean.RoomSearchMusicModel;
import com.belbenia.common.bean.RoomYDSongModel;
import com.belbenia.common.bean.UserBean;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.db.DaoMaster;
import com.belbenia.common.core.db.UserBeanDao;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.GridItemDecoration;
import com.belbenia.common.util.UIUtils;
import com.belbenia.rrmmp.activity.RoomActivity;
import com.belbenia.rrmmp.adapter.RoomKtvSearchAdapter;
import com.belbenia.rrmmp.adapter.RoomKtvSongAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.presenter.RoomChooseSongPresenter;
import com.belbenia.rrmmp.presenter.RoomDelSongPresenter;
import com.belbenia.rrmmp.presenter.RoomSearchMusicPresenter;
import com.belbenia.rrmmp.presenter.RoomYDSongPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import razerdp.basepopup.BaseLazyPopupWindow;

public class IMKtvFragment extends BaseLazyPopupWindow {
    Unbinder unbinder;
    @BindView(R.id.search_edit)
    EditText mContent;
    @BindView(R.id.freinds_recyc)
    RecyclerView mMySongRecyView;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.freinds_recyc2)
    RecyclerView mSearchRecyView;
    @BindView(R.id.switchBtn)
    TextView mSwitchBtn;
    @BindView(R.id.sear_text)
    TextView mSearchBtn;

    RoomKtvSongAdapter mMySongAdapter;
    RoomKtvSearchAdapter mSearchAdapter;
    /**
     * The same list object is handed to both adapters, so it is only cleared and refilled, never
     * replaced.
     */
    List<RoomYDSongModel.ListBean> mSongList = new ArrayList<>();
    List<RoomSearchMusicModel.ListBean> mSearchList = new ArrayList<>();
    UserBean LOGIN_USER;

    /**
     * Lets a caller of getYd run code once the reloaded queue is on screen.
     */
    private interface YDCb {
        void cb();
    }

    public interface KtvCb {
        void cb();
    }


    public IMKtvFragment(Context context, KtvCb cb) {
        super(context);
        this.cb = cb;
    }

    /**
     * A page shorter than this is taken as the last one.
     */
    private static final int PAGE_SIZE = 8;
    /**
     * Counts from 1. It is reset to 1 on refresh or search, raised on load-more, and lowered again
     * if that load fails, so a retry asks for the same page.
     */
    private int PAGE = 1;

    KtvCb cb;

    /**
     * Every call to dismiss, including the one from the dis button, notifies the KtvCb before the
     * popup closes.
     */
    @Override
    public void dismiss() {
        if (cb != null)
            cb.cb();
        super.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.dis)
    public void dis() {
        dismiss();
    }

    @OnClick(R.id.sear_text)
    public void search() {
        // A new search restarts paging, and loadData(true) then replaces the results instead of
        // appending to them.
        PAGE = 1;
        loadData(true);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        unbinder = ButterKnife.bind(this, contentView);
        initView2();
    }

    public void initView2() {
        UserBeanDao userInfoDao = DaoMaster.newDevSession(getContext(), "USER_BEAN").getUserBeanDao();
        List<UserBean> list = userInfoDao.queryBuilder().where(UserBeanDao.Properties.Status.eq(1)).list();
        if (list != null && list.size() > 0) {
            LOGIN_USER = list.get(0);
        }
        // Unlike the invitation popup, this one can be closed by a touch outside it.
        setOutSideTouchable(true);
        // The catalogue starts visible and the queue hidden; switchBtn flips both, so exactly one
        // of them shows at a time.
        mMySongRecyView.setVisibility(View.GONE);
        mRefresh.setVisibility(View.VISIBLE);
        mSearchAdapter = new RoomKtvSearchAdapter(mSearchList, mSongList);
        mSearchRecyView.setAdapter(mSearchAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        mSearchRecyView.setLayoutManager(layoutManager);
        // dipToPx converts 10dp into the pixel spacing between grid cells.
        mSearchRecyView.addItemDecoration(new GridItemDecoration(dipToPx(10)));

        mMySongAdapter = new RoomKtvSongAdapter(mSongList);
        mMySongRecyView.setAdapter(mMySongAdapter);
        mMySongRecyView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        mRefresh.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                PAGE = 1;
                loadData(true);
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with page 2 loaded, a pull-up asks for page 3; if that request fails,
                // PAGE drops back to 2.
                PAGE++;
                loadData(false);
            }
        });
        mMySongAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int pos) {
                // Any clickable child in a queue row deletes that entry; pos is the entry's
                // position in mSongList.
                del(pos);
            }
        });
        mSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RoomSearchMusicModel.ListBean m = mSearchList.get(position);
                // Matches on song id so that a song already in the queue is not requested twice; a
                // toast is shown instead.
                boolean isChoose = false;
                for (RoomYDSongModel.ListBean m2 : mSongList) {
                    if (m2.getId() == m.getId()) {
                        isChoose = true;
                    }
                }
                if (!isChoose) {
                    choose(m);
                } else {
                    UIUtils.showToastSafe("该歌曲已被点");
                }
            }
        });
        // autoRefresh fires the refresh listener above, which loads page 1 of the search. getYd
        // then loads the queue on its own, so the two requests may return in either order.
        mRefresh.autoRefresh();
        getYd();
    }


    private void choose(RoomSearchMusicModel.ListBean m) {
        try {
            JSONObject jsonObject = new JSONObject();
            // roomid comes from the room code of the static RoomActivity.mRoomModel, and musicid
            // is the catalogue song's id; all values are sent as strings.
            jsonObject.put("roomid", RoomActivity.mRoomModel.getRoomcode() + "");
            jsonObject.put("userid", LOGIN_USER.getId() + "");
            jsonObject.put("musicid", m.getId() + "");
            new RoomChooseSongPresenter(new DataCall<RoomChooseSongModel>() {
                @Override
                public void success(RoomChooseSongModel data, Object... args) {
                    // On success the whole queue is fetched again instead of adding the song
                    // locally, and the success toast waits until that reload is done.
                    getYd(new YDCb() {
                        @Override
                        public void cb() {
                            UIUtils.showToastSafe("点歌成功");
                        }
                    });
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    UIUtils.showToastSafe(data.getDisplayMessage());
                }
            }).reqeust(jsonObject);
        } catch (JSONException e) {

        }
    }


    @OnClick(R.id.switchBtn)
    public void switchBtn() {
        mMySongRecyView.setVisibility(mMySongRecyView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        mRefresh.setVisibility(mRefresh.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * The tapped entry is removed locally only after the server confirms.
     */
    private void del(int pos) {
        try {
            // The entry is read before the request, so the success callback removes this element
            // rather than whatever sits at pos later.
            RoomYDSongModel.ListBean m = mSongList.get(pos);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("roomid", RoomActivity.mRoomModel.getRoomcode() + "");
            jsonObject.put("musicid", m.getId() + "");
            new RoomDelSongPresenter(new DataCall() {
                @Override
                public void success(Object data, Object... args) {
                    UIUtils.showToastSafe("取消成功");
                    mSongList.remove(m);
                    mMySongAdapter.notifyDataSetChanged();
                    // The search adapter was built with mSongList as well, so it is refreshed
                    // along with the queue.
                    mSearchAdapter.notifyDataSetChanged();
                    // The switch label shows the queue size in brackets; for example, 3 entries
                    // give a count of 3.
                    mSwitchBtn.setText("已点(" + mSongList.size() + ")");
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    UIUtils.showToastSafe(data.getDisplayMessage());

                }
            }).reqeust(jsonObject);
        } catch (JSONException e) {

        }
    }


    private void getYd() {
        getYd(null);
    }

    private void getYd(YDCb cb) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("roomid", RoomActivity.mRoomModel.getRoomcode() + "");
            new RoomYDSongPresenter(new DataCall<RoomYDSongModel>() {
                @Override
                public void success(RoomYDSongModel data, Object... args) {
                    // Replaces the queue wholesale with the server's list; on failure the old
                    // contents stay.
                    mSongList.clear();
                    mSongList.addAll(data.getList());
                    mMySongAdapter.notifyDataSetChanged();
                    mSearchAdapter.notifyDataSetChanged();
                    mSwitchBtn.setText("已点(" + mSongList.size() + ")");
                    if (cb != null)
                        cb.cb();
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    UIUtils.showToastSafe(data.getDisplayMessage());
                }
            }).reqeust(jsonObject);
        } catch (JSONException e) {

        }
    }

    private void loadData(boolean isRefresh) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("pageno", PAGE + "");
            jsonObject.put("pagesize", PAGE_SIZE + "");
            // The search box text is sent under the key userid; an empty box is sent as an empty
            // string.
            jsonObject.put("userid", mContent.getText().toString());

            new RoomSearchMusicPresenter(new DataCall<RoomSearchMusicModel>() {
                @Override
                public void success(RoomSearchMusicModel data, Object... args) {
                    List<RoomSearchMusicModel.ListBean> list = data.getList();
                    // Example: with PAGE_SIZE 8, a page of 5 songs is the last one. A full page of
                    // 8 allows another load, and an empty page after it then ends paging.
                    boolean isLast = list.size() < PAGE_SIZE;
                    if (isRefresh) {
                        // A refresh drops the previous results before the new page is appended, so
                        // afterwards the list holds page 1 only.
                        mSearchList.clear();
                        mRefresh.finishRefresh();
                        // setNoMoreData turns load-more on or off for the freshly refreshed list.
                        mRefresh.setNoMoreData(isLast);
                    } else {
                        if (!isLast) {
                            mRefresh.finishLoadMore();
                        } else {
                            mRefresh.finishLoadMoreWithNoMoreData();
                        }
                    }
                    mSearchList.addAll(list);
                    mSearchAdapter.notifyDataSetChanged();
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    UIUtils.showToastSafe(data.getDisplayMessage());
                    if (isRefresh) {
                        mRefresh.finishRefresh(false);
                    } else {
                        // Undoes the PAGE++ from onLoadMore so the next pull retries the page that
                        // failed.
                        PAGE--;
                        mRefresh.finishLoadMore(false);
                    }

                }
            }).reqeust(jsonObject);
        } catch (JSONException e) {

        }
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.im_pop_ktv);
    }
}
