/*
 * Wraps the estate endpoints under electricity/api/v2/alaEstates. Each request gets a fresh
 * ApiTool, BaseHeaders and BaseParams and is sent through getApi. A result with code 0 goes to the
 * listener, and any other code shows the server message in a Toast instead. Transport errors are
 * not reported to the caller.
 */
package com.cytador.happyala.api;

import android.content.Context;
import android.widget.Toast;

import com.dhc.android.base.api.ApiListener;
import com.dhc.android.base.api.ApiTool;
import com.cytador.happyala.api.base.BaseHeaders;
import com.cytador.happyala.api.base.BaseParams;
import com.cytador.happyala.model.AlaEstateAlaEstatesPageModel;
import com.cytador.happyala.model.AlaEstatesListModel;

import okhttp3.Call;
import okhttp3.Response;

public class AlaEstatesApi {
    private Context mContext;

    public AlaEstatesApi(Context context) {
        mContext = context;
    }

    /**
     * All six paging fields arrive as strings and are added unconverted to the params built from
     * the Context. For example, current "1" and size "10" are sent as exactly those strings, so
     * callers format numbers and booleans themselves.
     */
    public void alaEstatePage(String current, String estateName,
                              String records, String searchCount,
                              String size, String total,
                              final onAlaEstatesPageFinishedListener listener) {
        ApiTool api = new ApiTool();
        BaseHeaders headers = new BaseHeaders(mContext);
        BaseParams params = new BaseParams(mContext);
        params.put("current", current);
        params.put("estateName", estateName);
        params.put("records", records);
        params.put("searchCount", searchCount);
        params.put("size", size);
        params.put("total", total);
        api.getApi(mContext,
                "electricity/api/v2/alaEstates/page",
                headers,
                params,
                new ApiListener<AlaEstateAlaEstatesPageModel>() {
                    @Override
                    public void onComplete(AlaEstateAlaEstatesPageModel result, Call call, Response response) {
                        if (result.getCode() == 0) {
                            listener.alaEstatePage(result);
                        } else {
                            Toast.makeText(mContext, result.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response) {

                    }
                });
    }


    public interface onAlaEstatesPageFinishedListener {
        void alaEstatePage(AlaEstateAlaEstatesPageModel alaEstateAlaEstatesPageModel);
    }

    /**
     * Takes no filters: only the base headers and params go with the request, and only a code-0
     * result reaches the listener.
     */
    public void alaEstatesList(final onAlaEstatesListFinishedListener listener) {
        ApiTool api = new ApiTool();
        BaseHeaders headers = new BaseHeaders(mContext);
        BaseParams params = new BaseParams(mContext);
        api.getApi(mContext,
                "electricity/api/v2/alaEstates/list",
                headers,
                params,
                new ApiListener<AlaEstatesListModel>() {
                    @Override
                    public void onComplete(AlaEstatesListModel result, Call call, Response response) {
                        if (result.getCode() == 0) {
                            listener.alaEstatesList(result);
                        } else {
                            Toast.makeText(mContext, result.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response) {

                    }
                });
    }


    public interface onAlaEstatesListFinishedListener {
        void alaEstatesList(AlaEstatesListModel alaEstatesListModel);
    }
}
