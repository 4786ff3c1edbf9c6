// Stand-in for the unpublished com.dhc.android.base library: forgets the stored user on logout.
package com.dhc.android.base.manager;

import android.content.Context;

import com.dhc.android.base.kit.PreferencesUtils;

/** The user is the JSON string "user" in the "happyala" preferences (written by MyUserManager). */
public class UserManager {
    public static final String KEY_USER = "user";
    private static UserManager instance;

    private UserManager() {
    }

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    public void clearUser(Context context) {
        PreferencesUtils.remove(context, KEY_USER);
        LoginStatusManager.setLoginState(context, false);
    }
}
