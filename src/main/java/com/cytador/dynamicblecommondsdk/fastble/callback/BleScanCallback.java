package com.cytador.dynamicblecommondsdk.fastble.callback;

import com.cytador.dynamicblecommondsdk.fastble.data.BleDevice;

import java.util.List;

/**
 * onLeScan gets every advertisement that matches the scan rule, onScanning each device once per
 * scan, onScanFinished the devices found when the scan stops.
 */
public abstract class BleScanCallback {

    public abstract void onScanStarted(boolean success);

    public void onLeScan(BleDevice bleDevice) {
    }

    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
