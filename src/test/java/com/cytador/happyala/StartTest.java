package com.cytador.happyala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cytador.happyala.api.AuthApi;
import com.cytador.happyala.api.RegApi;
import com.cytador.happyala.api.VerifyApi;
import com.cytador.happyala.model.RegDto;
import com.cytador.happyala.model.SmsModel;
import com.cytador.happyala.ui.aty.login.SecriteAty;
import com.cytador.happyala.ui.aty.mine.AboutAty;
import com.cytador.happyala.usermanager.MyUserManager;
import com.dhc.android.base.manager.LoginStatusManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import phone.Device;

/** J01 start, J14 about us, J15 clear the image cache, from SplashAty as a user goes. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StartTest {

    @After
    public void noUpdate() {
        System.clearProperty("backend.update");
    }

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

    @Test
    public void disagreeingClosesTheApp() {
        Device phone = Device.boot();
        phone.run("tap 不同意");
        assertNull(phone.top());
    }

    @Test
    public void anOptionalUpdateIsOfferedOnceADayAndAForcedOneCannotBeClosed() {
        System.setProperty("backend.update", "optional");
        Device phone = Device.boot();
        phone.run("wait 1");
        String dialog = phone.run("screen");
        assertTrue(dialog, dialog.contains("发现新版本") && dialog.contains("#iv_close"));
        phone.run("tap iv_close");
        assertTrue(phone.run("screen").contains("隐私政策"));
        phone.run("tap 同意");
        phone.run("start SplashAty");
        phone.run("wait 1");
        assertFalse(phone.run("screen").contains("发现新版本"));

        System.setProperty("backend.update", "forced");
        phone.run("start SplashAty");
        phone.run("wait 1");
        dialog = phone.run("screen");
        assertTrue(dialog, dialog.contains("发现新版本") && !dialog.contains("#iv_close"));
        String install = phone.run("tap btn_update") + phone.run("wait 2");
        assertTrue(install, install.contains("application/vnd.android.package-archive"));
    }

    @Test
    public void aLoggedInStartRefreshesTheTokens() {
        Device phone = Device.boot();
        phone.run("tap 同意");
        BaseAty host = (BaseAty) phone.top();
        String mobile = "13800000001";
        new VerifyApi(host).sms(mobile, model -> { });
        phone.run("wait 1");
        new VerifyApi(host).verifyCheck(mobile, phone.backend().smsCode(mobile), new VerifyApi.onVerifyCheckFinishedListener() {
            @Override
            public void verifyCheck(SmsModel model) {
            }

            @Override
            public void verifyErr() {
            }
        });
        phone.run("wait 1");
        new RegApi(host).register(new RegDto(mobile, "secret1", "secret1"), model -> { });
        phone.run("wait 1");
        new AuthApi(host).login(mobile, "secret1", model -> {
            MyUserManager.getInstance().setUser(host, model);
            LoginStatusManager.setLoginState(host, true);
        });
        phone.run("wait 1");
        String before = MyUserManager.getInstance().getUser(host).getData().getAccess_token();

        phone.run("start SplashAty");
        phone.run("wait 2");
        assertEquals(MainActivity.class, phone.top().getClass());
        String after = MyUserManager.getInstance().getUser(host).getData().getAccess_token();
        assertNotEquals(before, after);
    }

    @Test
    public void aboutUsShowsTheContactsTheVersionCheckAndThePrivacyText() {
        Device phone = Device.boot();
        phone.run("tap 同意");
        phone.run("tap tv_tab_mine");
        phone.run("tap tv_about");
        phone.run("wait 2");
        assertEquals(AboutAty.class, phone.top().getClass());
        assertTrue(phone.run("screen").contains("@"));
        assertTrue(phone.run("tap btn_version").contains("当前已是最新版本"));
        phone.run("tap tv_modify");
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
        assertTrue(phone.run("tap 确定").contains("缓存清除成功"));
    }
}
