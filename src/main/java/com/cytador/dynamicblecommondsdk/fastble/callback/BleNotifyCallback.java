/*
 * Abstract hooks for a notification: its setup succeeding, or failing with a BleException, then
 * each changed value's bytes.
 */
package com.cytador.dynamicblecommondsdk.fastble.callback;

import com.cytador.dynamicblecommondsdk.fastble.exception.BleException;

public abstract class BleNotifyCallback {

    public abstract void onNotifySuccess();

    public abstract void onNotifyFailure(BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);
}
