/*
 * Manages one shared BLE link through a singleton that wraps BleManager. It scans for a named
 * device that advertises one service, connects, subscribes to indications on one characteristic,
 * writes commands to another, and reports each stage to the app as a broadcast Intent. The
 * connected device is kept in mBleDevice; both write paths check it, and connect failure,
 * disconnect, a new scan and bleDestory clear it. Incoming packets go through dealBytes, which
 * rebuilds a length-prefixed frame across packets and broadcasts it once complete. The write and
 * OTA entry points restart a timer that tears everything down after about fifty seconds, unless an
 * OTA write stops it.
 */
package com.cytador.dynamicblecommondsdk.main;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.cytador.dynamicblecommondsdk.fastble.BleManager;
import com.cytador.dynamicblecommondsdk.fastble.callback.BleIndicateCallback;
import com.cytador.dynamicblecommondsdk.fastble.callback.BleNotifyCallback;
import com.cytador.dynamicblecommondsdk.fastble.callback.BleScanAndConnectCallback;
import com.cytador.dynamicblecommondsdk.fastble.callback.BleScanCallback;
import com.cytador.dynamicblecommondsdk.fastble.callback.BleWriteCallback;
import com.cytador.dynamicblecommondsdk.fastble.data.BleDevice;
import com.cytador.dynamicblecommondsdk.fastble.data.BleScanState;
import com.cytador.dynamicblecommondsdk.fastble.exception.BleException;
import com.cytador.dynamicblecommondsdk.fastble.scan.BleScanRuleConfig;
import com.cytador.dynamicblecommondsdk.fastble.utils.HexUtil;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

public class AutoBleDynamic {

    /**
     * Action strings for the broadcasts this class sends; each is also added to the filter from
     * makeGattUpdateIntentFilter, so one receiver can hear every stage.
     */
    public static final String ACTION_COMPLETE_COMMAND="com.example.bluetooth.le.ACTION_COMPLETE_COMMAND";
    public static final String ACTION_DEVICES_SCAN="com.example.bluetooth.le.ACTION_DEVICES_SCAN";
    public static final String ACTION_DEVICES_SCAN_FINISH="com.example.bluetooth.le.ACTION_DEVICES_SCAN_FINISH";
    public static final String ACTION_DEVICES_FOUND="com.example.bluetooth.le.ACTION_DEVICES_FOUND";
    public static final String ACTION_DEVICES_UNFOUND="com.example.bluetooth.le.ACTION_DEVICES_UNFOUND";
    public static final String ACTION_DEVICES_CONNECT_START ="com.example.bluetooth.le.ACTION_DEVICES_CONNECT_START";
    public static final String ACTION_DEVICES_CONNECT_SUCCESS="com.example.bluetooth.le.ACTION_DEVICES_CONNECT_SUCCESS";
    public static final String ACTION_DEVICES_CONNECT_FAIL="com.example.bluetooth.le.ACTION_DEVICES_CONNECT_FAIL";
    public static final String ACTION_DEVICES_DISCONNECT="com.example.bluetooth.le.ACTION_DEVICES_DISCONNECT";

    /**
     * These mark the activation exchange: dealBytes sends the RESPONSE and COMMAND actions in that
     * order as currentBroadcastAction advances, and activateBle sends DEVICE_ACTIVATED for devices
     * that need no activation.
     */
    public static final String TIP_ACTIVATE_COMMAND_RESPONSE="com.example.bluetooth.le.TIP_ACTIVATE_COMMAND_RESPONSE";
    public static final String TIP_ACTIVATE_COMMAND="com.example.bluetooth.le.TIP_ACTIVATE_COMMAND";
    public static final String TIP_DEVICE_ACTIVATED="com.example.bluetooth.le.TIP_DEVICE_ACTIVATED";


    /**
     * Extra action to send alongside ACTION_COMPLETE_COMMAND for the next complete frame; empty
     * means none. activateBle sets it to TIP_ACTIVATE_COMMAND_RESPONSE, and dealBytes then moves
     * it to TIP_ACTIVATE_COMMAND and afterwards back to empty, so one activation yields two tagged
     * frames.
     */
    private String currentBroadcastAction ="";

    /**
     * Callback run once the link is usable; bleIndicate invokes it after the indication
     * subscription succeeds for names that do not start with '*', and connectBLEAndDo invokes it
     * directly when already connected.
     */
    public interface OnCommondListener{
        public void setCommondToLock();
    }
    /**
     * Receives each device reported while bleConfigAndAllScan is scanning, once per onScanning
     * callback.
     */
    public interface onFindScannerListener{
        public void findScanner(BleDevice bleDevice);
    }

    /**
     * Currently connected device, or null. It is set in onConnectSuccess before indications are
     * subscribed and cleared on connect failure, on disconnect, by a new scan and by bleDestory.
     */
    private BleDevice mBleDevice;

    private int scannerStatus = 0;
    /**
     * Hex text of the frame body collected so far; its length divided by two is the byte count
     * compared against activateSum.
     */
    private String tipActivateBuff="";
    /**
     * Body length declared by bytes 10 and 11 of a frame's first packet; zero together with an
     * empty buffer means no frame is in progress.
     */
    private int activateSum = 0;
    /**
     * Hex text of the first packet's bytes 0 to 11, put in front of the body when the finished
     * frame is broadcast.
     */
    private String tipActivateBuffheader="";

    /**
     * Bridges the indicate or notify callbacks to bleAutoConnect: one hook after subscription for
     * activation, one for signalling readiness, and one for each incoming packet.
     */
    private interface OnNotifyOrIndicateListener{
        //激活设备
        public void notifyOrIndicateActivate(BleDevice bleDevice);
        //设置状态
        public void notifyOrIndicateActivatedState(BleDevice bleDevice);
        //接收到通知信息
        public void notifyOrIndicateListener(BleDevice bleDevice, byte[] bytes);
    }

    /**
     * Private, so the holder below is the only way to obtain an instance.
     */
    private AutoBleDynamic(){
    }

    // 创建隐藏类以实现单例模式
    private static class AutoBleDynamicHolder {
        /**
         * Created once, when getInstance first touches the holder class; JVM class initialization
         * makes this lazy without explicit locking.
         */
        private static final AutoBleDynamic INSTANCE = new AutoBleDynamic();
    }
    // 使类变为单例模式
    public static final AutoBleDynamic getInstance(){
        return AutoBleDynamic.AutoBleDynamicHolder.INSTANCE;
    }
    //进行广播注册
    public static IntentFilter makeGattUpdateIntentFilter() {
        // Lists all twelve action constants, so a receiver registered with this filter sees scan,
        // connect, disconnect, activation and complete-frame broadcasts alike.
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_DEVICES_SCAN);
        intentFilter.addAction(ACTION_DEVICES_SCAN_FINISH);
        intentFilter.addAction(ACTION_DEVICES_FOUND);
        intentFilter.addAction(ACTION_DEVICES_UNFOUND);
        intentFilter.addAction(ACTION_DEVICES_CONNECT_START);
        intentFilter.addAction(ACTION_DEVICES_CONNECT_SUCCESS);
        intentFilter.addAction(ACTION_DEVICES_CONNECT_FAIL);
        intentFilter.addAction(ACTION_DEVICES_DISCONNECT);
        intentFilter.addAction(TIP_ACTIVATE_COMMAND_RESPONSE);
        intentFilter.addAction(TIP_ACTIVATE_COMMAND);
        intentFilter.addAction(ACTION_COMPLETE_COMMAND);
        intentFilter.addAction(TIP_DEVICE_ACTIVATED);
        return intentFilter;
    }

    //实现自动连接
    public void bleAutoConnect(final Context context, final String fullName, final OnCommondListener onCommondListener){
        Log.e("***","正在搜索："+fullName);
        // Scans, connects and subscribes. The anonymous listener routes packets to dealBytes, the
        // post-subscription hook to activateBle, and readiness to the caller's listener, which
        // bleIndicate skips for an empty name or one starting with '*'.
        bleConfigAndScan(context, fullName, new OnNotifyOrIndicateListener() {
            @Override
            public void notifyOrIndicateListener(BleDevice bleDevice, byte[] data) {
                dealBytes(context, bleDevice, data, onCommondListener);
            }

            @Override
            public void notifyOrIndicateActivate(BleDevice bleDevice) {
                activateBle(context, bleDevice);
            }

            @Override
            public void notifyOrIndicateActivatedState(BleDevice bleDevice) {
                onCommondListener.setCommondToLock();
            }
        });
    }

    private void activateBle(Context context, BleDevice bleDevice){
        // A name starting with '*' marks a device that first needs the activation command.
        // currentBroadcastAction is set before the write so that the reply frame is tagged
        // TIP_ACTIVATE_COMMAND_RESPONSE. A null or empty name falls to the else branch and is
        // treated as already activated.
        if(!TextUtils.isEmpty(bleDevice.getName())&& TextUtils.equals("*", bleDevice.getName().substring(0,1))){
            currentBroadcastAction = TIP_ACTIVATE_COMMAND_RESPONSE;
            nativeWrite(context, CommondHandle.writeCommond0x9C_1());
        }else{
            // Tells receivers no activation is needed; for a non-empty name, bleIndicate then
            // calls the readiness hook for the same device.
            Intent intent = new Intent(TIP_DEVICE_ACTIVATED);
            context.sendBroadcast(intent);
        }
    }

    public void dealBytes(Context context, BleDevice bleDevice, byte[] data, OnCommondListener onCommondListener){
        Log.e("***","广播消息--->"+HexUtil.formatHexString(data));
        // Start of a frame, so the first packet must hold at least 20 bytes. Bytes 10 and 11 give
        // the body length as hex, bytes 0 to 11 are kept as the header, and bytes 12 to 19 begin
        // the body. For example, bytes 0x00 0x14 give activateSum 20, and this packet already
        // supplies 8 body bytes.
        if(tipActivateBuff==""&&activateSum==0){
            activateSum = Integer.parseInt(HexUtil.formatHexString(new byte[]{data[10],data[11]}),16);
            tipActivateBuff = HexUtil.formatHexString(new byte[]{data[12],data[13],data[14],data[15],data[16],data[17],data[18],data[19]});
            tipActivateBuffheader= HexUtil.formatHexString(new byte[]{data[0],data[1],data[2],data[3],data[4],data[5],data[6],data[7],data[8],data[9],data[10],data[11]});
            return;
        }else{
            // Later packets are appended whole, and the frame completes when the body holds
            // activateSum plus two bytes. Continuing the example, 22 bytes are needed, so 14 more
            // must come from the following packets.
            tipActivateBuff+= HexUtil.formatHexString(data);
            Log.e("***","dealBytes数据长度"+tipActivateBuff.length()/2+"   "+activateSum);
            if((tipActivateBuff.length()/2)==(activateSum+2)){
                // A null name becomes empty so that the substring calls below cannot throw.
                String deviceName = bleDevice.getName() == null ? "" : bleDevice.getName();
                Intent intent = new Intent(ACTION_COMPLETE_COMMAND);
                intent.putExtra("0x9C", tipActivateBuffheader+tipActivateBuff);
                // Takes the part of the name after the first ':'. With no colon, indexOf gives -1
                // and the whole name is used, so "ab:123" yields "123" and "abc" yields "abc".
                intent.putExtra("deviceCode",deviceName.substring(deviceName.indexOf(":")+1));
                // Raw name, possibly null, for receivers that need it unsplit.
                intent.putExtra("rowDeviceCode",bleDevice.getName());
                // Limits delivery to this app's own receivers.
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent);
                // Sends the same frame a second time under the activation action, then advances
                // the sequence from RESPONSE to COMMAND to empty. The frame after the activation
                // reply is tagged TIP_ACTIVATE_COMMAND, and later frames get no extra broadcast.
                if(!TextUtils.isEmpty(currentBroadcastAction)){
                    Intent intent1 = new Intent(currentBroadcastAction);
                    intent1.putExtra("0x9C", tipActivateBuffheader+tipActivateBuff);
                    intent1.putExtra("deviceCode",deviceName.substring(deviceName.indexOf(":")+1));
                    intent1.setPackage(context.getPackageName());
                    context.sendBroadcast(intent1);
                    if(currentBroadcastAction==TIP_ACTIVATE_COMMAND_RESPONSE){
                        currentBroadcastAction=TIP_ACTIVATE_COMMAND;
                    }else{
                        currentBroadcastAction="";
                    }
                }

                // Clears state so the next packet is parsed as a new frame header.
                resetActivateBuff();
            }
        }
    }
    /**
     * Returns the reassembly fields to idle; it is also called on each new connection, so a
     * partial frame from an earlier link is not continued.
     */
    private void resetActivateBuff(){
        tipActivateBuff="";
        activateSum=0;
        tipActivateBuffheader="";
    }
    //进行BLE的配置（搜索）
    private void bleConfigAndScan(final Context context, String fullName, final OnNotifyOrIndicateListener listener){
        // Clears the previous device and fully shuts down the manager before reconfiguring it, so
        // each auto-connect starts with no scan and no connections.
        mBleDevice = null;
        if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan();
        }
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
        // Allows one reconnect attempt after 5000 ms and a 5000 ms timeout per operation.
        BleManager.getInstance()
                .enableLog(true)
                .setReConnectCount(1, 5000)
                .setOperateTimeout(5000);
        // Both checks end the call early with a toast, so no scan starts and no broadcast is sent.
        // When Bluetooth is off, the system enable request is started and the caller must call
        // again afterwards.
        if (!BleManager.getInstance().isSupportBle()) {
            Toast.makeText(context, "您的手机不支持Ble蓝牙", Toast.LENGTH_SHORT).show();
            return;
        }
        if(!BleManager.getInstance().isBlueEnable()){
            Toast.makeText(context, "要打开蓝牙才能开锁哦~", Toast.LENGTH_SHORT).show();
            Intent btIntent = new Intent(
                    BluetoothAdapter.ACTION_REQUEST_ENABLE);
            context.startActivity(btIntent);
            return;
        }

        UUID[] serviceUuids = new UUID[1];
        serviceUuids[0] = UUID.fromString("0000fee7-0000-1000-8000-00805f9b34fb");

        // The scan matches the single service UUID and the given name and stops after 8000 ms;
        // scanAndConnect then connects to the match.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setServiceUuids(serviceUuids)
                .setDeviceName(true, fullName)
                .setScanTimeOut(8000)
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
        BleManager.getInstance().scanAndConnect(new BleScanAndConnectCallback() {
            @Override
            public void onScanFinished(BleDevice scanResult) {
                // SCAN_FINISH is always sent, followed by FOUND or UNFOUND depending on whether a
                // device matched.
                Intent intent = new Intent(AutoBleDynamic.ACTION_DEVICES_SCAN_FINISH);
                context.sendBroadcast(intent);
                if(scanResult!=null){
                    //找到设备
                    Intent intent1 = new Intent(AutoBleDynamic.ACTION_DEVICES_FOUND);
                    context.sendBroadcast(intent1);
                }else{
                    //没有找到设备
                    Intent intent2 = new Intent(AutoBleDynamic.ACTION_DEVICES_UNFOUND);
                    context.sendBroadcast(intent2);
                }
            }

            @Override
            public void onStartConnect() {

            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                mBleDevice = null;
                Intent intent = new Intent(ACTION_DEVICES_CONNECT_FAIL);
                context.sendBroadcast(intent);
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, final BluetoothGatt gatt, int status) {
                // Stores the device and clears reassembly state first, so nativeWrite works and
                // the first indication packet is parsed as a header.
                mBleDevice = bleDevice;
                resetActivateBuff();
                // Service UUIDs are only logged here.
                List<BluetoothGattService> serviceUUID = BleManager.getInstance().getBluetoothGattServices(bleDevice);
                for(int i=0;i<serviceUUID.size();i++){
                    Log.e("***",serviceUUID.get(i).getUuid()+"->serviceUUID");
                }

                // Connect success is announced before indications are subscribed; the readiness
                // callback comes later from bleIndicate.
                Intent intent = new Intent(ACTION_DEVICES_CONNECT_SUCCESS);
                intent.putExtra("name",bleDevice.getName());
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent);

                bleIndicate(bleDevice,listener);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                // Broadcasts only for a link this class still tracks. bleDestory and
                // bleConfigAndScan null mBleDevice before disconnecting, so their own disconnects
                // send no DISCONNECT broadcast.
                if (mBleDevice != null) {
                    Log.e("***","断开的广播");
                    mBleDevice = null;
                    Intent intent = new Intent(ACTION_DEVICES_DISCONNECT);
                    context.sendBroadcast(intent);
                }
            }

            @Override
            public void onScanStarted(boolean success) {
                Intent intent = new Intent(ACTION_DEVICES_SCAN);
                context.sendBroadcast(intent);
            }

            @Override
            public void onScanning(BleDevice result) {
                Log.e("***","onScanning"+result.toString());
            }
        });
    }
    //进行通知订阅
    private void bleIndicate(final BleDevice bleDevice, final OnNotifyOrIndicateListener listener){
        // Subscribes to indications on the fec8 characteristic of the fee7 service; packets then
        // reach dealBytes through the listener.
        BleManager.getInstance().indicate(
                bleDevice,
                "0000fee7-0000-1000-8000-00805f9b34fb",
                "0000fec8-0000-1000-8000-00805f9b34fb",
                new BleIndicateCallback() {
                    @Override
                    public void onIndicateSuccess() {
                        // The activation hook always runs first. For names without a leading '*',
                        // the readiness hook follows at once; '*' devices get no readiness call
                        // here and instead start the activation exchange.
                        listener.notifyOrIndicateActivate(bleDevice);
                        if (!TextUtils.isEmpty(bleDevice.getName())&&!TextUtils.equals("*",bleDevice.getName().substring(0, 1))) {
                            listener.notifyOrIndicateActivatedState(bleDevice);
                        }
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        listener.notifyOrIndicateListener(bleDevice,data);
                    }

                    @Override
                    public void onIndicateFailure(BleException exception) {
                        // A failed subscription drops every link; mBleDevice is not cleared here,
                        // only by onDisConnected or a later reset.
                        BleManager.getInstance().disconnectAllDevice();
                    }
                });
    }

    /**
     * Notification variant of bleIndicate on the same characteristic; on success it calls only the
     * activation hook, and on failure it does nothing.
     */
    private void bleNotify(final BleDevice bleDevice, final OnNotifyOrIndicateListener listener){
        BleManager.getInstance().notify(
                bleDevice,
                "0000fee7-0000-1000-8000-00805f9b34fb",
                "0000fec8-0000-1000-8000-00805f9b34fb",
                new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        listener.notifyOrIndicateActivate(bleDevice);
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        listener.notifyOrIndicateListener(bleDevice,data);
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {

                    }
                });
    }

    public void nativeWrite(final Context context, byte[] bytes){
        // With no connected device, the bytes are dropped without a toast or broadcast.
        if (mBleDevice == null) {
            return;
        }
        // Writes to the fec7 characteristic; results are only logged, so callers learn nothing of
        // success or failure.
        BleManager.getInstance().write(
                mBleDevice,
                "0000fee7-0000-1000-8000-00805f9b34fb",
                "0000fec7-0000-1000-8000-00805f9b34fb",
                bytes,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        // 发送数据到设备成功（分包发送的情况下，可以通过方法中返回的参数可以查看发送进度）
                        Log.e("***","写->"+HexUtil.encodeHexStr(justWrite));
                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        Log.e("***",exception.toString());
                    }
                });
    }
    //判断是否连接
    public boolean isConnect(){
        // True once onConnectSuccess has stored a device, even before indications are subscribed;
        // false after failure, disconnect, a new scan or bleDestory.
        if (mBleDevice != null) {
            return true;
        }else{
            return false;
        }
    }
    public void connectBLEAndNativeWrite(final Context context, String lockContactN, final byte[] bytes){
        // If not connected, the bytes are written from the readiness callback once auto-connect
        // finishes; otherwise they are written at once. The idle timer restarts either way, before
        // any connection completes.
        if (mBleDevice == null) {
            bleAutoConnect(context, lockContactN, new OnCommondListener() {
                @Override
                public void setCommondToLock() {
                    nativeWrite(context,bytes);
                }
            });
        }else{
            nativeWrite(context,bytes);
        }
        reStartSubscription(context);
    }
    /**
     * Like connectBLEAndNativeWrite but runs the caller's work instead of a write, and it does not
     * restart the idle timer.
     */
    public void connectBLEAndDo(final Context context, String lockContactN, final OnCommondListener onCommondListener){
        if (mBleDevice == null) {
            bleAutoConnect(context, lockContactN, onCommondListener);
        }else{
            onCommondListener.setCommondToLock();
        }
    }

    //--------------------------------------定时断开--------------------------------------
    private Subscription mSubscriptionProgressDialog;
    /**
     * Starts the idle teardown timer. interval emits 0, 1, 2 and so on, once per second starting
     * at once, and take(51) stops after value 50, so onCompleted runs about 50 seconds later and
     * calls bleDestory. An earlier timer is cancelled first, so each call pushes the teardown back
     * to a full 50 seconds.
     */
    public void reStartSubscription(final Context context){
        if(mSubscriptionProgressDialog !=null&&!mSubscriptionProgressDialog.isUnsubscribed()){
            mSubscriptionProgressDialog.unsubscribe();
            mSubscriptionProgressDialog =null;
        }
        mSubscriptionProgressDialog = Observable.interval(0, 1, TimeUnit.SECONDS) //延时，间隔时间，时间单位
                .take( 51)  //设置总循环次数
                .map(new Func1<Long, Object>() {
                    @Override
                    public Object call(Long aLong) {
                        return aLong+"";
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                }) .subscribe(new Subscriber<Object>() {      //订阅的时候
                    @Override
                    public void onCompleted() {   //完成
                        // Completion tears down the scan, the connection and the manager;
                        // unsubscribing through stopSubscription prevents this.
                        bleDestory(context);
                    }

                    @Override
                    public void onError(Throwable e) {    //错误

                    }

                    @Override
                    public void onNext(Object o) {  //正常调用

                    }
                });
    }
    /**
     * Cancels the pending teardown; nothing starts it again until the next write or OTA connect
     * call.
     */
    public void stopSubscription(){
        if(mSubscriptionProgressDialog !=null&&!mSubscriptionProgressDialog.isUnsubscribed()){
            mSubscriptionProgressDialog.unsubscribe();
            mSubscriptionProgressDialog =null;
        }
    }
    //--------------------------------------OTA模块--------------------------------------
    public void connectBLEAndNativeWriteForOTA(final Context context, String lockContactN, final byte[] bytes, final onOtaProgressListener listener){
        // Same flow as connectBLEAndNativeWrite, but the bytes go through nativeWriteForOTA, whose
        // write callbacks cancel the idle timer.
        if (mBleDevice == null) {
            bleAutoConnect(context, lockContactN, new OnCommondListener() {
                @Override
                public void setCommondToLock() {
                    nativeWriteForOTA(context,bytes,listener);
                }
            });
        }else{
            nativeWriteForOTA(context,bytes,listener);
        }
        reStartSubscription(context);
    }
    /**
     * Receives write progress for the OTA payload from each successful write callback.
     */
    public interface onOtaProgressListener{
        public void otaProgress(int current, int total);
    }
    //实現寫入（OTA）
    public void nativeWriteForOTA(Context context, byte[] bytes,final onOtaProgressListener listener){
        // Unlike nativeWrite, a missing device is reported with a toast.
        if (mBleDevice == null) {
            Toast.makeText(context, "写入命令（没有连接到设备）", Toast.LENGTH_SHORT).show();
            return;
        }
        BleManager.getInstance().write(
                mBleDevice,
                "0000fee7-0000-1000-8000-00805f9b34fb",
                "0000fec7-0000-1000-8000-00805f9b34fb",
                bytes,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        // 发送数据到设备成功（分包发送的情况下，可以通过方法中返回的参数可以查看发送进度）
                        Log.e("***","写->"+HexUtil.encodeHexStr(justWrite));
                        // The listener must be non-null. Each successful write reports progress
                        // and cancels the teardown timer, so a running transfer is not cut off at
                        // the 50-second mark.
                        listener.otaProgress(current,total);
                        stopSubscription();
                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        Log.e("***",exception.toString());
                    }
                });
    }
    //--------------------------------------BLE销毁--------------------------------------
    public void bleDestory(){
        // Destroys the per-device connection object first; any exception there is ignored so the
        // rest of the teardown still runs.
        if (mBleDevice != null) {
            try {
                BleManager.getInstance().getBleBluetooth(mBleDevice).destroy();
            } catch (Exception e) {
            }
            // Cleared before disconnecting, so onDisConnected sends no DISCONNECT broadcast for
            // this teardown.
            mBleDevice = null;
        }
        if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan();
        }
        Log.e("***", "主动断开了");
        // The manager is destroyed last; bleConfigAndScan and bleConfigAndAllScan set it up again
        // on their next call.
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
    }
    /**
     * Context-taking overload called by the idle timer; teardown itself needs no context.
     */
    public void bleDestory(Context context){
        bleDestory();
    }
    //--------------------------------------外部调用连接--------------------------------------
    public void connectBleAndWrite(final Context context, BleDevice bleDevice, final byte[] bytes){
        // Connects directly to an already known device, with no scan and no manager reset, and
        // starts no idle timer. Unlike the auto path, it announces CONNECT_START, and it sends
        // CONNECT_SUCCESS and writes the bytes only after indications are subscribed.
        BleManager.getInstance().connect(bleDevice, new BleScanAndConnectCallback() {
            @Override
            public void onScanFinished(BleDevice scanResult) {
                Intent intent = new Intent(AutoBleDynamic.ACTION_DEVICES_SCAN_FINISH);
                context.sendBroadcast(intent);
                if(scanResult!=null){
                    //找到设备
                    Intent intent1 = new Intent(AutoBleDynamic.ACTION_DEVICES_FOUND);
                    context.sendBroadcast(intent1);
                }else{
                    //没有找到设备
                    Toast.makeText(context, "没有找到设备", Toast.LENGTH_SHORT).show();
                    Intent intent2 = new Intent(AutoBleDynamic.ACTION_DEVICES_UNFOUND);
                    context.sendBroadcast(intent2);
                }
            }

            @Override
            public void onStartConnect() {
                Intent intent = new Intent(AutoBleDynamic.ACTION_DEVICES_CONNECT_START);
                context.sendBroadcast(intent);
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                mBleDevice = null;
                Intent intent = new Intent(ACTION_DEVICES_CONNECT_FAIL);
                context.sendBroadcast(intent);
            }

            @Override
            public void onConnectSuccess(final BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // Same bookkeeping as the auto-connect path: store the device, reset reassembly
                // and log services.
                mBleDevice = bleDevice;
                resetActivateBuff();
                List<BluetoothGattService> serviceUUID = BleManager.getInstance().getBluetoothGattServices(bleDevice);
                for(int i=0;i<serviceUUID.size();i++){
                    Log.e("***",serviceUUID.get(i).getUuid()+"->serviceUUID");
                }
                BleManager.getInstance().indicate(
                        bleDevice,
                        "0000fee7-0000-1000-8000-00805f9b34fb",
                        "0000fec8-0000-1000-8000-00805f9b34fb",
                        new BleIndicateCallback() {
                            @Override
                            public void onIndicateSuccess() {
                                // Success is announced and the bytes are written only after the
                                // subscription succeeds, so the device's reply to the write
                                // arrives through onCharacteristicChanged.
                                Intent intent = new Intent(ACTION_DEVICES_CONNECT_SUCCESS);
                                intent.putExtra("name",bleDevice.getName());
                                intent.setPackage(context.getPackageName());
                                context.sendBroadcast(intent);
                                nativeWrite(context, bytes);
                            }

                            @Override
                            public void onCharacteristicChanged(byte[] data) {
                                // Packets are rebuilt and broadcast by dealBytes, with no listener
                                // passed.
                                dealBytes(context, bleDevice, data, null);
                            }

                            @Override
                            public void onIndicateFailure(BleException exception) {
                                BleManager.getInstance().disconnectAllDevice();
                            }
                        });
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                if (mBleDevice != null) {
                    Log.e("***","断开的广播");
                    mBleDevice = null;
                    Intent intent = new Intent(ACTION_DEVICES_DISCONNECT);
                    context.sendBroadcast(intent);
                }
            }

            @Override
            public void onScanStarted(boolean success) {
                Log.e("***","onScanStarted");
                Intent intent = new Intent(ACTION_DEVICES_SCAN);
                context.sendBroadcast(intent);
            }

            @Override
            public void onScanning(BleDevice result) {
                Log.e("***","onScanning"+result.toString());
            }
        });
    }

    //搜索所有BLE
    public void bleConfigAndAllScan(final Context context, final onFindScannerListener listener){
        // Same reset and BLE checks as bleConfigAndScan, but with two reconnect attempts; this
        // path only scans and never connects.
        mBleDevice = null;
        if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan();
        }
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
        BleManager.getInstance()
                .enableLog(true)
                .setReConnectCount(2, 5000)
                .setOperateTimeout(5000);
        if (!BleManager.getInstance().isSupportBle()) {
            Toast.makeText(context, "您的手机不支持Ble蓝牙", Toast.LENGTH_SHORT).show();
            return;
        }
        if(!BleManager.getInstance().isBlueEnable()){
            Toast.makeText(context, "要打开蓝牙才能开锁哦~", Toast.LENGTH_SHORT).show();
            Intent btIntent = new Intent(
                    BluetoothAdapter.ACTION_REQUEST_ENABLE);
            context.startActivity(btIntent);
            return;
        }

        UUID[] serviceUuids = new UUID[1];
        serviceUuids[0] = UUID.fromString("0000fee7-0000-1000-8000-00805f9b34fb");

        // Filters by service UUID alone, so any advertising device with that service is reported,
        // for up to 100000 ms.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setServiceUuids(serviceUuids)
                .setScanTimeOut(100000)
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                Log.e("!!!!!!","onScanStarted--------------");
            }

            @Override
            public void onScanning(BleDevice result) {
                Log.e("!!!!!!","onScanning--------------"+result.getName());
                // Each scan hit goes straight to the caller's listener; the finished list is not
                // passed on.
                listener.findScanner(result);
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                Log.e("!!!!!!","onScanFinished--------------");
            }
        });
    }
}
