/*
 * Sends a rent-period change as a PUT, with the rent id in the path and an UpdateRentTimeDto
 * serialized by fastjson as the body. A progress dialog on the BaseAty opens before the request
 * and closes in both ApiListener callbacks, so any new exit path must also call
 * removeProgressDialog. The listener is told only about a code-0 answer. A nonzero code shows msg
 * in a toast, and a transport error does nothing beyond closing the dialog.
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
import com.cytador.happyala.model.RentPutRentsModel;
import com.cytador.happyala.model.UpdateRentTimeDto;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Rent periods. The Context must be a BaseAty, because of the progress dialog casts.
 */
public class RentApi {
    private Context mContext;

    public RentApi(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * @api {PUT} electricity/api/v1/rents/{rentId} Change the period of a rent (UpdateRentTimeDto as JSON)
     */
    public void putRent(String rentId, UpdateRentTimeDto dto, final onPutRentFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders headers = new BaseHeaders(mContext);
        BaseParams params = new BaseParams(mContext);
        // rentId is concatenated as given, so an empty id sends the PUT to the bare rents path
        // ending in a slash.
        new ApiTool<RentPutRentsModel>().putJsonToApi(mContext, "electricity/api/v1/rents/" + rentId, headers, params,
                JSON.toJSONString(dto), new ApiListener<RentPutRentsModel>() {
                    @Override
                    public void onComplete(RentPutRentsModel model, Call call, Response response) {
                        ((BaseAty) mContext).removeProgressDialog();
                        if (model.getCode() == 0) {
                            listener.putRent(model);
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

    public interface onPutRentFinishedListener {
        void putRent(RentPutRentsModel model);
    }
}
