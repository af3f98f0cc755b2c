package com.belbenia.common.util.holder;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of StateLayout's "time out" state. */
public class TimeOutViewHolder {
    public ImageView ivImg;
    public TextView tvTip;
}
