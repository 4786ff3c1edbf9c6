/*
 * Tests the temporary password screens under the lock manager's tv6 entry: one-time, five-minute
 * and time-limited passwords, sharing them by SMS or to a chat app, and the history list. Each
 * test builds Credentials, opens tv6 and then one of its entries. It compares the password on
 * screen with what Seed.secrets returns from the backend, one "type password" line per secret.
 * shown cuts the digits out of the screen dump. The @After method releases the Bluetooth SDK and
 * the lock as CredentialsTest does.
 */
package com.cytador.happyala.credentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.contrarywind.view.WheelView;
import com.cytador.happyala.R;
import com.cytador.happyala.ui.aty.locksetting.LimitTimePwdAty;
import com.cytador.happyala.ui.aty.locksetting.LimitTimePwdAty2;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.Seed;

/** 临时密码 (AlertPasswordAty): one-time, short-time and time-limited passwords, their history. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DynamicPasswordTest {

    @After
    public void tearDown() {
        // Runs after every test, failing ones included.
        Credentials.tearDown();
    }

    /** The password the top screen shows (without its "#"). */
    private static String shown(Credentials c) {
        String screen = c.phone.run("screen");
        // Skips the 18 characters of the #tv_pwd TextView prefix and its opening quote, so at is
        // the password's first character.
        int at = screen.indexOf("#tv_pwd TextView \"") + 18;
        // Stops at the next '#', which the screen appends, so "12345678#" yields "12345678".
        return screen.substring(at, screen.indexOf('#', at));
    }

    @Test
    public void issuesAOneTimePasswordAndSharesItBySms() {
        Credentials c = new Credentials().manager();
        c.open("tv6");
        // The one-time list starts empty.
        assertTrue(c.open("tv1").contains("\"暂无单次密码\""));
        // Adding opens OncePwdAty2 with a password already issued.
        c.until("tap btn_add", "[opens .ui.aty.OncePwdAty2]");
        String pwd = shown(c);
        // The backend stores it as type 1.
        assertEquals("1 " + pwd + "\n", Seed.secrets(c.backend, c.roomId));
        String out = c.phone.run("tap tv_sms");
        // The SMS share leaves the app with a SENDTO intent whose body holds the password and its
        // trailing #.
        assertTrue(out, out.contains("[leaves the app] action=android.intent.action.SENDTO data=smsto: sms_body=")
                && out.contains("】您的应急密码为” " + pwd + "# “，仅限单次使用"));
        // With no com.tencent.mm package installed, this button only shows a toast.
        assertTrue(c.phone.run("tap tv_wechat").contains("toast: \"您需要安装微信客户端\""));
    }

    @Test
    public void issuesAFiveMinutePasswordAndSharesItToWechat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = wechat.packageName;
        // Registers com.tencent.mm with Robolectric's package manager so the share can target it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        Credentials c = new Credentials().manager();
        c.open("tv6");
        c.open("tv2");
        c.until("tap btn_add", "[opens .ui.aty.ShortTimePwdAty2]");
        String pwd = shown(c);
        assertTrue(c.phone.run("screen").contains("\"5分钟内有效\""));
        // The backend stores it as type 2.
        assertEquals("2 " + pwd + "\n", Seed.secrets(c.backend, c.roomId));
        String out = c.phone.run("tap tv_wechat");
        // The share leaves the app with a SEND intent aimed at that package's share activity.
        assertTrue(out, out.contains("[leaves the app] action=android.intent.action.SEND component=com.tencent.mm/.ui.tools.ShareImgUI")
                && out.contains(pwd + "# “5分钟内有效"));
    }

    @Test
    public void issuesATimeLimitedPasswordForTodayOnce() {
        Credentials c = new Credentials().manager();
        c.open("tv6");
        c.open("tv3");
        assertEquals(LimitTimePwdAty.class, c.phone.top().getClass());
        // Saving with no time chosen is refused.
        assertTrue(c.phone.run("tap btn_modify").contains("toast: \"请选择时间\""));
        c.phone.run("tap tv_time");
        c.phone.run("tap tv_sure");
        // Confirming the picker unchanged is refused, because the end is not after the start.
        assertTrue(c.phone.run("tap btn_modify").contains("toast: \"结束时间必须大于开始时间\""));
        // from this hour to the next
        c.phone.run("tap tv_time");
        WheelView end = c.phone.top().findViewById(R.id.wheelview2);
        // The end wheel's first two items become from and to, and tapping the second sets the end
        // one step after the start.
        String from = (String) end.getAdapter().getItem(0);
        String to = (String) end.getAdapter().getItem(1);
        c.phone.run("tap wheelview2/" + to);
        c.phone.run("tap tv_sure");
        // Matches the tail of the text printed when LimitTimePwdAty2 opens.
        c.until("tap btn_modify", "LimitTimePwdAty2]");
        String pwd = shown(c);
        // The start is expected as today in yyyy-MM-dd plus the wheel's first item.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String screen = c.phone.run("screen");
        assertTrue(screen, screen.contains("#tv_start_time TextView \"" + today + " " + from + "\""));
        // The backend stores it as type 7.
        assertEquals("7 " + pwd + "\n", Seed.secrets(c.backend, c.roomId));
        // The SMS text carries the password with its # and the start of the validity period.
        assertTrue(c.phone.run("tap tv_sms").contains(pwd + "#，有效期是" + today + " " + from));
        // today's password is shown again, not made anew
        c.loaded("back");
        c.open("tv3");
        // Opening the entry again goes straight to the existing password's screen, and shown reads
        // the same digits.
        assertEquals(LimitTimePwdAty2.class, c.phone.top().getClass());
        assertEquals(pwd, shown(c));
    }

    @Test
    public void historyNamesEachKindAndTimesOnlyTheTimeLimitedOnes() {
        Credentials c = new Credentials();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        String today = day.format(new Date());
        // Adds 86,400,000 ms, one day, to now.
        String tomorrow = day.format(new Date(System.currentTimeMillis() + 24 * 3600 * 1000L));
        // Seeds types 1, 2, 7 and 3 in that order, each with a start and an end time.
        Seed.secret(c.backend, c.roomId, 1, "11111111", today + " 08:00", today + " 14:00");
        Seed.secret(c.backend, c.roomId, 2, "22222222", today + " 09:00", today + " 09:05");
        Seed.secret(c.backend, c.roomId, 7, "77777777", today + " 10:00", tomorrow + " 10:00");
        Seed.secret(c.backend, c.roomId, 3, "33333333", today + " 11:00", today + " 12:00");
        c.manager().open("tv6");
        String screen = c.open("tv_right");
        assertTrue(screen, screen.contains("#rv RecyclerView (4 items)"));
        // Splitting at each row's type label leaves the text before the first row in rows[0], so
        // rows 1 to 4 are the four list rows.
        String[] rows = screen.substring(screen.indexOf("#rv RecyclerView")).split("#tv_type ");
        // Rows come in reverse of the seeding order. Type 3, seeded last, is first, labelled 未知状态
        // and showing no time range.
        assertTrue(rows[1], rows[1].startsWith("TextView \"未知状态\"") && !rows[1].contains(" 11:00-"));
        // Only the type-7 row shows its full range, here spanning two days.
        assertTrue(rows[2], rows[2].startsWith("TextView \"限时密码\"") && rows[2].contains("\"77777777#\"")
                && rows[2].contains("\"" + today + " 10:00-" + tomorrow + " 10:00\""));
        assertTrue(rows[3], rows[3].startsWith("TextView \"短时密码\"") && !rows[3].contains(" 09:00-"));
        assertTrue(rows[4], rows[4].startsWith("TextView \"单次密码\"") && !rows[4].contains(" 08:00-"));
        // The empty-history message is absent.
        assertFalse(screen.contains("暂无密码记录"));
        // only a time-limited password of today is offered again by 限时密码
        c.loaded("back");
        c.open("tv3");
        assertEquals(LimitTimePwdAty2.class, c.phone.top().getClass());
        // The seeded type-7 password that starts today is the one tv3 offers again.
        assertEquals("77777777", shown(c));
    }
}
