/*
 * Lists nearby BLE devices, lets the user connect to one, and decides whether it may be bound to a
 * house. Each onResume restarts a scan whose reports fill mList, and scannerList is the copy the
 * RecyclerView draws. Tapping a row saves its name, MAC and rssi in the nowScan fields and asks
 * AutoBleDynamic to connect. Progress then arrives as broadcasts to mReceiver: a successful
 * connection writes the 0x9C command, the completion broadcast moves the device into the header
 * row and sends its reply to AlaDeviceApi, and the result sets lockStatus. btn_add opens
 * BindHouseAty only when lockStatus is neither 999 nor 0.
 */
package com.cytador.happyala.ui.aty;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.came.viewbguilib.ButtonBgUi;
import com.dhc.android.base.base.BasePresenter;
import com.cytador.dynamicblecommondsdk.fastble.data.BleDevice;
import com.cytador.dynamicblecommondsdk.main.AutoBleDynamic;
import com.cytador.dynamicblecommondsdk.main.CommondHandle;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.AlaDeviceApi;
import com.cytador.happyala.model.AlaDeviceActivateCommandResponseModel;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

public class ScanDeviceAty extends BaseAty {

    @BindView(R.id.tv_big_title)
    TextView mTvBigTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.ll_null)
    LinearLayout mLlNull;
    @BindView(R.id.ll_has)
    LinearLayout mLlHas;
    @BindView(R.id.ll_click)
    LinearLayout mLlClick;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;
    @BindView(R.id.nscrollview)
    NestedScrollView mNscrollview;
    @BindView(R.id.btn_add)
    ButtonBgUi mBtnAdd;

    /**
     * Every device reported since the current scan started, one entry per MAC, in the order of
     * each device's latest accepted report.
     */
    private List<BleDevice> mList = new ArrayList<>();
    /**
     * What the adapter shows: a copy of mList, minus the connected device once
     * ACTION_COMPLETE_COMMAND has matched it.
     */
    private List<BleDevice> scannerList = new ArrayList<>();
    private RvAdapter mRvAdapter;
    private AlaDeviceApi mAlaDeviceApi;
    private boolean isDelFinger = false;
    /**
     * The nowScan fields describe the row last tapped; they fill the header row on completion and
     * go back to empty and 0 on disconnect or failed connect.
     */
    private String nowScanName = "";
    private String nowScanMAC = "";
    private int nowScanRssi = 0;
    /**
     * 0设备已激活，1激活指令响应成功，999未连接设备
     */
    private int lockStatus = 999;


    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_scan_device;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Tapping the big title writes each device in mList to the error log.
        mTvBigTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (BleDevice b:mList){
                    Log.e("@@@",b.toString());
                }
            }
        });

        QMUIStatusBarHelper.translucent(this);
        //设置状态栏文字为深色
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Paired with unregisterReceiver in onDestroy; the filter from AutoBleDynamic decides
        // which actions reach mReceiver.
        registerReceiver(mReceiver, AutoBleDynamic.makeGattUpdateIntentFilter());
        // The header row for the connected device stays hidden until ACTION_COMPLETE_COMMAND shows
        // it.
        mLlClick.setVisibility(View.GONE);
        mAlaDeviceApi = new AlaDeviceApi(this);
        //处理title
        ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1.0f, 1.0f)
                .setDuration(0)
                .start();
        ObjectAnimator.ofFloat(mTvTitle, "alpha", 0, 0)
                .setDuration(0)
                .start();
        // Cross-fades the two titles over the first 200 pixels of scroll, using zero-length
        // animations so each alpha jumps straight to its end value. At scrollY 0 the big title is
        // opaque and the small one hidden; at 200 or more it is the reverse. In between, the big
        // alpha is (200 - scrollY) / 200 and the small one is one minus that, so scrollY 50 gives
        // 0.75 and 0.25.
        mNscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                if (scrollY == 0) {
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1.0f, 1.0f)
                            .setDuration(0)
                            .start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 0, 0)
                            .setDuration(0)
                            .start();
                } else if (scrollY < 200 && scrollY > oldScrollY) {
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", (200 - oldScrollY) / 200f, (200 - scrollY) / 200f)
                            .setDuration(0)
                            .start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1 - (200 - oldScrollY) / 200f, 1 - (200 - scrollY) / 200f)
                            .setDuration(0)
                            .start();
                } else if (scrollY < 200 && scrollY < oldScrollY) {
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", (200 - oldScrollY) / 200f, (200 - scrollY) / 200f)
                            .setDuration(0)
                            .start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1 - (200 - oldScrollY) / 200f, 1 - (200 - scrollY) / 200f)
                            .setDuration(0)
                            .start();
                } else {
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 0.0f, 0.0f)
                            .setDuration(0)
                            .start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 1.0f, 1.0f)
                            .setDuration(0)
                            .start();
                }
            }
        });

        initAdapter();
    }

    private void scanDevice() {
        // Any earlier BLE session is torn down and mList emptied before scanning; scannerList is
        // left as is, so the previous rows stay on screen until the first new report copies mList
        // over it.
        AutoBleDynamic.getInstance().bleDestory(this);
        mLlClick.setVisibility(View.GONE);
        mList.clear();
        AutoBleDynamic.getInstance().bleConfigAndAllScan(this, new AutoBleDynamic.onFindScannerListener() {
            @Override
            public void findScanner(BleDevice mBleDevice) {
                // A device already listed is replaced by the new report when its rssi changed, and
                // the report is dropped otherwise, so each device has one row.
                for (int i = 0; i<mList.size();i++){
                    if(TextUtils.equals(mList.get(i).getMac(),mBleDevice.getMac())){
                        //相同的设备,判断rssi
                        if(mList.get(i).getRssi() != mBleDevice.getRssi()) {
                            //不同的rssi，更新
                            mList.remove(i);
                            Log.e("@@@","remove");
                            break;
                        }
                        return;
                    }
                }
                mList.add(mBleDevice);
                // scannerList is rebuilt from the whole of mList on each accepted report, which
                // also brings back a device that ACTION_COMPLETE_COMMAND had taken out of the
                // list.
                scannerList.clear();
                scannerList.addAll(mList);
                mRvAdapter.notifyDataSetChanged();
                if (mList.size() != 0) {
                    mLlNull.setVisibility(View.GONE);
                    mLlHas.setVisibility(View.VISIBLE);
                    mBtnAdd.setVisibility(View.VISIBLE);
                } else {
                    mLlNull.setVisibility(View.VISIBLE);
                    mLlHas.setVisibility(View.GONE);
                    mBtnAdd.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Draws scannerList; each row shows a device name and a signal icon, and a tap starts a
     * connection to that device.
     */
    public class RvAdapter extends RecyclerView.Adapter<RvAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View inflate = LayoutInflater.from(ScanDeviceAty.this).inflate(R.layout.item_aty_scan_device, parent, false);
            return new ViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.mTvName.setText(scannerList.get(position).getName());
            // The icon is chosen from the absolute rssi in steps of 20: under 40 gives
            // ic_xinhao_100, under 60 ic_xinhao_80, under 80 ic_xinhao_60, else ic_xinhao_40. An
            // rssi of -55 becomes 55 and shows ic_xinhao_80.
            int rssi = Math.abs(scannerList.get(position).getRssi());
            if (rssi < 40) {
                holder.mIvScan.setImageResource(R.drawable.ic_xinhao_100);
            } else if (rssi < 60) {
                holder.mIvScan.setImageResource(R.drawable.ic_xinhao_80);
            } else if (rssi < 80) {
                holder.mIvScan.setImageResource(R.drawable.ic_xinhao_60);
            } else {
                holder.mIvScan.setImageResource(R.drawable.ic_xinhao_40);
            }
            holder.mLlClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured at bind time indexes scannerList as it stands at click
                    // time; the saved name, MAC and rssi are read again when
                    // ACTION_COMPLETE_COMMAND arrives.
                    nowScanName = scannerList.get(position).getName();
                    nowScanMAC = scannerList.get(position).getMac();
                    nowScanRssi = scannerList.get(position).getRssi();
                    AutoBleDynamic.getInstance().connectBleAndWrite(ScanDeviceAty.this, scannerList.get(position), null);
                }
            });
        }

        @Override
        public int getItemCount() {
            return scannerList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_name)
            TextView mTvName;
            @BindView(R.id.iv_scan)
            ImageView mIvScan;
            @BindView(R.id.ll_click)
            LinearLayout mLlClick;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }


    /**
     * Drives the connect and activate flow from AutoBleDynamic broadcasts; every broadcast is
     * ignored unless checkTopAty accepts this activity.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!checkTopAty(ScanDeviceAty.this)) {
                return;
            }
            switch (intent.getAction()) {
                case "com.example.bluetooth.le.ACTION_DEVICES_SCAN":
                    showProgressDialog("正在搜索设备...", false);
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_FOUND":
                    showProgressDialog("设备已经找到...", false);
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_UNFOUND":
                    removeProgressDialog();
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_CONNECT_START":
                    showProgressDialog("正在连接设备...", false);
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_CONNECT_SUCCESS":
                    showProgressDialog("设备连接成功...", false);
                    // A successful connection writes the command built by writeCommond0x9C_1 at
                    // once; ACTION_COMPLETE_COMMAND later carries a 0x9C string extra that is
                    // passed to the activation call.
                    AutoBleDynamic.getInstance().nativeWrite(ScanDeviceAty.this, CommondHandle.writeCommond0x9C_1());
                    removeProgressDialog();
                    break;
                case "com.example.bluetooth.le.ACTION_DEVICES_CONNECT_FAIL":
                    showProgressDialog("设备连接失败...", false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            removeProgressDialog();
                        }
                    }, 500);
                    // 连接失败后同样按断开处理
                case "com.example.bluetooth.le.ACTION_DEVICES_DISCONNECT":
                    // Resetting lockStatus to 999 makes btn_add ask for a connection again, and
                    // scannerList is refilled with every device in mList, including the one that
                    // had been moved into the header row.
                    lockStatus = 999;
                    nowScanName = "";
                    nowScanMAC = "";
                    nowScanRssi = 0;
                    mLlClick.setVisibility(View.GONE);
                    scannerList.clear();
                    scannerList.addAll(mList);
                    mRvAdapter.notifyDataSetChanged();
                    showProgressDialog("设备断开连接...", false);
                    // The notice is removed 500 ms later through a Handler on the thread running
                    // onReceive.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            removeProgressDialog();
                        }
                    }, 500);
                    break;
                case "com.example.bluetooth.le.TIP_ACTIVATE_COMMAND_RESPONSE":
                    break;
                case "com.example.bluetooth.le.TIP_ACTIVATE_COMMAND":
                    break;
                case "com.example.bluetooth.le.TIP_DEVICE_ACTIVATED":
                    break;
                case "com.example.bluetooth.le.ACTION_COMPLETE_COMMAND":
                    removeProgressDialog();
                    // The tapped device's saved name and rssi fill the header row, using the same
                    // rssi steps as the list rows.
                    mTvName.setText(nowScanName);
                    int rssi = Math.abs(nowScanRssi);
                    if (rssi < 40) {
                        mIvScan.setImageResource(R.drawable.ic_xinhao_100);
                    } else if (rssi < 60) {
                        mIvScan.setImageResource(R.drawable.ic_xinhao_80);
                    } else if (rssi < 80) {
                        mIvScan.setImageResource(R.drawable.ic_xinhao_60);
                    } else {
                        mIvScan.setImageResource(R.drawable.ic_xinhao_40);
                    }

                    // The index found in mList also fits the fresh copy, because scannerList is
                    // copied from mList just before remove(i); when no MAC matches, scannerList is
                    // left unchanged.
                    for (int i = 0; i < mList.size(); i++) {
                        if (TextUtils.equals(mList.get(i).getMac(), nowScanMAC)) {
                            scannerList.clear();
                            scannerList.addAll(mList);
                            scannerList.remove(i);
                            mRvAdapter.notifyDataSetChanged();
                            break;
                        }
                    }

                    mLlClick.setVisibility(View.VISIBLE);
                    // The name must contain ':', and the part after it is sent with the device's
                    // 0x9C reply. A missing name or one without ':' is not sent, and btn_add then
                    // refuses it. On success lockStatus becomes 1 (may bind). On error it becomes 0
                    // (already activated), and the BLE session is torn down.
                    if (nowScanName == null || !nowScanName.contains(":")) {
                        break;
                    }
                    // Only the text between the first and second ':' is sent, so a name such as
                    // A:B:C sends B.
                    mAlaDeviceApi.activateCommandResponseNoToast2(nowScanName.split(":")[1], intent.getStringExtra("0x9C"), new AlaDeviceApi.onActivateCommandResponse2FinishedListener() {
                        @Override
                        public void activateCommandResponse(AlaDeviceActivateCommandResponseModel model) {
                            lockStatus = 1;
                        }

                        @Override
                        public void err(String err) {
                            lockStatus = 0;
                            Toast.makeText(context, err, Toast.LENGTH_SHORT).show();
                            AutoBleDynamic.getInstance().bleDestory(ScanDeviceAty.this);
                        }
                    });
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the BLE session and stops broadcasts to mReceiver, undoing the registerReceiver
        // call in initData.
        AutoBleDynamic.getInstance().bleDestory(this);
        unregisterReceiver(mReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume calls bleDestory and restarts the scan from an empty mList; scanDevice calls
        // bleDestory once more before it scans.
        AutoBleDynamic.getInstance().bleDestory(this);
        scanDevice();
    }

    private void initAdapter() {
        mRvAdapter = new RvAdapter();
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mRvAdapter);
    }

    @OnClick({R.id.iv_left, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_add:
                // Checks run in order: a non-empty name without ':' is refused first, then
                // lockStatus 999 (not connected), then 0 (already activated). An empty name passes
                // the first check, so what happens next depends on lockStatus alone.
                if((!TextUtils.isEmpty(nowScanName)) && (!nowScanName.contains(":"))){
                    Toast.makeText(this,"内部错误",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (lockStatus==999){
                    Toast.makeText(this,"请连接设备",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (lockStatus==0){
                    Toast.makeText(this,"设备已激活",Toast.LENGTH_SHORT).show();
                    return;
                }

                Intent intent = new Intent(this, BindHouseAty.class);
                // lockStatus 1 is set only by the activation callback, and that request is made
                // only for names containing ':'. The text between the first and second ':' is
                // passed as the result extra.
                intent.putExtra("result", nowScanName.split(":")[1]);
                startActivity(intent);
                // The scan screen finishes once BindHouseAty is started, so going back from there
                // skips it.
                finish();
                break;
        }
    }
}
