/*
 * Shows a full-width, focusable popup where the user types a query, sends it with a stored user id
 * through SearchFriendPresenter, and lists the returned friends in a vertical RecyclerView. Call
 * setUserId before the user presses search, because the request reads userId at that moment. A
 * successful response replaces the adapter contents and switches StateLayout between content and
 * empty views. A failed one switches to the no-network view. Dismissal resets the host Activity
 * window's alpha to 1.
 */
package com.belbenia.rrmmp.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belbenia.common.bean.FriendList;
import com.belbenia.common.bean.FriendsBean;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.StateLayout;
import com.belbenia.common.util.UIUtils;
import com.belbenia.rrmmp.adapter.FriendsAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.presenter.SearchFriendPresenter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendSearchDailog extends PopupWindow {

    private Context mContext;
    private View mRootView;
    private EditText mSearchEdit;
    private TextView mSearchText;
    private ImageView mBack;
    private ImageView mFull;
    private StateLayout mStateLayout;
    private RecyclerView mFriendsRecyc;
    /**
     * Sent as the "userid" field. The concatenation with "" turns an unset (null) value into the
     * text "null".
     */
    private String userId;
    FriendsAdapter friendsAdapter;

    public FriendSearchDailog(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.popup_friend_search, null);
        setContentView(mRootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(null);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.ANIM);
        // Focusable so that the EditText inside the popup can take keyboard input.
        setFocusable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mContext instanceof Activity) {
                    Activity activity = (Activity) mContext;
                    Window mWindow = activity.getWindow();
                    WindowManager.LayoutParams params = mWindow.getAttributes();
                    params.alpha = 1f;
                    mWindow.setAttributes(params);
                }
            }
        });
        initView();
    }

    private void initView() {
        friendsAdapter = new FriendsAdapter(mContext, true);
        mBack = mRootView.findViewById(R.id.back);
        mSearchEdit = mRootView.findViewById(R.id.search_edit);
        mFull = mRootView.findViewById(R.id.full);
        mSearchText = mRootView.findViewById(R.id.search_text);
        mFriendsRecyc = mRootView.findViewById(R.id.friends_recyc);
        mStateLayout = mRootView.findViewById(R.id.state_layout);
        mFriendsRecyc.setAdapter(friendsAdapter);
        mFriendsRecyc.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        friendsAdapter.notifyDataSetChanged();
        // Starts on the empty view because no search has been made yet.
        mStateLayout.showEmptyView();

        mBack.setOnClickListener(v -> dismiss());
        // Clears only the query text. Results already listed stay until the next successful
        // search.
        mFull.setOnClickListener(v -> mSearchEdit.setText(""));
        // A search runs only when the search text view is tapped, not as the user types.
        mSearchText.setOnClickListener(v -> search());
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private void search() {
        String s = mSearchEdit.getText().toString();
        // An empty query shows a toast and sends no request. The text is not trimmed, so a query
        // of only spaces is sent as is.
        if (TextUtils.isEmpty(s)) {
            UIUtils.showToastSafe("请输入搜索内容");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // The key spelling "seach" is what the request body carries and must stay as written
            // to keep matching the receiver.
            jsonObject.put("seach", s);
            jsonObject.put("userid", "" + userId);
            SearchFriendPresenter searchFriendPresenter = new SearchFriendPresenter(new DataCall<FriendList>() {
                @Override
                public void success(FriendList data, Object... args) {

                    // The steps below decide the final state. Content is shown first, the empty
                    // view replaces it when the list has no items, and content is shown again only
                    // if the adapter ends non-empty. For 3 friends the layout ends on content; for
                    // 0 it ends on the empty view.
                    if (mStateLayout != null) {
                        mStateLayout.showContentView();
                    }
                    List<FriendsBean> dataList = data.getList();
                    if (dataList.size() == 0 && mStateLayout != null) {
                        mStateLayout.showEmptyView();
                    }
                    // This response replaces the earlier results.
                    friendsAdapter.clear();
                    friendsAdapter.addAll(dataList);
                    int itemCount = friendsAdapter.getItemCount();
                    if (itemCount != 0 && mStateLayout != null) {
                        mStateLayout.showContentView();
                    }
                    friendsAdapter.notifyDataSetChanged();
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    // A failure only changes the visible state view. Items from the previous
                    // successful search remain in the adapter.
                    if (mStateLayout != null) {
                        mStateLayout.showNoNetworkView();
                    }
                }
            });
            searchFriendPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
