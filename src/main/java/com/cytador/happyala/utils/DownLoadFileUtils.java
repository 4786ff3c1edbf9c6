/*
 * Fetches a URL with an asynchronous okhttp call, streams the body into a file and hands that file
 * to a listener. okhttp runs the callback on its own worker thread, so both the success listener
 * and the failure toast are posted to a main-looper Handler. Each failure path goes through fail
 * and shows one toast: a network error, a non-2xx answer, an empty body or a write error.
 * customLocalStoragePath gives a folder under external storage.
 */
package com.cytador.happyala.utils;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file (the lock firmware) with okhttp into local storage and reports the saved file
 * on the main thread.
 */
public class DownLoadFileUtils {

    /**
     * The folder name under the external storage root, created if missing.
     */
    public static String customLocalStoragePath(String folder) {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Saves fileUrl as destDir/subDir/fileName, replacing an earlier copy. A failed request or
     * write shows a toast and does not call the listener.
     */
    public static void downloadFile(final Context context, String fileUrl, String destDir, String subDir, String fileName,
                                    final onDownloadFileFinishedListener listener) {
        // Built on the caller's thread but bound to the main looper, so posted work runs on the UI
        // thread whichever thread okhttp uses.
        final Handler handler = new Handler(Looper.getMainLooper());
        final File dir = new File(destDir, subDir);
        Request request = new Request.Builder().url(fileUrl).build();
        // Makes a new client for each call; enqueue returns at once and the rest runs in the
        // callback.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(context, handler);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // isSuccessful covers codes 200 to 299; any other code, for example 404, is closed
                // and reported as a failure.
                if (!response.isSuccessful() || response.body() == null) {
                    response.close();
                    fail(context, handler);
                    return;
                }
                // Made on demand; if this fails, the FileOutputStream below throws and the failure
                // path runs.
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                final File file = new File(dir, fileName);
                try (InputStream in = response.body().byteStream();
                     FileOutputStream out = new FileOutputStream(file)) {
                    // Copies 4 KB at a time, so the whole file is never held in memory.
                    byte[] buffer = new byte[4096];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                    out.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                    fail(context, handler);
                    return;
                } finally {
                    // Runs on success and on failure alike, and releases the connection after both
                    // streams are closed.
                    response.close();
                }
                // Reached only when the copy has finished, so the listener gets a complete file.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.downloadFile(file);
                    }
                });
            }
        });
    }

    private static void fail(final Context context, Handler handler) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, "文件下载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public interface onDownloadFileFinishedListener {
        void downloadFile(File file);
    }
}
