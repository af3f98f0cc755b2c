/*
 * Lays out ten numbered MicPosView seats plus a boss seat at index 10, kept in one list whose
 * index is the seat position. The boss seat is hidden when the room data has only ten entries.
 * When an eleventh item is bound, MicPosView.setData makes that seat visible again. Ban markers
 * can be refreshed separately with setBiMai, and a single seat is redrawn with update.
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

public class ZYXXView extends RelativeLayout {

    private Context mContext;
    private View mRootView;

    /**
     * Index 10 is the boss seat, which matches the position MicPosView treats as the boss label
     * slot.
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
    private MicPosView mMpvBoss;

    public ZYXXView(Context context) {
        super(context);
        init(context);
    }

    public ZYXXView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.view_zyxx, this, true);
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
        mMpvBoss = findViewById(R.id.mpv_boss);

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
        mPosViews.add(mMpvBoss);
    }


    public void setData(List<RoommoodModel> items, List<String> bimai) {
        // With exactly ten items the boss seat is hidden; with eleven, its own setData makes it
        // visible.
        if (items.size() == 10) {
            mPosViews.get(10).setVisibility(INVISIBLE);
        }
        // items may hold at most eleven entries, since larger lists run past the view list and
        // throw.
        for (int i = 0; i < items.size(); i++) {
            mPosViews.get(i).setData(items.get(i), i);
            mPosViews.get(i).maibi(bimai);
        }
    }

    /**
     * Includes the boss seat, so all eleven views get the same list.
     */
    public void setBiMai(List<String> bimai) {
        int size = mPosViews.size();
        for (int i = 0; i < size; i++) {
            mPosViews.get(i).maibi(bimai);
        }
    }

    /**
     * Same rules as the two-argument setData, but all of it runs later on the view's queue and the
     * ban lists are left unchanged.
     */
    public void setData(final List<RoommoodModel> items) {
        post(new Runnable() {
            @Override
            public void run() {
                if (items.size() == 10) {
                    mPosViews.get(10).setVisibility(INVISIBLE);
                }
                for (int i = 0; i < items.size(); i++) {
                    mPosViews.get(i).setData(items.get(i), i);
                }
            }
        });

    }

    /**
     * pos 10 addresses the boss seat.
     */
    public void update(RoommoodModel model, int pos) {
        mPosViews.get(pos).setData(model, pos);
    }
}
