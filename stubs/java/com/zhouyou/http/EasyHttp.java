// Stand-in for RxEasyHttp (not served): global base URL and interceptors; post/get requests run with OkHttp.
package com.zhouyou.http;

import android.app.Application;

import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class EasyHttp {
    private static final EasyHttp INSTANCE = new EasyHttp();
    private OkHttpClient.Builder builder = new OkHttpClient.Builder();
    private OkHttpClient client;
    private String baseUrl;

    /** Starts a fresh setup (no base URL, no interceptors). */
    public static void init(Application app) {
        synchronized (INSTANCE) {
            INSTANCE.builder = new OkHttpClient.Builder();
            INSTANCE.client = null;
            INSTANCE.baseUrl = null;
        }
    }

    public static EasyHttp getInstance() {
        return INSTANCE;
    }

    public EasyHttp setBaseUrl(String url) {
        baseUrl = url;
        return this;
    }

    public synchronized EasyHttp addInterceptor(Interceptor interceptor) {
        builder.addInterceptor(interceptor);
        client = null;
        return this;
    }

    public static String getBaseUrl() {
        return INSTANCE.baseUrl;
    }

    public static OkHttpClient getOkHttpClient() {
        synchronized (INSTANCE) {
            if (INSTANCE.client == null) INSTANCE.client = INSTANCE.builder.build();
            return INSTANCE.client;
        }
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }
}
