/*
 * Static image-loading settings; the Glide module reads the disk cache size when it builds its
 * internal disk cache.
 */
package com.galrito.imageloader;

public class ImageLoaderConfig {
    public static boolean isLoad = true;

    public final static int diskCacheSizeBytes = 1024 * 1024 * 250; // 250 MB
    public static final int PLACE_IMAGE_ID = 0;
    public static final int ERROR_IMAGE_ID = 0;
    public static final int FALLBACK_IMAGE_ID = 0;
}
