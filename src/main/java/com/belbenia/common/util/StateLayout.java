/*
 * Switches a FrameLayout between its own content and the state views for loading, empty, error,
 * time-out and no network, showing one kind at a time. The first show call inflates and adds the
 * state views, each tagged under R.id.wd_state_type with its ViewHelper type. Children from the
 * layout carry no such tag and count as type 0, the content. Taps on state views other than empty
 * and loading call the refresh listener.
 */
package com.belbenia.common.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.belbenia.common.R;
import com.belbenia.common.util.helper.ViewHelper;
import com.belbenia.common.util.holder.EmptyViewHolder;
import com.belbenia.common.util.holder.ErrorViewHolder;
import com.belbenia.common.util.holder.LoadingViewHolder;
import com.belbenia.common.util.holder.NoNetworkViewHolder;
import com.belbenia.common.util.holder.TimeOutViewHolder;

/**
 * Shows its content (the views it holds in the layout) or one of the states loading, empty,
 * error, time-out and no network. A tap on error, time-out or no network asks the listener to
 * refresh.
 */
public class StateLayout extends FrameLayout {

    /**
     * Implemented by the screen hosting the layout; refreshClick runs when a clickable state view
     * is tapped.
     */
    public interface OnViewRefreshListener {
        void refreshClick();

        void loginClick();
    }

    /**
     * Finds a state view's tip TextView by its type, both when the view is created and in
     * showErrorView.
     */
    private final ViewHelper helper = new ViewHelper();
    /**
     * Indexed by ViewHelper type; null until the first show call builds the views.
     */
    private View[] stateViews;
    /**
     * Read at tap time, so it may be set before or after the state views exist; while it is null,
     * taps do nothing.
     */
    private OnViewRefreshListener listener;

    public StateLayout(Context context) {
        super(context);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRefreshListener(OnViewRefreshListener listener) {
        this.listener = listener;
    }

    public void showContentView() {
        // Type 0 matches only the untagged children, so the layout's own views show and every
        // state view hides.
        show(0);
    }

    public void showErrorView(String tip) {
        // show must come first because it creates stateViews on the first call; indexing the array
        // before that would hit null.
        show(ViewHelper.ERROR);
        helper.getTvTip(ViewHelper.ERROR, stateViews[ViewHelper.ERROR]).setText(tip);
    }

    public void showEmptyView() {
        show(ViewHelper.EMPTY);
    }

    public void showTimeoutView() {
        show(ViewHelper.TIMEOUT);
    }

    public void showNoNetworkView() {
        show(ViewHelper.NOT_NETWORK);
    }

    public void showLoddingView() {
        show(ViewHelper.LOADING);
    }

    /** 0: the content; otherwise the state of that ViewHelper type. */
    private void show(int type) {
        if (stateViews == null) {
            // Sized so each type up to LOADING is its own index; the loop fills the entries from
            // ERROR through LOADING.
            stateViews = new View[ViewHelper.LOADING + 1];
            for (int t = ViewHelper.ERROR; t <= ViewHelper.LOADING; t++) {
                stateViews[t] = createStateView(t);
                addView(stateViews[t]);
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Untagged children read as 0, the content. For example, show(ViewHelper.EMPTY) leaves
            // only the empty view VISIBLE and sets the content and the other states to GONE.
            int childType = child.getTag(R.id.wd_state_type) == null ? 0 : (Integer) child.getTag(R.id.wd_state_type);
            child.setVisibility(childType == type ? VISIBLE : GONE);
        }
    }

    private View createStateView(int type) {
        View view;
        if (type == ViewHelper.LOADING) {
            // Passing the parent with attachToRoot false gives FrameLayout layout params from the
            // XML without adding the view; show adds it.
            view = LayoutInflater.from(getContext()).inflate(R.layout.wd_state_loading, this, false);
            LoadingViewHolder holder = new LoadingViewHolder();
            holder.tvTip = view.findViewById(R.id.wd_state_tip);
            view.setTag(holder);
        } else {
            view = LayoutInflater.from(getContext()).inflate(R.layout.wd_state, this, false);
            Object holder;
            String tip;
            switch (type) {
                case ViewHelper.ERROR:
                    ErrorViewHolder error = new ErrorViewHolder();
                    error.ivImg = view.findViewById(R.id.wd_state_img);
                    error.tvTip = view.findViewById(R.id.wd_state_tip);
                    holder = error;
                    tip = "出错了，点击重试";
                    break;
                case ViewHelper.EMPTY:
                    EmptyViewHolder empty = new EmptyViewHolder();
                    empty.ivImg = view.findViewById(R.id.wd_state_img);
                    empty.tvTip = view.findViewById(R.id.wd_state_tip);
                    holder = empty;
                    tip = "暂无数据";
                    break;
                case ViewHelper.TIMEOUT:
                    TimeOutViewHolder timeOut = new TimeOutViewHolder();
                    timeOut.ivImg = view.findViewById(R.id.wd_state_img);
                    timeOut.tvTip = view.findViewById(R.id.wd_state_tip);
                    holder = timeOut;
                    tip = "连接超时，点击重试";
                    break;
                default:
                    NoNetworkViewHolder noNetwork = new NoNetworkViewHolder();
                    noNetwork.ivImg = view.findViewById(R.id.wd_state_img);
                    noNetwork.tvTip = view.findViewById(R.id.wd_state_tip);
                    holder = noNetwork;
                    tip = "网络不可用，点击重试";
                    break;
            }
            // The holder goes in the plain tag; the type uses the keyed tag below, so the two
            // don't overwrite each other.
            view.setTag(holder);
            if (type != ViewHelper.EMPTY) {
                view.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.refreshClick();
                    }
                });
            }
            helper.getTvTip(type, view).setText(tip);
        }
        // show compares against this keyed tag; without it, the state view would count as content
        // and show with it.
        view.setTag(R.id.wd_state_type, type);
        return view;
    }
}
