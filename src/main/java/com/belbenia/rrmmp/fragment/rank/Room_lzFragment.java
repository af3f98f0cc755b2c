/*
 * Shows a ranked list of rooms under three tabs, backed by RoomCharmPresenter. initView wires the
 * tab clicks, sends the first request with state "1", and sets up the RecyclerView and a scroll
 * listener. onClick repeats the request with state "1", "2" or "3" for the tapped tab. Results
 * come back through the inner UserCharm callback. It stores them in dataList, puts the first three
 * entries into the fixed head, name and num views, and passes any further entries to rankAdapter.
 * The head clicks read the same dataList to open a room, so they act on whichever response arrived
 * last.
 */
package com.belbenia.rrmmp.fragment.rank;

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

import com.belbenia.common.bean.ContributionBean;
import com.belbenia.common.bean.ContributionList;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDFragment;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.LoadingDialog;
import com.belbenia.rrmmp.activity.RoomActivity;
import com.belbenia.rrmmp.adapter.RankAdapter2;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.RoomCharmPresenter;
import com.belbenia.rrmmp.third.Helper;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Room_lzFragment  extends WDFragment implements View.OnClickListener {
    @BindView(R2.id.day_text)
    TextView day_text;
    @BindView(R2.id.hebdomad_text)
    TextView hebdomad_text;
    @BindView(R2.id.year_text)
    TextView year_text;
    @BindView(R2.id.contrbu_recyc)
    RecyclerView contrbu_recyc;
    @BindView(R2.id.scrollview)
    ScrollView scrollview;
    @BindView(R2.id.linyout_contr)
    LinearLayout linyout_contr;
    @BindView(R2.id.linyout_top)
    LinearLayout linyout_top;
    @BindView(R2.id.head1)
    SimpleDraweeView head1;
    @BindView(R2.id.head2)
    SimpleDraweeView head2;
    @BindView(R2.id.head3)
    SimpleDraweeView head3;
    @BindView(R2.id.two_name)
    TextView two_name;
    @BindView(R2.id.two_num)
    TextView two_num;
    @BindView(R2.id.one_name)
    TextView one_name;
    @BindView(R2.id.one_num)
    TextView one_num;
    @BindView(R2.id.three_name)
    TextView three_name;
    @BindView(R2.id.three_num)
    TextView three_num;
    @BindView(R2.id.code_1)
    TextView code1;
    @BindView(R2.id.code_2)
    TextView code2;
    @BindView(R2.id.code_3)
    TextView code3;
    /**
     * Holds only the entries ranked fourth and below; the first three are shown in the fixed
     * head/name/num views instead.
     */
    RankAdapter2 rankAdapter;

    /**
     * Marker views for the three top slots; success shows or hides each one depending on how many
     * entries arrived.
     */
    @BindView(R2.id.num1)
    View mNum1;
    @BindView(R2.id.num2)
    View mNum2;
    @BindView(R2.id.num3)
    View mNum3;

    /**
     * Created once in initView and reused for every tab request; its results are delivered to the
     * UserCharm instance passed to its constructor.
     */
    RoomCharmPresenter userCharmPresenter;
    /**
     * Replaced, not filled, by each successful response; topClick indexes into it, so before the
     * first response it is empty and head taps do nothing.
     */
    List<ContributionBean> dataList = new ArrayList<>();

    @Override
    public String getPageName() {
        return "房间榜";
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_lz;
    }
    /**
     * The annotation is needed because View.setOnScrollChangeListener, used below, exists only
     * from API 23.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        day_text.setOnClickListener(this);
        hebdomad_text.setOnClickListener(this);
        year_text.setOnClickListener(this);
        // The day tab starts highlighted to match the state "1" request sent just below.
        day_text.setBackgroundResource(R.drawable.select_shap_grayness);
        userCharmPresenter = new RoomCharmPresenter(new UserCharm() );
        // Every value is sent as a string; page is fixed at 1 with limit 100, so at most 100
        // entries are asked for and this class never requests another page.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("state", "1");
            jsonObject.put("page", "1");
            jsonObject.put("limit", "100");
            // The dialog is shown right before the request so that UserCharm.success or fail can
            // dismiss it; if a put throws, neither the dialog nor the request happens.
            LoadingDialog.showLoadingDialog(getContext(), "正在加载中");
            userCharmPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();

        }

        rankAdapter = new RankAdapter2(getContext());
        contrbu_recyc.setAdapter(rankAdapter);
        contrbu_recyc.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Nested scrolling is off so the list moves with the outer ScrollView instead of scrolling
        // on its own.
        contrbu_recyc.setNestedScrollingEnabled(false);
        contrbu_recyc.setHasFixedSize(true);
        contrbu_recyc.setFocusable(false);
        rankAdapter.notifyDataSetChanged();
        scrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // linyout_top is shown only once the scroll offset passes linyout_contr's height:
                // with a height of 600 px, scrollY 601 shows it and scrollY 600 hides it.
                if (scrollY>linyout_contr.getHeight()){
                    linyout_top.setVisibility(View.VISIBLE);
                }else {
                    linyout_top.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Each tab branch clears the old rows, moves the highlight (background 0 removes it from the
     * other two tabs) and requests its own state: day_text 1, hebdomad_text 2, year_text 3. A tap
     * on any other view falls through and does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.day_text){
            // Clearing first keeps the previous tab's rows from showing while the new request is
            // pending.
            rankAdapter.clear();
            rankAdapter.notifyDataSetChanged();
            day_text.setBackgroundResource(R.drawable.select_shap_grayness);
            hebdomad_text.setBackgroundResource(0);
            year_text.setBackgroundResource(0);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("state", "1");
                jsonObject.put("page", "1");
                jsonObject.put("limit", "100");
                LoadingDialog.showLoadingDialog(getContext(), "正在加载中");
                userCharmPresenter.reqeust(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if (v.getId()==R.id.hebdomad_text){
            rankAdapter.clear();
            rankAdapter.notifyDataSetChanged();
            hebdomad_text.setBackgroundResource(R.drawable.select_shap_grayness);
            day_text.setBackgroundResource(0);
            year_text.setBackgroundResource(0);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("state", "2");
                jsonObject.put("page", "1");
                jsonObject.put("limit", "100");
                LoadingDialog.showLoadingDialog(getContext(), "正在加载中");
                userCharmPresenter.reqeust(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if (v.getId()==R.id.year_text) {
            rankAdapter.clear();
            rankAdapter.notifyDataSetChanged();
            year_text.setBackgroundResource(R.drawable.select_shap_grayness);
            day_text.setBackgroundResource(0);
            hebdomad_text.setBackgroundResource(0);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("state", "3");
                jsonObject.put("page", "1");
                jsonObject.put("limit", "100");
                LoadingDialog.showLoadingDialog(getContext(), "正在加载中");
                userCharmPresenter.reqeust(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }
    /**
     * Callback handed to the presenter; both methods dismiss the loading dialog that every request
     * shows.
     */
    class UserCharm  implements DataCall<ContributionList> {

        @Override
        public void success(ContributionList data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
            dataList.clear();
            // dataList now refers to the response's own list, so topClick reads the same entries
            // that were shown.
            dataList= data.getList();
            // Rows from any earlier response are dropped before the new ones are placed.
            rankAdapter.clear();

            int size = data.getList().size();
            // Cases 1 to 3 fill that many top slots in index order; the list below stays empty for
            // them.
            switch (size){
                // No entries: nothing is filled here, and the visibility step below hides all
                // three markers.
                case 0:
                    break;
                case 1:
                    Helper.loadRound(getActivity(), dataList.get(0).getRoomimg(), head1,5);
                    one_name.setText( dataList.get(0).getLoginname());
                    one_num.setText(""+ dataList.get(0).getNum());
                    break;
                case 2:
                    Helper.loadRound(getActivity(), dataList.get(0).getRoomimg(), head1,5);
                    Helper.loadRound(getActivity(), dataList.get(1).getRoomimg(), head2,5);
                    one_name.setText( dataList.get(0).getLoginname());
                    two_name.setText( dataList.get(1).getLoginname());
                    one_num.setText(""+ dataList.get(0).getNum());
                    two_num.setText(""+ dataList.get(1).getNum());
                    break;
                case 3:
                    Helper.loadRound(getActivity(), dataList.get(0).getRoomimg(), head1,5);
                    Helper.loadRound(getActivity(), dataList.get(1).getRoomimg(), head2,5);
                    Helper.loadRound(getActivity(), dataList.get(2).getRoomimg(), head3,5);
                    one_name.setText( dataList.get(0).getLoginname());
                    two_name.setText( dataList.get(1).getLoginname());
                    three_name.setText( dataList.get(2).getLoginname());
                    one_num.setText(""+ dataList.get(0).getNum());
                    two_num.setText(""+ dataList.get(1).getNum());
                    three_num.setText(""+ dataList.get(2).getNum());
                    break;
                // More than three entries: for size 10, indices 0 to 2 fill the fixed views and
                // the 7 entries at indices 3 to 9 go into rankAdapter.
                default:
                    Helper.loadRound(getActivity(), dataList.get(0).getRoomimg(), head1,5);
                    Helper.loadRound(getActivity(), dataList.get(1).getRoomimg(), head2,5);
                    Helper.loadRound(getActivity(), dataList.get(2).getRoomimg(), head3,5);

                    one_name.setText( dataList.get(0).getLoginname());
                    two_name.setText( dataList.get(1).getLoginname());
                    three_name.setText( dataList.get(2).getLoginname());

                    one_num.setText(""+ dataList.get(0).getNum());
                    two_num.setText(""+ dataList.get(1).getNum());
                    three_num.setText(""+ dataList.get(2).getNum());
                    // All three markers are shown because every top slot is filled in this branch.
                    mNum1.setVisibility(View.VISIBLE);
                    mNum2.setVisibility(View.VISIBLE);
                    mNum3.setVisibility(View.VISIBLE);
                    // entries after the top three go into the list below
                    rankAdapter.addAll(dataList.subList(3,size));
                    rankAdapter.notifyDataSetChanged();
                    break;

            }

            // The default branch already set visibility and refreshed, so this runs only for 0 to
            // 3 entries. INVISIBLE keeps each marker's space in the layout: size 2 shows mNum1 and
            // mNum2 and hides mNum3.
            if (size <= 3) {
                // rankAdapter was cleared above, so this refresh leaves the list empty.
                rankAdapter.notifyDataSetChanged();
                mNum1.setVisibility(size<1 ? View.INVISIBLE:View.VISIBLE);
                mNum2.setVisibility(size<2 ? View.INVISIBLE:View.VISIBLE);
                mNum3.setVisibility(size<3 ? View.INVISIBLE:View.VISIBLE);
            }
        }

        /**
         * On failure only the dialog is dismissed; dataList and the top views keep what an earlier
         * response put there.
         */
        @Override
        public void fail(ApiException data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
        }
    }

    /**
     * The three head images map to ranks 0, 1 and 2 through topClick.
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
    /**
     * Opens the room of the entry at position. The size check makes a tap on an unfilled slot a
     * no-op: with 2 entries, head3 (position 2) does nothing.
     */
    public void  topClick(int position){
        if (dataList.size()>position){
            RoomActivity.start(getActivity(),dataList.get(position).getRoomcode(),null,null);
        }
    }

}
