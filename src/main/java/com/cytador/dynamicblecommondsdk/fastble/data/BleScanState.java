/*
 * The two states BleScanner keeps: idle, or one scan running.
 */
package com.cytador.dynamicblecommondsdk.fastble.data;

public enum BleScanState {
    STATE_IDLE,
    STATE_SCANNING
}
