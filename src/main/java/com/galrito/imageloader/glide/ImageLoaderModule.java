/*
 * Registered with Glide through @GlideModule; applyOptions runs when Glide builds its singleton
 * and replaces the default disk cache.
 */
package com.galrito.imageloader.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.AppGlideModule;
import com.galrito.imageloader.ImageLoaderConfig;

/**
 * Glide module that sets the size of the internal disk cache.
 */
@GlideModule
public class ImageLoaderModule extends AppGlideModule {

    /**
     * 1024 * 1024 * 250 gives 262,144,000 bytes, kept in the app's internal cache directory.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, ImageLoaderConfig.diskCacheSizeBytes));
    }

}
