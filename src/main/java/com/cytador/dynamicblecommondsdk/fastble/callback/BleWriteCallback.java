package com.cytador.dynamicblecommondsdk.fastble.callback;

import com.cytador.dynamicblecommondsdk.fastble.exception.BleException;

/**
 * Data longer than one packet is written in packets of 20 bytes: onWriteSuccess comes once per
 * packet with its number (from 1), the packet count and the packet's bytes.
 */
public abstract class BleWriteCallback {

    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
