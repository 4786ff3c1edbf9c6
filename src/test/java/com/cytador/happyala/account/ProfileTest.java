/*
 * Covers the account screens a logged-in user reaches from the user tab: login and pay password
 * changes, a phone change, account deletion, avatar upload, nickname, payment account binding, and
 * the logged-out card after the backend ends the session. loggedIn seeds the account, boots the
 * phone and logs in through the login screen, and info then opens InfoAty. Each test calls one of
 * them first, since only they set phone. run appends a one-second wait so backend replies are in
 * its output. account reads the stored record, so each change is checked on the server as well as
 * on screen.
 */
package com.cytador.happyala.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.cytador.happyala.MainActivity;
import com.cytador.happyala.R;
import com.cytador.happyala.ui.aty.mine.AccountSecurityAty;
import com.cytador.happyala.ui.aty.mine.InfoAty;
import com.cytador.happyala.ui.aty.mine.ModifyLoginPwdAty;
import com.cytador.happyala.ui.aty.mine.ModifyLoginPwdAty2;
import com.cytador.happyala.ui.aty.mine.ModifyLoginPwdAty3;
import com.cytador.happyala.ui.aty.mine.ModifyPayPwdAty2;
import com.cytador.happyala.ui.aty.mine.ModifyPayPwdAty3;
import com.cytador.happyala.ui.aty.mine.ModifyPhoneAty2;
import com.cytador.happyala.ui.aty.mine.ModifyPhoneAty3;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Seed;
import phone.Device;

/**
 * Changing the login password, the pay password, the phone, deleting the account, the profile and avatar,
 * the nickname, Alipay / WeChat: each from the user tab of a logged-in user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ProfileTest {

    private static final String MOBILE = "13800138000";

    private Device phone;

    /** Logged in through the login screen with an account the backend already has; on the user tab. */
    private void loggedIn() {
        phone = Device.boot();
        // The account must exist in the backend before the login tap below.
        Seed.user(phone.backend(), MOBILE, "abc123", false);
        phone.run("wait 1");   // the version check answers, then the privacy terms show
        phone.run("tap 同意");
        phone.run("wait 2");
        phone.run("tap 我的");
        phone.run("tap tv_login");
        // Password login with the seeded credentials. The following tap on 我的 returns to the user
        // tab, and the wait lets its data load.
        run("type edt_phone " + MOBILE, "type edt_password abc123", "tap btn_login");
        phone.run("tap 我的");
        phone.run("wait 1");
    }

    /** The profile screen, from the user tab's 账号安全 row. */
    private void info() {
        loggedIn();
        run("tap ll_account_safe");
        // A logged-in user's 账号安全 row opens the profile screen, not the login screen.
        assertEquals(InfoAty.class, phone.top().getClass());
    }

    private String run(String... commands) {
        StringBuilder out = new StringBuilder();
        for (String c : commands) {
            out.append(phone.run(c));
        }
        // The trailing wait gives the backend time to answer, and its output is kept so toasts
        // shown during it are caught.
        return out.append(phone.run("wait 1")).toString();
    }

    private JSONObject account(String mobile) {
        // Returns null when the backend holds no account for mobile, which the phone-change and
        // deletion tests rely on.
        return Seed.account(phone.backend(), mobile);
    }

    @Test
    public void changesTheLoginPassword() {
        info();
        phone.run("tap ll_pwd");
        assertEquals(ModifyLoginPwdAty.class, phone.top().getClass());
        assertTrue(run("tap btn_next").contains("请输入密码"));
        // The server refuses a wrong old password, and the screen stays.
        assertTrue(run("type edt_pwd abc124", "tap btn_next").contains("原密码错误"));
        assertEquals(ModifyLoginPwdAty.class, phone.top().getClass());
        run("type edt_pwd abc123", "tap btn_next");
        // the code screen opens the next at any four characters
        run("type edt_input 123");
        // Three characters leave the code screen open.
        assertEquals(ModifyLoginPwdAty2.class, phone.top().getClass());
        run("type edt_input 1234");
        assertEquals(ModifyLoginPwdAty3.class, phone.top().getClass());
        run("type edt_pwd new456", "tap btn_sure");
        // Saving returns straight to the profile screen, and the backend holds the new password.
        assertEquals(InfoAty.class, phone.top().getClass());
        assertEquals("new456", account(MOBILE).getString("password"));
    }

    @Test
    public void payPasswordScreensLeadToTheResetScreen() {
        // Reached through settings and account security rather than through the profile screen.
        loggedIn();
        phone.run("tap tv_setting");
        phone.run("tap ll_account_security");
        phone.run("tap tv_modify");
        phone.run("tap tv_pay_pwd");
        phone.run("tap btn_next");
        run("type edt_input 123");
        assertEquals(ModifyPayPwdAty2.class, phone.top().getClass());
        run("type edt_input 1234");
        assertEquals(ModifyPayPwdAty3.class, phone.top().getClass());
        // Only the order of screens and the reset screen's title are checked. Nothing is saved.
        assertTrue(run("screen").contains("重设支付密码"));
    }

    @Test
    public void changesThePhoneNumberWithACodeToEach() {
        info();
        run("tap ll_phone");
        // The first screen opens with the current mobile already filled in.
        assertTrue(run("screen").contains("edt_phone EditText \"" + MOBILE + "\""));
        // An empty field gets its own message, different from the wrong-length one.
        assertTrue(run("type edt_phone ", "tap btn_verify_code").contains("请输手机号"));
        assertTrue(run("type edt_phone 1380013800", "tap btn_verify_code").contains("请输入正确的手机号"));
        run("type edt_phone " + MOBILE, "tap btn_verify_code");
        assertEquals(ModifyPhoneAty2.class, phone.top().getClass());
        String code = phone.backend().smsCode(MOBILE);
        // Swaps a leading 0 for 1, and any other first character for 0, keeping the rest, so the
        // typed code always differs from the sent one.
        assertTrue(run("type edt_input " + (code.startsWith("0") ? "1" : "0") + code.substring(1)).contains("验证码错误"));
        assertEquals(ModifyPhoneAty2.class, phone.top().getClass());
        run("type edt_input " + code);
        // The right code for the old number opens the screen for the new one.
        assertEquals(ModifyPhoneAty3.class, phone.top().getClass());

        // The new-number screen starts empty.
        assertTrue(run("tap btn_verify_code").contains("请输手机号"));
        // Twelve digits fail the length check.
        assertTrue(run("type edt_phone 139001390001", "tap btn_verify_code").contains("请输入正确的手机号"));
        run("type edt_phone 13900139000", "tap btn_verify_code");
        // A code goes to the new number, and typing it finishes the change and returns to InfoAty.
        run("type edt_input " + phone.backend().smsCode("13900139000"));
        assertEquals(InfoAty.class, phone.top().getClass());
        assertTrue(run("screen").contains("tv_phone TextView \"13900139000\""));
        // The account has moved: nothing is stored under the old mobile, and the record is found
        // under the new one.
        assertNull(account(MOBILE));
        assertNotNull(account("13900139000"));
    }

    @Test
    public void deletesTheAccount() {
        info();
        phone.run("tap ll_logout_account");
        // Confirming returns to the main screen and removes the account from the backend.
        run("tap btn_un_register");
        assertEquals(MainActivity.class, phone.top().getClass());
        assertNull(account(MOBILE));
        phone.run("tap 我的");
        // The user tab shows the logged-out card again.
        assertTrue(run("screen").contains("登录/注册"));
    }

    @Test
    public void picksCompressesAndUploadsTheAvatar() throws Exception {
        info();
        // No avatar is set before the upload.
        assertNull(((ImageView) phone.top().findViewById(R.id.iv_header)).getDrawable());
        assertTrue(run("tap ll_header").contains("[a picker is open"));
        // A temporary PNG file holding the Seed.png() bytes is handed to the open picker.
        File photo = File.createTempFile("avatar", ".png");
        Files.write(photo.toPath(), Seed.png());
        // The extra two-second wait covers compressing and uploading the picked file.
        run("pick " + photo, "wait 2");
        // The backend must have received an upload that Seed.uploaded matches against Seed.png().
        assertTrue(Seed.uploaded(phone.backend(), Seed.png()));
        // The stored avatar ends with the temp file's name, for example avatar8123.png.
        assertTrue(account(MOBILE).getString("avatar").endsWith(photo.getName()));
        assertNotNull(((ImageView) phone.top().findViewById(R.id.iv_header)).getDrawable());
        run("back");
        // Back on the user tab, the second header image shows the avatar as well, and the card
        // shows its level and verification labels.
        assertNotNull(((ImageView) phone.top().findViewById(R.id.iv_header2)).getDrawable());
        String screen = run("screen");
        assertTrue(screen, screen.contains("\"LV1\"") && screen.contains("\"未实名\""));
    }

    @Test
    public void anEndedSessionShowsTheLoggedOutCard() {
        loggedIn();
        // Ends the backend's sessions for this mobile while the app still holds its login.
        Seed.endSessions(phone.backend(), MOBILE);
        phone.run("tap tv_setting");
        // Leaving settings reloads the user tab, and the refused request brings the
        // session-expired toast.
        String out = run("back");
        assertTrue(out, out.contains("登录已失效，请重新登录"));
        // The card falls back to 登录/注册.
        assertTrue(run("screen").contains("登录/注册"));
        // logged out here too: the account rows lead to the login screen
        assertTrue(run("tap ll_account_safe").contains("LoginAty"));
    }

    @Test
    public void changesTheNickname() {
        info();
        run("tap ll_nickname");
        assertTrue(run("screen").contains("edt_nickname EditText \"用户8000\""));
        // An empty nickname is refused before anything is saved.
        assertTrue(run("type edt_nickname ", "tap btn_save").contains("请输入昵称"));
        run("type edt_nickname 小明", "tap btn_save");
        assertEquals(InfoAty.class, phone.top().getClass());
        assertTrue(run("screen").contains("tv_nickname TextView \"小明\""));
        // Saving returns to InfoAty with the new nickname on screen and stored as userNick.
        assertEquals("小明", account(MOBILE).getString("userNick"));
    }

    @Test
    public void bindsAlipayAndWechat() {
        loggedIn();
        phone.run("tap tv_setting");
        run("tap ll_account_security");
        assertEquals(AccountSecurityAty.class, phone.top().getClass());
        // The first payment row reads 未认证 before anything is bound.
        assertTrue(run("screen").contains("tv_ali_pay TextView \"未认证\""));
        phone.run("tap ll_ali_pay");
        // Each binding screen refuses an empty account before saving.
        assertTrue(run("tap btn_success").contains("请输入账号"));
        run("type edt_account ali@example.com", "tap btn_success");
        phone.run("tap ll_wechat");
        assertTrue(run("tap btn_success").contains("请输入账号"));
        run("type edt_account wx_abc", "tap btn_success");
        String screen = run("screen");
        // Both rows read 已认证 after binding, and the backend keeps each account in its own field.
        assertTrue(screen, screen.contains("tv_ali_pay TextView \"已认证\"") && screen.contains("tv_wechat TextView \"已认证\""));
        assertEquals("ali@example.com", account(MOBILE).getString("alipayAccount"));
        assertEquals("wx_abc", account(MOBILE).getString("weChatAccount"));
    }
}
