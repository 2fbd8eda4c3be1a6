// Stand-in for RxEasyHttp's request base (not served): params, per-request base URL and execute(), which runs
// the call with OkHttp on Schedulers.io(), reads the {code,msg,data} envelope with Gson and answers on the main thread.
package com.zhouyou.http.request;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {
    private static final Gson GSON = new Gson();
    protected final Map<String, String> params = new LinkedHashMap<>();
    private final String url;
    private String baseUrl;

    BaseRequest(String url) {
        this.url = url;
    }

    abstract Request build(HttpUrl url);

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(Map<String, String> map) {
        params.putAll(map);
        return (R) this;
    }

    public R baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return (R) this;
    }

    public <T> Disposable execute(CallBack<T> callBack) {
        Type data = typeArgument(callBack.getClass(), CallBack.class);
        Type envelope = data == String.class ? JsonElement.class : data;
        return run(callBack, TypeToken.getParameterized(ApiResult.class, envelope).getType(), data == String.class);
    }

    public <T> Disposable execute(CallBackProxy<? extends ApiResult<T>, T> proxy) {
        return run(proxy.getCallBack(), typeArgument(proxy.getClass(), CallBackProxy.class), false);
    }

    private <T> Disposable run(final CallBack<T> callBack, final Type envelope, final boolean text) {
        Observable<Object[]> o = Observable.fromCallable(() -> new Object[]{call(envelope, text)})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> callBack.onStart());
        LifecycleTransformer<Object[]> lifecycle = callBack.bindLifecycle();
        if (lifecycle != null) o = o.compose(lifecycle);
        return o.subscribe(r -> {
            callBack.onSuccess((T) r[0]);
            callBack.onCompleted();
        }, e -> {
            if (!(e instanceof ApiException)) Log.e("EasyHttp", url, e);
            callBack.onError(e instanceof ApiException ? (ApiException) e : new ApiException(1002, "数据解析错误"));
        });
    }

    private Object call(Type envelope, boolean text) throws ApiException {
        String body;
        try {
            HttpUrl base = HttpUrl.parse(baseUrl != null ? baseUrl : EasyHttp.getBaseUrl());
            try (Response response = EasyHttp.getOkHttpClient().newCall(build(base.resolve(url))).execute()) {
                if (!response.isSuccessful()) throw new ApiException(1003, "服务器错误(" + response.code() + ")");
                body = response.body().string();
            }
        } catch (IOException e) {
            throw new ApiException(1009, "网络连接失败");
        }
        ApiResult<?> result = GSON.fromJson(body, envelope);
        if (!result.isOk()) throw new ApiException(result.getCode(), result.getMsg());
        if (!text) return result.getData();
        JsonElement data = (JsonElement) result.getData();
        if (data == null || data.isJsonNull()) return result.getMsg();
        return data.isJsonPrimitive() ? data.getAsString() : data.toString();
    }

    /** The first concrete type argument given to {@code owner} on the way up from {@code cls}. */
    private static Type typeArgument(Class<?> cls, Class<?> owner) {
        for (Class<?> c = cls; c != owner && c != Object.class; c = c.getSuperclass()) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) sup).getActualTypeArguments()[0];
                if (!(arg instanceof TypeVariable)) return arg;
            }
        }
        return Object.class;
    }
}
