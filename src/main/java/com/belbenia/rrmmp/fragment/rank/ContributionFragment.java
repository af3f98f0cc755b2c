/*
 * Shows a contribution ranking that can be switched between the day_text, hebdomad_text and
 * year_text tabs. Each tab sends UserConPresesnter a request with state "1", "2" or "3", asking
 * for page 1 with a limit of 100. The UserCo callback stores the result in dataList. It puts the
 * first three entries on the podium views (head, name, num and badge) and the rest into
 * RankAdapter's vertical list. Tapping a podium head posts a DynamBean for that user and opens
 * /main/PersonalActivity. lastId tracks the selected tab so repeat taps do nothing. A scroll
 * listener shows linyout_top once the page scrolls past linyout_contr.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.belbenia.common.bean.ContributionBean;
import com.belbenia.common.bean.ContributionList;
import com.belbenia.common.bean.DynamBean;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDFragment;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.LoadingDialog;
import com.belbenia.rrmmp.adapter.RankAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.presenter.UserConPresesnter;
import com.belbenia.rrmmp.third.Helper;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ContributionFragment extends WDFragment implements View.OnClickListener {
    @BindView(R.id.day_text)
    TextView day_text;

    @BindView(R.id.hebdomad_text)
    TextView hebdomad_text;

    @BindView(R.id.year_text)
    TextView year_text;

    @BindView(R.id.head1)
    SimpleDraweeView head1;

    @BindView(R.id.head2)
    SimpleDraweeView head2;

    @BindView(R.id.head3)
    SimpleDraweeView head3;

    @BindView(R.id.one_name)
    TextView one_name;

    @BindView(R.id.two_name)
    TextView two_name;

    @BindView(R.id.three_name)
    TextView three_name;

    @BindView(R.id.one_num)
    TextView one_num;

    @BindView(R.id.two_num)
    TextView two_num;

    @BindView(R.id.three_num)
    TextView three_num;

    @BindView(R.id.contrbu_recyc)
    RecyclerView contrbu_recyc;

    @BindView(R.id.linyout_contr)
    LinearLayout linyout_contr;

    @BindView(R.id.linyout_top)
    LinearLayout linyout_top;

    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.mNum1)
    View mNum1;
    @BindView(R.id.mNum2)
    View mNum2;
    @BindView(R.id.mNum3)
    View mNum3;
    RankAdapter rankAdapter;

    /**
     * Id of the selected tab view, or -1 before initView marks day_text; onClick compares against
     * it to ignore repeat taps.
     */
    int lastId = -1;

    /**
     * Holds the whole latest response in rank order; topClick reads podium entries from indices 0
     * to 2.
     */
    List<ContributionBean> dataList = new ArrayList<>();

    UserConPresesnter userConPresesnter;

    @Override
    public String getPageName() {
        return "贡献榜";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_contrbution;
    }

    @OnClick(R.id.head1)
    public void head1() {
        // Each podium head maps to a rank index: head1 to 0, head2 to 1, head3 to 2.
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

    public void topClick(int position) {
        // An empty podium slot does nothing; with 2 entries, tapping head3 gives position 2, and 2
        // > 2 fails.
        if (dataList.size() > position) {
            DynamBean dynamBean = new DynamBean();
            dynamBean.setUserid(dataList.get(position).getId());
            // Posted sticky, so a subscriber registering after navigation still receives the bean;
            // the same id also goes in as the "get_id" extra.
            EventBus.getDefault().postSticky(dynamBean);
            ARouter.getInstance().build("/main/PersonalActivity").withString("get_id", dynamBean.getUserid()).navigation();
        }

    }

    /**
     * View.setOnScrollChangeListener needs API 23, hence the annotation.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void initView() {

        day_text.setOnClickListener(this);
        hebdomad_text.setOnClickListener(this);
        year_text.setOnClickListener(this);

        userConPresesnter = new UserConPresesnter(new UserCo());
        JSONObject jsonObject = new JSONObject();
        try {
            // The first load uses the same parameters as the day_text tab, state "1".
            jsonObject.put("state", "1");
            jsonObject.put("page", "1");
            jsonObject.put("limit", "100");

            LoadingDialog.showLoadingDialog(getContext(), "正在加载中");
            userConPresesnter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Marks day_text as selected, so tapping it again before choosing another tab is ignored.
        lastId = R.id.day_text;
        day_text.setBackgroundResource(R.drawable.select_shap_grayness);
        rankAdapter = new RankAdapter(getContext());
        contrbu_recyc.setAdapter(rankAdapter);
        contrbu_recyc.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Nested scrolling is off and the list takes no focus, so the list scrolls as part of the
        // outer ScrollView.
        contrbu_recyc.setNestedScrollingEnabled(false);
        contrbu_recyc.setHasFixedSize(true);
        contrbu_recyc.setFocusable(false);
        rankAdapter.notifyDataSetChanged();

        scrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Once scrollY passes the height of linyout_contr, linyout_top shows; e.g. with a
                // height of 600, scrollY 601 shows it and 600 hides it.
                if (scrollY > linyout_contr.getHeight()) {
                    linyout_top.setVisibility(View.VISIBLE);
                } else {
                    linyout_top.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // A tap on the current tab returns before anything is cleared or requested.
        if (lastId == v.getId()) {
            return;
        }
        // The old period's rows are removed at once, while the new request is still loading.
        rankAdapter.clear();
        rankAdapter.notifyDataSetChanged();
        if (v.getId() == R.id.day_text) {
            day_text.setBackgroundResource(R.drawable.select_shap_grayness);
            hebdomad_text.setBackgroundResource(0);
            year_text.setBackgroundResource(0);

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("state", "1");
                jsonObject.put("page", "1");
                jsonObject.put("limit", "100");

                LoadingDialog.showLoadingDialog(getContext(), "正在加载中");
                userConPresesnter.reqeust(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (v.getId() == R.id.hebdomad_text) {
            hebdomad_text.setBackgroundResource(R.drawable.select_shap_grayness);
            day_text.setBackgroundResource(0);
            year_text.setBackgroundResource(0);

            JSONObject jsonObject = new JSONObject();
            try {
                // The hebdomad_text tab sends state "2"; the year_text tab below sends "3".
                jsonObject.put("state", "2");
                jsonObject.put("page", "1");
                jsonObject.put("limit", "100");
                LoadingDialog.showLoadingDialog(getContext(), "");
                userConPresesnter.reqeust(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (v.getId() == R.id.year_text) {
            year_text.setBackgroundResource(R.drawable.select_shap_grayness);
            day_text.setBackgroundResource(0);
            hebdomad_text.setBackgroundResource(0);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("state", "3");
                jsonObject.put("page", "1");
                jsonObject.put("limit", "100");
                LoadingDialog.showLoadingDialog(getContext(), "");
                userConPresesnter.reqeust(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // Recorded after the request so the next tap on this tab returns early.
        lastId = v.getId();
    }

    class UserCo implements DataCall<ContributionList> {

        @Override
        public void success(ContributionList data, Object... args) {
            // The dialog is dismissed first on both the success and fail paths.
            LoadingDialog.dismissLoadingDialog();
            // dataList is replaced wholesale, so topClick's indices follow the latest ranking.
            dataList.clear();
            dataList.addAll(data.getList());
            rankAdapter.clear();
            int size = data.getList().size();
            // With more than three entries, indices 0 to 2 fill the podium and the rest go to the
            // list; e.g. 10 entries give 3 podium slots and 7 rows. With three or fewer, the
            // switch handles it and the list stays empty.
            if (size > 3) {
                Helper.loadHead(getActivity(), dataList.get(0).getPic(), head1);
                Helper.loadHead(getActivity(), dataList.get(1).getPic(), head2);
                Helper.loadHead(getActivity(), dataList.get(2).getPic(), head3);

                one_name.setText(dataList.get(0).getLoginname());
                two_name.setText(dataList.get(1).getLoginname());
                three_name.setText(dataList.get(2).getLoginname());

                one_num.setText(dataList.get(0).getNum() + "");
                two_num.setText(dataList.get(1).getNum() + "");
                three_num.setText(dataList.get(2).getNum() + "");

                mNum1.setVisibility(View.VISIBLE);
                mNum2.setVisibility(View.VISIBLE);
                mNum3.setVisibility(View.VISIBLE);

                rankAdapter.addAll(dataList.subList(3, dataList.size()));
                rankAdapter.notifyDataSetChanged();
                return;
            }
            // Cases 1 to 3 fill only the matching podium slots; size 0 matches no case and sets no
            // podium image or text.
            switch (size) {
                case 1:
                    Helper.loadHead(getActivity(), dataList.get(0).getPic(), head1);
                    one_name.setText(dataList.get(0).getLoginname());
                    one_num.setText(dataList.get(0).getNum() + "");
                    break;
                case 2:
                    Helper.loadHead(getActivity(), dataList.get(0).getPic(), head1);
                    Helper.loadHead(getActivity(), dataList.get(1).getPic(), head2);
                    one_name.setText(dataList.get(0).getLoginname());
                    two_name.setText(dataList.get(1).getLoginname());
                    one_num.setText(dataList.get(0).getNum() + "");
                    two_num.setText(dataList.get(1).getNum() + "");
                    break;
                case 3:
                    Helper.loadHead(getActivity(), dataList.get(0).getPic(), head1);
                    Helper.loadHead(getActivity(), dataList.get(1).getPic(), head2);
                    Helper.loadHead(getActivity(), dataList.get(2).getPic(), head3);
                    one_name.setText(dataList.get(0).getLoginname());
                    two_name.setText(dataList.get(1).getLoginname());
                    three_name.setText(dataList.get(2).getLoginname());
                    one_num.setText(dataList.get(0).getNum() + "");
                    two_num.setText(dataList.get(1).getNum() + "");
                    three_num.setText(dataList.get(2).getNum() + "");
                    break;
            }
            rankAdapter.notifyDataSetChanged();
            // Each badge shows only if its slot has an entry; e.g. size 2 shows mNum1 and mNum2,
            // and INVISIBLE hides mNum3 while keeping its space.
            mNum1.setVisibility(size >= 1 ? View.VISIBLE : View.INVISIBLE);
            mNum2.setVisibility(size >= 2 ? View.VISIBLE : View.INVISIBLE);
            mNum3.setVisibility(size >= 3 ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public void fail(ApiException data, Object... args) {
            // On failure only the dialog closes; a list that onClick cleared stays empty.
            LoadingDialog.dismissLoadingDialog();
        }
    }

}
