/*
 * Shows a room's contribution ranking for one of three periods, split into a three-place header
 * and a scrolling list for everyone else. initView and the three period tabs in onClick each build
 * the same JSON request, which differs only in "state". Each then shows a loading dialog and
 * passes the request to the presenter. UserCo receives the result, dismisses the dialog and fills
 * the header and the adapter. dataList is shared between UserCo, which replaces it on each
 * success, and topClick, which reads it to open a tapped leader's profile. lastId records the
 * selected tab, so tapping that tab again sends no new request.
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
import com.belbenia.rrmmp.presenter.GetRoomUserConPresenter;
import com.belbenia.rrmmp.third.Helper;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Must be hosted by a RoomRankingActivity, because every request casts getActivity() to it to read
 * the room id; any other host makes that cast throw ClassCastException.
 */
public class RoomContributionFragment extends WDFragment implements View.OnClickListener {

    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.day_text)
    TextView day_text;
    @BindView(R.id.hebdomad_text)
    TextView hebdomad_text;
    @BindView(R.id.year_text)
    TextView year_text;
    @BindView(R.id.contrbu_recyc)
    RecyclerView contrbu_recyc;
    /**
     * Holds only the entries from fourth place onward. It is created in initView and emptied
     * before each new period is loaded.
     */
    RoomRankAdapter rankAdapter;
    @BindView(R.id.linyout_contr)
    LinearLayout linyout_contr;
    @BindView(R.id.linyout_top)
    LinearLayout linyout_top;
    @BindView(R.id.head1)
    SimpleDraweeView mHead1;
    @BindView(R.id.head2)
    SimpleDraweeView mHead2;
    @BindView(R.id.head3)
    SimpleDraweeView mHead3;
    @BindView(R.id.one_name)
    TextView mOneName;
    @BindView(R.id.two_name)
    TextView mTwoName;
    @BindView(R.id.three_name)
    TextView mThreeName;
    @BindView(R.id.one_num)
    TextView mOneNum;
    @BindView(R.id.two_num)
    TextView mTwoNum;
    @BindView(R.id.three_num)
    TextView mThreeNum;
    /**
     * Rank badges for places two and three. UserCo hides them with INVISIBLE rather than GONE when
     * there are fewer entries, so they keep their space in the header layout.
     */
    @BindView(R.id.num2)
    View mNum2;
    @BindView(R.id.num3)
    View mNum3;
    GetRoomUserConPresenter userConPresesnter;
    /**
     * Sent as the "limit" string together with page "1" on every request. No later page is
     * requested anywhere in this class.
     */
    int pageSize=100;
    /**
     * Id of the highlighted tab view. It stays -1 until initView sets it to the day tab, so the
     * first tap on the day tab is ignored just like a repeat tap.
     */
    int lastId=-1;
    /**
     * Last received ranking in the order the server sent it, with index 0 as first place.
     * UserCo.success replaces the reference rather than copying into it.
     */
    List<RoomUserConModel> dataList=new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.frag_contrbution;
    }
    /**
     * Needs API 23, because View.setOnScrollChangeListener, used below, exists only from that
     * level.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        day_text.setOnClickListener(this);
        hebdomad_text.setOnClickListener(this);
        year_text.setOnClickListener(this);
        userConPresesnter = new GetRoomUserConPresenter(new UserCo());

        // All values are stored as strings. The limit is built by concatenating pageSize, giving
        // "100".
        JSONObject jsonObject=new JSONObject();
        try {
            //state 1表示哟天当前 查询一天的  2表示一周  3表示年
            jsonObject.put("state","1");
            jsonObject.put("roomid",((RoomRankingActivity)getActivity()).getRoomid());
            jsonObject.put("limit",""+pageSize);
            jsonObject.put("page","1");
            // The dialog is shown only after every put succeeds, so a JSONException is logged and
            // leaves no dialog open. Once shown, the dialog is closed only by UserCo, on success
            // or failure.
            LoadingDialog.showLoadingDialog(getContext(), "正在加载中");
            userConPresesnter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Marks the day tab as selected to match the request just sent, so onClick ignores a tap
        // on it.
        lastId=R.id.day_text;
        day_text.setBackgroundResource(R.drawable.select_shap_grayness);
       rankAdapter=new RoomRankAdapter(getContext());
        contrbu_recyc.setAdapter(rankAdapter);
        contrbu_recyc.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Nested scrolling is turned off so the list moves with the outer ScrollView instead of
        // scrolling on its own.
        contrbu_recyc.setNestedScrollingEnabled(false);
        contrbu_recyc.setHasFixedSize(true);
        contrbu_recyc.setFocusable(false);

        rankAdapter.notifyDataSetChanged();
        // show the pinned top bar once the header block has been scrolled past
        scrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Example: if linyout_contr is 600 px tall, scrollY 601 shows the top bar and
                // scrollY 600 hides it again.
                if (scrollY>linyout_contr.getHeight()){
                    linyout_top.setVisibility(View.VISIBLE);
                }else {
                    linyout_top.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Each head view maps to a zero-based index into dataList: head1 to 0, head2 to 1, head3 to 2.
     */
    @OnClick(R.id.head1)
    public void head1() {
        topClick(0);
    }

    @OnClick(R.id.head2)
    public void head2() {
        topClick(1);
    }

    @OnClick(R.id.head3)
    public void head3() {
        topClick(2);
    }

    /**
     * Opens the profile of the entry at index i. It does nothing when dataList has i or fewer
     * entries; for example, tapping head3 (i=2) with two entries. The user id is passed twice: as
     * a sticky EventBus event, which stays available to subscribers registered later, and as the
     * "get_id" extra of the ARouter navigation.
     */
    public void topClick(int i) {
        if(dataList.size()>i) {
            DynamBean dynamBean = new DynamBean();
            dynamBean.setUserid("" + dataList.get(i).getId());
            EventBus.getDefault().postSticky(dynamBean);
            ARouter.getInstance().build("/main/PersonalActivity").withString("get_id", dynamBean.getUserid())
                    .navigation();
        }
    }

    @Override
    public String getPageName() {
        return null;
    }

    /**
     * Shared handler for the three period tabs registered in initView. A tap on the tab that is
     * already selected returns at once. Otherwise the adapter is emptied, only the tapped tab gets
     * the gray background, and a request is sent with state "1", "2" or "3" for day_text,
     * hebdomad_text or year_text.
     */
    @Override
    public void onClick(View v) {
        if (lastId==v.getId()){
            return;
        }
        if (v.getId()==R.id.day_text){
            // Clearing the adapter here leaves the list empty while loading. The header keeps its
            // old values until UserCo rewrites it.
            rankAdapter.clear();
            rankAdapter.notifyDataSetChanged();
            day_text.setBackgroundResource(R.drawable.select_shap_grayness);
            hebdomad_text.setBackgroundResource(0);
            year_text.setBackgroundResource(0);
            JSONObject jsonObject=new JSONObject();
            try {
                jsonObject.put("state","1");
                jsonObject.put("roomid",((RoomRankingActivity)getActivity()).getRoomid());
                jsonObject.put("limit",""+pageSize);
                jsonObject.put("page","1");
                LoadingDialog.showLoadingDialog(getContext(), "正在加载中");
                userConPresesnter.reqeust(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if (v.getId()==R.id.hebdomad_text){
            rankAdapter.clear();
            rankAdapter.notifyDataSetChanged();
            hebdomad_text.setBackgroundResource(R.drawable.select_shap_grayness);
            day_text.setBackgroundResource(0);
            year_text.setBackgroundResource(0);
            JSONObject jsonObject=new JSONObject();
            try {
                jsonObject.put("state","2");
                jsonObject.put("roomid",((RoomRankingActivity)getActivity()).getRoomid());
                jsonObject.put("limit",""+pageSize);
                jsonObject.put("page","1");
                // This tab opens the dialog with an empty message, unlike the day tab's loading
                // text; the year tab does the same.
                LoadingDialog.showLoadingDialog(getContext(), "");
                userConPresesnter.reqeust(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if (v.getId()==R.id.year_text){
            rankAdapter.clear();
            rankAdapter.notifyDataSetChanged();
            year_text.setBackgroundResource(R.drawable.select_shap_grayness);
            day_text.setBackgroundResource(0);
            hebdomad_text.setBackgroundResource(0);
            JSONObject jsonObject=new JSONObject();
            try {
                jsonObject.put("state","3");
                jsonObject.put("roomid",((RoomRankingActivity)getActivity()).getRoomid());
                jsonObject.put("limit",""+pageSize);
                jsonObject.put("page","1");
                LoadingDialog.showLoadingDialog(getContext(), "");
                userConPresesnter.reqeust(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The id is recorded after the branches. Only the three tabs use this listener, so only
        // their ids reach this line.
        lastId=v.getId();
    }

    /**
     * Presenter callback for the ranking request. Both of its paths close the loading dialog that
     * was opened before the request.
     */
    class UserCo implements DataCall<RoomUserConList> {
        @Override
        public void success(RoomUserConList data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
           // Clears the old list before dropping the reference to it, then keeps the returned list
           // itself as dataList.
           dataList.clear();
           dataList=data.getList();
           rankAdapter.clear();
           int size=dataList.size();
           // the first three go into the header, the rest into the list
           if (size<=3){
               // All header slots are emptied first, so an empty list leaves no earlier leader.
               mHead1.setImageURI((String) null);
               mHead2.setImageURI((String) null);
               mHead3.setImageURI((String) null);
               mOneName.setText("");
               mTwoName.setText("");
               mThreeName.setText("");
               mOneNum.setText("");
               mTwoNum.setText("");
               mThreeNum.setText("");
               // No case falls through, so each case fills exactly the slots it has data for. For
               // example, size 2 fills places one and two and leaves place three blank from the
               // reset above. Size 0 reaches default and leaves all slots blank.
               switch (size){
                   case 3:
                       Helper.loadHead(getActivity(),dataList.get(0).getPic(),mHead1);
                       Helper.loadHead(getActivity(),dataList.get(1).getPic(),mHead2);
                       Helper.loadHead(getActivity(),dataList.get(2).getPic(),mHead3);
                       mOneName.setText(dataList.get(0).getLoginname());
                       mTwoName.setText(dataList.get(1).getLoginname());
                       mThreeName.setText(dataList.get(2).getLoginname());
                       mOneNum.setText(""+dataList.get(0).getNum());
                       mTwoNum.setText(""+dataList.get(1).getNum());
                       mThreeNum.setText(""+dataList.get(2).getNum());
                       break;
                   case 2:
                       Helper.loadHead(getActivity(),dataList.get(0).getPic(),mHead1);
                       Helper.loadHead(getActivity(),dataList.get(1).getPic(),mHead2);
                       mOneName.setText(dataList.get(0).getLoginname());
                       mTwoName.setText(dataList.get(1).getLoginname());
                       mOneNum.setText(""+dataList.get(0).getNum());
                       mTwoNum.setText(""+dataList.get(1).getNum());
                       break;
                   case 1:
                       Helper.loadHead(getActivity(),dataList.get(0).getPic(),mHead1);
                       mOneName.setText(dataList.get(0).getLoginname());
                       mOneNum.setText(""+dataList.get(0).getNum());
                       break;
                   default:
                       break;
               }


               // Example: size 2 shows badge two and hides badge three; size 0 hides both badges.
               mNum2.setVisibility(size>=2?View.VISIBLE:View.INVISIBLE);
               mNum3.setVisibility(size>=3?View.VISIBLE:View.INVISIBLE);
           }else {
               // With more than three entries every header slot is overwritten, so this branch
               // needs no reset.
               Helper.loadHead(getActivity(),dataList.get(0).getPic(),mHead1);
               Helper.loadHead(getActivity(),dataList.get(1).getPic(),mHead2);
               Helper.loadHead(getActivity(),dataList.get(2).getPic(),mHead3);
               mOneName.setText(dataList.get(0).getLoginname());
               mTwoName.setText(dataList.get(1).getLoginname());
               mThreeName.setText(dataList.get(2).getLoginname());
               mOneNum.setText(""+dataList.get(0).getNum());
               mTwoNum.setText(""+dataList.get(1).getNum());
               mThreeNum.setText(""+dataList.get(2).getNum());
               mNum2.setVisibility(View.VISIBLE);
               mNum3.setVisibility(View.VISIBLE);
               // Example: with size 5, entries at indexes 3 and 4 (places four and five) go into
               // the adapter, since the subList end index is exclusive.
               rankAdapter.addAll(dataList.subList(3,size));
               rankAdapter.notifyDataSetChanged();
           }
        }

        @Override
        public void fail(ApiException data, Object... args) {
        LoadingDialog.dismissLoadingDialog();
        }


    }
}
