/*
 * Fetches the list of unlock ways with a GET that is built from BaseHeaders and BaseParams on the
 * stored Context. The caller's listener receives the UnlockWayListModel only when its code is 0.
 * Otherwise the server's msg is toasted, and a transport failure shows a fixed network-error toast
 * without calling the listener.
 */
package com.cytador.happyala.api;

import android.content.Context;
import android.widget.Toast;

import com.dhc.android.base.api.ApiListener;
import com.dhc.android.base.api.ApiTool;
import com.cytador.happyala.api.base.BaseHeaders;
import com.cytador.happyala.api.base.BaseParams;
import com.cytador.happyala.model.UnlockWayListModel;

import okhttp3.Call;
import okhttp3.Response;

public class UnlockWayApi {
    private Context mContext;

    public UnlockWayApi(Context mContext) {
        this.mContext = mContext;
    }

    public interface onGetUnlockWayListFinishedListener {
        void getUnlockWayList(UnlockWayListModel model);
    }

    public void getUnlockWay(final onGetUnlockWayListFinishedListener listener) {
        BaseHeaders headers = new BaseHeaders(mContext);
        BaseParams params = new BaseParams(mContext);

        // No parameters are added, so the request carries only what BaseHeaders and BaseParams put
        // in.
        new ApiTool<UnlockWayListModel>().getApi(mContext, "electricity/api/v2/unlockWay/list", headers, params, new ApiListener<UnlockWayListModel>() {
            @Override
            public void onComplete(UnlockWayListModel model, Call call, Response response) {
                if (model.getCode() == 0) {
                    listener.getUnlockWayList(model);
                } else {
                    Toast.makeText(mContext, model.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call call, Response response) {
                Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
