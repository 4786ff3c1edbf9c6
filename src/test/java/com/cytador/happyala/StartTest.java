/*
 * Runs the start-up flows as a user would, on the simulated phone from phone.Device, which boots
 * from SplashAty and takes text commands such as "screen", "tap", "start" and "wait" and returns
 * what they show. The tests cover the privacy dialog (agree or disagree), the optional and forced
 * update dialogs, a logged-in start that changes the access token, the about screen and clearing
 * the cache. The system property backend.update selects which update the backend offers; it is set
 * before booting and cleared after each test.
 */
package com.cytador.happyala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cytador.happyala.api.AuthApi;
import com.cytador.happyala.ui.aty.login.SecriteAty;
import com.cytador.happyala.ui.aty.mine.AboutAty;
import com.cytador.happyala.usermanager.MyUserManager;
import com.dhc.android.base.manager.LoginStatusManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Seed;
import phone.Device;

/** The start, about us, clearing the image cache, from SplashAty as a user goes. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StartTest {

    /**
     * Keeps an update mode set by one test from reaching the next test's boot.
     */
    @After
    public void noUpdate() {
        System.clearProperty("backend.update");
    }

    @Test
    public void firstStartAgreesToThePolicyAndReachesTheThreeTabs() {
        Device phone = Device.boot();
        String first = phone.run("screen");
        // A first start shows the privacy dialog before anything else.
        assertTrue(first, first.contains("隐私政策"));
        phone.until("tap 同意", "[opens .MainActivity]");
        assertEquals(MainActivity.class, phone.top().getClass());
        String screen = phone.screen("\"我的\"");
        assertTrue(screen, screen.contains("\"开锁\"") && screen.contains("\"商城\"") && screen.contains("\"我的\""));
    }

    @Test
    public void disagreeingClosesTheApp() {
        Device phone = Device.boot();
        phone.run("tap 不同意");
        // Disagreeing leaves no activity on top.
        assertNull(phone.top());
    }

    @Test
    public void anOptionalUpdateIsOfferedOnceADayAndAForcedOneCannotBeClosed() {
        System.setProperty("backend.update", "optional");
        Device phone = Device.boot();
        String dialog = phone.screen("发现新版本");
        // The optional dialog has the close button #iv_close; the forced one checked below does
        // not.
        assertTrue(dialog, dialog.contains("发现新版本") && dialog.contains("#iv_close"));
        phone.run("tap iv_close");
        assertTrue(phone.screen("隐私政策").contains("隐私政策"));
        phone.run("tap 同意");
        // 我的 marks the newer version once MainActivity's version answer has come
        phone.run("tap 我的");
        assertTrue(phone.screen("•  新版本").contains("#iv_new_version_tip TextView \"•  新版本\""));
        // A second start on the same day reaches MainActivity without showing the update dialog
        // again.
        assertFalse(phone.until("start SplashAty", "[opens .MainActivity]").contains("发现新版本"));

        System.setProperty("backend.update", "forced");
        phone.run("start SplashAty");
        dialog = phone.screen("发现新版本");
        assertTrue(dialog, dialog.contains("发现新版本") && !dialog.contains("#iv_close"));
        // Updating under the forced mode ends in an install request with the APK MIME type.
        String install = phone.until("tap btn_update", "application/vnd.android.package-archive");
        assertTrue(install, install.contains("application/vnd.android.package-archive"));
    }

    @Test
    public void aLoggedInStartRefreshesTheTokens() {
        Device phone = Device.boot();
        phone.run("tap 同意");
        // After agreeing, the top activity serves as the host for the Api call.
        BaseAty host = (BaseAty) phone.top();
        String mobile = "13800000001";
        // The account is put straight into the backend's store, so no registration is needed.
        Seed.user(phone.backend(), mobile, "secret1", false);
        new AuthApi(host).login(mobile, "secret1", model -> {
            MyUserManager.getInstance().setUser(host, model);
            LoginStatusManager.setLoginState(host, true);
        });
        // Polls for up to 20 half-second waits until the login callback has stored the user.
        for (int i = 0; i < 20 && !LoginStatusManager.isLogin(host); i++) {
            phone.run("wait 0.5");
        }
        String before = MyUserManager.getInstance().getUser(host).getData().getAccess_token();

        phone.until("start SplashAty", "[opens .MainActivity]");
        assertEquals(MainActivity.class, phone.top().getClass());
        String after = MyUserManager.getInstance().getUser(host).getData().getAccess_token();
        // A different token after the restart shows that starting from SplashAty refreshed the
        // tokens.
        assertNotEquals(before, after);
    }

    @Test
    public void aboutUsShowsTheContactsTheVersionCheckAndThePrivacyText() {
        Device phone = Device.boot();
        phone.run("tap 同意");
        phone.run("tap tv_tab_mine");
        phone.run("tap tv_about");
        // Waits until text containing "@" appears among the contacts.
        assertTrue(phone.screen("@").contains("@"));
        assertEquals(AboutAty.class, phone.top().getClass());
        assertTrue(phone.until("tap btn_version", "当前已是最新版本").contains("当前已是最新版本"));
        phone.run("tap tv_name");
        assertEquals(SecriteAty.class, phone.top().getClass());
        assertTrue(phone.run("screen").contains("阿拉幸福隐私政策"));
    }

    @Test
    public void clearingTheCacheAsksFirst() {
        Device phone = Device.boot();
        phone.run("tap 同意");
        phone.run("tap tv_tab_mine");
        phone.run("tap tv_clear");
        assertTrue(phone.run("screen").contains("您确定要清除缓存吗"));
        // The cache is cleared only after the confirm dialog is accepted.
        assertTrue(phone.run("tap 确定").contains("缓存清除成功"));
    }
}
