/*
 * Wraps the unlock-record endpoints: listing a room's devices, paging through unlock records and
 * deleting records. Each call builds fresh BaseHeaders and BaseParams from the stored Context and
 * hands them to ApiTool with an anonymous ApiListener. The parsed model reaches the caller's
 * listener only when its code is 0. A nonzero code shows the server's msg as a toast, and a
 * transport failure shows a fixed network-error toast; in both cases the caller's listener is not
 * called, so callers get no failure callback.
 */
package com.cytador.happyala.api;

import android.content.Context;
import android.widget.Toast;

import com.dhc.android.base.api.ApiListener;
import com.dhc.android.base.api.ApiTool;
import com.cytador.happyala.api.base.BaseHeaders;
import com.cytador.happyala.api.base.BaseParams;
import com.cytador.happyala.model.UnlockRecordDeleteModel;
import com.cytador.happyala.model.UnlockRecordGetDeviceListModel;
import com.cytador.happyala.model.UnlockRecordPageModel;

import okhttp3.Call;
import okhttp3.Response;

public class UnlockRecordApi {
    /**
     * Used only to build headers and params and as the toast context; this class never casts it to
     * BaseAty or shows a progress dialog, unlike UploadApi, UserApi, VerifyApi and
     * WarningRecordApi.
     */
    private Context mContext;

    public UnlockRecordApi(Context mContext) {
        this.mContext = mContext;
    }

    public interface onGetDeviceListFinishedListener {
        void getDeviceList(UnlockRecordGetDeviceListModel model);
    }

    /**
     * Sends no extra parameters, so the request carries only what BaseHeaders and BaseParams
     * supply, and the room is identified through the path alone.
     */
    public void getDeviceList(String roomId, final onGetDeviceListFinishedListener listener) {
        BaseHeaders headers = new BaseHeaders(mContext);
        BaseParams params = new BaseParams(mContext);

        // The room id is spliced into the path, so roomId "12" requests
        // electricity/api/v2/unlockRecord/12/deviceList; a null roomId becomes the literal text
        // "null" in the path.
        new ApiTool<UnlockRecordGetDeviceListModel>().getApi(mContext, "electricity/api/v2/unlockRecord/" + roomId + "/deviceList", headers, params, new ApiListener<UnlockRecordGetDeviceListModel>() {
            @Override
            public void onComplete(UnlockRecordGetDeviceListModel model, Call call, Response response) {
                if (model.getCode() == 0) {
                    listener.getDeviceList(model);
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

    public interface onGetUnlockRecordPageFinishedListener {
        void unlockRecordPage(UnlockRecordPageModel model);
    }

    /**
     * All three values are added to params under their own names, not placed in the path; the
     * strings are passed through exactly as given, with no checking or conversion.
     */
    public void unlockRecordPage(String current, String unlockWay, String roomId, final onGetUnlockRecordPageFinishedListener listener) {
        BaseHeaders headers = new BaseHeaders(mContext);
        BaseParams params = new BaseParams(mContext);
        params.put("current", current);
        params.put("unlockWay", unlockWay);
        params.put("roomId", roomId);

        new ApiTool<UnlockRecordPageModel>().getApi(mContext, "electricity/api/v2/unlockRecord/page", headers, params, new ApiListener<UnlockRecordPageModel>() {
            @Override
            public void onComplete(UnlockRecordPageModel model, Call call, Response response) {
                if (model.getCode() == 0) {
                    listener.unlockRecordPage(model);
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


    public interface onDeleteUnlockRecordFinishedListener {
        void deleteUnlockRecord(UnlockRecordDeleteModel model);
    }

    /**
     * ids travels as a single string parameter that this method neither splits nor joins,
     * alongside roomId and userId. The request goes through ApiTool's deleteApi helper rather than
     * getApi.
     */
    public void deleteUnlockRecord(String ids, String roomId, String userId, final onDeleteUnlockRecordFinishedListener listener) {
        BaseHeaders headers = new BaseHeaders(mContext);
        BaseParams params = new BaseParams(mContext);
        params.put("ids", ids);
        params.put("roomId", roomId);
        params.put("userId", userId);

        new ApiTool<UnlockRecordDeleteModel>().deleteApi(mContext, "electricity/api/v2/unlockRecord", headers, params, new ApiListener<UnlockRecordDeleteModel>() {
            @Override
            public void onComplete(UnlockRecordDeleteModel model, Call call, Response response) {
                if (model.getCode() == 0) {
                    listener.deleteUnlockRecord(model);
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
