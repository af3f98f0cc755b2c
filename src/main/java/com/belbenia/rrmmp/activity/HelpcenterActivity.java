/*
 * Lists help entries and opens a page for the one the user taps. initView sets up an adapter over
 * the activity's own list, then sends an empty JSON body through the inner Presenter. When the
 * reply arrives, its entries are appended to that same list and the adapter is told to redraw. A
 * failed request leaves the list as it was, with no message shown.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belbenia.common.bean.HelpModel;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.WDPresenter;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.core.http.IAppRequest;
import com.belbenia.rrmmp.main.R;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

@Route(path = "/main/HelpcenterActivity")
public class HelpcenterActivity extends WDActivity {

    @BindView(R.id.recy)
    RecyclerView recyclerView;

    /**
     * The adapter was given this very list, so adding here and notifying is enough to show new
     * rows, and click positions index into it directly.
     */
    List<HelpModel.ListBean> list = new ArrayList<>();

    Adapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_helpcenter;
    }

    @Override
    protected void initView() {

        initTitle("帮助中心","",0);

        adapter = new Adapter(list);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The tapped position indexes the shared list, so this is the entry drawn in that
                // row.
                WebActivity.start(HelpcenterActivity.this,list.get(position).getImgurl());
            }
        });

        // No parameters are needed; the empty object becomes the body "{}".
        JSONObject object = new JSONObject();

        new Presenter(new DataCall<HelpModel>() {
            @Override
            public void success(HelpModel data, Object... args) {

                list.addAll(data.getList());

                adapter.notifyDataSetChanged();
            }

            // Failures are ignored, so on first load the list simply stays empty.
            @Override
            public void fail(ApiException data, Object... args) {

            }
        }).reqeust(object);

    }

    @Override
    protected void destoryData() {

    }



    public class Adapter extends BaseQuickAdapter<HelpModel.ListBean, BaseViewHolder> {

        public Adapter(List<HelpModel.ListBean> d) {

            super(R.layout.item_help, d);
        }

        @Override
        protected void convert(BaseViewHolder helper, HelpModel.ListBean item) {

            // Each row shows only the entry's message text.
            helper.setText(R.id.text,item.getMessage());

        }
    }

    public class Presenter extends WDPresenter<IAppRequest> {

        public Presenter(DataCall dataCall) {
            super(dataCall);
        }

        @Override
        protected Observable  getModel(Object... params) {

            // Expects the JSONObject given to reqeust as the first parameter; any other first
            // argument fails this cast.
            JSONObject object = (JSONObject) params[0];

            // Sends the object's string form as a UTF-8 JSON request body.
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),object.toString());

            return iRequest.getHelp( body );
        }
    }
}
