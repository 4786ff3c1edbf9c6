package com.cytador.happyala.door;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cytador.happyala.R;
import com.cytador.happyala.ui.aty.WifiAddByHandAty;
import com.cytador.happyala.ui.aty.WifiScanAty;
import com.cytador.happyala.ui.aty.locksetting.DoorSettingAty;
import com.cytador.happyala.ui.aty.locksetting.OTASettingAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import lock.LockStandIn;
import phone.Device;

/** The door settings, run by the owner of a house with an activated lock. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DoorSettingTest {
    /**
     * DoorSettingStatusTest builds a second lock with this same code under a different prefix, so
     * the code must stay shared.
     */
    static final String CODE = "D00R01";
    /** The lock as it comes, not yet activated; once activated it advertises without the '*'. */
    static final String LOCK = "*ALA:" + CODE;

    /** Runs command, then waits until the phone has shown text (printed or on screen); returns what it printed. */
    static String until(Device phone, String command, String text) {
        // The command's own output counts, so a toast printed by the tap itself matches without
        // any wait.
        StringBuilder out = new StringBuilder(phone.run(command));
        // At most 150 waits of 0.2 s, about 30 s of device time; the screen is also checked
        // because some texts are only shown and never printed.
        for (int i = 0; i < 150 && !out.toString().contains(text) && !phone.run("screen").contains(text); i++) {
            out.append(phone.run("wait 0.2"));
        }
        // Checked again because the loop also stops at 150 tries; the failure message carries
        // everything printed plus the current screen.
        if (!out.toString().contains(text) && !phone.run("screen").contains(text)) {
            fail("never shown: " + text + "\n" + out + phone.run("screen"));
        }
        // Only printed output is returned, not the screen, so callers that assert on toasts search
        // this string.
        return out.toString();
    }

    /** Registers, adds and activates the lock in a new house, then opens 门锁设置 from the lock home. */
    static Device ownerAtDoorSettings() {
        // A new device per call, so tests share no account, house or lock state.
        Device phone = Device.boot();
        phone.run("tap 同意");
        phone.run("tap 我的");
        phone.run("tap tv_login");
        phone.run("tap tv_register");
        phone.run("type edt_phone 13800001111");
        until(phone, "tap btn_next", "RegisterVerifyCodeAty");
        // The verification code is read from the backend for that number instead of from a
        // message.
        until(phone, "type edt_input " + phone.backend().smsCode("13800001111"), "RegisterPasswordAty");
        phone.run("type edt_phone abc12345");
        until(phone, "tap btn_finish", "[closes LoginAty]");
        // The lock is put in range before the house flow, so the device scan below finds it by its
        // advertised name.
        phone.run("lock " + LOCK);
        phone.run("tap 我的");
        phone.run("tap tv_my_house");
        phone.run("tap tv_add");
        until(phone, "tap ll_scan_device", LOCK);
        until(phone, "tap " + LOCK, "已连接设备");
        phone.run("tap btn_add");
        phone.run("type edt_house_name 我家");
        until(phone, "tap ll_area_sel", "翠湖小区");
        phone.run("tap 翠湖小区");
        // Waits until adding the lock to the new house has returned to the house list.
        until(phone, "tap btn_add_lock", "[back on MyHouseAty]");
        phone.run("back");
        // The lock home showing the battery level means its first exchange with the lock has come
        // back.
        until(phone, "tap 开锁", "电量：100%");
        // the lock home's sync ends by reading the lock's unlock records
        for (int i = 0; i < 50 && !LockStandIn.get(LOCK).answers().toString().contains("9c0b"); i++) {
            // Up to 50 waits of 0.2 s; if the 9c0b answer never appears the loop simply ends and
            // the settings screen is opened anyway.
            phone.run("wait 0.2");
        }
        phone.run("wait 0.5");
        until(phone, "tap 门锁设置", "防撬报警");
        // Every caller relies on starting on DoorSettingAty.
        assertEquals(DoorSettingAty.class, phone.top().getClass());
        return phone;
    }

    /** Whether the lock took a command of that type (a sync may follow it when the lock home comes back). */
    static boolean took(String lock, String type) {
        // True if any command since boot starts with the type, so an earlier command of the same
        // type would also pass.
        return LockStandIn.get(lock).commands().stream().anyMatch(c -> c.startsWith(type));
    }

    @Test
    public void tamperAlarmOff() {
        Device phone = ownerAtDoorSettings();
        CheckBox tamper = phone.top().findViewById(R.id.cb_real);
        // A freshly activated lock opens the screen with the switch on.
        assertTrue(tamper.isChecked());
        until(phone, "tap cb_real", "toast: \"返回成功\"");
        assertTrue(took(LOCK, "9c08"));
        // the server keeps the lock's new setting: the screen opens with it next time
        phone.run("back");
        phone.run("wait 3"); // the lock home reloads the lock's record, which the door settings are opened with
        // This screen is filled from the lock home's reloaded record, so an unchecked box shows
        // the server kept the change.
        until(phone, "tap 门锁设置", "防撬报警");
        assertFalse(((CheckBox) phone.top().findViewById(R.id.cb_real)).isChecked());
    }

    @Test
    public void lockWifiAndPhotoSwitch() {
        Device phone = ownerAtDoorSettings();
        until(phone, "tap tv_take_photo_pro_lock", "开门拍照");
        assertEquals(WifiAddByHandAty.class, phone.top().getClass());
        // The switch is turned on before any network is typed in.
        until(phone, "tap cb_wifi", "toast: \"设置成功\"");
        phone.run("type edt_name HomeNet");
        phone.run("type edt_pwd secret88");
        until(phone, "tap btn_sure", "[closes WifiAddByHandAty]");
        assertTrue(took(LOCK, "9c0c"));
        // opened again, the screen shows what the server kept
        until(phone, "tap tv_take_photo_pro_lock", "HomeNet");
        assertEquals("secret88", ((TextView) phone.top().findViewById(R.id.edt_pwd)).getText().toString());
        assertTrue(((CheckBox) phone.top().findViewById(R.id.cb_wifi)).isChecked());
    }

    @Test
    public void wifiScanLogsTheNetworksAndLeadsToTheManualEntry() {
        Device phone = Device.boot();
        phone.run("tap 同意");
        // Only SSID is set on each result; the shadow WifiManager hands these to the scan screen
        // without real hardware.
        List<ScanResult> results = new ArrayList<>();
        for (String ssid : new String[] {"HomeNet", "Office"}) {
            ScanResult r = new ScanResult();
            r.SSID = ssid;
            results.add(r);
        }
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(results);
        // Cleared so only log lines from this screen's start are checked.
        ShadowLog.clear();
        phone.run("start WifiScanAty");
        assertEquals(WifiScanAty.class, phone.top().getClass());
        // One line per network is expected under the tag, in the form onWifiChanged-> followed by
        // the SSID.
        String log = ShadowLog.getLogsForTag("***").toString();
        assertTrue(log, log.contains("onWifiChanged->HomeNet") && log.contains("onWifiChanged->Office"));
        assertTrue(phone.run("tap iv_left").contains("[opens .ui.aty.WifiAddByHandAty]"));
    }

    @Test
    public void firmwareUpgrade() {
        Device phone = ownerAtDoorSettings();
        // The tip shows because the server offers a newer firmware than the lock reports.
        assertEquals(View.VISIBLE, phone.top().findViewById(R.id.tv_ota_tip).getVisibility());
        until(phone, "tap ll_ota_lock", "新版本1.0.1");
        OTASettingAty ota = (OTASettingAty) phone.top();
        assertTrue(phone.run("screen").contains("当前版本1.0.0"));
        // The returned output must hold both the download message and the screen closing.
        String out = until(phone, "tap btn_login", "toast: \"升级成功\"");
        assertTrue(out, out.contains("OTA文件下载成功") && out.contains("[closes OTASettingAty]"));
        // ota is kept because the screen has closed by now; its progress text must end at
        // 100/100%.
        assertTrue(((TextView) ota.findViewById(R.id.tv_version_tip)).getText().toString().endsWith("100/100%"));
        // the lock took the start command, then the 2048-byte image the server offers
        List<String> commands = LockStandIn.get(LOCK).commands();
        assertEquals("9c0d", commands.get(commands.size() - 2).substring(0, 4));
        // Commands are hex strings, so the 2048-byte image is 4096 characters.
        assertEquals(2 * 2048, commands.get(commands.size() - 1).length());
        phone.run("wait 0.5");
        // After the upgrade the tip is hidden, since the lock now reports the offered version.
        assertEquals(View.INVISIBLE, phone.top().findViewById(R.id.tv_ota_tip).getVisibility());
        until(phone, "tap ll_ota_lock", "已经是最新版本啦");
        assertTrue(phone.run("screen").contains("当前版本1.0.1"));
        // A second upgrade tap is refused with a toast.
        assertTrue(phone.run("tap btn_login").contains("toast: \"当前版本已是最新版本\""));
    }

    @Test
    public void resetTheLock() {
        Device phone = ownerAtDoorSettings();
        phone.run("tap tv_reset_lock");
        assertTrue(phone.run("screen").contains("是否确认初始化"));
        String out = until(phone, "tap 确定", "[closes DoorSettingAty]");
        assertTrue(out, out.contains("toast: \"返回成功\""));
        // The lock must also have taken a command starting 9c0e.
        assertTrue(took(LOCK, "9c0e"));
    }

    @Test
    public void unbindTheLock() {
        Device phone = ownerAtDoorSettings();
        phone.run("tap btn_del");
        assertTrue(phone.run("screen").contains("解除绑定后将清空门锁数据"));
        String out = until(phone, "tap 确定", "[closes DoorSettingAty]");
        assertTrue(out, out.contains("toast: \"返回成功\""));
        assertTrue(took(LOCK, "9c0f"));
        phone.run("tap 我的");
        assertTrue(until(phone, "tap tv_my_house", "MyHouseAty").contains("[opens"));
        // After unbinding, the owner's house list is empty.
        assertTrue(phone.run("screen").contains("#rv RecyclerView (0 items)"));
    }
}
