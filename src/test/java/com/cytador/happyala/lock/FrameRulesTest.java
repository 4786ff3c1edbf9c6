package com.cytador.happyala.lock;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import com.cytador.dynamicblecommondsdk.fastble.data.BleDevice;
import com.cytador.dynamicblecommondsdk.fastble.utils.HexUtil;
import com.cytador.dynamicblecommondsdk.main.AutoBleDynamic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules the lock jobs rest on beyond AutoBleDynamicTest: long and back-to-back answers, the server's hex. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FrameRulesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A frame as the lock sends it: header of 12 (type, ..., payload length in bytes 10-11), payload, 2 more. */
    private static byte[] frame(int type, int payload) {
        byte[] f = new byte[12 + payload + 2];
        f[0] = (byte) 0x9c;
        f[1] = (byte) type;
        f[10] = (byte) (payload >> 8);
        f[11] = (byte) payload;
        for (int i = 12; i < f.length; i++) {
            f[i] = (byte) (i * 31 + type);
        }
        return f;
    }

    private List<String> answers() {
        List<String> out = new ArrayList<>();
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if (AutoBleDynamic.ACTION_COMPLETE_COMMAND.equals(i.getAction())) {
                out.add(i.getStringExtra("0x9C"));
            }
        }
        return out;
    }

    @Test
    public void answersOfManyPacketsAreJoinedAndEachNextAnswerStartsAfresh() {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C0:FF:EE:00:FE:01");
        shadowOf(device).setName("LK:30000001");
        BleDevice lock = new BleDevice(device, -50, null, 0);
        // 12 + 300 + 2 bytes: 16 packets of 20 and one of 14, then an 8-byte answer in two packets
        byte[] records = frame(0x0b, 300);
        byte[] unlock = frame(0x03, 8);
        for (byte[] f : new byte[][] {records, unlock}) {
            for (int i = 0; i < f.length; i += 20) {
                AutoBleDynamic.getInstance().dealBytes(app, lock, Arrays.copyOfRange(f, i, Math.min(f.length, i + 20)), null);
            }
        }
        assertEquals(Arrays.asList(HexUtil.formatHexString(records), HexUtil.formatHexString(unlock)), answers());

        // the server's enData comes in lower case; either case gives the same bytes to write
        byte[] written = HexUtil.hexStringToBytes("9c0b001d00ff00000000000cab");
        assertArrayEquals(written, HexUtil.hexStringToBytes("9C0B001D00FF00000000000CAB"));
        assertEquals((byte) 0xff, written[5]);
        assertEquals("9c0b001d00ff00000000000cab", HexUtil.formatHexString(written));
    }
}
