/*
 * Posts a message, fetches one message by id, and fetches a filtered, paged message list with an
 * id placed in the path. Each call shows a progress dialog on the host BaseAty and builds fresh
 * headers and params, and both callbacks dismiss the dialog first. A reply code of 0 passes the
 * typed model to the caller's listener, and any other code shows the reply's msg as a Toast. When
 * onError fires, only the dialog is dismissed. The post serializes its DTO with fastjson as a JSON
 * body, while the two reads send only params and path values.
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
import com.cytador.happyala.model.GridMessageGetListModel;
import com.cytador.happyala.model.GridMessageGetModel;
import com.cytador.happyala.model.GridMessagePostDto;
import com.cytador.happyala.model.GridMessagePostModel;

import okhttp3.Call;
import okhttp3.Response;

public class GridMessageApi {

    public interface onPostGridMessageFinishedListener {
        void postGridMessage(GridMessagePostModel gridMessagePostModel);
    }

    public interface onGetGridMessageFinishedListener {
        void getGridMessage(GridMessageGetModel gridMessageGetModel);
    }

    public interface onGetGridMessageListFinishedListener {
        void getGridMessageList(GridMessageGetListModel gridMessageGetListModel);
    }

    /**
     * 上下文对象引用
     */
    private Context mContext;

    /**
     * The Context must be a BaseAty, because every method casts it to show and dismiss the dialog.
     */
    public GridMessageApi(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 留言
     *
     * @param messageDto 留言实体
     */
    public void postGridMessage(GridMessagePostDto messageDto, onPostGridMessageFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders baseHeaders = new BaseHeaders(mContext);
        // No request-specific params are added for the post, because the message data travels only
        // in the JSON body.
        BaseParams baseParams = new BaseParams(mContext);

        ApiTool<GridMessagePostModel> apiTool = new ApiTool<GridMessagePostModel>();
        // The DTO becomes a string before the request is sent, so changing messageDto after this
        // call does not change what is posted.
        apiTool.postJsonToApi(mContext, "electricity/api/v3/grid/message", baseHeaders, baseParams, JSON.toJSONString(messageDto), new ApiListener<GridMessagePostModel>() {
            @Override
            public void onComplete(GridMessagePostModel gridMessagePostModel, Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
                // Code 0 passes the post result to the listener, and any other code shows only the
                // reply's msg.
                if (gridMessagePostModel.getCode() == 0) {
                    listener.postGridMessage(gridMessagePostModel);
                } else {
                    Toast.makeText(mContext, gridMessagePostModel.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
            }
        });
    }

    /**
     * 留言详情
     *
     * @param messageId 留言ID
     */
    public void getGridMessage(String messageId, onGetGridMessageFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders baseHeaders = new BaseHeaders(mContext);
        BaseParams baseParams = new BaseParams(mContext);

        ApiTool<GridMessageGetModel> apiTool = new ApiTool<GridMessageGetModel>();
        // messageId is appended as a path segment, so "9" gives
        // "electricity/api/v3/grid/message/9", and a null id becomes the text "null".
        apiTool.getApi(mContext, "electricity/api/v3/grid/message/" + messageId, baseHeaders, baseParams, new ApiListener<GridMessageGetModel>() {
            @Override
            public void onComplete(GridMessageGetModel gridMessageGetModel, Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
                if (gridMessageGetModel.getCode() == 0) {
                    listener.getGridMessage(gridMessageGetModel);
                } else {
                    Toast.makeText(mContext, gridMessageGetModel.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
            }
        });
    }

    /**
     * 获取留言列表
     *
     * @param content     留言内容
     * @param current     当前页
     * @param status      留言状态
     * @param total       总数
     * @param id          拼接到请求路径中的ID
     * @param userName    用户名
     */
    public void getGridMessageList(String content, String current, String records, String searchCount, String size, String status, String total, String id, String userName, onGetGridMessageListFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders baseHeaders = new BaseHeaders(mContext);
        BaseParams baseParams = new BaseParams(mContext);
        // All eight filter and paging values are put as given, with no null or empty checks; id is
        // left out here because it goes into the path instead.
        baseParams.put("content", content);
        baseParams.put("current", current);
        baseParams.put("records", records);
        baseParams.put("searchCount", searchCount);
        baseParams.put("size", size);
        baseParams.put("status", status);
        baseParams.put("total", total);
        baseParams.put("userName", userName);

        ApiTool<GridMessageGetListModel> apiTool = new ApiTool<GridMessageGetListModel>();
        // id is concatenated to the path, so "3" gives ".../grid/message/list/3", and a null id
        // gives ".../list/null", not the bare list path.
        apiTool.getApi(mContext, "electricity/api/v3/grid/message/list/" + id, baseHeaders, baseParams, new ApiListener<GridMessageGetListModel>() {
            @Override
            public void onComplete(GridMessageGetListModel gridMessageGetListModel, Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
                // Only code 0 passes the list model to the listener; any other code shows the
                // reply's msg as a Toast.
                if (gridMessageGetListModel.getCode() == 0) {
                    listener.getGridMessageList(gridMessageGetListModel);
                } else {
                    Toast.makeText(mContext, gridMessageGetListModel.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            // When onError fires, only the dialog is dismissed, so the caller gets no callback for
            // a failed list request.
            @Override
            public void onError(Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
            }
        });
    }
}
