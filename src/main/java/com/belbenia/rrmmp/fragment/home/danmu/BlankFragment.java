/*
 * Fragment that inflates the fragment_blank layout. It reports an empty page name, does no view
 * setup in initView, and its onResume only defers to the base class.
 */
package com.belbenia.rrmmp.fragment.home.danmu;

import android.content.Context;

import com.belbenia.common.core.WDFragment;
import com.belbenia.rrmmp.main.R;

import java.util.Random;

public class BlankFragment extends WDFragment {

    private final int VIDEO_DURATION = 100 * 1000;
    private Context context;

    Random random;

    public BlankFragment() {
        // Required empty public constructor
    }

    @Override
    public String getPageName() {
        // An empty string, not null, is returned as the page name.
        return "";
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_blank;
    }


    @Override
    protected void initView() {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

}
