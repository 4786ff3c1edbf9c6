/*
 * Fetches the column list from one fixed path, showing a progress dialog on the host BaseAty while
 * the request runs. A reply with code 0 goes to the listener, and otherwise its msg is shown as a
 * Toast; only after that is the dialog dismissed. When onError fires, the dialog is dismissed and
 * nothing else happens.
 */
package com.cytador.happyala.api;

import android.content.Context;
import android.widget.Toast;

import com.dhc.android.base.api.ApiListener;
import com.dhc.android.base.api.ApiTool;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.api.base.BaseHeaders;
import com.cytador.happyala.api.base.BaseParams;
import com.cytador.happyala.model.GridColumnGetListModel;

import okhttp3.Call;
import okhttp3.Response;

public class GridColumnApi {

    public interface onGetListFinishedListener {
        void getList(GridColumnGetListModel gridColumnGetListModel);
    }

    /**
     * 上下文对象引用
     */
    private Context mContext;

    /**
     * The Context must be a BaseAty, because getList casts it to show and dismiss the dialog.
     */
    public GridColumnApi(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 栏目列表查询
     */
    public void getList(onGetListFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候", true);
        BaseHeaders baseHeaders = new BaseHeaders(mContext);
        // No request-specific params are added, so only what BaseParams builds from the Context is
        // sent.
        BaseParams baseParams = new BaseParams(mContext);

        ApiTool<GridColumnGetListModel> apiTool = new ApiTool<GridColumnGetListModel>();
        apiTool.getApi(mContext, "electricity/api/v3/grid/column/list", baseHeaders, baseParams, new ApiListener<GridColumnGetListModel>() {
            @Override
            public void onComplete(GridColumnGetListModel gridColumnGetListModel, Call call, Response response) {
                // The listener runs while the dialog is still showing; if the listener throws, the
                // removeProgressDialog call below is skipped.
                if (gridColumnGetListModel.getCode() == 0) {
                    listener.getList(gridColumnGetListModel);
                } else {
                    Toast.makeText(mContext, gridColumnGetListModel.getMsg(), Toast.LENGTH_SHORT).show();
                }
                ((BaseAty) mContext).removeProgressDialog();
            }

            @Override
            public void onError(Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
            }
        });
    }
}
