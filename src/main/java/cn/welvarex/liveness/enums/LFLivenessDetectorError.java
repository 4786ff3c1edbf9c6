/*
 * NO_FACE is the only constant; its tip text is fixed in the constructor and is passed in
 * LFDetectProgressListener.detectFail.
 */
package cn.welvarex.liveness.enums;

/**
 * 检测过程中单帧不合格的原因，errorTip 显示在检测框上。
 */
public enum LFLivenessDetectorError {
    NO_FACE("请将脸移入框内");

    private final String errorTip;

    LFLivenessDetectorError(String errorTip) {
        this.errorTip = errorTip;
    }

    public String getErrorTip() {
        return errorTip;
    }
}
