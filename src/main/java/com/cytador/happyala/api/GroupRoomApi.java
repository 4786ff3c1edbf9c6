/*
 * Fetches a page of group rooms and hands it to a listener. getGroupRooms shows a progress dialog,
 * puts seven filter and paging strings into BaseParams and GETs through ApiTool, which parses the
 * reply into GroupRoomGetGroupRoomsModel. On completion the dialog is removed first. Code 0
 * forwards the model, and any other code toasts the server's msg.
 */
package com.cytador.happyala.api;

import android.content.Context;
import android.widget.Toast;

import com.dhc.android.base.api.ApiListener;
import com.dhc.android.base.api.ApiTool;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.api.base.BaseHeaders;
import com.cytador.happyala.api.base.BaseParams;
import com.cytador.happyala.model.GroupRoomGetGroupRoomsModel;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The rooms of the logged-in user. The Context must be a BaseAty, because of the progress dialog
 * casts.
 */
public class GroupRoomApi {
    private Context mContext;

    public GroupRoomApi(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * @api {GET} electricity/api/v1/groupRooms One page of the user's rooms
     */
    public void getGroupRooms(String current, String groupRoomId, String lockCode, String records, String searchCount, String size, String total, final onGetGroupRoomsFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders headers = new BaseHeaders(mContext);
        BaseParams params = new BaseParams(mContext);
        // groupRoomId and lockCode sit beside the paging values in the same params, and none of
        // them is checked here.
        params.put("current", current);
        params.put("groupRoomId", groupRoomId);
        params.put("lockCode", lockCode);
        params.put("records", records);
        params.put("searchCount", searchCount);
        params.put("size", size);
        params.put("total", total);
        new ApiTool<GroupRoomGetGroupRoomsModel>().getApi(mContext, "electricity/api/v1/groupRooms", headers, params, new ApiListener<GroupRoomGetGroupRoomsModel>() {
            @Override
            public void onComplete(GroupRoomGetGroupRoomsModel model, Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
                // The listener is called only on code 0; other codes end at the toast.
                if (model.getCode() == 0) {
                    listener.getGroupRooms(model);
                } else {
                    Toast.makeText(mContext, model.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            // On a transport failure only the dialog goes away, with no toast and no callback.
            @Override
            public void onError(Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
            }
        });
    }

    public interface onGetGroupRoomsFinishedListener {
        void getGroupRooms(GroupRoomGetGroupRoomsModel model);
    }
}
