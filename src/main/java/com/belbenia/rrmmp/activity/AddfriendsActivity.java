/*
 * Friend search screen. Tapping sear_text with a non-empty query sends seach and userid to
 * SearchFriendsPresenter while a loading dialog shows. Results return through the inner Search
 * callback into a vertical list adapter, which initView creates with the logged-in user id and
 * which starts empty. On success, the loading dialog closes, the state layout shows the content or
 * the empty view, and the returned items go to the adapter. On failure, only the loading dialog
 * closes.
 */
package com.belbenia.rrmmp.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.bean.AddFriendsBean;
import com.belbenia.common.bean.AddFriendsList;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.LoadingDialog;
import com.belbenia.common.util.StateLayout;
import com.belbenia.common.util.UIUtils;
import com.belbenia.rrmmp.adapter.AddFriendsAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.presenter.SearchFriendsPresenter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/main/AddfriendsActivity")
public class AddfriendsActivity extends WDActivity {

    @BindView(R.id.search_edit)
    EditText search_edit;
    @BindView(R.id.freinds_recyc)
    RecyclerView freinds_recyc;
    @BindView(R.id.sear_text)
    TextView sear_text;
    @BindView(R.id.state_layout)
    StateLayout state_layout;
    SearchFriendsPresenter searchFriendsPresenter;
    AddFriendsAdapter addFriendsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addfriends;
    }

    @Override
    protected void initView() {
        initTitle("添加好友","",0);

        searchFriendsPresenter = new SearchFriendsPresenter(new Search());
        sear_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sedit=search_edit.getText().toString();
                // The query is not trimmed, so input made only of spaces passes this check and is
                // sent.
                if(!TextUtils.isEmpty(sedit)){
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("seach", ""+sedit);
                        jsonObject.put("userid", ""+LOGIN_USER.getId());
                        // The dialog opens only after both puts succeed; Search dismisses it on
                        // either result.
                        LoadingDialog.showLoadingDialog(AddfriendsActivity.this,"搜索中");
                        searchFriendsPresenter.reqeust(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }else{
                    UIUtils.showToastSafe("输入搜索内容");
                }

            }
        });

        addFriendsAdapter = new AddFriendsAdapter(AddfriendsActivity.this,""+LOGIN_USER.getId());
        freinds_recyc.setAdapter(addFriendsAdapter);
        freinds_recyc.setLayoutManager(new LinearLayoutManager(AddfriendsActivity.this,RecyclerView.VERTICAL,false));
        addFriendsAdapter.notifyDataSetChanged();

    }

    @Override
    protected void destoryData() {

    }

    /**
     * Shares the adapter and state_layout with the activity and runs once per search response.
     */
    class Search implements DataCall<AddFriendsBean> {

        @Override
        public void success(AddFriendsBean data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
            state_layout.showContentView();
            // getList is used without a null check, so a successful response must carry a list.
            List<AddFriendsList> dataList = data.getList();
            // showContentView runs first, and an empty result then overrides it with the empty
            // view.
            if(dataList.size()==0){
                state_layout.showEmptyView();
            }
            addFriendsAdapter.addAll(dataList);
            addFriendsAdapter.notifyDataSetChanged();


        }

        @Override
        public void fail(ApiException data, Object... args) {
            // On failure, the list and state layout are left as they were.
            LoadingDialog.dismissLoadingDialog();
        }
    }
}
