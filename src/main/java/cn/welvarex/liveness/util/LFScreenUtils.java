/*
 * Caches the display's pixel size in static fields; initialize(activity) has to run before
 * FrameCrop reads them.
 */
package cn.welvarex.liveness.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 记下检测界面的屏幕尺寸，用来把界面上的检测框换算到相机帧上。
 */
public class LFScreenUtils {

    /**
     * Both stay 0 until initialize runs, and FrameCrop treats 0 as no screen size and uses the
     * whole frame.
     */
    private static int sScreenWidth;
    private static int sScreenHeight;

    public static void initialize(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        sScreenWidth = dm.widthPixels;
        sScreenHeight = dm.heightPixels;
    }

    public static int getScreenWidth() {
        return sScreenWidth;
    }

    public static int getScreenHeight() {
        return sScreenHeight;
    }
}
