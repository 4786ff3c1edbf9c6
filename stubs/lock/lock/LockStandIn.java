// Stand-in of the lock device: the BLE door lock can't be had here. It lives on Robolectric's Bluetooth
// shadows: it advertises under its BLE name with service fee7, takes the GATT connection, reads the
// commands written on fec7 and answers each one on fec8 (indication) in the reply frame the app
// reassembles (AutoBleDynamic.dealBytes). The commands are opaque to it.
package lock;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * A lock in range of the phone. put(name) with the advertised BLE name: "PREFIX:code" for a lock,
 * "*PREFIX:code" for one not yet activated (the app finds it by the code, fuzzy). Turn the phone's
 * Bluetooth on before put: the lock is heard by the phone's LE scanner, which exists only then.
 * Once it has answered an activation command (type 0x02) it advertises without the '*', and with it
 * again once it has answered an unbind (0x0F); put again in the same phone, it keeps that name.
 * <p>
 * A command is the packets written on fec7 until none follows for 50 ms (split into frames by the
 * length in bytes 10-11 when that is shorter, as when two commands follow closely). Its answer, sent on fec8 in
 * 20-byte packets once the app has turned indication on, is the frame
 * header(12) = the command's first 10 bytes (type byte first; bytes 8-9 a status given to report),
 * payload length (2, big-endian);
 * payload(8) = status 00 (success), activated (01, or 00 when the name starts with '*'),
 * command length (2), CRC-16 of the command (2), 00 00; then CRC-16 of header and payload (2).
 * (CRC-16/CCITT-FALSE.)
 */
public class LockStandIn {

    public static final UUID SERVICE = UUID.fromString("0000fee7-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE = UUID.fromString("0000fec7-0000-1000-8000-00805f9b34fb");
    public static final UUID INDICATE = UUID.fromString("0000fec8-0000-1000-8000-00805f9b34fb");
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final long QUIET_MS = 50;
    private static final int PAYLOAD = 8;

    private static final Map<String, LockStandIn> LOCKS = new LinkedHashMap<>();
    // a name keeps its address when put again
    private static final Map<String, String> MACS = new LinkedHashMap<>();
    private static final Map<String, LockStandIn> LAST = new LinkedHashMap<>();

    private final String name;
    private final BluetoothDevice device;
    private ScanResult advertisement;
    // the name it advertises (name, or name with the '*' taken off or put back)
    private String shown;
    private final List<Link> links = new ArrayList<>();
    private final List<String> commands = new ArrayList<>();
    private final List<String> answers = new ArrayList<>();
    private final List<String> report = new ArrayList<>();

    private LockStandIn(String name, String shown, BluetoothDevice device) {
        this.name = name;
        this.shown = shown;
        this.device = device;
        this.advertisement = new ScanResult(device, ScanRecord.parseFromBytes(advertising(shown)), -60,
                SystemClock.elapsedRealtimeNanos());
    }

    /** Puts a lock advertising as name in range (replacing one of the same name). */
    public static synchronized LockStandIn put(String name) {
        remove(name);
        if (!MACS.containsKey(name)) {
            MACS.put(name, String.format("C0:FF:EE:00:%02X:%02X", (MACS.size() >> 8) & 0xff, MACS.size() & 0xff));
        }
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MACS.get(name));
        LockStandIn last = LAST.get(name);
        final LockStandIn lock = new LockStandIn(name, last != null && last.device == device ? last.shown : name, device);
        LAST.put(name, lock);
        ShadowBluetoothDevice shadowDevice = Shadow.extract(device);
        shadowDevice.setName(lock.shown);
        shadowDevice.setGattConnectionInterceptor(new ShadowBluetoothDevice.BluetoothGattConnectionInterceptor() {
            @Override
            public void onNewGattConnection(BluetoothGatt gatt) {
                lock.accept(gatt);
            }
        });
        LOCKS.put(name, lock);
        ShadowBluetoothLeScanner scanner = scanner();
        if (scanner != null) {
            // heard by scans started from now on, and by those running
            scanner.addScanResult(lock.advertisement);
            for (ShadowBluetoothLeScanner.ScanParams scan : scanner.getActiveScans()) {
                if (scan.scanCallback() != null && lock.matches(scan.scanFilters())) {
                    scan.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, lock.advertisement);
                }
            }
        }
        return lock;
    }

    /** Takes the lock out of range: no longer advertised, its connections drop. */
    public static synchronized void remove(String name) {
        LockStandIn lock = LOCKS.remove(name);
        if (lock == null) {
            return;
        }
        ShadowBluetoothLeScanner scanner = scanner();
        if (scanner != null) {
            Set<ScanResult> results = ReflectionHelpers.getField(scanner, "scanResults");
            results.remove(lock.advertisement);
        }
        for (Link link : new ArrayList<>(lock.links)) {
            ShadowBluetoothGatt shadowGatt = Shadow.extract(link.gatt);
            shadowGatt.notifyDisconnection(lock.device.getAddress());
        }
    }

    public static synchronized LockStandIn get(String name) {
        return LOCKS.get(name);
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return device.getAddress();
    }

    /** Every command taken, as lower-case hex, oldest first. */
    public synchronized List<String> commands() {
        return new ArrayList<>(commands);
    }

    /**
     * The lock's next answer goes out once per status (4 hex digits), each in bytes 8-9 of its frame's
     * header, as a lock reports the steps of a long job (Wi-Fi setup: 0301 connecting the router, 0302
     * network not found, 0303 connecting the server, 0304 wrong password, 0305 server failed, 0000 done).
     */
    public synchronized void report(String... statuses) {
        report.clear();
        report.addAll(Arrays.asList(statuses));
    }

    /** Every answer frame sent, as lower-case hex, oldest first. */
    public synchronized List<String> answers() {
        return new ArrayList<>(answers);
    }

    private static ShadowBluetoothLeScanner scanner() {
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        return scanner == null ? null : (ShadowBluetoothLeScanner) Shadow.extract(scanner);
    }

    private boolean matches(List<ScanFilter> filters) {
        if (filters.isEmpty()) {
            return true;
        }
        for (ScanFilter filter : filters) {
            if (filter.matches(advertisement)) {
                return true;
            }
        }
        return false;
    }

    // flags, the complete list of 16-bit services (fee7), the complete local name
    private static byte[] advertising(String name) {
        byte[] n = name.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{2, 0x01, 0x06, 3, 0x03, (byte) 0xe7, (byte) 0xfe}, 0, 7);
        out.write(n.length + 1);
        out.write(0x09);
        out.write(n, 0, n.length);
        return out.toByteArray();
    }

    // The app's connectGatt reached this lock: offer the service and accept the connection.
    private void accept(BluetoothGatt gatt) {
        final ShadowBluetoothGatt shadowGatt = Shadow.extract(gatt);
        final Link link = new Link(gatt, shadowGatt.getGattCallback());
        shadowGatt.setGattCallback(link);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        BluetoothGattCharacteristic indicate = new BluetoothGattCharacteristic(INDICATE,
                BluetoothGattCharacteristic.PROPERTY_INDICATE, BluetoothGattCharacteristic.PERMISSION_READ);
        indicate.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(indicate);
        shadowGatt.addDiscoverableService(service);
        shadowGatt.allowCharacteristicNotification(indicate);
        link.indicate = indicate;
        // the link comes up a moment later, as over the air; not if the lock left meanwhile
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (LockStandIn.class) {
                    if (LOCKS.get(name) != LockStandIn.this) {
                        return;
                    }
                    links.add(link);
                }
                shadowGatt.notifyConnection(device.getAddress());
            }
        });
    }

    /** One GATT connection from the app: sees what the app does, then hands it on to the app. */
    private class Link extends BluetoothGattCallback {
        final BluetoothGatt gatt;
        final BluetoothGattCallback app;
        final ByteArrayOutputStream command = new ByteArrayOutputStream();
        final Handler main = new Handler(Looper.getMainLooper());
        BluetoothGattCharacteristic indicate;
        boolean indicating;

        final Runnable answer = new Runnable() {
            @Override
            public void run() {
                answer();
            }
        };

        Link(BluetoothGatt gatt, BluetoothGattCallback app) {
            this.gatt = gatt;
            this.app = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                synchronized (LockStandIn.class) {
                    links.remove(this);
                }
                main.removeCallbacks(answer);
            }
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            if (descriptor.getUuid().equals(CCCD) && descriptor.getCharacteristic().getUuid().equals(INDICATE)) {
                byte[] v = descriptor.getValue();
                indicating = Arrays.equals(v, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE)
                        || Arrays.equals(v, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            }
            app.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            if (characteristic.getUuid().equals(WRITE)) {
                byte[] packet = characteristic.getValue();
                command.write(packet, 0, packet.length);
                main.removeCallbacks(answer);
                main.postDelayed(answer, QUIET_MS);
            }
            app.onCharacteristicWrite(g, characteristic, status);
        }

        void answer() {
            byte[] all = command.toByteArray();
            command.reset();
            // commands written one right after another are told apart by their length (bytes 10-11)
            for (int at = 0; at < all.length; ) {
                int end = all.length;
                if (end - at >= 12) {
                    end = Math.min(end, at + 12 + (((all[at + 10] & 0xff) << 8) | (all[at + 11] & 0xff)) + 2);
                }
                answer(Arrays.copyOfRange(all, at, end));
                at = end;
            }
        }

        void answer(byte[] cmd) {
            List<String> statuses = new ArrayList<>();
            synchronized (LockStandIn.this) {
                commands.add(hex(cmd));
                statuses.addAll(report);
                report.clear();
            }
            if (statuses.isEmpty()) {
                statuses.add(null);
            }
            int type = cmd.length > 1 ? cmd[1] & 0xff : -1;
            if (type == 0x02 || type == 0x0F) {
                // activated: the '*' goes; unbound: it comes back (after this answer)
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        rename((type == 0x0F ? "*" : "") + shown.replaceFirst("^\\*", ""));
                    }
                });
            }
            if (!indicating) {
                return;
            }
            for (String status : statuses) {
                byte[] frame = reply(cmd, status);
                synchronized (LockStandIn.this) {
                    answers.add(hex(frame));
                }
                for (int i = 0; i < frame.length; i += 20) {
                    byte[] packet = Arrays.copyOfRange(frame, i, Math.min(frame.length, i + 20));
                    indicate.setValue(packet);
                    app.onCharacteristicChanged(gatt, indicate, packet);
                }
            }
        }
    }

    private byte[] reply(byte[] cmd, String status) {
        byte[] frame = new byte[12 + PAYLOAD + 2];
        System.arraycopy(cmd, 0, frame, 0, Math.min(10, cmd.length));
        if (status != null) {
            frame[8] = (byte) Integer.parseInt(status.substring(0, 2), 16);
            frame[9] = (byte) Integer.parseInt(status.substring(2, 4), 16);
        }
        frame[10] = 0;
        frame[11] = PAYLOAD;
        frame[12] = 0x00;
        frame[13] = (byte) (shown.startsWith("*") ? 0 : 1);
        frame[14] = (byte) (cmd.length >> 8);
        frame[15] = (byte) cmd.length;
        int crc = crc16(cmd, cmd.length);
        frame[16] = (byte) (crc >> 8);
        frame[17] = (byte) crc;
        crc = crc16(frame, 12 + PAYLOAD);
        frame[12 + PAYLOAD] = (byte) (crc >> 8);
        frame[13 + PAYLOAD] = (byte) crc;
        return frame;
    }

    private void rename(String newName) {
        synchronized (LockStandIn.class) {
            shown = newName;
            ((ShadowBluetoothDevice) Shadow.extract(device)).setName(newName);
            ScanResult old = advertisement;
            advertisement = new ScanResult(device, ScanRecord.parseFromBytes(advertising(newName)), -60,
                    SystemClock.elapsedRealtimeNanos());
            ShadowBluetoothLeScanner scanner = scanner();
            if (scanner != null && LOCKS.get(name) == this) {
                Set<ScanResult> results = ReflectionHelpers.getField(scanner, "scanResults");
                results.remove(old);
                results.add(advertisement);
            }
        }
    }

    static int crc16(byte[] data, int length) {
        int crc = 0xffff;
        for (int i = 0; i < length; i++) {
            crc ^= (data[i] & 0xff) << 8;
            for (int j = 0; j < 8; j++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return crc & 0xffff;
    }

    static String hex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
