/*
 * Returns the tip text view or the image view of a state layout by casting the view's tag to the
 * holder class that matches one of five state codes. Both getters share these codes, and each
 * needs the caller to have tagged the view with the matching holder first.
 */
package com.belbenia.common.util.helper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belbenia.common.util.holder.EmptyViewHolder;
import com.belbenia.common.util.holder.ErrorViewHolder;
import com.belbenia.common.util.holder.LoadingViewHolder;
import com.belbenia.common.util.holder.NoNetworkViewHolder;
import com.belbenia.common.util.holder.TimeOutViewHolder;

public class ViewHelper {

    /**
     * State codes 1 to 5 passed as type; each one decides which holder class the tag is cast to.
     */
    public final static int ERROR = 1;

    public final static int EMPTY = 2;

    public final static int TIMEOUT = 3;

    public final static int NOT_NETWORK = 4;

    public final static int LOADING = 5;


    /**
     * 获取文字提示控件
     */
    public TextView getTvTip(int type, View view) {
        // Any code other than 1 to 5 leaves this null, and null is returned.
        TextView tvTip = null;
        switch (type) {
            case ERROR:
                // The tag must be the holder that matches the code: another holder type throws
                // ClassCastException, and a missing tag throws NullPointerException when the field
                // is read.
                ErrorViewHolder holder = (ErrorViewHolder) view.getTag();
                tvTip = holder.tvTip;
                break;
            case EMPTY:
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) view.getTag();
                tvTip = emptyViewHolder.tvTip;

                break;
            case TIMEOUT:
                TimeOutViewHolder timeViewHolder = (TimeOutViewHolder) view.getTag();
                tvTip = timeViewHolder.tvTip;
                break;
            case NOT_NETWORK:
                NoNetworkViewHolder noNetViewHolder = (NoNetworkViewHolder) view.getTag();
                tvTip = noNetViewHolder.tvTip;
                break;
            case LOADING:
                // No break follows, so control runs on into default, which only breaks; the result
                // is still the loading holder's text view.
                LoadingViewHolder loadingViewHolder = (LoadingViewHolder) view.getTag();
                tvTip = loadingViewHolder.tvTip;
            default:
                break;
        }
        return tvTip;
    }

    /**
     * 获取图片
     */
    public ImageView getImg(int type, View view) {
        // Only four codes are handled here, so LOADING, like any unknown code, returns null.
        ImageView img = null;
        switch (type) {
            case ERROR:
                ErrorViewHolder holder = (ErrorViewHolder) view.getTag();
                img = holder.ivImg;
                break;
            case EMPTY:
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) view.getTag();
                img = emptyViewHolder.ivImg;

                break;
            case TIMEOUT:
                TimeOutViewHolder timeViewHolder = (TimeOutViewHolder) view.getTag();
                img = timeViewHolder.ivImg;
                break;
            case NOT_NETWORK:
                NoNetworkViewHolder noNetViewHolder = (NoNetworkViewHolder) view.getTag();
                img = noNetViewHolder.ivImg;
                break;
        }
        return img;

    }

}
