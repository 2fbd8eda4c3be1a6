/*
 * Singleton facade for image loading that forwards each call to a Glide-backed strategy created
 * once in the constructor. Callers may call init once to set app-wide default options. The
 * displayImage overloads without options, or with null options, fall back to those defaults, while
 * the cache, memory and bitmap-load calls pass straight through.
 */
package com.galrito.imageloader;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.galrito.imageloader.glide.GlideImageLoaderStrategy;

public class ImageLoader implements BaseImageLoaderStrategy {


    private BaseImageLoaderStrategy imageLoaderStrategy;
    private static volatile ImageLoader mImageLoader;
    private ImageLoaderOptions options;

    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to other
     * threads, and the second null check inside the lock stops two racing threads from each
     * creating one.
     */
    public static ImageLoader getInstance() {
        if (mImageLoader == null) {
            synchronized (ImageLoader.class) {
                if (mImageLoader == null) {
                    mImageLoader = new ImageLoader();
                }
            }
        }
        return mImageLoader;
    }


    private ImageLoader() {
        imageLoaderStrategy = new GlideImageLoaderStrategy();
    }

    /**
     * Only the first non-null value takes effect and later calls are ignored; a null argument
     * leaves the field null, so a later call can still set it.
     */
    public synchronized void init(ImageLoaderOptions options) {
        if (this.options == null) {
            this.options = options;
        }
    }

    public void displayImage(@NonNull ImageView imageView, @NonNull Object uri) {
        displayImage(imageView.getContext(), imageView, uri);
    }

    public void displayImage(@NonNull ImageView imageView, @NonNull Object uri, ImageLoaderOptions options) {
        displayImage(imageView.getContext(), imageView, uri, options);
    }

    public void displayImage(@NonNull Context context, @NonNull ImageView view, @NonNull Object url) {
        displayImage(context, view, url, options);
    }

    @Override
    public void displayImage(@NonNull Context context, @NonNull ImageView view, @NonNull Object url, ImageLoaderOptions options) {
        // Per-call options win; otherwise the defaults from init are used, and these are still
        // null if init was never called, in which case the strategy loads a plain bitmap.
        if (options == null) {
            imageLoaderStrategy.displayImage(context, view, url, this.options);
        } else {
            imageLoaderStrategy.displayImage(context, view, url, options);
        }
    }


    @Override
    public void getPhotoCacheDir(Context context) {
        imageLoaderStrategy.getPhotoCacheDir(context);
    }

    @Override
    public void clearDiskCache(Context context) {
        imageLoaderStrategy.clearDiskCache(context);
    }

    @Override
    public void onStop(Context context) {
        imageLoaderStrategy.onStop(context);
    }

    @Override
    public void clearMemory(Context context) {
        imageLoaderStrategy.clearMemory(context);
    }

    public void loadImage(Context context, String uri, ImageLoadingListener listener) {
        // Integer.MIN_VALUE requests the original image size
        loadImage(context, uri, new ImageSize(Integer.MIN_VALUE, Integer.MIN_VALUE), listener);
    }

    @Override
    public void loadImage(Context context, String uri, ImageSize imageSize, ImageLoadingListener listener) {
        imageLoaderStrategy.loadImage(context, uri, imageSize, listener);
    }
}
