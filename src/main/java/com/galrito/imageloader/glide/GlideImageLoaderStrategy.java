/*
 * Glide-backed implementation of the loader contract. displayImage turns an ImageLoaderOptions
 * into a Glide request through requestBuilder and loads it into the ImageView, skipping finished
 * AppCompat activities via isFinish. loadImage decodes a URI to a sized bitmap and hands the
 * listener to a LoadTarget subclass; the cache and memory methods delegate to Glide.
 */
package com.galrito.imageloader.glide;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.galrito.imageloader.BaseImageLoaderStrategy;
import com.galrito.imageloader.ImageLoaderOptions;
import com.galrito.imageloader.ImageLoadingListener;
import com.galrito.imageloader.ImageSize;

public class GlideImageLoaderStrategy implements BaseImageLoaderStrategy {

    @Override
    public void displayImage(@NonNull Context context, @NonNull ImageView view, @NonNull Object model, ImageLoaderOptions options) {
        // An AppCompatActivity is checked for being finished first; any other context, a plain
        // Activity included, goes to Glide as it is.
        if (context instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) context;
            // A finished or destroyed activity gets no request at all, because Glide rejects a
            // destroyed activity; the view is left as it was.
            if (!isFinish(activity)) {
                GlideRequests mGlideRequests = GlideApp.with(activity);
                GlideRequest mBaseRequestBuilder = requestBuilder(mGlideRequests, model, options);
                mBaseRequestBuilder.into(view);
            }
        } else {
            // Other contexts, such as the application, tie the request to that context's
            // lifecycle.
            GlideRequests mGlideRequests = GlideApp.with(context);
            GlideRequest mBaseRequestBuilder = requestBuilder(mGlideRequests, model, options);
            mBaseRequestBuilder.into(view);
        }
    }


    @Override
    public void getPhotoCacheDir(Context context) {
        Glide.getPhotoCacheDir(context);
    }

    @Override
    public void clearDiskCache(Context context) {
        Glide.get(context).clearDiskCache();
    }

    @Override
    public void onStop(Context context) {
        // Pauses the requests of the RequestManager tied to this context.
        Glide.with(context).onStop();
    }

    @Override
    public void clearMemory(Context context) {
        Glide.get(context).clearMemory();
    }

    @Override
    public void loadImage(Context mContext, final String uri, final ImageSize imageSize, final ImageLoadingListener listener) {
        // The size is checked before any other work, so a null size fails here, before the
        // listener hears of a start.
        if (imageSize == null) {
            throw new NullPointerException("imageSize can't be null");
        }
        if (listener != null) {
            listener.onLoadingStarted();
        }
        // Uses the plain Glide entry point, not GlideApp, so no ImageLoaderOptions apply here; the
        // anonymous subclass only supplies the listener to LoadTarget.
        Glide.with(mContext).asBitmap().load(uri).into(new LoadTarget(imageSize.getWidth(), imageSize.getHeight()) {
            @Override
            public ImageLoadingListener getImageLoadingListener() {
                return listener;
            }
        });
    }

    /**
     * asGif or asBitmap comes first because it creates the typed request that every later call
     * configures; load(url) is then added and the request is returned ready for into().
     */
    private GlideRequest requestBuilder(GlideRequests mRequest, Object url, ImageLoaderOptions options) {
        GlideRequest mBaseRequestBuilder;
        if (options != null) {
            if (options.isAsGif()) {
                mBaseRequestBuilder = mRequest.asGif();
            } else {
                mBaseRequestBuilder = mRequest.asBitmap();
            }
            // Cross-fade uses bitmap transition options, so it is applied only to bitmap requests;
            // a GIF request with cross-fade on gets no transition.
            if (options.isCrossFade() && !options.isAsGif()) {
                BitmapTransitionOptions bitmapTransitionOptions = BitmapTransitionOptions.withCrossFade();
                mBaseRequestBuilder.transition(bitmapTransitionOptions);
            }
            if (options.getImageSize() != null) {
                mBaseRequestBuilder.override(options.getImageSize().getWidth(), options.getImageSize().getHeight());
            }
            // Each cache mode maps to one Glide strategy; DEFAULT becomes AUTOMATIC, which lets
            // Glide choose by data source.
            switch (options.getDiskCacheStrategy()) {
                case All:
                    mBaseRequestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);
                    break;
                case NONE:
                    mBaseRequestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
                    break;
                case DEFAULT:
                    mBaseRequestBuilder.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                    break;
            }
            BitmapTransformation[] mTransformation = options.getTransformation();
            // An empty array, as from transformation() called with no arguments, adds nothing.
            if (mTransformation != null && mTransformation.length > 0) {
                mBaseRequestBuilder.transform(mTransformation);
            }

            // Only positive resource ids are applied, so the Builder's -1 default and 0 both mean
            // no drawable; for example, placeholder(0) leaves the request without a placeholder.
            if (options.getHolderDrawable() > 0) {
                mBaseRequestBuilder.placeholder(options.getHolderDrawable());
            }
            if (options.getErrorDrawable() > 0) {
                mBaseRequestBuilder.error(options.getErrorDrawable());
            }
            if (options.getFallback() > 0) {
                mBaseRequestBuilder.fallback(options.getFallback());
            }
        } else {
            // Without options this is a bare bitmap request with Glide's own defaults: no
            // cross-fade, fixed size or drawables.
            mBaseRequestBuilder = mRequest.asBitmap();
        }
        return mBaseRequestBuilder.load(url);
    }

    /**
     * Treats a null, finishing or destroyed activity as finished. isDestroyed exists only from API
     * 17, so older devices ask the support FragmentManager whether it is destroyed instead.
     */
    public static boolean isFinish(AppCompatActivity activity) {
        boolean result = false;
        if (activity == null || activity.isFinishing()) {
            result = true;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (activity.isDestroyed()) {
                    result = true;
                }
            } else {
                if (activity.getSupportFragmentManager().isDestroyed()) {
                    result = true;
                }
            }
        }
        return result;
    }
}
