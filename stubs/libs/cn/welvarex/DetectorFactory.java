// Stand-in for the native liveness engine's factory (the engine itself is not available):
// it hands out the plain Java MotionSequenceDetector.
package cn.welvarex;

/**
 * Creates liveness detectors.
 */
public class DetectorFactory {

    public static ILivenessDetector getDetector(DetectorOptions options) {
        return new MotionSequenceDetector(options);
    }
}
