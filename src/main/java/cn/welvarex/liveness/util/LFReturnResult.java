/*
 * A Serializable holder of the image results, so the whole result can travel as one Intent extra.
 */
package cn.welvarex.liveness.util;

import cn.welvarex.liveness.bean.LFLivenessImageResult;

import java.io.Serializable;

/**
 * 检测界面返回给调用者的结果（Intent 的 "key_detect_result"）。
 */
public class LFReturnResult implements Serializable {

    /**
     * Defaults to an empty array rather than null, so a result with no images can still be
     * iterated; passing null to setImageResults would undo that.
     */
    private LFLivenessImageResult[] imageResults = new LFLivenessImageResult[0];

    public LFLivenessImageResult[] getImageResults() {
        return imageResults;
    }

    public void setImageResults(LFLivenessImageResult[] imageResults) {
        this.imageResults = imageResults;
    }
}
