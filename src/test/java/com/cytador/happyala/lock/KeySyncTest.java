package com.cytador.happyala.lock;

import static com.cytador.happyala.lock.Homes.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cytador.dynamicblecommondsdk.main.AutoBleDynamic;
import com.cytador.happyala.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import lock.LockStandIn;
import phone.Device;

/**
 * BaseAty's key sync (startDelayBle → getQueryKeyAndBLE → bleBroadcastIntercept): a password deleted
 * while the lock is away is queried on the lock about 18 s later; it ends in "同步成功" when the lock is
 * back by then, and in "同步失败" 10 s later when it is not.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class KeySyncTest {
    private static final String OWNER = "13800017001";
    private static final String LOCK = "*LK:17000001";

    @After
    public void tearDown() {
        AutoBleDynamic.getInstance().stopSubscription();
        AutoBleDynamic.getInstance().bleDestory();
        LockStandIn.remove(LOCK);
    }

    @Test
    public void keySyncAfterADeleteTimesOutWhileTheLockIsAwayAndCompletesWhenItIsBack() {
        Device phone = Homes.loggedIn(OWNER);
        Homes.bind(phone, "17000001", "我家");
        Homes.awaitCommands(phone, "17000001", "0b", 1);
        String token = Homes.token(phone, OWNER);
        String roomId = Homes.roomId(phone, token, "我家");
        String keys = "electricity/api/v2/alaRentKeys/" + roomId + "/blueRentKey";
        Homes.call(phone, "POST", keys, token, "{\"keyType\":2,\"keyInfo\":\"111111\"}");
        Homes.call(phone, "POST", keys, token, "{\"keyType\":2,\"keyInfo\":\"222222\"}");
        String list = "start PwdListSettingAty roomId=" + roomId + " lockCode=17000001";

        phone.run("nolock " + LOCK);
        until(phone, list, "密码2");
        phone.run("tap tv_del");
        phone.run("tap 确定");
        until(phone, "wait 1", "同步中...");
        String out = until(phone, "wait 1", "toast: \"同步失败\"");
        assertTrue(out, out.contains("[closes PwdListSettingAty]"));
        assertEquals(MainActivity.class, phone.top().getClass());

        until(phone, list, "密码2");
        phone.run("tap tv_del");
        phone.run("tap 确定");
        // the delete itself finds no lock; the lock is back before the key sync starts
        phone.run("wait 10");
        phone.run("lock " + LOCK);
        out = until(phone, "wait 1", "toast: \"同步成功\"");
        assertTrue(out, out.contains("[closes PwdListSettingAty]"));
        // the lock, back in range, took the key query
        assertEquals("07", Homes.types("17000001").get(0));
    }
}
