/*
 * Tests AutoBleDynamic against simulated locks registered by name in LockStandIn, with a Bluetooth
 * adapter and BLE support switched on through Robolectric shadows. One test writes a server
 * command to the lock named for a device code and expects the lock's answer back in the
 * ACTION_COMPLETE_COMMAND broadcast. Another connects to a lock whose name starts with "*" and
 * expects only the 0x9C status query and a TIP_ACTIVATE_COMMAND_RESPONSE broadcast. The third
 * feeds dealBytes a frame split into two packets and checks hex conversion both ways. Results are
 * found among the broadcasts that the shadow application records, so each test waits by running
 * the main looper.
 */
package com.cytador.dynamicblecommondsdk.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.cytador.dynamicblecommondsdk.fastble.BleManager;
import com.cytador.dynamicblecommondsdk.fastble.data.BleDevice;
import com.cytador.dynamicblecommondsdk.fastble.utils.HexUtil;

import java.time.Duration;
import java.util.Arrays;

import lock.LockStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AutoBleDynamicTest {

    /**
     * Broadcasts sent through this application are recorded by its shadow, which find searches.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The adapter and the BLE feature are set on the shadows before BleManager.init, so init sees
     * Bluetooth as available.
     */
    @Before
    public void bluetoothOn() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BleManager.getInstance().init(app);
    }

    @After
    public void tearDown() {
        // Stops the subscription, destroys the BLE state and removes both named locks whichever
        // test ran, then drains the looper so nothing carries into the next test.
        AutoBleDynamic.getInstance().stopSubscription();
        AutoBleDynamic.getInstance().bleDestory();
        LockStandIn.remove("LK:20240001");
        LockStandIn.remove("*LK:20240002");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void serverCommandGoesToTheLockAndItsAnswerIsBroadcast() {
        LockStandIn lock = LockStandIn.put("LK:20240001");
        // Builds a 45-byte command: A5 followed by bytes 01 through 2C (i from 1 to 44), which is
        // 90 hex characters.
        StringBuilder enData = new StringBuilder("A5");
        for (int i = 1; i < 45; i++) {
            enData.append(String.format("%02X", i));
        }
        AutoBleDynamic.getInstance().connectBLEAndNativeWrite(app, "20240001", HexUtil.hexStringToBytes(enData.toString()));

        Intent done = await(AutoBleDynamic.ACTION_COMPLETE_COMMAND);
        // The lock records the command as lowercase hex, so the uppercase builder text is lowered
        // before comparing.
        assertEquals(enData.toString().toLowerCase(), lock.commands().get(0));
        String answer = done.getStringExtra("0x9C");
        assertEquals(lock.answers().get(0), answer);
        assertEquals("a5", answer.substring(0, 2));
        // Hex characters 24–25 are byte 12 of the answer.
        assertEquals("00", answer.substring(24, 26));
        // The broadcast carries the code without the "LK:" prefix as deviceCode and the full
        // advertised name as rowDeviceCode.
        assertEquals("20240001", done.getStringExtra("deviceCode"));
        assertEquals("LK:20240001", done.getStringExtra("rowDeviceCode"));
    }

    @Test
    public void lockNotActivatedGetsTheStatusQuery() {
        LockStandIn lock = LockStandIn.put("*LK:20240002");
        // The listener would be called to write a command, so it fails the test if it is reached
        // for this lock.
        AutoBleDynamic.getInstance().bleAutoConnect(app, "20240002", new AutoBleDynamic.OnCommondListener() {
            @Override
            public void setCommondToLock() {
                fail("no command is written to a lock that is not activated");
            }
        });

        Intent response = await(AutoBleDynamic.TIP_ACTIVATE_COMMAND_RESPONSE);
        // The first and only write is the 12-byte query built by writeCommond0x9C_1.
        assertEquals(HexUtil.formatHexString(CommondHandle.writeCommond0x9C_1()), lock.commands().get(0));
        assertEquals(lock.answers().get(0), response.getStringExtra("0x9C"));
        assertEquals("9c", response.getStringExtra("0x9C").substring(0, 2));
        // Hex characters 26–27 are byte 13 of the status answer.
        assertEquals("00", response.getStringExtra("0x9C").substring(26, 28));
    }

    @Test
    public void dealBytesJoinsPacketsAndHexRoundTrips() {
        byte[] query = HexUtil.hexStringToBytes("9C01001D000000000000A18E");
        assertArrayEquals(CommondHandle.writeCommond0x9C_1(), query);
        // formatHexString and encodeHexStr both give lowercase hex with no separators, and an
        // empty string parses to null, not to an empty array.
        assertEquals("9c01001d000000000000a18e", HexUtil.formatHexString(query));
        assertEquals(HexUtil.formatHexString(query), HexUtil.encodeHexStr(query));
        assertNull(HexUtil.hexStringToBytes(""));

        // header of 12 with the length 16 in bytes 10-11, then 16 + 2 bytes: packets of 20 and 10
        byte[] frame = new byte[30];
        // Worked length: a 12-byte header plus 16 payload bytes plus 2 more bytes gives 30, split
        // into a 20-byte packet and a 10-byte packet.
        frame[0] = (byte) 0x9c;
        frame[11] = 16;
        for (int i = 12; i < frame.length; i++) {
            // The bytes after the header are filled with distinct values (i * 7, wrapped to a
            // byte), so a wrongly joined frame would not compare equal.
            frame[i] = (byte) (i * 7);
        }
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C0:FF:EE:00:FF:01");
        // Because the name is "LK:7", the broadcast's deviceCode is expected to be "7".
        shadowOf(device).setName("LK:7");
        BleDevice bleDevice = new BleDevice(device, -50, null, 0);
        AutoBleDynamic.getInstance().dealBytes(app, bleDevice, Arrays.copyOfRange(frame, 0, 20), null);
        // After the first 20 bytes the frame is incomplete, so no completion broadcast may exist
        // yet.
        assertNull(find(AutoBleDynamic.ACTION_COMPLETE_COMMAND));
        AutoBleDynamic.getInstance().dealBytes(app, bleDevice, Arrays.copyOfRange(frame, 20, 30), null);
        Intent done = find(AutoBleDynamic.ACTION_COMPLETE_COMMAND);
        // After the last 10 bytes the broadcast holds the whole 30-byte frame as lowercase hex.
        assertEquals(HexUtil.formatHexString(frame), done.getStringExtra("0x9C"));
        assertEquals("7", done.getStringExtra("deviceCode"));
    }

    /**
     * Returns the first recorded broadcast with this action, including ones sent earlier in the
     * same test.
     */
    private Intent find(String action) {
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                return intent;
            }
        }
        return null;
    }

    // the lock answers within moments of (virtual) time
    private Intent await(String action) {
        // Allows up to 500 rounds of 20 ms, which is 10 s of looper time, before failing.
        for (int i = 0; i < 500; i++) {
            Intent intent = find(action);
            if (intent != null) {
                return intent;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        fail("no " + action);
        return null;
    }
}
