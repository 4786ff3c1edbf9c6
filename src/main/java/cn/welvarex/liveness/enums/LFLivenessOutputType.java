/*
 * Two ways to return images, each paired with a fixed string from getValue.
 */
package cn.welvarex.liveness.enums;

/**
 * 检测结束后返回的图片：只返回一张，或者每个动作一张。value 是保存在设置里的文字值。
 */
public enum LFLivenessOutputType {
    SINGLE_IMAGE("singleImg"),
    MULTI_IMAGE("multiImg");

    private final String value;

    LFLivenessOutputType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
