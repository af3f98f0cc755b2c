/*
 * Implements the picture picker's ImageEngine with Glide, serving one shared instance from
 * createGlideEngine. Each load starts a Glide request tied to the given Context. Grid and folder
 * thumbnails are decoded at fixed pixel sizes behind a placeholder, and GIFs load as animations.
 * The two preview loaders decode to a Bitmap so that showBitmap can measure it and choose between
 * the plain ImageView and the zoomable long-image view. Only the variant that takes a callback
 * reports when loading starts and ends.
 */
package com.belbenia.rrmmp.selectPhoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belbenia.rrmmp.main.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * The picture picker's image loading, done with Glide: the album grid, the folder covers, GIFs
 * and the full-size preview (very long pictures go to the picker's zoomable long-image view).
 */
public class GlideEngine implements ImageEngine {

    /**
     * Holds the single engine, created on the first createGlideEngine call and returned by every
     * later one. The private constructor keeps other code from making more.
     */
    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * The first null check avoids locking once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each creating an engine.
     */
    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    /** 加载图片 */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** 预览大图: the callback shows the picker's loading view until the picture is there. */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView,
                          final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // asBitmap() makes Glide hand setResource a Bitmap rather than a Drawable, so its width
        // and height can be measured. That is what lets showBitmap decide which view shows it.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                // The super call keeps the target's normal placeholder handling. The callback then
                // shows the picker's loading view, and a null callback simply skips it.
                super.onLoadStarted(placeholder);
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed load still hides the loading view, so it does not stay on screen when
                // no picture arrives.
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            protected void setResource(@Nullable Bitmap resource) {
                // The loading view is hidden before the picture is placed. A null resource hides
                // it too, but leaves both views as they were.
                if (callback != null) {
                    callback.onHideLoading();
                }
                if (resource != null) {
                    showBitmap(resource, imageView, longImageView);
                }
            }
        });
    }

    /** 预览大图 without a loading view. */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView,
                          final SubsamplingScaleImageView longImageView) {
        // Same decode and placement as the callback variant, but nothing is told when loading
        // starts, ends or fails.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            protected void setResource(@Nullable Bitmap resource) {
                if (resource != null) {
                    showBitmap(resource, imageView, longImageView);
                }
            }
        });
    }

    /** 相册目录封面 */
    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // override(180, 180) asks Glide for a 180×180 pixel decode. CenterCrop then fills the
        // square and RoundedCorners rounds the corners by 8 pixels. CenterCrop is listed first so
        // the corners are cut on the already-cropped square. R.mipmap.booth shows until the bitmap
        // is ready.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(8))
                        .placeholder(R.mipmap.booth))
                .into(imageView);
    }

    /** GIF */
    @Override
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).asGif().load(url).into(imageView);
    }

    /** 图片列表 */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Thumbnails are decoded at 200×200 pixels and centre-cropped, so each cell fills the same
        // square however large the source is. The booth placeholder covers the wait.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.mipmap.booth)
                .into(imageView);
    }

    /**
     * A long picture goes to the zoomable long-image view, opening at its top, any other to the
     * plain view.
     */
    private static void showBitmap(Bitmap bitmap, ImageView imageView, SubsamplingScaleImageView longImageView) {
        // isLongImg gets the bitmap's pixel size, and its result decides which view shows the
        // bitmap. The result is computed before the null check, but only used after it.
        boolean longImage = MediaUtils.isLongImg(bitmap.getWidth(), bitmap.getHeight());
        // With no long-image view, every bitmap goes to the plain view, long or not.
        if (longImageView == null) {
            imageView.setImageBitmap(bitmap);
            return;
        }
        // The two visibility calls always set opposite states, so exactly one of the two views is
        // visible after each preview.
        longImageView.setVisibility(longImage ? View.VISIBLE : View.GONE);
        imageView.setVisibility(longImage ? View.GONE : View.VISIBLE);
        if (longImage) {
            longImageView.setQuickScaleEnabled(true);
            longImageView.setZoomEnabled(true);
            // Centre-crop as the minimum scale makes the picture at least fill the view. For a
            // 1080×1920 view and a 720×4000 bitmap, that scale is max(1080/720, 1920/4000) =
            // max(1.5, 0.48) = 1.5, so the width fills.
            longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
            // The state passed in has scale 0, centre (0,0) and orientation 0. The image is
            // wrapped with ImageSource.bitmap, so the already decoded bitmap is shown without
            // another load.
            longImageView.setImage(ImageSource.bitmap(bitmap), new ImageViewState(0, new PointF(0, 0), 0));
        } else {
            imageView.setImageBitmap(bitmap);
        }
    }
}
