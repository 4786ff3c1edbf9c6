/*
 * Drives the app's login, registration and password-reset screens on a booted Device, typing and
 * tapping by view id or label and asserting on printed output, the top activity and the accounts
 * the backend stores. Each test first calls mineTab, which boots the phone, agrees to the terms
 * and opens the user tab. run adds a one-second wait after its commands so backend replies show up
 * in the returned text. phoneChecks proves a screen rejects a bad mobile before sending it, and
 * wrongCode builds a code the backend refuses. assertLoggedIn closes each successful flow by
 * checking the main screen and the user card.
 */
package com.cytador.happyala.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.cytador.happyala.MainActivity;
import com.cytador.happyala.R;
import com.cytador.happyala.ui.aty.login.ForgetPasswordSetNewAty;
import com.cytador.happyala.ui.aty.login.LoginAty;
import com.cytador.happyala.ui.aty.login.LoginUserSmsAty2;
import com.cytador.happyala.ui.aty.login.RegisterPasswordAty;
import com.cytador.happyala.ui.aty.login.RegisterVerifyCodeAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Seed;
import phone.Device;

/** Logging in with a password or an SMS code, registering, resetting a forgotten password. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LoginTest {

    /**
     * Every test registers, seeds or logs in with this one mobile, and the backend looks up its
     * SMS code and its account by it.
     */
    private static final String MOBILE = "13800138000";

    /**
     * Set only by mineTab, so mineTab must run first in each test, before any helper reads phone.
     */
    private Device phone;

    /** The app started, the privacy terms agreed, the user tab open. */
    private void mineTab() {
        phone = Device.boot();
        phone.run("wait 1");   // the version check answers, then the privacy terms show
        phone.run("tap 同意");
        phone.run("wait 2");
        phone.run("tap 我的");
    }

    /** Runs the commands, then lets the backend answer; what the phone printed. */
    private String run(String... commands) {
        StringBuilder out = new StringBuilder();
        for (String c : commands) {
            out.append(phone.run(c));
        }
        // The trailing one-second wait lets backend replies arrive before the text is returned.
        // Its own output is kept, so toasts shown during the wait are caught too.
        return out.append(phone.run("wait 1")).toString();
    }

    /** Taps on a screen with a phone field: the length and the leading "1" are checked before anything is sent. */
    private void phoneChecks(String button) {
        // An empty field, ten digits and twelve digits all fail the length check with the same
        // message.
        assertTrue(run("type edt_phone ", "tap " + button).contains("请输入正确的手机号"));
        assertTrue(run("type edt_phone 1380013800", "tap " + button).contains("请输入正确的手机号"));
        assertTrue(run("type edt_phone 138001380001", "tap " + button).contains("请输入正确的手机号"));
        // Eleven digits with a leading 2 pass the length check and then fail the format check, so
        // length is tested first.
        assertTrue(run("type edt_phone 23800138000", "tap " + button).contains("手机号格式错误"));
    }

    /** A code that is not the one the backend sent. */
    private String wrongCode() {
        String code = phone.backend().smsCode(MOBILE);
        // Flips only the first character, so "4821" becomes "0821" and "0123" becomes "1123". The
        // result always differs from the sent code and keeps its length.
        return (code.charAt(0) == '0' ? "1" : "0") + code.substring(1);
    }

    private void assertLoggedIn() {
        // The login screens must have closed, leaving the main activity on top.
        assertEquals(MainActivity.class, phone.top().getClass());
        phone.run("tap 我的");
        String screen = run("screen");
        // The card must show the nickname "用户8000" and no longer offer 登录/注册. The screen dump is
        // the failure message.
        assertTrue(screen, screen.contains("\"用户8000\"") && !screen.contains("登录/注册"));
    }

    @Test
    public void registersWithAnSmsCodeAndIsLoggedIn() {
        mineTab();
        phone.run("tap tv_login");
        phone.run("tap tv_register");
        phoneChecks("btn_next");
        // The mobile refused by phoneChecks never reached the backend, so no code exists for it.
        assertNull(phone.backend().smsCode("23800138000"));
        String out = run("type edt_phone " + MOBILE, "tap btn_next");
        assertTrue(out, out.contains("验证码已发送"));
        assertEquals(RegisterVerifyCodeAty.class, phone.top().getClass());

        // a wrong code: the server says so and the boxes are cleared
        assertTrue(run("type edt_input " + wrongCode()).contains("验证码错误"));
        // After the refused code the app clears tv1, the first code box.
        assertEquals("", ((TextView) phone.top().findViewById(R.id.tv1)).getText().toString());
        // Typing the right code advances to the password screen on its own, with no button tap.
        run("type edt_input " + phone.backend().smsCode(MOBILE));
        assertEquals(RegisterPasswordAty.class, phone.top().getClass());

        // the password: not empty, 6 to 16 characters
        assertTrue(run("tap btn_finish").contains("请输入密码"));
        // Five characters are too short, and the 17-character value below is one too long.
        assertTrue(run("type edt_phone 12345", "tap btn_finish").contains("请输入6-16位字符密码"));
        assertTrue(run("type edt_phone abcdefgh123456789", "tap btn_finish").contains("请输入6-16位字符密码"));
        // No account exists yet: only the finish tap creates it.
        assertNull(Seed.account(phone.backend(), MOBILE));
        // Exactly 16 characters, the upper bound, is accepted and stored as typed.
        run("type edt_phone abcdefgh12345678", "tap btn_finish");
        assertEquals("abcdefgh12345678", Seed.account(phone.backend(), MOBILE).getString("password"));
        assertLoggedIn();
    }

    @Test
    public void logsInWithThePassword() {
        mineTab();
        // Seeds the account whose password abc123 the login below must match.
        Seed.user(phone.backend(), MOBILE, "abc123", false);
        // a row that needs an account leads to the login screen
        phone.run("tap ll_account_safe");
        assertEquals(LoginAty.class, phone.top().getClass());
        phoneChecks("btn_login");
        // The mobile alone passes the phone checks, then fails on the empty password.
        assertTrue(run("type edt_phone " + MOBILE, "tap btn_login").contains("请输入密码"));

        phone.run("type edt_password abc124");
        // Masked: six bullets for the six typed characters.
        assertTrue(run("screen").contains("edt_password EditText \"••••••\""));
        // The eye icon switches the field to plain text.
        phone.run("tap iv_see_password");
        assertTrue(run("screen").contains("edt_password EditText \"abc124\""));
        String out = run("tap btn_login");
        assertTrue(out, out.contains("用户名或密码错误"));
        // A refused login keeps LoginAty open.
        assertEquals(LoginAty.class, phone.top().getClass());

        run("type edt_password abc123", "tap btn_login");
        assertLoggedIn();
        // the login screen is gone: back leaves the app
        run("back");
        // After back no activity is left and top returns null, so LoginAty was finished rather
        // than left under the main screen.
        assertNull(phone.top());
    }

    @Test
    public void logsInWithAnSmsCode() {
        mineTab();
        Seed.user(phone.backend(), MOBILE, "abc123", false);
        phone.run("tap tv_login");
        phone.run("tap tv_sms");
        phoneChecks("btn_login");
        run("type edt_phone " + MOBILE, "tap btn_login");
        // A valid mobile opens the code screen, which names the number the code went to.
        assertEquals(LoginUserSmsAty2.class, phone.top().getClass());
        assertTrue(run("screen").contains("短信验证码发送到" + MOBILE));

        assertTrue(run("type edt_input " + wrongCode()).contains("验证码错误"));
        assertEquals(LoginUserSmsAty2.class, phone.top().getClass());
        // tv4 is cleared after the refused code, and the screen stays open.
        assertEquals("", ((TextView) phone.top().findViewById(R.id.tv4)).getText().toString());
        run("type edt_input " + phone.backend().smsCode(MOBILE));
        assertLoggedIn();
    }

    @Test
    public void resetsAForgottenPasswordWithAnSmsCode() {
        mineTab();
        Seed.user(phone.backend(), MOBILE, "abc123", false);
        phone.run("tap tv_login");
        phone.run("tap tv_forget_password");
        phoneChecks("btn_next");
        run("type edt_phone " + MOBILE, "tap btn_next");
        // the code only goes to the server at four characters
        run("type edt_input " + phone.backend().smsCode(MOBILE).substring(0, 3));
        // Three characters of the right code do not open the new-password screen.
        assertFalse(phone.top() instanceof ForgetPasswordSetNewAty);
        run("type edt_input " + phone.backend().smsCode(MOBILE));
        assertEquals(ForgetPasswordSetNewAty.class, phone.top().getClass());

        assertTrue(run("tap btn_sure").contains("请输入密码"));
        assertTrue(run("type edt_pwd 12345", "tap btn_sure").contains("请输入6-16位字符密码"));
        // A six-character password passes, and the success toast comes back with the login screen.
        assertTrue(run("type edt_pwd new456", "tap btn_sure").contains("密码重置成功，请登录"));
        assertEquals(LoginAty.class, phone.top().getClass());
        // The backend now holds the new password in place of abc123.
        assertEquals("new456", Seed.account(phone.backend(), MOBILE).getString("password"));

        // Logging in with the new password shows the reset took effect.
        run("type edt_phone " + MOBILE, "type edt_password new456", "tap btn_login");
        assertLoggedIn();
    }
}
