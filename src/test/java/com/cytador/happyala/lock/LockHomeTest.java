package com.cytador.happyala.lock;

import static com.cytador.happyala.lock.Homes.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.contrarywind.view.WheelView;
import com.cytador.dynamicblecommondsdk.main.AutoBleDynamic;
import com.cytador.happyala.R;
import com.cytador.happyala.ui.aty.GetInstructionAty;
import com.cytador.happyala.ui.aty.LockRecordAty;
import com.cytador.happyala.ui.aty.locksetting.ResetPwdSettingAty;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import lock.LockStandIn;
import phone.Device;

/** The lock home (MainLockToLockFgt) of an owner whose lock is bound. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LockHomeTest {
    /**
     * The same owner account is used by every test, each on a freshly booted phone.
     */
    private static final String OWNER = "13800016001";

    @After
    public void tearDown() {
        AutoBleDynamic.getInstance().stopSubscription();
        AutoBleDynamic.getInstance().bleDestory();
        LockStandIn.remove("*LK:16000001");
        LockStandIn.remove("*LK:16000002");
    }

    /**
     * After this the log is [01, 02, 0b]: query and activation from binding, then the records read
     * that ends the home's sync, so later tests count from there.
     */
    private static Device ownerWithLock() {
        Device phone = Homes.loggedIn(OWNER);
        Homes.bind(phone, "16000001", "我家");
        // the home's sync ends by reading the lock's records
        Homes.awaitCommands(phone, "16000001", "0b", 1);
        return phone;
    }

    @Test
    public void unlockOpensTheDoorForTenSecondsAndTellsWhenTheLockIsAway() {
        Device phone = ownerWithLock();
        // One unlock sends exactly one type 03; while the door shows open, switching house is
        // refused with a toast until the button reads 一键开锁 again.
        until(phone, "tap ll_btn_lock", "已开启(");
        assertEquals(1, Homes.count("16000001", "03"));
        assertTrue(phone.run("tap tv_change_local").contains("toast: \"开锁中，请稍候...\""));
        until(phone, "wait 1", "\"一键开锁\"");
        String token = Homes.token(phone, OWNER);
        JSONObject record = Homes.call(phone, "GET", "electricity/api/v2/unlockRecord/page?roomId="
                + Homes.roomId(phone, token, "我家"), token, null).getJSONObject("data").getJSONArray("content").getJSONObject(0);
        assertEquals("蓝牙开锁", record.getString("unlockWayName"));

        // the lock away: the scan gives up after 8 s and the button is ready again
        phone.run("nolock *LK:16000001");
        // With the lock out of range the scan gives up with a toast and the button is usable
        // again.
        until(phone, "tap ll_btn_lock", "toast: \"没有找到设备\"");
        assertTrue(phone.run("screen").contains("\"一键开锁\""));

        // Bluetooth off: the app asks to turn it on
        phone.run("bluetooth off");
        // With Bluetooth off no scan starts; the app shows a toast and leaves with
        // ACTION_REQUEST_ENABLE.
        String out = phone.run("tap ll_btn_lock");
        assertTrue(out, out.contains("toast: \"要打开蓝牙才能开锁哦~\"")
                && out.contains("[leaves the app] action=" + BluetoothAdapter.ACTION_REQUEST_ENABLE));
    }

    @Test
    public void syncWritesWhatTheLockMisses() {
        Device phone = ownerWithLock();
        // meanwhile a tenant is added from another phone: the lease and the tenant's rights are not on the lock
        String token = Homes.token(phone, OWNER);
        String roomId = Homes.roomId(phone, token, "我家");
        // The tenant is added over HTTP only, so the app learns of it only through its own sync.
        Homes.call(phone, "POST", "electricity/api/v1/renter", token, "{\"roomId\":\"" + roomId
                + "\",\"mobile\":\"13900016002\",\"name\":\"小王\",\"startTime\":\"2024-01-01\",\"endTime\":\"2099-01-01\"}");
        phone.run("tap ll_sync_click");
        assertTrue(phone.run("screen").contains("信息同步中"));
        // The sync ends with a second 0b, and the full log traced is [01, 02, 0b] from setup plus
        // [09, 0a, 0b] from this sync.
        Homes.awaitCommands(phone, "16000001", "0b", 2);
        assertEquals("[01, 02, 0b, 09, 0a, 0b]", Homes.types("16000001").toString());
        assertTrue(phone.run("screen").contains("立即同步"));
        JSONObject sync = Homes.call(phone, "GET", "electricity/api/v2/rooms/" + roomId + "/roomSync", token, null).getJSONObject("data");
        assertEquals(0, sync.getIntValue("rentSync"));
        assertEquals(0, sync.getJSONObject("renterOpenSyncVo").getIntValue("renterOpenSync"));

        // with Bluetooth off only the house is checked
        phone.run("bluetooth off");
        // With Bluetooth off, returning from the house switch shows 蓝牙未开启 and the 0b count stays
        // at 2, so no lock command was sent.
        until(phone, "tap tv_change_local", "切换房屋");
        until(phone, "back", "蓝牙未开启");
        assertEquals(2, Homes.count("16000001", "0b"));
    }

    @Test
    public void syncWritesEachMissingKeyOnce() {
        Device phone = ownerWithLock();
        // two passwords added while the lock was away
        String token = Homes.token(phone, OWNER);
        String keys = "electricity/api/v2/alaRentKeys/" + Homes.roomId(phone, token, "我家") + "/blueRentKey";
        Homes.call(phone, "POST", keys, token, "{\"keyType\":2,\"keyInfo\":\"111111\"}");
        Homes.call(phone, "POST", keys, token, "{\"keyType\":2,\"keyInfo\":\"222222\"}");
        phone.run("tap ll_sync_click");
        Homes.awaitCommands(phone, "16000001", "0b", 2);
        // Two keys posted before the sync must give exactly two 07 commands, one each.
        assertEquals(2, Homes.count("16000001", "07"));
    }

    @Test
    public void switchHouse() {
        Device phone = ownerWithLock();
        Homes.bind(phone, "16000002", "父母家");
        // the home stays on its house
        Homes.awaitCommands(phone, "16000001", "0b", 2);
        assertTrue(phone.run("screen").contains("#tv_change_local TextView \"我家\""));
        until(phone, "tap tv_change_local", "切换房屋");
        assertTrue(phone.run("screen").contains("门锁ID: 16000002"));
        until(phone, "tap 父母家", "[back on MainActivity]");
        until(phone, "screen", "#tv_change_local TextView \"父母家\"");
        until(phone, "tap ll_btn_lock", "已开启(");
        // After switching, the unlock goes only to 16000002: counts 0 and 1.
        assertEquals(0, Homes.count("16000001", "03"));
        assertEquals(1, Homes.count("16000002", "03"));
    }

    @Test
    public void unlockRecordsViewFilterPullAndClear() {
        Device phone = ownerWithLock();
        until(phone, "tap ll_btn_lock", "已开启(");
        until(phone, "tap ll_ic_lock_way", "蓝牙开锁");
        assertEquals(LockRecordAty.class, phone.top().getClass());
        phone.run("tap tv_lock_way");
        phone.run("tap 指纹开锁");
        until(phone, "tap tv_sure", "暂无开门记录");
        phone.run("tap tv_lock_way");
        // back to the wheel's first item, 全部 (its text is also the header's)
        ((WheelView) phone.top().findViewById(R.id.wheelview1)).setCurrentItem(0);
        until(phone, "tap tv_sure", "蓝牙开锁");
        // 刷新 pulls the records from the lock
        int pulls = Homes.count("16000001", "0b");
        phone.run("tap tv_r");
        Homes.awaitCommands(phone, "16000001", "0b", pulls + 1);
        // nothing is selected to delete (the rows show no check box)
        phone.run("tap btn_del");
        until(phone, "tap 确定", "toast: \"请选择要删除的记录\"");
        assertTrue(phone.run("screen").contains("蓝牙开锁"));
        phone.run("wait 1");
        phone.run("tap btn_clear");
        until(phone, "tap 确定", "暂无开门记录");
    }

    @Test
    public void doorPasswordAndQrEntriesAreHiddenAndWorkAsWritten() {
        Device phone = ownerWithLock();
        View pwd = phone.top().findViewById(R.id.ll_ic_lock_pwd);
        View qr = phone.top().findViewById(R.id.ll_ic_lock_erwei_code);
        assertEquals(View.GONE, pwd.getVisibility());
        assertEquals(View.GONE, qr.getVisibility());
        assertFalse(phone.run("screen").contains("ll_ic_lock_pwd"));

        // Both entries are GONE and absent from the screen dump, yet performClick still runs their
        // handlers: the QR one answers with a not-open toast, the password one first finds no key,
        // then after a key is posted shows it and opens ResetPwdSettingAty with it as dyPassword.
        qr.performClick();
        assertTrue(phone.run("wait 0.2").contains("toast: \"功能未开放，敬请期待\""));
        pwd.performClick();
        assertTrue(until(phone, "wait 0.2", "toast:").contains("toast: \"暂无开门密码\""));
        String token = Homes.token(phone, OWNER);
        Homes.call(phone, "POST", "electricity/api/v2/alaRentKeys/" + Homes.roomId(phone, token, "我家") + "/blueRentKey",
                token, "{\"keyType\":2,\"keyInfo\":\"246810\",\"lockTag\":\"家门\"}");
        pwd.performClick();
        until(phone, "wait 0.2", "#tv_pwd TextView \"246810\"");
        until(phone, "tap tv1", "修改开门密码");
        assertEquals(ResetPwdSettingAty.class, phone.top().getClass());
        assertEquals("246810", phone.top().getIntent().getStringExtra("dyPassword"));
    }

    @Test
    public void eggLeadsToTheInstructions() {
        // No lock is bound here; the egg needs only a logged-in owner.
        Device phone = Homes.loggedIn(OWNER);
        until(phone, "tap ll_egg", "门锁彩蛋");
        until(phone, "tap btn_get", "说明书");
        assertEquals(GetInstructionAty.class, phone.top().getClass());
        phone.run("back");
        until(phone, "tap btn_share", "分享给好友");
    }
}
