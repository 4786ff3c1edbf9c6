// Stand-in for the native liveness engine's detector interface (the engine itself is not available).
package cn.welvarex;

import cn.welvarex.liveness.bean.FrameImage;
import cn.welvarex.liveness.enums.LFLivenessMotion;
import cn.welvarex.liveness.listener.LFDetectProgressListener;

import java.util.ArrayList;

/**
 * A liveness detector: fed camera frames, reports progress through an LFDetectProgressListener.
 */
public interface ILivenessDetector {

    void setLfDetectProgressListener(LFDetectProgressListener listener);

    /**
     * Starts (or restarts) a detection run over the given motions, first motion first.
     */
    void initDetection(ArrayList<LFLivenessMotion> motions);

    /**
     * One camera frame: the part inside the detect rect (JPEG) and the whole preview frame (NV21).
     */
    void detectLiveness(FrameImage clipImage, FrameImage frameImage);

    void close();
}
