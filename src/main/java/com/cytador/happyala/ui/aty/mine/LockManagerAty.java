/*
 * Shows the lock settings menu for one room and opens the chosen settings screen. initData sets up
 * the Bluetooth manager and the API objects. Each onResume fetches the lock device record for the
 * "roomId" extra of the launching Intent, stores its room id, lock code, lock id and tamper value
 * in fields, and shows or hides each menu entry from the record's DoorLockSetVo flags.
 * onViewClicked then reads those fields into the extras of the screen it starts, so a tap made
 * before the first response arrives forwards null ids and a tamper value of 0.
 */
package com.cytador.happyala.ui.aty.mine;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dhc.android.base.base.BasePresenter;
import com.cytador.dynamicblecommondsdk.fastble.BleManager;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.AlaLockDeviceApi;
import com.cytador.happyala.api.AlaRoomApi;
import com.cytador.happyala.model.AlaLockDeviceGetLockDevicesModel;
import com.cytador.happyala.ui.aty.LockRecordInLockManagerAty;
import com.cytador.happyala.ui.aty.locksetting.AlertPasswordAty;
import com.cytador.happyala.ui.aty.locksetting.DoorSettingAty;
import com.cytador.happyala.ui.aty.locksetting.FaceSettingAty;
import com.cytador.happyala.ui.aty.locksetting.FingerSettingAty;
import com.cytador.happyala.ui.aty.locksetting.ICCardSettingAty;
import com.cytador.happyala.ui.aty.locksetting.PwdListSettingAty;

public class LockManagerAty extends BaseAty {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_big_title)
    TextView mTvBigTitle;
    @BindView(R.id.tv1)
    TextView mTv1;
    @BindView(R.id.tv2)
    TextView mTv2;
    @BindView(R.id.tv3)
    TextView mTv3;
    @BindView(R.id.tv4)
    TextView mTv4;
    @BindView(R.id.tv5)
    TextView mTv5;
    @BindView(R.id.tv6)
    TextView mTv6;
    @BindView(R.id.tv_lock_record)
    TextView mTvLockRecord;
    @BindView(R.id.nscrollview)
    NestedScrollView mNscrollview;


    /**
     * Lock code from the latest lock device response; it is null until the first response and is
     * passed as "lockCode" to every settings screen.
     */
    private String mLockCode;
    /**
     * Lock id from the response; only the door setting and dynamic password screens receive it.
     */
    private String mLockId;
    private AlaLockDeviceApi mAlaLockDeviceApi;
    private AlaRoomApi mAlaRoomApi;

    /**
     * Room id as returned by the server, not the one read from the launching Intent; every screen
     * opened from here receives it as "roomId".
     */
    private String mRoomId;
    /**
     * Tamper value from the response; it stays 0 until a response arrives and only the door
     * setting screen receives it, as an int extra.
     */
    private int tamperDevice;

    @Override
    public int getLayoutId() {
        return R.layout.aty_lock_manager;
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter; this screen calls the API objects directly instead.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitle.setVisibility(View.GONE);
        //初始化ble模块
        BleManager.getInstance().init(getApplication());
        // onResume calls this object, so initData must have run before the first onResume.
        mAlaLockDeviceApi=new AlaLockDeviceApi(this);
        mAlaRoomApi=new AlaRoomApi(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request runs on every resume, not once, so the visible entries and stored ids are
        // refreshed after returning from a settings screen. A missing "roomId" extra is passed on
        // as null.
        mAlaLockDeviceApi.getLockDevices(getIntent().getStringExtra("roomId"), new AlaLockDeviceApi.onGetLockDevicesFinishedListener() {
            @Override
            public void getLockDevices(AlaLockDeviceGetLockDevicesModel model) {
                // These four assignments feed the Intent extras built in onViewClicked; the
                // visibility steps below use only the flags.
                mRoomId=model.getData().getRoomId();
                mLockCode=model.getData().getLockCode();
                mLockId=model.getData().getLockId();
                tamperDevice=model.getData().getTamperDevice();
                //密码设置
                if(model.getData().getDoorLockSetVo().isPasswordSettings()){
                    mTv1.setVisibility(View.VISIBLE);
                }else{
                    mTv1.setVisibility(View.GONE);
                }
                //IC卡设置
                if(model.getData().getDoorLockSetVo().isIcCardSettings()){
                    mTv2.setVisibility(View.VISIBLE);
                }else{
                    mTv2.setVisibility(View.GONE);
                }
                //指纹设置
                if(model.getData().getDoorLockSetVo().isFingerprintSettings()){
                    mTv3.setVisibility(View.VISIBLE);
                }else{
                    mTv3.setVisibility(View.GONE);
                }
                //人脸设置
                if(model.getData().getDoorLockSetVo().isFaceSettings()){
                    mTv4.setVisibility(View.VISIBLE);
                }else{
                    mTv4.setVisibility(View.GONE);
                }
                //开门设置（始终隐藏）
                if(model.getData().getDoorLockSetVo().isOpenDoorSettings()){
                    mTv5.setVisibility(View.GONE);
                }else{
                    mTv5.setVisibility(View.GONE);
                }
                //动态密码设置
                if(model.getData().getDoorLockSetVo().isDynamicSecretSettings()){
                    // The dynamic password entry depends on its own flag and, unlike the other
                    // entries, opens its screen without a Bluetooth check.
                    mTv6.setVisibility(View.VISIBLE);
                }else{
                    mTv6.setVisibility(View.GONE);
                }
                //隐藏开锁记录
                mTvLockRecord.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Handles the back arrow and each menu entry. Only the ids listed in the annotation are routed
     * here.
     */
    @OnClick({R.id.iv_left, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6,R.id.tv_lock_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                this.finish();
                break;
            case R.id.tv1://密码
                // If Bluetooth is off, the method shows a toast, asks the system to turn Bluetooth
                // on, and returns without opening the screen, so the user must tap again once it
                // is on. The same check guards the IC card, fingerprint, face and door entries.
                if(!BleManager.getInstance().isBlueEnable()){
                    //没有打开手机蓝牙
                    Toast.makeText(this,"要打开蓝牙才能开锁哦~",Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
                    return;
                }
                // The password list screen receives only the room id and lock code.
                Intent intent = new Intent(this, PwdListSettingAty.class);
                intent.putExtra("roomId", mRoomId);
                intent.putExtra("lockCode", mLockCode);
                startActivity(intent);
                break;
            case R.id.tv2://IC卡
                if(!BleManager.getInstance().isBlueEnable()){
                    //没有打开手机蓝牙
                    Toast.makeText(this,"要打开蓝牙才能开锁哦~",Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
                    return;
                }
                Intent intent2 = new Intent(this, ICCardSettingAty.class);
                intent2.putExtra("roomId", mRoomId);
                intent2.putExtra("lockCode", mLockCode);
                startActivity(intent2);
                break;
            case R.id.tv3://指纹
                if(!BleManager.getInstance().isBlueEnable()){
                    //没有打开手机蓝牙
                    Toast.makeText(this,"要打开蓝牙才能开锁哦~",Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
                    return;
                }
                Intent intent3 = new Intent(this, FingerSettingAty.class);
                intent3.putExtra("roomId", mRoomId);
                intent3.putExtra("lockCode", mLockCode);
                startActivity(intent3);
                break;
            case R.id.tv4: //人脸
                if(!BleManager.getInstance().isBlueEnable()){
                    //没有打开手机蓝牙
                    Toast.makeText(this,"要打开蓝牙才能开锁哦~",Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
                    return;
                }
                Intent intent4 = new Intent(this, FaceSettingAty.class);
                intent4.putExtra("roomId", mRoomId);
                intent4.putExtra("lockCode", mLockCode);
                startActivity(intent4);
                break;
            case R.id.tv5: //门的设置
                if(!BleManager.getInstance().isBlueEnable()){
                    //没有打开手机蓝牙
                    Toast.makeText(this,"要打开蓝牙才能开锁哦~",Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
                    return;
                }
                // The door setting screen is the only one that also receives the lock id and the
                // tamper value.
                Intent intent5 = new Intent(this, DoorSettingAty.class);
                intent5.putExtra("roomId", mRoomId);
                intent5.putExtra("lockCode", mLockCode);
                intent5.putExtra("lockId", mLockId);
                intent5.putExtra("tamperDevice", tamperDevice);
                startActivity(intent5);
                break;
            case R.id.tv6: //动态密码设置
                // Opens without a Bluetooth check, passing room id, lock code and lock id.
                Intent intent6 = new Intent(this, AlertPasswordAty.class);
                intent6.putExtra("roomId", mRoomId);
                intent6.putExtra("lockCode", mLockCode);
                intent6.putExtra("lockId", mLockId);
                startActivity(intent6);
                break;
            case R.id.tv_lock_record: //开锁记录
                // The lock record screen needs only the room id and opens without a Bluetooth
                // check.
                Intent intent7 = new Intent(this, LockRecordInLockManagerAty.class);
                intent7.putExtra("roomId", mRoomId);
                startActivity(intent7);
                break;
        }
    }
}
