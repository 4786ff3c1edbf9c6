// Stand-in for the unpublished com.dhc.android.base library: the logged-in flag.
package com.dhc.android.base.manager;

import android.content.Context;

import com.dhc.android.base.kit.PreferencesUtils;

/** Kept as the boolean "isLogin" in the "happyala" preferences. */
public class LoginStatusManager {
    public static final String KEY_IS_LOGIN = "isLogin";

    private LoginStatusManager() {
    }

    public static boolean isLogin(Context context) {
        return PreferencesUtils.getBoolean(context, KEY_IS_LOGIN);
    }

    public static void setLoginState(Context context, boolean isLogin) {
        PreferencesUtils.putBoolean(context, KEY_IS_LOGIN, isLogin);
    }
}
