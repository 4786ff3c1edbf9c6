/*
 * Screen for editing or deleting an entry tied to a lock, with its inputs arriving as Intent
 * extras: name, managerId, groupRoomId and lockCode. Save sends managerId and the edited name to
 * FamilyApi.putFamilies and closes when the reply comes back. Delete asks for confirmation and
 * calls FamilyApi.deleteFamilies. When the reply carries non-empty enData and Bluetooth is on, it
 * writes that data to the lock over BLE. The broadcast receiver turns BLE progress broadcasts into
 * progress dialogs, and once a command completes it forwards the lock's reply to AlaDeviceApi
 * before finishing; the isDelF flag links the delete reply to that later broadcast.
 */
package com.cytador.happyala.ui.aty;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.came.viewbguilib.ButtonBgUi;
import com.dhc.android.base.base.BasePresenter;
import com.cytador.dynamicblecommondsdk.fastble.BleManager;
import com.cytador.dynamicblecommondsdk.fastble.utils.HexUtil;
import com.cytador.dynamicblecommondsdk.main.AutoBleDynamic;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.AlaDeviceApi;
import com.cytador.happyala.api.AlaRentKeyApi;
import com.cytador.happyala.api.FamilyApi;
import com.cytador.happyala.model.AlaDeviceActivateCommandResponseModel;
import com.cytador.happyala.model.FamilyDeleteFamiliesModel;
import com.cytador.happyala.model.FamilyPutFamiliesModel;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class EditFamilyMemberAty extends BaseAty {

    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_big_title)
    TextView mTvBigTitle;
    @BindView(R.id.edt_name)
    EditText mEdtName;
    @BindView(R.id.nscrollview)
    NestedScrollView mNscrollview;
    @BindView(R.id.btn_save)
    ButtonBgUi mBtnSave;
    @BindView(R.id.btn_del)
    ButtonBgUi mBtnDel;

    /**
     * No presenter is used; all requests go straight through the API objects created in initData.
     */
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_edit_family_member;
    }


    private AlaDeviceApi mAlaDeviceApi;
    private AlaRentKeyApi mAlaRentKeyApi;
    private FamilyApi mFamilyApi;
    /**
     * Set only after a delete command has been written to the lock, so that only the next
     * completed-command broadcast is reported through AlaDeviceApi. Any other completion is
     * ignored.
     */
    private boolean isDelF = false;

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts are dropped whenever checkTopAty(this) is false, before any dialog is
            // shown.
            if (!checkTopAty(EditFamilyMemberAty.this)) {
                return;
            }
            final String action = intent.getAction();

            // The actions come from the filter built by AutoBleDynamic.makeGattUpdateIntentFilter.
            // Each one shows a progress message for its BLE stage, and the end of a scan changes
            // nothing.
            switch (action) {
                case "com.example.bluetooth.le.ACTION_DEVICES_SCAN":
                    showProgressDialog("正在搜索设备...", true);
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_SCAN_FINISH":

                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_FOUND":
                    showProgressDialog("设备已经找到...", true);
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_CONNECT_SUCCESS":
                    showProgressDialog("设备连接成功...", true);
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_CONNECT_FAIL":
                    showProgressDialog("设备连接失败...", true);
                    // On a connection failure or disconnect the message stays up for 500 ms and is
                    // then removed. The new Handler binds to the main looper because onReceive
                    // runs on the main thread for this registration.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            removeProgressDialog();
                        }
                    }, 500);
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_DISCONNECT":
                    showProgressDialog("设备断开连接...", true);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            removeProgressDialog();
                        }
                    }, 500);
                    break;
                case "com.example.bluetooth.le.ACTION_COMPLETE_COMMAND":
                    // The completed-command broadcast always closes the dialog, even when no
                    // delete is pending.
                    removeProgressDialog();
                    Log.e("***", "设置密码锁->app收到的命令" + intent.getStringExtra("0x9C"));
                    if (isDelF) {
                        // The flag is cleared before the request, so a second completion broadcast
                        // cannot report twice.
                        isDelF = false;
                        // The lock's reply in the 0x9C extra is sent with the same lockCode the
                        // command was written to, and the screen closes only inside this call's
                        // callback.
                        mAlaDeviceApi.activateCommandResponse(getIntent().getStringExtra("lockCode"), intent.getStringExtra("0x9C"), new AlaDeviceApi.onActivateCommandResponseFinishedListener() {
                            @Override
                            public void activateCommandResponse(AlaDeviceActivateCommandResponseModel model) {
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
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initData.
        unregisterReceiver(mReceiver);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //透明状态栏
        QMUIStatusBarHelper.translucent(this);
        //修改状态栏字体颜色
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Initialised here because the delete path queries
        // BleManager.getInstance().isBlueEnable().
        BleManager.getInstance().init(getApplication());
        mTvTitle.setVisibility(View.GONE);

        mFamilyApi = new FamilyApi(this);

        mAlaDeviceApi = new AlaDeviceApi(this);
        mAlaRentKeyApi = new AlaRentKeyApi(this);
        // Registered here and unregistered in onDestroy, so the receiver stays live for the whole
        // life of the screen, not just while it is visible.
        registerReceiver(mReceiver, AutoBleDynamic.makeGattUpdateIntentFilter());
        mEdtName.setText(getIntent().getStringExtra("name"));
        // With a prefilled name, the cursor is placed after its last character.
        if (!TextUtils.isEmpty(mEdtName.getText().toString())) {
            //光标移到末尾
            mEdtName.setSelection(mEdtName.getText().length());
        }
    }

    @OnClick({R.id.btn_del, R.id.btn_save, R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_del:
                // Nothing is sent until the user confirms; the negative button just closes the
                // dialog.
                new AlertDialog.Builder(EditFamilyMemberAty.this).setMessage("您确定要删掉这条记录吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mFamilyApi.deleteFamilies(getIntent().getStringExtra("groupRoomId"), new FamilyApi.onDeleteFamiliesFinishedListener() {
                                    @Override
                                    public void deleteFamilies(FamilyDeleteFamiliesModel model) {
                                        // For example, a reply with non-empty enData and Bluetooth
                                        // on takes the BLE path, and the screen stays open until
                                        // the completion broadcast. A null model, empty enData or
                                        // Bluetooth being off closes the screen at once.
                                        if (model != null && !TextUtils.isEmpty(model.getData().getEnData()) && BleManager.getInstance().isBlueEnable()) {
                                            isDelF = true;
                                            // The hex text in enData is turned into bytes and
                                            // written to the lock identified by lockCode.
                                            AutoBleDynamic.getInstance().connectBLEAndNativeWrite(EditFamilyMemberAty.this, getIntent().getStringExtra("lockCode"), HexUtil.hexStringToBytes(model.getData().getEnData()));
                                        } else {
                                            finish();
                                        }
                                    }
                                });
                            }
                        }).show();
                break;
            case R.id.btn_save:
                // The screen closes on the reply whatever the model contains. The name is sent as
                // typed, including an empty string.
                mFamilyApi.putFamilies(getIntent().getStringExtra("managerId"), mEdtName.getText().toString(), new FamilyApi.onPutFamiliesFinishedListener() {
                    @Override
                    public void putFamilies(FamilyPutFamiliesModel model) {
                        finish();
                    }
                });
                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
