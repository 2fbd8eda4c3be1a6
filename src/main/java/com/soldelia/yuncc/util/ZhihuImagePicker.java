package com.soldelia.yuncc.util;

import android.content.Context;

import com.qingmei2.rximagepicker.entity.Result;
import com.qingmei2.rximagepicker.ui.ICustomPickerConfiguration;

import io.reactivex.Observable;

/**
 * Image picker interface handed to RxImagePicker.create: opens the gallery, emits the picked image.
 */
public interface ZhihuImagePicker {

    /**
     * Each call opens the gallery once; the Observable carries the pick's Result.
     */
    Observable<Result> openGallery(Context context, ICustomPickerConfiguration config);
}
