/*
 * Holds the anti-attack check score, which is fixed at construction and has no setter; toString
 * renders it as LFLivenessHackResult{score=...}.
 */
package cn.welvarex.liveness.bean;

/**
 * 防攻击检查的结果分数。
 */
public class LFLivenessHackResult {

    private double score;

    public LFLivenessHackResult(double score) {
        this.score = score;
    }

    public double getScore() {
        return score;
    }

    @Override
    public String toString() {
        return "LFLivenessHackResult{score=" + score + "}";
    }
}
