/*
 * Holds the single instance of the BLE layer. It keeps the scan rule and the timing settings,
 * which BleBluetooth reads back through getInstance, and a map from device key to the BleBluetooth
 * connection. connect creates a connection and registers it before it starts. indicate, notify and
 * write look the connection up by key and fail through the callback when none is registered.
 * Connections remove themselves through removeBleBluetooth when they end or fail for good.
 */
package com.cytador.dynamicblecommondsdk.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.content.pm.PackageManager;
import android.util.Log;

import com.cytador.dynamicblecommondsdk.fastble.bluetooth.BleBluetooth;
import com.cytador.dynamicblecommondsdk.fastble.callback.BleGattCallback;
import com.cytador.dynamicblecommondsdk.fastble.callback.BleIndicateCallback;
import com.cytador.dynamicblecommondsdk.fastble.callback.BleNotifyCallback;
import com.cytador.dynamicblecommondsdk.fastble.callback.BleScanAndConnectCallback;
import com.cytador.dynamicblecommondsdk.fastble.callback.BleScanCallback;
import com.cytador.dynamicblecommondsdk.fastble.callback.BleWriteCallback;
import com.cytador.dynamicblecommondsdk.fastble.data.BleDevice;
import com.cytador.dynamicblecommondsdk.fastble.data.BleScanState;
import com.cytador.dynamicblecommondsdk.fastble.exception.BleException;
import com.cytador.dynamicblecommondsdk.fastble.scan.BleScanRuleConfig;
import com.cytador.dynamicblecommondsdk.fastble.scan.BleScanner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Entry point of the BLE layer (call from the main thread; callbacks come on the main thread):
 * scan by the rule of initScanRule, connect, indicate/notify and write by device, and the
 * connections kept by device key.
 */
public class BleManager {

    private static final String TAG = "FastBle";

    /**
     * Stays null until init. connect passes it to BleBluetooth.connect, and isSupportBle skips the
     * feature check while it is null.
     */
    private Application context;
    private final BleScanner bleScanner = new BleScanner();
    private BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder().build();
    /**
     * Keyed by BleDevice.getKey(); it holds at most one connection per key, kept in connect order.
     */
    private final Map<String, BleBluetooth> bleBluetoothMap = new LinkedHashMap<>();
    private boolean enableLog;
    /**
     * 0 means a failed connection is reported at once; the interval and the timeout are in
     * milliseconds, and both default to 5000.
     */
    private int reConnectCount = 0;
    private long reConnectInterval = 5000;
    private int operateTimeout = 5000;

    private BleManager() {
    }

    private static class BleManagerHolder {
        /**
         * The holder class loads on the first getInstance call, so the instance is created lazily
         * and only once, under the JVM's class-initialization lock.
         */
        private static final BleManager INSTANCE = new BleManager();
    }

    public static BleManager getInstance() {
        return BleManagerHolder.INSTANCE;
    }

    public void init(Application app) {
        context = app;
    }

    public BleManager enableLog(boolean enable) {
        enableLog = enable;
        return this;
    }

    public void log(String msg) {
        if (enableLog) {
            Log.i(TAG, msg);
        }
    }

    /**
     * A failed connection is tried count more times, interval ms apart.
     */
    public BleManager setReConnectCount(int count, long interval) {
        // Example: a count of 2 with an interval of 3000 allows up to three attempts, each retry
        // starting 3 s after a failure.
        reConnectCount = count;
        reConnectInterval = interval;
        return this;
    }

    public int getReConnectCount() {
        return reConnectCount;
    }

    public long getReConnectInterval() {
        return reConnectInterval;
    }

    /**
     * How long an indicate/notify or a packet write may wait for the device, in ms.
     */
    public BleManager setOperateTimeout(int timeout) {
        operateTimeout = timeout;
        return this;
    }

    public int getOperateTimeout() {
        return operateTimeout;
    }

    public boolean isSupportBle() {
        // An adapter is required; the BLE feature is checked only when init has supplied a
        // context.
        return BluetoothAdapter.getDefaultAdapter() != null
                && (context == null || context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE));
    }

    public boolean isBlueEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRuleConfig = config;
    }

    public void scan(BleScanCallback callback) {
        bleScanner.scan(scanRuleConfig, callback);
    }

    public void scanAndConnect(BleScanAndConnectCallback callback) {
        bleScanner.scanAndConnect(scanRuleConfig, callback);
    }

    public BleScanState getScanSate() {
        return bleScanner.getScanState();
    }

    public void cancelScan() {
        bleScanner.stopLeScan();
    }

    public void connect(BleDevice bleDevice, BleGattCallback callback) {
        // With Bluetooth off, the failure is reported synchronously on the caller's thread rather
        // than posted.
        if (!isBlueEnable()) {
            callback.onConnectFail(bleDevice, new BleException(BleException.ERROR_CODE_OTHER, "Bluetooth not enable!"));
            return;
        }
        // An existing connection for the same key is destroyed silently, so its callback receives
        // nothing more; the new connection then takes its slot.
        BleBluetooth old = bleBluetoothMap.get(bleDevice.getKey());
        if (old != null) {
            old.destroy();
        }
        BleBluetooth bleBluetooth = new BleBluetooth(bleDevice);
        // Registered before connecting, so getBleBluetooth finds it while the connection is still
        // being made.
        bleBluetoothMap.put(bleDevice.getKey(), bleBluetooth);
        bleBluetooth.connect(context, callback);
    }

    public BleBluetooth getBleBluetooth(BleDevice bleDevice) {
        return bleDevice == null ? null : bleBluetoothMap.get(bleDevice.getKey());
    }

    public void removeBleBluetooth(BleBluetooth bleBluetooth) {
        // The identity check keeps a finished older connection from removing a newer one stored
        // under the same key.
        if (bleBluetoothMap.get(bleBluetooth.getDevice().getKey()) == bleBluetooth) {
            bleBluetoothMap.remove(bleBluetooth.getDevice().getKey());
        }
    }

    public List<BluetoothGattService> getBluetoothGattServices(BleDevice bleDevice) {
        BleBluetooth bleBluetooth = getBleBluetooth(bleDevice);
        BluetoothGatt gatt = bleBluetooth == null ? null : bleBluetooth.getBluetoothGatt();
        // Returns an empty list, not null, when the device has no connection; getServices lists
        // services only after discovery.
        return gatt == null ? new ArrayList<BluetoothGattService>() : gatt.getServices();
    }

    public void indicate(BleDevice bleDevice, String uuidService, String uuidIndicate, BleIndicateCallback callback) {
        BleBluetooth bleBluetooth = getBleBluetooth(bleDevice);
        // This only checks that a connection is registered. A registered connection that is still
        // connecting reports failure from BleBluetooth, because its characteristic lookup returns
        // null until services are found.
        if (bleBluetooth == null) {
            callback.onIndicateFailure(new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!"));
        } else {
            bleBluetooth.indicate(uuidService, uuidIndicate, callback);
        }
    }

    public void notify(BleDevice bleDevice, String uuidService, String uuidNotify, BleNotifyCallback callback) {
        BleBluetooth bleBluetooth = getBleBluetooth(bleDevice);
        if (bleBluetooth == null) {
            callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!"));
        } else {
            bleBluetooth.notify(uuidService, uuidNotify, callback);
        }
    }

    /**
     * Writes data in 20-byte packets, each after the device took the one before.
     */
    public void write(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data, BleWriteCallback callback) {
        BleBluetooth bleBluetooth = getBleBluetooth(bleDevice);
        if (bleBluetooth == null) {
            callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!"));
        } else {
            bleBluetooth.write(uuidService, uuidWrite, data, callback);
        }
    }

    /**
     * Disconnects every device; each connected one's callback gets onDisConnected(true, ...).
     */
    public void disconnectAllDevice() {
        // Iterates over a copy because disconnect can call destroy, which removes entries from the
        // map.
        for (BleBluetooth bleBluetooth : new ArrayList<>(bleBluetoothMap.values())) {
            bleBluetooth.disconnect();
        }
    }

    /**
     * Drops every connection without callbacks.
     */
    public void destroy() {
        for (BleBluetooth bleBluetooth : new ArrayList<>(bleBluetoothMap.values())) {
            bleBluetooth.destroy();
        }
        // Clears anything left over, although each destroy already removes its own entry.
        bleBluetoothMap.clear();
    }
}
