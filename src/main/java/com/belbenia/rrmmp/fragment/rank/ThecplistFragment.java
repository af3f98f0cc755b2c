/*
 * Shows a four-tab ranking screen whose list is given 15 null rows through ThecplistAdapter. Tab
 * taps only move the highlight and send no request. initView sets up the tabs, the list, and a
 * scroll listener that shows linyout_top once the ScrollView passes linyout_contr's height. No
 * method in this class replaces the null rows after initView.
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

import com.belbenia.common.core.WDFragment;
import com.belbenia.rrmmp.adapter.ThecplistAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;

import java.util.ArrayList;
import java.util.List;

public class ThecplistFragment extends WDFragment implements View.OnClickListener {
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
    @BindView(R2.id.scrollview)
    ScrollView scrollview;
    @BindView(R2.id.linyout_contr)
    LinearLayout linyout_contr;
    @BindView(R2.id.linyout_top)
    LinearLayout linyout_top;

    ThecplistAdapter thecplistAdapter;
    /**
     * Filled only in initView and passed to the adapter; no other method changes it.
     */
    List<String > stringList = new ArrayList<String>();

    @Override
    public String getPageName() {
        // Gives WDFragment no page name.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_thecplist;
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
        totallist_text.setOnClickListener(this);
        day_text.setBackgroundResource(R.drawable.select_shap_grayness);

        // placeholder rows for the list
        stringList.clear();
        // 15 null entries give the adapter 15 rows, so its row binding has to cope with null
        // items.
        for (int i = 0; i < 15; i++) {
            stringList.add(null);
        }
        thecplistAdapter = new ThecplistAdapter(getContext());
        contrbu_recyc.setAdapter(thecplistAdapter);
        // addAll runs before the layout manager is set; the notifyDataSetChanged after setup
        // refreshes the list once everything is attached.
        thecplistAdapter.addAll(stringList);
        contrbu_recyc.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        contrbu_recyc.setNestedScrollingEnabled(false);
        contrbu_recyc.setHasFixedSize(true);
        contrbu_recyc.setFocusable(false);
        thecplistAdapter.notifyDataSetChanged();
        scrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Same threshold as the scroll check: with linyout_contr 600 px tall, scrollY 601
                // shows linyout_top and scrollY 600 hides it.
                if (scrollY>linyout_contr.getHeight()){
                    linyout_top.setVisibility(View.VISIBLE);
                }else {
                    linyout_top.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {

            // Each branch highlights the tapped tab and clears the other three backgrounds; a tap
            // on any other view changes nothing.
            if (v.getId()==R.id.day_text){
                day_text.setBackgroundResource(R.drawable.select_shap_grayness);
                hebdomad_text.setBackgroundResource(0);
                year_text.setBackgroundResource(0);
                totallist_text.setBackgroundResource(0);
            }else if (v.getId()==R.id.hebdomad_text){
                hebdomad_text.setBackgroundResource(R.drawable.select_shap_grayness);
                day_text.setBackgroundResource(0);
                year_text.setBackgroundResource(0);
                totallist_text.setBackgroundResource(0);

            }else if (v.getId()==R.id.year_text) {
                year_text.setBackgroundResource(R.drawable.select_shap_grayness);
                day_text.setBackgroundResource(0);
                hebdomad_text.setBackgroundResource(0);
                totallist_text.setBackgroundResource(0);

            }else if (v.getId()==R.id.totallist_text) {
                totallist_text.setBackgroundResource(R.drawable.select_shap_grayness);
                day_text.setBackgroundResource(0);
                year_text.setBackgroundResource(0);
                hebdomad_text.setBackgroundResource(0);

            }
    }
}
