/*
 * A connection counts as made only after service discovery succeeds, and the connected flag gates
 * every operation. Each attempt owns its own BluetoothGatt, and events carrying any other gatt
 * object are ignored, so a closed attempt cannot affect the next one. Indicate/notify enables and
 * packet writes each keep one operation in flight. The device's answer or a timeout runnable on
 * the handler finishes that operation. clearOperations drops all pending work on disconnect or
 * destroy.
 */
package com.cytador.dynamicblecommondsdk.fastble.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothStatusCodes;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.cytador.dynamicblecommondsdk.fastble.BleManager;
import com.cytador.dynamicblecommondsdk.fastble.callback.BleGattCallback;
import com.cytador.dynamicblecommondsdk.fastble.callback.BleIndicateCallback;
import com.cytador.dynamicblecommondsdk.fastble.callback.BleNotifyCallback;
import com.cytador.dynamicblecommondsdk.fastble.callback.BleWriteCallback;
import com.cytador.dynamicblecommondsdk.fastble.data.BleDevice;
import com.cytador.dynamicblecommondsdk.fastble.exception.BleException;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.UUID;

/**
 * The GATT connection to one device: connect (with a timeout and the manager's reconnect count),
 * discover services, turn on indication/notification by writing the characteristic's CCCD, and
 * write data in 20-byte packets, one after the other. GATT events come on a binder thread; every
 * callback of the app runs on the main thread.
 */
public class BleBluetooth {

    /**
     * The standard Client Characteristic Configuration descriptor (0x2902), whose value turns
     * indications and notifications on at the device.
     */
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * 20 bytes fit the default ATT MTU of 23 minus its 3-byte header.
     */
    private static final int SPLIT_SIZE = 20;
    /**
     * Each attempt, including each retry, gets its own 10 000 ms timeout.
     */
    private static final long CONNECT_OVER_TIME = 10000;

    private final BleDevice bleDevice;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private BleGattCallback bleGattCallback;
    private BluetoothGatt bluetoothGatt;
    /**
     * Set only when services are discovered, not when the link comes up; characteristic() and
     * disconnect() both depend on it.
     */
    private boolean connected;
    /**
     * Passed to onDisConnected; disconnect() sets it to true and connect() resets it to false.
     */
    private boolean activeDisconnect;
    /**
     * Counts the reconnects made during the current connect call; connect resets it to 0.
     */
    private int retried;

    /**
     * Keyed by characteristic UUID alone, so a second enable on the same UUID replaces the first
     * callback.
     */
    private final Map<UUID, BleIndicateCallback> indicateCallbacks = new HashMap<>();
    private final Map<UUID, BleNotifyCallback> notifyCallbacks = new HashMap<>();
    // the indicate/notify waiting for its CCCD write
    private Object descriptorCallback;
    /**
     * A FIFO of packets from every write call; the packets of one write sit next to each other,
     * which writeFailed relies on.
     */
    private final LinkedList<Packet> packets = new LinkedList<>();
    /**
     * The packet waiting for onCharacteristicWrite, or null when no write is in progress.
     */
    private Packet writing;

    /**
     * One chunk of a write; current counts from 1 up to total, the number of chunks in that write.
     */
    private static class Packet {
        final BluetoothGattCharacteristic characteristic;
        final byte[] data;
        final int current;
        final int total;
        final BleWriteCallback callback;

        Packet(BluetoothGattCharacteristic characteristic, byte[] data, int current, int total, BleWriteCallback callback) {
            this.characteristic = characteristic;
            this.data = data;
            this.current = current;
            this.total = total;
            this.callback = callback;
        }
    }

    public BleBluetooth(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public BleDevice getDevice() {
        return bleDevice;
    }

    public BluetoothGatt getBluetoothGatt() {
        return bluetoothGatt;
    }

    public boolean isConnected() {
        return connected;
    }

    public void connect(Context context, BleGattCallback callback) {
        this.context = context;
        bleGattCallback = callback;
        activeDisconnect = false;
        retried = 0;
        // Posted, so onStartConnect runs after connect returns, even when connect is called on the
        // main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (bleGattCallback != null) {
                    bleGattCallback.onStartConnect();
                }
            }
        });
        connectGatt();
    }

    private void connectGatt() {
        BluetoothDevice device = bleDevice.getDevice();
        // From Android M on, TRANSPORT_LE makes a dual-mode device connect over LE; autoConnect is
        // false, so each attempt connects directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            bluetoothGatt = device.connectGatt(context, false, coreGattCallback, BluetoothDevice.TRANSPORT_LE);
        } else {
            bluetoothGatt = device.connectGatt(context, false, coreGattCallback);
        }
        // Armed for each attempt; connectFailed and servicesDiscovered remove it.
        handler.postDelayed(connectTimeout, CONNECT_OVER_TIME);
    }

    private final Runnable connectTimeout = new Runnable() {
        @Override
        public void run() {
            // A link that is up but still discovering services also times out here.
            if (!connected) {
                connectFailed(new BleException(BleException.ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!"));
            }
        }
    };

    private final Runnable reconnect = new Runnable() {
        @Override
        public void run() {
            connectGatt();
        }
    };

    /**
     * Example with a reconnect count of 2 and an interval of 5000: the first and second failures
     * each schedule a retry 5 s later. The third failure removes this object from the manager and
     * calls onConnectFail, so there are three attempts in all.
     */
    private void connectFailed(BleException exception) {
        handler.removeCallbacks(connectTimeout);
        // The failed gatt is closed and bluetoothGatt set to null first, so any late events from
        // it fail the gatt identity checks.
        closeGatt();
        if (retried < BleManager.getInstance().getReConnectCount()) {
            retried++;
            BleManager.getInstance().log("reconnect " + retried + " to " + bleDevice);
            handler.postDelayed(reconnect, BleManager.getInstance().getReConnectInterval());
        } else {
            BleManager.getInstance().removeBleBluetooth(this);
            if (bleGattCallback != null) {
                bleGattCallback.onConnectFail(bleDevice, exception);
            }
        }
    }

    private void closeGatt() {
        if (bluetoothGatt != null) {
            bluetoothGatt.close();
            bluetoothGatt = null;
        }
    }

    private final BluetoothGattCallback coreGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, final int status, final int newState) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    connectionStateChanged(gatt, status, newState);
                }
            });
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt, final int status) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    servicesDiscovered(gatt, status);
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // The value is cloned because the characteristic's value can be overwritten before the
            // posted runnable reads it.
            changed(characteristic.getUuid(), characteristic.getValue().clone());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            // Copied here as well, so the runnable holds its own array.
            changed(characteristic.getUuid(), value.clone());
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, final int status) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    descriptorWritten(status);
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, final int status) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    packetWritten(status);
                }
            });
        }
    };

    private void connectionStateChanged(BluetoothGatt gatt, int status, int newState) {
        // Ignores events for a gatt that this object has already closed or replaced.
        if (gatt != bluetoothGatt) {
            return;
        }
        BleManager.getInstance().log(bleDevice + " state " + newState + " status " + status);
        // Connected with a non-success status is not handled here; that attempt then ends through
        // the connect timeout.
        if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
            if (!gatt.discoverServices()) {
                connectFailed(new BleException(BleException.ERROR_CODE_GATT, "discover services fail"));
            }
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            // After a successful connection, a drop ends it for good: there is no retry, pending
            // operations are cleared, and onDisConnected is called. Before that point, a drop
            // counts as one failed attempt and may be retried.
            if (connected) {
                connected = false;
                closeGatt();
                clearOperations();
                BleManager.getInstance().removeBleBluetooth(this);
                if (bleGattCallback != null) {
                    bleGattCallback.onDisConnected(activeDisconnect, bleDevice, gatt, status);
                }
            } else {
                connectFailed(new BleException(BleException.ERROR_CODE_GATT, "Gatt Exception Occurred! status " + status));
            }
        }
    }

    private void servicesDiscovered(BluetoothGatt gatt, int status) {
        // The connected check ignores a repeated discovery result once the connection is made.
        if (gatt != bluetoothGatt || connected) {
            return;
        }
        if (status != BluetoothGatt.GATT_SUCCESS) {
            connectFailed(new BleException(BleException.ERROR_CODE_GATT, "discover services status " + status));
            return;
        }
        handler.removeCallbacks(connectTimeout);
        connected = true;
        if (bleGattCallback != null) {
            bleGattCallback.onConnectSuccess(bleDevice, gatt, status);
        }
    }

    /**
     * Drops the connection; the callback gets onDisConnected(true, ...). A connection still being
     * made is just abandoned.
     */
    public void disconnect() {
        activeDisconnect = true;
        // When connected, only the request is sent; cleanup and the callback follow when
        // STATE_DISCONNECTED arrives. Otherwise destroy runs, which nulls the callback, so neither
        // onConnectFail nor onDisConnected follows.
        if (connected) {
            bluetoothGatt.disconnect();
        } else {
            destroy();
        }
    }

    /**
     * Drops the connection and every callback, without telling anyone.
     */
    public void destroy() {
        connected = false;
        // Nulling the callback first keeps any runnable that is already posted from reaching the
        // app.
        bleGattCallback = null;
        handler.removeCallbacks(connectTimeout);
        handler.removeCallbacks(reconnect);
        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
        }
        closeGatt();
        clearOperations();
        BleManager.getInstance().removeBleBluetooth(this);
    }

    private void clearOperations() {
        // Pending enables and writes are dropped without calling their failure callbacks.
        handler.removeCallbacks(descriptorTimeout);
        handler.removeCallbacks(writeTimeout);
        indicateCallbacks.clear();
        notifyCallbacks.clear();
        descriptorCallback = null;
        packets.clear();
        writing = null;
    }

    private BluetoothGattCharacteristic characteristic(String serviceUuid, String characteristicUuid) {
        // Also returns null for an unknown service or characteristic; a malformed UUID string
        // makes UUID.fromString throw IllegalArgumentException.
        if (!connected) {
            return null;
        }
        BluetoothGattService service = bluetoothGatt.getService(UUID.fromString(serviceUuid));
        return service == null ? null : service.getCharacteristic(UUID.fromString(characteristicUuid));
    }

    //--------------------------------------indicate / notify--------------------------------------

    public void indicate(String serviceUuid, String characteristicUuid, BleIndicateCallback callback) {
        BluetoothGattCharacteristic characteristic = characteristic(serviceUuid, characteristicUuid);
        if (characteristic == null || (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) == 0) {
            callback.onIndicateFailure(new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support indicate!"));
            return;
        }
        // Registered before the descriptor write, so values that arrive right after the device
        // enables them are delivered; configDone removes it again on failure.
        indicateCallbacks.put(characteristic.getUuid(), callback);
        writeConfig(characteristic, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE, callback);
    }

    public void notify(String serviceUuid, String characteristicUuid, BleNotifyCallback callback) {
        BluetoothGattCharacteristic characteristic = characteristic(serviceUuid, characteristicUuid);
        if (characteristic == null || (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0) {
            callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support notify!"));
            return;
        }
        notifyCallbacks.put(characteristic.getUuid(), callback);
        writeConfig(characteristic, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, callback);
    }

    private void writeConfig(BluetoothGattCharacteristic characteristic, byte[] value, Object callback) {
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        // setCharacteristicNotification only enables local delivery; the CCCD write below is what
        // tells the device to send.
        if (descriptor == null || !bluetoothGatt.setCharacteristicNotification(characteristic, true)) {
            // Failures that happen before the write starts call the callback synchronously, on the
            // caller's thread.
            configDone(callback, new BleException(BleException.ERROR_CODE_OTHER, "gatt setCharacteristicNotification fail"));
            return;
        }
        boolean started;
        // Android 13 added a writeDescriptor that takes the value and returns a status code; older
        // versions read the value set on the descriptor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            started = bluetoothGatt.writeDescriptor(descriptor, value) == BluetoothStatusCodes.SUCCESS;
        } else {
            descriptor.setValue(value);
            started = bluetoothGatt.writeDescriptor(descriptor);
        }
        if (!started) {
            configDone(callback, new BleException(BleException.ERROR_CODE_OTHER, "gatt writeDescriptor fail"));
            return;
        }
        // Only one enable is tracked at a time, so a caller waits for success or failure before
        // enabling the next characteristic.
        descriptorCallback = callback;
        handler.postDelayed(descriptorTimeout, BleManager.getInstance().getOperateTimeout());
    }

    private final Runnable descriptorTimeout = new Runnable() {
        @Override
        public void run() {
            // Clearing the slot first means a late onDescriptorWrite for this request is ignored
            // by descriptorWritten.
            Object callback = descriptorCallback;
            descriptorCallback = null;
            configDone(callback, new BleException(BleException.ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!"));
        }
    };

    private void descriptorWritten(int status) {
        if (descriptorCallback == null) {
            return;
        }
        handler.removeCallbacks(descriptorTimeout);
        Object callback = descriptorCallback;
        descriptorCallback = null;
        configDone(callback, status == BluetoothGatt.GATT_SUCCESS ? null
                : new BleException(BleException.ERROR_CODE_GATT, "Gatt Exception Occurred! status " + status));
    }

    private void configDone(Object callback, BleException exception) {
        if (callback instanceof BleIndicateCallback) {
            if (exception == null) {
                ((BleIndicateCallback) callback).onIndicateSuccess();
            } else {
                // values().remove drops the first map entry holding this callback, so a failed
                // enable receives no data; a successful one stays registered until
                // clearOperations.
                indicateCallbacks.values().remove(callback);
                ((BleIndicateCallback) callback).onIndicateFailure(exception);
            }
        } else if (callback instanceof BleNotifyCallback) {
            if (exception == null) {
                ((BleNotifyCallback) callback).onNotifySuccess();
            } else {
                notifyCallbacks.values().remove(callback);
                ((BleNotifyCallback) callback).onNotifyFailure(exception);
            }
        }
    }

    private void changed(final UUID uuid, final byte[] value) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Both maps are read because one UUID can be registered for indicate and for
                // notify at once; the lookups run on the main thread along with the rest of the
                // state.
                BleIndicateCallback indicateCallback = indicateCallbacks.get(uuid);
                if (indicateCallback != null) {
                    indicateCallback.onCharacteristicChanged(value);
                }
                BleNotifyCallback notifyCallback = notifyCallbacks.get(uuid);
                if (notifyCallback != null) {
                    notifyCallback.onCharacteristicChanged(value);
                }
            }
        });
    }

    //--------------------------------------write--------------------------------------

    public void write(String serviceUuid, String characteristicUuid, byte[] data, BleWriteCallback callback) {
        BluetoothGattCharacteristic characteristic = characteristic(serviceUuid, characteristicUuid);
        // Empty data is rejected before the characteristic check, so this error wins even when the
        // device is not connected.
        if (data == null || data.length == 0) {
            callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "the data to be written is empty"));
            return;
        }
        if (characteristic == null || (characteristic.getProperties()
                & (BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) == 0) {
            callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support write!"));
            return;
        }
        // Ceiling division: 45 bytes give (45 + 19) / 20 = 3 packets of 20, 20 and 5 bytes.
        int total = (data.length + SPLIT_SIZE - 1) / SPLIT_SIZE;
        for (int i = 0; i < total; i++) {
            byte[] part = Arrays.copyOfRange(data, i * SPLIT_SIZE, Math.min(data.length, (i + 1) * SPLIT_SIZE));
            packets.add(new Packet(characteristic, part, i + 1, total, callback));
        }
        // While a write is in flight, the new packets just queue behind it, so successive write
        // calls go out in call order.
        if (writing == null) {
            writeNext();
        }
    }

    private void writeNext() {
        writing = packets.poll();
        if (writing == null) {
            return;
        }
        BluetoothGattCharacteristic characteristic = writing.characteristic;
        // An acknowledged write is used whenever the characteristic allows one; otherwise the
        // packet goes as a write without response.
        int writeType = (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0
                ? BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT : BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE;
        boolean started;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            started = bluetoothGatt.writeCharacteristic(characteristic, writing.data, writeType) == BluetoothStatusCodes.SUCCESS;
        } else {
            characteristic.setValue(writing.data);
            characteristic.setWriteType(writeType);
            started = bluetoothGatt.writeCharacteristic(characteristic);
        }
        if (!started) {
            // A write that cannot start fails at once, and the queue moves on.
            writeFailed(new BleException(BleException.ERROR_CODE_OTHER, "gatt writeCharacteristic fail"));
            return;
        }
        // Each packet gets its own timeout.
        handler.postDelayed(writeTimeout, BleManager.getInstance().getOperateTimeout());
    }

    private final Runnable writeTimeout = new Runnable() {
        @Override
        public void run() {
            writeFailed(new BleException(BleException.ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!"));
        }
    };

    private void packetWritten(int status) {
        // Ignores a write result when nothing is in flight, for example after clearOperations.
        if (writing == null) {
            return;
        }
        handler.removeCallbacks(writeTimeout);
        if (status != BluetoothGatt.GATT_SUCCESS) {
            writeFailed(new BleException(BleException.ERROR_CODE_GATT, "Gatt Exception Occurred! status " + status));
            return;
        }
        Packet packet = writing;
        // Reported per packet with its index, the packet count and its bytes; the whole write is
        // done when current equals total.
        packet.callback.onWriteSuccess(packet.current, packet.total, packet.data);
        writeNext();
    }

    // The rest of the failed packet's data is dropped; later writes still go.
    private void writeFailed(BleException exception) {
        Packet packet = writing;
        writing = null;
        Iterator<Packet> it = packets.iterator();
        // The packets of one write are queued together and sent in order, so the failed write's
        // remaining total − current packets are exactly the next ones at the head of the queue.
        // Example: when packet 1 of 3 fails, i takes the values 1 and 2, and two packets are
        // removed.
        for (int i = packet.current; i < packet.total && it.hasNext(); i++) {
            it.next();
            it.remove();
        }
        // The failure callback runs once per write, after its leftover packets are gone and before
        // the next write's first packet starts.
        packet.callback.onWriteFailure(exception);
        writeNext();
    }
}
