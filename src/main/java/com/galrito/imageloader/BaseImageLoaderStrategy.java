/*
 * Contract for an image-loading backend. ImageLoader forwards every call to one implementation,
 * GlideImageLoaderStrategy, so changing libraries means implementing these display, cache and
 * bitmap-loading operations.
 */
package com.galrito.imageloader;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public interface BaseImageLoaderStrategy {
    void displayImage(@NonNull Context context, @NonNull ImageView view, @NonNull Object model, ImageLoaderOptions options);

    void getPhotoCacheDir(Context context);

    void clearDiskCache(Context context);

    void onStop(Context context);

    void clearMemory(Context context);

    void loadImage(Context context, String uri, ImageSize imageSize, ImageLoadingListener listener);
}
