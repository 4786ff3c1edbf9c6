/*
 * Lists nearby BLE devices that advertise one service UUID, connects to a tapped one and activates
 * it through the server; the add button then passes the device id on to the next screen. onResume
 * resets the view and starts bleConfigAndAllScan, whose hits go into mList with duplicates skipped
 * and strongest signals first, and RvAdapter shows them. A tap runs connectBle, then bleIndicate,
 * then nativeWrite of a command; the device replies in packets, which dealBytes joins before
 * receiveCommond sends the result to AlaDeviceApi. A successful reply sets nowConnectBleDevice and
 * moves that device from the list to the top slot. initNowConnectBle clears that state and the
 * packet buffer, and onStop cancels the scan and disconnects.
 */
package com.cytador.happyala.ui.aty;

import android.animation.ObjectAnimator;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.cytador.dynamicblecommondsdk.fastble.BleManager;
import com.cytador.dynamicblecommondsdk.fastble.callback.BleGattCallback;
import com.cytador.dynamicblecommondsdk.fastble.callback.BleIndicateCallback;
import com.cytador.dynamicblecommondsdk.fastble.callback.BleScanCallback;
import com.cytador.dynamicblecommondsdk.fastble.callback.BleWriteCallback;
import com.cytador.dynamicblecommondsdk.fastble.data.BleDevice;
import com.cytador.dynamicblecommondsdk.fastble.data.BleScanState;
import com.cytador.dynamicblecommondsdk.fastble.exception.BleException;
import com.cytador.dynamicblecommondsdk.fastble.scan.BleScanRuleConfig;
import com.cytador.dynamicblecommondsdk.fastble.utils.HexUtil;
import com.cytador.dynamicblecommondsdk.main.CommondHandle;
import com.cytador.happyala.BaseAty;
import com.cytador.happyala.R;
import com.cytador.happyala.api.AlaDeviceApi;
import com.cytador.happyala.model.AlaDeviceActivateCommandResponseModel;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * 添加设备
 */
public class ScanDeviceAty2 extends BaseAty {
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.btn_add)
    ButtonBgUi mBtnAdd;
    @BindView(R.id.ll_null)
    LinearLayout mLlNull;
    @BindView(R.id.ll_has)
    LinearLayout mLlHas;
    @BindView(R.id.nscrollview)
    NestedScrollView mNscrollview;
    /**
     * These three views form the top slot that shows the activated device; initNowConnectBle hides
     * it and showConnectBle fills it.
     */
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;
    @BindView(R.id.ll_click)
    LinearLayout mLlClick;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_big_title)
    TextView mTvBigTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Scan results without duplicates, kept in order of signal strength; RvAdapter reads it by
     * position and showConnectBle removes the activated device from it.
     */
    private List<BleDevice> mList = new ArrayList<>();
    private RvAdapter mRvAdapter;

    private AlaDeviceApi mAlaDeviceApi;
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_scan_device;
    }


    /**
     * Set only after the server accepts a device's reply; btn_add refuses to continue while it is
     * null.
     */
    private BleDevice nowConnectBleDevice = null;

    @Override
    public void initData(Bundle savedInstanceState) {

        BleManager.getInstance().destroy();
        initNowConnectBle();
        // Tapping the large title only logs every listed device.
        mTvBigTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (BleDevice bleDevice : mList) {
                    Log.e("@@@", bleDevice.toString());
                }
            }
        });
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mAlaDeviceApi = new AlaDeviceApi(this);

        //透明
        ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1f, 1f).setDuration(0).start();
        ObjectAnimator.ofFloat(mTvTitle, "alpha", 0f, 0f).setDuration(0).start();

        mNscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Cross-fades the two titles over the first 200 px of scroll.
                if (scrollY == 0) {
                    //透明
                    ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 1f, 1f).setDuration(0).start();
                    ObjectAnimator.ofFloat(mTvTitle, "alpha", 0f, 0f).setDuration(0).start();
                } else {
//                    不透明
                    if (scrollY < 200 && scrollY > oldScrollY) {
                        float af, afnow;
                        ObjectAnimator.ofFloat(mTvBigTitle, "alpha", af = (200 - oldScrollY) / 200f, afnow = (200 - scrollY) / 200f).setDuration(0).start();
                        ObjectAnimator.ofFloat(mTvTitle, "alpha", 1 - af, 1 - afnow).setDuration(0).start();
                    } else if (scrollY < 200 && scrollY < oldScrollY) {
                        float af, afnow;
                        ObjectAnimator.ofFloat(mTvBigTitle, "alpha", af = (200 - Math.min(oldScrollY, 200)) / 200f, afnow = (200 - scrollY) / 200f).setDuration(0).start();
                        ObjectAnimator.ofFloat(mTvTitle, "alpha", 1 - af, 1 - afnow).setDuration(0).start();
                    } else {
                        ObjectAnimator.ofFloat(mTvBigTitle, "alpha", 0f, 0f).setDuration(0).start();
                        ObjectAnimator.ofFloat(mTvTitle, "alpha", 1f, 1f).setDuration(0).start();
                    }
                }
            }
        });

        initAdapter();

    }

//    设备的比较

    private BleDeviceComparator mBleDeviceComparator = new BleDeviceComparator();

    /**
     * Sorts by absolute RSSI in ascending order, so -50 comes before -80 and the strongest signal
     * is listed first.
     */
    public class BleDeviceComparator implements Comparator<BleDevice> {

        @Override
        public int compare(BleDevice o1, BleDevice o2) {

            return Math.abs(o1.getRssi()) - Math.abs(o2.getRssi());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Drops any connection and the list, then rescans; each hit is added only if not already
     * present.
     */
    private void scanDevice() {
        initNowConnectBle();
        mList.clear();
        bleConfigAndAllScan(this, new onFindScannerListener() {
            @Override
            public void findScanner(BleDevice bleDevice) {
                mLlNull.setVisibility(View.GONE);
                mLlHas.setVisibility(View.VISIBLE);
                mBtnAdd.setVisibility(View.VISIBLE);
                // A single item needs no sorting.
                if (mList.size() == 0) {
                    mList.add(bleDevice);
                    mRvAdapter.notifyDataSetChanged();
                } else {
                    // Duplicates are detected through BleDevice.equals; each new device triggers a
                    // full re-sort and refresh.
                    if (!mList.contains(bleDevice)) {
                        mList.add(bleDevice);
                        Collections.sort(mList, mBleDeviceComparator);
                        mRvAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping the screen ends a running scan and every connection; onResume starts a new
        // scan.
        if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan();
        }
        BleManager.getInstance().disconnectAllDevice();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initNowConnectBle();
        mLlNull.setVisibility(View.VISIBLE);
        mLlHas.setVisibility(View.GONE);
        mBtnAdd.setVisibility(View.GONE);
        scanDevice();
    }

    private void initAdapter() {
        mRvAdapter = new RvAdapter();
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mRvAdapter);
    }

    /**
     * Back closes the screen; add needs an activated device whose name contains ':'.
     */
    @OnClick({R.id.iv_left, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_add:
//                获取当前连接的设备
                if (nowConnectBleDevice == null) {
                    Toast.makeText(this, "请连接设备", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    if (!TextUtils.isEmpty(nowConnectBleDevice.getName()) && !nowConnectBleDevice.getName().contains(":")) {
                        Toast.makeText(this, "内部错误", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                Intent intent = new Intent(this, BindHouseAty.class);
                // Passes the part after the first ':', so the name "A:123" sends "123".
                intent.putExtra("result", nowConnectBleDevice.getName().split(":")[1]);
                startActivity(intent);
                finish();
                break;
        }
    }


    public class RvAdapter extends RecyclerView.Adapter<RvAdapter.ViewHolder> {


        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(ScanDeviceAty2.this).inflate(R.layout.item_aty_scan_device, parent, false);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Signal icons by absolute RSSI: below 70 the full icon, below 80 the 80 icon, below
            // 90 the 60 icon, anything else the 40 icon; -85 gives 85 and the 60 icon.
            int rssi = Math.abs(mList.get(position).getRssi());
            holder.mTvName.setText(mList.get(position).getName());
            if (rssi < 70) {
                holder.mIvScan.setImageResource(R.drawable.ic_xinhao_100);
            } else if (rssi < 80) {
                holder.mIvScan.setImageResource(R.drawable.ic_xinhao_80);
            } else if (rssi < 90) {
                holder.mIvScan.setImageResource(R.drawable.ic_xinhao_60);
            } else {
                holder.mIvScan.setImageResource(R.drawable.ic_xinhao_40);
            }
            // Tapping a row first clears any earlier connection and packet state, then starts the
            // connect, indicate, write and reply chain under a progress dialog.
            holder.mLlClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initNowConnectBle();
                    showProgressDialog("连接中...", false);
                    connectBle(mList.get(position), new onConnectAndReceiveCommondListener() {
                        @Override
                        public void receiveCommond(BleDevice bleDevice, String commond) {
                            // The name must contain ':'. Otherwise the device cannot be activated.
                            if (bleDevice.getName() == null || !bleDevice.getName().contains(":")) {
                                removeProgressDialog();
                                Toast.makeText(ScanDeviceAty2.this, "内部错误", Toast.LENGTH_SHORT).show();
                                BleManager.getInstance().disconnectAllDevice();
                                return;
                            }
                            mAlaDeviceApi.activateCommandResponseNoToast2(bleDevice.getName().split(":")[1], commond, new AlaDeviceApi.onActivateCommandResponse2FinishedListener() {
                                @Override
                                public void activateCommandResponse(AlaDeviceActivateCommandResponseModel model) {
                                    removeProgressDialog();
                                    // Records the device that sent the reply.
                                    nowConnectBleDevice = bleDevice;
                                    showConnectBle(nowConnectBleDevice);
                                }

                                @Override
                                public void err(String errModel) {
                                    removeProgressDialog();
                                    Toast.makeText(ScanDeviceAty2.this, errModel, Toast.LENGTH_SHORT).show();
                                    BleManager.getInstance().disconnectAllDevice();
                                }
                            });
                        }

                        @Override
                        public void connectSuccess(BleDevice bleDevice) {
                            // Sent only once indications are on, so the device's reply can reach
                            // dealBytes.
                            Log.e("***", "写");
                            ScanDeviceAty2.this.nativeWrite(bleDevice, CommondHandle.writeCommond0x9C_1());
                        }
                    });
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_name)
            TextView mTvName;
            @BindView(R.id.iv_scan)
            ImageView mIvScan;
            @BindView(R.id.ll_click)
            LinearLayout mLlClick;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Receives each device that matches the scan filter, on every advertisement report.
     */
    public interface onFindScannerListener {
        void findScanner(BleDevice bleDevice);
    }

    /**
     * Resets all per-connection state: disconnects every device, clears the activated device,
     * empties the packet buffer fields that dealBytes reads, and hides the top slot.
     */
    public void initNowConnectBle() {
        BleManager.getInstance().disconnectAllDevice();
        nowConnectBleDevice = null;
        tipActivateBuff = "";
        activateSum = 0;
        tipActivateBuffheader = "";
        mLlClick.setVisibility(View.GONE);
    }

    /**
     * Shows the activated device in the top slot and removes it from the list, matched by equals.
     */
    public void showConnectBle(BleDevice bleDevice) {
        mLlClick.setVisibility(View.VISIBLE);
        mTvName.setText(bleDevice.getName());
        mList.remove(bleDevice);
        mRvAdapter.notifyDataSetChanged();
    }

    /**
     * Drops any earlier scan and connections, sets two reconnect tries 5000 ms apart and a 5000 ms
     * operation timeout, then scans for up to 100000 ms. The scan is filtered to one service UUID.
     */
    public void bleConfigAndAllScan(Context act, onFindScannerListener onFindScannerListener) {
        if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan();
        }
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().enableLog(true)
                .setReConnectCount(2, 5000)
                .setOperateTimeout(5000);
        if (!BleManager.getInstance().isSupportBle()) {
            Toast.makeText(act, "您的手机不支持Ble蓝牙", Toast.LENGTH_SHORT).show();
            return;
        } else {
            // With Bluetooth off, the system enable request is shown and no scan starts; the next
            // onResume scans again.
            if (!BleManager.getInstance().isBlueEnable()) {
                Toast.makeText(act, "要打开蓝牙才能开锁哦~", Toast.LENGTH_SHORT).show();
                act.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
                return;
            }
        }
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setServiceUuids(new UUID[]{UUID.fromString("0000fee7-0000-1000-8000-00805f9b34fb")})
                .setScanTimeOut(100000)
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {

                Log.e("...", "onScanStarted--------------");
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
                Log.e("...", "onLeScan--------------" + bleDevice.getName() + "---" + bleDevice.getMac() + "---" + bleDevice.getKey() + "---" + bleDevice.getRssi());
                onFindScannerListener.findScanner(bleDevice);
            }

            @Override
            public void onScanning(BleDevice result) {
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                Log.e("...", "onScanFinished--------------");
            }
        });
    }

    public interface onConnectAndReceiveCommondListener {
        /**
         * 接收得到的指令
         */
        void receiveCommond(BleDevice bleDevice, String commond);

        /**
         * 连接成功的回调
         */
        void connectSuccess(BleDevice bleDevice);
    }

    /**
     * A failed connect only closes the dialog and shows a toast; a successful one goes on to
     * bleIndicate. Disconnects are ignored.
     */
    public void connectBle(BleDevice bleDevice, onConnectAndReceiveCommondListener onConnectListener) {
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {

            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                removeProgressDialog();
                Toast.makeText(ScanDeviceAty2.this, "连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                bleIndicate(bleDevice, onConnectListener);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
            }
        });
    }

    /**
     * 打开indicate
     */
    private void bleIndicate(BleDevice bleDevice, onConnectAndReceiveCommondListener onConnectListener) {
        BleManager.getInstance().indicate(bleDevice,
                "0000fee7-0000-1000-8000-00805f9b34fb",
                "0000fec8-0000-1000-8000-00805f9b34fb",
                new BleIndicateCallback() {
                    @Override
                    public void onIndicateSuccess() {
                        Log.e("!!!", "111");
                        onConnectListener.connectSuccess(bleDevice);
                    }

                    @Override
                    public void onIndicateFailure(BleException exception) {
                        removeProgressDialog();
                        Toast.makeText(ScanDeviceAty2.this, "连接失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        Log.e("!!!", "222");
                        dealBytes(bleDevice, data, onConnectListener);
                    }
                });
    }

    /**
     * 原蓝牙写入指令
     */
    public void nativeWrite(BleDevice bleDevice, byte[] commond) {
        // Writes the command to a second characteristic of the same service; the outcome is only
        // logged.
        BleManager.getInstance().write(
                bleDevice,
                "0000fee7-0000-1000-8000-00805f9b34fb",
                "0000fec7-0000-1000-8000-00805f9b34fb",
                commond,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        Log.e("***", "写->" + HexUtil.encodeHexStr(justWrite));
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        Log.e("***", exception.toString());
                    }
                });
    }

    /**
     * Packet reassembly state kept between dealBytes calls: the hex payload so far, the expected
     * length, and the hex header of the first packet.
     */
    private String tipActivateBuff = "";
    private int activateSum = 0;
    private String tipActivateBuffheader = "";

    /**
     * 拼接设备分包回传的数据，收齐后通过监听回调完整的指令
     */
    public void dealBytes(BleDevice bleDevice, byte[] bytes, onConnectAndReceiveCommondListener onConnectAndReceiveCommondListener) {
        Log.e("***", "广播消息--->" + HexUtil.formatHexString(bytes));
        if (tipActivateBuff == "" && activateSum == 0) {
            if (bytes == null || bytes.length < 20) {
                return;
            }
            //数据长度
            activateSum = Integer.parseInt(HexUtil.formatHexString(new byte[]{bytes[10], bytes[11]}), 16);
            tipActivateBuff = HexUtil.formatHexString(new byte[]{bytes[12], bytes[13], bytes[14], bytes[15], bytes[16], bytes[17], bytes[18], bytes[19]});
            //写入头
            tipActivateBuffheader = HexUtil.formatHexString(new byte[]{bytes[0], bytes[1], bytes[2], bytes[3], bytes[4], bytes[5], bytes[6], bytes[7], bytes[8], bytes[9], bytes[10], bytes[11]});
            return;
        }
        tipActivateBuff += HexUtil.formatHexString(bytes);
        Log.e("***", "dealBytes数据长度" + tipActivateBuff.length() / 2 + "   " + activateSum);
        // Two hex digits per byte, so with a length of 28 the message is complete at 30 payload
        // bytes. The header and the payload go out together, then the state resets.
        if (tipActivateBuff.length() / 2 == activateSum + 2) {
            //发送校验码到服务器进行验证
            onConnectAndReceiveCommondListener.receiveCommond(bleDevice, tipActivateBuffheader + tipActivateBuff);
            tipActivateBuff = "";
            activateSum = 0;
            tipActivateBuffheader = "";
        } else if (tipActivateBuff.length() / 2 > activateSum + 2) {
            tipActivateBuff = "";
            activateSum = 0;
            tipActivateBuffheader = "";
        }
    }

}
