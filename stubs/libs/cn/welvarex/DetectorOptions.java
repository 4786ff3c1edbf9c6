// Stand-in for the native liveness engine's options (the engine itself is not available).
package cn.welvarex;

import android.content.Context;

import cn.welvarex.liveness.enums.LFLivenessComplexity;
import cn.welvarex.liveness.enums.LFLivenessMotion;
import cn.welvarex.liveness.enums.LFLivenessOutputType;

import java.util.ArrayList;

/**
 * Settings a detector is created with. The stand-in engine reads the complexity, timeout and
 * output type; the other settings only matter to the real engine.
 */
public class DetectorOptions {

    private Context context;
    private int type;
    private LFLivenessComplexity complexity;
    private ArrayList<LFLivenessMotion> motions;
    private int timeout;
    private LFLivenessOutputType outputType;
    private float blurThreshold;
    private int eyeLowDistance;
    private int eyeHighDistance;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setType(int type) {
        this.type = type;
    }

    public LFLivenessComplexity getComplexity() {
        return complexity;
    }

    public void setComplexity(LFLivenessComplexity complexity) {
        this.complexity = complexity;
    }

    public void setMotions(ArrayList<LFLivenessMotion> motions) {
        this.motions = motions;
    }

    /**
     * Seconds allowed for each motion.
     */
    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public LFLivenessOutputType getOutputType() {
        return outputType;
    }

    public void setOutputType(LFLivenessOutputType outputType) {
        this.outputType = outputType;
    }

    public void setBlurThreshold(float blurThreshold) {
        this.blurThreshold = blurThreshold;
    }

    public void setEyeLowDistance(int eyeLowDistance) {
        this.eyeLowDistance = eyeLowDistance;
    }

    public void setEyeHighDistance(int eyeHighDistance) {
        this.eyeHighDistance = eyeHighDistance;
    }
}
