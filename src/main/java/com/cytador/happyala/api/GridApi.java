/*
 * Fetches the grid list from one fixed path with no caller arguments, showing a progress dialog on
 * the host BaseAty while the request runs. Both callbacks dismiss the dialog first. A reply code
 * of 0 passes the model to the listener, and any other code shows its msg in a Toast. When onError
 * fires, only the dialog is dismissed.
 */
package com.cytador.happyala.api;

import android.content.Context;
import android.widget.Toast;

import com.dhc.android.base.api.ApiListener;
import com.dhc.android.base.api.ApiTool;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.api.base.BaseHeaders;
import com.cytador.happyala.api.base.BaseParams;
import com.cytador.happyala.model.GridGetGridsModel;

import okhttp3.Call;
import okhttp3.Response;

public class GridApi {

    public interface onGetGridGridsFinishedListener {
        void getGridGrids(GridGetGridsModel gridGetGridsModel);
    }

    /**
     * 上下文对象引用
     */
    private Context mContext;

    /**
     * The Context must be a BaseAty, because the request casts it to show and dismiss the progress
     * dialog.
     */
    public GridApi(Context mContext) {
        this.mContext = mContext;
    }

    public void getGridGrids(onGetGridGridsFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders baseHeaders = new BaseHeaders(mContext);
        // Only what BaseParams builds from the Context is sent, since no request-specific values
        // are added.
        BaseParams baseParams = new BaseParams(mContext);

        ApiTool<GridGetGridsModel> apiTool = new ApiTool<GridGetGridsModel>();
        apiTool.getApi(mContext, "electricity/api/v3/grid/grids", baseHeaders, baseParams,
                new ApiListener<GridGetGridsModel>() {
                    @Override
                    public void onComplete(GridGetGridsModel gridGetGridsModel, Call call, Response response) {
                        ((BaseAty) mContext).removeProgressDialog();
                        // Code 0 is the only success value, and the listener is not called for any
                        // other code.
                        if (gridGetGridsModel.getCode() == 0) {
                            listener.getGridGrids(gridGetGridsModel);
                        } else {
                            Toast.makeText(mContext, gridGetGridsModel.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response) {
                        ((BaseAty) mContext).removeProgressDialog();
                    }
                });
    }
}
