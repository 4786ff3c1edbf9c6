/*
 * Requests and checks SMS verification codes under the admin/verify path. Unlike the other API
 * classes it builds a plain okgo HttpHeaders carrying only a fixed tenantId header instead of
 * BaseHeaders, while params still come from BaseParams. Each call shows a progress dialog through
 * the stored Context cast to BaseAty and removes it in both callbacks. A code of 0 reaches the
 * listener; verifyCheck also reports both server rejection and transport failure through
 * verifyErr.
 */
package com.cytador.happyala.api;

import android.content.Context;
import android.widget.Toast;

import com.dhc.android.base.api.ApiListener;
import com.dhc.android.base.api.ApiTool;
import com.lzy.okgo.model.HttpHeaders;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.api.base.BaseParams;
import com.cytador.happyala.model.SmsModel;

import okhttp3.Call;
import okhttp3.Response;

public class VerifyApi {
    private Context mContext;

    public VerifyApi(Context mContext) {
        this.mContext = mContext;
    }

    public interface onSmsFinishedListener {
        void sms(SmsModel model);
    }

    /**
     * The phone number is placed straight into the path, so phone "123" requests
     * admin/verify/sms/123; no format check is done here.
     */
    public void sms(String phone, final onSmsFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        HttpHeaders headers = new HttpHeaders();
        headers.put("tenantId", "101");
        BaseParams params = new BaseParams(mContext);

        new ApiTool<SmsModel>().getApi(mContext, "admin/verify/sms/" + phone, headers, params, new ApiListener<SmsModel>() {
            @Override
            public void onComplete(SmsModel model, Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
                if (model.getCode() == 0) {
                    listener.sms(model);
                } else {
                    Toast.makeText(mContext, model.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            // A transport failure only removes the dialog; the listener is not called and no toast
            // is shown.
            @Override
            public void onError(Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
            }
        });
    }

    /**
     * Same as sms but appends type as a further path segment, so phone "123" with type "2"
     * requests admin/verify/sms/123/2. Results go to the same onSmsFinishedListener.sms method.
     */
    public void newsSms(String phone, String type, final onSmsFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        HttpHeaders headers = new HttpHeaders();
        headers.put("tenantId", "101");
        BaseParams params = new BaseParams(mContext);

        new ApiTool<SmsModel>().getApi(mContext, "admin/verify/sms/" + phone + "/" + type, headers, params, new ApiListener<SmsModel>() {
            @Override
            public void onComplete(SmsModel model, Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
                if (model.getCode() == 0) {
                    listener.sms(model);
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

    /**
     * verifyErr is the single failure hook for both a nonzero code and a network error, and each
     * case shows its own toast before the hook runs.
     */
    public interface onVerifyCheckFinishedListener {
        void verifyCheck(SmsModel model);
        void verifyErr();
    }

    public void verifyCheck(String phone, String code, final onVerifyCheckFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        HttpHeaders headers = new HttpHeaders();
        headers.put("tenantId", "101");
        BaseParams params = new BaseParams(mContext);

        // Phone and code both go in the path, so phone "123" with code "4567" requests
        // admin/verify/check/123/4567.
        new ApiTool<SmsModel>().getApi(mContext, "admin/verify/check/" + phone + "/" + code, headers, params, new ApiListener<SmsModel>() {
            @Override
            public void onComplete(SmsModel model, Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
                if (model.getCode() == 0) {
                    listener.verifyCheck(model);
                } else {
                    Toast.makeText(mContext, model.getMsg(), Toast.LENGTH_SHORT).show();
                    listener.verifyErr();
                }
            }

            @Override
            public void onError(Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
                // This is the only error path in this class that toasts and notifies the listener,
                // so callers waiting on a check are always released.
                Toast.makeText(mContext, "网络连接失败", Toast.LENGTH_SHORT).show();
                listener.verifyErr();
            }
        });
    }
}
