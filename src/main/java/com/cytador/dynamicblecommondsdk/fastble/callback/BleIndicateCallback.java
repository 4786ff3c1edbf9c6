/*
 * Abstract hooks for an indication: its setup succeeding, or failing with a BleException, then
 * each changed value's bytes.
 */
package com.cytador.dynamicblecommondsdk.fastble.callback;

import com.cytador.dynamicblecommondsdk.fastble.exception.BleException;

public abstract class BleIndicateCallback {

    public abstract void onIndicateSuccess();

    public abstract void onIndicateFailure(BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);
}
