// Stand-in for RxEasyHttp's CallBack (not served): the answer's type is read from the subclass' type argument.
package com.zhouyou.http.callback;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.zhouyou.http.exception.ApiException;

public abstract class CallBack<T> {
    public abstract void onStart();

    public abstract void onCompleted();

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);

    /** Composed into the call when not null. */
    public abstract <T1> LifecycleTransformer<T1> bindLifecycle();
}
