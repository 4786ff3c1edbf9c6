package com.cytador.happyala.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Checks for other apps on the phone (used before sharing to WeChat).
 */
public class PlatformUtil {

    /**
     * True when an app with the given package name is installed.
     */
    public static boolean isInstallApp(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
