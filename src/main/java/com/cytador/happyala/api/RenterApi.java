/*
 * Wraps the renter endpoints of the electricity API for an Android screen. Each public method
 * shows a progress dialog on the BaseAty the instance was built with, builds headers and params
 * from that context, and hands the request to ApiTool with a JSON body, a path id or params. The
 * anonymous ApiListener closes the dialog, passes the model to the caller's one-method listener
 * when its code is 0, and otherwise shows the server's msg in a toast; one realStatus overload
 * passes every result. Network errors only close the dialog, except in nameIdCard, which also
 * toasts the error body's msg.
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
import com.cytador.happyala.model.AddRenterDto;
import com.cytador.happyala.model.RealStatusDto;
import com.cytador.happyala.model.RenterDeleteRenterModel;
import com.cytador.happyala.model.RenterFaceVerificationModel;
import com.cytador.happyala.model.RenterGetRenterModel;
import com.cytador.happyala.model.RenterIdCardModel;
import com.cytador.happyala.model.RenterNameIdCardModel;
import com.cytador.happyala.model.RenterPostRenterModel;
import com.cytador.happyala.model.RenterPutRenterModel;
import com.cytador.happyala.model.RenterRealStatusDto;
import com.cytador.happyala.model.RenterRealStatusModel;
import com.cytador.happyala.model.RenterRoomModel;

import java.io.IOException;

import okhttp3.Call;

/**
 * Holds only the context and keeps no state between requests, so one instance can be reused for
 * any number of calls.
 */
public class RenterApi {
    /**
     * Must be a BaseAty: every method casts it to show and remove the progress dialog, so any
     * other Context throws ClassCastException on the first call.
     */
    private Context mContext;

    public RenterApi(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * @param dto                    传入AddRenterDto json
     * @api {POST} electricity/api/v1/renter Add renter
     * @apiName postRenter
     * @apiGroup RenterApi
     * @apiUse AddRenterDto
     */
    public void postRenter(AddRenterDto dto, final onPostRentFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        // Headers and params are built anew for each request; nothing is cached across calls.
        BaseHeaders mHeaders = new BaseHeaders(mContext);
        BaseParams mParams = new BaseParams(mContext);
        // The dto is serialized with fastjson and sent as the POST body; the params object gets no
        // extra entries here.
        new ApiTool<RenterPostRenterModel>().postJsonToApi(mContext, "electricity/api/v1/renter", mHeaders, mParams,
                JSON.toJSONString(dto), new ApiListener<RenterPostRenterModel>() {
                    @Override
                    public void onComplete(RenterPostRenterModel response,
                                           Call call, okhttp3.Response response2) {
                        ((BaseAty) mContext).removeProgressDialog();
                        // Only a code of 0 counts as success; any other code leaves the listener
                        // uncalled and shows the server's msg instead.
                        if (response.getCode() == 0) {
                            listener.postRenter(response);
                        } else {
                            Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    // On a transport failure the dialog is closed but the listener is not called,
                    // so the caller gets no callback at all.
                    @Override
                    public void onError(Call call, okhttp3.Response response2) {
                        ((BaseAty) mContext).removeProgressDialog();
                    }
                });
    }

    /**
     * @api {GET} electricity/api/v1/renter/{id} GET renter information
     * @apiName getRenter
     * @apiGroup RenterApi
     */
    public void getRenter(String id, final onGetRentFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders mHeaders = new BaseHeaders(mContext);
        BaseParams mParams = new BaseParams(mContext);

        // The id is appended to the path as is, with no encoding; a null id becomes the text null
        // in the URL.
        new ApiTool<RenterGetRenterModel>().getApi(mContext, "electricity/api/v1/renter/" + id, mHeaders, mParams, new ApiListener<RenterGetRenterModel>() {
            @Override
            public void onComplete(RenterGetRenterModel response,
                                   Call call, okhttp3.Response response2) {
                ((BaseAty) mContext).removeProgressDialog();
                if (response.getCode() == 0) {
                    listener.getRenter(response);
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
     * @param dto                       传入AddRenterDto json
     * @api {PUT} electricity/api/v1/renter/{id} Update renter
     * @apiName putRenter
     * @apiGroup RenterApi
     * @apiUse AddRenterDto
     */
    public void putRenter(AddRenterDto dto, String id,final onPutRenterFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders mHeaders = new BaseHeaders(mContext);
        BaseParams mParams = new BaseParams(mContext);
        // Same body handling as postRenter, but sent with PUT to a path ending in the id, so the
        // renter is picked by the path and its new fields come from dto.
        new ApiTool<RenterPutRenterModel>().putJsonToApi(mContext, "electricity/api/v1/renter/" + id, mHeaders, mParams,
                JSON.toJSONString(dto), new ApiListener<RenterPutRenterModel>() {
                    @Override
                    public void onComplete(RenterPutRenterModel response,
                                           Call call, okhttp3.Response response2) {
                        ((BaseAty) mContext).removeProgressDialog();
                        if (response.getCode() == 0) {
                            listener.putRenter(response);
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
     * @api {DELETE} electricity/api/v1/renter/{id} DELETE renter
     * @apiName deleteRenter
     * @apiGroup RenterApi
     */
    public void deleteRenter(String id, final onDeleteRenterFinishedListener listener) {

        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders mHeaders = new BaseHeaders(mContext);
        BaseParams mParams = new BaseParams(mContext);

        // A DELETE carries no body; only the id in the path selects the renter.
        new ApiTool<RenterDeleteRenterModel>().deleteApi(mContext, "electricity/api/v1/renter/" + id, mHeaders, mParams, new ApiListener<RenterDeleteRenterModel>() {
            @Override
            public void onComplete(RenterDeleteRenterModel response,
                                   Call call, okhttp3.Response response2) {
                ((BaseAty) mContext).removeProgressDialog();
                if (response.getCode() == 0) {
                    listener.deleteRenter(response);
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
     * @param role sent as the "role" query parameter
     * @api {GET} electricity/api/v1/renter/room/{roomId} GET room information
     * @apiName room
     * @apiGroup RenterApi
     */
    public void room(String role, String roomId, final onRoomFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders mHeaders = new BaseHeaders(mContext);
        BaseParams mParams = new BaseParams(mContext);
        // role is the only extra param; roomId goes into the path instead.
        mParams.put("role", role);

        new ApiTool<RenterRoomModel>().getApi(mContext, "electricity/api/v1/renter/room/" + roomId, mHeaders, mParams, new ApiListener<RenterRoomModel>() {
            @Override
            public void onComplete(RenterRoomModel response,
                                   Call call, okhttp3.Response response2) {
                // Unlike the four methods above, this callback removes the dialog only after the
                // listener or toast has run, so the dialog stays up while the listener works.
                if (response.getCode() == 0) {
                    listener.room(response);
                } else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
                ((BaseAty) mContext).removeProgressDialog();
            }

            @Override
            public void onError(Call call, okhttp3.Response response2) {
                ((BaseAty) mContext).removeProgressDialog();
            }
        });
    }

    /**
     * @api {PUT} electricity/api/v1/renter/realStatus Update real-name status
     * @apiName realStatus
     * @apiGroup RenterApi
     * @apiUse RealStatusDto
     */
    public void realStatus(RealStatusDto dto,final onRealStatusFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders mHeaders = new BaseHeaders(mContext);
        BaseParams mParams = new BaseParams(mContext);
        // Sends a RealStatusDto to the same endpoint as the RenterRealStatusDto overload further
        // down; Java picks between them by the static type of the dto argument.
        new ApiTool<RenterRealStatusModel>().putJsonToApi(mContext, "electricity/api/v1/renter/realStatus", mHeaders, mParams,
                JSON.toJSONString(dto), new ApiListener<RenterRealStatusModel>() {
                    @Override
                    public void onComplete(RenterRealStatusModel response,
                                           Call call, okhttp3.Response response2) {
                        ((BaseAty) mContext).removeProgressDialog();
                        // The result is passed on whatever its code is.
                        listener.realStatus(response);
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response2) {
                        ((BaseAty) mContext).removeProgressDialog();
                    }
                });
    }

    /**
     * @api {GET} electricity/api/v1/renter/idCard GET IdCard information
     * @apiName idCard
     * @apiGroup RenterApi
     */
    public void idCard(String renterId, String urlb, String urlf, final onIdCardFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders mHeaders = new BaseHeaders(mContext);
        BaseParams mParams = new BaseParams(mContext);
        // renterId and the two urls go into the params object rather than the path or a body; null
        // values are handed to BaseParams as they are.
        mParams.put("renterId", renterId);
        mParams.put("urlb", urlb);
        mParams.put("urlf", urlf);

        new ApiTool<RenterIdCardModel>().getApi(mContext, "electricity/api/v1/renter/idCard", mHeaders, mParams, new ApiListener<RenterIdCardModel>() {
            @Override
            public void onComplete(RenterIdCardModel response,
                                   Call call, okhttp3.Response response2) {
                // A non-zero code shows the toast first, and the dialog is closed after either
                // branch.
                if (response.getCode() == 0) {
                    listener.idCard(response);
                } else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
                ((BaseAty) mContext).removeProgressDialog();
            }

            @Override
            public void onError(Call call, okhttp3.Response response2) {
                ((BaseAty) mContext).removeProgressDialog();
            }
        });
    }

    /**
     * @api {POST} electricity/api/v1/renter/nameIdCard Verify name and ID number
     * @apiName nameIdCard
     * @apiGroup RenterApi
     */
    public void nameIdCard(String name, String number, final onRenterNameIdCardFInishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders mHeaders = new BaseHeaders(mContext);
        BaseParams mParams = new BaseParams(mContext);
        // The body is built by hand with just the keys name and number, instead of serializing a
        // dto.
        JSONObject object = new JSONObject();
        object.put("name", name);
        object.put("number", number);
        new ApiTool<RenterNameIdCardModel>().postJsonToApi(mContext, "electricity/api/v1/renter/nameIdCard", mHeaders, mParams,
                JSON.toJSONString(object), new ApiListener<RenterNameIdCardModel>() {
                    @Override
                    public void onComplete(RenterNameIdCardModel response,
                                           Call call, okhttp3.Response response2) {
                        if (response.getCode() == 0) {
                            listener.nameIdCard(response);
                        } else {
                            Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        ((BaseAty) mContext).removeProgressDialog();
                    }

                    // This parameter is named response rather than response2 because it is read
                    // here, unlike in every other onError in this class.
                    @Override
                    public void onError(Call call, okhttp3.Response response) {
                        // Shows the "msg" field of the error body
                        try {
                            // This reads the body once. A missing response or a body that is not
                            // JSON object text throws a runtime exception that is caught below,
                            // and the dialog below is still removed.
                            Toast.makeText(mContext, JSONObject.parseObject(response.body().string()).get("msg") + "", Toast.LENGTH_SHORT).show();
                        } catch (IOException | RuntimeException e) {
                            e.printStackTrace();
                        }
                        ((BaseAty) mContext).removeProgressDialog();
                    }
                });
    }

    /**
     * @api {PUT} electricity/api/v1/renter/realStatus Update real-name status
     * @apiName realStatus
     * @apiGroup RenterApi
     * @apiUse RenterRealStatusDto
     */
    public void realStatus(RenterRealStatusDto dto,final onRenterRealStatusFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders mHeaders = new BaseHeaders(mContext);
        BaseParams mParams = new BaseParams(mContext);
        // Same endpoint and result model as the RealStatusDto overload, but here a non-zero code
        // goes to a toast and the listener sees only code 0.
        new ApiTool<RenterRealStatusModel>().putJsonToApi(mContext, "electricity/api/v1/renter/realStatus", mHeaders, mParams,
                JSON.toJSONString(dto), new ApiListener<RenterRealStatusModel>() {
                    @Override
                    public void onComplete(RenterRealStatusModel response,
                                           Call call, okhttp3.Response response2) {
                        if (response.getCode() == 0) {
                            listener.realStatus(response);
                        } else {
                            Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        ((BaseAty) mContext).removeProgressDialog();
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response2) {
                        ((BaseAty) mContext).removeProgressDialog();
                    }
                });
    }


    /**
     * @param renterId optional, left out of the request when null
     * @api {POST} electricity/api/v1/renter/faceVerification Face verification
     * @apiName faceVerification
     * @apiGroup RenterApi
     */
    public void faceVerification(String url, String renterId,final onRenterFaceVerificationFInishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders mHeaders = new BaseHeaders(mContext);
        BaseParams mParams = new BaseParams(mContext);
        JSONObject object = new JSONObject();
        object.put("url", url);
        if (renterId != null) {
            object.put("renterId", renterId);
        }
        // The url key is always in the body, even when url is null.
        new ApiTool<RenterFaceVerificationModel>().postJsonToApi(mContext, "electricity/api/v1/renter/faceVerification", mHeaders, mParams,
                JSON.toJSONString(object), new ApiListener<RenterFaceVerificationModel>() {
                    @Override
                    public void onComplete(RenterFaceVerificationModel response,
                                           Call call, okhttp3.Response response2) {
                        // As in the methods above that close the dialog last, the dialog is
                        // removed only after the listener or toast has returned.
                        if (response.getCode() == 0) {
                            listener.faceVerification(response);
                        } else {
                            Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        ((BaseAty) mContext).removeProgressDialog();
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response2) {
                        ((BaseAty) mContext).removeProgressDialog();
                    }
                });
    }


    /**
     * Receives only face verification results whose code is 0.
     */
    public interface onRenterFaceVerificationFInishedListener {
        void faceVerification(RenterFaceVerificationModel model);
    }

    /**
     * Used by the RenterRealStatusDto overload; gets the same model type as
     * onRealStatusFinishedListener but only with code 0.
     */
    public interface onRenterRealStatusFinishedListener {
        void realStatus(RenterRealStatusModel model);
    }

    /**
     * Receives only name and ID number checks whose code is 0; failures reach the user through
     * toasts instead.
     */
    public interface onRenterNameIdCardFInishedListener {
        void nameIdCard(RenterNameIdCardModel model);
    }

    /**
     * Receives only ID card results whose code is 0.
     */
    public interface onIdCardFinishedListener {
        void idCard(RenterIdCardModel model);
    }

    /**
     * Unlike every other listener here, this one may get a model with a non-zero code, because its
     * realStatus overload passes each completed response on, so implementations must check the
     * code themselves.
     */
    public interface onRealStatusFinishedListener {
        void realStatus(RenterRealStatusModel model);
    }

    /**
     * Receives only room results whose code is 0.
     */
    public interface onRoomFinishedListener {
        void room(RenterRoomModel model);
    }

    /**
     * Receives only delete results whose code is 0; a failed delete gives no callback.
     */
    public interface onDeleteRenterFinishedListener {
        void deleteRenter(RenterDeleteRenterModel model);
    }

    /**
     * Receives only update results whose code is 0.
     */
    public interface onPutRenterFinishedListener {
        void putRenter(RenterPutRenterModel model);
    }

    /**
     * Receives only renter lookups whose code is 0.
     */
    public interface onGetRentFinishedListener {
        void getRenter(RenterGetRenterModel model);
    }

    /**
     * Receives only add results whose code is 0.
     */
    public interface onPostRentFinishedListener {
        void postRenter(RenterPostRenterModel model);
    }

}
