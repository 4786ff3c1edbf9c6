/*
 * Checks the tenant screens as the owner and as a tenant meets them, with leases read from
 * Seed.residents' dump, whose last line is the lease. Most tests seed tenants straight into the
 * backend, log in through Residents and open the overview, then walk the add, edit, delete and
 * lease-change screens. The lease tests compare the lock's command log before and after saving,
 * and the lease line the backend then holds. One of them takes the lock out of range with nolock
 * first. Another boots a bare Device without Residents to open tenant screens with incomplete
 * extras.
 */
package com.cytador.happyala.residents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.cytador.happyala.R;
import com.cytador.happyala.ui.aty.AddTenantAty;
import com.cytador.happyala.ui.aty.AddTenantTimeAty;
import com.cytador.happyala.ui.aty.EditTenantAty;
import com.cytador.happyala.ui.aty.MyTenantAty;
import com.cytador.happyala.ui.aty.TenantTimeModifyAty;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import backend.Seed;
import phone.Device;

/** Adding a tenant, editing and deleting one, changing the lease (written to the lock). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TenantTest {
    /**
     * Mobile used for a seeded tenant, for a tenant added through the screens and, in one test,
     * for a tenant's own login.
     */
    private static final String TENANT = "13900027003";

    @After
    public void tearDown() {
        Residents.tearDown();
    }

    @Test
    public void firstTenantBringsTheLease() {
        Residents home = new Residents();
        home.login(Residents.OWNER).overview();
        home.phone.run("tap tv_add_tenants_member");
        home.phone.run("wait 1");
        assertEquals(AddTenantAty.class, home.phone.top().getClass());
        // With no tenant yet, the add screen's button reads 下一步, because a lease must be chosen on
        // a second screen.
        assertTrue(home.phone.run("screen").contains("#btn_add ButtonBgUi \"下一步\""));
        assertTrue(home.phone.run("tap btn_add").contains("toast: \"请输入姓名\""));
        home.phone.run("type edt_name 李四");
        assertTrue(home.phone.run("tap btn_add").contains("toast: \"请输入成员手机号\""));
        home.phone.run("type edt_phone " + TENANT);
        // Name and mobile pass here, so the tap goes on to the lease screen instead of saving.
        home.phone.run("tap btn_add");
        assertEquals(AddTenantTimeAty.class, home.phone.top().getClass());
        assertTrue(home.phone.run("tap btn_add").contains("toast: \"请选择时间\""));
        // A preset fills both dates; the test reads them back from the text views, so the expected
        // backend lease matches whatever today is.
        home.phone.run("tap 半年");
        String start = ((TextView) home.phone.top().findViewById(R.id.tv_time_start)).getText().toString();
        String end = ((TextView) home.phone.top().findViewById(R.id.tv_time_end)).getText().toString();
        home.until("tap btn_add", "[closes AddTenantAty]");
        // The dump must end with the new tenant's line, followed by a lease line built from the
        // two dates read off the screen.
        assertTrue(Seed.residents(home.phone.backend(), home.roomId).endsWith("3 李四 " + TENANT + "\nlease " + start + " ~ " + end + " *"));
        home.phone.run("wait 1");
        assertTrue(home.phone.run("screen").contains("#rv2 RecyclerView (1 items)"));
    }

    @Test
    public void nextTenantJoinsTheLeaseUntilTenAreTheLimit() {
        Residents home = new Residents();
        // Nine seeded tenants, so the one added below is the tenth.
        for (int i = 0; i < 9; i++) {
            Seed.tenant(home.phone.backend(), home.roomId, "1390002710" + i, 0);
        }
        // The regex removes everything up to the last newline, leaving only the final line, the
        // shared lease as seeded; for example "a\nb\nlease x" becomes "lease x".
        String lease = Seed.residents(home.phone.backend(), home.roomId).replaceAll("(?s).*\n", "");
        home.login(Residents.OWNER).overview();
        home.phone.run("tap tv_add_tenants_member");
        home.phone.run("wait 1");
        home.phone.run("type edt_name 李四");
        home.phone.run("type edt_phone " + TENANT);
        // With a lease already present, the button is 添加 and the tenant is saved at once, so the
        // lease line must be unchanged.
        home.until("tap 添加", "[closes AddTenantAty]");
        assertTrue(Seed.residents(home.phone.backend(), home.roomId).endsWith("3 李四 " + TENANT + "\n" + lease));

        home.phone.run("wait 1");
        // With ten tenants every add entry refuses or hides: the overview toasts, the add-person
        // tenant option toasts, and the tenant list has no add button.
        assertTrue(home.phone.run("tap tv_add_tenants_member").contains("toast: \"已达上限\""));
        home.phone.run("tap btn4");
        home.phone.run("wait 1");
        home.phone.run("tap ll_tenant");
        assertTrue(home.phone.run("tap btn_add").contains("toast: \"租客数量已达上限\""));
        home.phone.run("back");
        home.phone.run("tap iv_2");
        home.phone.run("wait 1");
        assertFalse(home.phone.run("screen").contains("btn_add_tenant"));
    }

    @Test
    public void tenantScreensNeedTheLocksFunctionCode() {
        // A bare device with no login, house or lock; the screens are started with only roomId,
        // role and renterId, so each one toasts 参数错误 and closes itself.
        Device phone = Device.boot();
        phone.run("tap 同意");
        String out = phone.run("start AddTenantAty roomId=1 role=1");
        assertTrue(out, out.contains("toast: \"参数错误\"") && out.contains("[closes AddTenantAty]"));
        out = phone.run("start EditTenantAty roomId=1 role=1 renterId=1");
        assertTrue(out, out.contains("toast: \"参数错误\"") && out.contains("[closes EditTenantAty]"));
    }

    @Test
    public void editThenDeleteTenant() {
        Residents home = new Residents();
        Seed.tenant(home.phone.backend(), home.roomId, TENANT, 0);
        home.login(Residents.OWNER).overview();
        home.phone.run("tap iv_2");
        home.phone.run("wait 1");
        assertEquals(MyTenantAty.class, home.phone.top().getClass());
        String screen = home.phone.run("screen");
        // The seeded tenant shows as not verified by real name.
        assertTrue(screen, screen.contains("#rv RecyclerView (1 items)") && screen.contains("\"未实名\""));

        home.phone.run("tap ll_click");
        home.phone.run("wait 1");
        assertEquals(EditTenantAty.class, home.phone.top().getClass());
        // Typing an empty string clears the name, so the save's name check fires.
        home.phone.run("type edt_name ");
        assertTrue(home.phone.run("tap btn_save").contains("toast: \"请输入姓名\""));
        home.phone.run("type edt_name 李四");
        home.until("tap btn_save", "toast: \"修改成功\"");
        assertTrue(Seed.residents(home.phone.backend(), home.roomId).contains("3 李四 " + TENANT));

        home.phone.run("wait 1");
        home.phone.run("tap 李四");
        home.phone.run("wait 1");
        home.phone.run("tap btn_del");
        home.until("tap 确定", "[closes EditTenantAty]");
        home.phone.run("wait 1");
        assertTrue(home.phone.run("screen").contains("\"暂无租客\""));
        // With the only tenant deleted, the dump ends with the owner's line and a lease whose name
        // and dates are null.
        assertTrue(Seed.residents(home.phone.backend(), home.roomId).endsWith("1 null " + Residents.OWNER + "\nlease null ~ null *"));
    }

    @Test
    public void newLeaseIsWrittenToTheLockThenTheAttributes() {
        Residents home = new Residents();
        Seed.tenant(home.phone.backend(), home.roomId, TENANT, 0);
        home.login(Residents.OWNER).overview();
        home.phone.run("tap iv_2");
        home.phone.run("wait 1");
        home.phone.run("tap ll_tenant_time_click");
        assertEquals(TenantTimeModifyAty.class, home.phone.top().getClass());
        String start = ((TextView) home.phone.top().findViewById(R.id.tv_time_start)).getText().toString();
        String end = ((TextView) home.phone.top().findViewById(R.id.tv_time_end)).getText().toString();
        // The first four characters of the end date are its year; one is added and later joins
        // that year to the rest of the end string, so only the year changes.
        int year = Integer.parseInt(end.substring(0, 4)) + 1;
        home.phone.run("tap tv_time_end");
        home.phone.run("tap " + year + "年");
        home.phone.run("tap 确定");
        String later = year + end.substring(4);
        assertTrue(home.phone.run("screen").contains("\"" + later + "\""));
        // Snapshot of the lock's log before saving, so the check after it can require exactly the
        // frames the save adds.
        String commands = Residents.commands();
        home.until("tap btn_modify", "toast: \"修改成功\"");
        home.phone.run("wait 2");
        // Saving adds two frames to the lock, of type 09 and then 08.
        assertEquals(commands + " 09 08", Residents.commands());
        // The backend lease now carries times of day, 00:00:00 on the start and 23:59:59 on the
        // end, and ends right there, with no trailing star.
        assertTrue(Seed.residents(home.phone.backend(), home.roomId).endsWith("lease " + start + " 00:00:00 ~ " + later + " 23:59:59"));
        // The tenant list shows the new period as start-later.
        assertTrue(home.phone.run("screen").contains("\"" + start + "-" + later + "\""));
    }

    @Test
    public void leaseChangedWhileTheLockIsAwayIsLeftForTheSync() {
        Residents home = new Residents();
        Seed.tenant(home.phone.backend(), home.roomId, TENANT, 0);
        home.login(Residents.OWNER).overview();
        home.phone.run("tap iv_2");
        home.phone.run("wait 1");
        home.phone.run("tap ll_tenant_time_click");
        // The lock is taken out of range after the lease screen is open, so the save cannot reach
        // it.
        home.phone.run("nolock " + Residents.LOCK);
        // The save still toasts success and closes the screen; unlike when the lock took the
        // change, the lease line then ends with a star.
        String out = home.until("tap btn_modify", "[closes TenantTimeModifyAty]");
        assertTrue(out, out.contains("toast: \"修改成功\""));
        assertTrue(Seed.residents(home.phone.backend(), home.roomId).endsWith(" 23:59:59 *"));
    }

    @Test
    public void tenantMayNotChangeTheLease() {
        Residents home = new Residents();
        // The tenant gets an account with the same password Residents.login types, so login can
        // use this mobile.
        Seed.user(home.phone.backend(), TENANT, "abc12345", false);
        Seed.tenant(home.phone.backend(), home.roomId, TENANT, 0);
        home.login(TENANT).overview();
        home.phone.run("tap btn4");
        home.phone.run("wait 1");
        // As a tenant, the add-person screen offers no family option.
        assertFalse(home.phone.run("screen").contains("ll_family"));
        home.phone.run("back");
        home.phone.run("tap iv_2");
        home.phone.run("wait 1");
        assertFalse(home.phone.run("screen").contains("iv_tenant_time"));
        // The lease row only toasts the refusal, and the tenant list stays on top.
        assertTrue(home.phone.run("tap ll_tenant_time_click").contains("toast: \"您没有更改租期权限\""));
        assertEquals(MyTenantAty.class, home.phone.top().getClass());
        // Even when the lease screen is started directly with a role and dates, tapping the end
        // date refuses.
        home.phone.run("start TenantTimeModifyAty role=4 startTime=2024-01-01 endTime=2024-06-30");
        assertTrue(home.phone.run("tap tv_time_end").contains("toast: \"您没有更改租期权限\""));
    }
}
