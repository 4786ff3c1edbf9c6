/*
 * Sends the login, SMS login and account cancellation requests and reports each result through its
 * own listener interface. Each method shows a progress dialog on the BaseAty and posts form params
 * through ApiTool.postApi. Every reply is parsed into AuthOauthLoginModel. On completion the
 * dialog is removed first; code 0 forwards the model, and any other code toasts the server's msg.
 * Only smsLogn tells its listener about failures; login and unRegister stay silent on errors.
 */
package com.cytador.happyala.api;

import android.content.Context;
import android.widget.Toast;

import com.dhc.android.base.api.ApiListener;
import com.dhc.android.base.api.ApiTool;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.api.base.BaseHeaders;
import com.cytador.happyala.api.base.BaseParams;
import com.cytador.happyala.model.AuthOauthLoginModel;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Login, SMS login and account cancellation. The Context must be a BaseAty, because of the
 * progress dialog casts.
 */
public class AuthApi {
    private Context mContext;

    public AuthApi(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * @api {POST} auth/oauth/login Log in with phone number and password (form params)
     */
    public void login(String username, String password, final onLoginFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders headers = new BaseHeaders(mContext);
        BaseParams params = new BaseParams(mContext);
        // The credentials go in as plain form params next to whatever BaseParams was built with.
        params.put("username", username);
        params.put("password", password);
        new ApiTool<AuthOauthLoginModel>().postApi(mContext, "auth/oauth/login", headers, params, new ApiListener<AuthOauthLoginModel>() {
            @Override
            public void onComplete(AuthOauthLoginModel model, Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
                // Code 0 is the only success; on any other code the listener is not called, so a
                // screen waiting on it keeps its state after the toast.
                if (model.getCode() == 0) {
                    listener.login(model);
                } else {
                    Toast.makeText(mContext, model.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            // A network failure dismisses the dialog and does nothing else.
            @Override
            public void onError(Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
            }
        });
    }

    public interface onLoginFinishedListener {
        void login(AuthOauthLoginModel model);
    }

    /**
     * @api {POST} auth/oauth/mobile Log in with phone number and SMS code (form params)
     * A nonzero code (after its toast) and a transport error both call smsLoginErr.
     */
    public void smsLogn(String mobile, String code, final onSmsLoginFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders headers = new BaseHeaders(mContext);
        BaseParams params = new BaseParams(mContext);
        params.put("mobile", mobile);
        params.put("code", code);
        new ApiTool<AuthOauthLoginModel>().postApi(mContext, "auth/oauth/mobile", headers, params, new ApiListener<AuthOauthLoginModel>() {
            @Override
            public void onComplete(AuthOauthLoginModel model, Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
                if (model.getCode() == 0) {
                    listener.smsLogin(model);
                } else {
                    Toast.makeText(mContext, model.getMsg(), Toast.LENGTH_SHORT).show();
                    // smsLoginErr follows the toast and is also called from onError below. It
                    // therefore runs once for either kind of failure and carries no reason.
                    listener.smsLoginErr();
                }
            }

            @Override
            public void onError(Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
                listener.smsLoginErr();
            }
        });
    }

    public interface onSmsLoginFinishedListener {
        void smsLogin(AuthOauthLoginModel model);

        void smsLoginErr();
    }

    /**
     * @api {POST} electricity/api/v1/user/cancellation Cancel the logged-in account
     */
    public void unRegister(final onUnRegisterListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders headers = new BaseHeaders(mContext);
        BaseParams params = new BaseParams(mContext);
        // No account id is added here: the request carries only what BaseHeaders and BaseParams
        // supply, and the reply reuses the login model type.
        new ApiTool<AuthOauthLoginModel>().postApi(mContext, "electricity/api/v1/user/cancellation", headers, params, new ApiListener<AuthOauthLoginModel>() {
            @Override
            public void onComplete(AuthOauthLoginModel model, Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
                // Only the code and msg of the model are read before it is handed on.
                if (model.getCode() == 0) {
                    listener.unRegister(model);
                } else {
                    Toast.makeText(mContext, model.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
            }
        });
    }

    public interface onUnRegisterListener {
        void unRegister(AuthOauthLoginModel model);
    }
}
