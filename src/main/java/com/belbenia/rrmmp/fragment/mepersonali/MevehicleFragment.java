/*
 * Manages the owned-item grid for type "1", following the same flow as the headwear screen. A tap
 * stores keyId and position; items with an empty getTt go through a confirmation dialog and a
 * start-use request, and other items send a cancel or default request. initView creates the
 * presenters, requests data through getData, then builds the dialog and the adapter. Dress reloads
 * list and profile after each set or cancel. GetUser only passes a non-empty mountsid to the
 * adapter, and this fragment posts no events.
 */
package com.belbenia.rrmmp.fragment.mepersonali;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbenia.common.bean.MedressBean;
import com.belbenia.common.bean.MedressBeanList;
import com.belbenia.common.bean.PersonalBean;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDFragment;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.LoadingDialog;
import com.belbenia.common.util.StateLayout;
import com.belbenia.common.util.im.log.LogUtil;
import com.belbenia.rrmmp.adapter.MeveicelAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.presenter.CancelDefaultPresenter;
import com.belbenia.rrmmp.presenter.DressupDefaultPresenter;
import com.belbenia.rrmmp.presenter.DressupStartUsePresenter;
import com.belbenia.rrmmp.presenter.GetMyHeadwearPresenter;
import com.belbenia.rrmmp.presenter.GetUserPresenter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MevehicleFragment extends WDFragment {
    @BindView(R.id.headwe_recyc)
    RecyclerView headwe_recyc;
    MeveicelAdapter meveicelAdapter;
    DressupDefaultPresenter dressupDefaultPresenter;
    CancelDefaultPresenter cancelDefaultPresenter;
    GetMyHeadwearPresenter getMyHeadwearPresenter;
    DressupStartUsePresenter mDressupStartUsePresenter;
    /**
     * String id of the last tapped item; the dialog's start-use request and its success callback
     * read it later.
     */
    private String keyId;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Last tapped index, used by the start-use callback to move the adapter's highlight.
     */
    private int position;
    GetUserPresenter getUserPresenter;
    private AlertDialog mDialog;
    @Override
    public String getPageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_mevehicle;
    }

    @Override
    protected void initView() {
        // These presenters must exist before getData runs, since it calls getMyHeadwearPresenter
        // and getUserPresenter directly.
        getMyHeadwearPresenter = new GetMyHeadwearPresenter(new GetMy());
        dressupDefaultPresenter = new DressupDefaultPresenter(new Dress());
        cancelDefaultPresenter = new CancelDefaultPresenter(new Dress());
        getUserPresenter=new GetUserPresenter(new GetUser());
        getData();
        // After start-use succeeds, this sends a default request with type "1", as the tap path
        // and getData do.
        mDressupStartUsePresenter = new DressupStartUsePresenter(new DataCall() {
            @Override
            public void success(Object data, Object... args) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("user_id", "" + LOGIN_USER.getId());
                    jsonObject.put("dressup_id", keyId);
                    jsonObject.put("type", "1");
                    dressupDefaultPresenter.reqeust(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                meveicelAdapter.setmPosition(position);
                meveicelAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(ApiException data, Object... args) {

            }
        });
        // The positive button sends start-use with userId, type "1" and keyId; the negative button
        // only closes the dialog.
        mDialog = new AlertDialog.Builder(getActivity())
                .setCancelable(true)
                .setTitle("提示")
                .setMessage("装扮后开始计时，是否装扮")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        JSONObject jsonObject =new JSONObject();
                        try {
                            jsonObject.put("userId",""+LOGIN_USER.getId());
                            jsonObject.put("type","1");
                            jsonObject.put("keyId",""+keyId);
                            mDressupStartUsePresenter.reqeust(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        meveicelAdapter = new MeveicelAdapter(getActivity());
        headwe_recyc.setAdapter(meveicelAdapter);
        headwe_recyc.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        meveicelAdapter.setGetListener(new MeveicelAdapter.GetListener() {
            @Override
            public void onClick(int position, List<MedressBean> list, String url) {
                // Stored before branching because the dialog and the start-use callback read them
                // after this method returns.
                keyId = "" + list.get(position).getId();
                MevehicleFragment.this.position = position;
                // An empty getTt shows the dialog and returns early, so the start-use callback is
                // left to set the highlight.
                if (TextUtils.isEmpty(list.get(position).getTt())) {
                    mDialog.show();
                    return;
                } else {
                    // An empty url means cancel and any other url means set default; both build
                    // dressup_id from the list item's id, which equals keyId.
                    if (TextUtils.isEmpty(url)) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("user_id", "" + LOGIN_USER.getId());
                            jsonObject.put("dressup_id", "" + list.get(position).getId());
                            jsonObject.put("type", "1");
                            cancelDefaultPresenter.reqeust(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("user_id", "" + LOGIN_USER.getId());
                            jsonObject.put("dressup_id", "" + list.get(position).getId());
                            jsonObject.put("type", "1");
                            // Only the default path opens a loading dialog here; Dress dismisses
                            // it on success or failure.
                            LoadingDialog.showLoadingDialog(getContext(),"正在加载中");
                            dressupDefaultPresenter.reqeust(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                    // The highlight moves to the tapped index at once, before either request
                    // returns.
                    meveicelAdapter.setmPosition(position);
                    meveicelAdapter.notifyDataSetChanged();
                }
            }
        });
        meveicelAdapter.notifyDataSetChanged();
    }

    /**
     * Requests the type "1" list, with the state layout in its loading view, and the user profile,
     * behind a loading dialog that GetUser dismisses either way.
     */
    private void getData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", "" + LOGIN_USER.getId());
            jsonObject.put("type", "1");
            stateLayout.showLoddingView();
            getMyHeadwearPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject jsonObject1=new JSONObject();
        try {
            jsonObject1.put("userid",""+LOGIN_USER.getId());
            LoadingDialog.showLoadingDialog(getContext(),"正在加载中");
            getUserPresenter.reqeust(jsonObject1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies mountsid as the adapter's url only when it is non-empty, so an empty or null value
     * keeps the adapter's previous url.
     */
    class GetUser implements DataCall<PersonalBean>{
        @Override
        public void success(PersonalBean data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
            if (!TextUtils.isEmpty(data.getMountsid())){
                meveicelAdapter.setUrl(data.getMountsid());
                meveicelAdapter.notifyDataSetChanged();
            }

        }

        @Override
        public void fail(ApiException data, Object... args) {

            LoadingDialog.dismissLoadingDialog();
        }
    }

    /**
     * Callback of both the default and cancel presenters: success reloads via getData, and failure
     * only dismisses the loading dialog.
     */
    class Dress implements DataCall {
        @Override
        public void success(Object data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
            getData();
        }

        @Override
        public void fail(ApiException data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
        }
    }

    /**
     * Uses the response list directly; the state goes to empty for an empty response, then to
     * content whenever the adapter holds any items.
     */
    class GetMy implements DataCall<MedressBeanList> {
        @Override
        public void success(MedressBeanList data, Object... args) {
            stateLayout.showContentView();
            List<MedressBean> dataList = data.getList();
            if (dataList.size() == 0) {
                stateLayout.showEmptyView();
            }
            LogUtil.d("大范甘迪",data.toString());
            meveicelAdapter.addAll(dataList);
            int itemCount = meveicelAdapter.getItemCount();
            if (itemCount != 0) {
                stateLayout.showContentView();
            }
            meveicelAdapter.notifyDataSetChanged();
        }

        @Override
        public void fail(ApiException data, Object... args) {
            // The loading view is replaced by the no-network view.
            stateLayout.showNoNetworkView();
            // Unlike the headwear screen's list failure, this also dismisses the loading dialog.
            LoadingDialog.dismissLoadingDialog();
        }
    }
}
