// Stand-in for okhttputils (com.zhy.http.okhttp), not served here: a GET download with callbacks on the main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {
    private static OkHttpClient client;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OkHttpUtils() {
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public static void runOnMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static class GetBuilder {
        private String url;
        private Object tag;

        public GetBuilder url(String url) {
            this.url = url;
            return this;
        }

        public GetBuilder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public RequestCall build() {
            return new RequestCall(url, tag);
        }
    }

    public static class RequestCall {
        private final String url;
        private final Object tag;

        RequestCall(String url, Object tag) {
            this.url = url;
            this.tag = tag;
        }

        /**
         * Calls onBefore at once, then downloads on OkHttp's thread; progress, the saved file or the
         * error come back on the main thread.
         */
        public void execute(final FileCallBack callback) {
            // Always 0 here, where okhttputils passes the id set on its builder.
            final int id = 0;
            Request request;
            try {
                request = new Request.Builder().url(url).tag(tag).get().build();
            } catch (RuntimeException e) {
                callback.onError(null, e, id);
                return;
            }
            callback.onBefore(request, id);
            client().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    runOnMain(() -> callback.onError(call, e, id));
                }

                @Override
                public void onResponse(final Call call, Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            throw new IOException("request failed, response's code is : " + response.code());
                        }
                        final java.io.File file = callback.saveFile(response, id);
                        runOnMain(() -> callback.onResponse(file, id));
                    } catch (final Exception e) {
                        // onAfter is never called here, unlike okhttputils, which calls it after
                        // each onResponse or onError.
                        runOnMain(() -> callback.onError(call, e, id));
                    } finally {
                        response.close();
                    }
                }
            });
        }
    }
}
