/*
 * Both constants end the detection; each one reaches the app through DetectErrorCallBack.onError
 * together with a message.
 */
package cn.welvarex.liveness.enums;

/**
 * 检测无法继续的错误：相机打不开，或检测器创建失败。
 */
public enum DetectError {
    CAMERA_ERROR,
    DETECTOR_CREATE_ERROR
}
