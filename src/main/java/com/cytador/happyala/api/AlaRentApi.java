/*
 * Sends a body-less POST to "electricity/api/v2/rents/{rentCode}" and passes the parsed model to
 * the listener. It shows no progress dialog and never casts the context. A transport failure gives
 * a fixed toast and no callback.
 */
package com.cytador.happyala.api;

import android.content.Context;
import android.widget.Toast;

import com.dhc.android.base.api.ApiListener;
import com.dhc.android.base.api.ApiTool;
import com.cytador.happyala.api.base.BaseHeaders;
import com.cytador.happyala.api.base.BaseParams;
import com.cytador.happyala.model.AlaRentsPostRentsModel;

import okhttp3.Call;
import okhttp3.Response;

public class AlaRentApi {
    /**
     * Used for headers, params and toasts; unlike the lock-device API it is never cast.
     */
    private Context mContext;

    public AlaRentApi(Context context) {
        mContext = context;
    }


    public void postRents(String rentCode, final onPostRentsFinishedListener listener) {
        BaseHeaders headers = new BaseHeaders(mContext);

        BaseParams params = new BaseParams(mContext);
        ApiTool<AlaRentsPostRentsModel> apiTool = new ApiTool<>();
        // The rent code is appended to the path as given, and ApiTool sends only headers and
        // params.
        apiTool.postApi(mContext, "electricity/api/v2/rents/" + rentCode, headers, params, new ApiListener<AlaRentsPostRentsModel>() {
            @Override
            public void onComplete(AlaRentsPostRentsModel alaRentsPostRentsModel, Call call, Response response) {
                // Only code 0 reaches the listener. Other codes and a transport error give a
                // toast, without any callback.
                if (alaRentsPostRentsModel.getCode() == 0) {
                    listener.postDevices(alaRentsPostRentsModel);
                } else {
                    Toast.makeText(mContext, alaRentsPostRentsModel.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call call, Response response) {
                // onError receives no model, so the text here is a fixed string rather than a
                // server message.
                Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public interface onPostRentsFinishedListener {
        /**
         * The listener is called at most once per request.
         */
        void postDevices(AlaRentsPostRentsModel alaRentsPostRentsModel);
    }

}
