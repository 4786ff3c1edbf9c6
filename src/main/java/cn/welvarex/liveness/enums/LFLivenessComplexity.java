/*
 * Lists four difficulty levels from EASY to HELL, each tied to a fixed lowercase string that
 * getMotion returns.
 */
package cn.welvarex.liveness.enums;

/**
 * 检测难度。motion 是保存在设置里的文字值。
 */
public enum LFLivenessComplexity {
    EASY("easy"),
    NORMAL("normal"),
    HARD("hard"),
    HELL("hell");

    private final String motion;

    LFLivenessComplexity(String motion) {
        this.motion = motion;
    }

    public String getMotion() {
        return motion;
    }
}
