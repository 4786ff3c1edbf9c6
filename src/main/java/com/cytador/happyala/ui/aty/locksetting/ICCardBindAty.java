/*
 * Binds an IC card opening method to a lock over Bluetooth. On start it asks the server for a
 * command, writes that command's bytes to the lock named by the lockCode extra, and sends the
 * lock's reply back to the server before closing. Control runs from initData to api() and then to
 * the broadcast receiver, which gets the lock's parsed replies and status changes. The isResetCard
 * flag is the shared state that ties a reply to the command just sent. A countdown of nine
 * one-second ticks keeps the back arrow hidden, and the back key always asks for confirmation
 * first.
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

public class ICCardBindAty extends BaseAty {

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
     * Countdown subscription from btnClickDelay, kept so onDestroy can stop it while the views
     * still exist.
     */
    private Subscription mSubscription;

    private AlaDeviceApi mAlaDeviceApi;
    private AlaRentKeyApi mAlaRentKeyApi;
    private boolean isResetCard = false;//是否该命令是发送添加开锁方式命令后的设备返回命令
    /**
     * Filled from the rentKeyId extra in initData; it is null if the extra is absent.
     */
    private String rentKeyId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs in this order: status bar, the two APIs, the Bluetooth state listener, the receiver,
     * the first tip, the countdown, then api(). The receiver is registered before api() starts the
     * write, so replies broadcast after the write reach this screen.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        rentKeyId = getIntent().getStringExtra("rentKeyId");
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTvTitle.setVisibility(View.GONE);
        mAlaDeviceApi = new AlaDeviceApi(this);
        mAlaRentKeyApi = new AlaRentKeyApi(this);
        // Each adapter state shows its own tip text. BleStateOn still shows the not-connected
        // text, because an adapter that is on does not mean the lock link is open.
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
        registerReceiver(mReceiver, AutoBleDynamic.makeGattUpdateIntentFilter());
        // The tip is cleared and then set from the current link, so it is correct when a link was
        // already open before this screen started.
        mTvBluetoothTip.setText("");
        if (AutoBleDynamic.getInstance().isConnect()) {
            mTvBluetoothTip.setText("设备连接成功...");
        }else{
            mTvBluetoothTip.setText("设备未连接...");
        }
        // The back arrow stays hidden until the countdown in btnClickDelay completes.
        mIvLeft.setVisibility(View.INVISIBLE);
        btnClickDelay();
        api();
    }

    /**
     * Asks the server for the add command, using type code 23 and the roomId extra, and passes the
     * returned data to the lock. A failed request closes the screen without sending anything.
     */
    public void api() {
        AlaRentKeyTypeDto mAlaRentKeyTypeDto = new AlaRentKeyTypeDto(null, 23, null, null);
        mAlaRentKeyApi.postBlueRentKey(mAlaRentKeyTypeDto, getIntent().getStringExtra("roomId"), new AlaRentKeyApi.onPostBlueRentKeyFinishedListener() {
            @Override
            public void postBlueRentKey(AlaRentKeyPostBlueRentKeyModel response) {
                // Set before the write, so the next parsed reply from the lock is taken as the
                // answer to this command.
                isResetCard = true;
                // enData arrives as a hex string and is turned into bytes for the write to the
                // lock named by the lockCode extra.
                AutoBleDynamic.getInstance().connectBLEAndNativeWrite(ICCardBindAty.this, getIntent().getStringExtra("lockCode"), HexUtil.hexStringToBytes(response.getData().getEnData()));
                // Passes the same lockCode and roomId, the type "23", the returned keyCode as text
                // and "2" to startDelayBle from BaseAty.
                startDelayBle(mAlaRentKeyApi, getIntent().getStringExtra("lockCode"), getIntent().getStringExtra("roomId"), "23", response.getData().getKeyCode() + "", "2");
            }

            @Override
            public void postBlueRentKeyErr() {
                finish();
            }
        });

    }

    /**
     * Stops the countdown if it is still running, then unregisters the receiver that initData
     * registered. The two calls must stay paired, because unregisterReceiver throws for a receiver
     * that was never registered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
        unregisterReceiver(mReceiver);
    }

    //广播接收器
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts are dropped whenever checkTopAty returns false, so this screen does not
            // act while another one is in front.
            if (!checkTopAty(ICCardBindAty.this)) {
                return;
            }
            final String action = intent.getAction();
            switch (action) {
                case "com.example.bluetooth.le.ACTION_DEVICES_SCAN"://搜索设备
                    mTvBluetoothTip.setText("正在搜索设备...");
                    mTvBluetoothTip.setVisibility(View.VISIBLE);
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_SCAN_FINISH"://搜索设备结束
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_FOUND"://已经发现设备
                    mTvBluetoothTip.setText("设备已经找到...");
                    mTvBluetoothTip.setVisibility(View.VISIBLE);
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_CONNECT_SUCCESS"://建立连接成功
                    mTvBluetoothTip.setText("设备连接成功...");
                    mTvBluetoothTip.setVisibility(View.VISIBLE);
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_CONNECT_FAIL"://建立连接失败
                    mTvBluetoothTip.setText("设备连接失败...");
                    mTvBluetoothTip.setVisibility(View.VISIBLE);
                    // On a failed connection the screen shows the tip and a short progress dialog,
                    // which is removed 500 ms later.
                    showProgressDialog("设备断开连接...", true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            removeProgressDialog();
                        }
                    }, 500);
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_DISCONNECT"://断开连接
                    showProgressDialog("设备断开连接...", true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            removeProgressDialog();
                        }
                    }, 500);
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_UNFOUND"://未发现设备
                    // No lock was found: a toast is shown and the screen closes one second later.
                    Toast.makeText(context, "蓝牙连接超时", Toast.LENGTH_SHORT).show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);
                    break;
                case "com.example.bluetooth.le.ACTION_COMPLETE_COMMAND"://解析到的蓝牙回复的命令
                    Log.e("***", "设置密码锁->app收到的命令" + intent.getStringExtra("0x9C"));
                    // bleBroadcastIntercept from BaseAty sees the reply first. Its callback may
                    // clear isResetCard, and the reporting block below is then skipped.
                    bleBroadcastIntercept(mAlaDeviceApi, getIntent().getStringExtra("lockCode"), intent.getStringExtra("0x9C"), new setFlagStatus() {
                        @Override
                        public void setStatus() {
                            isResetCard = false;
                        }
                    });

                    // A reply is reported only while the flag is set. The flag is cleared before
                    // the async call, so a second reply broadcast does not report again.
                    if (isResetCard) {
                        bleUnSubscription();
                        isResetCard = false;
                        // The reply text from the 0x9C extra is sent to the server with the
                        // lockCode. Both outcomes close the screen, and an error first shows the
                        // server's message.
                        mAlaDeviceApi.activateCommandResponseNoToast2(getIntent().getStringExtra("lockCode"), intent.getStringExtra("0x9C"), new AlaDeviceApi.onActivateCommandResponse2FinishedListener() {
                            @Override
                            public void activateCommandResponse(AlaDeviceActivateCommandResponseModel response) {
                                finish();
                            }

                            @Override
                            public void err(String msg) {
                                Toast.makeText(ICCardBindAty.this, msg, Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        });
                    }

                    break;
                // The activation tips need no action on this screen.
                case "com.example.bluetooth.le.TIP_ACTIVATE_COMMAND"://设备激活
                    break;
                case "com.example.bluetooth.le.TIP_ACTIVATE_COMMAND_RESPONSE"://设备响应激活
                    break;
                case "com.example.bluetooth.le.TIP_DEVICE_ACTIVATED"://设备被激活
                    break;
            }
        }
    };


    /**
     * Once the back arrow is visible, tapping it closes the screen without the confirmation that
     * onBackPressed asks for.
     */
    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }

    /**
     * 重写返回按钮点击事件
     */
    @Override
    public void onBackPressed() {
        // The system back key always asks first. "确定" closes the screen, and "取消" leaves the flow
        // running as it was.
        new AlertDialog.Builder(this)
                .setMessage("正在添加开门方式，您确定要停止这次操作吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加"Yes"按钮
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }


    /**
     * interval(0, 1s) emits 0 at once and then 1 to 8 one second apart. take(9) completes after 8,
     * so onCompleted shows the back arrow about eight seconds after start. Each tick only logs its
     * number.
     */
    public void btnClickDelay() {
        mSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(9)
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

    @Override
    public int getLayoutId() {
        return R.layout.aty_iccard_bind;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

}
