package com.galrito.imageloader.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galrito.imageloader.ImageLoadingListener;

/**
 * Glide bitmap target that reports the result to the ImageLoadingListener (which may be null). The listener gets
 * a copy of Glide's bitmap, its own to keep or recycle.
 */
public abstract class LoadTarget extends CustomTarget<Bitmap> {

    /**
     * Glide's CustomTarget requires positive sizes or Target.SIZE_ORIGINAL.
     */
    public LoadTarget(int width, int height) {
        super(width, height);
    }

    public abstract ImageLoadingListener getImageLoadingListener();

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        if (getImageLoadingListener() != null) {
            // Glide's bitmap may return to its pool once the request is cleared; the copy is
            // immutable with the same config.
            getImageLoadingListener().onLoadingComplete(resource.copy(resource.getConfig(), false));
        }
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        if (getImageLoadingListener() != null) {
            getImageLoadingListener().onLoadingFailed();
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
