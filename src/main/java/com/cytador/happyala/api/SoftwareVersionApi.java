/*
 * Asks the v2 softwareVersion endpoint for the version data of a given software type and reports
 * either the model or an error to a two-method listener. Unlike the other API classes, it sends a
 * plain HttpHeaders instead of BaseHeaders, and it tells the caller about failures as well as
 * successes.
 */
package com.cytador.happyala.api;

import android.content.Context;
import android.widget.Toast;

import com.dhc.android.base.api.ApiListener;
import com.dhc.android.base.api.ApiTool;
import com.lzy.okgo.model.HttpHeaders;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.api.base.BaseParams;
import com.cytador.happyala.model.SoftwareVersionModel;

import okhttp3.Call;

public class SoftwareVersionApi {
    private Context mContext;

    public SoftwareVersionApi(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * @api {Get} electricity/api/v2/softwareVersion GET software version
     * @apiName softwareVersion
     * @apiGroup SoftwareVersionApi
     */
    public void softwareVersion(String softwareType, final onSoftwareVersionFInishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        // An empty OkGo HttpHeaders rather than BaseHeaders, so none of the headers BaseHeaders
        // would build from the context are added here.
        HttpHeaders mHeaders = new HttpHeaders();
        BaseParams mParams = new BaseParams(mContext);
        mParams.put("softwareType", softwareType);
        new ApiTool<SoftwareVersionModel>().getApi(mContext, "electricity/api/v2/softwareVersion", mHeaders, mParams,
                new ApiListener<SoftwareVersionModel>() {
                    @Override
                    public void onComplete(SoftwareVersionModel response,
                                           Call call, okhttp3.Response response2) {
                        ((BaseAty) mContext).removeProgressDialog();
                        if (response.getCode() == 0) {
                            listener.softwareVersion(response);
                        } else {
                            // Called before the toast, so the caller learns of a non-zero code
                            // even though no model is passed.
                            listener.softwareVersionErr();
                            Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response2) {
                        ((BaseAty) mContext).removeProgressDialog();
                        // Transport failures also reach softwareVersionErr, so the caller gets a
                        // callback both on a non-zero code and on a network error.
                        listener.softwareVersionErr();
                    }
                });
    }


    /**
     * softwareVersionErr takes no argument; the msg of a non-zero code is only shown in the toast.
     */
    public interface onSoftwareVersionFInishedListener {
        void softwareVersion(SoftwareVersionModel model);
        void softwareVersionErr();
    }


}
