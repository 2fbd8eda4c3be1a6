// Stand-in for RxEasyHttp's BaseDynamicInterceptor (not served): passes a request's params (GET query, form
// fields or multipart text parts) through dynamic() and rebuilds the request with the result.
package com.zhouyou.http.interceptor;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

public abstract class BaseDynamicInterceptor<R extends BaseDynamicInterceptor> implements Interceptor {
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");

    public abstract TreeMap<String, String> dynamic(TreeMap<String, String> dynamicMap);

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody body = request.body();
        TreeMap<String, String> map = new TreeMap<>();
        if (body instanceof FormBody) {
            FormBody form = (FormBody) body;
            for (int i = 0; i < form.size(); i++) map.put(form.name(i), form.value(i));
            FormBody.Builder b = new FormBody.Builder();
            for (Map.Entry<String, String> e : dynamic(map).entrySet()) b.add(e.getKey(), e.getValue());
            request = request.newBuilder().method(request.method(), b.build()).build();
        } else if (body instanceof MultipartBody) {
            MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (MultipartBody.Part part : ((MultipartBody) body).parts()) {
                String disposition = part.headers().get("Content-Disposition");
                Matcher m = NAME.matcher(disposition);
                if (disposition.contains("filename=") || !m.find()) {
                    b.addPart(part);
                } else {
                    Buffer buffer = new Buffer();
                    part.body().writeTo(buffer);
                    map.put(m.group(1), buffer.readUtf8());
                }
            }
            for (Map.Entry<String, String> e : dynamic(map).entrySet()) b.addFormDataPart(e.getKey(), e.getValue());
            request = request.newBuilder().method(request.method(), b.build()).build();
        } else {
            HttpUrl url = request.url();
            for (String name : url.queryParameterNames()) map.put(name, url.queryParameter(name));
            HttpUrl.Builder b = url.newBuilder();
            for (Map.Entry<String, String> e : dynamic(map).entrySet()) b.setQueryParameter(e.getKey(), e.getValue());
            request = request.newBuilder().url(b.build()).build();
        }
        return chain.proceed(request);
    }
}
