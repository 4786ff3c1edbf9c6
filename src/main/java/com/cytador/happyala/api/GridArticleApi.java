/*
 * Fetches neighbourhood articles in three ways: a fixed list filtered by a column name written
 * into the path's query, one article by id, and a paged list that an optional type path segment
 * can narrow. None of these calls shows or dismisses a progress dialog, and the Context is never
 * cast to BaseAty. A reply code of 0 passes the model to the caller's listener, and other codes
 * show the reply's msg in a Toast. Each onError handler is empty, so a failed request gives
 * neither feedback nor a callback.
 */
package com.cytador.happyala.api;

import android.content.Context;
import android.widget.Toast;

import com.dhc.android.base.api.ApiListener;
import com.dhc.android.base.api.ApiTool;
import com.cytador.happyala.api.base.BaseHeaders;
import com.cytador.happyala.api.base.BaseParams;
import com.cytador.happyala.model.GridArticleGetAppListModel;
import com.cytador.happyala.model.GridArticleListModel;
import com.cytador.happyala.model.GridArticleModel;

import okhttp3.Call;
import okhttp3.Response;

public class GridArticleApi {

    public interface onGridArticleListFinishedListener{
        void gridArticleList(GridArticleListModel gridArticleListModel);
    }

    public interface onGridArticleDescFinishedListener{
        void gridArticleDesc(GridArticleModel gridArticleModel);
    }

    public interface onGetGridArticleAppListFinishedListener{
        void getGridArticleAppList(GridArticleGetAppListModel gridArticleGetAppListModel);
    }

    /**
     * 上下文对象引用
     */
    private Context mContext;

    /**
     * The Context is used only for the headers, the params and the Toast, never for a dialog.
     */
    public GridArticleApi(Context context){
        mContext = context;
    }

    /**
     * 小区资讯列表
     */
    public void gridArticleList(onGridArticleListFinishedListener listener){
        BaseHeaders baseHeaders = new BaseHeaders(mContext);
        BaseParams baseParams = new BaseParams(mContext);

        ApiTool<GridArticleListModel> apiTool = new ApiTool<>();
        // The column filter is written into the path as a query string, not put into baseParams,
        // so every call sends the same value and the caller cannot change it.
        apiTool.getApi(mContext, "electricity/api/v3/grid/article/list?columnName=新闻资讯", baseHeaders, baseParams, new ApiListener<GridArticleListModel>() {
            @Override
            public void onComplete(GridArticleListModel gridArticleListModel, Call call, Response response) {
                if(gridArticleListModel.getCode() == 0){
                    listener.gridArticleList(gridArticleListModel);
                }else{
                    Toast.makeText(mContext, gridArticleListModel.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            // This handler is empty, so on failure the listener is never called and the user sees
            // nothing.
            @Override
            public void onError(Call call, Response response) {

            }
        });

    }

    /**
     * 小区资讯详情
     */
    public void gridArticleDesc(String articleId, onGridArticleDescFinishedListener listener){
        BaseHeaders baseHeaders = new BaseHeaders(mContext);
        BaseParams baseParams = new BaseParams(mContext);

        ApiTool<GridArticleModel> apiTool = new ApiTool<>();
        // articleId is appended as a path segment, so "15" gives
        // "electricity/api/v3/grid/article/15", and a null id becomes the text "null".
        apiTool.getApi(mContext, "electricity/api/v3/grid/article/" + articleId, baseHeaders, baseParams, new ApiListener<GridArticleModel>() {
            @Override
            public void onComplete(GridArticleModel gridArticleModel, Call call, Response response) {
                // Code 0 hands the article model to the listener, and any other code shows only
                // the msg as a Toast.
                if(gridArticleModel.getCode() == 0){
                    listener.gridArticleDesc(gridArticleModel);
                }else{
                    Toast.makeText(mContext, gridArticleModel.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call call, Response response) {

            }
        });

    }

    /**
     * 根据栏目获取小区资讯，type 为空时不附加到路径
     */
    public void gridArticleGetAppList(String type, String current, String records, String searchCount, String size, String total, onGetGridArticleAppListFinishedListener listener) {
        BaseHeaders baseHeaders = new BaseHeaders(mContext);
        BaseParams baseParams = new BaseParams(mContext);
        // The paging values are passed through as strings with no checks; type is not among them
        // because it goes into the path instead.
        baseParams.put("current", current);
        baseParams.put("records", records);
        baseParams.put("searchCount", searchCount);
        baseParams.put("size", size);
        baseParams.put("total", total);

        ApiTool<GridArticleGetAppListModel> apiTool = new ApiTool<GridArticleGetAppListModel>();
        // Only null leaves the segment out: type null gives ".../app/list", type "news" gives
        // ".../app/list/news", and an empty string still adds a trailing "/".
        apiTool.getApi(mContext, "electricity/api/v3/grid/article/app/list" + (type == null ? "" : "/" + type), baseHeaders, baseParams, new ApiListener<GridArticleGetAppListModel>() {
            @Override
            public void onComplete(GridArticleGetAppListModel gridArticleGetAppListModel, Call call, Response response) {
                // Code 0 passes the paged model to the listener, and any other code shows its msg
                // as a Toast.
                if (gridArticleGetAppListModel.getCode() == 0) {
                    listener.getGridArticleAppList(gridArticleGetAppListModel);
                }else {
                    Toast.makeText(mContext, gridArticleGetAppListModel.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            // This handler is empty, so a failed page request gives no callback and no message.
            @Override
            public void onError(Call call, Response response) {

            }
        });
    }
}
