package com.cytador.happyala.lock;

import static com.cytador.happyala.lock.Homes.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.cytador.dynamicblecommondsdk.main.AutoBleDynamic;
import com.cytador.happyala.MainActivity;
import com.cytador.happyala.ui.aty.ScanDeviceAty;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import lock.LockStandIn;
import phone.Device;

/** Add a new lock from 我的房屋, activate it, bind it to a house in an estate; then open it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AddLockTest {

    @After
    public void tearDown() {
        AutoBleDynamic.getInstance().stopSubscription();
        AutoBleDynamic.getInstance().bleDestory();
        LockStandIn.remove("*LK:25000001");
    }

    @Test
    public void addActivateAndBindALockThenUnlockIt() {
        Device phone = Homes.loggedIn("13800025001");
        phone.run("lock *LK:25000001");
        phone.run("tap 我的");
        until(phone, "tap tv_my_house", "我的房屋");
        until(phone, "tap tv_add", "搜索附近的门锁");
        until(phone, "tap ll_scan_device", "*LK:25000001");
        assertTrue(phone.run("tap btn_add").contains("toast: \"请连接设备\""));
        // the row connects and asks the lock whether it is activated; the server says it may be bound
        until(phone, "tap *LK:25000001", "已连接设备");
        phone.run("wait 2");
        until(phone, "tap btn_add", "绑定房屋");
        assertTrue(phone.run("screen").contains("#tv_lock_id TextView \"25000001\""));
        phone.run("type edt_house_name 我家");
        until(phone, "tap ll_area_sel", "翠湖小区");
        phone.run("tap 翠湖小区");
        until(phone, "screen", "#tv_area_sel TextView \"翠湖小区\"");
        phone.run("type edt_desc_add 3号楼502");
        String out = until(phone, "tap btn_add_lock", "[back on MyHouseAty]");
        assertTrue(out, out.contains("toast: \"激活成功\""));
        assertTrue(out, out.contains("[closes BindWaySelAty]"));
        // query (scan screen), query and activation (bind screen)
        assertEquals("[01, 01, 02]", Homes.types("25000001").toString());
        String houses = until(phone, "screen", "门锁ID: 25000001");
        assertTrue(houses, houses.contains("我家") && houses.contains("3号楼502"));
        String token = Homes.token(phone, "13800025001");
        JSONObject lock = Homes.call(phone, "GET", "electricity/api/v2/lockDevices/" + Homes.roomId(phone, token, "我家"), token, null)
                .getJSONObject("data");
        assertEquals("翠湖小区", lock.getString("estateName"));
        assertEquals(1, lock.getIntValue("role"));

        // the activated lock now advertises without its '*': a second scan finds it, and it can't be added again
        until(phone, "tap tv_add", "搜索附近的门锁");
        until(phone, "tap ll_scan_device", "\"LK:25000001\"");
        until(phone, "tap LK:25000001", "toast: \"设备已激活\"");
        assertEquals(ScanDeviceAty.class, phone.top().getClass());
        assertTrue(phone.run("tap btn_add").contains("toast: \"设备已激活\""));

        // back home (a back that meets a passing progress message only closes that), the new lock opens
        for (int i = 0; i < 6 && !(phone.top() instanceof MainActivity); i++) {
            phone.run("back");
        }
        until(phone, "tap 开锁", "#tv_change_local TextView \"我家\"");
        assertEquals(MainActivity.class, phone.top().getClass());
        Homes.awaitCommands(phone, "25000001", "0b", 1);
        until(phone, "tap ll_btn_lock", "已开启(");
        assertEquals(1, Homes.count("25000001", "03"));
    }
}
