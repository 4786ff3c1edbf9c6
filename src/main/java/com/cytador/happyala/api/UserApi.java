/*
 * Wraps the current user's profile, account-security and mobile-reset endpoints. Each call first
 * shows a progress dialog through the stored Context cast to BaseAty, then builds BaseHeaders and
 * BaseParams. It removes the dialog in whichever ApiListener callback runs. The GET calls send
 * only those params, while the update calls serialize a DTO or a JSONObject with fastjson and send
 * it as a JSON body through ApiTool's put or post helpers. On code 0 the parsed model goes to the
 * matching listener; otherwise the server's msg is toasted. Only getUser treats failure as a lost
 * session and reports it through deal126.
 */
package com.cytador.happyala.api;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dhc.android.base.api.ApiListener;
import com.dhc.android.base.api.ApiTool;
import com.dhc.android.base.manager.LoginStatusManager;
import com.dhc.android.base.manager.UserManager;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.api.base.BaseHeaders;
import com.cytador.happyala.api.base.BaseParams;
import com.cytador.happyala.model.AccountSecurityInformationModel;
import com.cytador.happyala.model.EditUserDto;
import com.cytador.happyala.model.PutAccountSecurityInformationModel;
import com.cytador.happyala.model.ResetUserMobileDto;
import com.cytador.happyala.model.UserGetUserModel;
import com.cytador.happyala.model.UserPutUserModel;
import com.cytador.happyala.model.UserResetMobileModel;

import okhttp3.Call;
import okhttp3.Response;

public class UserApi {
    /**
     * Must be a BaseAty at runtime, because each method casts it to show and remove the progress
     * dialog; any other Context throws ClassCastException at the start of every call.
     */
    private Context mContext;

    public UserApi(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Callers implement both methods: getUser for success and deal126 for every failure, including
     * transport errors.
     */
    public interface onGetUserFinishedListener {
        void getUser(UserGetUserModel model);

        void deal126();
    }

    public void getUser(final onGetUserFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders headers = new BaseHeaders(mContext);
        BaseParams params = new BaseParams(mContext);

        new ApiTool<UserGetUserModel>().getApi(mContext, "electricity/api/v1/user", headers, params, new ApiListener<UserGetUserModel>() {
            @Override
            public void onComplete(UserGetUserModel model, Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
                if (model.getCode() == 0) {
                    listener.getUser(model);
                } else {
                    // Any nonzero code clears the login flag and the cached user before deal126
                    // runs, so the listener already sees the logged-out state when it is called.
                    Toast.makeText(mContext, model.getMsg(), Toast.LENGTH_SHORT).show();
                    LoginStatusManager.setLoginState(mContext, false);
                    UserManager.getInstance().clearUser(mContext);
                    listener.deal126();
                }
            }

            @Override
            public void onError(Call call, Response response) {
                // A transport failure calls deal126 but leaves login state and the stored user
                // untouched, unlike the nonzero-code path; deal126 runs before the dialog is
                // removed.
                listener.deal126();
                ((BaseAty) mContext).removeProgressDialog();
            }
        });
    }

    public interface onPutUserFinishedListener {
        void putUser(UserPutUserModel model);
    }

    public void putUser(EditUserDto dto, String id, final onPutUserFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders headers = new BaseHeaders(mContext);
        BaseParams params = new BaseParams(mContext);

        // The DTO is serialized by fastjson into the request body and the id goes in the path, so
        // id "7" targets electricity/api/v1/user/7.
        new ApiTool<UserPutUserModel>().putJsonToApi(mContext, "electricity/api/v1/user/" + id, headers, params, JSON.toJSONString(dto), new ApiListener<UserPutUserModel>() {
            @Override
            public void onComplete(UserPutUserModel model, Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
                if (model.getCode() == 0) {
                    listener.putUser(model);
                } else {
                    Toast.makeText(mContext, model.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            // On transport failure only the dialog is removed; no toast is shown and the listener
            // is not called. The same holds for the remaining calls in this class.
            @Override
            public void onError(Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
            }
        });
    }

    public interface onGetAccountSecurityInformationFinishedListener {
        void getAccountSecurityInformation(AccountSecurityInformationModel model);
    }

    public void getAccountSecurityInformation(final onGetAccountSecurityInformationFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders headers = new BaseHeaders(mContext);
        BaseParams params = new BaseParams(mContext);

        new ApiTool<AccountSecurityInformationModel>().getApi(mContext, "electricity/api/v1/user/accountSecurityInformation", headers, params, new ApiListener<AccountSecurityInformationModel>() {
            @Override
            public void onComplete(AccountSecurityInformationModel model, Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
                if (model.getCode() == 0) {
                    listener.getAccountSecurityInformation(model);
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

    public interface onPutAccountSecurityInformationFinishedListener {
        void putAccountSecurityInformation(PutAccountSecurityInformationModel model);
    }

    public void putAccountSecurityInformation(String alipayAccount, String weChatAccount, final onPutAccountSecurityInformationFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders headers = new BaseHeaders(mContext);
        BaseParams params = new BaseParams(mContext);
        // Only non-empty accounts are added, and TextUtils.isEmpty treats null and "" alike. For
        // alipayAccount "abc" and weChatAccount "", the body is {"alipayAccount":"abc"}; with both
        // empty it is {}.
        JSONObject jsonObject = new JSONObject();
        if (!TextUtils.isEmpty(alipayAccount))
            jsonObject.put("alipayAccount", alipayAccount);
        if (!TextUtils.isEmpty(weChatAccount))
            jsonObject.put("weChatAccount", weChatAccount);

        new ApiTool<PutAccountSecurityInformationModel>().putJsonToApi(mContext, "electricity/api/v1/user/accountSecurityInformation", headers, params, JSON.toJSONString(jsonObject), new ApiListener<PutAccountSecurityInformationModel>() {
            @Override
            public void onComplete(PutAccountSecurityInformationModel model, Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
                if (model.getCode() == 0) {
                    listener.putAccountSecurityInformation(model);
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

    public interface onPostUserResetMobileFinishedListener {
        void postUserResetMobile(UserResetMobileModel model);
    }

    public void postUserResetMobile(String id, ResetUserMobileDto dto, final onPostUserResetMobileFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders headers = new BaseHeaders(mContext);
        BaseParams params = new BaseParams(mContext);

        // Unlike the other updates, this one uses POST, with the id in the path and the DTO as the
        // JSON body.
        new ApiTool<UserResetMobileModel>().postJsonToApi(mContext, "electricity/api/v1/user/resetMobile/" + id, headers, params, JSON.toJSONString(dto), new ApiListener<UserResetMobileModel>() {
            @Override
            public void onComplete(UserResetMobileModel model, Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
                if (model.getCode() == 0) {
                    listener.postUserResetMobile(model);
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
}
