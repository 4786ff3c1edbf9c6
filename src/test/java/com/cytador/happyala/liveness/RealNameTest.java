/*
 * Real-name verification is driven through the app's own screens on a simulated phone that talks
 * to a seeded backend. Each test boots its own Device, seeds accounts with Seed, logs in with
 * loggedIn and then sends text commands through phone.run. Each command returns what the phone
 * printed (toasts, screens opened or closed), and the assertions search that text, check the class
 * of the top activity, or ask the backend through Seed whether the account is now marked real, the
 * photo uploaded or the unlock recorded.
 */
package com.cytador.happyala.liveness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cytador.happyala.MainActivity;
import com.cytador.happyala.ui.aty.auth.ZhengjianPhotoAty;
import com.cytador.happyala.ui.aty.mine.InfoAty;
import com.cytador.happyala.ui.aty.mine.PersonAuthInputAty;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Seed;
import phone.Device;

/**
 * Real-name verification (ID card with the liveness check, passport with two photos and a face,
 * the ID photo upload) and the face check before a tenant unlocks (server code 1351).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RealNameTest {

    /**
     * Set by each test from Device.boot before loggedIn or picture-based steps run, since the
     * helpers read this field rather than take a phone.
     */
    private Device phone;

    /** The app started, the privacy terms agreed, logged in with an account the backend already has. */
    private void loggedIn(String mobile) {
        // The privacy dialog is agreed before anything else, then login is reached through the 我的
        // tab; the closing 3 s wait lets the login answer arrive before the caller's first
        // command.
        phone.run("wait 2");
        phone.run("tap 同意");
        phone.run("wait 2");
        phone.run("tap 我的");
        phone.run("tap tv_login");
        phone.run("type edt_phone " + mobile);
        phone.run("type edt_password abc12345");
        phone.run("tap btn_login");
        phone.run("wait 3");
    }

    /**
     * The temp file holds exactly Seed.png(), so a later Seed.uploaded check can compare the
     * uploaded bytes with the same array.
     */
    private String picture() throws Exception {
        File f = File.createTempFile("photo", ".png");
        Files.write(f.toPath(), Seed.png());
        return f.getPath();
    }

    @Test
    public void idCardChecksThenLivenessVerifiesTheAccount() {
        phone = Device.boot();
        Seed.user(phone.backend(), "13800001111", "abc12345", false);
        loggedIn("13800001111");
        phone.run("tap 我的");
        phone.run("tap ll_account_safe");
        phone.run("wait 1");
        phone.run("tap ll_auth");
        assertEquals(PersonAuthInputAty.class, phone.top().getClass());

        // Checks run one field at a time: empty name, then empty number, then wrong length, so
        // each fix reveals the next message.
        assertTrue(phone.run("tap btn_next").contains("请输入姓名"));
        phone.run("type tv_name 张三");
        assertTrue(phone.run("tap btn_next").contains("请输入身份证号"));
        // Seventeen characters are typed here, one short, which must give the 18-digit message
        // rather than reach the server.
        phone.run("type tv_sn 11010119900307123");
        assertTrue(phone.run("tap btn_next").contains("请输入18位身份证号"));
        // the server refuses a wrong check digit: no liveness check starts
        phone.run("type tv_sn 110101199003071234");
        // The tap and the following wait are joined because the server's refusal is printed after
        // the tap returns.
        String out = phone.run("tap btn_next") + phone.run("wait 1");
        assertTrue(out, out.contains("身份证号码有误") && !out.contains("LivenessActivity"));

        phone.run("type tv_sn 110101199003071233");
        out = phone.run("tap btn_next") + phone.run("wait 3");
        assertTrue(out, out.contains("[opens cn.welvarex.liveness.ui.LivenessActivity]"));
        assertTrue(out, out.contains("认证成功"));
        // Success leaves InfoAty on top showing 已实名, and the backend agrees through Seed.real.
        assertEquals(InfoAty.class, phone.top().getClass());
        assertTrue(phone.run("screen").contains("已实名"));
        assertTrue(Seed.real(phone.backend(), "13800001111"));
    }

    @Test
    public void aLostConnectionDuringTheIdCheckLeavesTheFormOpen() {
        phone = Device.boot();
        Seed.user(phone.backend(), "13800001111", "abc12345", false);
        loggedIn("13800001111");
        phone.run("start PersonAuthInputAty");
        phone.run("type tv_name 张三");
        phone.run("type tv_sn 110101199003071233");
        // The backend stops after the form is filled, so only the ID-check request fails; the form
        // must stay open without a crash.
        phone.backend().stop();
        String out = phone.run("tap btn_next") + phone.run("wait 2");
        assertFalse(out, out.contains("CRASH"));
        assertEquals(PersonAuthInputAty.class, phone.top().getClass());
    }

    @Test
    public void passportNeedsBothPhotosAndARefusalOffersARetry() throws Exception {
        phone = Device.boot();
        Seed.user(phone.backend(), "13800001111", "abc12345", false);
        loggedIn("13800001111");
        phone.run("start PersonAuthInputAty");
        phone.run("tap ll_type");
        phone.run("tap 护照");
        phone.run("tap tv_select_sure");
        String photo = picture();
        // Two passes over the same passport form: the empty name makes the server refuse and
        // exercises the retry dialog, then a filled name must complete verification.
        for (String name : new String[] {"", "李四"}) {
            phone.run("type tv_name " + name);
            phone.run("type tv_sn E12345678");
            phone.run("tap btn_next");
            assertTrue(phone.run("screen").contains("个人资料页"));
            phone.run("tap rl_photo1");
            phone.run("pick " + photo);
            phone.run("wait 1");
            phone.run("tap btn_next");
            // Only the first photo is picked here, so next must leave ZhengjianPhotoAty on top.
            assertEquals("next waits for both photos", ZhengjianPhotoAty.class, phone.top().getClass());
            phone.run("tap rl_photo2");
            phone.run("pick " + photo);
            phone.run("wait 1");
            phone.run("tap btn_next");
            phone.run("tap btn_next");
            phone.run("wait 3");
            if (name.isEmpty()) {
                // no name: the server says no, and the retry dialog offers the face check again
                String screen = phone.run("screen");
                assertTrue(screen, screen.contains("人脸识别未通过"));
                assertFalse(Seed.real(phone.backend(), "13800001111"));
                // the retried face check is refused again: its dialog replaces the first one
                assertTrue(phone.run("tap tv2").contains("LivenessActivity"));
                phone.run("wait 3");
                assertTrue(phone.run("screen").contains("人脸识别未通过"));
                assertTrue(phone.run("tap tv2").contains("LivenessActivity"));
                // The liveness screen is left with its return button, then tv1 closes the dialog,
                // which must not reappear.
                phone.run("tap welvarex_return_btn");
                phone.run("tap tv1");
                assertFalse(phone.run("screen").contains("人脸识别未通过"));
            }
        }
        // Reached after the second pass, whose success ends on MainActivity with the account
        // marked real.
        assertEquals(MainActivity.class, phone.top().getClass());
        assertTrue(Seed.real(phone.backend(), "13800001111"));
    }

    @Test
    public void idPhotoIsUploadedForReading() throws Exception {
        phone = Device.boot();
        Seed.user(phone.backend(), "13800001111", "abc12345", false);
        loggedIn("13800001111");
        phone.run("start PersonAuthInputAty");
        phone.run("tap ll_take_phone");
        phone.run("pick " + picture());
        phone.run("wait 2");
        // Picking the photo from ll_take_phone uploads it; the check is byte-for-byte against
        // Seed.png().
        assertTrue(Seed.uploaded(phone.backend(), Seed.png()));
        assertEquals(PersonAuthInputAty.class, phone.top().getClass());
    }

    @Test
    public void tenantPassesTheFaceCheckThenTheLockOpens() {
        phone = Device.boot();
        Seed.user(phone.backend(), "13800001111", "abc12345", false);
        Seed.user(phone.backend(), "13800002222", "abc12345", false);
        // The room id from Seed.house is reused to seed the tenant and to read the unlock records;
        // the lock brought in range carries the house's code.
        String room = Seed.house(phone.backend(), "13800001111", "我的家", "3号楼101", "88001122");
        String renter = Seed.tenant(phone.backend(), room, "13800002222", 7);
        phone.run("lock ALA:88001122");
        loggedIn("13800002222");
        // the face kept at real-name time is the one the face check compares with
        phone.run("start PersonAuthInputAty");
        phone.run("type tv_name 王五");
        phone.run("type tv_sn 110101199003071233");
        assertTrue(phone.until("tap btn_next", "认证成功").contains("认证成功"));
        // Backs out with no limit, relying on MainActivity being below the verification screens.
        while (!(phone.top() instanceof MainActivity)) {
            phone.run("back");
        }
        phone.run("tap 开锁");
        phone.run("tap ll_btn_lock");
        String screen = phone.run("wait 1") + phone.run("screen");
        // The first unlock tap asks for a face check; tv2 accepts it and opens the liveness
        // screen.
        assertTrue(screen, screen.contains("开锁前需要进行人脸认证"));
        assertTrue(phone.run("tap tv2").contains("LivenessActivity"));
        String out = phone.run("wait 3");
        assertTrue(out, out.contains("验证成功"));
        assertTrue(phone.run("screen").contains("已开启"));
        // A face-ok time later than now and a 蓝牙开锁 record show the check and the unlock both
        // reached the backend.
        assertTrue(Seed.faceOkUntil(phone.backend(), renter) > System.currentTimeMillis());
        assertTrue(Seed.records(phone.backend(), room).contains("蓝牙开锁"));
    }
}
