package com.cytador.dynamicblecommondsdk.fastble.data;

import android.bluetooth.BluetoothDevice;

/**
 * One advertising device as seen by a scan. Two BleDevice are equal when their key (name and
 * address) is, so a device reported again during a scan counts once.
 */
public class BleDevice {

    private final BluetoothDevice device;
    private final int rssi;
    private final byte[] scanRecord;
    private final long timestampNanos;

    public BleDevice(BluetoothDevice device, int rssi, byte[] scanRecord, long timestampNanos) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
        this.timestampNanos = timestampNanos;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getName() {
        return device.getName();
    }

    public String getMac() {
        return device.getAddress();
    }

    public String getKey() {
        return getName() + getMac();
    }

    public int getRssi() {
        return rssi;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    public long getTimestampNanos() {
        return timestampNanos;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BleDevice && getKey().equals(((BleDevice) o).getKey());
    }

    @Override
    public int hashCode() {
        return getKey().hashCode();
    }

    @Override
    public String toString() {
        return "BleDevice{name=" + getName() + ", mac=" + getMac() + ", rssi=" + rssi + "}";
    }
}
