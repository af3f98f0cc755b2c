/*
 * Shows a room ranking split across four tab views. Each tab click sends a request through
 * GetRoomUserCharmPresenter with that tab's state value. The inner UserCo callback splits the
 * reply into a three-place podium and a RecyclerView of the remaining entries. The room id comes
 * from the hosting RoomRankingActivity, so the fragment must be attached to that activity. lastId
 * records the tab last requested so that a repeat click on it does nothing, and dataList holds the
 * latest reply so that the podium heads can open a user's page through topClick.
 */
package com.belbenia.rrmmp.fragment.room;

import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belbenia.common.bean.DynamBean;
import com.belbenia.common.bean.RoomUserConList;
import com.belbenia.common.bean.RoomUserConModel;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDFragment;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.LoadingDialog;
import com.belbenia.rrmmp.activity.RoomRankingActivity;
import com.belbenia.rrmmp.adapter.RoomRankAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.GetRoomUserCharmPresenter;
import com.belbenia.rrmmp.third.Helper;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class RoomMostattractiveFragment extends WDFragment implements View.OnClickListener {

    @BindView(R2.id.scrollview)
    ScrollView scrollview;

    @BindView(R2.id.day_text)
    TextView day_text;

    @BindView(R2.id.hebdomad_text)
    TextView hebdomad_text;

    @BindView(R2.id.year_text)
    TextView year_text;

    @BindView(R2.id.totallist_text)
    TextView totallist_text;

    @BindView(R2.id.contrbu_recyc)
    RecyclerView contrbu_recyc;

    @BindView(R2.id.linyout_contr)
    LinearLayout linyout_contr;

    @BindView(R2.id.linyout_top)
    LinearLayout linyout_top;

    RoomRankAdapter rankAdapter;

    @BindView(R2.id.head1)
    SimpleDraweeView mHead1;

    @BindView(R2.id.head2)
    SimpleDraweeView mHead2;

    @BindView(R2.id.head3)
    SimpleDraweeView mHead3;

    @BindView(R2.id.one_name)
    TextView mOneName;

    @BindView(R2.id.two_name)
    TextView mTwoName;

    @BindView(R2.id.three_name)
    TextView mThreeName;

    @BindView(R2.id.one_num)
    TextView mOneNum;

    @BindView(R2.id.two_num)
    TextView mTwoNum;

    @BindView(R2.id.three_num)
    TextView mThreeNum;

    @BindView(R2.id.num2)
    View mNum2;

    @BindView(R2.id.num3)
    View mNum3;

    /**
     * Created in initView and reused by every tab click; its replies arrive in UserCo.
     */
    GetRoomUserCharmPresenter userConPresesnter;
    /**
     * Sent as the string limit with every request, so each tab asks for at most 100 entries on
     * page 1.
     */
    int pageSize = 100;
    /**
     * Id of the tab view whose data was last requested. It is -1 until initView sets it to
     * day_text, so the first click on day_text is ignored because its data is already loading.
     */
    int lastId = -1;
    /**
     * Replaced by each successful reply and read by topClick, so head clicks act on the most
     * recent list.
     */
    List<RoomUserConModel> dataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.frag_mostatrative;
    }

    /**
     * Wires the tabs, the list and the scroll listener, then loads state 1 for day_text, which
     * starts highlighted.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        day_text.setOnClickListener(this);
        hebdomad_text.setOnClickListener(this);
        year_text.setOnClickListener(this);
        totallist_text.setOnClickListener(this);
        day_text.setBackgroundResource(R.drawable.select_shap_grayness);
        rankAdapter = new RoomRankAdapter(getContext());
        contrbu_recyc.setAdapter(rankAdapter);
        contrbu_recyc.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is off so the RecyclerView sits inside the ScrollView and leaves the
        // scrolling to it.
        contrbu_recyc.setNestedScrollingEnabled(false);
        contrbu_recyc.setHasFixedSize(true);
        contrbu_recyc.setFocusable(false);
        rankAdapter.notifyDataSetChanged();

        // setOnScrollChangeListener exists only from API 23, which is why initView carries
        // @RequiresApi M. Example: with linyout_contr 400 px tall, scrollY 401 shows linyout_top,
        // and scrollY 400 or less hides it again.
        scrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > linyout_contr.getHeight()) {
                    linyout_top.setVisibility(View.VISIBLE);
                } else {
                    linyout_top.setVisibility(View.GONE);
                }
            }
        });

        userConPresesnter = new GetRoomUserCharmPresenter(new UserCo());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("state", "1");
            // The cast throws ClassCastException if the host activity is not a
            // RoomRankingActivity.
            jsonObject.put("roomid",((RoomRankingActivity)getActivity()).getRoomid());
            jsonObject.put("limit", "" + pageSize);
            jsonObject.put("page", "1");
            // The dialog is shown only after all puts succeed, so a JSONException leaves no dialog
            // open and sends no request.
            LoadingDialog.showLoadingDialog(getContext(), "正在加载中");
            userConPresesnter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        lastId = R.id.day_text;
    }

    @Override
    public String getPageName() {
        return null;
    }


    @Override
    public void onClick(View v) {

        // A click on the tab already shown returns early, so no duplicate request is sent and the
        // list is not cleared.
        if (lastId == v.getId()) return;

        // Each branch does three things. It clears the list before its request so rows of the
        // previous tab are not shown while loading. It moves the highlight drawable to the clicked
        // tab, using resource 0 to remove the background from the other three. It then requests
        // page 1 with state 1, 2, 3 or 4 for day_text, hebdomad_text, year_text and
        // totallist_text, in that order.
        if (v.getId() == R.id.day_text) {

            rankAdapter.clear();
            rankAdapter.notifyDataSetChanged();

            day_text.setBackgroundResource(R.drawable.select_shap_grayness);
            hebdomad_text.setBackgroundResource(0);
            year_text.setBackgroundResource(0);
            totallist_text.setBackgroundResource(0);

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("state", "1");
                jsonObject.put("roomid",((RoomRankingActivity)getActivity()).getRoomid());
                jsonObject.put("limit", "" + pageSize);
                jsonObject.put("page", "1");
                LoadingDialog.showLoadingDialog(getContext(), "正在加载中");
                userConPresesnter.reqeust(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (v.getId() == R.id.hebdomad_text) {

            rankAdapter.clear();
            rankAdapter.notifyDataSetChanged();

            hebdomad_text.setBackgroundResource(R.drawable.select_shap_grayness);
            day_text.setBackgroundResource(0);
            year_text.setBackgroundResource(0);
            totallist_text.setBackgroundResource(0);

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("state", "2");
                jsonObject.put("roomid",((RoomRankingActivity)getActivity()).getRoomid());
                jsonObject.put("limit", "" + pageSize);
                jsonObject.put("page", "1");
                LoadingDialog.showLoadingDialog(getContext(), "");
                userConPresesnter.reqeust(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (v.getId() == R.id.year_text) {
            rankAdapter.clear();
            rankAdapter.notifyDataSetChanged();
            year_text.setBackgroundResource(R.drawable.select_shap_grayness);
            day_text.setBackgroundResource(0);
            hebdomad_text.setBackgroundResource(0);
            totallist_text.setBackgroundResource(0);

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("state", "3");
                jsonObject.put("roomid",((RoomRankingActivity)getActivity()).getRoomid());
                jsonObject.put("limit", "" + pageSize);
                jsonObject.put("page", "1");
                LoadingDialog.showLoadingDialog(getContext(), "");
                userConPresesnter.reqeust(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (v.getId() == R.id.totallist_text) {

            rankAdapter.clear();
            rankAdapter.notifyDataSetChanged();

            totallist_text.setBackgroundResource(R.drawable.select_shap_grayness);
            day_text.setBackgroundResource(0);
            year_text.setBackgroundResource(0);
            hebdomad_text.setBackgroundResource(0);

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("state", "4");
                jsonObject.put("roomid",((RoomRankingActivity)getActivity()).getRoomid());
                jsonObject.put("limit", "" + pageSize);
                jsonObject.put("page", "1");
                LoadingDialog.showLoadingDialog(getContext(), "");
                userConPresesnter.reqeust(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // Set after the request so later clicks on this tab are ignored; the podium keeps its old
        // values until the reply arrives.
        lastId = v.getId();
    }

    /**
     * Receives the presenter's reply; both paths close the loading dialog that each request
     * opened.
     */
    class UserCo implements DataCall<RoomUserConList> {

        @Override
        public void success(RoomUserConList data, Object... args) {
            LoadingDialog.dismissLoadingDialog();

            dataList.clear();
            dataList = data.getList();
            rankAdapter.clear();

            // Example: 10 entries put entries 0 to 2 on the podium and the 7 entries 3 to 9 into
            // the adapter. Exactly 3 entries take the else branch, so the adapter stays empty.
            int dataListsize = dataList.size();

            if (dataListsize > 3) {
                Helper.loadHead(getActivity(), dataList.get(0).getPic(), mHead1);
                Helper.loadHead(getActivity(), dataList.get(1).getPic(), mHead2);
                Helper.loadHead(getActivity(), dataList.get(2).getPic(), mHead3);

                mOneName.setText(dataList.get(0).getLoginname());
                mTwoName.setText(dataList.get(1).getLoginname());
                mThreeName.setText(dataList.get(2).getLoginname());

                // Made visible again because an earlier short reply may have hidden them.
                mNum2.setVisibility(View.VISIBLE);
                mNum3.setVisibility(View.VISIBLE);


                rankAdapter.addAll(dataList.subList(3, dataListsize));
                rankAdapter.notifyDataSetChanged();

                mOneNum.setText("" + dataList.get(0).getNum());
                mTwoNum.setText("" + dataList.get(1).getNum());
                mThreeNum.setText("" + dataList.get(2).getNum());
            } else {

                // All podium slots are emptied first, then sizes 3, 2 and 1 fill that many slots.
                // An empty list matches no case, so the podium stays empty.
                mHead1.setImageURI((String) null);
                // The String cast picks one setImageURI overload, since a bare null would fit both
                // the String and the Uri versions.
                mHead2.setImageURI((String) null);
                mHead3.setImageURI((String) null);
                mOneName.setText("");
                mTwoName.setText("");
                mThreeName.setText("");
                mOneNum.setText("");
                mTwoNum.setText("");
                mThreeNum.setText("");
                switch (dataListsize) {

                    case 3:
                        Helper.loadHead(getActivity(), dataList.get(0).getPic(), mHead1);
                        Helper.loadHead(getActivity(), dataList.get(1).getPic(), mHead2);
                        Helper.loadHead(getActivity(), dataList.get(2).getPic(), mHead3);

                        mOneName.setText(dataList.get(0).getLoginname());
                        mTwoName.setText(dataList.get(1).getLoginname());
                        mThreeName.setText(dataList.get(2).getLoginname());

                        mOneNum.setText("" + dataList.get(0).getNum());
                        mTwoNum.setText("" + dataList.get(1).getNum());
                        mThreeNum.setText("" + dataList.get(2).getNum());

                        break;
                    case 2:

                        Helper.loadHead(getActivity(), dataList.get(0).getPic(), mHead1);
                        Helper.loadHead(getActivity(), dataList.get(1).getPic(), mHead2);

                        mOneName.setText(dataList.get(0).getLoginname());
                        mTwoName.setText(dataList.get(1).getLoginname());

                        mOneNum.setText("" + dataList.get(0).getNum());
                        mTwoNum.setText("" + dataList.get(1).getNum());
                        break;

                    case 1:

                        Helper.loadHead(getActivity(), dataList.get(0).getPic(), mHead1);
                        mOneName.setText(dataList.get(0).getLoginname());

                        mOneNum.setText("" + dataList.get(0).getNum());
                        break;
                }

                // Hide the second/third podium badges when there are not enough entries
                mNum2.setVisibility(dataListsize >= 2 ? View.VISIBLE : View.INVISIBLE);
                // Example: one entry hides both badges, and two entries show mNum2 only.
                mNum3.setVisibility(dataListsize < 3 ? View.INVISIBLE : View.VISIBLE);
            }
        }

        @Override
        public void fail(ApiException data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
        }
    }


    /**
     * Each head view passes its podium index, 0 to 2, to topClick.
     */
    @OnClick(R2.id.head1)
    public void head1() {
        topClick(0);
    }

    @OnClick(R2.id.head2)
    public void head2() {
        topClick(1);
    }

    @OnClick(R2.id.head3)
    public void head3() {
        topClick(2);
    }

    public void topClick(int position) {
        // The size check stops a click on an empty podium slot from reading past the end of
        // dataList, for example head3 after a two-entry reply.
        if (dataList.size() > position) {

            DynamBean dynamBean = new DynamBean();
            dynamBean.setUserid("" + dataList.get(position).getId());
            // postSticky keeps the bean in EventBus so that a subscriber registering after the
            // navigation still receives it; the same user id also goes to the route as the get_id
            // extra.
            EventBus.getDefault().postSticky(dynamBean);
            ARouter.getInstance().build("/main/PersonalActivity")
                    .withString("get_id", dynamBean.getUserid())
                    .navigation();

        }
    }
}
