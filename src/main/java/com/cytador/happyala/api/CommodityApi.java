/*
 * Fetches one page of shop commodities and hands it to a listener. commodities shows a progress
 * dialog, puts its six strings into BaseParams and issues a GET through ApiTool, which parses the
 * reply into CommodityCommoditiesModel. On completion it removes the dialog, then forwards the
 * model when the code is 0 and toasts the msg otherwise.
 */
package com.cytador.happyala.api;

import android.content.Context;
import android.widget.Toast;

import com.dhc.android.base.api.ApiListener;
import com.dhc.android.base.api.ApiTool;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.api.base.BaseHeaders;
import com.cytador.happyala.api.base.BaseParams;
import com.cytador.happyala.model.CommodityCommoditiesModel;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Shop goods. The Context must be a BaseAty, because of the progress dialog casts.
 */
public class CommodityApi {
    private Context mContext;

    public CommodityApi(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * @api {GET} electricity/api/v2/commodities One page of commodities
     */
    public void commodities(String current, String type, String records, String searchCount, String size, String total, final onCommoditiesFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders headers = new BaseHeaders(mContext);
        BaseParams params = new BaseParams(mContext);
        // All six values go into the params unchanged, with no range or format check, so the
        // server sees exactly the strings the caller passed.
        params.put("current", current);
        params.put("type", type);
        params.put("records", records);
        params.put("searchCount", searchCount);
        params.put("size", size);
        params.put("total", total);
        new ApiTool<CommodityCommoditiesModel>().getApi(mContext, "electricity/api/v2/commodities", headers, params, new ApiListener<CommodityCommoditiesModel>() {
            @Override
            public void onComplete(CommodityCommoditiesModel model, Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
                // Any nonzero code ends at the toast without calling the listener.
                if (model.getCode() == 0) {
                    listener.commodities(model);
                } else {
                    Toast.makeText(mContext, model.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            // A transport error only removes the dialog, so callers get no signal to leave a
            // loading state.
            @Override
            public void onError(Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
            }
        });
    }

    public interface onCommoditiesFinishedListener {
        void commodities(CommodityCommoditiesModel model);
    }
}
