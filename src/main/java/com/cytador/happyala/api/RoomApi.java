/*
 * Sends room updates to the v2 rooms endpoint, as either a POST or a PUT of the same RoomUpdateDto
 * to a path ending in the room id. Both methods follow the pattern of the other API classes: a
 * progress dialog on the BaseAty context, headers and params from BaseHeaders and BaseParams, and
 * an ApiListener that closes the dialog before checking the code. Both report success through the
 * one onPostRoomsFinishedListener, so the callback does not tell which verb was used.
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
import com.cytador.happyala.model.RoomRoomsModel;
import com.cytador.happyala.model.RoomUpdateDto;

import okhttp3.Call;

public class RoomApi {
    /**
     * Must be a BaseAty, since both methods cast it to show and remove the dialog.
     */
    private Context mContext;

    public RoomApi(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * POSTs the room data to electricity/api/v2/rooms/{roomId}.
     */
    public void postRooms(String roomId, RoomUpdateDto dto, final onPostRoomsFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders mHeaders = new BaseHeaders(mContext);
        BaseParams mParams = new BaseParams(mContext);
        // roomId is joined to the path without encoding, and the dto becomes the JSON body.
        new ApiTool<RoomRoomsModel>().postJsonToApi(mContext, "electricity/api/v2/rooms/" + roomId, mHeaders, mParams,
                JSON.toJSONString(dto), new ApiListener<RoomRoomsModel>() {
                    @Override
                    public void onComplete(RoomRoomsModel response,
                                           Call call, okhttp3.Response response2) {
                        ((BaseAty) mContext).removeProgressDialog();
                        if (response.getCode() == 0) {
                            listener.postRooms(response);
                        } else {
                            Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Failures only close the dialog; the listener gets no call.
                    @Override
                    public void onError(Call call, okhttp3.Response response2) {
                        ((BaseAty) mContext).removeProgressDialog();
                    }
                });
    }


    /**
     * PUTs the room data to electricity/api/v2/rooms/{roomId}.
     */
    public void putRooms(String roomId, RoomUpdateDto dto, final onPostRoomsFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders mHeaders = new BaseHeaders(mContext);
        BaseParams mParams = new BaseParams(mContext);
        // Differs from postRooms only in the HTTP verb; the listener method it calls is still
        // postRooms.
        new ApiTool<RoomRoomsModel>().putJsonToApi(mContext, "electricity/api/v2/rooms/" + roomId, mHeaders, mParams,
                JSON.toJSONString(dto), new ApiListener<RoomRoomsModel>() {
                    @Override
                    public void onComplete(RoomRoomsModel response,
                                           Call call, okhttp3.Response response2) {
                        ((BaseAty) mContext).removeProgressDialog();
                        if (response.getCode() == 0) {
                            listener.postRooms(response);
                        } else {
                            Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response2) {
                        ((BaseAty) mContext).removeProgressDialog();
                    }
                });
    }

    /**
     * Shared by postRooms and putRooms; it receives only responses whose code is 0.
     */
    public interface onPostRoomsFinishedListener {
        void postRooms(RoomRoomsModel model);
    }
}
