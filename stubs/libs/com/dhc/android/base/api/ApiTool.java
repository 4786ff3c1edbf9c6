// Stand-in for the unpublished com.dhc.android.base library: HTTP requests of the app (okhttp3 + fastjson).
package com.dhc.android.base.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cytador.happyala.api.base.Api;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends a request to base + url, where base is the system property "happyala.api" or
 * Api.BASE_API_ADDR, and answers the listener on the main thread with the body parsed into T.
 */
public class ApiTool<T> {
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static OkHttpClient client;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ApiTool() {
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public void getApi(Context context, String url, HttpHeaders headers, HttpParams params, ApiListener<T> listener) {
        send(new Request.Builder().url(withQuery(url, params)).get(), headers, listener);
    }

    public void deleteApi(Context context, String url, HttpHeaders headers, HttpParams params, ApiListener<T> listener) {
        send(new Request.Builder().url(withQuery(url, params)).delete(), headers, listener);
    }

    /** Form body, or multipart when a File parameter is present. */
    public void postApi(Context context, String url, HttpHeaders headers, HttpParams params, ApiListener<T> listener) {
        RequestBody body;
        if (params != null && !params.fileParamsMap.isEmpty()) {
            MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
                mb.addFormDataPart(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, File> e : params.fileParamsMap.entrySet()) {
                File file = e.getValue();
                String type = URLConnection.guessContentTypeFromName(file.getName());
                mb.addFormDataPart(e.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file));
            }
            body = mb.build();
        } else {
            FormBody.Builder fb = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
                    fb.add(e.getKey(), e.getValue());
                }
            }
            body = fb.build();
        }
        send(new Request.Builder().url(fullUrl(url)).post(body), headers, listener);
    }

    /** JSON body; the params go into the query string. */
    public void postJsonToApi(Context context, String url, HttpHeaders headers, HttpParams params, String json, ApiListener<T> listener) {
        send(new Request.Builder().url(withQuery(url, params)).post(RequestBody.create(JSON_TYPE, json)), headers, listener);
    }

    public void putJsonToApi(Context context, String url, HttpHeaders headers, HttpParams params, String json, ApiListener<T> listener) {
        send(new Request.Builder().url(withQuery(url, params)).put(RequestBody.create(JSON_TYPE, json)), headers, listener);
    }

    static String fullUrl(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        String base = System.getProperty("happyala.api", Api.BASE_API_ADDR);
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        while (url.startsWith("/")) {
            url = url.substring(1);
        }
        return base + "/" + url;
    }

    private static HttpUrl withQuery(String url, HttpParams params) {
        HttpUrl.Builder b = HttpUrl.get(fullUrl(url)).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
                b.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        return b.build();
    }

    private void send(Request.Builder builder, HttpHeaders headers, final ApiListener<T> listener) {
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.headersMap.entrySet()) {
                builder.header(e.getKey(), e.getValue());
            }
        }
        final Type type = modelType(listener);
        client().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, IOException e) {
                mainHandler.post(() -> listener.onError(call, null));
            }

            @Override
            public void onResponse(final Call call, Response response) {
                String text;
                try {
                    ResponseBody body = response.body();
                    text = body == null ? "" : body.string();
                } catch (IOException e) {
                    mainHandler.post(() -> listener.onError(call, null));
                    return;
                }
                // The body was consumed: hand on a response whose body can be read again.
                final Response copy = response.newBuilder()
                        .body(ResponseBody.create(response.body() == null ? null : response.body().contentType(), text))
                        .build();
                if (!response.isSuccessful()) {
                    mainHandler.post(() -> listener.onError(call, copy));
                    return;
                }
                final T model;
                try {
                    model = parse(text, type);
                } catch (RuntimeException e) {
                    mainHandler.post(() -> listener.onError(call, copy));
                    return;
                }
                mainHandler.post(() -> listener.onComplete(model, call, copy));
            }
        });
    }

    @SuppressWarnings("unchecked")
    private T parse(String text, Type type) {
        if (type == String.class) {
            return (T) text;
        }
        if (type == null || type == Object.class || type == JSONObject.class) {
            return (T) JSON.parseObject(text);
        }
        return JSON.parseObject(text, type);
    }

    /** The type argument given to ApiListener by the listener's class, or null for a raw listener. */
    private static Type modelType(Object listener) {
        for (Class<?> c = listener.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type[] types = c.getGenericInterfaces();
            for (Type t : types) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == ApiListener.class) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    return (arg instanceof Class || arg instanceof ParameterizedType) ? arg : null;
                }
            }
        }
        return null;
    }
}
