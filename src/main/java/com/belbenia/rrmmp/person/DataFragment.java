/*
 * Fills a profile details tab: a list of up to 10 DataBean items in a 4-column grid, plus age,
 * star sign and city text taken from sticky PerBean or PersonalBean events. initView stores the
 * logged-in user's id, builds a UserPresenter that reports back to the inner UserDeta callback,
 * and registers with EventBus, which starts the sticky event handlers. The sticky DynamBean
 * handler supplies the viewed user's id and picks which id to request with. It also sets up the
 * grid adapter. UserDeta then switches the StateLayout between loading, content, empty and
 * no-network views and fills the adapter.
 */
package com.belbenia.rrmmp.person;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbenia.common.bean.DataBean;
import com.belbenia.common.bean.DataList;
import com.belbenia.common.bean.DynamBean;
import com.belbenia.common.bean.PerBean;
import com.belbenia.common.bean.PersonalBean;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDFragment;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.AgeUtils;
import com.belbenia.common.util.StateLayout;
import com.belbenia.common.util.ZodiacUtil;
import com.belbenia.rrmmp.adapter.DataAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.UserPresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class DataFragment extends WDFragment {
    @BindView(R2.id.data_recyc)
    RecyclerView data_recyc;

    DataAdapter dataAdapter;
    UserPresenter userPresenter;

    /**
     * Logged-in user's id, read from LOGIN_USER in initView; it is compared as a string against
     * getid to tell whether the profile shown is the user's own.
     */
    private long user_id;
    /**
     * Viewed profile's user id, taken from the last DynamBean event; getData sends it as the
     * request's "userid".
     */
    private String getid;

    @Override
    public String getPageName() {
        return "资料";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_data;
    }

    @Override
    protected void initView() {
        // The presenter and the EventBus registration are both set up here, so every request and
        // every sticky event handler runs only after initView.
        user_id = LOGIN_USER.getId();
        userPresenter = new UserPresenter(new UserDeta());
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // a closed profile's tab must not take the next profile's sticky DynamBean
        EventBus.getDefault().unregister(this);
    }


    @BindView(R2.id.state_layout)
    StateLayout stateLayout;
    /**
     * Being sticky, this handler also receives a DynamBean posted before registration, delivered
     * when initView registers.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void setPersonalBean(DynamBean dynamBeanEvent){
        // The event is removed once consumed, so a later registration does not replay it.
        EventBus.getDefault().removeStickyEvent(dynamBeanEvent);
        getid = dynamBeanEvent.getUserid();
        // "getid + """ turns a null id into "null", which never matches, so a null id takes the
        // other-user branch. For example, user_id 42 with getid "42" loads through initData2,
        // while getid "57" loads through getData.
        if(!String.valueOf(user_id).equals(getid + "")){
            this.getData();

            // The retry button repeats the same request as the branch chosen here, so retrying
            // keeps asking for the same user's list.
            stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
                @Override
                public void refreshClick() {
                getData();

                }

                @Override
                public void loginClick() {

                }
            });

        } else {
            this.initData2();
            stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
                @Override
                public void refreshClick() {

                    initData2();
                }

                @Override
                public void loginClick() {

                }
            });

        }
        // dataAdapter is only assigned here, so UserDeta.success relies on this handler having
        // run. Each new DynamBean event replaces the adapter with an empty one.
        dataAdapter = new DataAdapter(getContext());
        data_recyc.setAdapter(dataAdapter);
        data_recyc.setLayoutManager(new GridLayoutManager(getContext(), 4));
        dataAdapter.notifyDataSetChanged();
   }

    /**
     * Requests page 1 of 10 items of type "1" for the logged-in user. The loading view is shown
     * before the call, and UserDeta later replaces it.
     */
    private void initData2() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", "" + user_id);
            jsonObject.put("type", "1");
            jsonObject.put("pageno", "1");
            jsonObject.put("pagesize", "10");
            stateLayout.showLoddingView();
            userPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Same request as initData2, but for the viewed user's id from the DynamBean event.
     */
    private void getData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", "" + getid);
            jsonObject.put("type", "1");
            jsonObject.put("pageno", "1");
            jsonObject.put("pagesize", "10");
            stateLayout.showLoddingView();
            userPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @BindView(R2.id.year_text)
    TextView year_text;
    @BindView(R2.id.city_text)
    TextView city_text;
    @BindView(R2.id.constellation)
    TextView constellation;

    /**
     * Fills age, star sign and city from a PerBean. PersonalBean goes through persobabean with the
     * same steps, and whichever event arrives last sets the text.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void perbean(PerBean perBeanEvent) {
        EventBus.getDefault().removeStickyEvent(perBeanEvent);
        String birthday = perBeanEvent.getBirthday();
        // A missing or empty birthday shows fixed fallback sign and age text instead of parsing.
        if (birthday == null || birthday.length() == 0) {
            constellation.setText("魔羯座");
            year_text.setText("50岁");
        } else {
            // simplify drops leading zeros before parsing, and the same simplified string feeds
            // both AgeUtils and ZodiacUtil.
            String vlue = simplify(birthday);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date da = null;
            try {
                da = sdf.parse(vlue);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            int year = AgeUtils.getAgeFromBirthTime(da);
            if(year_text!=null){
                year_text.setText(year+"岁");
            }
            String xingzuo = ZodiacUtil.date2Constellation(vlue);
            if(constellation!=null){
                constellation.setText(xingzuo);
            }
        }
        // If city_text is not bound, the method stops before the address is read.
        if(city_text==null){
            return;
        }
        // An empty address shows the fixed "未知" text instead of a blank field.
        if(perBeanEvent.getAddress().isEmpty()){
            city_text.setText("未知");
        }else{
            city_text.setText(perBeanEvent.getAddress());
        }

    }

    /**
     * Mirrors perbean for PersonalBean events, using the same birthday fallback, simplify, parse,
     * age and sign steps. Unlike perbean, it writes to the views without null checks.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void persobabean(PersonalBean perBeanEvent) {
        EventBus.getDefault().removeStickyEvent(perBeanEvent);
        String birthday = perBeanEvent.getBirthday();
        if (birthday == null || birthday.length() == 0) {
            constellation.setText("魔羯座");
            year_text.setText("50岁");
        } else {
            String vlue = simplify(birthday);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date da = null;
            try {
                da = sdf.parse(vlue);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            int year = AgeUtils.getAgeFromBirthTime(da);
            String xingzuo = ZodiacUtil.date2Constellation(vlue);
            constellation.setText(xingzuo);
            year_text.setText(year+"岁");
        }
        if(perBeanEvent.getAddress().isEmpty()){
            city_text.setText("未知");
        }else{
            city_text.setText(perBeanEvent.getAddress());
        }
    }

    /**
     * Receives UserPresenter results for both initData2 and getData, and drives the StateLayout
     * and the grid adapter.
     */
    class UserDeta implements DataCall<DataList> {

        @Override
        public void success(DataList data, Object... args) {
            // A response that arrives after the host activity has gone or is finishing is dropped
            // without touching the views.
            if(getActivity() == null|| getActivity().isFinishing()){
                return;
            }
            if(stateLayout!= null){
                stateLayout.showContentView();
               List<DataBean> dataBeans = data.getList();
                // The content view is shown first and then swapped for the empty view when the
                // list has no items. addAll still runs, with nothing to add.
                if(dataBeans.size()==0){
                    stateLayout.showEmptyView();
                }
                dataAdapter.addAll(dataBeans);
               dataAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void fail(ApiException data, Object... args) {
            if(getActivity() == null|| getActivity().isFinishing()){
                return;
            }
            // Any failed request shows the no-network view, and its retry button runs the refresh
            // listener set in setPersonalBean.
            if(stateLayout!= null){
                stateLayout.showNoNetworkView();
            }

        }
    }
    // Strips leading zeros from month and day, e.g. "1990-05-07" -> "1990-5-7"
    private String simplify(String date1) {
        String simple;
        // Traced for "1990-05-07": fen=4 and fen1=7. The month's first digit at index 5 is "0", so
        // the month is index 6 ("5"). The day's first digit at index 8 is "0", so the day is index
        // 9 ("7"), giving "1990-5-7".
        int fen = date1.indexOf("-");
        int fen1 = date1.lastIndexOf("-");
        String year = date1.substring(0,fen);
        // Month and day must each be two characters. With "1990-5-07", yue2 becomes "5-" and
        // parseInt throws NumberFormatException.
        String yue = date1.substring(fen+1,fen+2);
        String yue2 = date1.substring(fen+1,fen+3);
        String yue3 = date1.substring(fen+2,fen+3);
        String ri = date1.substring(fen1+1,fen1+2);
        String ri2 = date1.substring(fen1+1,fen1+3);
        String ri3 = date1.substring(fen1+2,fen1+3);
        int year1 = Integer.parseInt(year);
        // A field without a leading zero, such as "12", is read whole from yue2.
        int yue1 = yue.equals("0")?Integer.parseInt(yue3):Integer.parseInt(yue2);
        int ri1 = ri.equals("0")?Integer.parseInt(ri3):Integer.parseInt(ri2);

        simple = year1+"-"+yue1+"-"+ri1;
        return simple;
    }

}
