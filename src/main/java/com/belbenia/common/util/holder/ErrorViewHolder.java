package com.belbenia.common.util.holder;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of StateLayout's "error" state. */
public class ErrorViewHolder {
    public ImageView ivImg;
    public TextView tvTip;
}
