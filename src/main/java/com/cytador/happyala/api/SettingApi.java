/*
 * Calls the admin setting endpoints: two POSTs that send a ResetUserPasswordDto as JSON for the
 * two steps of a password reset, and a GET that fetches the about-us content. Each call shows a
 * progress dialog on the BaseAty context and closes it first thing in both onComplete and onError.
 * It then passes the model to its listener only when the code is 0, and toasts the server's msg
 * otherwise. Nothing in this class makes the second reset step depend on a successful first one,
 * so the caller must keep that order.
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
import com.cytador.happyala.model.AboutUsModel;
import com.cytador.happyala.model.ResetUserPasswordDto;
import com.cytador.happyala.model.SettingResetPwdNewModel;
import com.cytador.happyala.model.SettingResetPwdOldModel;

import okhttp3.Call;

public class SettingApi {
    /**
     * Must be a BaseAty, as each method casts it to show and remove the dialog.
     */
    private Context mContext;

    public SettingApi(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 重置密码-旧密码验证.
     */
    public void resetpwdOld(ResetUserPasswordDto dto, final SettingApi.onOldFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders mHeaders = new BaseHeaders(mContext);
        BaseParams mParams = new BaseParams(mContext);
        // Paths in this class sit under admin/ rather than electricity/api/, but go through the
        // same ApiTool and base headers and params.
        new ApiTool<SettingResetPwdOldModel>().postJsonToApi(mContext, "admin/setting/resetpwd/old", mHeaders, mParams,
                JSON.toJSONString(dto), new ApiListener<SettingResetPwdOldModel>() {
                    @Override
                    public void onComplete(SettingResetPwdOldModel response,
                                           Call call, okhttp3.Response response2) {
                        ((BaseAty) mContext).removeProgressDialog();
                        if (response.getCode() == 0) {
                            listener.resetpwdOld(response);
                        } else {
                            Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    // On failure only the dialog is closed; the listener hears nothing.
                    @Override
                    public void onError(Call call, okhttp3.Response response2) {
                        ((BaseAty) mContext).removeProgressDialog();
                    }
                });
    }

    /**
     * 重置密码-新密码保存.
     */
    public void resetpwdNew(ResetUserPasswordDto dto, final SettingApi.onNewFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders mHeaders = new BaseHeaders(mContext);
        BaseParams mParams = new BaseParams(mContext);
        // Sends the same dto type as resetpwdOld; only the path and result model differ, so the
        // caller decides what the dto holds for each step.
        new ApiTool<SettingResetPwdNewModel>().postJsonToApi(mContext, "admin/setting/resetpwd/new", mHeaders, mParams,
                JSON.toJSONString(dto), new ApiListener<SettingResetPwdNewModel>() {
                    @Override
                    public void onComplete(SettingResetPwdNewModel response,
                                           Call call, okhttp3.Response response2) {
                        ((BaseAty) mContext).removeProgressDialog();
                        if (response.getCode() == 0) {
                            listener.resetpwdNew(response);
                        } else {
                            Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response2) {
                        ((BaseAty) mContext).removeProgressDialog();
                    }
                });
    }

    /**
     * return about us
     */
    public void aboutUs(final SettingApi.onAboutUsListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders mHeaders = new BaseHeaders(mContext);
        BaseParams mParams = new BaseParams(mContext);
        // No params are added and no body is sent; the path alone selects the content.
        new ApiTool<AboutUsModel>().getApi(mContext, "admin/open/aboutUs", mHeaders, mParams, new ApiListener<AboutUsModel>() {
            @Override
            public void onComplete(AboutUsModel response,
                                   Call call, okhttp3.Response response2) {
                ((BaseAty) mContext).removeProgressDialog();
                if (response.getCode() == 0) {
                    listener.aboutUs(response);
                } else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }
            // A failed request closes the dialog without calling the listener, so the caller
            // cannot tell a failure from a request still pending.
            @Override
            public void onError(Call call, okhttp3.Response response2) {
                ((BaseAty) mContext).removeProgressDialog();
            }

        });

    }

    /**
     * All three listeners here are called only with a response whose code is 0.
     */
    public interface onOldFinishedListener {
        void resetpwdOld(SettingResetPwdOldModel model);
    }

    public interface onNewFinishedListener {
        void resetpwdNew(SettingResetPwdNewModel model);
    }

    public interface onAboutUsListener {
        void aboutUs(AboutUsModel model);
    }
}
