/*
 * Runs a search screen that sends a nickname query through SearchPresenter and fills separate user
 * and room lists. Below them, a three-column grid shows recommendations fetched six per page
 * through RoomRecommendPresenter. Past queries are kept in shared preferences as one
 * comma-terminated string, newest first, and up to six of them appear as tappable chips in a
 * FlowLayout that refill the edit box. Submitting a query sets s and saves it through
 * saveSearchHistory, which records in isFlag and isSameIndex whether a matching chip was removed;
 * addChildView then reads those fields and s to put a new chip at the front. The page field is
 * shared by getData, inDatapage and the recommendation failure callback.
 */
package com.belbenia.rrmmp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.bean.RecommendBean;
import com.belbenia.common.bean.RecommendBeanList;
import com.belbenia.common.bean.SearchBean;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.WDApplication;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.FlowLayout;
import com.belbenia.common.util.LoadingDialog;
import com.belbenia.common.util.StateLayout;
import com.belbenia.common.util.UIUtils;
import com.belbenia.rrmmp.adapter.RecommendAdapter;
import com.belbenia.rrmmp.adapter.SeaRoomAdapter;
import com.belbenia.rrmmp.adapter.SearAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.RoomRecommendPresenter;
import com.belbenia.rrmmp.presenter.SearchPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers the screen with ARouter under this path, so it can be started by path rather than by
 * class.
 */
@Route(path = "/main/SearchActivity")
public class SearchActivity extends WDActivity {

    @BindView(R2.id.full)
    ImageView full;
    @BindView(R2.id.demo_flow)
    FlowLayout demoFlow;
    @BindView(R2.id.search_edit)
    EditText search_edit;
    @BindView(R2.id.user_recyc)
    RecyclerView user_recyc;
    @BindView(R2.id.user_text)
    TextView user_text;
    @BindView(R2.id.room_rercyc)
    RecyclerView room_rercyc;
    @BindView(R2.id.recommended_recyc)
    RecyclerView recommended_recyc;
    @BindView(R2.id.related)
    TextView related;
    @BindView(R2.id.state_layout)
    StateLayout stateLayout;
    @BindView(R2.id.recommend_linyout)
    LinearLayout recommend_linyout;
    SearAdapter searAdapter;
    SearchPresenter searchPresenter;
    SeaRoomAdapter seaRoomAdapter;
    /**
     * The whole history lives in this preference file under SEARCH_HISTORY as entries each
     * followed by a comma, for example "cat,dog,", with the newest first.
     */
    private static final String PREFERENCE_NAME = "superservice_ly";
    private static final String SEARCH_HISTORY = "linya_history";
    /**
     * Holds the last submitted query; setSearch_text assigns it before saveSearchHistory so that
     * addChildView can label the new chip with it.
     */
    private String s;
    /**
     * saveSearchHistory sets this to true only when the query matched a stored entry whose chip
     * was still inside the flow layout and that chip was removed; addChildView then reinserts at
     * the front without trimming.
     */
    private volatile boolean isFlag = false;
    /**
     * Holds -1 until saveSearchHistory first finds a matching entry, and after that keeps the
     * index of the most recent match.
     */
    private volatile int isSameIndex = -1;
    private TextView view;
    /**
     * History read once in initData and trimmed to six entries; the chip listeners created there
     * index into it.
     */
    private List<String> searchHistory;
    RoomRecommendPresenter roomRecommendPresenter;
    RecommendAdapter recommendAdapter;
    /**
     * Recommendation page number: getData sets it to 1, inDatapage adds one, and RoomRe.fail takes
     * one back while it is above 1.
     */
    private volatile int page = 1;
    @BindView(R2.id.linyout_page)
    LinearLayout linyout_page;
    private List<String> historyList;
    private String longHistory;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    /**
     * Builds the history chips first, then both presenters, since getData sends its request
     * through roomRecommendPresenter. After that each list gets its adapter and layout manager:
     * users and rooms as vertical lists, recommendations as a three-column grid.
     */
    @Override
    protected void initView() {
        initData();
        search_edit.addTextChangedListener(mTextWatcher);
        searchPresenter = new SearchPresenter(new Search());
        roomRecommendPresenter = new RoomRecommendPresenter(new RoomRe());
        getData();
        linyout_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the grid before the next page is requested, so the grid holds only what
                // the next response adds.
                recommendAdapter.clear();
                inDatapage();
            }
        });
        //用户
        searAdapter = new SearAdapter(this);
        user_recyc.setAdapter(searAdapter);

        //房间
        seaRoomAdapter = new SeaRoomAdapter(this);
        room_rercyc.setAdapter(seaRoomAdapter);

        //推荐
        recommendAdapter = new RecommendAdapter(this);
        recommended_recyc.setAdapter(recommendAdapter);
        recommended_recyc.setLayoutManager(new GridLayoutManager(this,3));
        user_recyc.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        room_rercyc.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        searAdapter.notifyDataSetChanged();
        seaRoomAdapter.notifyDataSetChanged();
    }

    /**
     * Starts the recommendations over from page 1 at six items per page and shows the loading
     * state until RoomRe switches to content or to the no-network view.
     */
    private void getData() {
        page = 1;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageno", "" + page);
            jsonObject.put("pagesize", "6");
            stateLayout.showLoddingView();
            roomRecommendPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void destoryData() {

    }

    /**
     * Rebinds every chip after addChildView has changed the flow layout. Chip i fills the edit box
     * with entry i of the history read from preferences here, which, like the chips, is ordered
     * newest first.
     */
    private void initListener() {
        List<String> searchHistory = getSearchHistory();
        for (int i = 0; i < demoFlow.getChildCount(); i++) {
            int finalI = i;
            demoFlow.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.O)
                @Override
                public void onClick(View v) {
                    search_edit.setText("");
                    search_edit.setText(searchHistory.get(finalI));
                }
            });
            demoFlow.getChildAt(i).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A long press only shows a toast and returns false, so the press is not
                    // consumed.
                    UIUtils.showToastSafe("删除我");
                    return false;
                }
            });
        }
    }

    /**
     * Requests the next page. There is no upper bound; getData resets the page and a failure
     * steps it back.
     */
    private void inDatapage() {
        page++;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageno", "" + page);
            jsonObject.put("pagesize", "6");
            roomRecommendPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the saved history and adds one chip per entry, with the dp_5 margins and the
     * select_raius background, in stored order so the newest query is the leftmost chip.
     */
    private void initData() {
        searchHistory = getSearchHistory();
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        lp.leftMargin = (int) getResources().getDimension(R.dimen.dp_5);
        lp.rightMargin = (int) getResources().getDimension(R.dimen.dp_5);
        lp.topMargin = (int) getResources().getDimension(R.dimen.dp_5);
        lp.bottomMargin = (int) getResources().getDimension(R.dimen.dp_5);
        // Removes entries from index 6 on, so at most six chips are built.
        while (searchHistory.size() > 6) {
            searchHistory.remove(6);
        }
        for (int i = 0; i < searchHistory.size(); i++) {
            view = new TextView(this);
            view.setText(searchHistory.get(i));
            view.setTextColor(Color.BLACK);
            view.setPadding((int) getResources().getDimension(R.dimen.dp_10), (int) getResources().getDimension(R.dimen.dp_5),
                    (int) getResources().getDimension(R.dimen.dp_10), (int) getResources().getDimension(R.dimen.dp_5));
            view.setBackgroundResource(R.drawable.select_raius);
            // finalI captures the loop index for the listener; a click reads the trimmed
            // searchHistory field at that index.
            int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.O)
                @Override
                public void onClick(View v) {
                    search_edit.setText("");
                    search_edit.setText(searchHistory.get(finalI));
                }
            });
            demoFlow.addView(view, lp);
        }
        findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete();
            }
        });

        findViewById(R.id.search_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSearch_text();
            }
        });
    }

    /**
     * Clears every key in the preference file, not only the history, with a synchronous commit,
     * then removes all chips.
     */
    public void delete() {
        SharedPreferences preferences = getSharedPreferences(PREFERENCE_NAME, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
        demoFlow.removeAllViews();
    }

    //搜索
    public void setSearch_text() {
        // s is assigned before saveSearchHistory runs, because addChildView, called at the end of
        // that method, labels the new chip from this field.
        s = search_edit.getText().toString();
        if (TextUtils.isEmpty(s)) {
            Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
        } else {
            // Hides the recommendation section while search results are shown.
            recommend_linyout.setVisibility(View.GONE);
            // The query is already held in s, so the box can be emptied before the query is saved
            // and sent.
            search_edit.setText("");
            saveSearchHistory(s);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("nick", s);
                // A search always asks for the first ten matches, and Search.success replaces both
                // result lists.
                jsonObject.put("pageno", "1");
                jsonObject.put("pagesize", "10");
                LoadingDialog.showLoadingDialog(this, "正在搜索中");
                searchPresenter.reqeust(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Moves or adds the query to the front of the stored list and keeps the chips in step.
     * Example: stored "a,b,c," splits to [a, b, c] because split drops the trailing empty piece.
     * Saving "b" finds index 1, removes chip 1 if it is shown and removes the entry, then inserts
     * "b" at the front, storing "b,a,c," with isFlag true.
     */
    public void saveSearchHistory(String inputText) {
        SharedPreferences sp = WDApplication.getContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Empty input changes nothing and adds no chip, since addChildView is not reached.
        if (TextUtils.isEmpty(inputText)) {
            return;
        }
        longHistory = sp.getString(SEARCH_HISTORY, "");
        String[] tmpHistory = longHistory.split(",");
        historyList = new ArrayList<>(Arrays.asList(tmpHistory));
        SharedPreferences.Editor editor = sp.edit();
        if (historyList.size() > 0) {
            // Reset on each save so that the flag reflects only this query's match.
            isFlag = false;
            for (int i = 0; i < historyList.size(); i++) {
                if (inputText.equals(historyList.get(i))) {
                    isSameIndex = i;
                    isFlag = true;
                    // A match beyond the chips on screen, for example at index 8 with six chips,
                    // has no chip to remove, so isFlag goes back to false and addChildView treats
                    // the query as new; the stored entry is still removed.
                    if (isSameIndex < demoFlow.getChildCount()) {
                        demoFlow.removeViewAt(isSameIndex);
                    } else {
                        isFlag = false;
                    }
                    historyList.remove(isSameIndex);
                    break;
                }
            }
            // With more than ten entries left, the oldest is dropped, along with its chip if one
            // is shown. A list already holding eleven entries therefore stays at eleven after the
            // new query goes in.
            if (historyList.size() > 10) {
                historyList.remove(historyList.size() - 1);
                if (historyList.size() < demoFlow.getChildCount()) {
                    demoFlow.removeViewAt(historyList.size());
                }
            }
            historyList.add(0, inputText);
            StringBuilder sb = new StringBuilder();
            // Every entry, the last included, gets a trailing comma; getSearchHistory relies on
            // split dropping the trailing empty piece this leaves.
            for (int i = 0; i < historyList.size(); i++) {
                sb.append(historyList.get(i) + ",");
            }
            editor.putString(SEARCH_HISTORY, sb.toString());
            editor.commit();
        } else {
            editor.putString(SEARCH_HISTORY, inputText + ",");
            editor.commit();
        }
        // Runs after the preference write, so the chip update and listener rebinding in
        // addChildView see the new order.
        addChildView();
    }

    /**
     * Returns a new mutable list of the stored entries, newest first. An empty store splits to a
     * single empty string, which is cleared so callers get an empty list.
     */
    public List<String> getSearchHistory() {
        SharedPreferences sp = WDApplication.getContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        String history = sp.getString(SEARCH_HISTORY, "");
        String[] tmpHistory = history.split(",");
        List<String> historyList = new ArrayList<>(Arrays.asList(tmpHistory));
        if (historyList.size() == 1 && historyList.get(0).equals("")) {
            historyList.clear();
        }
        return historyList;
    }

    @OnClick(R2.id.back)
    public void back() {
        finish();
    }

    /**
     * Callback for nickname searches: it closes the loading dialog and shows each result header
     * only when that list has rows.
     */
    class Search implements DataCall<SearchBean> {

        @Override
        public void success(SearchBean data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
            stateLayout.showContentView();
            if (data.getUser_data().size() == 0) {
                user_text.setVisibility(View.GONE);
            } else {
                user_text.setVisibility(View.VISIBLE);
            }
            if (data.getRoom_data().size() == 0) {
                related.setVisibility(View.GONE);
            } else {
                related.setVisibility(View.VISIBLE);
            }
            // The empty view replaces the content view set above only when both lists are empty.
            if (data.getUser_data().size() == 0 && data.getRoom_data().size() == 0) {
                stateLayout.showEmptyView();
            }
            // Each adapter's addAll clears its rows first, so a new search replaces the last one.
            searAdapter.addAll(data.getUser_data());
            seaRoomAdapter.addAll(data.getRoom_data());
            searAdapter.notifyDataSetChanged();
            seaRoomAdapter.notifyDataSetChanged();
        }

        @Override
        public void fail(ApiException data, Object... args) {
            // On failure only the dialog is closed; the earlier results stay in the lists.
            LoadingDialog.dismissLoadingDialog();
        }
    }

    /**
     * Callback for recommendation pages, used by both getData and inDatapage.
     */
    class RoomRe implements DataCall<RecommendBeanList> {
        @Override
        public void success(RecommendBeanList data, Object... args) {
            stateLayout.showContentView();
            List<RecommendBean> list = data.getList();
            recommendAdapter.addAll(list);
            recommendAdapter.notifyDataSetChanged();
        }

        @Override
        public void fail(ApiException data, Object... args) {
            // Stepping back means the next tap on linyout_page asks for the failed page again. The
            // check keeps page from dropping below 1.
            if (page > 1) {
                page--;
            }
            stateLayout.showNoNetworkView();
        }
    }

    //监听文本
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // From the first character on, the clear icon is shown and the box's own compound
        // drawables are removed. The icon's click listener, replaced on each change, empties the
        // box.
        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() >= 1) {
                full.setVisibility(View.VISIBLE);
                search_edit.setCompoundDrawables(null, null, null, null);
                full.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        search_edit.setText("");
                    }
                });
            }
        }
    };

    /**
     * Puts a chip for s at the front of the flow layout, guided by isFlag and isSameIndex from
     * saveSearchHistory, then rebinds all chip listeners.
     */
    public void addChildView() {
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        lp.leftMargin = (int) getResources().getDimension(R.dimen.dp_5);
        lp.rightMargin = (int) getResources().getDimension(R.dimen.dp_5);
        lp.topMargin = (int) getResources().getDimension(R.dimen.dp_5);
        lp.bottomMargin = (int) getResources().getDimension(R.dimen.dp_5);
        view = new TextView(this);
        view.setText(s);
        view.setTextColor(Color.BLACK);
        view.setPadding((int) getResources().getDimension(R.dimen.dp_10), (int) getResources().getDimension(R.dimen.dp_5),
                (int) getResources().getDimension(R.dimen.dp_10), (int) getResources().getDimension(R.dimen.dp_5));
        view.setBackgroundResource(R.drawable.select_raius);
        getSearchHistory();
        // A matching chip was already removed, so adding one at the front leaves the chip count
        // unchanged.
        if (isFlag) {
            if (isSameIndex == -1)
                return;
            demoFlow.addView(view, 0, lp);
        } else {
            // A new query grows the row up to six chips. Once six are shown, the front insert is
            // followed by removing the last chip, so six remain.
            if (demoFlow.getChildCount() < 6) {
                demoFlow.addView(view, 0, lp);
            } else {
                demoFlow.addView(view, 0, lp);
                demoFlow.removeViewAt(demoFlow.getChildCount() - 1);
            }
        }
        initListener();
    }
}
