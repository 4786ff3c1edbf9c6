// Stand-in for the native liveness engine (the engine itself is not available). It does no face
// analysis: it takes the camera frames the activity feeds it and reports each requested motion as
// detected in turn, after a few frames each, then hands back images made from those frames.
// It never reports detectFail or detectInterrupt, and its "hack" score is only how often the
// picture changed between frames.
package cn.welvarex;

import android.os.SystemClock;

import cn.welvarex.liveness.bean.FrameImage;
import cn.welvarex.liveness.bean.LFLivenessHackResult;
import cn.welvarex.liveness.bean.LFLivenessImageResult;
import cn.welvarex.liveness.enums.LFLivenessComplexity;
import cn.welvarex.liveness.enums.LFLivenessMotion;
import cn.welvarex.liveness.enums.LFLivenessOutputType;
import cn.welvarex.liveness.listener.LFDetectProgressListener;

import java.util.ArrayList;

/**
 * Walks through the motion list: each motion counts as done after framesPerMotion() frames
 * (more for harder complexities). A motion not done within the timeout ends the run with
 * detectTimeout. When the last motion is done it returns the cropped frame that closed each
 * motion: all of them for MULTI_IMAGE, only the first (the face held still in the frame, NO_POSE)
 * otherwise.
 */
class MotionSequenceDetector implements ILivenessDetector {

    private static final int SAMPLE_STEP = 64;

    private final LFLivenessComplexity mComplexity;
    private final long mTimeoutMillis;
    private final LFLivenessOutputType mOutputType;
    private LFDetectProgressListener mListener;

    private ArrayList<LFLivenessMotion> mMotions;
    private final ArrayList<LFLivenessImageResult> mImages = new ArrayList<>();
    private boolean mRunning;
    private int mMotionIndex;
    private int mFrameCount;
    private long mMotionStart;

    private byte[] mLastFrame;
    private int mComparedFrames;
    private int mChangedFrames;

    MotionSequenceDetector(DetectorOptions options) {
        mComplexity = options.getComplexity();
        mTimeoutMillis = options.getTimeout() * 1000L;
        mOutputType = options.getOutputType();
    }

    private int framesPerMotion() {
        if (mComplexity == LFLivenessComplexity.EASY) {
            return 3;
        } else if (mComplexity == LFLivenessComplexity.HARD) {
            return 8;
        } else if (mComplexity == LFLivenessComplexity.HELL) {
            return 12;
        }
        return 5;
    }

    @Override
    public void setLfDetectProgressListener(LFDetectProgressListener listener) {
        mListener = listener;
    }

    @Override
    public void initDetection(ArrayList<LFLivenessMotion> motions) {
        mMotions = new ArrayList<>(motions);
        mImages.clear();
        mMotionIndex = 0;
        mFrameCount = 0;
        mLastFrame = null;
        mComparedFrames = 0;
        mChangedFrames = 0;
        mMotionStart = SystemClock.elapsedRealtime();
        mRunning = !mMotions.isEmpty();
        if (mRunning) {
            mListener.detectStart(mMotions.get(0));
        }
    }

    @Override
    public void detectLiveness(FrameImage clipImage, FrameImage frameImage) {
        if (!mRunning) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        if (now - mMotionStart > mTimeoutMillis) {
            mRunning = false;
            mListener.detectTimeout();
            return;
        }
        compareWithLastFrame(frameImage);
        if (++mFrameCount < framesPerMotion()) {
            return;
        }

        LFLivenessImageResult image = new LFLivenessImageResult();
        image.setImage(clipImage.getImage());
        mImages.add(image);
        mMotionIndex++;
        mFrameCount = 0;
        mMotionStart = now;
        if (mMotionIndex < mMotions.size()) {
            mListener.detectSuccess(mMotions.get(mMotionIndex), (float) mMotionIndex / mMotions.size());
            return;
        }

        mRunning = false;
        LFLivenessImageResult[] results;
        if (mOutputType == LFLivenessOutputType.MULTI_IMAGE) {
            results = mImages.toArray(new LFLivenessImageResult[0]);
        } else {
            results = new LFLivenessImageResult[]{mImages.get(0)};
        }
        mListener.livenessFinishAndStartHackRequest(results);
        double score = mComparedFrames == 0 ? 0 : (double) mChangedFrames / mComparedFrames;
        mListener.hackLiveSuccess(results, new LFLivenessHackResult(score));
    }

    /**
     * Counts whether the brightness (Y plane) of this frame differs visibly from the last one,
     * sampling every SAMPLE_STEP-th pixel.
     */
    private void compareWithLastFrame(FrameImage frameImage) {
        int lumaSize = frameImage.getWidth() * frameImage.getHeight();
        byte[] data = frameImage.getImage();
        byte[] sample = new byte[lumaSize / SAMPLE_STEP];
        long diff = 0;
        for (int i = 0; i < sample.length; i++) {
            sample[i] = data[i * SAMPLE_STEP];
            if (mLastFrame != null && mLastFrame.length == sample.length) {
                diff += Math.abs((sample[i] & 0xff) - (mLastFrame[i] & 0xff));
            }
        }
        if (mLastFrame != null && mLastFrame.length == sample.length) {
            mComparedFrames++;
            if (sample.length > 0 && diff / sample.length >= 2) {
                mChangedFrames++;
            }
        }
        mLastFrame = sample;
    }

    @Override
    public void close() {
        mRunning = false;
        mListener = null;
        mImages.clear();
    }
}
