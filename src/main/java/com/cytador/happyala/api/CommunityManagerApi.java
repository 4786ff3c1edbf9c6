/*
 * Wraps four community-manager endpoints: a paged search, a detail lookup by id, a check-in or
 * check-out call and a work-status update. Each public method runs the same sequence: show a
 * progress dialog on the host screen, build fresh headers and params from the stored Context, and
 * send the request through a new ApiTool typed to that endpoint's model. Each callback dismisses
 * the dialog first. A reply whose code is 0 goes to the caller's listener, and any other code is
 * shown as a short Toast of the reply's msg without calling the listener. When onError fires, only
 * the dialog is dismissed, so the caller gets no callback at all.
 */
package com.cytador.happyala.api;

import android.content.Context;
import android.widget.Toast;

import com.dhc.android.base.api.ApiListener;
import com.dhc.android.base.api.ApiTool;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.api.base.BaseHeaders;
import com.cytador.happyala.api.base.BaseParams;
import com.cytador.happyala.model.CommunityManagerDetailModel;
import com.cytador.happyala.model.CommunityManagerOnCompanyModel;
import com.cytador.happyala.model.CommunityManagerSelectModel;
import com.cytador.happyala.model.CommunityManagerStatusModel;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Every method casts mContext to BaseAty to show and hide the dialog, so the Context given to the
 * constructor must be a BaseAty or the first call throws ClassCastException.
 */
public class CommunityManagerApi {

    /**
     * There is one callback interface per endpoint, and each one is called only when the reply's
     * code is 0, never on an error code or on onError.
     */
    public interface onCommunityManagerSelectFinishedListener{
        void communityManagerSelect(CommunityManagerSelectModel communityManagerSelectModel);
    }

    public interface onCommunityManagerDetailFinishedListener{
        void communityManagerDetail(CommunityManagerDetailModel communityManagerDetailModel);
    }

    public interface onCommunityManagerOnCompanyFinishedListener{
        void communityManagerOnCompany(CommunityManagerOnCompanyModel communityManagerOnCompanyModel);
    }

    public interface onCommunityManagerWorkStatusFinishedListener{
        void communityManagerStatus(CommunityManagerStatusModel communityManagerStatusModel);
    }

    /**
     * 上下文对象引用
     */
    private Context mContext;

    /**
     * The same Context is reused for the headers, the params, the dialog and the Toast of every
     * request this instance makes.
     */
    public CommunityManagerApi(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 社区经理信息查询
     */
    public void communityManagerSelect(String current, String key, String position, String records, String searchCount, String size, String total, onCommunityManagerSelectFinishedListener listener) {
        ((BaseAty)mContext).showProgressDialog("请稍候...", true);
        // Headers and params are built anew on each call from the Context, so no value from an
        // earlier request carries over into this one.
        BaseHeaders baseHeaders = new BaseHeaders(mContext);
        BaseParams baseParams = new BaseParams(mContext);
        // All seven search and paging values are put exactly as given, with no check for null or
        // empty; whatever BaseParams does with a null value decides what is sent.
        baseParams.put("current", current);
        baseParams.put("key", key);
        baseParams.put("position", position);
        baseParams.put("records", records);
        baseParams.put("searchCount", searchCount);
        baseParams.put("size", size);
        baseParams.put("total", total);

        // A new ApiTool is made per request and typed to the model the reply is parsed into, so
        // each endpoint's callback receives its own model type.
        ApiTool<CommunityManagerSelectModel> apiTool = new ApiTool<CommunityManagerSelectModel>();
        apiTool.getApi(mContext, "electricity/api/v3/communityManager/select", baseHeaders, baseParams, new ApiListener<CommunityManagerSelectModel>() {
            @Override
            public void onComplete(CommunityManagerSelectModel communityManagerSelectModel, Call call, Response response) {
                ((BaseAty)mContext).removeProgressDialog();
                // Only code 0 counts as success; for example a reply with code 1 shows its msg as
                // a Toast, and the listener is not called.
                if (communityManagerSelectModel.getCode() == 0) {
                    listener.communityManagerSelect(communityManagerSelectModel);
                } else {
                    Toast.makeText(mContext, communityManagerSelectModel.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            // Unlike an error code, a failure here shows nothing to the user: it only dismisses
            // the dialog.
            @Override
            public void onError(Call call, Response response) {
                ((BaseAty)mContext).removeProgressDialog();
            }
        });
    }

    /**
     * 社区经理详情
     */
    public void communityManagerDetail(String communityManagerId, onCommunityManagerDetailFinishedListener listener) {
        ((BaseAty)mContext).showProgressDialog("请稍候...", true);
        BaseHeaders baseHeaders = new BaseHeaders(mContext);
        // No request-specific params are added, because the detail call carries the id only in the
        // path.
        BaseParams baseParams = new BaseParams(mContext);

        ApiTool<CommunityManagerDetailModel> apiTool = new ApiTool<CommunityManagerDetailModel>();
        // The id is concatenated into the path, so id "42" gives
        // "electricity/api/v3/communityManager/detail/42", and a null id becomes the text "null"
        // in the path.
        apiTool.getApi(mContext, "electricity/api/v3/communityManager/detail/" + communityManagerId, baseHeaders, baseParams, new ApiListener<CommunityManagerDetailModel>() {
            @Override
            public void onComplete(CommunityManagerDetailModel communityManagerDetailModel, Call call, Response response) {
                ((BaseAty)mContext).removeProgressDialog();
                if (communityManagerDetailModel.getCode() == 0) {
                    listener.communityManagerDetail(communityManagerDetailModel);
                } else {
                    Toast.makeText(mContext, communityManagerDetailModel.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call call, Response response) {
                ((BaseAty)mContext).removeProgressDialog();
            }
        });
    }

    /**
     * 社区经理签到/签退
     */
    public void communityManagerOnCompany(String communityManagerId, String onCompany, onCommunityManagerOnCompanyFinishedListener listener) {
        ((BaseAty)mContext).showProgressDialog("请稍候...", true);
        BaseHeaders baseHeaders = new BaseHeaders(mContext);
        BaseParams baseParams = new BaseParams(mContext);
        // The manager id and the onCompany value are sent as params, not in the path as the detail
        // call does it, and onCompany is passed through without any check.
        baseParams.put("communityManagerId", communityManagerId);
        baseParams.put("onCompany", onCompany);

        ApiTool<CommunityManagerOnCompanyModel> apiTool = new ApiTool<CommunityManagerOnCompanyModel>();
        apiTool.getApi(mContext, "electricity/api/v3/communityManager/onCompany", baseHeaders, baseParams, new ApiListener<CommunityManagerOnCompanyModel>() {
            @Override
            public void onComplete(CommunityManagerOnCompanyModel communityManagerOnCompanyModel, Call call, Response response) {
                ((BaseAty)mContext).removeProgressDialog();
                if (communityManagerOnCompanyModel.getCode() == 0) {
                    listener.communityManagerOnCompany(communityManagerOnCompanyModel);
                } else {
                    Toast.makeText(mContext, communityManagerOnCompanyModel.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call call, Response response) {
                ((BaseAty)mContext).removeProgressDialog();
            }
        });
    }

    /**
     * 工作状态设置
     */
    public void communityManagerStatus(String communityManagerId, String workStatus, onCommunityManagerWorkStatusFinishedListener listener) {
        ((BaseAty)mContext).showProgressDialog("请稍候...", true);
        BaseHeaders baseHeaders = new BaseHeaders(mContext);
        BaseParams baseParams = new BaseParams(mContext);
        // This follows the same pattern as the onCompany call, with workStatus as the second value
        // and no check on either value.
        baseParams.put("communityManagerId", communityManagerId);
        baseParams.put("workStatus", workStatus);

        ApiTool<CommunityManagerStatusModel> apiTool = new ApiTool<CommunityManagerStatusModel>();
        apiTool.getApi(mContext, "electricity/api/v3/communityManager/workStatus", baseHeaders, baseParams, new ApiListener<CommunityManagerStatusModel>() {
            @Override
            public void onComplete(CommunityManagerStatusModel communityManagerStatusModel, Call call, Response response) {
                ((BaseAty)mContext).removeProgressDialog();
                // The same code-0 rule applies: the listener gets the status model, and any other
                // code only produces a Toast.
                if (communityManagerStatusModel.getCode() == 0) {
                    listener.communityManagerStatus(communityManagerStatusModel);
                } else {
                    Toast.makeText(mContext, communityManagerStatusModel.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call call, Response response) {
                ((BaseAty)mContext).removeProgressDialog();
            }
        });
    }
}
