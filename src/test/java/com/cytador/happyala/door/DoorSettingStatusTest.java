package com.cytador.happyala.door;

import static com.cytador.happyala.door.DoorSettingTest.LOCK;
import static com.cytador.happyala.door.DoorSettingTest.ownerAtDoorSettings;
import static com.cytador.happyala.door.DoorSettingTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cytador.happyala.R;
import com.cytador.happyala.api.AlaLockDeviceApi;
import com.cytador.happyala.ui.aty.WifiAddByHandAty;
import com.cytador.happyala.ui.aty.locksetting.DoorSettingAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import lock.LockStandIn;
import phone.Device;

/** The lock's and the server's answers the door-settings jobs branch on. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DoorSettingStatusTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void wifiStatusesFromTheLockLeadWhereTheCodeSays() {
        Device phone = ownerAtDoorSettings();
        until(phone, "tap tv_take_photo_pro_lock", "开门拍照");
        LockStandIn lock = LockStandIn.get(LOCK);
        phone.run("type edt_name HomeNet");
        phone.run("type edt_pwd wrongpw1");
        lock.report("0301", "0303", "0304");
        String out = until(phone, "tap btn_sure", "toast: \"密码错误\"");
        assertTrue(out, out.contains("toast: \"连接路由器...\"") && out.contains("toast: \"连接服务器...\""));
        lock.report("0302");
        until(phone, "tap btn_sure", "toast: \"未搜索到网络，请检查WiFi名称\"");
        lock.report("0305");
        until(phone, "tap btn_sure", "toast: \"服务器连接失败，请重试\"");
        assertEquals(WifiAddByHandAty.class, phone.top().getClass());
        // the server keeps no network the lock did not join
        phone.run("back");
        until(phone, "tap tv_take_photo_pro_lock", "开门拍照");
        phone.run("wait 0.5");
        assertEquals("", text(phone.top(), R.id.edt_name));
        // joined at last: the screen closes and the server keeps this network, not an earlier try
        phone.run("type edt_name HomeNet");
        phone.run("type edt_pwd rightpw1");
        lock.report("0301", "0303", "0000");
        until(phone, "tap btn_sure", "[closes WifiAddByHandAty]");
        until(phone, "tap tv_take_photo_pro_lock", "HomeNet");
        assertEquals("rightpw1", text(phone.top(), R.id.edt_pwd));
    }

    @Test
    public void photoSwitchRefusedByTheServerTurnsBack() {
        Device phone = ownerAtDoorSettings();
        until(phone, "tap tv_take_photo_pro_lock", "开门拍照");
        // meanwhile the lock is deleted from the house (forced delete from another phone)
        Activity wifi = phone.top();
        boolean[] deleted = {false};
        new AlaLockDeviceApi(wifi).mandatoryDelete(wifi.getIntent().getStringExtra("roomId"), model -> deleted[0] = true);
        for (int i = 0; i < 50 && !deleted[0]; i++) {
            phone.run("wait 0.2");
        }
        int written = LockStandIn.get(LOCK).commands().size();
        until(phone, "tap cb_wifi", "toast: \"设备未绑定房屋\"");
        assertFalse(((CheckBox) wifi.findViewById(R.id.cb_wifi)).isChecked());
        assertEquals(written, LockStandIn.get(LOCK).commands().size());
    }

    @Test
    public void unreachableOrNotActivatedLockOffersForcedDeleteOnlyWhenUnbinding() {
        Device phone = ownerAtDoorSettings();
        phone.run("nolock " + LOCK);
        // a reset of a lock out of reach ends when the search gives up, with nothing more to do
        phone.run("tap tv_reset_lock");
        phone.run("tap 确定");
        phone.run("wait 10");
        assertEquals(DoorSettingAty.class, phone.top().getClass());
        assertFalse(phone.run("screen").contains("-- dialog"));
        // an unbind of it offers the forced delete
        phone.run("tap btn_del");
        until(phone, "tap 确定", "无法解除绑定");
        phone.run("tap 取消");
        // so does a lock of this code that shows itself not activated (reset by hand); it is sent no unbind
        String reset = "*ALB:" + DoorSettingTest.CODE;
        phone.run("lock " + reset);
        phone.run("tap btn_del");
        until(phone, "tap 确定", "无法解除绑定");
        assertFalse(LockStandIn.get(reset).commands().toString().contains("9c0f"));
        phone.run("tap 强制删除");
        String out = until(phone, "tap 确定删除", "[closes DoorSettingAty]");
        assertTrue(out, out.contains("toast: \"删除成功\""));
        phone.run("tap 我的");
        until(phone, "tap tv_my_house", "MyHouseAty");
        assertTrue(phone.run("screen").contains("#rv RecyclerView (0 items)"));
    }
}
