// Stand-in for XUpdate (com.xuexiang.xupdate), not served here: the network service given to XUpdate.
package com.xuexiang.xupdate.proxy;

import androidx.annotation.NonNull;

import java.util.Map;

public interface IUpdateHttpService {
    void asyncGet(@NonNull String url, @NonNull Map<String, Object> params, @NonNull Callback callBack);

    void asyncPost(@NonNull String url, @NonNull Map<String, Object> params, @NonNull Callback callBack);

    void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull DownloadCallback callback);

    void cancelDownload(@NonNull String url);

    /** Answer of asyncGet/asyncPost (the app's service never answers). */
    interface Callback {
    }

    /** Progress of download (the app's service never answers). */
    interface DownloadCallback {
    }
}
