/*
 * Builds the shared OkGo request headers: an Authorization header from the stored access token
 * when one exists, plus a fixed TenantId.
 */
package com.cytador.happyala.api.base;

import android.content.Context;

import com.lzy.okgo.model.HttpHeaders;
import com.cytador.happyala.usermanager.MyUserManager;

public class BaseHeaders extends HttpHeaders {
    public BaseHeaders(Context context) {
        // A null user, data or token skips the header.
        if(MyUserManager.getInstance().getUser(context) != null && MyUserManager.getInstance().getUser(context).getData() != null && MyUserManager.getInstance().getUser(context).getData().getAccess_token() != null) {
            //用户token
            put("Authorization", "Bearer" + MyUserManager.getInstance().getUser(context).getData().getAccess_token());
        }
        put("TenantId","101");
    }
}
