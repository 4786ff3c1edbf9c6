/*
 * Wraps one image's bytes in a Serializable object so that arrays of them can be carried inside
 * LFReturnResult.
 */
package cn.welvarex.liveness.bean;

import java.io.Serializable;

/**
 * 检测结果中的一张图片（JPEG 数据），随检测结果放进 Intent 返回。
 */
public class LFLivenessImageResult implements Serializable {

    private byte[] image;

    public byte[] getImage() {
        return image;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }
}
