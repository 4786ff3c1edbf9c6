// Stand-in for the unpublished com.dhc.android.base library: the app's key-value store.
package com.dhc.android.base.kit;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * All values live in the SharedPreferences file "happyala" (shared with LoginStatusManager,
 * UserManager and the app's MyUserManager).
 */
public class PreferencesUtils {
    public static final String PREFERENCE_NAME = "happyala";

    private PreferencesUtils() {
    }

    public static SharedPreferences get(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        get(context).edit().putString(key, value).apply();
    }

    /** @return the value, or null when absent */
    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return get(context).getString(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        get(context).edit().putInt(key, value).apply();
    }

    /** @return the value, or -1 when absent */
    public static int getInt(Context context, String key) {
        return getInt(context, key, -1);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return get(context).getInt(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        get(context).edit().putBoolean(key, value).apply();
    }

    /** @return the value, or false when absent */
    public static boolean getBoolean(Context context, String key) {
        return get(context).getBoolean(key, false);
    }

    public static void remove(Context context, String key) {
        get(context).edit().remove(key).apply();
    }
}
