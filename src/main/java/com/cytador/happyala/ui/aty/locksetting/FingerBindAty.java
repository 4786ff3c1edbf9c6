/*
 * Runs one Bluetooth enrolment of a new way to open a lock, issued as a rent key. initData asks
 * the server for a rent key for the room, writes the returned encrypted bytes to the lock, and
 * sets isResetCard. While that flag is set, the next command-complete broadcast sends the lock's
 * reply back to the server and then closes the screen. A broadcast receiver, registered in
 * initData and unregistered in onDestroy, turns scan and connection events into status text. A
 * nine-tick timer keeps the back arrow hidden for about eight seconds.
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
 * 密码锁添加密码
 */
public class FingerBindAty extends BaseAty {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_big_title)
    TextView mTvBigTitle;
    @BindView(R.id.tv_bluetooth_tip)
    TextView mTvBluetoothTip;
    @BindView(R.id.ll_null)
    LinearLayout mLlNull;

    /**
     * Server APIs built in initData and used both there and from the broadcast receiver.
     */
    private AlaDeviceApi mAlaDeviceApi;
    private AlaRentKeyApi mAlaRentKeyApi;
    /**
     * Holds the back-arrow timer so that onDestroy can cancel it; once cancelled, onCompleted no
     * longer touches views after the screen is gone.
     */
    private Subscription mSubscription;
    /**
     * True from the moment the server returns a rent key until the first command-complete
     * broadcast is handled; while true, that broadcast's reply is sent to the server. The callback
     * passed to bleBroadcastIntercept can also clear it.
     */
    private boolean isResetCard = false;

    @Override
    public int getLayoutId() {
        return R.layout.aty_finger_bind;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTvTitle.setVisibility(View.GONE);
        mAlaDeviceApi = new AlaDeviceApi(this);
        mAlaRentKeyApi = new AlaRentKeyApi(this);

        // Each Bluetooth adapter state change replaces the tip text and makes sure the tip is
        // visible.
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

        // Registered before any write starts so that connection and completion broadcasts are
        // caught; paired with unregisterReceiver in onDestroy.
        registerReceiver(mReceiver, AutoBleDynamic.makeGattUpdateIntentFilter());
        // Shows the connection state at start, because the receiver only reports later changes.
        if (AutoBleDynamic.getInstance().isConnect()) {
            mTvBluetoothTip.setText("设备连接成功...");
        } else {
            mTvBluetoothTip.setText("设备未连接...");
        }
        // The back arrow starts invisible; btnClickDelay makes it visible again once its timer
        // completes.
        mIvLeft.setVisibility(View.INVISIBLE);
        //返回按钮延时显示
        btnClickDelay();
        // Requests a rent key for the room in the "roomId" extra; only the second DTO argument, 1,
        // is set.
        mAlaRentKeyApi.postBlueRentKey(new AlaRentKeyTypeDto(
                        null,
                        1,
                        null,
                        null),
                getIntent().getStringExtra("roomId"),
                new AlaRentKeyApi.onPostBlueRentKeyFinishedListener() {
                    @Override
                    public void postBlueRentKey(AlaRentKeyPostBlueRentKeyModel model) {
                        // Set before the write so that the command-complete broadcast caused by
                        // this write already sees the flag as true.
                        isResetCard = true;
                        // Connects to the lock named by the "lockCode" extra and writes enData
                        // decoded from hex to bytes, so "0A1B" becomes {0x0A, 0x1B}.
                        AutoBleDynamic.getInstance().connectBLEAndNativeWrite(
                                FingerBindAty.this,
                                getIntent().getStringExtra("lockCode"),
                                HexUtil.hexStringToBytes(model.getData().getEnData()));

                        // Passes the lock, the room, the fixed values "1" and "2", and the
                        // response's key code converted to a string.
                        startDelayBle(mAlaRentKeyApi,
                                getIntent().getStringExtra("lockCode"),
                                getIntent().getStringExtra("roomId"),
                                "1",
                                "" + model.getData().getKeyCode(),
                                "2");
                    }

                    @Override
                    public void postBlueRentKeyErr() {
                        // Without a rent key there is nothing to write, so the screen closes.
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the back-arrow timer if it is still running.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
        // Matches the registerReceiver call in initData.
        unregisterReceiver(mReceiver);
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        // The arrow leaves without asking for confirmation; it can only be tapped after the timer
        // has made it visible.
        finish();
    }

    @Override
    public void onBackPressed() {
        // System back asks before abandoning the enrolment; only the positive button closes the
        // screen, and cancel keeps it open.
        new AlertDialog.Builder(this)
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

    //===============================广播=============================//

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            //校验顶层Activity是否是当前Aty
            if (!checkTopAty(FingerBindAty.this)) {
                return;
            }
            // The action picks which status to show; actions not listed below have no effect.
            final String action = intent.getAction();
            switch (action) {
                case "com.example.bluetooth.le.ACTION_DEVICES_SCAN":
                    mTvBluetoothTip.setText("正在搜索设备...");
                    mTvBluetoothTip.setVisibility(View.VISIBLE);
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_SCAN_FINISH":
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_CONNECT_SUCCESS":
                    mTvBluetoothTip.setText("设备连接成功...");
                    mTvBluetoothTip.setVisibility(View.VISIBLE);
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_CONNECT_FAIL":
                    mTvBluetoothTip.setText("设备连接失败...");
                    mTvBluetoothTip.setVisibility(View.VISIBLE);
                    // 连接失败同样按断开处理
                case "com.example.bluetooth.le.ACTION_DEVICES_DISCONNECT":
                    // Reached on a disconnect and, by fall-through, on a connect failure; the
                    // progress dialog is removed again after 500 ms.
                    showProgressDialog("设备断开连接...", true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            removeProgressDialog();
                        }
                    }, 500);
                    break;
                case "com.example.bluetooth.le.ACTION_COMPLETE_COMMAND":
                    // The lock's reply arrives as the string extra "0x9C"; it is used both by
                    // bleBroadcastIntercept and by the server call below.
                    Log.e("***", "设置密码锁->app收到的命令" + intent.getStringExtra("0x9C"));

                    // The callback given here clears isResetCard; if bleBroadcastIntercept calls
                    // it, the forwarding step below is skipped.
                    bleBroadcastIntercept(mAlaDeviceApi,
                            getIntent().getStringExtra("lockCode"),
                            intent.getStringExtra("0x9C"),
                            new setFlagStatus() {
                                @Override
                                public void setStatus() {
                                    isResetCard = false;
                                }
                            });

                    if (isResetCard) {
                        // The flag is cleared before the network call so that a repeated
                        // completion broadcast does not forward the reply a second time.
                        bleUnSubscription();
                        isResetCard = false;
                        // 发送指令
                        mAlaDeviceApi.activateCommandResponseNoToast2(
                                getIntent().getStringExtra("lockCode"),
                                intent.getStringExtra("0x9C"),
                                new AlaDeviceApi.onActivateCommandResponse2FinishedListener() {
                                    @Override
                                    public void activateCommandResponse(AlaDeviceActivateCommandResponseModel model) {
                                        finish();

                                    }

                                    @Override
                                    public void err(String s) {
                                        Toast.makeText(FingerBindAty.this, s, Toast.LENGTH_SHORT).show();
                                        finish();

                                    }
                                });
                    }
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_FOUND":
                    mTvBluetoothTip.setText("设备已经找到...");
                    mTvBluetoothTip.setVisibility(View.VISIBLE);
                    break;
                case "com.example.bluetooth.le.TIP_ACTIVATE_COMMAND_RESPONSE":
                    break;
                case "com.example.bluetooth.le.TIP_ACTIVATE_COMMAND":
                    break;
                case "com.example.bluetooth.le.TIP_DEVICE_ACTIVATED":
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_UNFOUND":
                    // The toast is shown first and the screen closes 1000 ms later.
                    Toast.makeText(context, "蓝牙连接超时", Toast.LENGTH_SHORT).show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);
                    break;
            }
        }
    };

    //===============================返回按钮延时显示 (添加开锁方式)=============================

    public void btnClickDelay() {
        // Emits 0 to 8 one second apart, the first at once, so onCompleted runs about 8 seconds
        // after subscribing. observeOn moves the callbacks to the main thread, where views may be
        // changed.
        mSubscription = Observable
                //每隔1秒钟发射一个数
                .interval(0, 1, TimeUnit.SECONDS)
                .take(9)
                //将发射的数转换成字符串
                .map(new Func1<Long, Object>() {
                    @Override
                    public Object call(Long num) {
                        // Turns the tick number into a string, used only for the log in onNext.
                        return "" + num;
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
                        // The only step that shows the arrow; an error ends the stream without
                        // reaching it, so the arrow stays hidden.
                        mIvLeft.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object t) {
                        Log.e("------", "" + t.toString());
                    }
                });
    }

}
