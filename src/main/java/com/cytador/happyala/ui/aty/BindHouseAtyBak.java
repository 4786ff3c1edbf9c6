/*
 * Binds a lock to a house record: on start it asks the server about the lock's binding state, and
 * if a forced delete is required it fetches a main key and connects to the lock over Bluetooth. A
 * broadcast receiver follows the Bluetooth session and, based on the integer state in
 * isMainKeyStatus, chains server calls (activate-command response, activate command) with native
 * writes to the lock. The add button either posts the house at once (states 8 or 9) or starts a
 * direct-bind connection (state 10) that ends in bindLock. bindLock sends the form fields to the
 * server and closes this screen and BindWaySelAty after a five-second progress dialog, while the
 * area choice comes back through onActivityResult.
 */
package com.cytador.happyala.ui.aty;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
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
import com.cytador.happyala.model.AlaDeviceLockDeviceBindingModel;
import com.cytador.happyala.model.AlaDeviceLockDeviceMainKeyModel;
import com.cytador.happyala.model.AlaDevicePostDevicesModel;
import com.cytador.happyala.model.DeviceAddDto;
import com.cytador.happyala.model.DeviceBlueInitDto;

public class BindHouseAtyBak extends BaseAty {

    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_lock_id)
    TextView mTvLockId;
    @BindView(R.id.edt_house_name)
    EditText mEdtHouseName;
    @BindView(R.id.tv_area_sel)
    TextView mTvAreaSel;
    @BindView(R.id.ll_area_sel)
    LinearLayout mLlAreaSel;
    @BindView(R.id.edt_desc_add)
    EditText mEdtDescAdd;
    @BindView(R.id.btn_add_lock)
    ButtonBgUi mBtnAddLock;
    @BindView(R.id.tv_test)
    TextView tv_test;

    /**
     * Lock identifier from the "result" extra, shown in mTvLockId and passed to every server and
     * Bluetooth call; a successful connection replaces it with the connected device's "name"
     * extra.
     */
    private String lastLock;
    private AlaDeviceApi mAlaDeviceApi;

    /**
     * Values the code uses: 9999 idle, 9 forced-delete path after the main key arrives, 8 main key
     * delivered on that path, 10 direct bind connecting, 11 direct bind after the activate-command
     * response. Only initData, the add-button click and the receiver change it.
     */
    private int isMainKeyStatus = 9999;//主密钥连接标志
    /**
     * Stays empty until an area is picked, and bindLock sends null rather than parsing an empty
     * string.
     */
    private String selEstateId = "";
    /**
     * Hex text of the main-key payload from the server; written to the lock only on
     * TIP_DEVICE_ACTIVATED while the state is 9.
     */
    private String mEnData;

    @Override
    protected BasePresenter initPresenter() {
        // No presenter; all server work goes straight through mAlaDeviceApi.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_bind_house;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        AutoBleDynamic.getInstance().bleDestory(this);
        mAlaDeviceApi = new AlaDeviceApi(this);
        // Registering here, before any bleAutoConnect call below, means the early scan and connect
        // broadcasts reach mReceiver.
        registerReceiver(mReceiver, AutoBleDynamic.makeGattUpdateIntentFilter());
        // If the extra is missing, lastLock is null and that null flows into the TextView and
        // every API call.
        lastLock = getIntent().getStringExtra("result");
        mTvLockId.setText(lastLock);

        // Only the two callbacks shown act: result 0 with mandatory delete set starts the
        // forced-delete path, and 1307 closes the screen. When mandatory delete is false nothing
        // happens here and the user goes on through the add button.
        mAlaDeviceApi.lockDeviceBinding(lastLock, new AlaDeviceApi.onLockDeviceBindingFinishedListener() {
            @Override
            public void lockDeviceBinding0(AlaDeviceLockDeviceBindingModel model) {
                if (model.getData().isMandatoryDelete()) {//强制删除
                    mAlaDeviceApi.mainKey(lastLock, new DeviceBlueInitDto("2"), new AlaDeviceApi.onMainKeyFinishedListener() {
                        @Override
                        public void mainKey(AlaDeviceLockDeviceMainKeyModel model) {//获取主密钥
                            // The state must be 9 before the connection starts, because the
                            // receiver's TIP_DEVICE_ACTIVATED branch checks it to decide to write
                            // mEnData.
                            isMainKeyStatus = 9;//强制删除
                            mEnData = model.getData().getEnData();
                            //连接蓝牙并发送数据
                            AutoBleDynamic.getInstance().bleAutoConnect(BindHouseAtyBak.this, lastLock, new AutoBleDynamic.OnCommondListener() {
                                @Override
                                public void setCommondToLock() {

                                }
                            });
                        }
                    });
                }
            }

            @Override
            public void lockDeviceBinding1307(AlaDeviceLockDeviceBindingModel model) {
                finish();
            }
        });
    }

    @OnClick({R.id.iv_left, R.id.ll_area_sel, R.id.btn_add_lock})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_area_sel:
                // Request code 1428 matches the case in onActivityResult that reads estateName and
                // estateId.
                Intent intent = new Intent(this, SearchAreaAty.class);
                intent.putExtra("estateId", selEstateId);
                startActivityForResult(intent, 1428);
                break;
            case R.id.btn_add_lock:

                // States 8 and 9 mean the forced-delete path already ran its key step, so the
                // house is posted at once; any other state, including the initial 9999, starts a
                // direct bind.
                if (isMainKeyStatus==8 || isMainKeyStatus==9) {
                    bindLock();
                } else {
                    // Set before connecting so the receiver takes the direct-bind branches:
                    // TIP_ACTIVATE_COMMAND_RESPONSE moves 10 to 11, and TIP_DEVICE_ACTIVATED calls
                    // bindLock.
                    isMainKeyStatus = 10;//直接绑定
                    //连接蓝牙并发送数据
                    AutoBleDynamic.getInstance().bleAutoConnect(BindHouseAtyBak.this, lastLock, new AutoBleDynamic.OnCommondListener() {
                        @Override
                        public void setCommondToLock() {

                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initData.
        unregisterReceiver(mReceiver);
    }
    /**
     * The lock id is read from mTvLockId's text, not from lastLock, so a later change to lastLock
     * does not reach this request. An estate id of "" becomes null and "42" becomes 42;
     * non-numeric text makes Integer.parseInt throw NumberFormatException.
     */
    private void bindLock() {
        mAlaDeviceApi.postDevices(new DeviceAddDto(mEdtDescAdd.getText().toString(), mTvLockId.getText().toString(), mEdtHouseName.getText().toString(),
                TextUtils.isEmpty(selEstateId) ? null : Integer.parseInt(selEstateId), null, null, null,
                null, null, null, null, null, null), new AlaDeviceApi.onPostDevicesFinishedListener() {
            @Override
            public void postDevices(AlaDevicePostDevicesModel model) {
                // The dialog is shown only after the post succeeds and stays for 5000 ms before
                // both screens close.
                showProgressDialog("设备绑定中，请勿断开蓝牙...", false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        removeProgressDialog();
                        AppManager.getInstance().killActivity(BindWaySelAty.class);
                        finish();
                    }
                }, 5000);
            }
        });
    }


    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            // Broadcasts are ignored unless checkTopAty accepts this activity, so another screen
            // sharing the same filter does not make this one react.
            if (!checkTopAty(BindHouseAtyBak.this)) return;
            final String action = intent.getAction();
            switch (action) {
                case "com.example.bluetooth.le.ACTION_DEVICES_SCAN":
                    showProgressDialog("正在搜索设备...", false);
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_SCAN_FINISH":
                    break;


                case "com.example.bluetooth.le.ACTION_DEVICES_FOUND":
                    showProgressDialog("设备已经找到...", false);
                    break;
                // Each of the three connection-status cases shows its message and removes the
                // dialog 500 ms later; only a successful connection also updates lastLock.
                case "com.example.bluetooth.le.ACTION_DEVICES_CONNECT_SUCCESS":
                    showProgressDialog("设备连接成功...", false);
                    lastLock = intent.getStringExtra("name");
                    Log.e("***", "lastLock-->" + lastLock);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            removeProgressDialog();

                        }
                    }, 500);
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_CONNECT_FAIL":
                    showProgressDialog("设备连接失败...", false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            removeProgressDialog();

                        }
                    }, 500);
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_DISCONNECT":
                    showProgressDialog("设备断开连接...", false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            removeProgressDialog();
                        }
                    }, 500);
                    break;
                // State 10 becomes 11 so the later TIP_ACTIVATE_COMMAND knows to bind; every other
                // state becomes 8. Two server calls follow in order: report the lock's reply
                // (deviceCode and 0x9C extras), then fetch the activate command, whose enData hex
                // is turned into bytes and written to the lock.
                case "com.example.bluetooth.le.TIP_ACTIVATE_COMMAND_RESPONSE"://主密钥下发成功
                    if (isMainKeyStatus!=10) {
                        isMainKeyStatus = 8;//主密钥下发成功
                    } else {//直接绑定
                        isMainKeyStatus = 11;
                    }
                    Log.e("***", "0x9C->" + intent.getStringExtra("0x9C"));
                    Log.e("***", "deviceCode->" + intent.getStringExtra("deviceCode"));
                    showProgressDialog("发送激活命令响应", true);
                    // The intent parameter is final so these nested callbacks can still read its
                    // extras after onReceive returns.
                    mAlaDeviceApi.activateCommandResponse(intent.getStringExtra("deviceCode"), intent.getStringExtra("0x9C"), new AlaDeviceApi.onActivateCommandResponseFinishedListener() {
                        @Override
                        public void activateCommandResponse(AlaDeviceActivateCommandResponseModel model) {
                            showProgressDialog("请求激活命令", true);
                            mAlaDeviceApi.activateCommand(intent.getStringExtra("deviceCode"), new AlaDeviceApi.onActivateCommandFinishedListener() {
                                @Override
                                public void activateCommand(AlaDeviceActivateCommandModel model) {
                                    Log.e("***", "/////////////");
                                    AutoBleDynamic.getInstance().nativeWrite(BindHouseAtyBak.this, HexUtil.hexStringToBytes(model.getData().getEnData()));

                                }
                            });
                        }
                    });
                    break;
                // In state 9 the session is closed and the state reset to 9999, so the next check
                // fails and the forced-delete path ends; after that the add button starts a direct
                // bind. In states 8 or 11 the reply is reported, and only 11 goes on to bindLock.
                case "com.example.bluetooth.le.TIP_ACTIVATE_COMMAND"://激活
                    if (isMainKeyStatus==9) {
                        isMainKeyStatus=9999;
                        AutoBleDynamic.getInstance().bleDestory(BindHouseAtyBak.this);
                    }
                    if (isMainKeyStatus==8 || isMainKeyStatus==11) {//主密钥已经下发
                        showProgressDialog("发请激活响应", true);
                        mAlaDeviceApi.activateCommandResponse(intent.getStringExtra("deviceCode"), intent.getStringExtra("0x9C"), new AlaDeviceApi.onActivateCommandResponseFinishedListener() {
                            @Override
                            public void activateCommandResponse(AlaDeviceActivateCommandResponseModel model) {
                                Toast.makeText(context,"激活成功",Toast.LENGTH_SHORT).show();
                                removeProgressDialog();
                                AutoBleDynamic.getInstance().bleDestory(BindHouseAtyBak.this);
                                if (isMainKeyStatus==11) {//直接绑定
                                    bindLock();
                                }
                            }
                        });
                    }

                    break;
                // State 9 writes the stored main key; state 10 binds at once and closes the
                // session, skipping the activation exchange; other states ignore this broadcast.
                case "com.example.bluetooth.le.TIP_DEVICE_ACTIVATED":
                    if (isMainKeyStatus==9) {//强制删除
                        AutoBleDynamic.getInstance().nativeWrite(BindHouseAtyBak.this, HexUtil.hexStringToBytes(mEnData));
                    } else if (isMainKeyStatus == 10) {//直接绑定
                        bindLock();
                        AutoBleDynamic.getInstance().bleDestory(BindHouseAtyBak.this);
                    }

                    break;
                case "com.example.bluetooth.le.ACTION_COMPLETE_COMMAND":
                    // Only the forced-delete state handles completion, and a rowDeviceCode
                    // containing "*" is skipped as well.
                    if (isMainKeyStatus != 9 || intent.getStringExtra("rowDeviceCode").contains("*")) {
                        return;
                    }
                    showProgressDialog("发送更新响应", true);
                    mAlaDeviceApi.activateCommandResponse(intent.getStringExtra("deviceCode"), intent.getStringExtra("0x9C"), new AlaDeviceApi.onActivateCommandResponseFinishedListener() {
                        @Override
                        public void activateCommandResponse(AlaDeviceActivateCommandResponseModel model) {
                            Toast.makeText(context,"更新成功",Toast.LENGTH_SHORT).show();
                            removeProgressDialog();
                            AutoBleDynamic.getInstance().bleDestory(BindHouseAtyBak.this);
                        }
                    });
                    break;

            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled picker leaves the previous area and estate id in place.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 1428:
                mTvAreaSel.setText(intent.getStringExtra("estateName"));
                selEstateId = intent.getStringExtra("estateId");
                break;
        }
    }


}
