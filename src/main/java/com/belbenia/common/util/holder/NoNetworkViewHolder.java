package com.belbenia.common.util.holder;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of StateLayout's "no network" state. */
public class NoNetworkViewHolder {
    public ImageView ivImg;
    public TextView tvTip;
}
