/*
 * Adapts the banner library's ImageLoader to the project's own loader singleton, which takes the
 * image view before the path.
 */
package com.soldelia.yuncc.util;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // 交给项目自带的图片加载器处理
        com.galrito.imageloader.ImageLoader.getInstance().displayImage(context,imageView,path);
    }

}
