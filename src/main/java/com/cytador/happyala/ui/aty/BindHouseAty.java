/*
 * Activity that binds a Bluetooth lock to a house. It shows the lock id passed in, lets the user
 * pick an estate through SearchAreaAty, and starts a BLE connection when the add button is
 * pressed. A broadcast receiver turns BLE action strings into numeric types. Those types drive
 * progress dialogs and a two-round activation exchange between the device and AlaDeviceApi,
 * tracked by respStep. After the second round the device is posted to the server and the screen
 * closes. initData registers the receiver and onDestroy unregisters it.
 */
package com.cytador.happyala.ui.aty;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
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
import com.cytador.happyala.model.AlaDeviceActivateCommandModel;
import com.cytador.happyala.model.AlaDeviceActivateCommandResponseModel;
import com.cytador.happyala.model.AlaDevicePostDevicesModel;
import com.cytador.happyala.model.DeviceAddDto;

public class BindHouseAty extends BaseAty {

    @BindView(R.id.ll_area_sel)
    LinearLayout mLlAreaSel;
    @BindView(R.id.tv_area_sel)
    TextView mTvAreaSel;
    @BindView(R.id.edt_house_name)
    EditText mEdtHouseName;
    @BindView(R.id.edt_desc_add)
    EditText mEdtDescAdd;
    @BindView(R.id.tv_lock_id)
    TextView mTvLockId;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.btn_add_lock)
    ButtonBgUi mBtnAddLock;
    @BindView(R.id.tv_test)
    TextView tv_test;
    private AlaDeviceApi mAlaDeviceApi;
    private String mEnData;
    private int isMainKeyStatus = 9999;
    private String lastLock;
    /**
     * An empty string means no estate is chosen yet; bindLock then sends null instead of parsing
     * it.
     */
    private String selEstateId = "";
    /**
     * Counts the activation rounds done. It is 0 before the first device reply and becomes 1 once
     * the activation command is written. It goes back to 0 when activation succeeds or the add
     * button is pressed.
     */
    private int respStep = 0;



    /**
     * Works in two stages: first it maps the action string to a type code, then it acts on that
     * code.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts are ignored whenever checkTopAty says this activity is not on top.
            if(!checkTopAty(BindHouseAty.this)) return;
            final String action = intent.getAction();
            // Unknown actions keep -1, which no case in the second switch handles. Types 6, 7 and
            // 9 are also set but have no case, so they do nothing as well.
            int type = -1;
            switch (action) {
                // 连接设备成功
                case "com.example.bluetooth.le.ACTION_DEVICES_CONNECT_SUCCESS":
                    type = 3;
                    break;

                // 连接设备失败
                case "com.example.bluetooth.le.ACTION_DEVICES_CONNECT_FAIL":
                    type = 4;
                    break;

                // 断开连接
                case "com.example.bluetooth.le.ACTION_DEVICES_DISCONNECT":
                    type = 5;
                    break;

                case "com.example.bluetooth.le.ACTION_DEVICES_SCAN":
                    type = 0;
                    break;

                case "com.example.bluetooth.le.ACTION_DEVICES_SCAN_FINISH":
                    type = 1;
                    break;

                case "com.example.bluetooth.le.ACTION_DEVICES_FOUND":
                    type = 2;
                    break;

                case "com.example.bluetooth.le.ACTION_COMPLETE_COMMAND":
                    type = 8;
                    break;

                case "com.example.bluetooth.le.TIP_ACTIVATE_COMMAND_RESPONSE":
                    type = 6;
                    break;

                case "com.example.bluetooth.le.TIP_ACTIVATE_COMMAND":
                    type = 7;
                    break;

                case "com.example.bluetooth.le.TIP_DEVICE_ACTIVATED":
                    type = 9;
                    break;
                default:
                    break;
            }

            switch (type) {
                case 0: // 正在扫描

                    showProgressDialog("正在搜索设备...", false);
                    break;
                // When scanning finishes nothing changes, so whatever dialog is showing stays up.
                case 1:


                    break;
                case 2://已经找到设备

                    showProgressDialog("设备已经找到...", false);
                    break;
                case 3://设备已经连接

                    showProgressDialog("设备连接成功...", false);
                    // Replaces the lock id with the connected device's name, and the next add
                    // press reconnects to it. The id shown on screen, which bindLock sends, stays
                    // unchanged.
                    lastLock = intent.getStringExtra("name");
                    Log.e("***", "lastLock-->" + lastLock);
                    // The 500 ms delay keeps the status text visible briefly before the dialog is
                    // removed. The disconnect and failure cases below do the same.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            removeProgressDialog();
                        }
                    }, 500);
                    break;
                case 4:
                    showProgressDialog("设备连接失败...", false);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            removeProgressDialog();
                        }
                    }, 500);
                    break;
                case 5:

                    showProgressDialog("设备断开连接...", false);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            removeProgressDialog();
                        }
                    }, 500);
                    break;
                case 8://获取到反馈
                    // 第一次反馈：上报后请求激活命令并写入设备；第二次反馈：上报后完成激活并绑定
                    if (respStep == 0) {
                        showProgressDialog("发送请求激活命令", true);
                        mAlaDeviceApi.activateCommandResponse(intent.getStringExtra("deviceCode"), intent.getStringExtra("0x9C"), new AlaDeviceApi.onActivateCommandResponseFinishedListener() {
                            @Override
                            public void activateCommandResponse(AlaDeviceActivateCommandResponseModel model1) {
                                mAlaDeviceApi.activateCommand(intent.getStringExtra("deviceCode"), new AlaDeviceApi.onActivateCommandFinishedListener() {
                                    @Override
                                    public void activateCommand(AlaDeviceActivateCommandModel model) {
                                        // The step is raised before the write so that the reply
                                        // triggered by the write is treated as the second round.
                                        respStep++;
                                        AutoBleDynamic.getInstance().nativeWrite(BindHouseAty.this, HexUtil.hexStringToBytes(model.getData().getEnData()));
                                    }
                                });
                            }
                        });
                    } else {
                        showProgressDialog("发送激活命令", true);
                        mAlaDeviceApi.activateCommandResponse(intent.getStringExtra("deviceCode"), intent.getStringExtra("0x9C"), new AlaDeviceApi.onActivateCommandResponseFinishedListener() {
                            @Override
                            public void activateCommandResponse(AlaDeviceActivateCommandResponseModel model) {
                                // Reset so that a later activation starts again from the first
                                // round.
                                respStep = 0;
                                Toast.makeText(context, "激活成功", Toast.LENGTH_SHORT).show();
                                removeProgressDialog();
                                // BLE is released before the server bind is posted.
                                AutoBleDynamic.getInstance().bleDestory(BindHouseAty.this);
                                bindLock();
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
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle bundle) {
        // Ends any earlier BLE session before this screen registers for new broadcasts.
        AutoBleDynamic.getInstance().bleDestory(this);
        mAlaDeviceApi = new AlaDeviceApi(this);
        // From API 33, RECEIVER_NOT_EXPORTED stops the receiver from getting broadcasts sent by
        // other apps. Older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReceiver, AutoBleDynamic.makeGattUpdateIntentFilter(), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, AutoBleDynamic.makeGattUpdateIntentFilter());
        }

        // The "result" extra becomes the shown lock id, which bindLock later reads back as the
        // device code.
        lastLock = getIntent().getStringExtra("result");
        mTvLockId.setText(lastLock);
    }

    @OnClick({R.id.ll_area_sel, R.id.iv_left, R.id.btn_add_lock})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_area_sel:
                intent = new Intent(this, SearchAreaAty.class);
                intent.putExtra("estateId", selEstateId);
                // Request code 1428 is matched in onActivityResult; the current estate id is
                // passed along with it.
                startActivityForResult(intent, 1428);
                break;
            case R.id.btn_add_lock:
                // Starts a fresh activation even if an earlier attempt stopped halfway.
                respStep = 0;
                // The callback is empty, so progress comes only through the broadcasts handled by
                // mReceiver.
                AutoBleDynamic.getInstance().bleAutoConnect(this, lastLock, new AutoBleDynamic.OnCommondListener() {
                    @Override
                    public void setCommondToLock() {

                    }
                });
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration made in initData.
        unregisterReceiver(mReceiver);
    }

    private void bindLock() {
        // The DTO is filled from the description, the displayed lock id, the house name and the
        // estate id, followed by nulls. The estate id becomes an Integer, or null when none is
        // chosen; an id that is not numeric would make Integer.parseInt throw
        // NumberFormatException.
        DeviceAddDto deviceAddDto = new DeviceAddDto(mEdtDescAdd.getText().toString(), mTvLockId.getText().toString(),
                mEdtHouseName.getText().toString(), TextUtils.isEmpty(selEstateId) ? null : Integer.parseInt(selEstateId),
                null, null, null, null, null, null, null, null, null);
        mAlaDeviceApi.postDevices(deviceAddDto, new AlaDeviceApi.onPostDevicesFinishedListener() {
            @Override
            public void postDevices(AlaDevicePostDevicesModel model) {
                // Once the server accepts, the dialog stays for 5 * 1000 = 5000 ms. Then
                // AppManager is asked to kill BindWaySelAty and this screen finishes.
                showProgressDialog("设备绑定中，请勿断开蓝牙...", false);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        removeProgressDialog();
                        AppManager.getInstance().killActivity(BindWaySelAty.class);
                        finish();
                    }
                }, 5 * 1000);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_bind_house;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK, such as backing out, leaves the current selection
        // unchanged.
        if (resultCode != RESULT_OK) return;

        if (requestCode == 1428) {
            // The estate name is shown, and its id is kept for the DTO built in bindLock.
            mTvAreaSel.setText(data.getStringExtra("estateName"));
            selEstateId = data.getStringExtra("estateId");
        }
    }
}
