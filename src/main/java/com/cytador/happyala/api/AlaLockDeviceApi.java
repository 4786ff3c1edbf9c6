/*
 * Wraps the lock-device HTTP endpoints under "electricity/api/v2/lockDevices/{deviceCode}" for the
 * hosting screen. Each public method shows a modal progress dialog, builds fresh headers and
 * params from the stored context, and sends the request through ApiTool as a GET, a body-less POST
 * or a POST with a JSON body. The completion callback reads the model's code: 0 goes to that
 * method's listener interface, and most other codes show the server message as a toast. Every
 * method removes the dialog in both onComplete and onError. The only shared state is mContext,
 * which every method casts to BaseAty.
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
import com.cytador.happyala.model.AlaLockDeviceBluetoothOpenRoomModel;
import com.cytador.happyala.model.AlaLockDeviceGetLockDevicesModel;
import com.cytador.happyala.model.AlaLockDeviceMandatoryDeleteModel;
import com.cytador.happyala.model.AlaLockDevicePostLockDevicesModel;
import com.cytador.happyala.model.AlaLockDeviceWIfiInfoModel;
import com.cytador.happyala.model.AlaLockDeviceWIfiStatusModel;
import com.cytador.happyala.model.UserRoleDto;
import com.cytador.happyala.model.WifiSettingDto;

import okhttp3.Call;
import okhttp3.Response;

public class AlaLockDeviceApi {
    /**
     * Used for dialogs, toasts, headers and params; each API method casts it to BaseAty, so a
     * Context of any other type throws ClassCastException at the first call.
     */
    private Context mContext;

    public AlaLockDeviceApi(Context context) {
        mContext = context;
    }

    //列出用户下的所有门锁设备
    public void getLockDevices(final String deviceCode, final onGetLockDevicesFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        // Headers and params are rebuilt from the context on every call, so nothing carries over
        // between requests.
        BaseHeaders headers = new BaseHeaders(mContext);

        BaseParams params = new BaseParams(mContext);

        ApiTool<AlaLockDeviceGetLockDevicesModel> apiTool = new ApiTool<>();
        // The device code is appended to the path exactly as given; a null value becomes the
        // literal segment "null" through string concatenation.
        apiTool.getApi(mContext, "electricity/api/v2/lockDevices/" + deviceCode, headers, params, new ApiListener<AlaLockDeviceGetLockDevicesModel>() {
            @Override
            public void onComplete(AlaLockDeviceGetLockDevicesModel alaLockDeviceGetLockDevicesModel, Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
                // The listener is reached only on code 0, after the dialog has already been
                // dismissed. For any other code the caller gets no callback at all, only a toast
                // with the server message.
                if (alaLockDeviceGetLockDevicesModel.getCode() == 0) {
                    listener.getLockDevices(alaLockDeviceGetLockDevicesModel);
                } else {
                    Toast.makeText(mContext, alaLockDeviceGetLockDevicesModel.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            // On a transport failure the dialog is only dismissed; there is no toast and no
            // listener call.
            @Override
            public void onError(Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
            }
        });
    }

    /**
     * Unlike the other methods here, this one sends several result codes to separate listener
     * methods so the caller can react to each case.
     */
    public void bluetoothOpenRoom(String deviceCode, UserRoleDto userRoleDto, final onBluetoothOpenRoomFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders headers = new BaseHeaders(mContext);

        BaseParams params = new BaseParams(mContext);
        ApiTool<AlaLockDeviceBluetoothOpenRoomModel> apiTool = new ApiTool<>();
        // fastjson serializes the whole DTO, and the resulting string is sent as the JSON request
        // body.
        String content = JSON.toJSONString(userRoleDto);

        apiTool.postJsonToApi(mContext, "electricity/api/v2/lockDevices/" + deviceCode + "/bluetoothOpenRoom", headers, params, content, new ApiListener<AlaLockDeviceBluetoothOpenRoomModel>() {
            @Override
            public void onComplete(AlaLockDeviceBluetoothOpenRoomModel alaLockDeviceBluetoothOpenRoomModel, Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
                // The code checks are exclusive: 0 calls bluetoothOpenRoom, 1606 calls
                // refreshTokenErr, 1351 calls checkFace and 1350 calls toAuth. For example, a
                // response with code 1351 calls only checkFace and shows no toast.
                if (alaLockDeviceBluetoothOpenRoomModel.getCode() == 0) {
                    listener.bluetoothOpenRoom(alaLockDeviceBluetoothOpenRoomModel);
                } else if (alaLockDeviceBluetoothOpenRoomModel.getCode() == 1606) {
                    listener.refreshTokenErr(alaLockDeviceBluetoothOpenRoomModel);
                } else if (alaLockDeviceBluetoothOpenRoomModel.getCode() == 1351) {
                    listener.checkFace(alaLockDeviceBluetoothOpenRoomModel);
                } else if (alaLockDeviceBluetoothOpenRoomModel.getCode() == 1350) {
                    listener.toAuth(alaLockDeviceBluetoothOpenRoomModel);
                } else {
                    // Any other code calls dealError and then shows the message as a toast.
                    // Because onError also calls dealError, each finished request triggers exactly
                    // one callback on the listener.
                    listener.dealError();
                    Toast.makeText(mContext, alaLockDeviceBluetoothOpenRoomModel.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call call, Response response) {
                // Here dealError runs before the dialog is removed, while in onComplete the dialog
                // is removed first.
                listener.dealError();
                ((BaseAty) mContext).removeProgressDialog();
            }
        });
    }

    //用户下安装门锁设备
    public void postLockDevices(String initType, String deviceCode, final onPostLockDevicesFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders headers = new BaseHeaders(mContext);

        BaseParams params = new BaseParams(mContext);
        ApiTool<AlaLockDevicePostLockDevicesModel> apiTool = new ApiTool<>();
        // The body is a one-field object; for example, initType "A" produces {"initType":"A"}.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("initType", initType);
        String content = JSON.toJSONString(jsonObject);

        // This uses the same path as the GET in getLockDevices but sends a POST with a JSON body.
        apiTool.postJsonToApi(mContext, "electricity/api/v2/lockDevices/" + deviceCode, headers, params, content, new ApiListener<AlaLockDevicePostLockDevicesModel>() {
            @Override
            public void onComplete(AlaLockDevicePostLockDevicesModel alaLockDevicePostLockDevicesModel, Call call, Response response) {
                // The listener or toast runs first and the dialog is removed afterwards, the
                // reverse of the order in getLockDevices.
                if (alaLockDevicePostLockDevicesModel.getCode() == 0) {
                    listener.postLockDevices(alaLockDevicePostLockDevicesModel);
                } else {
                    Toast.makeText(mContext, alaLockDevicePostLockDevicesModel.getMsg(), Toast.LENGTH_SHORT).show();
                }
                ((BaseAty) mContext).removeProgressDialog();
            }

            // On a transport failure the listener is not called.
            @Override
            public void onError(Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
            }
        });

    }

    //用户下删除门锁设备，即使蓝牙不连接
    public void mandatoryDelete(String deviceCode, final onMandatoryDeleteFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders headers = new BaseHeaders(mContext);

        BaseParams params = new BaseParams(mContext);
        ApiTool<AlaLockDeviceMandatoryDeleteModel> apiTool = new ApiTool<>();
        // postApi sends only headers and params, with no JSON body.
        apiTool.postApi(mContext, "electricity/api/v2/lockDevices/" + deviceCode + "/mandatoryDelete", headers, params, new ApiListener<AlaLockDeviceMandatoryDeleteModel>() {
            @Override
            public void onComplete(AlaLockDeviceMandatoryDeleteModel alaLockDeviceMandatoryDeleteModel, Call call, Response response) {
                if (alaLockDeviceMandatoryDeleteModel.getCode() == 0) {
                    listener.mandatoryDelete(alaLockDeviceMandatoryDeleteModel);
                } else {
                    Toast.makeText(mContext, alaLockDeviceMandatoryDeleteModel.getMsg(), Toast.LENGTH_SHORT).show();
                }

                ((BaseAty) mContext).removeProgressDialog();
            }

            @Override
            public void onError(Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
            }
        });
    }

    //WIFI信息设置
    public void wifiInfo(String deviceCode, WifiSettingDto wifiSettingDto, final onWifiInfoFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders headers = new BaseHeaders(mContext);

        BaseParams params = new BaseParams(mContext);
        // The device code goes into the request params as well as into the URL path.
        params.put("deviceCode", deviceCode);
        ApiTool<AlaLockDeviceWIfiInfoModel> apiTool = new ApiTool<>();
        // The whole WifiSettingDto is serialized by fastjson into the JSON body.
        String content = JSON.toJSONString(wifiSettingDto);

        apiTool.postJsonToApi(mContext, "electricity/api/v2/lockDevices/" + deviceCode + "/wifi/info", headers, params, content, new ApiListener<AlaLockDeviceWIfiInfoModel>() {
            @Override
            public void onComplete(AlaLockDeviceWIfiInfoModel alaLockDeviceWIfiInfoModel, Call call, Response response) {
                if (alaLockDeviceWIfiInfoModel.getCode() == 0) {
                    listener.wifiInfo(alaLockDeviceWIfiInfoModel);
                } else {
                    Toast.makeText(mContext, alaLockDeviceWIfiInfoModel.getMsg(), Toast.LENGTH_SHORT).show();
                }
                ((BaseAty) mContext).removeProgressDialog();
            }

            @Override
            public void onError(Call call, Response response) {
                ((BaseAty) mContext).removeProgressDialog();
            }
        });
    }

    //WIFI状态获取
    public void wifiStauts(String deviceCode, final onWifiStatusFinishedListener listener) {
        ((BaseAty) mContext).showProgressDialog("请稍候...", true);
        BaseHeaders headers = new BaseHeaders(mContext);

        BaseParams params = new BaseParams(mContext);
        // As in wifiInfo, the device code goes into both the params and the path. The request is a
        // body-less POST even though it only reads a status.
        params.put("deviceCode", deviceCode);
        ApiTool<AlaLockDeviceWIfiStatusModel> apiTool = new ApiTool<>();

        apiTool.postApi(mContext, "electricity/api/v2/lockDevices/" + deviceCode + "/wifi/status", headers, params, new ApiListener<AlaLockDeviceWIfiStatusModel>() {
            @Override
            public void onComplete(AlaLockDeviceWIfiStatusModel alaLockDeviceWIfiStatusModel, Call call, Response response) {
                // Only code 0 reaches the listener, and the dialog is removed after either branch.
                if (alaLockDeviceWIfiStatusModel.getCode() == 0) {
                    listener.wifiStatus(alaLockDeviceWIfiStatusModel);
                } else {
                    Toast.makeText(mContext, alaLockDeviceWIfiStatusModel.getMsg(), Toast.LENGTH_SHORT).show();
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
     * Each single-method listener below receives the parsed model, and only when the code is 0.
     */
    public interface onGetLockDevicesFinishedListener {
        void getLockDevices(AlaLockDeviceGetLockDevicesModel alaLockDeviceGetLockDevicesModel);
    }

    /**
     * For each finished request exactly one of these five methods is called: a success, one of the
     * three special codes, or dealError for every other code and for transport failure.
     */
    public interface onBluetoothOpenRoomFinishedListener {
        void bluetoothOpenRoom(AlaLockDeviceBluetoothOpenRoomModel alaLockDeviceBluetoothOpenRoomModel);

        void refreshTokenErr(AlaLockDeviceBluetoothOpenRoomModel alaLockDeviceBluetoothOpenRoomModel);

        void checkFace(AlaLockDeviceBluetoothOpenRoomModel alaLockDeviceBluetoothOpenRoomModel);

        void toAuth(AlaLockDeviceBluetoothOpenRoomModel alaLockDeviceBluetoothOpenRoomModel);

        void dealError();
    }

    public interface onPostLockDevicesFinishedListener {
        void postLockDevices(AlaLockDevicePostLockDevicesModel alaLockDevicePostLockDevicesModel);
    }

    public interface onMandatoryDeleteFinishedListener {
        void mandatoryDelete(AlaLockDeviceMandatoryDeleteModel alaLockDeviceMandatoryDeleteModel);
    }

    public interface onWifiInfoFinishedListener {
        void wifiInfo(AlaLockDeviceWIfiInfoModel alaLockDeviceWIfiInfoModel);
    }

    public interface onWifiStatusFinishedListener {
        void wifiStatus(AlaLockDeviceWIfiStatusModel alaLockDeviceWIfiStatusModel);
    }
}
