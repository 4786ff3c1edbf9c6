/*
 * Receives every stage of one detection: the start, each finished motion, per-frame failures, a
 * timeout or an interruption, and then the anti-attack check with its outcome, which carries the
 * motion images. Implementers that touch views must move to the UI thread themselves.
 */
package cn.welvarex.liveness.listener;

import cn.welvarex.liveness.bean.LFLivenessHackResult;
import cn.welvarex.liveness.bean.LFLivenessImageResult;
import cn.welvarex.liveness.enums.LFLivenessDetectorError;
import cn.welvarex.liveness.enums.LFLivenessMotion;

/**
 * 检测器报告检测进度的回调，可能在非 UI 线程调用。
 */
public interface LFDetectProgressListener {

    /**
     * 一次检测开始，motion 是第一个动作。
     */
    void detectStart(LFLivenessMotion motion);

    /**
     * 当前动作完成，nextMotion 是接下来要做的动作。
     */
    void detectSuccess(LFLivenessMotion nextMotion, float silentProgress);

    /**
     * 这一帧不合格（例如没有脸），检测继续。
     */
    void detectFail(LFLivenessMotion motion, LFLivenessDetectorError error, float progress);

    /**
     * 当前动作在规定时间内没有完成，检测停止。
     */
    void detectTimeout();

    /**
     * 检测被打断：0 人脸丢失，1 出现多张脸。
     */
    void detectInterrupt(int type);

    /**
     * 所有动作完成，随后开始防攻击检查。
     */
    void livenessFinishAndStartHackRequest(LFLivenessImageResult[] imageResults);

    /**
     * The check passed; the images come with the score result.
     */
    void hackLiveSuccess(LFLivenessImageResult[] imageResults, LFLivenessHackResult result);

    /**
     * The check failed; the images come with a text message instead of a score.
     */
    void hackLiveFail(LFLivenessImageResult[] imageResults, String message);
}
