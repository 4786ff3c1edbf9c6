/*
 * Runs at most one Bluetooth LE scan. scan and scanAndConnect both go through startLeScan, which
 * stores the rule and one callback, clears results, starts the platform scan and arms the timeout.
 * Each platform result is reposted to the main handler and goes through found, which filters by
 * name, skips repeats and reports the device. stopLeScan ends the scan on timeout, scan failure,
 * the first match in connect mode, or a caller's request. It posts onScanFinished with a copy of
 * the results. scanState, results and the two callback fields are shared between these methods.
 */
package com.cytador.dynamicblecommondsdk.fastble.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;

import com.cytador.dynamicblecommondsdk.fastble.BleManager;
import com.cytador.dynamicblecommondsdk.fastble.callback.BleScanAndConnectCallback;
import com.cytador.dynamicblecommondsdk.fastble.callback.BleScanCallback;
import com.cytador.dynamicblecommondsdk.fastble.data.BleDevice;
import com.cytador.dynamicblecommondsdk.fastble.data.BleScanState;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * One LE scan at a time, filtered by service UUID (in the scanner) and by name (here). Every
 * callback runs on the main thread. A scan-and-connect stops at the first matching device and
 * connects to it.
 */
public class BleScanner {

    /**
     * Platform scan callbacks are reposted to this handler, so found and the stops they trigger
     * run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds the distinct devices of the current scan, compared by BleDevice equality on name plus
     * address. It is cleared at each start.
     */
    private final List<BleDevice> results = new ArrayList<>();
    private BleScanState scanState = BleScanState.STATE_IDLE;
    private BleScanRuleConfig config;
    private BleScanCallback scanCallback;
    /**
     * scan sets only scanCallback and scanAndConnect sets only this one; stopLeScan clears both.
     */
    private BleScanAndConnectCallback scanAndConnectCallback;
    private BluetoothLeScanner leScanner;

    private final ScanCallback leScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, final ScanResult result) {
            // Because the result is posted, found may run after a stop, which is why found checks
            // scanState first.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    found(result);
                }
            });
        }

        @Override
        public void onScanFailed(int errorCode) {
            // A platform failure ends the scan the way a timeout does, reporting the devices found
            // so far. The error code is not passed on.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    stopLeScan();
                }
            });
        }
    };

    /**
     * Kept as a single instance so that removeCallbacks in stopLeScan can cancel the pending
     * timeout.
     */
    private final Runnable scanTimeout = new Runnable() {
        @Override
        public void run() {
            stopLeScan();
        }
    };

    public BleScanState getScanState() {
        return scanState;
    }

    public void scan(BleScanRuleConfig config, BleScanCallback callback) {
        startLeScan(config, callback, null);
    }

    public void scanAndConnect(BleScanRuleConfig config, BleScanAndConnectCallback callback) {
        startLeScan(config, null, callback);
    }

    private void startLeScan(BleScanRuleConfig config, BleScanCallback callback, BleScanAndConnectCallback connectCallback) {
        // A second start while a scan runs gets onScanStarted(false), and the running scan keeps
        // its rule and callbacks.
        if (scanState == BleScanState.STATE_SCANNING) {
            started(callback, connectCallback, false);
            return;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        leScanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        // There may be no adapter, or no scanner, for example when Bluetooth is off. Then only a
        // failure is reported and no state changes.
        if (leScanner == null) {
            started(callback, connectCallback, false);
            return;
        }
        // These fields are set only after both checks pass, so a refused start cannot disturb a
        // running scan.
        this.config = config;
        scanCallback = callback;
        scanAndConnectCallback = connectCallback;
        results.clear();
        List<ScanFilter> filters = new ArrayList<>();
        // One filter is made per UUID; the platform passes a result matching any filter.
        for (UUID uuid : config.getServiceUuids()) {
            filters.add(new ScanFilter.Builder().setServiceUuid(new ParcelUuid(uuid)).build());
        }
        scanState = BleScanState.STATE_SCANNING;
        // Posted before startScan, so onScanStarted(true) runs before any result posted by the
        // scan.
        started(callback, connectCallback, true);
        // A null filter list means no UUID filtering, so every advertisement reaches found.
        leScanner.startScan(filters.isEmpty() ? null : filters, new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), leScanCallback);
        // A time-out of 0 or less arms nothing; the scan then runs until a failure, a first match
        // in connect mode, or stopLeScan.
        if (config.getScanTimeOut() > 0) {
            handler.postDelayed(scanTimeout, config.getScanTimeOut());
        }
    }

    private void started(final BleScanCallback callback, final BleScanAndConnectCallback connectCallback, final boolean success) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The plain scan callback is used when one was given; otherwise the
                // scan-and-connect callback is used.
                if (callback != null) {
                    callback.onScanStarted(success);
                } else {
                    connectCallback.onScanStarted(success);
                }
            }
        });
    }

    private void found(ScanResult result) {
        // This drops results that were posted before a stop but run after it.
        if (scanState != BleScanState.STATE_SCANNING) {
            return;
        }
        BleDevice bleDevice = new BleDevice(result.getDevice(), result.getRssi(),
                result.getScanRecord() == null ? null : result.getScanRecord().getBytes(), result.getTimestampNanos());
        // The name is checked here, after the scanner's UUID filter, so a device must pass both.
        if (!nameMatches(bleDevice.getName())) {
            return;
        }
        BleManager.getInstance().log("scan found " + bleDevice);
        if (scanCallback != null) {
            // onLeScan gets every matching advertisement, repeats included.
            scanCallback.onLeScan(bleDevice);
        }
        // A device seen twice, for example with a different RSSI, counts once, and its first
        // BleDevice is the one kept.
        if (results.contains(bleDevice)) {
            return;
        }
        results.add(bleDevice);
        if (scanCallback != null) {
            scanCallback.onScanning(bleDevice);
        } else {
            // The callback is read into a local before stopLeScan, because stopLeScan nulls the
            // field.
            BleScanAndConnectCallback connectCallback = scanAndConnectCallback;
            connectCallback.onScanning(bleDevice);
            // This is the first and only entry of results, so the posted onScanFinished receives
            // this device. connect is called now, before that posted callback runs.
            stopLeScan();
            BleManager.getInstance().connect(bleDevice, connectCallback);
        }
    }

    private boolean nameMatches(String name) {
        String[] names = config.getDeviceNames();
        // With no names set, every name matches, null included.
        if (names == null || names.length == 0) {
            return true;
        }
        // With names set, a device without a name never matches.
        if (name == null) {
            return false;
        }
        for (String n : names) {
            // Matching is case-sensitive. With names {"Lock"}, "AlaLock-01" matches only when
            // fuzzy is set.
            if (config.isFuzzy() ? name.contains(n) : name.equals(n)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stops the running scan, if any, and reports what it found.
     */
    public void stopLeScan() {
        // Several paths may call this method; only the first call made while scanning takes
        // effect.
        if (scanState != BleScanState.STATE_SCANNING) {
            return;
        }
        // The timeout is cancelled here, or it would fire during the next scan and end that scan
        // early.
        handler.removeCallbacks(scanTimeout);
        scanState = BleScanState.STATE_IDLE;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && adapter.isEnabled()) {
            leScanner.stopScan(leScanCallback);
        }
        // The callbacks and results are captured before the fields are cleared, so a scan started
        // before the post runs cannot change what this one reports.
        final BleScanCallback callback = scanCallback;
        final BleScanAndConnectCallback connectCallback = scanAndConnectCallback;
        final List<BleDevice> list = new ArrayList<>(results);
        scanCallback = null;
        scanAndConnectCallback = null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onScanFinished(list);
                } else {
                    // In connect mode the callback gets the first device found, or null when none
                    // matched.
                    connectCallback.onScanFinished(list.isEmpty() ? null : list.get(0));
                }
            }
        });
    }
}
