package com.galrito.base;

import android.app.Activity;
import android.content.Context;

import com.trello.rxlifecycle3.LifecycleTransformer;

/**
 * A screen (activity or fragment) as the network callbacks see it: its context, lifecycle and load states.
 */
public interface Iview {

    Context getIviewContext();

    Activity getIviewActivity();

    <T> LifecycleTransformer<T> bindLifecycle();

    void onLoadByView();

    void onSuccess();

    void onReLoadErrorShow(ErrorMsgBean errorMsgBean);
}
