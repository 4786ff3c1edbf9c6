package com.cytador.happyala.usermanager;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dhc.android.base.kit.PreferencesUtils;
import com.cytador.happyala.model.AuthOauthLoginModel;

/**
 * Keeps the logged-in user (the login answer with its tokens) across starts, as JSON under the
 * "user" key of the app preferences. UserManager.clearUser removes the same key, so the user is
 * read from the preferences on every call rather than cached.
 */
public class MyUserManager {
    private static final String KEY_USER = "user";
    private static MyUserManager instance;

    private MyUserManager() {
    }

    public static synchronized MyUserManager getInstance() {
        if (instance == null) {
            instance = new MyUserManager();
        }
        return instance;
    }

    /**
     * @return the stored user, or null when nobody has logged in
     */
    public AuthOauthLoginModel getUser(Context context) {
        String json = PreferencesUtils.getString(context, KEY_USER);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JSON.parseObject(json, AuthOauthLoginModel.class);
    }

    public void setUser(Context context, AuthOauthLoginModel user) {
        PreferencesUtils.putString(context, KEY_USER, JSON.toJSONString(user));
    }
}
