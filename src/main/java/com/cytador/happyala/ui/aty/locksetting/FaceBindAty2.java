/*
 * Screen that lets the user pick a face photo, compress and upload it, register it as an unlock
 * key for a room, and then write the server's encrypted payload to the lock over Bluetooth. The
 * photo path runs from the Matisse picker through Luban compression to UploadApi, which stores the
 * returned value in keyInfo and shows it in mIvSelPhone; the save button refuses to proceed until
 * keyInfo is set. Saving posts the key to the server, then sets isResetCard, writes the payload to
 * the lock and starts a delayed check. mReceiver follows the Bluetooth broadcasts, and a
 * completion broadcast that arrives while isResetCard is still true reports the lock's reply and
 * closes the screen. The receiver is registered in initData and unregistered in onDestroy, so
 * those two calls must stay paired.
 */
package com.cytador.happyala.ui.aty.locksetting;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.came.viewbguilib.ButtonBgUi;
import com.dhc.android.base.base.BaseActivity;
import com.dhc.android.base.base.BasePresenter;
import com.cytador.dynamicblecommondsdk.fastble.utils.HexUtil;
import com.cytador.dynamicblecommondsdk.main.AutoBleDynamic;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.AlaDeviceApi;
import com.cytador.happyala.api.AlaRentKeyApi;
import com.cytador.happyala.api.UploadApi;
import com.cytador.happyala.model.AlaDeviceActivateCommandResponseModel;
import com.cytador.happyala.model.AlaRentKeyPostBlueRentKeyModel;
import com.cytador.happyala.model.AlaRentKeyTypeDto;
import com.cytador.happyala.model.UploadUploadModel;
import com.cytador.happyala.utils.Glide4Engine;
import com.cytador.happyala.utils.Uri2PathUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class FaceBindAty2 extends BaseAty {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_big_title)
    TextView mTvBigTitle;
    @BindView(R.id.tv_bluetooth_tip)
    TextView mTvBluetoothTip;
    @BindView(R.id.edt_name)
    EditText mEdtName;
    @BindView(R.id.iv_sel_phone)
    ImageView mIvSelPhone;
    @BindView(R.id.btn_save)
    ButtonBgUi mBtnSave;
    @BindView(R.id.ll_null)
    LinearLayout mLlNull;
    /**
     * Created in initData; used when a completion broadcast arrives, both by bleBroadcastIntercept
     * and to send the lock's activation reply.
     */
    private AlaDeviceApi mAlaDeviceApi;
    /**
     * Set true only in the save-success callback and cleared on the first completion broadcast
     * that follows, so the activation reply is sent at most once per save; the callback given to
     * bleBroadcastIntercept can also clear it.
     */
    private boolean isResetCard = false;

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is used; every network call goes through the Api helpers built in initData.
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle bundle) {
        QMUIStatusBarHelper.translucent(this);//设置透明状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this);//设置状态栏亮色模式
        mTvTitle.setVisibility(View.GONE);
        // Moves the cursor to the end only when the field already holds text; for example "Door"
        // puts the cursor at position 4.
        if (!TextUtils.isEmpty(mEdtName.getText().toString())) {
            mEdtName.setSelection(mEdtName.getText().length());
        }
        // The three Api helpers must exist before any click or broadcast uses them, which is why
        // they are built here before the receiver is registered.
        mAlaDeviceApi = new AlaDeviceApi(this);
        mAlaRentKeyApi = new AlaRentKeyApi(this);
        mUploadApi = new UploadApi(this);
        // Every adapter state change replaces the tip text and makes it visible; the adapter being
        // switched on still shows "not connected", because that says nothing about the lock link.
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
        registerReceiver(mReceiver, AutoBleDynamic.makeGattUpdateIntentFilter());//注册广播

        // Broadcasts only report later changes, so the starting tip is taken from the current
        // connection state of the shared AutoBleDynamic instance.
        mTvBluetoothTip.setText("");
        if (AutoBleDynamic.getInstance().isConnect()) {
            mTvBluetoothTip.setText("设备连接成功...");
        } else {
            mTvBluetoothTip.setText("设备未连接...");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);//解注册
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_face_bind2;
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {//蓝牙设备广播
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts are ignored unless this activity is on top, so a screen sitting behind
            // another one does not change its dialogs or finish itself.
            if (!checkTopAty(FaceBindAty2.this)) {
                return;
            }
            final String action = intent.getAction();
            switch (action) {
                case "com.example.bluetooth.le.ACTION_DEVICES_FOUND":
                    //找到了蓝牙设备
                    mTvBluetoothTip.setText("设备已经找到...");
                    break;
                // If no device is found, the progress dialog is dismissed and the screen closes,
                // since nothing can be written to the lock.
                case "com.example.bluetooth.le.ACTION_DEVICES_UNFOUND":
                    //没找到蓝牙设备
                    removeProgressDialog();
                    finish();
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_SCAN":
                    //正在扫描设备
                    mTvBluetoothTip.setText("正在搜索设备...");
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_CONNECT_SUCCESS":
                    //设备连接成功
                    mTvBluetoothTip.setText("设备连接成功...");
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_CONNECT_FAIL":
                    //设备连接失败
                    mTvBluetoothTip.setText("设备连接失败...");
                    removeProgressDialog();
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_DISCONNECT":
                    //设备断开连接
                    showProgressDialog("设备断开连接...", true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            removeProgressDialog();
                        }
                    }, 500);
                    break;
                // These four actions deliberately share one break, so they cause no action on this
                // screen.
                case "com.example.bluetooth.le.ACTION_DEVICES_SCAN_FINISH":
                    //扫描结束
                case "com.example.bluetooth.le.TIP_ACTIVATE_COMMAND":
                    //外围设备激活命令
                case "com.example.bluetooth.le.TIP_ACTIVATE_COMMAND_RESPONSE":
                    //外围设备激活命令响应
                case "com.example.bluetooth.le.TIP_DEVICE_ACTIVATED":
                    //外围设备完成激活
                    break;
                // The lock's reply arrives in the extra "0x9C"; it is logged and handed to
                // bleBroadcastIntercept with the lockCode from the launching intent.
                case "com.example.bluetooth.le.ACTION_COMPLETE_COMMAND":
                    //完成指令
                    Log.e("***", "设置密码锁->app收到的命令" + intent.getStringExtra("0x9C"));
                    bleBroadcastIntercept(mAlaDeviceApi, getIntent().getStringExtra("lockCode"), intent.getStringExtra("0x9C"), new setFlagStatus() {
                        @Override
                        public void setStatus() {
                            isResetCard = false;
                        }
                    });
                    // The flag is cleared before the asynchronous server call, so a second
                    // completion broadcast cannot send another reply; the screen finishes only
                    // once the server has answered.
                    if (isResetCard) {
                        bleUnSubscription();
                        isResetCard = false;
                        mAlaDeviceApi.activateCommandResponse(getIntent().getStringExtra("lockCode"), intent.getStringExtra("0x9C"), new AlaDeviceApi.onActivateCommandResponseFinishedListener() {
                            @Override
                            public void activateCommandResponse(AlaDeviceActivateCommandResponseModel model) {
                                removeProgressDialog();
                                finish();
                            }
                        });
                    }
                    break;
            }
        }
    };
    /**
     * Posts the new face key to the server; created in initData.
     */
    private AlaRentKeyApi mAlaRentKeyApi;
    /**
     * Holds the value returned by the photo upload; it stays null until an upload succeeds, and
     * the save button checks it first.
     */
    private String keyInfo;
    private UploadApi mUploadApi;

    @OnClick({R.id.iv_left, R.id.btn_save, R.id.iv_sel_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();//结束当前页面
                break;
            case R.id.btn_save:
                // Without an uploaded photo the save stops with a toast and nothing is sent.
                if (TextUtils.isEmpty(keyInfo)) {
                    Toast.makeText(this, "请选择一张照片", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The request carries the uploaded photo value, the name field as the lock tag
                // (which may be empty) and the fixed key type 27.
                AlaRentKeyTypeDto gestureKeyTypeDto = new AlaRentKeyTypeDto();
                gestureKeyTypeDto.setKeyInfo(keyInfo);
                gestureKeyTypeDto.setLockTag(mEdtName.getText().toString());
                gestureKeyTypeDto.setKeyType(27);
                //添加
                mAlaRentKeyApi.postBlueRentKey(gestureKeyTypeDto, getIntent().getStringExtra("roomId"), new AlaRentKeyApi.onPostBlueRentKeyFinishedListener() {
                    @Override
                    public void postBlueRentKey(AlaRentKeyPostBlueRentKeyModel model) {
                        // The flag is set before the write, so the completion broadcast caused by
                        // this write is recognised; the hex enData is turned into bytes and sent
                        // to lockCode, then startDelayBle is given the lock, room, type "27", the
                        // server's keyCode and "2".
                        showProgressDialog("正在上传图像信息到蓝牙设备...", false);
                        isResetCard = true;
                        AutoBleDynamic.getInstance().connectBLEAndNativeWrite(FaceBindAty2.this, getIntent().getStringExtra("lockCode"), HexUtil.hexStringToBytes(model.getData().getEnData()));
                        startDelayBle(mAlaRentKeyApi, getIntent().getStringExtra("lockCode"), getIntent().getStringExtra("roomId"), "27", model.getData().getKeyCode() + "", "2");
                    }

                    @Override
                    public void postBlueRentKeyErr() {
                        finish();
                    }
                });
                break;
            case R.id.iv_sel_phone:
                // The picker opens only after both storage and camera are granted; it allows one
                // JPEG, PNG or GIF, or a camera shot saved through the file provider authority,
                // and returns to onActivityResult with REQUEST_CODE_CHOOSE.
                requestRunPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new BaseActivity.PermissionListener() {//存储、相机权限
                    @Override
                    public void onGranted() {
                        Matisse.from(FaceBindAty2.this)
                                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF))
                                .capture(true)
                                .captureStrategy(new CaptureStrategy(true, "com.cytador.happyala.fileprovider"))
                                .countable(true)
                                .maxSelectable(1)
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .thumbnailScale(0.85f)
                                .imageEngine(new Glide4Engine())
                                .forResult(REQUEST_CODE_CHOOSE);
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {
                        // A denial only shows a toast; keyInfo is left as it was.
                        Toast.makeText(FaceBindAty2.this, "请手动开启文件写入权限", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
        }
    }

    /**
     * Matched in onActivityResult to recognise the picker's result.
     */
    private int REQUEST_CODE_CHOOSE = 1150;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns here, leaving keyInfo and the shown image unchanged.
        if (resultCode != RESULT_OK) return;
        if (requestCode == REQUEST_CODE_CHOOSE) {
            showProgressDialog("压缩中...", false);
            // Only the first result is read; maxSelectable(1) means the picker returns at most
            // one.
            String allPath = Uri2PathUtils.getRealFilePath(this, Matisse.obtainResult(data).get(0));
            // Luban leaves files under 300 KB as they are and compresses larger ones; the
            // resulting file goes to the upload in onSuccess.
            Luban.with(this)
                    .load(allPath)                     //传入要压缩的图片
                    .ignoreBy(300)                               //忽略不压缩图片的大小
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            // The compression dialog is replaced by an upload dialog, and the
                            // upload callback then stores the returned value in keyInfo and loads
                            // it into the photo view with Glide.
                            showProgressDialog("上传中...", false);
                            mUploadApi.upload(file, null, new UploadApi.onUploadFinishedListener() {
                                @Override
                                public void upload(UploadUploadModel model) {
                                    removeProgressDialog();
                                    keyInfo = model.getData();
                                    Glide.with(FaceBindAty2.this).load(model.getData()).into(mIvSelPhone);
                                }
                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            removeProgressDialog();
                            Toast.makeText(FaceBindAty2.this, "图片压缩失败", Toast.LENGTH_SHORT).show();
                        }
                    }).launch();
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation first; only the positive button finishes the screen, and the
        // negative button just dismisses the dialog.
        new AlertDialog.Builder(this).setMessage("正在添加开门方式，您确定要停止这次操作吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }).setNegativeButton("取消", null).show();
    }
}
