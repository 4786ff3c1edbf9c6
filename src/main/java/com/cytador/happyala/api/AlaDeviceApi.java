/*
 * Wraps the device endpoints under electricity/api/v2/devices. Each method builds a fresh ApiTool,
 * BaseHeaders and BaseParams from the stored Context, and may serialize a DTO to JSON with
 * fastjson. It then sends the request through getApi, postApi, postJsonToApi or putJsonToApi. The
 * reply comes back as a typed model whose code picks the branch: 0 forwards the model to the
 * caller's listener, while most methods show the server message in a Toast for any other code.
 * Transport errors are ignored except in lastVersion and activateCommandResponseNoToast2, which
 * report them through their listener.
 */
package com.cytador.happyala.api;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.dhc.android.base.api.ApiListener;
import com.dhc.android.base.api.ApiTool;
import com.cytador.happyala.api.base.BaseHeaders;
import com.cytador.happyala.api.base.BaseParams;
import com.cytador.happyala.model.ActivateCommandDto;
import com.cytador.happyala.model.AlaDeviceActivateCommandModel;
import com.cytador.happyala.model.AlaDeviceActivateCommandResponseModel;
import com.cytador.happyala.model.AlaDeviceGetDevicesModel;
import com.cytador.happyala.model.AlaDeviceLastVersionModel;
import com.cytador.happyala.model.AlaDeviceLockAlaAttributesDto;
import com.cytador.happyala.model.AlaDeviceLockDeviceBindingModel;
import com.cytador.happyala.model.AlaDeviceLockDeviceMainKeyModel;
import com.cytador.happyala.model.AlaDeviceLockDevicePutAttributesModel;
import com.cytador.happyala.model.AlaDevicePostDevicesModel;
import com.cytador.happyala.model.AlaDeviceQueryUpgradeModel;
import com.cytador.happyala.model.DeviceAddDto;
import com.cytador.happyala.model.DeviceBlueInitDto;

import okhttp3.Call;
import okhttp3.Response;

public class AlaDeviceApi {
    /**
     * Used to build the headers and params of every request and to show Toasts; held for the
     * lifetime of this object.
     */
    private Context mContext;

    public AlaDeviceApi(Context context) {
        mContext = context;
    }

    /**
     * Serializes deviceAddDto as the JSON body and posts it to the devices collection. The
     * listener hears only about code 0: other codes produce just a Toast, and transport errors
     * produce nothing, so a caller waiting on the listener gets no callback for a failure.
     */
    public void postDevices(DeviceAddDto deviceAddDto, final onPostDevicesFinishedListener listener) {
        ApiTool api = new ApiTool();
        BaseHeaders headers = new BaseHeaders(mContext);
        BaseParams params = new BaseParams(mContext);
        String jsonTmp = JSON.toJSONString(deviceAddDto);
        api.postJsonToApi(mContext, "electricity/api/v2/devices", headers, params, jsonTmp, new ApiListener<AlaDevicePostDevicesModel>() {
            @Override
            public void onComplete(AlaDevicePostDevicesModel result, Call call, Response response) {
                if (result.getCode() == 0) {
                    listener.postDevices(result);
                } else {
                    Toast.makeText(mContext, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call call, Response response) {

            }


        });
    }


    public interface onPostDevicesFinishedListener {
        void postDevices(AlaDevicePostDevicesModel alaDevicePostDevicesModel);
    }

    /**
     * macCode is appended directly as the last path segment; the listener is called only when the
     * result code is 0.
     */
    public void getDevices(String macCode, final onGetDevicesFinishedListener listener) {
        ApiTool api = new ApiTool();
        BaseHeaders headers = new BaseHeaders(mContext);
        BaseParams params = new BaseParams(mContext);
        api.getApi(mContext, "electricity/api/v2/devices/" + macCode, headers, params, new ApiListener<AlaDeviceGetDevicesModel>() {
            @Override
            public void onComplete(AlaDeviceGetDevicesModel result, Call call, Response response) {
                if (result.getCode() == 0) {
                    listener.getDevices(result);
                } else {
                    Toast.makeText(mContext, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call call, Response response) {

            }
        });
    }


    public interface onGetDevicesFinishedListener {
        void getDevices(AlaDeviceGetDevicesModel alaDeviceGetDevicesModel);
    }

    /**
     * Uses postApi without a JSON body, sending only headers and params; the device id sits
     * between devices/ and /activateCommand.
     */
    public void activateCommand(String deviceId, final onActivateCommandFinishedListener listener) {
        ApiTool api = new ApiTool();
        BaseHeaders headers = new BaseHeaders(mContext);
        BaseParams params = new BaseParams(mContext);
        api.postApi(mContext, "electricity/api/v2/devices/" + deviceId + "/activateCommand", headers, params, new ApiListener<AlaDeviceActivateCommandModel>() {
            @Override
            public void onComplete(AlaDeviceActivateCommandModel result, Call call, Response response) {
                if (result.getCode() == 0) {
                    listener.activateCommand(result);
                } else {
                    Toast.makeText(mContext, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call call, Response response) {
            }
        });
    }


    public interface onActivateCommandFinishedListener {
        void activateCommand(AlaDeviceActivateCommandModel alaDeviceActivateCommandModel);
    }

    /**
     * Wraps code in an ActivateCommandDto to form the JSON body. Unlike the calls above, a
     * non-zero result shows no Toast and calls nothing, so the listener fires only on code 0.
     */
    public void activateCommandResponse(String deviceId, String code, final onActivateCommandResponseFinishedListener listener) {
        ApiTool api = new ApiTool();
        BaseHeaders headers = new BaseHeaders(mContext);
        BaseParams params = new BaseParams(mContext);
        ActivateCommandDto activateCommandDto = new ActivateCommandDto(code);
        String jsonTmp = JSON.toJSONString(activateCommandDto);
        api.postJsonToApi(mContext, "electricity/api/v2/devices/" + deviceId + "/activateCommandResponse", headers, params, jsonTmp, new ApiListener<AlaDeviceActivateCommandResponseModel>() {
            @Override
            public void onComplete(AlaDeviceActivateCommandResponseModel result, Call call, Response response) {
                if (result.getCode() == 0) {
                    listener.activateCommandResponse(result);
                }
            }

            @Override
            public void onError(Call call, Response response) {
            }
        });
    }


    public interface onActivateCommandResponseFinishedListener {
        void activateCommandResponse(AlaDeviceActivateCommandResponseModel alaDeviceActivateCommandResponseModel);
    }

    /**
     * Sends the same request as activateCommandResponse and handles the result the same way, with
     * the same listener type.
     */
    public void activateCommandResponseNoToast(String deviceId, String code, final onActivateCommandResponseFinishedListener listener) {
        ApiTool api = new ApiTool();
        BaseHeaders headers = new BaseHeaders(mContext);
        BaseParams params = new BaseParams(mContext);
        ActivateCommandDto activateCommandDto = new ActivateCommandDto(code);
        String jsonTmp = JSON.toJSONString(activateCommandDto);
        api.postJsonToApi(mContext, "electricity/api/v2/devices/" + deviceId + "/activateCommandResponse", headers, params, jsonTmp, new ApiListener<AlaDeviceActivateCommandResponseModel>() {
            @Override
            public void onComplete(AlaDeviceActivateCommandResponseModel result, Call call, Response response) {
                if (result.getCode() == 0) {
                    listener.activateCommandResponse(result);
                }
            }

            @Override
            public void onError(Call call, Response response) {
            }
        });
    }

    /**
     * Same request as the two methods above, but every outcome is reported. Code 0 goes to
     * activateCommandResponse, a non-zero code passes the server message to err, and a transport
     * error calls err with an empty string.
     */
    public void activateCommandResponseNoToast2(String deviceId, String code, final onActivateCommandResponse2FinishedListener listener) {
        ApiTool api = new ApiTool();
        BaseHeaders headers = new BaseHeaders(mContext);
        BaseParams params = new BaseParams(mContext);
        ActivateCommandDto activateCommandDto = new ActivateCommandDto(code);
        String jsonTmp = JSON.toJSONString(activateCommandDto);
        api.postJsonToApi(mContext, "electricity/api/v2/devices/" + deviceId + "/activateCommandResponse", headers, params, jsonTmp, new ApiListener<AlaDeviceActivateCommandResponseModel>() {
            @Override
            public void onComplete(AlaDeviceActivateCommandResponseModel result, Call call, Response response) {
                if (result.getCode() == 0) {
                    listener.activateCommandResponse(result);
                } else {
                    listener.err(result.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response) {
                listener.err("");
            }
        });
    }

    /**
     * err receives either the server's message for a non-zero code or an empty string when the
     * request itself failed.
     */
    public interface onActivateCommandResponse2FinishedListener {
        void activateCommandResponse(AlaDeviceActivateCommandResponseModel alaDeviceActivateCommandResponseModel);

        void err(String msg);
    }

    /**
     * GETs the latest version data for the device. A non-zero code shows its Toast and then calls
     * errorVersion, and a transport error also calls errorVersion, so failures reach the listener
     * as well as successes.
     */
    public void lastVersion(String deviceId, final onLastVersionResponseFinishedListener listener) {
        ApiTool api = new ApiTool();
        BaseHeaders headers = new BaseHeaders(mContext);
        BaseParams params = new BaseParams(mContext);
        api.getApi(mContext, "electricity/api/v2/devices/" + deviceId + "/lastVersion", headers, params, new ApiListener<AlaDeviceLastVersionModel>() {
            @Override
            public void onComplete(AlaDeviceLastVersionModel result, Call call, Response response) {
                if (result.getCode() == 0) {
                    listener.lastVersion(result);
                } else {
                    Toast.makeText(mContext, result.getMsg(), Toast.LENGTH_SHORT).show();
                    listener.errorVersion();
                }
            }

            @Override
            public void onError(Call call, Response response) {
                listener.errorVersion();
            }
        });
    }


    /**
     * errorVersion carries no detail; on a non-zero code the message appears only in the Toast.
     */
    public interface onLastVersionResponseFinishedListener {
        void lastVersion(AlaDeviceLastVersionModel alaDeviceLastVersionModel);

        void errorVersion();
    }

    /**
     * The JSON body is the serialized DataBean type from the lastVersion model, which ties this
     * call's input to the shape of that response.
     */
    public void queryUpgrade(String deviceId, AlaDeviceLastVersionModel.DataBean data, final onQueryUpgradeFinishedListener listener) {
        ApiTool api = new ApiTool();
        BaseHeaders headers = new BaseHeaders(mContext);
        BaseParams params = new BaseParams(mContext);
        String jsonTmp = JSON.toJSONString(data);
        api.postJsonToApi(mContext, "electricity/api/v2/devices/" + deviceId + "/queryUpgrade", headers, params, jsonTmp, new ApiListener<AlaDeviceQueryUpgradeModel>() {
            @Override
            public void onComplete(AlaDeviceQueryUpgradeModel result, Call call, Response response) {
                if (result.getCode() == 0) {
                    listener.queryUpgrade(result);
                } else {
                    Toast.makeText(mContext, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call call, Response response) {

            }
        });
    }


    public interface onQueryUpgradeFinishedListener {
        void queryUpgrade(AlaDeviceQueryUpgradeModel alaDeviceQueryUpgradeModel);
    }

    /**
     * Sent with getApi. Code 0 calls lockDeviceBinding0, and any other code first shows the Toast
     * and then calls lockDeviceBinding1307 with the same model, whatever its code value is.
     */
    public void lockDeviceBinding(String deviceId, final onLockDeviceBindingFinishedListener listener) {
        ApiTool api = new ApiTool();
        BaseHeaders headers = new BaseHeaders(mContext);
        BaseParams params = new BaseParams(mContext);
        api.getApi(mContext, "electricity/api/v2/devices/" + deviceId + "/lockDeviceBinding", headers, params, new ApiListener<AlaDeviceLockDeviceBindingModel>() {
            @Override
            public void onComplete(AlaDeviceLockDeviceBindingModel result, Call call, Response response) {
                if (result.getCode() == 0) {
                    listener.lockDeviceBinding0(result);
                } else {
                    Toast.makeText(mContext, result.getMsg(), Toast.LENGTH_SHORT).show();
                    listener.lockDeviceBinding1307(result);
                }
            }

            @Override
            public void onError(Call call, Response response) {

            }
        });
    }


    /**
     * Both methods receive the full model, so implementations can read getCode() for the exact
     * non-zero value.
     */
    public interface onLockDeviceBindingFinishedListener {
        void lockDeviceBinding0(AlaDeviceLockDeviceBindingModel alaDeviceLockDeviceBindingModel);

        void lockDeviceBinding1307(AlaDeviceLockDeviceBindingModel alaDeviceLockDeviceBindingModel);
    }

    /**
     * Serializes deviceBlueInitDto and sends it with putJsonToApi to the device's mainKey path;
     * only a code-0 result reaches the listener.
     */
    public void mainKey(String deviceId, DeviceBlueInitDto deviceBlueInitDto, final onMainKeyFinishedListener listener) {
        ApiTool api = new ApiTool();
        BaseHeaders headers = new BaseHeaders(mContext);
        BaseParams params = new BaseParams(mContext);
        String jsonTmp = JSON.toJSONString(deviceBlueInitDto);
        api.putJsonToApi(mContext, "electricity/api/v2/devices/" + deviceId + "/mainKey", headers, params, jsonTmp, new ApiListener<AlaDeviceLockDeviceMainKeyModel>() {
            @Override
            public void onComplete(AlaDeviceLockDeviceMainKeyModel result, Call call, Response response) {
                if (result.getCode() == 0) {
                    listener.mainKey(result);
                } else {
                    Toast.makeText(mContext, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call call, Response response) {

            }
        });
    }


    public interface onMainKeyFinishedListener {
        void mainKey(AlaDeviceLockDeviceMainKeyModel alaDeviceLockDeviceMainKeyModel);
    }

    /**
     * Sends the serialized attributes DTO with putJsonToApi to the device's attributes path. On a
     * non-zero code, c1309 runs before the Toast is shown.
     */
    public void putAttributes(String deviceId, AlaDeviceLockAlaAttributesDto alaAttributesDto, final onPutAttributesFinishedListener listener) {
        ApiTool api = new ApiTool();
        BaseHeaders headers = new BaseHeaders(mContext);
        BaseParams params = new BaseParams(mContext);
        String jsonTmp = JSON.toJSONString(alaAttributesDto);
        api.putJsonToApi(mContext, "electricity/api/v2/devices/" + deviceId + "/attributes", headers, params, jsonTmp, new ApiListener<AlaDeviceLockDevicePutAttributesModel>() {
            @Override
            public void onComplete(AlaDeviceLockDevicePutAttributesModel result, Call call, Response response) {
                if (result.getCode() == 0) {
                    listener.putAttributes(result);
                } else {
                    listener.c1309(result);
                    Toast.makeText(mContext, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call call, Response response) {

            }
        });
    }


    /**
     * c1309 receives every non-zero result, not only one specific code value.
     */
    public interface onPutAttributesFinishedListener {
        void putAttributes(AlaDeviceLockDevicePutAttributesModel alaDeviceLockDevicePutAttributesModel);

        void c1309(AlaDeviceLockDevicePutAttributesModel alaDeviceLockDevicePutAttributesModel);

    }
}
