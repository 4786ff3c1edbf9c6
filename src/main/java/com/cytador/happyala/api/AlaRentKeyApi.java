/*
 * Wraps the server's rent-key endpoints under the electricity/api/v2/alaRentKeys/{id}/ path so
 * screens can read, create, update and delete keys, visitors, unlock QR data and start/stop
 * settings. Each public method builds fresh BaseHeaders and BaseParams from the stored Context. It
 * then either fills the params or serializes a DTO to JSON with fastjson, and hands the request to
 * a new ApiTool typed with the expected response model. On completion, the caller's listener
 * receives the model only when its code is 0; any other code shows the server's msg in a toast.
 * Nine of the methods show a progress dialog on the owning BaseAty before sending and remove it in
 * both callbacks, so for them the Context must be a BaseAty.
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
import com.cytador.happyala.model.AlaRentKeyDeleteBlueRentKeyModel;
import com.cytador.happyala.model.AlaRentKeyGetVisitorModel;
import com.cytador.happyala.model.AlaRentKeyModel;
import com.cytador.happyala.model.AlaRentKeyPostBlueRentKeyModel;
import com.cytador.happyala.model.AlaRentKeyPostVisitorModel;
import com.cytador.happyala.model.AlaRentKeyPutBlueRentKeyModel;
import com.cytador.happyala.model.AlaRentKeyRentKeyModel;
import com.cytador.happyala.model.AlaRentKeyTypeDto;
import com.cytador.happyala.model.AlaRentKeyUPutBlueRentKeyLockTagModel;
import com.cytador.happyala.model.AlaRentKeyUnlockQrModel;
import com.cytador.happyala.model.AlaRentKeysGetQueryKeyModel;
import com.cytador.happyala.model.AlaRentKeysStartStopModel;
import com.cytador.happyala.model.AlaVisitorDto;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Keeps no request state beyond the Context, so one instance can issue several calls; each call
 * carries its own listener, headers and params.
 */
public class AlaRentKeyApi {
    /**
     * Used for headers, params and toasts, and for the progress dialog through a cast to BaseAty;
     * getQuertKey and startStop use it without that cast.
     */
    private Context mContext;

    /**
     * Stores the Context for every later call; it has to be a BaseAty whenever a dialog-showing
     * method is used, or the cast in that method fails.
     */
    public AlaRentKeyApi(Context context) {
        mContext = context;
    }

    /**
     * Sends dto as a JSON body by POST to the blueRentKey path of rentKeyId. It is the only method
     * here that reports failures to its listener: postBlueRentKeyErr runs both for a nonzero code
     * and for a request error, so the caller can reset its UI in either case.
     */
    public void postBlueRentKey(AlaRentKeyTypeDto dto, String rentKeyId, final onPostBlueRentKeyFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders _headers = new BaseHeaders(mContext);
        BaseParams _params = new BaseParams(mContext);
        // _params is created but left empty; the request data travels only in the JSON string made
        // from dto.
        new ApiTool<AlaRentKeyPostBlueRentKeyModel>().postJsonToApi(mContext, "electricity/api/v2/alaRentKeys/" + rentKeyId + "/blueRentKey", _headers, _params, JSON.toJSONString(dto), new ApiListener<AlaRentKeyPostBlueRentKeyModel>() {
            @Override
            public void onComplete(AlaRentKeyPostBlueRentKeyModel model, Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
                // A code of 0 is the success marker in every call here; any other value is treated
                // as a rejection, and its msg is shown.
                if(model.getCode() == 0){
                    listener.postBlueRentKey(model);
                }else{
                    listener.postBlueRentKeyErr();
                    Toast.makeText(mContext,model.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }
            // On a request error the listener is told first, then a fixed toast is shown and the
            // dialog is removed.
            @Override
            public void onError(Call __call, Response __response) {
                listener.postBlueRentKeyErr();
                Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
                ((BaseAty) mContext).removeProgressDialog();
            }
        });

    }
    /**
     * Callers must implement both methods: the model arrives only on code 0, and
     * postBlueRentKeyErr covers every other outcome.
     */
    public interface onPostBlueRentKeyFinishedListener {
        void postBlueRentKey(AlaRentKeyPostBlueRentKeyModel model);
        void postBlueRentKeyErr();
    }


    /**
     * GETs the visitorDetails resource of key id. On a nonzero code a toast appears and the
     * listener is not called; on a request error only the dialog is removed, so the caller gets no
     * callback in either failure case.
     */
    public void visitorDetails(String id, final onVisitorDetailsFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders _headers = new BaseHeaders(mContext);
        BaseParams _params = new BaseParams(mContext);
        // The response is parsed as AlaRentKeyModel, the same type name the listener below
        // receives.
        new ApiTool<AlaRentKeyModel>().getApi(mContext, "electricity/api/v2/alaRentKeys/" + id + "/visitorDetails", _headers, _params, new ApiListener<AlaRentKeyModel>() {
            @Override
            public void onComplete(AlaRentKeyModel model, Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
                if(model.getCode() == 0){
                    listener.visitorDetails(model);
                }else{
                    Toast.makeText(mContext,model.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onError(Call __call, Response __response) {
                ((BaseAty) mContext).removeProgressDialog();
            }
        });

    }
    /**
     * Has a single success callback; unlike onPostBlueRentKeyFinishedListener, it offers no
     * failure hook.
     */
    public interface onVisitorDetailsFinishedListener {
        void visitorDetails(AlaRentKeyModel model);
    }

    /**
     * PUTs dto as JSON to the same blueRentKey path that postBlueRentKey POSTs to. Failures reach
     * the caller only as a toast, or not at all, as in visitorDetails.
     */
    public void putBlueRentKey(AlaRentKeyTypeDto dto, String rentKeyId,final onPutBlueRentKeyFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders _headers = new BaseHeaders(mContext);
        BaseParams _params = new BaseParams(mContext);
        // As in postBlueRentKey, _params stays empty and dto supplies the whole body.
        new ApiTool<AlaRentKeyPutBlueRentKeyModel>().putJsonToApi(mContext,  "electricity/api/v2/alaRentKeys/" + rentKeyId + "/blueRentKey", _headers, _params, JSON.toJSONString(dto), new ApiListener<AlaRentKeyPutBlueRentKeyModel>() {
            @Override
            public void onComplete(AlaRentKeyPutBlueRentKeyModel model, Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
                if(model.getCode() == 0){
                    listener.putBlueRentKey(model);
                }else{
                    Toast.makeText(mContext,model.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onError(Call __call, Response __response) {
                ((BaseAty) mContext).removeProgressDialog();
            }
        });

    }
    public interface onPutBlueRentKeyFinishedListener {
        void putBlueRentKey(AlaRentKeyPutBlueRentKeyModel model);
    }

    /**
     * Issues a DELETE whose path id is rentKeyIds, while rentKeyId is sent separately in the
     * parameters with the key data, its restriction window and userFlag.
     */
    public void deleteBlueRentKey(String keyInfo, String keyType, String rentKeyId, String endDateTime, String periodDurationMinute, String periodStartHour, String periodStartMinute, String startDateTime, String weekPeriod,String rentKeyIds, String userFlag, final onDeleteBlueRentKeyFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders _headers = new BaseHeaders(mContext);

        BaseParams _params = new BaseParams(mContext);
        // Each argument is put under its own literal name, so the server sees keyInfo, keyType and
        // rentKeyId in addition to the id in the path.
        _params.put("keyInfo",keyInfo);
        _params.put("keyType",keyType);
        _params.put("rentKeyId",rentKeyId);
        // The restrictDto. prefix groups the six restriction values under one name; rentKey sends
        // the same six keys.
        _params.put("restrictDto.endDateTime",endDateTime);
        _params.put("restrictDto.periodDurationMinute", periodDurationMinute);
        _params.put("restrictDto.periodStartHour",periodStartHour);
        _params.put("restrictDto.periodStartMinute", periodStartMinute);
        _params.put("restrictDto.startDateTime", startDateTime);
        _params.put("restrictDto.weekPeriod", weekPeriod);
        _params.put("userFlag",userFlag);


        // The listener receives the delete response model only when its code is 0.
        new ApiTool<AlaRentKeyDeleteBlueRentKeyModel>().deleteApi(mContext, "electricity/api/v2/alaRentKeys/" + rentKeyIds + "/blueRentKey", _headers, _params, new ApiListener<AlaRentKeyDeleteBlueRentKeyModel>() {
            @Override
            public void onComplete(AlaRentKeyDeleteBlueRentKeyModel model, Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
                if(model.getCode() == 0){
                    listener.deleteBlueRentKey(model);
                }else{
                    Toast.makeText(mContext,model.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onError(Call __call, Response __response) {
                ((BaseAty) mContext).removeProgressDialog();
            }
        });

    }
    public interface onDeleteBlueRentKeyFinishedListener {
        void deleteBlueRentKey(AlaRentKeyDeleteBlueRentKeyModel model);
    }

    /**
     * Sends the key and its restriction window as parameters to the rentKey path of rentKeyId.
     * Unlike deleteBlueRentKey, it adds neither userFlag nor a separate rentKeyId parameter.
     */
    public void rentKey(String keyInfo,String keyType,String endDateTime,String periodDurationMinute,String periodStartHour,String periodStartMinute,String startDateTime,String weekPeriod, String rentKeyId, final onRentKeyFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders _headers = new BaseHeaders(mContext);
        BaseParams _params = new BaseParams(mContext);

        _params.put("keyInfo",keyInfo);
        _params.put("keyType",keyType);
        _params.put("restrictDto.endDateTime", endDateTime);
        _params.put("restrictDto.periodDurationMinute", periodDurationMinute);
        _params.put("restrictDto.periodStartHour", periodStartHour);
        _params.put("restrictDto.periodStartMinute", periodStartMinute);
        _params.put("restrictDto.startDateTime",startDateTime);
        _params.put("restrictDto.weekPeriod", weekPeriod);

        // Uses getApi, so all eight values go in _params rather than in a JSON body.
        new ApiTool<AlaRentKeyRentKeyModel>().getApi(mContext, "electricity/api/v2/alaRentKeys/" + rentKeyId + "/rentKey",_headers,_params, new ApiListener<AlaRentKeyRentKeyModel>() {
            @Override
            public void onComplete(AlaRentKeyRentKeyModel model, Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
                if(model.getCode() == 0){
                    listener.rentKey(model);
                }else{
                    Toast.makeText(mContext,model.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onError(Call __call, Response __response) {
                ((BaseAty) mContext).removeProgressDialog();
            }
        });

    }
    public interface onRentKeyFinishedListener {
        void rentKey(AlaRentKeyRentKeyModel model);
    }


    /**
     * Reads the visitor resource for rentKeyId with no extra parameters; postVisitor writes to the
     * same path.
     */
    public void getVisitor(String rentKeyId, final onGetVisitorFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders _headers = new BaseHeaders(mContext);
        BaseParams _params = new BaseParams(mContext);

        new ApiTool<AlaRentKeyGetVisitorModel>().getApi(mContext,  "electricity/api/v2/alaRentKeys/" + rentKeyId + "/visitor", _headers, _params, new ApiListener<AlaRentKeyGetVisitorModel>() {
            @Override
            public void onComplete(AlaRentKeyGetVisitorModel model, Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
                if(model.getCode() == 0){
                    listener.getVisitor(model);
                }else{
                    Toast.makeText(mContext,model.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onError(Call __call, Response __response) {
                ((BaseAty) mContext).removeProgressDialog();
            }
        });

    }
    public interface onGetVisitorFinishedListener {
        void getVisitor(AlaRentKeyGetVisitorModel model);
    }

    /**
     * POSTs the visitor DTO as JSON to the same path that getVisitor reads.
     */
    public void postVisitor(AlaVisitorDto visitor,String rentKeyId, final onPostVisitorFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders _headers = new BaseHeaders(mContext);
        BaseParams _params = new BaseParams(mContext);

        new ApiTool<AlaRentKeyPostVisitorModel>().postJsonToApi(mContext, "electricity/api/v2/alaRentKeys/" + rentKeyId + "/visitor", _headers, _params, JSON.toJSONString(visitor), new ApiListener<AlaRentKeyPostVisitorModel>() {
            @Override
            public void onComplete(AlaRentKeyPostVisitorModel model, Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
                if(model.getCode() == 0){
                    listener.postVisitor(model);
                }else{
                    Toast.makeText(mContext,model.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onError(Call __call, Response __response) {
                ((BaseAty) mContext).removeProgressDialog();
            }
        });

    }
    public interface onPostVisitorFinishedListener {
        void postVisitor(AlaRentKeyPostVisitorModel model);
    }

    /**
     * Fetches the unlockQr resource for rentKeyId with no extra parameters and passes the model on
     * only when its code is 0.
     */
    public void unlockQr(String rentKeyId, final onUnlockQrFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders _headers = new BaseHeaders(mContext);
        BaseParams _params = new BaseParams(mContext);

        new ApiTool<AlaRentKeyUnlockQrModel>().getApi(mContext,  "electricity/api/v2/alaRentKeys/" + rentKeyId + "/unlockQr", _headers, _params,  new ApiListener<AlaRentKeyUnlockQrModel>() {
            @Override
            public void onComplete(AlaRentKeyUnlockQrModel model, Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
                if(model.getCode() == 0){
                    listener.unlockQr(model);
                }else{
                    Toast.makeText(mContext,model.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onError(Call __call, Response __response) {
                ((BaseAty) mContext).removeProgressDialog();
            }
        });

    }
    public interface onUnlockQrFinishedListener {
        void unlockQr(AlaRentKeyUnlockQrModel model);
    }

    /**
     * PUTs dto as JSON to the blueRentKeyLockTag path of rentKeyId. The listener type keeps its
     * own spelling, onPutBlueRentJeyLockTagFinishedListener, so implementers must use that exact
     * name.
     */
    public void putBlueRentKeyLockTag(AlaRentKeyTypeDto dto,String rentKeyId, final onPutBlueRentJeyLockTagFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders _headers = new BaseHeaders(mContext);
        BaseParams _params = new BaseParams(mContext);

        new ApiTool<AlaRentKeyUPutBlueRentKeyLockTagModel>().putJsonToApi(mContext,  "electricity//api/v2/alaRentKeys/" + rentKeyId + "/blueRentKeyLockTag", _headers, _params, JSON.toJSONString(dto), new ApiListener<AlaRentKeyUPutBlueRentKeyLockTagModel>() {
            @Override
            public void onComplete(AlaRentKeyUPutBlueRentKeyLockTagModel model, Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
                if(model.getCode() == 0){
                    listener.putBlueRentKeyLockTag(model);
                }else{
                    Toast.makeText(mContext,model.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onError(Call __call, Response __response) {
                ((BaseAty) mContext).removeProgressDialog();
            }
        });

    }
    public interface onPutBlueRentJeyLockTagFinishedListener {
        void putBlueRentKeyLockTag(AlaRentKeyUPutBlueRentKeyLockTagModel model);
    }

    /**
     * Shows no progress dialog and never casts the Context, so any Context works here. keyType,
     * keyCode and queryType are sent as parameters to the queryKey path of rentKeyId.
     */
    public void getQuertKey(String rentKeyId, String keyType, String keyCode,String queryType, final onGetQueryKeyFinishedListener listener) {
        BaseHeaders _headers = new BaseHeaders(mContext);
        BaseParams _params = new BaseParams(mContext);

        _params.put("keyType",keyType);
        _params.put("keyCode",keyCode);
        _params.put("queryType", queryType);

        // A nonzero code still shows the server's msg in a toast, even though no dialog was
        // opened.
        new ApiTool<AlaRentKeysGetQueryKeyModel>().getApi(mContext, "electricity//api/v2/alaRentKeys/" + rentKeyId + "/queryKey", _headers, _params, new ApiListener<AlaRentKeysGetQueryKeyModel>() {
            @Override
            public void onComplete(AlaRentKeysGetQueryKeyModel model, Call call, Response response) {
                if(model.getCode() == 0){
                    listener.getQueryKey(model);
                }else{
                    Toast.makeText(mContext,model.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }
            // The empty error handler means a failed request produces neither a toast nor a
            // callback; the caller hears only about success.
            @Override
            public void onError(Call __call, Response __response) {

            }
        });

    }
    /**
     * Callbacks arrive only for code 0, so a caller waiting on this listener may never be called.
     */
    public interface onGetQueryKeyFinishedListener {
        void getQueryKey(AlaRentKeysGetQueryKeyModel model);
    }

    /**
     * POSTs fourteen parameters to the startStop path; roomId serves both as the path id and as a
     * parameter. Like getQuertKey, it neither shows a dialog nor needs a BaseAty.
     */
    public void startStop(String alarmEndTime, String alarmSign, String alarmStartTime,String genericCard,
                               String genericFace, String genericFingerPrint, String genericPassword,String keyCode,
                               String keyInfo, String keyType, String roomId,String startStopSign, String startStopType,
                               String userFlag, final onStartStopFinishedListener listener) {
        BaseHeaders _headers = new BaseHeaders(mContext);
        BaseParams _params = new BaseParams(mContext);

        // Every argument is put under its own name with no null checks, so the values reach
        // ApiTool exactly as passed.
        _params.put("alarmEndTime",alarmEndTime);
        _params.put("alarmSign",alarmSign);
        _params.put("alarmStartTime", alarmStartTime);
        _params.put("genericCard",genericCard);
        _params.put("genericFace",genericFace);
        _params.put("genericFingerPrint",genericFingerPrint);
        _params.put("genericPassword", genericPassword);
        _params.put("keyCode", keyCode);
        _params.put("keyInfo", keyInfo);
        _params.put("keyType", keyType);
        _params.put("roomId",roomId);
        _params.put("startStopSign", startStopSign);
        _params.put("startStopType", startStopType);
        _params.put("userFlag", userFlag);

        // postApi is used here rather than postJsonToApi, so the values travel in _params and not
        // in a JSON body.
        new ApiTool<AlaRentKeysStartStopModel>().postApi(mContext, "electricity//api/v2/alaRentKeys/" + roomId + "/startStop", _headers, _params, new ApiListener<AlaRentKeysStartStopModel>() {
            @Override
            public void onComplete(AlaRentKeysStartStopModel model, Call call, Response response) {
                if(model.getCode() == 0){
                    listener.startStop(model);
                }else{
                    Toast.makeText(mContext,model.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }
            // As in getQuertKey, request errors are dropped silently, and there is no dialog to
            // dismiss.
            @Override
            public void onError(Call __call, Response __response) {

            }
        });

    }
    /**
     * startStop is called only when the response code is 0; otherwise the user sees the server's
     * msg in a toast.
     */
    public interface onStartStopFinishedListener {
        void startStop(AlaRentKeysStartStopModel model);
    }
}
