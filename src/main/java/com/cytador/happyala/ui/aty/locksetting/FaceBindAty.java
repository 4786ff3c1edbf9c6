/*
 * Runs a screen that binds a new way of opening the door to a lock. On start it asks the server
 * for an encrypted key payload for the room, writes it to the lock over BLE, and hands the lock's
 * completion reply back to the server before closing. Bluetooth and connection progress are shown
 * in a single tip text fed by a state listener and a broadcast receiver. The isResetCard flag
 * links the write started in initData to the first completion broadcast. A nine-tick timer keeps
 * the back arrow hidden while the operation starts.
 */
package com.cytador.happyala.ui.aty.locksetting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.dhc.android.base.base.BasePresenter;
import com.cytador.dynamicblecommondsdk.fastble.utils.HexUtil;
import com.cytador.dynamicblecommondsdk.main.AutoBleDynamic;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.AlaDeviceApi;
import com.cytador.happyala.api.AlaRentKeyApi;
import com.cytador.happyala.model.AlaDeviceActivateCommandResponseModel;
import com.cytador.happyala.model.AlaRentKeyPostBlueRentKeyModel;
import com.cytador.happyala.model.AlaRentKeyTypeDto;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

/**
 * Screen with no presenter; all logic lives in initData, the receiver and the inherited BaseAty
 * helpers it calls.
 */
public class FaceBindAty extends BaseAty {

    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_big_title)
    TextView mTvBigTitle;
    @BindView(R.id.tv_bluetooth_tip)
    TextView mTvBluetoothTip;
    @BindView(R.id.ll_null)
    LinearLayout mLlNull;

    /**
     * Handle for the back-arrow countdown; kept so onDestroy can stop it if the screen closes
     * before it completes.
     */
    private Subscription mSubscription;
    private AlaDeviceApi mAlaDeviceApi;
    private AlaRentKeyApi mAlaRentKeyApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_face_bind;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    /**
     * The receiver is registered here and unregistered in onDestroy, so each screen instance pairs
     * the two calls exactly once.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this);//设置状态栏透明
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTvTitle.setVisibility(View.GONE);
        mTvBluetoothTip.setText("");

        mAlaDeviceApi = new AlaDeviceApi(FaceBindAty.this);
        mAlaRentKeyApi = new AlaRentKeyApi(this);
        //蓝牙状态监听
        setOnBleOnOrOffStatusListener(new onBleOnOrOffStatusListener() {
            // Adapter state callbacks only overwrite the tip text and make it visible; none of
            // them stops or restarts the key write.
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

        registerReceiver(mReceiver, AutoBleDynamic.makeGattUpdateIntentFilter());
        // The back arrow stays invisible until btnClickDelay completes; ll_back still closes the
        // screen if tapped.
        mIvLeft.setVisibility(View.INVISIBLE);

        AutoBleDynamic mAutoBleDynamic = AutoBleDynamic.getInstance();

        // Seeds the tip from the current connection so it is not blank before the first broadcast
        // arrives.
        if(mAutoBleDynamic.isConnect()){
            mTvBluetoothTip.setText("设备连接成功...");
        }else{
            mTvBluetoothTip.setText("设备未连接...");
        }

        btnClickDelay();

        // Requests a key of type 27 for the roomId extra; the same type is passed again as the
        // string "27" to startDelayBle below.
        mAlaRentKeyApi.postBlueRentKey(new AlaRentKeyTypeDto(null,27,null,null), getIntent().getStringExtra("roomId"), new AlaRentKeyApi.onPostBlueRentKeyFinishedListener() {
            @Override
            public void postBlueRentKey(AlaRentKeyPostBlueRentKeyModel alaPostBlueRentKeyModel) {
                AutoBleDynamic mAutoBleDynamic = AutoBleDynamic.getInstance();
                // Set before the write starts so that the first completion broadcast in the
                // receiver is treated as this operation's reply.
                isResetCard = true;
                // The server returns enData as a hex string, and it is converted to raw bytes
                // before being written to the lock named by the lockCode extra.
                mAutoBleDynamic.connectBLEAndNativeWrite(FaceBindAty.this,
                        getIntent().getStringExtra("lockCode"),//蓝牙devId
                        HexUtil.hexStringToBytes(alaPostBlueRentKeyModel.getData().getEnData()));

                // Passes the same lockCode, roomId and type, plus the server's keyCode converted
                // to a string, to the inherited startDelayBle.
                startDelayBle(mAlaRentKeyApi,
                        getIntent().getStringExtra("lockCode"),//蓝牙devId
                        getIntent().getStringExtra("roomId"),
                        "27",
                        ""+ alaPostBlueRentKeyModel.getData().getKeyCode(),
                        "2");
            }

            // If the key request fails there is nothing to write, so the screen closes at once.
            @Override
            public void postBlueRentKeyErr() {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the countdown only if it is still running, so its onCompleted cannot touch views
        // after destroy.
        if(null != mSubscription && !mSubscription.isUnsubscribed()){
            mSubscription.unsubscribe();
            mSubscription = null;
        }
        unregisterReceiver(mReceiver);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Asks before leaving, because closing mid-write abandons an operation that has already
        // started; choosing cancel keeps the screen open.
        new AlertDialog.Builder(FaceBindAty.this)
                .setMessage("正在添加开门方式，您确定要停止这次操作吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    //倒计时
    public void btnClickDelay() {
        // interval(0, 1s) emits 0, 1, 2, … starting immediately; take(9) stops after the ninth
        // value. That value, 8, arrives about 8 seconds after start, and onCompleted then fires on
        // the main thread.
        mSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(9)//按照秒来累计
                .map(new Func1<Long, Object>() {
                    @Override
                    public Object call(Long aLong) {
                        return aLong + "";
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        // Completion is the only point where the back arrow becomes visible again.
                        mIvLeft.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        Log.e("------", o.toString() + "");
                    }
                });
    }

    /**
     * True only between starting the key write and handling the first completion broadcast.
     */
    private boolean isResetCard = false;

    /**
     * Lock events arrive as broadcast actions that are first mapped to a code from 0 to 10 and
     * then handled in a second switch.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {//这里是接收蓝牙信号值，即单片机返回的 信号/数据
            // Events are ignored whenever the inherited checkTopAty check returns false for this
            // screen.
            if (!FaceBindAty.this.checkTopAty(FaceBindAty.this)) return;
            final String action = intent.getAction();
            // An action not listed below leaves what at -1, which matches no case, so the event is
            // dropped.
            int what = -1;
            switch (action) {
                case "com.example.bluetooth.le.ACTION_DEVICES_SCAN":
                    what = 0;
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_SCAN_FINISH":
                    what = 1;
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_FOUND":
                    what = 2;
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_CONNECT_SUCCESS":
                    what = 3;
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_CONNECT_FAIL":
                    what = 4;
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_DISCONNECT":
                    what = 5;
                    break;
                case "com.example.bluetooth.le.TIP_ACTIVATE_COMMAND_RESPONSE":
                    what = 6;
                    break;
                case "com.example.bluetooth.le.TIP_ACTIVATE_COMMAND":
                    what = 7;
                    break;
                case "com.example.bluetooth.le.ACTION_COMPLETE_COMMAND":
                    what = 8;
                    break;
                case "com.example.bluetooth.le.TIP_DEVICE_ACTIVATED":
                    what = 9;
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_UNFOUND":
                    what = 10;
                    break;
            }
            // Codes 1, 6, 7 and 9 are recognised but deliberately do nothing here.
            switch (what) {
                case 0:
                    mTvBluetoothTip.setText("正在搜索设备...");
                    mTvBluetoothTip.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    break;
                case 2:
                    mTvBluetoothTip.setText("设备已经找到...");
                    mTvBluetoothTip.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    mTvBluetoothTip.setText("设备连接成功...");
                    mTvBluetoothTip.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    mTvBluetoothTip.setText("设备连接失败...");
                    mTvBluetoothTip.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    // The disconnect notice is shown as a progress dialog and removed 500 ms
                    // later; the screen stays open.
                    showProgressDialog("设备断开连接...", true);
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            removeProgressDialog();
                        }
                    }, 500);
                    break;
                case 6:
                    break;
                case 7:
                    break;
                case 8:
                    Log.e("***", "设置密码锁->app收到的命令" + intent.getStringExtra("0x9C"));
                    // The lock's reply in the 0x9C extra goes to the inherited
                    // bleBroadcastIntercept first. Its callback can clear isResetCard, which makes
                    // the check below skip the server report.
                    bleBroadcastIntercept(mAlaDeviceApi,
                            getIntent().getStringExtra("lockCode"),//蓝牙devId
                            intent.getStringExtra("0x9C"),
                            new setFlagStatus() {
                                @Override
                                public void setStatus() {
                                    isResetCard = false;
                                }
                            });
                    // Clearing the flag before the network call means a repeated completion
                    // broadcast does not report the reply a second time.
                    if (isResetCard) {
                        bleUnSubscription();
                        isResetCard = false;
                        // The server is told the lock's reply for this lockCode, and the screen
                        // closes whether the call succeeds or fails; on failure the server's
                        // message is shown first.
                        mAlaDeviceApi.activateCommandResponseNoToast2(getIntent().getStringExtra("lockCode"),//蓝牙devId
                                intent.getStringExtra("0x9C"), new AlaDeviceApi.onActivateCommandResponse2FinishedListener() {
                                    @Override
                                    public void activateCommandResponse(AlaDeviceActivateCommandResponseModel alaDeviceActivateCommandResponseModel) {
                                        finish();
                                    }

                                    @Override
                                    public void err(String errMsg) {
                                        Toast.makeText(FaceBindAty.this, errMsg, Toast.LENGTH_SHORT).show();
                                        finish();
                                    }
                                });
                    }
                    break;
                case 9:
                    break;
                case 10:
                    // When no device is found, a timeout toast is shown and the screen closes one
                    // second later, giving the toast time to appear.
                    Toast.makeText(context, "蓝牙连接超时", Toast.LENGTH_SHORT).show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            FaceBindAty.this.finish();
                        }
                    }, 1000);
                    break;
            }
        }
    };

}
