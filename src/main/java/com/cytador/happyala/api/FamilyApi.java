/*
 * Wraps create, read, update and delete for family records on one families resource. The read
 * sends roomId as a param, and the create serializes an AddFamilyDto to JSON with fastjson and
 * posts it. The update sends a JSON body holding only a name, and both delete and update put the
 * family id in the path. Every call shows a progress dialog on the host BaseAty and dismisses it
 * in both callbacks. A reply code of 0 reaches the caller's listener, and any other code shows its
 * msg as a Toast. In delete and update the dialog is dismissed after the listener runs, but in get
 * and post it is dismissed before.
 */
package com.cytador.happyala.api;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dhc.android.base.api.ApiListener;
import com.dhc.android.base.api.ApiTool;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.api.base.BaseHeaders;
import com.cytador.happyala.api.base.BaseParams;
import com.cytador.happyala.model.AddFamilyDto;
import com.cytador.happyala.model.FamilyDeleteFamiliesModel;
import com.cytador.happyala.model.FamilyGetFamiliesModel;
import com.cytador.happyala.model.FamilyPostFamiliesModel;
import com.cytador.happyala.model.FamilyPutFamiliesModel;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 功能：家庭APi
 */

public class FamilyApi {

    public interface onGetFamiliesFinishedListener{
        void getFamilies(FamilyGetFamiliesModel familyGetFamiliesModel);
    }

    public interface onPostFamiliesFinishedListener{
        void postFamilies(FamilyPostFamiliesModel familyPostFamiliesModel);
    }

    public interface onDeleteFamiliesFinishedListener{
        void deleteFamilies(FamilyDeleteFamiliesModel familyDeleteFamiliesModel);
    }

    public interface onPutFamiliesFinishedListener{
        void putFamilies(FamilyPutFamiliesModel familyPutFamiliesModel);
    }

    /**
     * 上下文对象引用
     */
    private Context mContext;

    /**
     * The Context is kept for the headers, params, Toast and dialog of every call, and it must be
     * a BaseAty because each method casts it.
     */
    public FamilyApi(Context context) {
        mContext = context;
    }

    /**
     * 根据房间Id获取家庭信息
     * @param roomId
     */
    public void getFamilies(String roomId, onGetFamiliesFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders baseHeaders = new BaseHeaders(mContext);
        BaseParams baseParams = new BaseParams(mContext);
        // roomId is the only param added for the read; the read and the create share the same path
        // and differ only in which ApiTool method sends them.
        baseParams.put("roomId", roomId);

        ApiTool<FamilyGetFamiliesModel> apiTool = new ApiTool<FamilyGetFamiliesModel>();
        apiTool.getApi(mContext, "electricity/api/v2/families", baseHeaders, baseParams, new ApiListener<FamilyGetFamiliesModel>() {
            @Override
            public void onComplete(FamilyGetFamiliesModel familyGetFamiliesModel, Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
                // Only code 0 passes the model to the listener; any other code shows the reply's
                // msg as a short Toast.
                if (familyGetFamiliesModel.getCode() == 0) {
                    listener.getFamilies(familyGetFamiliesModel);
                } else {
                    Toast.makeText(mContext, familyGetFamiliesModel.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            // When onError fires, the dialog is dismissed but the listener is not called and no
            // message is shown.
            @Override
            public void onError(Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
            }
        });
    }

    /**
     * 添加家庭
     * @param addFamilyDto
     */
    public void postFamilies(AddFamilyDto addFamilyDto, onPostFamiliesFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders baseHeaders = new BaseHeaders(mContext);
        // No request-specific params are added here, because the family data travels only in the
        // JSON body.
        BaseParams baseParams = new BaseParams(mContext);

        ApiTool<FamilyPostFamiliesModel> apiTool = new ApiTool<>();
        // The DTO is turned into a string by JSON.toJSONString before the request starts, so
        // changing addFamilyDto after this call does not change what is sent.
        apiTool.postJsonToApi(mContext, "electricity/api/v2/families", baseHeaders, baseParams,
                JSON.toJSONString(addFamilyDto), new ApiListener<FamilyPostFamiliesModel>() {
                    @Override
                    public void onComplete(FamilyPostFamiliesModel familyPostFamiliesModel, Call call, Response response) {
                        ((BaseAty) mContext).removeProgressDialog();
                        if (familyPostFamiliesModel.getCode() == 0) {
                            listener.postFamilies(familyPostFamiliesModel);
                        } else {
                            Toast.makeText(mContext, familyPostFamiliesModel.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response) {
                        ((BaseAty) mContext).removeProgressDialog();
                    }
                });
    }

    /**
     * 删除家庭
     * @param familyId
     */
    public void deleteFamilies(String familyId, onDeleteFamiliesFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders baseHeaders = new BaseHeaders(mContext);
        BaseParams baseParams = new BaseParams(mContext);

        ApiTool<FamilyDeleteFamiliesModel> apiTool = new ApiTool<>();
        // familyId is appended to the path, so "7" gives "electricity/api/v2/families/7", and a
        // null id gives ".../families/null".
        apiTool.deleteApi(mContext, "electricity/api/v2/families/" + familyId, baseHeaders, baseParams,
                new ApiListener<FamilyDeleteFamiliesModel>() {
                    @Override
                    public void onComplete(FamilyDeleteFamiliesModel familyDeleteFamiliesModel, Call call, Response response) {
                        // Here the listener runs while the dialog is still showing; if the
                        // listener throws, the removeProgressDialog call below is never reached.
                        if (familyDeleteFamiliesModel.getCode() == 0) {
                            listener.deleteFamilies(familyDeleteFamiliesModel);
                        } else {
                            Toast.makeText(mContext, familyDeleteFamiliesModel.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        ((BaseAty) mContext).removeProgressDialog();
                    }

                    @Override
                    public void onError(Call call, Response response) {
                        ((BaseAty) mContext).removeProgressDialog();
                    }
                });
    }

    /**
     * 修改家庭信息
     * @param familyId
     * @param name - 家庭名称
     */
    public void putFamilies(String familyId, String name, onPutFamiliesFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders baseHeaders = new BaseHeaders(mContext);
        BaseParams baseParams = new BaseParams(mContext);

        // The body holds only the name, so name "Home" serializes to {"name":"Home"}, and the
        // family id goes in the path, not in this object.
        JSONObject params = new JSONObject();
        params.put("name", name);
        ApiTool<FamilyPutFamiliesModel> apiTool = new ApiTool<>();
        // The path is built the same way as in deleteFamilies, with the JSON string sent through
        // putJsonToApi.
        apiTool.putJsonToApi(mContext, "electricity/api/v2/families/" + familyId, baseHeaders, baseParams,
                JSON.toJSONString(params), new ApiListener<FamilyPutFamiliesModel>() {
                    @Override
                    public void onComplete(FamilyPutFamiliesModel familyPutFamiliesModel, Call call, Response response) {
                        // As in deleteFamilies, the listener or the Toast runs first and the
                        // dialog is dismissed afterwards.
                        if (familyPutFamiliesModel.getCode() == 0) {
                            listener.putFamilies(familyPutFamiliesModel);
                        } else {
                            Toast.makeText(mContext, familyPutFamiliesModel.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        ((BaseAty) mContext).removeProgressDialog();
                    }

                    // When onError fires, only the dialog is dismissed, so a failed update gives
                    // the caller no callback.
                    @Override
                    public void onError(Call call, Response response) {
                        ((BaseAty) mContext).removeProgressDialog();
                    }
                });
    }
}
