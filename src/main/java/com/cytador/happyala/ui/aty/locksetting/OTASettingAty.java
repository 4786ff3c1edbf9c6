/*
 * Runs a firmware (OTA) upgrade of a lock over BLE, keyed by the "lockCode" intent extra. initData
 * registers a GATT broadcast receiver and asks the server for the lock's version info, which it
 * keeps in mData. A button click starts the chain: the server's queryUpgrade, then a file
 * download, then a BLE auto-connect, then writing the server's encoded command and setting flag to
 * 1. The receiver's complete-command branch then uses flag to pick a step. At 1 it reports the
 * lock's reply, sets flag to 2 and streams mFile1. At 2 it tears down BLE, reports again and
 * closes. flag, mData and mFile1 are the state that links these callbacks across time.
 */
package com.cytador.happyala.ui.aty.locksetting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.cytador.happyala.model.AlaDeviceLastVersionModel;
import com.cytador.happyala.model.AlaDeviceQueryUpgradeModel;
import com.cytador.happyala.utils.DownLoadFileUtils;
import com.cytador.happyala.utils.OTAUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.File;

public class OTASettingAty extends BaseAty {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_big_title)
    TextView mTvBigTitle;
    @BindView(R.id.tv_bluetooth_tip)
    TextView mTvBluetoothTip;
    @BindView(R.id.tv_version_tip)
    TextView mTvVersionTip;
    @BindView(R.id.btn_login)
    ButtonBgUi mBtnLogin;
    @BindView(R.id.ll_null)
    LinearLayout mLlNull;
    @BindView(R.id.tv_old_version)
    TextView mTvOldVersion;
    private boolean isResetCard = false;
    private AlaDeviceApi mAlaDeviceApi;
    private AlaRentKeyApi mAlaRentKeyApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
            return R.layout.aty_otasetting;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTvTitle.setVisibility(View.GONE);
        mAlaDeviceApi = new AlaDeviceApi(this);
        mAlaRentKeyApi = new AlaRentKeyApi(this);


        // 设置蓝牙状态改变监听
        setOnBleOnOrOffStatusListener(new onBleOnOrOffStatusListener() {
            @Override
            public void BleStateOn() {
                mTvBluetoothTip.setText("蓝牙未连接");
                mTvBluetoothTip.setVisibility(View.VISIBLE);
            }

            @Override
            public void BleStatusOff() {
                mTvBluetoothTip.setText("蓝牙未开启");
                mTvBluetoothTip.setVisibility(View.VISIBLE);
            }

            @Override
            public void BleStatusTurningOn() {
                mTvBluetoothTip.setText("蓝牙正在开启...");
                mTvBluetoothTip.setVisibility(View.VISIBLE);
            }

            @Override
            public void BleStatusTurningOff() {
                mTvBluetoothTip.setText("蓝牙正在关闭...");
                mTvBluetoothTip.setVisibility(View.VISIBLE);
            }
        });

        // 动态注册广播
        registerReceiver(mReceiver, AutoBleDynamic.makeGattUpdateIntentFilter());
        // Sets the first tip from the current link, because a dynamically registered receiver does
        // not see connect broadcasts sent before it was registered.
        if (AutoBleDynamic.getInstance().isConnect()) {
            mTvBluetoothTip.setText("设备连接成功...");
        } else {
            mTvBluetoothTip.setText("设备未连接...");
        }
        // The upgrade button works only once this callback has filled mData. If the server reports
        // an error, the screen closes at once.
        mAlaDeviceApi.lastVersion(getIntent().getStringExtra("lockCode"), new AlaDeviceApi.onLastVersionResponseFinishedListener() {
            @Override
            public void lastVersion(AlaDeviceLastVersionModel data) {
                mTvOldVersion.setText("当前版本"+data.getData().getSoftwareVersion());
                // An empty or null upgrade version shows "already latest". Otherwise the tip shows
                // "new version" plus that version string.
                mTvVersionTip.setText(TextUtils.isEmpty(data.getData().getUpgradeSoftwareVersion())?"已经是最新版本啦":"新版本"+data.getData().getUpgradeSoftwareVersion());
                OTASettingAty.this.mData = data.getData();

            }

            @Override
            public void errorVersion() {
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
        // Releases the BLE session after the receiver is gone, so no later GATT broadcast is
        // delivered to this finished screen.
        AutoBleDynamic.getInstance().bleDestory(this);
    }


    /**
     * Stays null until the lastVersion callback runs. A click before then only shows a toast.
     */
    private AlaDeviceLastVersionModel.DataBean mData;
    @OnClick({R.id.iv_left, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_login:
                if (mData==null){
                    Toast.makeText(this, "没有可更新的内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The server's canUpgrade flag decides whether an upgrade may run, whatever the
                // version text shows.
                if (!mData.isCanUpgrade()){
                    Toast.makeText(this, "当前版本已是最新版本", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Disabled to stop a second overlapping run. Only the connect-fail and disconnect
                // broadcasts turn it back on, and they do so from any flag state.
                mBtnLogin.setEnabled(false);
                mAlaDeviceApi.queryUpgrade(getIntent().getStringExtra("lockCode"), mData, new AlaDeviceApi.onQueryUpgradeFinishedListener() {
                    @Override
                    public void queryUpgrade(AlaDeviceQueryUpgradeModel model) {
                        showProgressDialog("OTA文件下载中", true);
                        mTvVersionTip.setText("OTA文件下载中…\n请您耐心等待");
                        // The download goes under a local storage folder "ala", in a subfolder
                        // named "ota" plus the target version, with a fixed file name.
                        DownLoadFileUtils.downloadFile(OTASettingAty.this,
                                mData.getFilePath(),
                                DownLoadFileUtils.customLocalStoragePath("ala"),
                                "ota"+mData.getSoftwareVersion(),
                                "xxx.bin",
                                new DownLoadFileUtils.onDownloadFileFinishedListener() {
                                    @Override
                                    public void downloadFile(File file) {
                                        Toast.makeText(OTASettingAty.this, "OTA文件下载成功", Toast.LENGTH_SHORT).show();
                                        mTvVersionTip.setText("OTA文件下载成功\n正在准备固件升级，请勿退出当前页面...");
                                        // Kept for the flag==1 step in mReceiver, which reads this
                                        // file to stream the firmware.
                                        mFile1 = file;
                                        removeProgressDialog();
                                        AutoBleDynamic.getInstance().bleAutoConnect(OTASettingAty.this, getIntent().getStringExtra("lockCode"), new AutoBleDynamic.OnCommondListener() {
                                            @Override
                                            public void setCommondToLock() {
                                                // flag is set before the write, so the lock's reply
                                                // to this command takes the handshake branch. The
                                                // command is the server's hex enData converted to
                                                // bytes.
                                                flag = 1;
                                                AutoBleDynamic.getInstance().nativeWrite(OTASettingAty.this, HexUtil.hexStringToBytes(model.getData().getEnData()));
                                            }
                                        });
                                    }
                                });
                    }
                });

                break;
        }
    }

    /**
     * 999 means idle, and complete commands are then ignored. 1 means the handshake command was
     * written. 2 means the firmware is streaming, and the next complete command is treated as the
     * end of the upgrade.
     */
    private int flag = 999;
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // 检查是否是顶层页面
            if (!checkTopAty(OTASettingAty.this)) {
                return;
            }

            String action = intent.getAction();
            switch (action) {

                // 1. 正在搜索设备
                case "com.example.bluetooth.le.ACTION_DEVICES_SCAN":
                    mTvBluetoothTip.setText("正在搜索设备...");
                    break;

                case "com.example.bluetooth.le.ACTION_DEVICES_SCAN_FINISH":// 2. 搜索完成
                    break;

                case "com.example.bluetooth.le.ACTION_DEVICES_FOUND":// 2.3 搜索到设备
                    mTvBluetoothTip.setText("设备已经找到...");
                    break;

                case "com.example.bluetooth.le.ACTION_DEVICES_CONNECT_SUCCESS":// 3. 连接成功
                    mTvBluetoothTip.setText("设备连接成功...");

                    break;

                // There is no break here, so a failed connect also runs the disconnect handling
                // below it.
                case "com.example.bluetooth.le.ACTION_DEVICES_CONNECT_FAIL":// 4. 连接失败
                    mTvBluetoothTip.setText("设备连接失败...");
                    mBtnLogin.setEnabled(true);
                    // 连接失败后继续按断开连接处理

                case "com.example.bluetooth.le.ACTION_DEVICES_DISCONNECT":// 5. 设备断开连接
                    // Re-enabling the button lets the user retry. The dialog is dismissed 500 ms
                    // later by a Handler bound to the main looper.
                    mBtnLogin.setEnabled(true);
                    showProgressDialog("设备断开连接...", true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            removeProgressDialog();
                        }
                    }, 500);
                    break;

                case "com.example.bluetooth.le.TIP_ACTIVATE_COMMAND_RESPONSE":// 6. 激活指令已响应
                    break;

                case "com.example.bluetooth.le.TIP_ACTIVATE_COMMAND":// 7. 收到激活指令
                    break;

                case "com.example.bluetooth.le.ACTION_COMPLETE_COMMAND":// 8. 收到完成指令
                    // The lock's reply is sent to the server without any change, in both flag
                    // branches.
                    String completeCommand = intent.getStringExtra("0x9C");
                    Log.e("***", "设置密码锁->app收到的命令" + completeCommand);
                    // Only after the server accepts the handshake reply does flag become 2 and the
                    // firmware transfer start. A server failure leaves flag at 1.
                    if (flag==1) {
                        mAlaDeviceApi.activateCommandResponse(getIntent().getStringExtra("lockCode"),
                                completeCommand,
                                new AlaDeviceApi.onActivateCommandResponseFinishedListener() {
                                    @Override
                                    public void activateCommandResponse(AlaDeviceActivateCommandResponseModel data) {
                                        flag = 2;
                                        mTvVersionTip.setText("固件升级中…\n请不要断开蓝牙");
                                        mBtnLogin.setEnabled(false);
                                        // The whole downloaded file is read into one byte array
                                        // and handed to the BLE OTA writer.
                                        AutoBleDynamic.getInstance().nativeWriteForOTA(OTASettingAty.this, OTAUtil.File2byte(mFile1), new AutoBleDynamic.onOtaProgressListener() {
                                            @Override
                                            public void otaProgress(int sent, int total) {
                                                // Integer percent from the transfer counts. For
                                                // example, sent 512 of total 2048 gives 512*100/2048
                                                // = 25.
                                                mTvVersionTip.setText("固件升级中…\n请不要断开蓝牙\n" + sent * 100 / total + "/100%");
                                            }
                                        });
                                    }
                                });
                    }else if (flag==2){
                        // The BLE session is closed before the final reply is reported. The
                        // success toast and finish wait for the server's answer.
                        AutoBleDynamic.getInstance().bleDestory(OTASettingAty.this);
                        mAlaDeviceApi.activateCommandResponse(getIntent().getStringExtra("lockCode"),
                                completeCommand,
                                new AlaDeviceApi.onActivateCommandResponseFinishedListener() {
                                    @Override
                                    public void activateCommandResponse(AlaDeviceActivateCommandResponseModel data) {
                                        Toast.makeText(context, "升级成功", Toast.LENGTH_SHORT).show();
                                        finish();
                                    }
                                });
                    }
                    break;

                case "com.example.bluetooth.le.TIP_DEVICE_ACTIVATED":// 9. 设备已经激活
                    break;
            }
        }
    };

    /**
     * Null until the download succeeds. It is read only in the flag==1 branch, which runs after
     * the download callback has set it.
     */
    private File mFile1;
}
