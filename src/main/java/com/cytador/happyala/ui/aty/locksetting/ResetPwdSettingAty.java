/*
 * Lets the user add a six-digit door password, or change an existing password and its label, for a
 * Bluetooth lock, then writes the server-issued encrypted command to the lock. initData picks add
 * or modify mode from the "rentKeyId" extra and pre-fills the fields. The click handlers call
 * AlaRentKeyApi, and their success callbacks set isResetPassword before writing the returned
 * enData bytes to the lock. The broadcast receiver shows scan and connect progress. When a
 * completed command carrying the "0x9C" extra arrives while the flag is set, it reports the lock's
 * reply through activateCommandResponse and closes the screen. The receiver is registered in
 * initData and unregistered in onDestroy.
 */
package com.cytador.happyala.ui.aty.locksetting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.came.viewbguilib.ButtonBgUi;
import com.dhc.android.base.base.BasePresenter;
import com.cytador.dynamicblecommondsdk.fastble.utils.HexUtil;
import com.cytador.dynamicblecommondsdk.main.AutoBleDynamic;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.AlaDeviceApi;
import com.cytador.happyala.api.AlaRentKeyApi;
import com.cytador.happyala.model.AlaDeviceActivateCommandResponseModel;
import com.cytador.happyala.model.AlaRentKeyPostBlueRentKeyModel;
import com.cytador.happyala.model.AlaRentKeyPutBlueRentKeyModel;
import com.cytador.happyala.model.AlaRentKeyTypeDto;
import com.cytador.happyala.model.AlaRentKeyUPutBlueRentKeyLockTagModel;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class ResetPwdSettingAty extends BaseAty {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_tip_bluetooth)
    TextView mTvTipBluetooth;
    @BindView(R.id.tv_big_title)
    TextView mTvBigTitle;
    @BindView(R.id.edt_name)
    EditText mEdtName;
    @BindView(R.id.edt_pwd)
    EditText mEdtPwd;
    @BindView(R.id.iv_see_password)
    ImageView mIvSeePassword;
    @BindView(R.id.btn_modify)
    ButtonBgUi mBtnModify;
    @BindView(R.id.btn_sure)
    ButtonBgUi mBtnSure;
    @BindView(R.id.nscrollview)
    NestedScrollView mNscrollview;

    /**
     * True while the password field shows plain text; flipped by the iv_see_password icon.
     */
    private boolean isCanSee = false;
    private AlaDeviceApi mAlaDeviceApi;
    private AlaRentKeyApi mAlaRentKeyApi;
    /**
     * True once a password command has been sent to the lock and its reply is awaited; the
     * receiver forwards a completed command to the server only while this is set.
     */
    private boolean isResetPassword = false;
    /**
     * Empty in add mode; in modify mode it holds the "rentKeyId" extra and is sent inside the
     * request DTO.
     */
    private String rentKeyId = "";
    /**
     * Password captured after pre-fill; btn_modify compares the current field against it to choose
     * between a label-only update and a full password update.
     */
    private String oldKey = "";

    /**
     * 广播监听
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts are handled only when checkTopAty accepts this activity; otherwise they
            // are dropped.
            if (!checkTopAty(ResetPwdSettingAty.this)) return;
            final String action = intent.getAction();
            switch (action) {
                case "com.example.bluetooth.le.ACTION_DEVICES_SCAN":
                    mTvTipBluetooth.setText("正在搜索设备...");
                    mTvTipBluetooth.setVisibility(View.VISIBLE);
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_SCAN_FINISH":
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_FOUND":
                    mTvTipBluetooth.setText("设备已经找到...");
                    mTvTipBluetooth.setVisibility(View.VISIBLE);
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_CONNECT_SUCCESS":
                    mTvTipBluetooth.setText("设备连接成功...");
                    mTvTipBluetooth.setVisibility(View.VISIBLE);
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_CONNECT_FAIL":
                    mTvTipBluetooth.setText("设备连接失败...");
                    mTvTipBluetooth.setVisibility(View.VISIBLE);
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_DISCONNECT":
                    showProgressDialog("设备断开连接...", true);
                    // Shows the disconnect notice briefly and removes the progress dialog 500 ms
                    // later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            removeProgressDialog();
                        }
                    }, 500);
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_UNFOUND":
                    Toast.makeText(context, "蓝牙连接超时", Toast.LENGTH_SHORT).show();
                    // After the timeout toast, the screen closes one second later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);
                    break;
                case "com.example.bluetooth.le.TIP_DEVICE_ACTIVATED":
                    break;
                case "com.example.bluetooth.le.TIP_ACTIVATE_COMMAND":
                    break;
                case "com.example.bluetooth.le.TIP_ACTIVATE_COMMAND_RESPONSE":
                    break;
                case "com.example.bluetooth.le.ACTION_COMPLETE_COMMAND":
                    // The "0x9C" extra carries the lock's reply as a string; it is logged here and
                    // passed on below.
                    Log.e("***", "设置密码锁->app收到的命令" + intent.getStringExtra("0x9C"));
                    // bleBroadcastIntercept gets the lock code, the reply and a callback that
                    // clears isResetPassword. If it runs that callback before returning, the check
                    // below sees false and the reply is not sent to the server.
                    bleBroadcastIntercept(mAlaDeviceApi, getIntent().getStringExtra("lockCode"), intent.getStringExtra("0x9C"), new setFlagStatus() {
                        @Override
                        public void setStatus() {
                            isResetPassword = false;
                        }
                    });
                    // Runs only when a password command is pending. The flag is cleared before the
                    // server call, so a repeated completion broadcast is not forwarded twice. The
                    // screen finishes when the server answers.
                    if (isResetPassword) {
                        bleUnSubscription();
                        isResetPassword = false;
                        mAlaDeviceApi.activateCommandResponse(getIntent().getStringExtra("lockCode"), intent.getStringExtra("0x9C"), new AlaDeviceApi.onActivateCommandResponseFinishedListener() {
                            @Override
                            public void activateCommandResponse(AlaDeviceActivateCommandResponseModel alaDeviceActivateCommandResponseModel) {
                                finish();
                            }
                        });
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_reset_pwd_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Makes the status bar translucent with dark icons over the light layout.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mAlaRentKeyApi = new AlaRentKeyApi(this);
        mAlaDeviceApi = new AlaDeviceApi(this);
        // 监听蓝牙状态
        setOnBleOnOrOffStatusListener(new onBleOnOrOffStatusListener() {
            @Override
            public void BleStateOn() {
                mTvTipBluetooth.setText("蓝牙未连接");
                mTvTipBluetooth.setVisibility(View.VISIBLE);
            }

            @Override
            public void BleStatusOff() {
                mTvTipBluetooth.setText("蓝牙未开启");
                mTvTipBluetooth.setVisibility(View.VISIBLE);
            }

            @Override
            public void BleStatusTurningOn() {
                mTvTipBluetooth.setText("蓝牙正在开启...");
                mTvTipBluetooth.setVisibility(View.VISIBLE);
            }

            @Override
            public void BleStatusTurningOff() {
                mTvTipBluetooth.setText("蓝牙正在关闭...");
                mTvTipBluetooth.setVisibility(View.VISIBLE);
            }
        });
        //蓝牙广播注册
        registerReceiver(mReceiver, AutoBleDynamic.makeGattUpdateIntentFilter());
        mTvTipBluetooth.setText("");
        // The starting tip shows whether AutoBleDynamic already holds a connection.
        if (AutoBleDynamic.getInstance().isConnect()) {
            mTvTipBluetooth.setText("设备连接成功...");
        } else {
            mTvTipBluetooth.setText("设备未连接...");
        }

        // Without a rentKeyId extra this is add mode, and only btn_sure is shown. Otherwise, in
        // modify mode, the name comes from "lockType", the password from "dyPassword", and only
        // btn_modify is shown.
        if (TextUtils.isEmpty(getIntent().getStringExtra("rentKeyId"))) {
            mBtnSure.setVisibility(View.VISIBLE);
            mBtnModify.setVisibility(View.GONE);
            mTvBigTitle.setText("密码设置");
            rentKeyId = "";
        } else {
            mEdtName.setText(getIntent().getStringExtra("lockType"));
            mEdtPwd.setText(getIntent().getStringExtra("dyPassword"));
            mBtnSure.setVisibility(View.GONE);
            mBtnModify.setVisibility(View.VISIBLE);
            mTvBigTitle.setText("修改开门密码");
            rentKeyId = getIntent().getStringExtra("rentKeyId");
        }
        // Taken after pre-fill. For example, a "dyPassword" of "123456" makes oldKey "123456", and
        // leaving the field as is later makes btn_modify update only the label.
        oldKey = mEdtPwd.getText().toString();
        // Puts the caret at the end of a pre-filled name.
        if (!TextUtils.isEmpty(mEdtName.getText().toString())) {
            mEdtName.setSelection(mEdtName.getText().length());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }

    @OnClick({R.id.iv_left, R.id.iv_see_password, R.id.btn_sure, R.id.btn_modify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_see_password:
                // 是否显示密码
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
                // Places the caret back at the end of the text after the display change.
                Editable text = mEdtPwd.getText();
                if (text instanceof Spannable) {
                    Selection.setSelection((Spannable) text, text.length());
                }
                break;
            case R.id.btn_sure:
                // Only the length is checked. For example, "12345" shows the toast and no request
                // is sent.
                if (mEdtPwd.getText().toString().length() != 6) {
                    Toast.makeText(this, "请输入6位密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Builds the request with type 2, the current rentKeyId (empty in add mode) and
                // the name field as the lock tag.
                AlaRentKeyTypeDto alaRentKeyTypeDto = new AlaRentKeyTypeDto(mEdtPwd.getText().toString(), 2, rentKeyId, null);
                alaRentKeyTypeDto.setLockTag(mEdtName.getText().toString());
                mAlaRentKeyApi.postBlueRentKey(alaRentKeyTypeDto, getIntent().getStringExtra("roomId"), new AlaRentKeyApi.onPostBlueRentKeyFinishedListener() {
                    @Override
                    public void postBlueRentKey(AlaRentKeyPostBlueRentKeyModel alaRentKeyPostBlueRentKeyModel) {
                        isResetPassword = true;
                        isResetPassword = true;
                        // The server's hex enData is converted to bytes and written to the lock
                        // identified by the "lockCode" extra. The completion broadcast then
                        // handles the lock's reply.
                        AutoBleDynamic.getInstance().connectBLEAndNativeWrite(ResetPwdSettingAty.this,getIntent().getStringExtra("lockCode"), HexUtil.hexStringToBytes(alaRentKeyPostBlueRentKeyModel.getData().getEnData()));
                        // Also passes the new key's code, the room and the lock code to
                        // startDelayBle from the base class.
                        startDelayBle(mAlaRentKeyApi, getIntent().getStringExtra("lockCode"), getIntent().getStringExtra("roomId"), "2", alaRentKeyPostBlueRentKeyModel.getData().getKeyCode() + "", "2");
                    }
                    @Override
                    public void postBlueRentKeyErr(){
                        finish();
                    }
                });
                break;
            case R.id.btn_modify:
                if (mEdtPwd.getText().toString().length() != 6) {
                    Toast.makeText(this, "请输入6位密码", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Unchanged password: only the label is sent, addressed by rentKeyId. The lock is
                // not contacted, and the screen closes after showing the server's message.
                if (TextUtils.equals(oldKey, mEdtPwd.getText().toString())) {
                    AlaRentKeyTypeDto putmodel = new AlaRentKeyTypeDto();
                    putmodel.setLockTag(mEdtName.getText().toString());
                    mAlaRentKeyApi.putBlueRentKeyLockTag(putmodel, getIntent().getStringExtra("rentKeyId"), new AlaRentKeyApi.onPutBlueRentJeyLockTagFinishedListener() {
                        @Override
                        public void putBlueRentKeyLockTag(AlaRentKeyUPutBlueRentKeyLockTagModel alaRentKeyUPutBlueRentKeyLockTagModel) {
                            Toast.makeText(ResetPwdSettingAty.this, alaRentKeyUPutBlueRentKeyLockTagModel.getMsg(), Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });
                } else {
                    // Changed password: the full DTO is sent. On success the new command is
                    // written to the lock, and the screen stays open until the completion
                    // broadcast finishes it.
                    AlaRentKeyTypeDto putbleModel = new AlaRentKeyTypeDto(mEdtPwd.getText().toString(), 2, rentKeyId, null);
                    putbleModel.setLockTag(mEdtName.getText().toString());
                    mAlaRentKeyApi.putBlueRentKey(putbleModel, getIntent().getStringExtra("roomId"), new AlaRentKeyApi.onPutBlueRentKeyFinishedListener() {
                        @Override
                        public void putBlueRentKey(AlaRentKeyPutBlueRentKeyModel alaRentKeyPutBlueRentKeyModel) {
                            isResetPassword = true;
                            AutoBleDynamic.getInstance().connectBLEAndNativeWrite(ResetPwdSettingAty.this,getIntent().getStringExtra("lockCode"), HexUtil.hexStringToBytes(alaRentKeyPutBlueRentKeyModel.getData().getEnData()));
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation, worded for add or modify mode by the same "rentKeyId" test
        // as initData. Confirming closes the screen, while cancelling only dismisses the dialog.
        new AlertDialog.Builder(this).setMessage("正在" + (TextUtils.isEmpty(getIntent().getStringExtra("rentKeyId")) ? "添加开门方式" : "修改密码") + "，您确定要停止这次操作吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).setNegativeButton("取消", null).show();
    }

    /**
     * Returns null because this screen uses no presenter.
     */
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }
}
