/*
 * Callbacks for loadImage; the Glide strategy calls onLoadingStarted before it starts the request.
 */
package com.galrito.imageloader;

import android.graphics.Bitmap;

public interface ImageLoadingListener {

    void onLoadingStarted();

    void onLoadingFailed();

    void onLoadingComplete(Bitmap loadedImage);
}
