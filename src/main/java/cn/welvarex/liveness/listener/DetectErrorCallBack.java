/*
 * A single-method interface: implementers receive the error kind and a text message.
 */
package cn.welvarex.liveness.listener;

import cn.welvarex.liveness.enums.DetectError;

/**
 * 检测无法继续时（相机、检测器）的回调。
 */
public interface DetectErrorCallBack {

    void onError(DetectError errorType, String errorMsg);
}
