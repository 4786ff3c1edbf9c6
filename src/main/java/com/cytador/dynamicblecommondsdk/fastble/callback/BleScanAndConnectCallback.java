package com.cytador.dynamicblecommondsdk.fastble.callback;

import com.cytador.dynamicblecommondsdk.fastble.data.BleDevice;

/**
 * Scan until the first device that matches the scan rule, then connect to it.
 * onScanFinished gets that device, or null when none was found.
 */
public abstract class BleScanAndConnectCallback extends BleGattCallback {

    public abstract void onScanStarted(boolean success);

    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(BleDevice scanResult);
}
