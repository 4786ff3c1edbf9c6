/*
 * Fetches one page of warning records for a room with a GET to
 * electricity/api/v2/warningRecord/page. It shows a progress dialog through the stored Context
 * cast to BaseAty, adds six filter values to BaseParams, and removes the dialog in both callbacks.
 * The listener receives the model only when its code is 0, and a nonzero code toasts the server's
 * msg.
 */
package com.cytador.happyala.api;

import android.content.Context;
import android.widget.Toast;

import com.dhc.android.base.api.ApiListener;
import com.dhc.android.base.api.ApiTool;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.api.base.BaseHeaders;
import com.cytador.happyala.api.base.BaseParams;
import com.cytador.happyala.model.WarningRecordPageModel;

import okhttp3.Call;
import okhttp3.Response;

public class WarningRecordApi {
    private Context mContext;

    public WarningRecordApi(Context mContext) {
        this.mContext = mContext;
    }

    public interface onWarningRecordPageFinishedListener {
        void warningRecordPage(WarningRecordPageModel model);
    }

    /**
     * All six arguments are put into params under names matching the argument names, including any
     * that are null or empty; this method does no range or date checking.
     */
    public void warningRecordPage(String current, String endTime, String roomId, String size, String startTime, String unlockWay, final onWarningRecordPageFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders headers = new BaseHeaders(mContext);
        BaseParams params = new BaseParams(mContext);
        params.put("current", current);
        params.put("endTime", endTime);
        params.put("roomId", roomId);
        params.put("size", size);
        params.put("startTime", startTime);
        params.put("unlockWay", unlockWay);

        new ApiTool<WarningRecordPageModel>().getApi(mContext, "electricity/api/v2/warningRecord/page", headers, params, new ApiListener<WarningRecordPageModel>() {
            @Override
            public void onComplete(WarningRecordPageModel model, Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
                if (model.getCode() == 0) {
                    listener.warningRecordPage(model);
                } else {
                    Toast.makeText(mContext, model.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            // On transport failure only the dialog is removed; the listener is not called.
            @Override
            public void onError(Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
            }
        });
    }
}
