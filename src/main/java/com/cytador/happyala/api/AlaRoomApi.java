/*
 * Sends the room requests of a screen and hands each parsed result back through its own small
 * listener interface. Each method builds BaseHeaders and BaseParams from the stored Context, adds
 * its own values, and calls ApiTool with a path into which roomId is pasted; the ApiTool type
 * argument picks the model class the reply is parsed into. Each method but roomSync shows a
 * progress dialog, and its callbacks take it down first. Code 0 forwards the model, and any other
 * code toasts the server's msg. Only inhabitantManagement tells its listener about failures; the
 * others leave the listener uncalled.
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
import com.cytador.happyala.model.AlaRoomDynamicSecretPageModel;
import com.cytador.happyala.model.AlaRoomGetDynamicSecretModel;
import com.cytador.happyala.model.AlaRoomInhabitantManagementModel;
import com.cytador.happyala.model.AlaRoomPersonSumModel;
import com.cytador.happyala.model.AlaRoomPostDynamicSecretModel;
import com.cytador.happyala.model.AlaRoomRenterModel;
import com.cytador.happyala.model.AlaRoomRoomSyncModel;
import com.cytador.happyala.model.postDynamicSecretDto;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Room endpoints under electricity/api/v2/rooms/. The Context must be a BaseAty, because of the
 * progress dialog casts; roomSync alone shows no dialog, since the lock screen shows its own sync
 * state.
 */
public class AlaRoomApi {
    /**
     * Used both as a plain Context for requests and toasts and, cast, as the activity owning the
     * dialog, so an instance is tied to the one activity passed in.
     */
    private Context mContext;

    public AlaRoomApi(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * @api {GET} electricity/api/v2/rooms/{roomId}/personSum Which kinds of person may still be added
     */
    public void personSum(String roomId, final onPersonSumFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders headers = new BaseHeaders(mContext);
        BaseParams params = new BaseParams(mContext);
        // roomId is joined into the path as it is; a null roomId gives the path
        // electricity/api/v2/rooms/null/personSum rather than failing here.
        new ApiTool<AlaRoomPersonSumModel>().getApi(mContext, "electricity/api/v2/rooms/" + roomId + "/personSum", headers, params, new ApiListener<AlaRoomPersonSumModel>() {
            @Override
            public void onComplete(AlaRoomPersonSumModel model, Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
                // Code 0 is the only success value; on any other code the server's msg is shown
                // and the listener hears nothing, so a caller waiting on personSum gets no
                // callback.
                if (model.getCode() == 0) {
                    listener.personSum(model);
                } else {
                    Toast.makeText(mContext, model.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            // A transport failure only removes the dialog: there is no toast, and the listener is
            // not called.
            @Override
            public void onError(Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
            }
        });
    }

    public interface onPersonSumFinishedListener {
        void personSum(AlaRoomPersonSumModel model);
    }

    /**
     * @api {GET} electricity/api/v2/rooms/renter/{roomId}?role= Renters of a room and the current rent
     */
    public void renter(String role, String roomId, final onRenterFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders headers = new BaseHeaders(mContext);
        BaseParams params = new BaseParams(mContext);
        // role goes into the params while roomId goes into the path.
        params.put("role", role);
        new ApiTool<AlaRoomRenterModel>().getApi(mContext, "electricity/api/v2/rooms/renter/" + roomId, headers, params, new ApiListener<AlaRoomRenterModel>() {
            @Override
            public void onComplete(AlaRoomRenterModel model, Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
                if (model.getCode() == 0) {
                    listener.renter(model);
                } else {
                    Toast.makeText(mContext, model.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
            }
        });
    }

    public interface onRenterFinishedListener {
        void renter(AlaRoomRenterModel model);
    }

    /**
     * @api {GET} electricity/api/v2/rooms/{roomId}/inhabitantManagement?role= Managers, renters and visitors of a room
     * A nonzero code (after its toast) and a transport error both call inhabitantManagementError.
     */
    public void inhabitantManagement(String role, String roomId, final onInhabitantManagementFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders headers = new BaseHeaders(mContext);
        BaseParams params = new BaseParams(mContext);
        params.put("role", role);
        new ApiTool<AlaRoomInhabitantManagementModel>().getApi(mContext, "electricity/api/v2/rooms/" + roomId + "/inhabitantManagement", headers, params, new ApiListener<AlaRoomInhabitantManagementModel>() {
            @Override
            public void onComplete(AlaRoomInhabitantManagementModel model, Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
                if (model.getCode() == 0) {
                    listener.inhabitantManagement(model);
                } else {
                    Toast.makeText(mContext, model.getMsg(), Toast.LENGTH_SHORT).show();
                    // The error callback comes after the toast and carries no detail, so the
                    // listener cannot tell a server refusal from a transport failure.
                    listener.inhabitantManagementError();
                }
            }

            @Override
            public void onError(Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
                listener.inhabitantManagementError();
            }
        });
    }

    /**
     * Implementers must handle both methods: one for a success and one for either kind of failure.
     */
    public interface onInhabitantManagementFinishedListener {
        void inhabitantManagement(AlaRoomInhabitantManagementModel model);

        void inhabitantManagementError();
    }

    /**
     * @api {GET} electricity/api/v2/rooms/dynamicSecret/page One page of the dynamic passwords of a room
     */
    public void dynamicSecretPage(String current, String records, String roomId, String searchCount, String size, String total, final onDynamicSecretPageFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders headers = new BaseHeaders(mContext);
        BaseParams params = new BaseParams(mContext);
        // The six paging values are passed on as strings, with no checks or conversion.
        params.put("current", current);
        params.put("records", records);
        params.put("roomId", roomId);
        params.put("searchCount", searchCount);
        params.put("size", size);
        params.put("total", total);
        new ApiTool<AlaRoomDynamicSecretPageModel>().getApi(mContext, "electricity/api/v2/rooms/dynamicSecret/page", headers, params, new ApiListener<AlaRoomDynamicSecretPageModel>() {
            @Override
            public void onComplete(AlaRoomDynamicSecretPageModel model, Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
                if (model.getCode() == 0) {
                    listener.dynamicSecretPage(model);
                } else {
                    Toast.makeText(mContext, model.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
            }
        });
    }

    public interface onDynamicSecretPageFinishedListener {
        void dynamicSecretPage(AlaRoomDynamicSecretPageModel model);
    }

    /**
     * @api {POST} electricity/api/v2/rooms/{roomId}/dynamicSecret Issue a dynamic password (postDynamicSecretDto as JSON)
     */
    public void postDynamicSecret(String roomId, postDynamicSecretDto dto, final onPostDynamicSecretFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders headers = new BaseHeaders(mContext);
        BaseParams params = new BaseParams(mContext);
        // The dto is serialized to a JSON string with fastjson and sent as the body; params holds
        // only what BaseParams adds itself.
        new ApiTool<AlaRoomPostDynamicSecretModel>().postJsonToApi(mContext, "electricity/api/v2/rooms/" + roomId + "/dynamicSecret", headers, params,
                JSON.toJSONString(dto), new ApiListener<AlaRoomPostDynamicSecretModel>() {
                    @Override
                    public void onComplete(AlaRoomPostDynamicSecretModel model, Call call, Response response) {
                        ((BaseAty) mContext).removeProgressDialog();
                        if (model.getCode() == 0) {
                            listener.postDynamicSecret(model);
                        } else {
                            Toast.makeText(mContext, model.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response) {
                        ((BaseAty) mContext).removeProgressDialog();
                    }
                });
    }

    public interface onPostDynamicSecretFinishedListener {
        void postDynamicSecret(AlaRoomPostDynamicSecretModel model);
    }

    /**
     * @api {GET} electricity/api/v2/rooms/{roomId}/dynamicSecret?keyType=&secretType= The valid dynamic password of a type, if any
     */
    public void getDynamicSecret(String keyType, String roomId, String secretType, final onGetDynamicSecretFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders headers = new BaseHeaders(mContext);
        BaseParams params = new BaseParams(mContext);
        // keyType and secretType are the two filters; only the code is checked here, so a success
        // reply carrying no password still reaches the listener.
        params.put("keyType", keyType);
        params.put("secretType", secretType);
        new ApiTool<AlaRoomGetDynamicSecretModel>().getApi(mContext, "electricity/api/v2/rooms/" + roomId + "/dynamicSecret", headers, params, new ApiListener<AlaRoomGetDynamicSecretModel>() {
            @Override
            public void onComplete(AlaRoomGetDynamicSecretModel model, Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
                if (model.getCode() == 0) {
                    listener.getDynamicSecret(model);
                } else {
                    Toast.makeText(mContext, model.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
            }
        });
    }

    public interface onGetDynamicSecretFinishedListener {
        void getDynamicSecret(AlaRoomGetDynamicSecretModel model);
    }

    /**
     * @api {GET} electricity/api/v2/rooms/{roomId}/roomSync What the lock of a room still has to be told
     */
    public void roomSync(String roomId, final onRoomSyncFinishedListener listener) {
        // No dialog is shown, so neither callback touches one; a nonzero code still raises a
        // toast.
        BaseHeaders headers = new BaseHeaders(mContext);
        BaseParams params = new BaseParams(mContext);
        new ApiTool<AlaRoomRoomSyncModel>().getApi(mContext, "electricity/api/v2/rooms/" + roomId + "/roomSync", headers, params, new ApiListener<AlaRoomRoomSyncModel>() {
            @Override
            public void onComplete(AlaRoomRoomSyncModel model, Call call, Response response) {
                if (model.getCode() == 0) {
                    listener.roomSync(model);
                } else {
                    Toast.makeText(mContext, model.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            // Errors are ignored completely, with no toast and no listener call.
            @Override
            public void onError(Call call, Response response) {
            }
        });
    }

    public interface onRoomSyncFinishedListener {
        void roomSync(AlaRoomRoomSyncModel model);
    }
}
