/*
 * Reads the liveness options from a private SharedPreferences file, one key per getter, each with
 * a fallback used when the key was never written. Nothing here writes these keys. The boolean and
 * action-sequence getters carry fixed defaults, while complexity and output type take their
 * default from the caller.
 */
package com.cytador.happyala.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 活体检测的设置，存在 SharedPreferences "liveness_setting" 里。没有设置过时：不返回视频、
 * 有提示音、动作按顺序、动作序列为空（只做随机选出的一个动作）。
 */
public class LFSpUtils {

    private static final String SP_NAME = "liveness_setting";

    private static final String KEY_RETURN_VIDEO = "return_video_switch";
    private static final String KEY_MUSIC_TIP = "music_tip_switch";
    private static final String KEY_RANDOM_SEQUENCE = "use_random_sequence";
    private static final String KEY_ACTION_SEQUENCE = "action_sequence";
    private static final String KEY_COMPLEXITY = "complexity";
    private static final String KEY_OUTPUT_TYPE = "output_type";

    /**
     * MODE_PRIVATE keeps the file to this app; Android caches the instance per name, so calling
     * this in every getter costs little.
     */
    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getReturnVideoSwitch(Context context) {
        return getSp(context).getBoolean(KEY_RETURN_VIDEO, false);
    }

    public static boolean getMusicTipSwitch(Context context) {
        return getSp(context).getBoolean(KEY_MUSIC_TIP, true);
    }

    /**
     * False keeps the actions in the stored order.
     */
    public static boolean getUseRandomSequence(Context context) {
        return getSp(context).getBoolean(KEY_RANDOM_SEQUENCE, false);
    }

    /**
     * 空格分隔的动作：BLINK、MOUTH、NOD、YAW。
     */
    public static String getActionSequence(Context context) {
        return getSp(context).getString(KEY_ACTION_SEQUENCE, "");
    }

    /**
     * LFLivenessComplexity 的文字值（easy、normal、hard、hell）。
     */
    public static String getComplexity(Context context, String defaultValue) {
        // The caller's default is returned as given when no value is stored.
        return getSp(context).getString(KEY_COMPLEXITY, defaultValue);
    }

    /**
     * LFLivenessOutputType 的文字值（singleImg、multiImg）。
     */
    public static String getOutputType(Context context, String defaultValue) {
        return getSp(context).getString(KEY_OUTPUT_TYPE, defaultValue);
    }
}
