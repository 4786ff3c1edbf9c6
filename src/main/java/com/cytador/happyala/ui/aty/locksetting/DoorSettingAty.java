/*
 * Drives a lock-settings screen that sends server-built commands to a lock over BLE and reports
 * the lock's reply back to the server. Each action (tamper toggle, reset, unbind) first calls a
 * server API that returns hex command data in getEnData. The activity then connects over BLE,
 * writes those bytes and sets a flag (isAlertApi or isFlag) that marks which reply is expected.
 * The broadcast receiver maps BLE actions to status codes and, on the completion action, forwards
 * the lock's reply from the "0x9C" extra to activateCommandResponse. When the lock is not found or
 * its name contains "*", a chain of dialogs leads to a server-only mandatory delete.
 */
package com.cytador.happyala.ui.aty.locksetting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.came.viewbguilib.ButtonBgUi;
import com.dhc.android.base.base.BasePresenter;
import com.dhc.android.base.manager.AppManager;
import com.cytador.dynamicblecommondsdk.fastble.utils.HexUtil;
import com.cytador.dynamicblecommondsdk.main.AutoBleDynamic;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.AlaDeviceApi;
import com.cytador.happyala.api.AlaLockDeviceApi;
import com.cytador.happyala.model.AlaDeviceActivateCommandResponseModel;
import com.cytador.happyala.model.AlaDeviceLastVersionModel;
import com.cytador.happyala.model.AlaDeviceLockAlaAttributesDto;
import com.cytador.happyala.model.AlaDeviceLockDevicePutAttributesModel;
import com.cytador.happyala.model.AlaLockDeviceMandatoryDeleteModel;
import com.cytador.happyala.model.AlaLockDevicePostLockDevicesModel;
import com.cytador.happyala.ui.aty.WifiAddByHandAty;
import com.cytador.happyala.ui.aty.mine.LockManagerAty;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class DoorSettingAty extends BaseAty {

    @BindView(R.id.tv_take_photo_pro_lock)
    TextView mTvTakePhotoProLock;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.ll_null)
    LinearLayout mLlNull;
    @BindView(R.id.btn_del)
    ButtonBgUi mBtnDel;
    @BindView(R.id.cb_real)
    CheckBox cb_real;
    @BindView(R.id.tv_big_title)
    TextView mTvBigTitle;
    @BindView(R.id.tv_reset_lock)
    TextView mTvResetLock;
    @BindView(R.id.tv_ota_lock)
    TextView mTvOtaLock;
    @BindView(R.id.tv_ota_tip)
    TextView mTvOtaTip;
    @BindView(R.id.ll_ota_lock)
    LinearLayout mLlOtaLock;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private AlaLockDeviceApi mAlaLockDeviceApi;
    private AlaDeviceApi mAlaDeviceApi;
    /**
     * Set just before a reset or unbind command is written; when the completion broadcast arrives
     * while it is set, the reply is posted to the server and this screen closes along with
     * LockManagerAty.
     */
    private boolean isFlag = false;
    /**
     * 0 after reset, 1 after the unbind button, 2 once the forced-delete dialogs have opened;
     * status 10 opens them only from 1, and moving to 2 stops a second not-found broadcast from
     * opening them again.
     */
    private int btnFlag = 0;
    /**
     * Set when a tamper attribute command has been written; its completion reply is posted and
     * only the message is shown, without closing the screen.
     */
    private boolean isAlertApi=false;
    /**
     * Initial checkbox state from the intent: 0 means unchecked, any other value means checked.
     */
    private int tamperDevice;


    /**
     * Shows the Wi-Fi entry only when the wifiModule extra is true and registers the receiver with
     * the BLE library's filter; onDestroy unregisters it, so the two calls must stay paired.
     */
    @Override public void initData(Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTvTitle.setVisibility(View.GONE);
        if(getIntent().getBooleanExtra("wifiModule",false)){
            mTvTakePhotoProLock.setVisibility(View.VISIBLE);
        }else {
            mTvTakePhotoProLock.setVisibility(View.GONE);
        }

        mAlaLockDeviceApi = new AlaLockDeviceApi(this);
        mAlaDeviceApi = new AlaDeviceApi(this);
        registerReceiver(mReceiver, AutoBleDynamic.makeGattUpdateIntentFilter());

        tamperDevice = getIntent().getIntExtra("tamperDevice", 0);
        if(tamperDevice==0){
            cb_real.setChecked(false);
        }else {
            cb_real.setChecked(true);
        }
        // A click listener, not a change listener, so setting the initial state above sends
        // nothing; the state after the click picks the value, e.g. checking sends "1" and
        // unchecking sends "0".
        cb_real.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(cb_real.isChecked()){
                    alertApi("1");
                }else {
                    alertApi("0");
                }
            }
        });

    }

    /**
     * Requests an attribute command for lockCode with first argument "1" and value s, then writes
     * the returned hex string as bytes to the lock. The progress dialog shown here stays until the
     * completion broadcast's server reply removes it.
     */
    public void alertApi(String s){
        showProgressDialog("同步中...",false);
        mAlaDeviceApi.putAttributes(getIntent().getStringExtra("lockCode"),new AlaDeviceLockAlaAttributesDto("1",s), new AlaDeviceApi.onPutAttributesFinishedListener() {
            @Override
            public void putAttributes(AlaDeviceLockDevicePutAttributesModel model) {
                // Set before the BLE write so the completion broadcast can tell this reply apart
                // from a reset or unbind reply.
                isAlertApi=true;
                AutoBleDynamic.getInstance().connectBLEAndNativeWrite(DoorSettingAty.this, getIntent().getStringExtra("lockCode"), HexUtil.hexStringToBytes(model.getData().getEnData()));

            }

            @Override
            public void c1309(AlaDeviceLockDevicePutAttributesModel model) {

            }
        });
    }

    /**
     * Rechecks the firmware version each time the screen returns to the front, e.g. after
     * OTASettingAty closes; INVISIBLE keeps the tip's space in the layout.
     */
    @Override protected void onResume() {
        super.onResume();
        mAlaDeviceApi.lastVersion(getIntent().getStringExtra("lockCode"), new AlaDeviceApi.onLastVersionResponseFinishedListener() {
            @Override
            public void lastVersion(AlaDeviceLastVersionModel model) {
                boolean canUpgrade = model.getData().isCanUpgrade();
                if (canUpgrade) {
                    mTvOtaTip.setVisibility(View.VISIBLE);
                } else {
                    mTvOtaTip.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void errorVersion() {

            }
        });
    }

    /**
     * One handler for every bound click; the binding class routes each listed view here.
     */
    @OnClick({ R.id.tv_take_photo_pro_lock,R.id.iv_left, R.id.tv_reset_lock, R.id.btn_del, R.id.ll_ota_lock,R.id.btn_force_del }) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_ota_lock:
                Intent intent1 = new Intent(this, OTASettingAty.class);
                intent1.putExtra("lockCode", getIntent().getStringExtra("lockCode"));
                startActivity(intent1);
                break;
            case R.id.btn_del:
                // Ends any current BLE session before the unbind dialog so a later connect starts
                // fresh; btnFlag 1 lets a not-found broadcast offer the forced delete.
                btnFlag=1;
                AutoBleDynamic.getInstance().bleDestory(this);
                showDialog1();
                break;
            case R.id.tv_reset_lock:
                btnFlag=0;
                // After confirmation, requests a reset command with type "1" for lockId and writes
                // it to the lock; unbinding uses the same call with "0".
                new AlertDialog.Builder(this).setMessage("清空用户信息后，将会清空该房间所有人员信息及开门方式，需要重新添加，是否确认初始化？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        mAlaLockDeviceApi.postLockDevices("1",getIntent().getStringExtra("lockId"), new AlaLockDeviceApi.onPostLockDevicesFinishedListener() {
                            @Override
                            public void postLockDevices(AlaLockDevicePostLockDevicesModel model) {
                                // Set once the command data is in hand, just before the BLE write,
                                // so the completion broadcast knows to post the reply and close.
                                isFlag = true;
                                AutoBleDynamic.getInstance().connectBLEAndNativeWrite(DoorSettingAty.this, getIntent().getStringExtra("lockCode"), HexUtil.hexStringToBytes(model.getData().getEnData()));

                            }
                        });
                    }
                }).setNegativeButton("取消", null).show();
                break;

            case R.id.tv_take_photo_pro_lock:
                Intent intent = new Intent(this, WifiAddByHandAty.class);
                intent.putExtra("lockCode", getIntent().getStringExtra("lockCode"));
                intent.putExtra("roomId", getIntent().getStringExtra("roomId"));
                startActivity(intent);
                break;
        }
    }


    @Override public int getLayoutId() {
        return R.layout.aty_door_setting;
    }

    @Override protected BasePresenter initPresenter() {
        return null;
    }

    /**
     * Ends the BLE session and unregisters the receiver registered in initData.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        AutoBleDynamic.getInstance().bleDestory(this);
        unregisterReceiver(mReceiver);
    }

    /**
     * Returns early unless checkTopAty reports this activity on top, so BLE traffic while another
     * screen is in front does not drive these dialogs. Known actions map to 0 through 10; any
     * other action leaves -1, which matches no case.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            if (!checkTopAty(DoorSettingAty.this)) {
                return;
            }
            final String action = intent.getAction();
            // map the BLE broadcast action to a status code
            int status = -1;
            switch (action) {
                case "com.example.bluetooth.le.ACTION_DEVICES_SCAN":
                    status = 0;
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_SCAN_FINISH":
                    status = 1;
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_FOUND":
                    status = 2;
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_CONNECT_SUCCESS":
                    status = 3;
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_CONNECT_FAIL":
                    status = 4;
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_DISCONNECT":
                    status = 5;
                    break;
                case "com.example.bluetooth.le.TIP_ACTIVATE_COMMAND_RESPONSE":
                    status = 6;
                    break;
                case "com.example.bluetooth.le.TIP_ACTIVATE_COMMAND":
                    status = 7;
                    break;
                case "com.example.bluetooth.le.ACTION_COMPLETE_COMMAND":
                    status = 8;
                    break;
                case "com.example.bluetooth.le.TIP_DEVICE_ACTIVATED":
                    status = 9;
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_UNFOUND":
                    status = 10;
                    break;
            }
            switch (status) {
                case 0:
                    showProgressDialog("正在搜索设备...", true);
                    break;
                case 1:
                    break;
                case 2:
                    showProgressDialog("设备已经找到...", true);
                    break;
                case 3:
                    showProgressDialog("设备连接成功...", true);
                    String name = intent.getStringExtra("name");
                    // A connected lock whose name contains "*" ends the BLE flow: the session is
                    // dropped, a pending reset, unbind or tamper write is abandoned by clearing
                    // isFlag and isAlertApi, and the
                    // forced-delete dialogs open.
                    if (name.contains("*")) {
                        AutoBleDynamic.getInstance().bleDestory(DoorSettingAty.this);
                        removeProgressDialog();
                        isFlag = false;
                        isAlertApi = false;
                        btnFlag = 2;
                        showDialog2();
                    }
                    break;
                case 4:
                    showProgressDialog("设备连接失败...", true);
                    // Each message is dismissed 500 ms later.
                    new Handler().postDelayed(new Runnable() {
                        @Override public void run() {
                            removeProgressDialog();
                        }
                    }, 500);
                    break;
                case 5:
                    showProgressDialog("设备断开连接...", true);
                    new Handler().postDelayed(new Runnable() {
                        @Override public void run() {
                            removeProgressDialog();
                        }
                    }, 500);
                    break;
                case 6:
                    break;
                case 7:
                    break;
                case 8:
                    Log.e("***","设置密码锁->app收到的命令"+intent.getStringExtra("0x9C"));

                    // The two flags are checked separately, and each is cleared before its server
                    // call so a repeated completion broadcast posts the reply only once.
                    if(isAlertApi){
                        isAlertApi = false;
                        mAlaDeviceApi.activateCommandResponse(getIntent().getStringExtra("lockCode"), intent.getStringExtra("0x9C"),
                                new AlaDeviceApi.onActivateCommandResponseFinishedListener() {
                                    @Override public void activateCommandResponse(AlaDeviceActivateCommandResponseModel model) {
                                        Toast.makeText(context, model.getMsg(), Toast.LENGTH_SHORT).show();
                                        removeProgressDialog();
                                    }
                                });
                    }

                    if (isFlag) {
                        isFlag = false;
                        mAlaDeviceApi.activateCommandResponse(getIntent().getStringExtra("lockCode"), intent.getStringExtra("0x9C"),
                                new AlaDeviceApi.onActivateCommandResponseFinishedListener() {
                                    @Override public void activateCommandResponse(AlaDeviceActivateCommandResponseModel model) {
                                        removeProgressDialog();
                                        Toast.makeText(context, model.getMsg(), Toast.LENGTH_SHORT).show();
                                        // After a reset or unbind, LockManagerAty is closed too,
                                        // together with this screen.
                                        AppManager.getInstance().killActivity(LockManagerAty.class);
                                        finish();
                                    }
                                });
                    }
                    break;
                case 9:
                    break;
                // Device not found: only after the unbind button (btnFlag 1) does this open the
                // forced-delete chain; after a reset it only removes the progress dialog.
                case 10:
                    removeProgressDialog();
                    if (btnFlag == 1) {
                        btnFlag = 2;
                        showDialog2();
                    }
                    break;
            }
        }
    };

    /**
     * Unbind confirmation: tv1 only dismisses; tv2 requests the unbind command (type "0") and
     * writes it to the lock, and the completion broadcast then closes the screen through isFlag.
     */
    public void showDialog1() {
        View ll = LayoutInflater.from(this).inflate(R.layout.dialog_un_bind1, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(this).setView(ll).show();
        View v1 = ll.findViewById(R.id.tv1);
        View v2 = ll.findViewById(R.id.tv2);
        v1.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        v2.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                alertDialog.dismiss();
                mAlaLockDeviceApi.postLockDevices("0",getIntent().getStringExtra("lockId"), new AlaLockDeviceApi.onPostLockDevicesFinishedListener() {
                    @Override
                    public void postLockDevices(AlaLockDevicePostLockDevicesModel model) {
                        isFlag = true;
                        AutoBleDynamic.getInstance().connectBLEAndNativeWrite(DoorSettingAty.this, getIntent().getStringExtra("lockCode"), HexUtil.hexStringToBytes(model.getData().getEnData()));
                    }
                });
            }
        });
    }

    /**
     * First step of the forced-delete chain: tv1 dismisses, tv2 leads on to showDialog3.
     */
    public void showDialog2() {
        View ll = LayoutInflater.from(this).inflate(R.layout.dialog_un_bind2, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(this).setView(ll).show();
        ll.findViewById(R.id.tv1).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        ll.findViewById(R.id.tv2).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                alertDialog.dismiss();
                showDialog3();
            }
        });

    }

    /**
     * Final step: here tv1 confirms, deleting the lock by roomId on the server alone with no BLE
     * write, then closes this screen and LockManagerAty.
     */
    public void showDialog3() {
        View ll = LayoutInflater.from(this).inflate(R.layout.dialog_un_bind3, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(this).setView(ll).show();
        ll.findViewById(R.id.tv1).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                alertDialog.dismiss();
                mAlaLockDeviceApi.mandatoryDelete(getIntent().getStringExtra("roomId"), new AlaLockDeviceApi.onMandatoryDeleteFinishedListener() {
                    @Override public void mandatoryDelete(AlaLockDeviceMandatoryDeleteModel model) {
                        Toast.makeText(DoorSettingAty.this, model.getMsg(), Toast.LENGTH_SHORT).show();
                        AppManager.getInstance().killActivity(LockManagerAty.class);
                        finish();
                    }
                });
            }
        });

    }
}
