package com.belbenia.common.util.holder;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of StateLayout's "empty" state. */
public class EmptyViewHolder {
    public ImageView ivImg;
    public TextView tvTip;
}
