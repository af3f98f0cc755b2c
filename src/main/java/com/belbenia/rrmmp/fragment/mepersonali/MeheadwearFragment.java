/*
 * Shows the signed-in user's owned items of type "2" in a three-column grid, and lets a tap start,
 * set or clear one as the default. initView wires presenters whose results go to the inner
 * DataCall classes, then getData requests both the item list and the user profile. A tap stores
 * keyId and position in fields shared with the dialog and the start-use callback. Items with an
 * empty getTt go through a confirmation dialog and a start-use request first. Every successful set
 * or cancel runs Dress, which reloads through getData, so the grid is rebuilt from the server's
 * answer.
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
import com.belbenia.rrmmp.adapter.MeHeadwearAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.presenter.CancelDefaultPresenter;
import com.belbenia.rrmmp.presenter.DressupDefaultPresenter;
import com.belbenia.rrmmp.presenter.DressupStartUsePresenter;
import com.belbenia.rrmmp.presenter.GetMyHeadwearPresenter;
import com.belbenia.rrmmp.presenter.GetUserPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MeheadwearFragment extends WDFragment {


    @BindView(R.id.headwe_recyc)
    RecyclerView headwe_recyc;
    MeHeadwearAdapter headwearAdapter;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    GetMyHeadwearPresenter getMyHeadwearPresenter;
    /**
     * Holds the last list from GetMy; the start-use callback reads the item at position from here,
     * so position has to be an index into this list.
     */
    private List<MedressBean> dataList = new ArrayList<>();
    DressupDefaultPresenter dressupDefaultPresenter;
    CancelDefaultPresenter cancelDefaultPresenter;
    DressupStartUsePresenter mDressupStartUsePresenter;
    /**
     * String id of the last tapped item, shared by the tap listener, the dialog's request and the
     * start-use callback.
     */
    private String keyId;

    /**
     * Index of the last tapped item; the tap listener sets it before any request whose callback
     * reads it.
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
        return R.layout.frag_meheadwear;
    }

    @Override
    protected void initView() {
        getMyHeadwearPresenter = new GetMyHeadwearPresenter(new GetMy());
        dressupDefaultPresenter = new DressupDefaultPresenter(new Dress());
        cancelDefaultPresenter = new CancelDefaultPresenter(new Dress());
        // When start-use succeeds, a default request for the same keyId goes out at once and the
        // highlight moves to position.
        mDressupStartUsePresenter = new DressupStartUsePresenter(new DataCall() {
            @Override
            public void success(Object data, Object... args) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("user_id", "" + LOGIN_USER.getId());
                    jsonObject.put("dressup_id", keyId);
                    jsonObject.put("type", "2");
                    dressupDefaultPresenter.reqeust(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Posted as sticky, so subscribers that register later still get the last item.
                EventBus.getDefault().postSticky(dataList.get(position));
                headwearAdapter.setmPosition(position);
                headwearAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(ApiException data, Object... args) {

            }
        });
        getUserPresenter=new GetUserPresenter(new GetUser());
        // getData runs only after its two presenters exist, since it calls getMyHeadwearPresenter
        // and getUserPresenter directly.
        getData();
        // Confirmation for items whose getTt is empty; only the positive button sends a request,
        // and the negative one just closes the dialog.
        mDialog = new AlertDialog.Builder(getActivity())
                .setCancelable(true)
                .setTitle("提示")
                .setMessage("装扮后开始计时，是否装扮")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        JSONObject jsonObject =new JSONObject();
                        try {
                            // This request uses the keys userId and keyId, not the user_id and
                            // dressup_id keys of the default and cancel requests.
                            jsonObject.put("userId",""+LOGIN_USER.getId());
                            jsonObject.put("type","2");
                            jsonObject.put("keyId",""+keyId);
                            mDressupStartUsePresenter.reqeust(jsonObject);
                            // The item is posted to subscribers once the request succeeds.
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        headwearAdapter = new MeHeadwearAdapter(getActivity());
        headwe_recyc.setAdapter(headwearAdapter);
        headwe_recyc.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        headwearAdapter.setGetListener(new MeHeadwearAdapter.GetListener() {
            @Override
            public void onClick(int position, List<MedressBean> list, String url) {
                // Both values are stored first because the dialog button and the start-use
                // callback run later and read them from the fields.
                keyId = "" + list.get(position).getId();
                MeheadwearFragment.this.position = position;
                // An empty getTt routes through the dialog, and the early return leaves the
                // highlight unchanged until start-use succeeds.
                if (TextUtils.isEmpty(list.get(position).getTt())) {
                    mDialog.show();
                    return;
                } else {
                    // With a non-empty getTt, an empty url sends a cancel request and any other
                    // url sends a default request; for example, tapping index 2 with url set posts
                    // user_id, dressup_id=keyId and type "2" to the default presenter.
                    if (TextUtils.isEmpty(url)) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("user_id", "" + LOGIN_USER.getId());
                            jsonObject.put("dressup_id", keyId);
                            jsonObject.put("type", "2");
                            cancelDefaultPresenter.reqeust(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("user_id", "" + LOGIN_USER.getId());
                            jsonObject.put("dressup_id", keyId);
                            jsonObject.put("type", "2");
                            dressupDefaultPresenter.reqeust(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                    // The highlight moves to the tapped index without waiting for the request's
                    // result.
                    headwearAdapter.setmPosition(position);
                    headwearAdapter.notifyDataSetChanged();
                }
            }
        });
        headwearAdapter.notifyDataSetChanged();
    }

    /**
     * Sends two requests: the type "2" item list, with the state layout in its loading view, and
     * the user profile, behind a loading dialog that GetUser dismisses on success or failure.
     */
    private void getData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", "" + LOGIN_USER.getId());
            jsonObject.put("type", "2");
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Handles the profile: the adapter's url becomes headid, and a MedressBean carrying only that
     * image url is posted as a sticky event.
     */
    class GetUser implements DataCall<PersonalBean>{
        @Override
        public void success(PersonalBean data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
            headwearAdapter.setUrl(data.getHeadid());
            MedressBean medressBean=new MedressBean();
            // A null headid is posted as an empty url.
            medressBean.setImgurl(data.headid == null ? "" : ""+data.headid);
            EventBus.getDefault().postSticky(medressBean);
            LogUtil.d("image是2",data.getHeadid());
            headwearAdapter.notifyDataSetChanged();
        }

        @Override
        public void fail(ApiException data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
        }
    }

    /**
     * Replaces dataList with the response list and picks the state view. It shows empty when the
     * response is empty, then content whenever the adapter reports any items, so the final view
     * follows the adapter's count.
     */
    class GetMy implements DataCall<MedressBeanList> {
        @Override
        public void success(MedressBeanList data, Object... args) {
            stateLayout.showContentView();
            dataList.clear();
            dataList.addAll(data.getList());
            if (dataList.size() == 0) {
                stateLayout.showEmptyView();
            }
            headwearAdapter.addAll(dataList);
            int itemCount = headwearAdapter.getItemCount();
            if (itemCount != 0) {
                stateLayout.showContentView();
            }
            headwearAdapter.notifyDataSetChanged();
        }

        @Override
        public void fail(ApiException data, Object... args) {
            // Any failure of the list request shows the no-network view.
            stateLayout.showNoNetworkView();
        }
    }

    /**
     * Shared callback of the default and cancel presenters; success reloads list and profile
     * through getData, and a failure is ignored.
     */
    class Dress implements DataCall {
        @Override
        public void success(Object data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
            getData();
        }

        @Override
        public void fail(ApiException data, Object... args) {

        }
    }


}
