/*
 * Lets the user enter Wi-Fi credentials for a lock and switch one lock attribute on or off, then
 * pushes each change to the lock over Bluetooth. The device code comes from the "lockCode" intent
 * extra. initData fetches the room's lock devices to prefill the name and password fields and to
 * decide whether the checkbox row is shown. Confirming or toggling calls the server, which returns
 * a hex payload; a flag is raised and the bytes go to AutoBleDynamic for a Bluetooth write.
 * mReceiver is registered in initData and unregistered in onDestroy. It shows progress toasts and,
 * on a command-complete broadcast, uses those flags to decide which server confirmation to send
 * with the "0x9C" extra.
 */
package com.cytador.happyala.ui.aty;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.came.viewbguilib.ButtonBgUi;
import com.dhc.android.base.base.BasePresenter;
import com.cytador.dynamicblecommondsdk.fastble.utils.HexUtil;
import com.cytador.dynamicblecommondsdk.main.AutoBleDynamic;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.AlaDeviceApi;
import com.cytador.happyala.api.AlaLockDeviceApi;
import com.cytador.happyala.api.AlaRentKeyApi;
import com.cytador.happyala.model.AlaDeviceActivateCommandResponseModel;
import com.cytador.happyala.model.AlaDeviceLockAlaAttributesDto;
import com.cytador.happyala.model.AlaDeviceLockDevicePutAttributesModel;
import com.cytador.happyala.model.AlaLockDeviceGetLockDevicesModel;
import com.cytador.happyala.model.AlaLockDeviceWIfiInfoModel;
import com.cytador.happyala.model.WifiSettingDto;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class WifiAddByHandAty extends BaseAty {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_big_title)
    TextView mTvBigTitle;
    @BindView(R.id.edt_pwd)
    EditText mEdtPwd;
    @BindView(R.id.iv_see_password)
    ImageView mIvSeePassword;
    @BindView(R.id.nscrollview)
    NestedScrollView mNscrollview;
    @BindView(R.id.btn_sure)
    ButtonBgUi mBtnSure;
    @BindView(R.id.edt_name)
    EditText mEdtName;
    @BindView(R.id.cb_wifi)
    CheckBox mCbWifi;
    @BindView(R.id.ll_wifi_check)
    LinearLayout mLlWifiCheck;
    private AlaDeviceApi mAlaDeviceApi;
    private AlaRentKeyApi mAlaRentKeyApi;
    /**
     * False means the next eye-icon click reveals the password; true means it masks it again.
     */
    private boolean isCanSee = false;
    private AlaLockDeviceApi alaLockDeviceApi;
    /**
     * Filled from the "lockCode" extra in initData and sent as the device identifier in every
     * server call and Bluetooth write below.
     */
    private String deviceCode = "";
    /**
     * Raised once the server returns the Wi-Fi payload. The receiver clears it only on the "0000"
     * result, so progress codes keep later completion broadcasts routed to the Wi-Fi branch.
     */
    private boolean isSetWifiPwd = false;
    /**
     * Raised after the attribute write is sent and cleared on the next completion broadcast. If
     * both flags are set, one broadcast runs both branches.
     */
    private boolean isSetLockPhoto = false;
    private AlaLockDeviceApi mAlaLockDeviceApi;

    @Override
    public void initData(Bundle savedInstanceState) {
        deviceCode = getIntent().getStringExtra("lockCode");
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mAlaRentKeyApi = new AlaRentKeyApi(this);
        mAlaDeviceApi = new AlaDeviceApi(this);
        alaLockDeviceApi = new AlaLockDeviceApi(this);
        mAlaLockDeviceApi = new AlaLockDeviceApi(this);
        // The filter from AutoBleDynamic decides which actions reach mReceiver; this must be
        // matched by the unregisterReceiver call in onDestroy.
        registerReceiver(mReceiver, AutoBleDynamic.makeGattUpdateIntentFilter());
        // Looks up devices by the "roomId" extra. The checkbox row is visible only when
        // isWifiModule is true. The box is checked only when getPhotoSwitch is exactly 1, so any
        // other value leaves it unchecked.
        mAlaLockDeviceApi.getLockDevices(getIntent().getStringExtra("roomId"), new AlaLockDeviceApi.onGetLockDevicesFinishedListener() {
            @Override
            public void getLockDevices(AlaLockDeviceGetLockDevicesModel
                                               alaLockDeviceGetLockDevicesModel) {
                if (alaLockDeviceGetLockDevicesModel.getData().isWifiModule()) {
                    mLlWifiCheck.setVisibility(View.VISIBLE);
                } else {
                    mLlWifiCheck.setVisibility(View.GONE);
                }
                // setChecked here does not go through the click listener bound to cb_wifi, so
                // prefilling does not trigger a putAttributes write.
                mCbWifi.setChecked(alaLockDeviceGetLockDevicesModel.getData().getPhotoSwitch() == 1);
                mEdtName.setText(alaLockDeviceGetLockDevicesModel.getData().getWifiName());
                mEdtPwd.setText(alaLockDeviceGetLockDevicesModel.getData().getWifiSignal());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_wifi_add_by_hand;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up every annotated id in the window's decor view, so the layout must
        // already be set; the view fields stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the receiver would outlive the activity and still be called after it is
        // gone.
        unregisterReceiver(mReceiver);
    }

    @OnClick({R.id.iv_left, R.id.iv_see_password, R.id.btn_sure, R.id.cb_wifi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                // Whatever text is currently in the two fields is sent, empty or not. The flag is
                // set before the Bluetooth write starts so the completion broadcast is handled by
                // the Wi-Fi branch.
                alaLockDeviceApi.wifiInfo(deviceCode, new WifiSettingDto(mEdtName.getText().toString(), mEdtPwd.getText().toString()), new AlaLockDeviceApi.onWifiInfoFinishedListener() {
                    @Override
                    public void wifiInfo(AlaLockDeviceWIfiInfoModel alaLockDeviceWIfiInfoModel) {
                        isSetWifiPwd = true;
                        AutoBleDynamic.getInstance().connectBLEAndNativeWrite(WifiAddByHandAty.this, deviceCode, HexUtil.hexStringToBytes(alaLockDeviceWIfiInfoModel.getData().getEnData()));
                    }
                });
                break;
            case R.id.cb_wifi:
                // By the time the click arrives the box has already toggled, so isChecked is the
                // new state: checked sends "1" and unchecked sends "0" for attribute "6".
                mAlaDeviceApi.putAttributes(deviceCode, new AlaDeviceLockAlaAttributesDto("6", mCbWifi.isChecked() ? "1" : "0"), new AlaDeviceApi.onPutAttributesFinishedListener() {
                    @Override
                    public void putAttributes(AlaDeviceLockDevicePutAttributesModel alaDeviceLockDevicePutAttributesModel) {
                        isSetLockPhoto = true;
                        AutoBleDynamic.getInstance().connectBLEAndNativeWrite(WifiAddByHandAty.this, deviceCode, HexUtil.hexStringToBytes(alaDeviceLockDevicePutAttributesModel.getData().getEnData()));
                    }

                    @Override
                    public void c1309(AlaDeviceLockDevicePutAttributesModel alaDeviceLockDevicePutAttributesModel) {
                        mCbWifi.setChecked(!mCbWifi.isChecked());
                    }
                });
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_see_password:
                // Swaps between masked and plain display and changes the eye icon to match.
                if (isCanSee) {
                    isCanSee = false;
                    mEdtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mIvSeePassword.setImageResource(R.drawable.ic_no_show);
                } else {
                    isCanSee = true;
                    mEdtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mIvSeePassword.setImageResource(R.drawable.ic_show);
                }
                mEdtPwd.postInvalidate();
                // Resets the cursor to after the last character, so after the switch typing
                // continues at the end of the text.
                CharSequence charSequence = mEdtPwd.getText();
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
                break;
            default:
                break;
        }
    }

    //蓝牙搜索回调
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            // When checkTopAty is false for this activity, nothing below runs: no toast and no
            // server call.
            if (!checkTopAty(WifiAddByHandAty.this)) {
                return;
            }
            //获取分发广播传递过来的Action
            final String action = intent.getAction();
            // The first switch maps the action string to a small code, with -1 for unlisted
            // actions; the second switch acts on that code. Unlisted actions fall through to the
            // default branches and do nothing.
            int what = -1;
            switch (action) {
                case "com.example.bluetooth.le.ACTION_DEVICES_SCAN":
                    what = 0;
                    //正在扫描设备
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_SCAN_FINISH":
                    what = 1;
                    //停止扫描设备
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_FOUND":
                    what = 2;
                    //扫描到设备
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_CONNECT_SUCCESS":
                    what = 3;
                    //成功连接
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_CONNECT_FAIL":
                    what = 4;
                    //连接失败
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_DISCONNECT":
                    what = 5;
                    //断开连接
                    break;
                case "com.example.bluetooth.le.TIP_ACTIVATE_COMMAND_RESPONSE":
                    what = 6;
                    //激活指令响应
                    break;
                case "com.example.bluetooth.le.TIP_ACTIVATE_COMMAND":
                    what = 7;
                    //激活指令
                    break;
                case "com.example.bluetooth.le.ACTION_COMPLETE_COMMAND":
                    what = 8;
                    //指令完成
                    break;
                case "com.example.bluetooth.le.TIP_DEVICE_ACTIVATED":
                    what = 9;
                    //设备已被激活
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_UNFOUND":
                    what = 10;
                    //蓝牙设备未扫描到
                    break;
                default:
                    break;
            }
            switch (what) {
                case 0:
                    Toast.makeText(context, "正在搜索设备...", Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    break;
                case 2:
                    Toast.makeText(context, "设备已经找到...", Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    Toast.makeText(context, "设备连接成功...", Toast.LENGTH_SHORT).show();
                    break;
                case 4:
                    Toast.makeText(context, "设备连接失败...", Toast.LENGTH_SHORT).show();
                    break;
                case 5:
                    Toast.makeText(context, "设备断开连接...", Toast.LENGTH_SHORT).show();
                    break;
                case 6:
                    break;
                case 7:
                    break;
                case 8:
                    //完成指令
                    if (isSetLockPhoto) {
                        //设置拍照
                        isSetLockPhoto = false;
                        // Forwards the raw "0x9C" extra to the server, and the toast appears only
                        // after the server answers.
                        mAlaDeviceApi.activateCommandResponse(deviceCode, intent.getStringExtra("0x9C"), new AlaDeviceApi.onActivateCommandResponseFinishedListener() {
                            @Override
                            public void activateCommandResponse(AlaDeviceActivateCommandResponseModel alaDeviceActivateCommandResponseModel) {
                                Toast.makeText(context, "设置成功", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                    if (isSetWifiPwd) {
                        // Takes characters 16 through 19 of the "0x9C" string as a four-character
                        // status. For example, a string whose characters 16 to 19 are "0304"
                        // selects the password-error toast. The extra must be at least 20
                        // characters long for this call to succeed.
                        final String substring = intent.getStringExtra("0x9C").substring(16, 20);
                        //                0305 服务器连接失败
                        //                0000 设置成功
                        //                0304 密码错误
                        //                0303 连接服务器
                        //                0302 未搜索到网络，请检查WiFi名称
                        //                0301 连接路由器
                        switch (substring) {
                            case "0305":
                                Toast.makeText(context, "服务器连接失败，请重试", Toast.LENGTH_SHORT).show();
                                break;
                            case "0301":
                                Toast.makeText(context, "连接路由器...", Toast.LENGTH_SHORT).show();
                                break;
                            case "0303":
                                Toast.makeText(context, "连接服务器...", Toast.LENGTH_SHORT).show();
                                break;
                            case "0302":
                                Toast.makeText(context, "未搜索到网络，请检查WiFi名称", Toast.LENGTH_SHORT).show();
                                break;
                            case "0304":
                                Toast.makeText(context, "密码错误", Toast.LENGTH_SHORT).show();
                                break;
                            case "0000":
                                // Only this status ends the Wi-Fi flow. The flag is cleared first
                                // so later broadcasts skip this branch, and the screen closes once
                                // the server acknowledges.
                                isSetWifiPwd = false;
                                mAlaDeviceApi.activateCommandResponse(deviceCode, intent.getStringExtra("0x9C"), new AlaDeviceApi.onActivateCommandResponseFinishedListener() {
                                    @Override
                                    public void activateCommandResponse(AlaDeviceActivateCommandResponseModel alaDeviceActivateCommandResponseModel) {
                                        finish();
                                    }
                                });
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                case 9:
                    break;
                case 10:
                    // Shown when scanning ends without finding the lock; the flags are left
                    // untouched here.
                    Toast.makeText(context, "没有找到设备", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };
}
