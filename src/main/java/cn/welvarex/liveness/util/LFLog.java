/*
 * A thin switch over android.util.Log: each method logs only while the static DEBUG flag is true.
 */
package cn.welvarex.liveness.util;

import android.util.Log;

/**
 * 活体检测的日志，DEBUG 为 false 时不输出。
 */
public class LFLog {

    /**
     * Public and mutable, so any code can turn all of these logs off at runtime; it starts as
     * true.
     */
    public static boolean DEBUG = true;

    public static void d(String tag, String msg) {
        if (DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (DEBUG) {
            Log.e(tag, msg);
        }
    }

    /**
     * 输出 "方法名: 变量名=值"。
     */
    public static void i(String tag, String method, String name, int value) {
        // Example: i(tag, "open", "width", 640) logs "open: width=640" at info level.
        if (DEBUG) {
            Log.i(tag, method + ": " + name + "=" + value);
        }
    }
}
