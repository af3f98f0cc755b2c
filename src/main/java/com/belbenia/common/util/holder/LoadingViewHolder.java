package com.belbenia.common.util.holder;

import android.widget.TextView;

/** The views of StateLayout's "loading" state. */
public class LoadingViewHolder {
    public TextView tvTip;
}
