package com.cytador.happyala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import phone.Device;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StartTest {

    @Test
    public void firstStartAgreesToThePolicyAndReachesTheThreeTabs() {
        Device phone = Device.boot();
        assertTrue(phone.run("screen").contains("隐私政策"));
        phone.run("tap 同意");
        phone.run("wait 2");
        assertEquals(MainActivity.class, phone.top().getClass());
        String screen = phone.run("screen");
        assertTrue(screen, screen.contains("\"开锁\"") && screen.contains("\"商城\"") && screen.contains("\"我的\""));
    }
}
