/*
 * Shared OkGo request parameters; the constructor adds none, so each instance starts empty.
 */
package com.cytador.happyala.api.base;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;

public class BaseParams extends HttpParams {
    public BaseParams(Context context) {
        // 根据真实的需求,添加需要的公共参数
    }
}
