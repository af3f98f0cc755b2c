package com.belbenia.rrmmp.third;

import android.content.Context;
import android.widget.ImageView;

import com.belbenia.rrmmp.main.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading used across the app's lists and pages.
 */
public class Helper {

    /**
     * A round avatar. url is an address or a drawable id; the default head shows while loading
     * and when there is nothing to load or loading fails.
     */
    public static void loadHead(Context context, Object url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .placeholder(R.mipmap.heard)
                .error(R.mipmap.heard)
                .fallback(R.mipmap.heard);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * A picture filling the view with corners rounded by radius dp (room covers); the booth
     * picture stands in while loading and when loading fails.
     */
    public static void loadRound(Context context, String url, ImageView imageView, int radius) {
        int px = (int) (radius * context.getResources().getDisplayMetrics().density + 0.5f);
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(px))
                .placeholder(R.mipmap.booth)
                .error(R.mipmap.booth)
                .fallback(R.mipmap.booth);
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
