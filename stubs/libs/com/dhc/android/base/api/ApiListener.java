// Stand-in for the unpublished com.dhc.android.base library: the callback of ApiTool.
package com.dhc.android.base.api;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Answer of one ApiTool request, always delivered on the main thread. T is the model the body is
 * parsed into; ApiTool reads it from the type argument of the (anonymous) listener class.
 */
public interface ApiListener<T> {
    void onComplete(T t, Call call, Response response);

    /**
     * Non-2xx answer (its body can still be read once), unparseable body, or transport failure
     * (response is null then).
     */
    void onError(Call call, Response response);
}
