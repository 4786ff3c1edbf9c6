/*
 * Each constant carries a fixed value plus a sound id and a tip that the setters change in place.
 * A constant exists once per process, so every user of it sees those changes. The setters return
 * the constant so calls can chain.
 */
package cn.welvarex.liveness.enums;

/**
 * 活体检测动作。NO_POSE 是开始时的对准阶段（把脸移入框内），其余是要用户做的动作。
 * value 与 BaseAty 随机选取动作时的序号一致（1 眨眼，2 张嘴，3 点头，4 摇头）；
 * 提示音和提示语由界面在启动时设置。
 */
public enum LFLivenessMotion {
    NO_POSE(0),
    BLINK(1),
    OPEN_MOUTH(2),
    NOD_HEAD(3),
    SHAKE_HEAD(4);

    private final int value;
    /**
     * Stays 0 until setSoundID runs; tip likewise stays null until setTip runs.
     */
    private int soundID;
    private String tip;

    LFLivenessMotion(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * 0 表示这个动作没有提示音。
     */
    public int getSoundID() {
        return soundID;
    }

    public LFLivenessMotion setSoundID(int soundID) {
        this.soundID = soundID;
        return this;
    }

    public String getTip() {
        return tip;
    }

    public LFLivenessMotion setTip(String tip) {
        this.tip = tip;
        return this;
    }
}
