/*
 * Shows the details of one visitor key and lets the user copy its password or delete it. initData
 * reads the caller's intent extras, registers mReceiver for the BLE broadcasts from
 * AutoBleDynamic, and fills the lock tag, start and end time and password from
 * AlaRentKeyApi.visitorDetails. Deleting is a chain of three steps: the server's deleteBlueRentKey
 * call, then a BLE write of the returned data to the lock, then, when the lock's reply arrives as
 * a broadcast, a report to AlaDeviceApi.activateCommandResponse before the page closes. The
 * isDelCard flag links the click handler to the receiver. The intent must carry rentKeyId,
 * lockCode, keyInfo and roomId.
 */
package com.cytador.happyala.ui.aty;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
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
import com.cytador.happyala.model.AlaRentKeyDeleteBlueRentKeyModel;
import com.cytador.happyala.model.AlaRentKeyModel;

/**
 * 密码详情页
 */
public class VisitorPwdAty extends BaseAty {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_big_title)
    TextView mTvBigTitle;
    @BindView(R.id.tv_char)
    TextView mTvChar;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_pwd)
    TextView mTvPwd;
    @BindView(R.id.nscrollview)
    NestedScrollView mNscrollview;
    @BindView(R.id.btn_share)
    ButtonBgUi mBtnShare;
    private AlaDeviceApi mAlaDeviceApi;
    private AlaRentKeyApi mAlaRentKeyApi;
    /**
     * Set only in the delete callback and cleared by the first completion broadcast after it. A
     * completion that no delete started is therefore never reported, and one delete is reported
     * once.
     */
    private boolean isDelCard = false;//是否是删除命令，在广播接收里判断
    /**
     * Stored in initData, but the details and delete requests read the intent extra again rather
     * than this field.
     */
    private String rentKeyId = "";//当前钥匙id
    /**
     * Lives from the registration in initData to the unregistration in onDestroy. It turns BLE
     * state broadcasts into progress dialogs and drives the last step of deleting.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // These broadcasts reach every registered receiver, so the handler returns early
            // unless checkTopAty accepts this activity.
            if(!checkTopAty(VisitorPwdAty.this))return;
            String action = intent.getAction();
            switch (action) {
                case "com.example.bluetooth.le.ACTION_DEVICES_FOUND":
                    //找到
                    showProgressDialog("设备已经找到...", true);
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_SCAN":
                    //开始找设备
                    showProgressDialog("正在搜索设备...", true);
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_SCAN_FINISH":
                    //扫描结束
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_CONNECT_SUCCESS":
                    //连接成功
                    showProgressDialog("设备连接成功...", true);
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_CONNECT_FAIL":
                    //连接失败
                    showProgressDialog("设备连接失败...", true);
                    // The failure text stays up for 500 ms so it can be read, then the dialog is
                    // removed; the disconnect case below does the same.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            removeProgressDialog();
                        }
                    }, 500);
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_DISCONNECT":
                    showProgressDialog("设备断开连接...", true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            removeProgressDialog();
                        }
                    }, 500);
                    break;
                case "com.example.bluetooth.le.TIP_ACTIVATE_COMMAND_RESPONSE":
                    //设备返回的数据
                    break;
                case "com.example.bluetooth.le.TIP_DEVICE_ACTIVATED":
                    //设备已经激活
                    break;
                case "com.example.bluetooth.le.TIP_ACTIVATE_COMMAND":
                    break;
                case "com.example.bluetooth.le.ACTION_COMPLETE_COMMAND":
                    //设备返回的命令，删除时上报给服务端
                    Log.e("***","设置密码锁->app收到的命令"+intent.getStringExtra("0x9C"));
                    // For example, if the user confirms a delete, the server answers and the write
                    // succeeds, the completion broadcast finds isDelCard true, clears it and
                    // reports. A later completion finds it false and is only logged.
                    if(isDelCard){
                        isDelCard = false;
                        // Sends the device's reply extra unchanged, with the lockCode extra naming
                        // the lock. The page finishes only once the server has answered.
                        mAlaDeviceApi.activateCommandResponse(getIntent().getStringExtra("lockCode"), intent.getStringExtra("0x9C"), new AlaDeviceApi.onActivateCommandResponseFinishedListener() {
                            @Override
                            public void activateCommandResponse(AlaDeviceActivateCommandResponseModel activateCommandResponseModel) {
                                finish();
                            }
                        });
                    }
                    break;
                default:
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
        return R.layout.aty_visitor_pwd;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Throws nothing if the extra is missing; the field then becomes null.
        rentKeyId = getIntent().getStringExtra("rentKeyId");
        mTvTitle.setVisibility(View.GONE);
        mAlaDeviceApi = new AlaDeviceApi(this);
        mAlaRentKeyApi = new AlaRentKeyApi(VisitorPwdAty.this);
        //======================================================================
        //蓝牙相关
        //======================================================================
        //注册广播
        registerReceiver(mReceiver, AutoBleDynamic.makeGattUpdateIntentFilter());
        // Runs asynchronously; the text views keep their layout defaults until the callback fills
        // them.
        mAlaRentKeyApi.visitorDetails(getIntent().getStringExtra("rentKeyId"), new AlaRentKeyApi.onVisitorDetailsFinishedListener() {
            @Override
            public void visitorDetails(AlaRentKeyModel alaRentKeyModel) {

                mTvChar.setText(alaRentKeyModel.getData().getLockTag());
                mTvStartTime.setText(alaRentKeyModel.getData().getStartTime());
                mTvEndTime.setText(alaRentKeyModel.getData().getEndTime());

                // The "#" is appended to the shown text, so the copy made by btn_share includes it
                // too.
                mTvPwd.setText(alaRentKeyModel.getData().getDyPassword() + "#");
            }
        });
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销广播
        this.unregisterReceiver(mReceiver);
    }

    /**
     * All four clickable views share this handler and are told apart by view id; tv_pwd is wired
     * but does nothing.
     */
    @OnClick({R.id.iv_left, R.id.tv_pwd, R.id.btn_share,R.id.btn_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_pwd:
                break;
            case R.id.btn_share://复制到剪切板

                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", mTvPwd.getText().toString());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
                break;
            case R.id.btn_del:
                // Nothing is deleted unless the user confirms. The negative button only dismisses
                // the dialog.
                new AlertDialog.Builder(VisitorPwdAty.this).setMessage("您确定要删除这条记录吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Passes the keyInfo, rentKeyId and roomId extras with a fixed
                                // "87" and nulls for the other parameters; the lock is written
                                // only after the server replies.
                                mAlaRentKeyApi.deleteBlueRentKey(getIntent().getStringExtra("keyInfo"),
                                        "87",
                                        getIntent().getStringExtra("rentKeyId"),
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        getIntent().getStringExtra("roomId"),
                                        null,
                                        new AlaRentKeyApi.onDeleteBlueRentKeyFinishedListener() {
                                            @Override
                                            public void deleteBlueRentKey(AlaRentKeyDeleteBlueRentKeyModel bleRentKeyModel) {
                                                // Set before the BLE write starts, so the completion
                                                // broadcast that the write causes finds the flag
                                                // already true.
                                                isDelCard = true;
                                                //连接蓝牙
                                                AutoBleDynamic.getInstance().connectBLEAndNativeWrite(VisitorPwdAty.this,
                                                        getIntent().getStringExtra("lockCode"), HexUtil.hexStringToBytes(bleRentKeyModel.getData().getEnData()));
                                            }
                                        });
                            }
                        })
                        .setNegativeButton("取消", null).show();
                break;
        }

    }
}
