/*
 * Display options built with the nested Builder and read by the Glide strategy: GIF or bitmap,
 * cross-fade, target size, disk cache mode, transformations, and placeholder, error and fallback
 * drawables. The class has no setters, and the private constructor copies every Builder field, so
 * the field initializers here are always overwritten and the Builder's defaults are what apply.
 */
package com.galrito.imageloader;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class ImageLoaderOptions {
    private int holderDrawable;
    private int errorDrawable;
    private int fallback;
    private ImageSize imageSize;
    private boolean isCrossFade = true;
    private DiskCacheStrategy diskCacheStrategy;
    private BitmapTransformation[] transformation;
    private boolean asGif = false;

    public int getHolderDrawable() {
        return holderDrawable;
    }

    public ImageSize getImageSize() {
        return imageSize;
    }

    public int getErrorDrawable() {
        return errorDrawable;
    }

    public int getFallback() {
        return fallback;
    }

    public boolean isAsGif() {
        return asGif;
    }

    public boolean isCrossFade() {
        return isCrossFade;
    }

    public DiskCacheStrategy getDiskCacheStrategy() {
        return diskCacheStrategy;
    }

    public BitmapTransformation[] getTransformation() {
        return transformation;
    }

    /**
     * Cache mode that names no library; the Glide strategy maps All to ALL, NONE to NONE and
     * DEFAULT to AUTOMATIC.
     */
    public enum DiskCacheStrategy {
        All, NONE, DEFAULT
    }

    private ImageLoaderOptions(Builder builder) {
        this.asGif = builder.asGif;
        this.errorDrawable = builder.errorDrawable;
        this.holderDrawable = builder.holderDrawable;
        this.imageSize = builder.mImageSize;
        this.isCrossFade = builder.isCrossFade;
        this.diskCacheStrategy = builder.mDiskCacheStrategy;
        this.transformation = builder.transformation;
        this.fallback = builder.fallback;
    }

    /**
     * Drawable ids default to -1 and the strategy only applies ids above 0, so an unset
     * placeholder, error or fallback is skipped; disk caching defaults to All and cross-fade to
     * on.
     */
    public static final class Builder {
        private int holderDrawable = -1;
        private int errorDrawable = -1;
        private int fallback = -1;
        private ImageSize mImageSize;
        private boolean asGif = false;
        private DiskCacheStrategy mDiskCacheStrategy = DiskCacheStrategy.All;
        private boolean isCrossFade = true;
        private BitmapTransformation[] transformation;

        public Builder placeholder(@DrawableRes int placeholder) {
            this.holderDrawable = placeholder;
            return this;
        }

        public Builder fallback(@DrawableRes int fallback) {
            this.fallback = fallback;
            return this;
        }

        public Builder isCrossFade(boolean isCrossFade) {
            this.isCrossFade = isCrossFade;
            return this;
        }

        /**
         * Fixed target size in pixels; when it is unset the size stays null and the strategy
         * leaves Glide to size the image from the view.
         */
        public Builder override(int width, int height) {
            this.mImageSize = new ImageSize(width, height);
            return this;
        }

        public Builder asGif(boolean asGif) {
            this.asGif = asGif;
            return this;
        }

        public Builder error(@DrawableRes int error) {
            this.errorDrawable = error;
            return this;
        }

        public Builder diskCacheStrategy(DiskCacheStrategy mDiskCacheStrategy) {
            this.mDiskCacheStrategy = mDiskCacheStrategy;
            return this;
        }

        /**
         * Stores the varargs array as passed; a call with no arguments gives an empty array, which
         * the strategy ignores.
         */
        public Builder transformation(BitmapTransformation... transformation) {
            this.transformation = transformation;
            return this;
        }

        public ImageLoaderOptions build() {
            return new ImageLoaderOptions(this);
        }

    }


}
