/*
 * Runs the main door-lock screen: it unlocks a Bluetooth lock, shows its battery and rent end
 * date, and keeps the lock and the server in step. Each lock action asks a server API for a hex
 * payload, writes it through AutoBleDynamic, and sends the lock's reply back to the server; that
 * reply arrives as a completion broadcast. The flags isLock, isErrorLock, isAsynLockRecord and
 * isSyncStatus tell mReceiver which flow a reply belongs to. Three ten-second RxJava timers reset
 * the unlock button, the sync button and the open countdown. initData must run before setUIData,
 * because initData creates the API clients that setUIData uses.
 */
package com.cytador.happyala.ui.fgt.mainlockfgt;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.dhc.android.base.kit.PreferencesUtils;
import com.dhc.android.base.manager.AppManager;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.cytador.dynamicblecommondsdk.fastble.BleManager;
import com.cytador.dynamicblecommondsdk.fastble.utils.HexUtil;
import com.cytador.dynamicblecommondsdk.main.AutoBleDynamic;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.BaseFgt;
import com.cytador.happyala.MainActivity;
import com.cytador.happyala.R;
import com.cytador.happyala.api.AlaDeviceApi;
import com.cytador.happyala.api.AlaLockDeviceApi;
import com.cytador.happyala.api.AlaRentApi;
import com.cytador.happyala.api.AlaRentKeyApi;
import com.cytador.happyala.api.AlaRoomApi;
import com.cytador.happyala.api.InformApi;
import com.cytador.happyala.api.RenterApi;
import com.cytador.happyala.api.UnlockRecordApi;
import com.cytador.happyala.api.UploadApi;
import com.cytador.happyala.model.AlaDeviceActivateCommandResponseModel;
import com.cytador.happyala.model.AlaDeviceLockDevicePutAttributesModel;
import com.cytador.happyala.model.AlaLockDeviceBluetoothOpenRoomModel;
import com.cytador.happyala.model.AlaLockDeviceGetLockDevicesModel;
import com.cytador.happyala.model.AlaRentKeyDeleteBlueRentKeyModel;
import com.cytador.happyala.model.AlaRentKeyRentKeyModel;
import com.cytador.happyala.model.AlaRentKeysGetQueryKeyModel;
import com.cytador.happyala.model.AlaRentKeysStartStopModel;
import com.cytador.happyala.model.AlaRentsPostRentsModel;
import com.cytador.happyala.model.AlaRoomRoomSyncModel;
import com.cytador.happyala.model.InformModel;
import com.cytador.happyala.model.RenterFaceVerificationModel;
import com.cytador.happyala.model.UnlockRecordGetDeviceListModel;
import com.cytador.happyala.model.UploadUploadModel;
import com.cytador.happyala.model.UserRoleDto;
import com.cytador.happyala.ui.aty.GetInstructionAty;
import com.cytador.happyala.ui.aty.LiveManagerAty;
import com.cytador.happyala.ui.aty.LockRecordAty;
import com.cytador.happyala.ui.aty.MessageCenterAty;
import com.cytador.happyala.ui.aty.SelHouseAty;
import com.cytador.happyala.ui.aty.locksetting.DoorSettingAty;
import com.cytador.happyala.ui.aty.locksetting.ResetPwdSettingAty;
import com.cytador.happyala.ui.aty.mine.LockManagerAty;
import com.cytador.happyala.ui.aty.mine.PersonAuthInputAty;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

public class MainLockToLockFgt extends BaseFgt {


    /**
     * Copied from the device model in setUIData and getHouseDesc, stored in preferences by
     * setUIData, and passed to DoorSettingAty as an extra.
     */
    private boolean wifiModule;

    /**
     * Integer taken from the device model or from the house-selection result, stored in
     * preferences by setUIData, and forwarded to the key and settings pages.
     */
    private int tamperDevice;

    /**
     * A fragment needs a public no-argument constructor so the framework can re-create it after a
     * configuration change or a process restore.
     */
    public MainLockToLockFgt() {

    }

    /**
     * Fresco is initialized before the layout's SimpleDraweeViews get their controllers in
     * initData. BleManager is given the application object rather than the activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fresco.initialize(getActivity());
        BleManager.getInstance().init(getActivity().getApplication());
    }

    /**
     * API clients, all built in initData from the host activity. Each network call in this class
     * goes through one of them, so they are null until initData has run.
     */
    private AlaRoomApi mAlaRoomApi;
    private AlaDeviceApi mAlaDeviceApi;
    private RenterApi mRenterApi;
    private AlaLockDeviceApi mAlaLockDeviceApi;
    private AlaRentKeyApi mAlaRentKeyApi;
    private UnlockRecordApi mUnlockRecordApi;
    private UploadApi mUploadApi;
    private AlaRentApi mAlaRentApi;
    private InformApi mInformApi;

    @BindView(R.id.tv_msg)
    TextView mTvMessage;
    @BindView(R.id.rl_msg)
    RelativeLayout mRlMsg;
    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.iv_message_cancel)
    ImageView mIvMessageCancel;
    @BindView(R.id.ll_open_lock)
    LinearLayout mLlOpenLock;
    @BindView(R.id.iv_open_lock_loading)
    SimpleDraweeView mIvOpenLockLoading;
    @BindView(R.id.ll_btn_lock)
    LinearLayout mLlBtnLock;

    @BindView(R.id.iv_lock_pic)
    ImageView mIvLockPic;

    @BindView(R.id.iv_btn_lock)
    ImageView mIvBtnLock;
    @BindView(R.id.tv_btn_lock)
    TextView mTvBtnLock;
    @BindView(R.id.rl_bg)
    RelativeLayout mRlBg;
    @BindView(R.id.end_time_tv)
    TextView mEndTimeTv;
    @BindView(R.id.iv_sync_pic)
    SimpleDraweeView mIvSyncPic;
    @BindView(R.id.tv_sync_content)
    TextView mTvSyncContent;
    @BindView(R.id.ll_sync_click)
    LinearLayout mLlSyncClick;



    /**
     * Identity of the current house and lock. They start empty and are filled by setUIData, by the
     * house-selection result or by getHouseDesc. lockCode picks the lock that AutoBleDynamic
     * connects to. role is kept as a string because it is compared with "3" and parsed with
     * Integer.parseInt for UserRoleDto.
     */
    private String roomName = "";
    private String roomId = "";
    private String lockCode = "";
    private String lockId = "";
    private String functionCode = "";
    private boolean needRealName = true;
    private String role = "";


    @BindView(R.id.tv_power)
    TextView mTvPower;
    @BindView(R.id.iv_add_member)
    ImageView mIvAddMember;
    @BindView(R.id.ll_ic_manager)
    LinearLayout mLlIcManager;
    @BindView(R.id.ll_ic_lock_way)
    LinearLayout mLlIcLockWay;
    @BindView(R.id.ll_ic_lock_cancel)
    LinearLayout mLlIcLockCancel;
    @BindView(R.id.ll_ic_lock_pwd)
    LinearLayout mLlIcLockPwd;
    @BindView(R.id.ll_ic_lock_erwei_code)
    LinearLayout mLlIcLockErweiCode;
    @BindView(R.id.tv_change_local)
    TextView mTvChangeLocal;
    @BindView(R.id.ll_ic_setting)
    LinearLayout mLlIcSetting;
    @BindView(R.id.ll_egg)
    LinearLayout mLlEgg;
    @BindView(R.id.ll_ic_key)
    LinearLayout mLlIcKey;
    @BindView(R.id.view_p)
    View mViewP;


    //锁的设置信息
    private boolean doorLockSetVo_faceSettings = true;
    /**
     * These flags stay true until initLockSetting copies the lock's real switches, so a key page
     * opened before any model arrives sees every feature enabled.
     */
    private boolean doorLockSetVo_fingerprintSettings = true;
    private boolean doorLockSetVo_icCardSettings = true;
    private boolean doorLockSetVo_openDoorSettings = true;
    private boolean doorLockSetVo_passwordSettings = true;

    /**
     * canLock sets 1, the unlock click and loadingLock set 2, and waitLock sets 3. The house
     * switch is refused unless the value is 1.
     */
    private int lockStatus = 1; //锁的状态 1可以开锁 2蓝牙连接中 开锁中 3已经开锁，等待锁自己锁上


    /**
     * Fills the screen from the device model held by MainActivity. When that model is null, only
     * the house label, the role-based visibility and the sync start run, so the fields keep their
     * earlier values. The method uses mInformApi, which initData creates. It ends by starting a
     * sync if Bluetooth is on; otherwise it shows the Bluetooth-off state and still checks the
     * house status.
     */
    public void setUIData() {
        if (((MainActivity) getActivity()).getAlaLockDeviceGetLockDevicesModel() != null) {
            tamperDevice = ((MainActivity) getActivity()).getAlaLockDeviceGetLockDevicesModel().getData().getTamperDevice();
            roomName = ((MainActivity) getActivity()).getAlaLockDeviceGetLockDevicesModel().getData().getRoomName();
            roomId = ((MainActivity) getActivity()).getAlaLockDeviceGetLockDevicesModel().getData().getRoomId();
            needRealName = ((MainActivity) getActivity()).getAlaLockDeviceGetLockDevicesModel().getData().isNeedRealName();
            role = ((MainActivity) getActivity()).getAlaLockDeviceGetLockDevicesModel().getData().getRole() + "";
            lockCode = ((MainActivity) getActivity()).getAlaLockDeviceGetLockDevicesModel().getData().getLockCode();
            lockId = ((MainActivity) getActivity()).getAlaLockDeviceGetLockDevicesModel().getData().getLockId();
            functionCode = ((MainActivity) getActivity()).getAlaLockDeviceGetLockDevicesModel().getData().getFunctionCode();
            mTvPower.setText("电量：" + ((MainActivity) getActivity()).getAlaLockDeviceGetLockDevicesModel().getData().getBatteryStatus());

            wifiModule = ((MainActivity) getActivity()).getAlaLockDeviceGetLockDevicesModel().getData().isWifiModule();

            // Persists wifiModule, tamperDevice and lockId under these keys. getHouseDesc, which
            // handles a house switch, does not repeat these writes.
            PreferencesUtils.putBoolean((MainActivity) getActivity(), "wifiModule", wifiModule);

            PreferencesUtils.putInt((MainActivity) getActivity(), "tamperDevice", tamperDevice);
            PreferencesUtils.putString((MainActivity) getActivity(), "lockId", lockId);


            // A null or empty end time leaves the label blank instead of showing the prefix on its
            // own.
            mEndTimeTv.setText(TextUtils.isEmpty(((MainActivity) getActivity()).getAlaLockDeviceGetLockDevicesModel().getData().getEndTime()) ? "" : "租期至:" + ((MainActivity) getActivity()).getAlaLockDeviceGetLockDevicesModel().getData().getEndTime());

            // The battery string is sorted into four icons: 0 gives ic_power0, 1 to 29 gives
            // ic_power1, 30 to 79 gives ic_power2 and 80 to 100 gives ic_power3. For example, "45"
            // fails the first two tests and stops at "< 80", so it gets ic_power2. A negative
            // value lands in ic_power1, a value above 100 leaves the icon unchanged, and a
            // non-numeric string makes Integer.parseInt throw NumberFormatException.
            if (Integer.parseInt(((MainActivity) getActivity()).getAlaLockDeviceGetLockDevicesModel().getData().getBattery()) == 0) {
                mTvPower.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_power0, 0, 0, 0);
            } else if (Integer.parseInt(((MainActivity) getActivity()).getAlaLockDeviceGetLockDevicesModel().getData().getBattery()) < 30) {
                mTvPower.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_power1, 0, 0, 0);
            } else if (Integer.parseInt(((MainActivity) getActivity()).getAlaLockDeviceGetLockDevicesModel().getData().getBattery()) < 80) {
                mTvPower.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_power2, 0, 0, 0);
            } else if (Integer.parseInt(((MainActivity) getActivity()).getAlaLockDeviceGetLockDevicesModel().getData().getBattery()) <= 100) {
                mTvPower.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_power3, 0, 0, 0);
            }

            initLockSetting(((MainActivity) getActivity()).getAlaLockDeviceGetLockDevicesModel());

            // The warning marker mViewP shows whenever the room's warning status is anything other
            // than 0. It is hidden with INVISIBLE, so it keeps its space in the layout.
            mInformApi.getInform(roomId, new InformApi.onInformFinishedListener() {
                @Override
                public void getInform(InformModel informModel) {
                    if (informModel.getData().getWarningStatus() != 0) {
                        mViewP.setVisibility(View.VISIBLE);
                    } else {
                        mViewP.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }

        //切换房屋
        mTvChangeLocal.setText(roomName);

        //角色为3时没有权限
        if (TextUtils.equals("3", role)) {
            // Role 3 hides both the unlock-record entry and the settings entry. The
            // openDoorSettings check below runs afterwards and alone decides the settings entry,
            // so a role 3 user whose lock has openDoorSettings on still sees settings. A null
            // model hides settings.
            mLlIcLockWay.setVisibility(View.GONE);
            mLlIcSetting.setVisibility(View.GONE);
        } else {
            mLlIcLockWay.setVisibility(View.VISIBLE);
            mLlIcSetting.setVisibility(View.VISIBLE);
        }

        //有设置开关权限，才显示设置
        if (((MainActivity) getActivity()).getAlaLockDeviceGetLockDevicesModel() != null && ((MainActivity) getActivity()).getAlaLockDeviceGetLockDevicesModel().getData().getDoorLockSetVo().isOpenDoorSettings()) {
            mLlIcSetting.setVisibility(View.VISIBLE);
        } else {
            mLlIcSetting.setVisibility(View.GONE);
        }

        // With Bluetooth off, the sync button shows the off state but stays tappable. With it on,
        // performClick runs the sync listener, and so doSync, at once.
        if (!BleManager.getInstance().isBlueEnable()) {
            //同步时蓝牙没有开启
            doSyncBleStatus();
        } else {
            mLlSyncClick.performClick();
        }
    }

    /**
     * Creates the API clients, hides the cancel, password and QR-code entries, loads the looping
     * unlock animation, and registers mReceiver for the BLE library's actions. onDestroy
     * unregisters the receiver, so the two calls must stay paired.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initOnClick();
        mRenterApi = new RenterApi(getActivity());
        mAlaLockDeviceApi = new AlaLockDeviceApi(getActivity());
        mAlaDeviceApi = new AlaDeviceApi(getActivity());
        mAlaRentKeyApi = new AlaRentKeyApi(getActivity());
        mUploadApi = new UploadApi(getActivity());
        mAlaRoomApi = new AlaRoomApi(getActivity());
        mUnlockRecordApi = new UnlockRecordApi(getActivity());
        mAlaRentApi = new AlaRentApi(getActivity());
        mInformApi = new InformApi(getActivity());

        mLlIcLockCancel.setVisibility(View.GONE);
        mLlIcLockPwd.setVisibility(View.GONE);
        mLlIcLockErweiCode.setVisibility(View.GONE);

        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setUri(Uri.parse("res://com.cytador.happyala/" + R.drawable.loading))
                .build();

        mIvOpenLockLoading.setController(controller);


        getActivity().registerReceiver(mReceiver, AutoBleDynamic.makeGattUpdateIntentFilter());
    }

    /**
     * Wires every button. The key, unlock and settings entries first check that Bluetooth is on;
     * if it is off, they show a toast and ask the system to enable it instead of going on.
     */
    private void initOnClick() {

        mLlSyncClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSync();
            }
        });

        // The message text here and the message icon further down both open the message center for
        // the current roomId.
        mTvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent messageIntent = new Intent(getActivity(), MessageCenterAty.class);

                messageIntent.putExtra("roomId", roomId);

                startActivity(messageIntent);
            }
        });

        // Refused while Bluetooth is off. Passes the current lock identity and the five feature
        // flags that initLockSetting last copied, so key management reflects this lock's switches.
        mLlIcKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!BleManager.getInstance().isBlueEnable()) {
                    Toast.makeText(getActivity(), "要打开蓝牙才能开锁哦~", Toast.LENGTH_SHORT).show();
                    //请求打开蓝牙
                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivity(intent);
                    return;
                }

                Intent keyIntent = new Intent(getActivity(), LockManagerAty.class);

                keyIntent.putExtra("tamperDevice", tamperDevice);
                keyIntent.putExtra("roomId", roomId);
                keyIntent.putExtra("lockCode", lockCode);
                keyIntent.putExtra("lockId", lockId);
                keyIntent.putExtra("flag", "main");

                keyIntent.putExtra("doorLockSetVo_passwordSettings", doorLockSetVo_passwordSettings);
                keyIntent.putExtra("doorLockSetVo_icCardSettings", doorLockSetVo_icCardSettings);
                keyIntent.putExtra("doorLockSetVo_fingerprintSettings", doorLockSetVo_fingerprintSettings);
                keyIntent.putExtra("doorLockSetVo_faceSettings", doorLockSetVo_faceSettings);
                keyIntent.putExtra("doorLockSetVo_openDoorSettings", doorLockSetVo_openDoorSettings);

                startActivity(keyIntent);
            }
        });

        // Shows a dialog with a transparent background. Its share button closes it and opens a
        // second dialog; its get button opens GetInstructionAty and leaves this dialog open.
        mLlEgg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_show_egg, null);
                final AlertDialog eggAlertDialog = new AlertDialog.Builder(getActivity()).setView(view).show();
                eggAlertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                view.findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (eggAlertDialog.isShowing()) {
                            eggAlertDialog.dismiss();
                        }

                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_egg_show_share, null);
                        new AlertDialog.Builder(getActivity()).setView(view).show();

                    }
                });

                view.findViewById(R.id.btn_get).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转到领取页面
                        Intent getInstructionIntent = new Intent(getActivity(), GetInstructionAty.class);
                        startActivity(getInstructionIntent);
                    }
                });
            }
        });

        // Starting an unlock cancels any sync in progress and its timeout, and shows the sync
        // button ready again, so the completion broadcast of this unlock is not taken for a sync
        // step or a record upload.
        mLlBtnLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //不是同步状态
                isAsynLockRecord = false;
                if (isSyncStatus) {
                    doUISyncWaitStart();
                }
                isSyncStatus = false;
                syncUnSubScriptionDelay();

                // The Bluetooth check comes after the sync reset, so even a refused unlock still
                // cancels a running sync and its timeout.
                if (!BleManager.getInstance().isBlueEnable()) {
                    Toast.makeText(getActivity(), "要打开蓝牙才能开锁哦~", Toast.LENGTH_SHORT).show();
                    //请求打开蓝牙
                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivity(intent);
                    return;
                }
                Log.e("***", "开锁->" + roomId + " " + roomName);


                // State 2 and the ten-second timer are set before the server call. If the server
                // or the lock never answers, the timer's completion calls canLock and the button
                // becomes usable again.
                lockStatus = 2;
                //开始开锁超时倒计时
                lockBtnSubScriptionDelay();
                Log.e("***", "role" + lockStatus);
                mLlBtnLock.setBackground(getResources().getDrawable(R.drawable.shape_white_and_red_round));
                mIvLockPic.setImageResource(R.drawable.lock_pic_red);
                mRlBg.setBackground(getResources().getDrawable(R.drawable.lock_bg_1));
                mLlBtnLock.setClickable(false);
                mLlOpenLock.setVisibility(View.GONE);
                mIvOpenLockLoading.setVisibility(View.VISIBLE);

                //开锁连接蓝牙，并写入开锁指令
                mAlaLockDeviceApi.bluetoothOpenRoom(roomId, new UserRoleDto(1, 1, Integer.parseInt(role), ""), new AlaLockDeviceApi.onBluetoothOpenRoomFinishedListener() {
                    @Override
                    public void bluetoothOpenRoom(AlaLockDeviceBluetoothOpenRoomModel alaLockDeviceBluetoothOpenRoomModel) {
                        isLock = true;
                        AutoBleDynamic.getInstance().connectBLEAndNativeWrite(getActivity(), lockCode, HexUtil.hexStringToBytes(alaLockDeviceBluetoothOpenRoomModel.getData().getEnData()));
                    }

                    @Override
                    public void dealError() {
                        canLock();
                    }

                    @Override
                    public void refreshTokenErr(AlaLockDeviceBluetoothOpenRoomModel model) {
                        ((MainActivity) getActivity()).onResume();
                    }

                    @Override
                    public void checkFace(AlaLockDeviceBluetoothOpenRoomModel model) {
                        dialogRealFace(model);
                    }

                    @Override
                    public void toAuth(AlaLockDeviceBluetoothOpenRoomModel model) {
                        toRealAuth();
                    }
                });
            }
        });

        // House switching is refused during a sync or an unlock, because the switch replaces
        // roomId and lockCode while those flows still use them. Request code 1718 is matched in
        // onActivityResult.
        mTvChangeLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isSyncStatus) {
                    Toast.makeText(context, "同步中，请稍候...", Toast.LENGTH_SHORT).show();
                    return;
                }

                //当前是否可以开锁
                if (lockStatus != 1) {
                    Toast.makeText(context, "开锁中，请稍候...", Toast.LENGTH_SHORT).show();
                    return;
                }

                Intent intent = new Intent(getActivity(), SelHouseAty.class);
                startActivityForResult(intent, 1718);
            }
        });

        mIvAddMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mIvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent messageIntent = new Intent(getActivity(), MessageCenterAty.class);

                messageIntent.putExtra("roomId", roomId);

                startActivity(messageIntent);
            }
        });

        mIvMessageCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMessage(mRlMsg, mTvMessage);
            }
        });


        // Refused while Bluetooth is off. Besides the lock identity, the settings page gets
        // tamperDevice and wifiModule.
        mLlIcSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!BleManager.getInstance().isBlueEnable()) {
                    Toast.makeText(getActivity(), "要打开蓝牙才能开锁哦~", Toast.LENGTH_SHORT).show();
                    //请求打开蓝牙
                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivity(intent);
                    return;
                }

                Intent intent = new Intent(getActivity(), DoorSettingAty.class);

                intent.putExtra("roomId", roomId);

                intent.putExtra("lockCode", lockCode);

                intent.putExtra("lockId", lockId);

                intent.putExtra("tamperDevice", tamperDevice);

                intent.putExtra("wifiModule", wifiModule);

                startActivity(intent);
            }
        });

        // role is passed as a string, matching how it is stored here.
        mLlIcManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //跳转人员管理界面
                Intent intent = new Intent(getActivity(), LiveManagerAty.class);
                intent.putExtra("roomId", roomId);
                intent.putExtra("role", role + "");
                intent.putExtra("lockCode", lockCode);
                intent.putExtra("functionCode", functionCode);
                startActivity(intent);
            }
        });

        // Opens the unlock-record page for the current room and lock. This entry is hidden for
        // role 3 by setUIData and getHouseDesc.
        mLlIcLockWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), LockRecordAty.class);
                intent.putExtra("roomId", roomId);
                intent.putExtra("lockCode", lockCode);

                startActivity(intent);
            }
        });

        // Requests keys of type "2" for this room. An empty list only shows a toast. Otherwise
        // only the first entry's password is shown, and tapping tv1 sends that entry's id,
        // password and lock tag to ResetPwdSettingAty.
        mLlIcLockPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlaRentKeyApi.rentKey(null, "2", null, null, null, null, null, null, roomId, new AlaRentKeyApi.onRentKeyFinishedListener() {
                    @Override
                    public void rentKey(AlaRentKeyRentKeyModel alaRentKeyRentKeyModel) {
                        if (alaRentKeyRentKeyModel.getData().size() == 0) {
                            Toast.makeText(context, "暂无开门密码", Toast.LENGTH_SHORT).show();
                        } else {

                            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_show_pwd, null);
                            final AlertDialog lockPwdAlert = new AlertDialog.Builder(getActivity()).setView(view).show();

                            TextView pwdTv = view.findViewById(R.id.tv_pwd);
                            pwdTv.setText(alaRentKeyRentKeyModel.getData().get(0).getDyPassword());

                            view.findViewById(R.id.tv1).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    lockPwdAlert.dismiss();

                                    Intent intent = new Intent(getActivity(), ResetPwdSettingAty.class);
                                    intent.putExtra("roomId", roomId);
                                    intent.putExtra("lockCode", lockCode);
                                    intent.putExtra("rentKeyId", alaRentKeyRentKeyModel.getData().get(0).getRentKeyId());
                                    intent.putExtra("dyPassword", alaRentKeyRentKeyModel.getData().get(0).getDyPassword());
                                    intent.putExtra("lockType", alaRentKeyRentKeyModel.getData().get(0).getLockTag());
                                    startActivity(intent);
                                }
                            });

                            view.findViewById(R.id.tv2).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    lockPwdAlert.dismiss();

                                }
                            });
                        }
                    }
                });
            }
        });

        mLlIcLockErweiCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "功能未开放，敬请期待", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Called from setUIData and getHouseDesc, so the five flags always follow the lock whose model
     * was loaded last.
     */
    public void initLockSetting(AlaLockDeviceGetLockDevicesModel bean) {

        doorLockSetVo_faceSettings = bean.getData().getDoorLockSetVo().isFaceSettings();
        doorLockSetVo_fingerprintSettings = bean.getData().getDoorLockSetVo().isFingerprintSettings();
        doorLockSetVo_icCardSettings = bean.getData().getDoorLockSetVo().isIcCardSettings();
        doorLockSetVo_openDoorSettings = bean.getData().getDoorLockSetVo().isOpenDoorSettings();
        doorLockSetVo_passwordSettings = bean.getData().getDoorLockSetVo().isPasswordSettings();

    }

    /**
     * Stops the unlock timeout, the sync timeout and the open countdown so that none of them
     * changes views after destruction, then unregisters the receiver that initData registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        lockBtnUnSubScriptionDelay();
        syncUnSubScriptionDelay();
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        getActivity().unregisterReceiver(mReceiver);
    }

    /**
     * Routing flags for ACTION_COMPLETE_COMMAND. isLock marks a pending normal unlock, isErrorLock
     * marks the unlock sent by errorAlert, and isAsynLockRecord marks a pending unlock-record
     * upload. Each flag is cleared by the branch that consumes it, so each reply is reported once
     * per flow.
     */
    private boolean isLock = false;
    private boolean isErrorLock = false;
    private boolean isAsynLockRecord = false;

    /**
     * Handles the BLE library's broadcasts. It returns early unless the host activity is the top
     * activity, so broadcasts that arrive while another screen is in front are dropped.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (!((MainActivity) getActivity()).getThisActivity().checkTopAty(((MainActivity) getActivity()).getThisActivity())) {
                return;
            }

            String action = intent.getAction();
            switch (action) {
                case "com.example.bluetooth.le.ACTION_DEVICES_SCAN":
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_SCAN_FINISH":
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_FOUND":
                    break;
                // Device not found: the toast depends on whether GPS is on. If the open countdown
                // is running, the door is already open and the screen is left as it is; otherwise
                // both the sync button and the unlock button are reset.
                case "com.example.bluetooth.le.ACTION_DEVICES_UNFOUND":
                    if (checkGPSIsOpen()) {
                        Toast.makeText(getActivity(), "没有找到设备", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "没有找到设备，请打开定位后重试", Toast.LENGTH_SHORT).show();
                    }
                    removeProgressDialog();
                    if (mSubscription != null && !mSubscription.isUnsubscribed()) {
                        return;
                    }
                    doUISyncWaitStart();
                    canLock();
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_CONNECT_SUCCESS":
                    break;
                // A connection failure shows the failure text on the sync button. The unlock
                // button is not reset here and waits for its own timeout.
                case "com.example.bluetooth.le.ACTION_DEVICES_CONNECT_FAIL":
                    doUISyncBLEConnectFail();
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_DISCONNECT":
                    break;
                case "com.example.bluetooth.le.TIP_ACTIVATE_COMMAND_RESPONSE":
                    break;
                case "com.example.bluetooth.le.TIP_ACTIVATE_COMMAND":
                    break;
                case "com.example.bluetooth.le.TIP_DEVICE_ACTIVATED":
                    break;
                // The lock finished a command, and its reply is in the "0x9C" extra. The three
                // checks below are independent, so the same reply would be reported under every
                // flow whose flag is set. This is why the unlock click clears isSyncStatus and
                // isAsynLockRecord first.
                case "com.example.bluetooth.le.ACTION_COMPLETE_COMMAND":

                    Log.e("***", "/////4");
                    Log.e("***", "开锁成功广播->" + intent.getStringExtra("0x9C"));
                    removeProgressDialog();
                    // Sync reply: after it is reported, either the sync ends (when
                    // isSyncDeviceStatus is set) or doSync runs again. doSync re-queries the
                    // server and handles the next pending item, so items are written one per
                    // broadcast. A reporting error ends the sync.
                    if (isSyncStatus) {

                        mAlaDeviceApi.activateCommandResponseNoToast2(lockCode, intent.getStringExtra("0x9C"), new AlaDeviceApi.onActivateCommandResponse2FinishedListener() {
                            @Override
                            public void activateCommandResponse(AlaDeviceActivateCommandResponseModel alaDeviceActivateCommandResponseModel) {
                                //回复
                                Log.e("***", "activateCommandResponse--->444");
                                if (isSyncDeviceStatus) {
                                    isSyncDeviceStatus = false;
                                    isSyncStatus = false;
                                    doUISyncWaitStart();
                                } else {
                                    //继续同步下一项
                                    doSync();
                                }
                            }

                            @Override
                            public void err(String e) {
                                isSyncDeviceStatus = false;
                                isSyncStatus = false;
                                doUISyncWaitStart();
                            }
                        });
                    }
                    // Record upload: while the server reports an unsynced record count above 0,
                    // another batch is fetched and written with nativeWrite on the existing
                    // connection. The flag is set again, so the next reply loops back here. A
                    // count of 0 or missing info ends the loop.
                    if (isAsynLockRecord) {
                        isAsynLockRecord = false;

                        mAlaDeviceApi.activateCommandResponseNoToast(lockCode, intent.getStringExtra("0x9C"), new AlaDeviceApi.onActivateCommandResponseFinishedListener() {
                            @Override
                            public void activateCommandResponse(AlaDeviceActivateCommandResponseModel alaDeviceActivateCommandResponseModel) {
                                Log.e("***", "activateCommandResponse--->333");
                                if (alaDeviceActivateCommandResponseModel != null && alaDeviceActivateCommandResponseModel.getData() != null &&
                                        alaDeviceActivateCommandResponseModel.getData().getInfo() != null && alaDeviceActivateCommandResponseModel.getData().getInfo().getUnSyncRecordCount() > 0) {
                                    mUnlockRecordApi.getDeviceList(roomId, new UnlockRecordApi.onGetDeviceListFinishedListener() {
                                        @Override
                                        public void getDeviceList(UnlockRecordGetDeviceListModel unlockRecordGetDeviceListModel) {
                                            isAsynLockRecord = true;

                                            AutoBleDynamic.getInstance().nativeWrite(getActivity(), HexUtil.hexStringToBytes(unlockRecordGetDeviceListModel.getData().getEnData()));
                                        }
                                    });
                                }
                            }
                        });

                    }

                    // Unlock reply: a null info means the lock did not open, so the button is
                    // reset with a toast. Otherwise the face-attempt counter "locktime" is reset
                    // to 4 and waitLock starts the open countdown. The else-if means an error
                    // unlock is only handled when no normal unlock is pending.
                    if (isLock) {
                        isLock = false;

                        mAlaDeviceApi.activateCommandResponseNoToast2(lockCode, intent.getStringExtra("0x9C"), new AlaDeviceApi.onActivateCommandResponse2FinishedListener() {
                            @Override
                            public void activateCommandResponse(AlaDeviceActivateCommandResponseModel alaDeviceActivateCommandResponseModel) {

                                Log.e("***", "activateCommandResponse--->222");

                                if (alaDeviceActivateCommandResponseModel.getData().getInfo() == null) {
                                    //提前终止
                                    canLock();
                                    Toast.makeText(context, "开锁失败", Toast.LENGTH_SHORT).show();
                                } else {
                                    PreferencesUtils.putInt(getActivity(), "locktime", 4);
                                    waitLock();
                                }
                            }

                            @Override
                            public void err(String e) {
                                canLock();
                                Toast.makeText(context, e, Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else if (isErrorLock) {
                        // Error-unlock reply: it is reported with activateCommandResponse, and
                        // only the success callback re-enables the button.
                        isErrorLock = false;

                        mAlaDeviceApi.activateCommandResponse(lockCode, intent.getStringExtra("0x9C"), new AlaDeviceApi.onActivateCommandResponseFinishedListener() {
                            @Override
                            public void activateCommandResponse(AlaDeviceActivateCommandResponseModel alaDeviceActivateCommandResponseModel) {
                                Log.e("***", "activateCommandResponse--->111");
                                mLlBtnLock.setClickable(true);
                            }
                        });
                    }

                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fgt_main_lock_to_lock;
    }


    /**
     * The egg animation repeats forever, so it is restarted on each resume and cancelled in
     * onPause.
     */
    @Override
    public void onResume() {
        super.onResume();

        eggUpDown(mLlEgg);


    }

    @Override
    public void onPause() {
        super.onPause();
        if (mEggAnimator != null) {
            mEggAnimator.cancel();
        }
    }

    /**
     * Reloads all lock details for roomId after a house switch. lockCode, which onActivityResult
     * cleared, is set again only here. It also calls bleDestory on the shared AutoBleDynamic
     * instance and refreshes the labels, the warning marker and the role-based visibility, using
     * the same rules as setUIData.
     */
    private void getHouseDesc() {
        mAlaLockDeviceApi.getLockDevices(roomId, new AlaLockDeviceApi.onGetLockDevicesFinishedListener() {
            @Override
            public void getLockDevices(AlaLockDeviceGetLockDevicesModel alaLockDeviceGetLockDevicesModel) {
                lockCode = alaLockDeviceGetLockDevicesModel.getData().getLockCode();
                functionCode = alaLockDeviceGetLockDevicesModel.getData().getFunctionCode();
                roomId = alaLockDeviceGetLockDevicesModel.getData().getRoomId();
                needRealName = alaLockDeviceGetLockDevicesModel.getData().isNeedRealName();
                roomName = alaLockDeviceGetLockDevicesModel.getData().getRoomName();
                tamperDevice = alaLockDeviceGetLockDevicesModel.getData().getTamperDevice();
                lockId = alaLockDeviceGetLockDevicesModel.getData().getLockId();
                role = alaLockDeviceGetLockDevicesModel.getData().getRole() + "";
                wifiModule = alaLockDeviceGetLockDevicesModel.getData().isWifiModule();

                //切换房屋
                mTvChangeLocal.setText(roomName);


                //初始化锁的功能设置
                initLockSetting(alaLockDeviceGetLockDevicesModel);

                mTvPower.setText("电量：" + alaLockDeviceGetLockDevicesModel.getData().getBatteryStatus());

                AutoBleDynamic.getInstance().bleDestory();

                mEndTimeTv.setText(TextUtils.isEmpty(alaLockDeviceGetLockDevicesModel.getData().getEndTime()) ? "" : "租期至:" + alaLockDeviceGetLockDevicesModel.getData().getEndTime());

                mInformApi.getInform(roomId, new InformApi.onInformFinishedListener() {
                    @Override
                    public void getInform(InformModel informModel) {
                        if (informModel.getData().getWarningStatus() != 0) {
                            mViewP.setVisibility(View.VISIBLE);
                        } else {
                            mViewP.setVisibility(View.INVISIBLE);
                        }
                    }
                });

                //角色为3时没有权限
                if (TextUtils.equals("3", role)) {
                    mLlIcLockWay.setVisibility(View.GONE);
                    mLlIcSetting.setVisibility(View.GONE);
                } else {
                    mLlIcLockWay.setVisibility(View.VISIBLE);
                    mLlIcSetting.setVisibility(View.VISIBLE);
                }

                //有设置开关权限，才显示设置
                if (alaLockDeviceGetLockDevicesModel.getData().getDoorLockSetVo().isOpenDoorSettings()) {
                    mLlIcSetting.setVisibility(View.VISIBLE);
                } else {
                    mLlIcSetting.setVisibility(View.GONE);
                }
            }
        });

    }


    /**
     * Only RESULT_OK results are handled, so a cancelled house selection or face check changes
     * nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // House selection: copies the chosen house's fields and clears lockCode until getHouseDesc
        // returns the new one. It also calls setRefreshOnResume(false) on the host before making
        // the request.
        if (requestCode == 1718) {
            tamperDevice = data.getIntExtra("tamperDevice", 0);
            roomName = data.getStringExtra("roomName");
            roomId = data.getStringExtra("roomId");
            needRealName = data.getBooleanExtra("needRealName", true);
            lockId = data.getStringExtra("lockId");
            role = data.getStringExtra("role");
            functionCode = data.getStringExtra("functionCode");


            lockCode = "";
            ((MainActivity) getActivity()).setRefreshOnResume(false);
            //请求锁的所有信息
            getHouseDesc();
        } else if (requestCode == 2) {
            // Face-check result: the unlock button stays disabled while the face picture is
            // uploaded and compared for renterId. Only a successful match re-enables it, and then
            // loadingLock unlocks without another tap.
            mLlBtnLock.setClickable(false);
            Log.e("***111", data.getStringExtra("renterId"));
            ((BaseAty) getActivity()).dealDetectResult(data, resultCode);
            Log.e("***222", data.getStringExtra("renterId"));

            mUploadApi.upload((File) data.getSerializableExtra("facePicFile"), null, new UploadApi.onUploadFinishedListener() {
                @Override
                public void upload(UploadUploadModel uploadUploadModel) {

                    mRenterApi.faceVerification(uploadUploadModel.getData(), data.getStringExtra("renterId"), new RenterApi.onRenterFaceVerificationFInishedListener() {
                        @Override
                        public void faceVerification(RenterFaceVerificationModel renterFaceVerificationModel) {
                            if (renterFaceVerificationModel.isResult()) {

                                Toast.makeText(getActivity(), "验证成功", Toast.LENGTH_SHORT).show();

                                mLlBtnLock.setClickable(true);
                                loadingLock();

                            } else {
                                Toast.makeText(getActivity(), "验证失败", Toast.LENGTH_SHORT).show();

                                // locktime counts the remaining retries and defaults to 4. time +
                                // 1 is added as numbers before "/ 5" is appended. A failure with a
                                // non-zero count decrements it: a stored 4 becomes 3 and shows "4/
                                // 5". After 4, 3, 2 and 1 the fifth failure finds 0, so the
                                // counter is reset and errorAlert sends the uploaded picture's
                                // value.
                                int time = PreferencesUtils.getInt(getActivity(), "locktime", 4);
                                if (time != 0) {
                                    time = time - 1;
                                    PreferencesUtils.putInt(getActivity(), "locktime", time);
                                    dialogRealFaceTimer(time + 1 + "/ 5");
                                } else {
                                    ((BaseAty) getActivity()).showProgressDialog("请稍候...", false);
                                    dialogRealFaceFalse();
                                    AutoBleDynamic.getInstance().connectBLEAndDo(getActivity(), lockCode, new AutoBleDynamic.OnCommondListener() {
                                        @Override
                                        public void setCommondToLock() {
                                            errorAlert(uploadUploadModel.getData());
                                        }
                                    });
                                }

                            }
                        }
                    });

                }
            });
        }
    }

    /**
     * Makes the view visible and moves it from ty through its rest position to 20 px above rest,
     * with a one-second bounce.
     */
    public void springAnimationDown(View view, Float ty) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationY", ty, 0, -20);
        objectAnimator.setDuration(1000);
        objectAnimator.setInterpolator(new BounceInterpolator());
        objectAnimator.start();
    }

    /**
     * Slides the view from rest to ty in 300 ms. It is set to GONE only when the animation ends,
     * so it stops taking layout space after it has left the screen.
     */
    public void springAnimationUp(final View view, Float ty) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationY", -0f, ty);
        objectAnimator.setDuration(300);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.start();
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Swaps to the cancel icon, makes the message text visible and scales it in over 350 ms. The
     * visibility changes act on the bound fields, while the animation runs on tv_msg.
     */
    public void openMessage(View rl_msg, TextView tv_msg, String tv) {
        mIvMessageCancel.setVisibility(View.VISIBLE);
        mIvMessage.setVisibility(View.GONE);

        mTvMessage.setVisibility(View.VISIBLE);

        Animation show_scale = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_from_r_to_l);
        show_scale.setDuration(350);
        tv_msg.startAnimation(show_scale);
    }

    /**
     * The text becomes GONE only in onAnimationEnd, so the 350 ms scale-out stays visible; hiding
     * it earlier would cut the animation short.
     */
    public void closeMessage(View rl_msg, final TextView tv_msg) {
        mIvMessageCancel.setVisibility(View.GONE);
        mIvMessage.setVisibility(View.VISIBLE);

        Animation hide_scale = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_from_l_to_r);
        hide_scale.setDuration(350);
        hide_scale.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mTvMessage.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        tv_msg.startAnimation(hide_scale);
    }


    /**
     * Any running animator is cancelled first, so repeated resumes don't stack endless animators
     * on the same view. The view moves from -50 to 0 and back to -50 px every 2 s until onPause
     * cancels it.
     */
    public void eggUpDown(View view) {

        if (mEggAnimator != null) {
            mEggAnimator.cancel();
        }
        ObjectAnimator animatorUp = ObjectAnimator.ofFloat(view, "translationY", -50, 0, -50);
        animatorUp.setDuration(2000);
        animatorUp.setRepeatCount(ValueAnimator.INFINITE);
        animatorUp.start();
        mEggAnimator = animatorUp;
    }

    private ObjectAnimator mEggAnimator;

    /**
     * The open countdown. While it is active, lockCountDown refuses to start another one and the
     * not-found broadcast leaves the screen alone.
     */
    private Subscription mSubscription;

    /**
     * Runs the same sequence as the unlock button, used after a successful face check. It sets
     * state 2, cancels the sync timeout without resetting the sync UI, starts the unlock timeout
     * and requests a fresh payload, with isLock routing the reply.
     */
    public void loadingLock() {

        lockStatus = 2;

        //取消同步倒计时
        syncUnSubScriptionDelay();

        lockBtnSubScriptionDelay();

        Log.e("***", "loadingLock" + lockStatus);

        mLlBtnLock.setBackground(getResources().getDrawable(R.drawable.shape_white_and_red_round));
        mIvLockPic.setImageResource(R.drawable.lock_pic_red);
        mRlBg.setBackground(getResources().getDrawable(R.drawable.lock_bg_1));
        mLlBtnLock.setClickable(false);
        mLlOpenLock.setVisibility(View.GONE);
        mIvOpenLockLoading.setVisibility(View.VISIBLE);

        mAlaLockDeviceApi.bluetoothOpenRoom(roomId, new UserRoleDto(1, 1, Integer.parseInt(role), ""), new AlaLockDeviceApi.onBluetoothOpenRoomFinishedListener() {
            @Override
            public void bluetoothOpenRoom(AlaLockDeviceBluetoothOpenRoomModel alaLockDeviceBluetoothOpenRoomModel) {
                isLock = true;

                AutoBleDynamic.getInstance().connectBLEAndNativeWrite(getActivity(), lockCode, HexUtil.hexStringToBytes(alaLockDeviceBluetoothOpenRoomModel.getData().getEnData()));
            }

            @Override
            public void dealError() {
                canLock();
            }

            @Override
            public void refreshTokenErr(AlaLockDeviceBluetoothOpenRoomModel model) {
                ((MainActivity) getActivity()).onResume();
            }

            @Override
            public void checkFace(AlaLockDeviceBluetoothOpenRoomModel model) {
                dialogRealFace(model);
            }

            @Override
            public void toAuth(AlaLockDeviceBluetoothOpenRoomModel model) {
                toRealAuth();
            }
        });
    }

    /**
     * Entered when the server accepts the unlock reply. The unlock timeout is cancelled first;
     * otherwise its completion would call canLock in the middle of the countdown. Then state 3 and
     * the ten-second open countdown begin.
     */
    public void waitLock() {
        lockBtnUnSubScriptionDelay();
        lockStatus = 3;
        Log.e("***", "waitLock" + lockStatus);
        mLlBtnLock.setBackground(getResources().getDrawable(R.drawable.shape_white_and_red_round));
        mIvLockPic.setImageResource(R.drawable.lock_pic_orange);
        mRlBg.setBackground(getResources().getDrawable(R.drawable.lock_bg_2));
        mLlBtnLock.setClickable(false);
        mIvBtnLock.setImageResource(R.drawable.lock_ic_key2);
        mLlOpenLock.setVisibility(View.VISIBLE);
        mIvOpenLockLoading.setVisibility(View.GONE);

        lockCountDown(mTvBtnLock);
    }

    /**
     * Restores the idle button, the background, state 1 and the default label. Every unlock path
     * ends here, whether through an error, a timeout or the end of the countdown.
     */
    public void canLock() {
        lockStatus = 1;
        Log.e("***", "canLock" + lockStatus);
        mLlBtnLock.setBackground(getResources().getDrawable(R.drawable.layer_lock_btn_gradient));
        mIvLockPic.setImageResource(R.drawable.lock_pic_red);
        mRlBg.setBackground(getResources().getDrawable(R.drawable.lock_bg_1));
        mLlBtnLock.setClickable(true);
        mIvBtnLock.setImageResource(R.drawable.lock_ic_key);
        mLlOpenLock.setVisibility(View.VISIBLE);
        mIvOpenLockLoading.setVisibility(View.GONE);
        mTvBtnLock.setText("一键开锁");
    }

    /**
     * interval(0, 1 s).take(11) emits 0 to 10 once a second, and each value is mapped to 10 minus
     * it, so the label runs from 10s down to 0s over about ten seconds. onCompleted then calls
     * canLock. The early return ignores a second call while one countdown is running.
     */
    public void lockCountDown(final TextView tv_open) {

        //防止点快，造成重复订阅
        if (mSubscription != null && !mSubscription.isUnsubscribed()) return;

        mSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                //参数是int，传一个2表示循环2次，不传表示无限循环
                .take(10 + 1).map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        return 10 - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                        // After this unsubscribe, mSubscription is non-null but unsubscribed,
                        // which lets the next lockCountDown and the not-found check treat it as
                        // idle.
                        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
                            mSubscription.unsubscribe();
                        }
                        canLock();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {

                        // Set again on every tick, so the button stays unusable for the whole
                        // countdown.
                        mLlBtnLock.setClickable(false);

                        String showtime = aLong + "";
                        tv_open.setText("已开启(" + showtime + "s)");
                    }
                });
    }


    /**
     * Unlock request sent after the face check has failed on every attempt. UserRoleDto carries 2,
     * 2 instead of 1, 1, plus the uploaded picture's value. It is only called from the
     * connectBLEAndDo callback, and the payload is written with nativeWrite rather than
     * connectBLEAndNativeWrite. isErrorLock routes the reply.
     */
    public void errorAlert(String base64String) {
        mAlaLockDeviceApi.bluetoothOpenRoom(roomId, new UserRoleDto(2, 2, Integer.parseInt(role), base64String), new AlaLockDeviceApi.onBluetoothOpenRoomFinishedListener() {
            @Override
            public void bluetoothOpenRoom(AlaLockDeviceBluetoothOpenRoomModel alaLockDeviceBluetoothOpenRoomModel) {

                isErrorLock = true;

                AutoBleDynamic.getInstance().nativeWrite(getActivity(), HexUtil.hexStringToBytes(alaLockDeviceBluetoothOpenRoomModel.getData().getEnData()));
            }

            @Override
            public void dealError() {
                mLlBtnLock.setClickable(true);
                canLock();
            }

            @Override
            public void refreshTokenErr(AlaLockDeviceBluetoothOpenRoomModel model) {
                mLlBtnLock.setClickable(true);
                ((MainActivity) getActivity()).onResume();
            }

            @Override
            public void checkFace(AlaLockDeviceBluetoothOpenRoomModel model) {
                dialogRealFace(model);
            }

            @Override
            public void toAuth(AlaLockDeviceBluetoothOpenRoomModel model) {
                toRealAuth();
            }
        });
    }


    /**
     * Kept in a field so that toRealAuth can refuse to stack a second copy of the same dialog.
     */
    private AlertDialog mAlertDialog2;

    /**
     * Asks the user to complete identity verification: tv2 opens PersonAuthInputAty and tv1 only
     * closes the dialog. Reached when the server answers an unlock with toAuth.
     */
    public void toRealAuth() {
        if (mAlertDialog2 != null && mAlertDialog2.isShowing()) return;
        View view2 = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_relogin, null);
        mAlertDialog2 = new AlertDialog.Builder(getActivity()).setView(view2)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }
                }).show();

        view2.findViewById(R.id.tv1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog2.dismiss();
            }
        });
        view2.findViewById(R.id.tv2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog2.dismiss();
                Intent mIntent = new Intent(getActivity(), PersonAuthInputAty.class);

                startActivity(mIntent);
            }
        });


    }

    /**
     * Shown when the server requires a face check for an unlock. tv2 starts liveness detection for
     * the renter id returned with that requirement.
     */
    public void dialogRealFace(final AlaLockDeviceBluetoothOpenRoomModel model) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_real_face, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).setView(view).show();
        view.findViewById(R.id.tv1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        view.findViewById(R.id.tv2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                ((BaseAty) getActivity()).startLiveness(model.getData().getRenterId());
            }
        });
    }

    /**
     * Cannot be cancelled, so the user must tap tv, which re-enables the unlock button left
     * disabled by the failed face check.
     */
    public void dialogRealFaceTimer(String time) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_real_face_timer, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).setView(view).setCancelable(false).show();

        TextView tv_time = view.findViewById(R.id.num_tv);
        tv_time.setText(time);

        view.findViewById(R.id.tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mLlBtnLock.setClickable(true);
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Resets locktime to 4, so the next face check starts a fresh round of five attempts.
     */
    public void dialogRealFaceFalse() {

        PreferencesUtils.putInt(getActivity(), "locktime", 4);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_real_face_false, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).setView(view).show();

        view.findViewById(R.id.tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Notice that cannot be cancelled, shown to role 3 when the room sync reports status 1. Only
     * tv1 closes it.
     */
    public void dialogModifyTenentDate() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_nodify_tenent_date, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).setView(view).setCancelable(false).show();

        view.findViewById(R.id.tv1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Renders content as a QR code with ZXing, using a UTF-8 hint, at the given size. Returns null
     * if encoding throws WriterException.
     */
    private Bitmap generateBitmap(String content, int widthPix, int heightPix) {
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        try {
            Map<EncodeHintType, String> hintMap = new HashMap<>();
            hintMap.put(EncodeHintType.CHARACTER_SET, "utf-8");
            BitMatrix bitMatrix = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hintMap);
            // Pixels are stored row by row at y * width + x; for example, with width 200 the
            // module at x 5, y 2 goes to index 405. Set modules get 0x00000000 and unset ones
            // 0xFFFFFFFF, and since RGB_565 has no alpha these show as black and white.
            int[] arrayPixels = new int[widthPix * heightPix]; //创建一个保存像素的一维数组
            for (int i = 0; i < heightPix; i++) {
                for (int j = 0; j < widthPix; j++) {
                    if (bitMatrix.get(j, i)) {
                        arrayPixels[i * widthPix + j] = 0x00000000;
                    } else {
                        arrayPixels[i * widthPix + j] = 0xFFFFFFFF;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(arrayPixels, 0, widthPix, widthPix, heightPix, Bitmap.Config.RGB_565);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * isSyncStatus is true from doSync until a sync path ends. When isSyncDeviceStatus is true,
     * the next sync reply ends the sync instead of calling doSync again.
     */
    private boolean isSyncStatus = false;
    private boolean isSyncDeviceStatus = false;

    /**
     * Runs one sync step. It asks the server what the lock is behind on and writes one payload for
     * the first pending item in a fixed order: rent period, attributes, renter key creation, key
     * deletion, then abnormal keys. It relies on the completion broadcast to call doSync again.
     * When nothing is pending, it ends the sync and uploads unlock records instead.
     */
    public void doSync() {

        doUISyncing();
        isSyncStatus = true;
        mAlaRoomApi.roomSync(roomId, new AlaRoomApi.onRoomSyncFinishedListener() {
            @Override
            public void roomSync(AlaRoomRoomSyncModel alaRoomRoomSyncModel) {

                // Null data ends the sync at once and returns the button to idle.
                if (alaRoomRoomSyncModel.getData() == null) {
                    isSyncStatus = false;
                    doUISyncWaitStart();
                    return;
                }

                // Status 1 ends the step without writing anything and shows a notice for role 3.
                // isSyncStatus and the syncing UI are left to the sync timeout, which calls
                // doUISyncWaitStart after about ten seconds.
                if (alaRoomRoomSyncModel.getData().getStatus() == 1) {
                    //房屋撤退
                    if (TextUtils.equals("3", role)) {
                        //租客
                        dialogModifyTenentDate();
                    }
                    return;
                }


                if (alaRoomRoomSyncModel.getData().getRentSync() == 1) {
                    //租期同步
                    mAlaRentApi.postRents(roomId, new AlaRentApi.onPostRentsFinishedListener() {
                        @Override
                        public void postDevices(AlaRentsPostRentsModel alaRentsPostRentsModel) {
                            //提交，开始同步
                            AutoBleDynamic.getInstance().connectBLEAndNativeWrite(getActivity(), lockCode, HexUtil.hexStringToBytes(alaRentsPostRentsModel.getData().getEnData()));
                        }
                    });
                } else if (alaRoomRoomSyncModel.getData().getAttributeSync() == 1) {
                    mAlaDeviceApi.putAttributes(lockCode, null, new AlaDeviceApi.onPutAttributesFinishedListener() {
                        @Override
                        public void putAttributes(AlaDeviceLockDevicePutAttributesModel alaDeviceLockDevicePutAttributesModel) {
                            AutoBleDynamic.getInstance().connectBLEAndNativeWrite(getActivity(), lockCode, HexUtil.hexStringToBytes(alaDeviceLockDevicePutAttributesModel.getData().getEnData()));
                        }

                        @Override
                        public void c1309(AlaDeviceLockDevicePutAttributesModel response) {
                        }
                    });
                } else if (alaRoomRoomSyncModel.getData().getRenterOpenSyncVo().getRenterOpenSync() == 1) {
                    //租客创建或更新钥匙
                    mAlaRentKeyApi.startStop(null, null, null, null, null, null, null, null, null, null, roomId, null, null, alaRoomRoomSyncModel.getData().getRenterOpenSyncVo().getUserFlag(), new AlaRentKeyApi.onStartStopFinishedListener() {
                        @Override
                        public void startStop(AlaRentKeysStartStopModel alaRentKeysStartStopModel) {
                            AutoBleDynamic.getInstance().connectBLEAndNativeWrite(getActivity(), lockCode, HexUtil.hexStringToBytes(alaRentKeysStartStopModel.getData().getEnData()));
                        }
                    });
                } else if (alaRoomRoomSyncModel.getData().getRenterKeySyncVo().getRenterKeySync() == 1) {
                    //租客删除钥匙
                    mAlaRentKeyApi.deleteBlueRentKey(null, null, null, null, null, null, null, null, null, roomId, alaRoomRoomSyncModel.getData().getRenterKeySyncVo().getUserFlag(), new AlaRentKeyApi.onDeleteBlueRentKeyFinishedListener() {
                        @Override
                        public void deleteBlueRentKey(AlaRentKeyDeleteBlueRentKeyModel alaRentKeyDeleteBlueRentKeyModel) {
                            AutoBleDynamic.getInstance().connectBLEAndNativeWrite(getActivity(), lockCode, HexUtil.hexStringToBytes(alaRentKeyDeleteBlueRentKeyModel.getData().getEnData()));
                        }
                    });
                } else if (alaRoomRoomSyncModel.getData().getAbnormalKeyList().size() == 0) {
                    // isSyncStatus is cleared before the record request, so the record reply goes
                    // only to the isAsynLockRecord branch of mReceiver and not to the sync branch.
                    isSyncStatus = false;
                    isSyncDeviceStatus = false;
                    doUISyncWaitStart();

                    //同步开门记录
                    mUnlockRecordApi.getDeviceList(roomId, new UnlockRecordApi.onGetDeviceListFinishedListener() {
                        @Override
                        public void getDeviceList(UnlockRecordGetDeviceListModel unlockRecordGetDeviceListModel) {

                            isAsynLockRecord = true;

                            AutoBleDynamic.getInstance().connectBLEAndNativeWrite(getActivity(), lockCode, HexUtil.hexStringToBytes(unlockRecordGetDeviceListModel.getData().getEnData()));

                        }
                    });

                } else {
                    //钥匙更新
                    for (int i = 0; i < alaRoomRoomSyncModel.getData().getAbnormalKeyList().size(); i++) {
                        mAlaRentKeyApi.getQuertKey(alaRoomRoomSyncModel.getData().getRoomId(), alaRoomRoomSyncModel.getData().getAbnormalKeyList().get(i).getKeyType() + "", alaRoomRoomSyncModel.getData().getAbnormalKeyList().get(i).getKeyCode(), "2", new AlaRentKeyApi.onGetQueryKeyFinishedListener() {
                            @Override
                            public void getQueryKey(AlaRentKeysGetQueryKeyModel alaRentKeysGetQueryKeyModel) {
                                AutoBleDynamic.getInstance().connectBLEAndNativeWrite(getActivity(), lockCode, HexUtil.hexStringToBytes(alaRentKeysGetQueryKeyModel.getData().getEnData()));
                            }
                        });
                        break;
                    }
                }
            }
        });
    }

    /**
     * Idle sync state: clears isSyncStatus, re-enables the button, loads the wait animation but
     * keeps the image GONE, and cancels the sync timeout. Every sync path ends here, including the
     * timeout itself.
     */
    private void doUISyncWaitStart() {
        isSyncStatus = false;
        mLlSyncClick.setClickable(true);
        mTvSyncContent.setText("立即同步");

        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true).setUri(Uri.parse("res://com.cytador.happyala/" + R.drawable.timewait)).build();
        mIvSyncPic.setController(controller);
        mIvSyncPic.setVisibility(View.GONE);

        syncUnSubScriptionDelay();
    }


    /**
     * Disables the button so a tap cannot start a parallel sync, and starts a ten-second sync
     * timeout. doSync calls this on every pass, so each pass creates a new timeout.
     */
    private void doUISyncing() {
        mLlSyncClick.setClickable(false);
        mTvSyncContent.setText("信息同步中");

        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true).setUri(Uri.parse("res://com.cytador.happyala/" + R.drawable.loading2)).build();
        mIvSyncPic.setController(controller);
        mIvSyncPic.setVisibility(View.VISIBLE);

        syncSubScriptionDelay();
    }

    /**
     * Shows the connection failure for one second, then returns to idle through doUISyncWaitStart,
     * which also clears isSyncStatus.
     */
    private void doUISyncBLEConnectFail() {
        mLlSyncClick.setClickable(false);
        mTvSyncContent.setText("蓝牙连接失败");
        mIvSyncPic.setVisibility(View.GONE);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doUISyncWaitStart();
            }
        }, 1000);
    }

    /**
     * Bluetooth is off, so nothing is written to the lock. The button stays tappable so the user
     * can retry doSync, and the room status is still fetched so that role 3 sees the notice when
     * the status is 1.
     */
    private void doSyncBleStatus() {
        mLlSyncClick.setClickable(true);
        mTvSyncContent.setText("蓝牙未开启");
        mIvSyncPic.setVisibility(View.GONE);

        //拉取房屋
        mAlaRoomApi.roomSync(roomId, new AlaRoomApi.onRoomSyncFinishedListener() {
            @Override
            public void roomSync(AlaRoomRoomSyncModel alaRoomRoomSyncModel) {
                if (alaRoomRoomSyncModel.getData() != null) {
                    if (alaRoomRoomSyncModel.getData().getStatus() == 1) {
                        //房屋撤退
                        if (TextUtils.equals("3", role)) {
                            //租客
                            dialogModifyTenentDate();
                        }
                        return;
                    }
                }
            }
        });
    }


    private Subscription lockBtnSubScription;
    private Subscription mSubscription2;


    /**
     * Unlock timeout: about ten seconds after it starts, canLock resets the button, unless
     * waitLock or onDestroy has unsubscribed it first. The ticks do no work; only completion
     * matters.
     */
    private void lockBtnSubScriptionDelay() {
        lockBtnSubScription = Observable.interval(0, 1, TimeUnit.SECONDS)
                //参数是int，传一个2表示循环2次，不传表示无限循环
                .take(10 + 1).map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        return 10 - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                        Activity activity = AppManager.getInstance().getTopActivity();

                        if (lockBtnSubScription != null && !lockBtnSubScription.isUnsubscribed()) {
                            lockBtnSubScription.unsubscribe();
                        }
                        canLock();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {

                    }
                });
    }

    private void lockBtnUnSubScriptionDelay() {
        if (lockBtnSubScription != null && !lockBtnSubScription.isUnsubscribed()) {
            lockBtnSubScription.unsubscribe();
        }
    }


    /**
     * Sync timeout with the same ten-second shape: on completion it calls doUISyncWaitStart. The
     * unlock click, loadingLock, doUISyncWaitStart and onDestroy cancel it.
     */
    private void syncSubScriptionDelay() {
        mSubscription2 = Observable.interval(0, 1, TimeUnit.SECONDS)
                //参数是int，传一个2表示循环2次，不传表示无限循环
                .take(10 + 1).map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        return 10 - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                        Activity activity = AppManager.getInstance().getTopActivity();

                        if (mSubscription2 != null && !mSubscription2.isUnsubscribed()) {
                            mSubscription2.unsubscribe();
                        }
                        doUISyncWaitStart();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {

                    }
                });
    }

    /**
     * Does nothing when no sync timeout has been started or the last one has already ended.
     */
    private void syncUnSubScriptionDelay() {
        if (mSubscription2 != null && !mSubscription2.isUnsubscribed()) {
            mSubscription2.unsubscribe();
        }
    }

    /**
     * 检查gps是否打开
     */
    private boolean checkGPSIsOpen() {
        // Only the GPS provider is checked. A missing LocationManager counts as off, which selects
        // the toast that asks the user to turn on location.
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(android.content.Context.LOCATION_SERVICE);
        if (locationManager == null)
            return false;
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
