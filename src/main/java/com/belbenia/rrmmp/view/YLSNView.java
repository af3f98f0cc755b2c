/*
 * Lays out ten MicPosView seats from one layout and keeps them in a list whose index equals the
 * seat position passed to each MicPosView. Callers bind the whole room with setData, refresh ban
 * markers with setBiMai, or redraw a single seat with update.
 */
package com.belbenia.rrmmp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.belbenia.common.bean.RoommoodModel;
import com.belbenia.rrmmp.main.R;

import java.util.ArrayList;
import java.util.List;

public class YLSNView extends RelativeLayout {

    private Context mContext;
    private View mRootView;
    /**
     * Ordered so that index i maps to seat view mpv_(i+1).
     */
    private List<MicPosView> mPosViews = new ArrayList<>();

    private MicPosView mMpv1;
    private MicPosView mMpv2;
    private MicPosView mMpv3;
    private MicPosView mMpv4;
    private MicPosView mMpv5;
    private MicPosView mMpv6;
    private MicPosView mMpv7;
    private MicPosView mMpv8;
    private MicPosView mMpv9;
    private MicPosView mMpv10;

    public YLSNView(Context context) {
        super(context);
        init(context);
    }

    public YLSNView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.view_ylsn_1, this, true);
        mMpv1 = findViewById(R.id.mpv_1);
        mMpv2 = findViewById(R.id.mpv_2);
        mMpv3 = findViewById(R.id.mpv_3);
        mMpv4 = findViewById(R.id.mpv_4);
        mMpv5 = findViewById(R.id.mpv_5);
        mMpv6 = findViewById(R.id.mpv_6);
        mMpv7 = findViewById(R.id.mpv_7);
        mMpv8 = findViewById(R.id.mpv_8);
        mMpv9 = findViewById(R.id.mpv_9);
        mMpv10 = findViewById(R.id.mpv_10);

        mPosViews.add(mMpv1);
        mPosViews.add(mMpv2);
        mPosViews.add(mMpv3);
        mPosViews.add(mMpv4);
        mPosViews.add(mMpv5);
        mPosViews.add(mMpv6);
        mPosViews.add(mMpv7);
        mPosViews.add(mMpv8);
        mPosViews.add(mMpv9);
        mPosViews.add(mMpv10);
    }

    /**
     * Loops over the ten views, so items needs at least ten entries and any extra are ignored.
     * maibi runs after setData but before the seat's posted runnable, so each seat is drawn with
     * the new ban list.
     */
    public void setData(List<RoommoodModel> items, List<String> bimai) {
        int size = mPosViews.size();
        for (int i = 0; i < size; i++) {
            mPosViews.get(i).setData(items.get(i), i);
            mPosViews.get(i).maibi(bimai);
        }
    }


    /**
     * Only replaces the lists; the markers change on each seat's next setData.
     */
    public void setBiMai(List<String> bimai) {
        int size = mPosViews.size();
        for (int i = 0; i < size; i++) {
            mPosViews.get(i).maibi(bimai);
        }
    }

    /**
     * Loops over items, so more than ten entries throws IndexOutOfBoundsException; with fewer, the
     * remaining seats keep their old data.
     */
    public void setData(final List<RoommoodModel> items) {

        post(new Runnable() {
            @Override
            public void run() {

                for (int i = 0; i < items.size(); i++) {
                    mPosViews.get(i).setData(items.get(i), i);
                }
            }
        });

    }

    /**
     * pos must be 0 to 9 and is also passed as the seat position used for numbering and click
     * events.
     */
    public void update(RoommoodModel model, int pos) {
        mPosViews.get(pos).setData(model, pos);
    }
}
