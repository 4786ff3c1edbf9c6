package com.cytador.happyala.api;

import android.content.Context;
import android.widget.Toast;

import com.dhc.android.base.api.ApiListener;
import com.dhc.android.base.api.ApiTool;
import com.cytador.happyala.api.base.BaseHeaders;
import com.cytador.happyala.api.base.BaseParams;
import com.cytador.happyala.model.InformModel;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The alert state of a room. It is asked in the background by the lock screen, so no progress
 * dialog is shown and the Context is never cast.
 */
public class InformApi {
    private Context mContext;

    public InformApi(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * @api {GET} electricity/api/v2/inform/{roomId} Whether the room has unread warnings
     */
    public void getInform(String roomId, final onInformFinishedListener listener) {
        BaseHeaders headers = new BaseHeaders(mContext);
        BaseParams params = new BaseParams(mContext);
        new ApiTool<InformModel>().getApi(mContext, "electricity/api/v2/inform/" + roomId, headers, params, new ApiListener<InformModel>() {
            @Override
            public void onComplete(InformModel model, Call call, Response response) {
                if (model.getCode() == 0) {
                    listener.getInform(model);
                } else {
                    Toast.makeText(mContext, model.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call call, Response response) {
            }
        });
    }

    public interface onInformFinishedListener {
        void getInform(InformModel model);
    }
}
