/*
 * Wraps two account calls on ApiTool. Each call builds fresh BaseHeaders and BaseParams from the
 * stored Context and reports through its own listener interface. register posts a RegDto
 * serialized by fastjson and opens a progress dialog on the BaseAty, which it closes on both
 * completion and error. refreshToken is a GET with the token as the last path segment and no
 * dialog, and it reports to one of two listener methods. A nonzero server code is shown to the
 * user as a short toast of the answer's msg.
 */
package com.cytador.happyala.api;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.dhc.android.base.api.ApiListener;
import com.dhc.android.base.api.ApiTool;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.api.base.BaseHeaders;
import com.cytador.happyala.api.base.BaseParams;
import com.cytador.happyala.model.AuthOauthLoginModel;
import com.cytador.happyala.model.RegDto;
import com.cytador.happyala.model.RegPostRegisterModel;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Registration and token refresh. register needs a BaseAty Context for its progress dialog;
 * refreshToken runs on the splash screen without one.
 */
public class RegApi {
    /**
     * Used for headers, params, ApiTool calls and toasts; register also casts it to BaseAty, so a
     * plain Context fails only there.
     */
    private Context mContext;

    public RegApi(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * @api {POST} admin/reg/alRegister Register a new account (RegDto as JSON)
     */
    public void register(RegDto dto, final onRegisterFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders headers = new BaseHeaders(mContext);
        BaseParams params = new BaseParams(mContext);
        new ApiTool<RegPostRegisterModel>().postJsonToApi(mContext, "admin/reg/alRegister", headers, params,
                JSON.toJSONString(dto), new ApiListener<RegPostRegisterModel>() {
                    @Override
                    public void onComplete(RegPostRegisterModel model, Call call, Response response) {
                        ((BaseAty) mContext).removeProgressDialog();
                        // Code 0 is success. Any other code only toasts msg, so the listener hears
                        // nothing and a caller must not wait on it to learn of failure.
                        if (model.getCode() == 0) {
                            listener.register(model);
                        } else {
                            Toast.makeText(mContext, model.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Only closes the dialog; the listener gets no call on a transport error.
                    @Override
                    public void onError(Call call, Response response) {
                        ((BaseAty) mContext).removeProgressDialog();
                    }
                });
    }

    public interface onRegisterFinishedListener {
        void register(RegPostRegisterModel model);
    }

    /**
     * @api {GET} admin/reg/refresh/{refreshToken} New tokens for a stored refresh token
     * A nonzero code calls refreshTokenErr with the answer, a transport error with null, so the
     * caller always gets exactly one callback.
     */
    public void refreshToken(String refreshToken, final onRefreshTokenFinishedListener listener) {
        BaseHeaders headers = new BaseHeaders(mContext);
        BaseParams params = new BaseParams(mContext);
        // The refresh token forms the last path segment and is appended exactly as given.
        new ApiTool<AuthOauthLoginModel>().getApi(mContext, "admin/reg/refresh/" + refreshToken, headers, params, new ApiListener<AuthOauthLoginModel>() {
            @Override
            public void onComplete(AuthOauthLoginModel model, Call call, Response response) {
                if (model.getCode() == 0) {
                    listener.refreshToken(model);
                } else {
                    Toast.makeText(mContext, model.getMsg(), Toast.LENGTH_SHORT).show();
                    listener.refreshTokenErr(model);
                }
            }

            @Override
            public void onError(Call call, Response response) {
                listener.refreshTokenErr(null);
            }
        });
    }

    public interface onRefreshTokenFinishedListener {
        void refreshToken(AuthOauthLoginModel model);

        void refreshTokenErr(AuthOauthLoginModel model);
    }
}
