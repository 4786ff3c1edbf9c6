/*
 * Walks the visitor-password screens as the owner, from the overview's add link and from the
 * add-person screen, into the setting form, the password screen and the visitor list. Each test
 * starts from a fresh Residents and seeds keys straight into the backend when it needs existing
 * visitors; Seed.keys gives one line per key. Results are read from toasts, the top activity, the
 * screen dump, the system clipboard and the lock's command log. End dates are picked as next year,
 * computed at run time, so they stay after the chosen start.
 */
package com.cytador.happyala.residents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import com.cytador.happyala.ui.aty.AddVisitorAty;
import com.cytador.happyala.ui.aty.AddVisitorSettingAty;
import com.cytador.happyala.ui.aty.VisitorPwdAty;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import backend.Seed;

/** Adding a visitor and getting the visitor password, viewing, copying and deleting it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class VisitorTest {

    @After
    public void tearDown() {
        Residents.tearDown();
    }

    @Test
    public void visitorGetsAPasswordForTheChosenTime() {
        Residents home = new Residents();
        home.login(Residents.OWNER).overview();
        home.phone.run("tap tv_add_visitor_member");
        assertEquals(AddVisitorSettingAty.class, home.phone.top().getClass());
        // The form checks start time, end time and identity text in that order, and each tap stops
        // at the first one that is missing.
        assertTrue(home.phone.run("tap btn_get_pwd").contains("toast: \"请选择开始时间\""));
        home.phone.run("tap tv_time_start");
        // Confirming the picker's default fills the start time.
        home.phone.run("tap 确定");
        assertTrue(home.phone.run("tap btn_get_pwd").contains("toast: \"请选择结束时间\""));
        home.phone.run("tap tv_time_end");
        // Next year comes from the calendar at run time, so the pick is valid whatever year the
        // test runs in.
        home.phone.run("tap " + (Calendar.getInstance().get(Calendar.YEAR) + 1) + "年");
        home.phone.run("tap 确定");
        assertTrue(home.phone.run("screen").contains("#tv_time_end TextView \"" + (Calendar.getInstance().get(Calendar.YEAR) + 1) + "-"));
        assertTrue(home.phone.run("tap btn_get_pwd").contains("toast: \"请输入身份信息\""));
        home.phone.run("type edt_person_info 快递员");
        home.until("tap btn_get_pwd", "[closes AddVisitorSettingAty]");
        home.phone.run("wait 1");
        assertEquals(VisitorPwdAty.class, home.phone.top().getClass());
        String screen = home.phone.run("screen");
        // The password shows as eight digits followed by #, next to the identity text typed above.
        assertTrue(screen, screen.matches("(?s).*#tv_pwd TextView \"\\d{8}#\".*") && screen.contains("\"快递员\""));
        // The backend holds exactly one key line for this room, carrying the typed identity.
        assertEquals("87 1 快递员\n", Seed.keys(home.phone.backend(), home.roomId));
    }

    @Test
    public void copyThenDeleteVisitorPasswordOnTheLock() {
        Residents home = new Residents();
        // Seed.key takes the resident the key belongs to, so the visitor key hangs off a seeded
        // family member.
        Seed.key(home.phone.backend(), Seed.family(home.phone.backend(), home.roomId, "13900027002", "张三"), 87, "24681357", "保洁");
        home.login(Residents.OWNER).overview();
        home.phone.run("tap iv_3");
        home.phone.run("wait 1");
        assertEquals(AddVisitorAty.class, home.phone.top().getClass());
        home.phone.run("tap 保洁");
        home.phone.run("wait 1");
        assertEquals(VisitorPwdAty.class, home.phone.top().getClass());
        assertTrue(home.phone.run("screen").contains("\"24681357#\""));
        // The copy button puts the password, with its trailing #, on the system clipboard, which
        // is read back through Robolectric's application.
        assertTrue(home.phone.run("tap btn_share").contains("toast: \"复制成功\""));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("24681357#", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        home.phone.run("tap btn_del");
        // Cancelling the confirmation keeps the key, and the password screen stays on top.
        home.phone.run("tap 取消");
        assertEquals(VisitorPwdAty.class, home.phone.top().getClass());
        home.phone.run("tap btn_del");
        home.until("tap 确定", "[closes VisitorPwdAty]");
        // Confirming sends a frame of type 06 to the lock and removes the key in the backend; the
        // list then holds no items.
        assertTrue(Residents.commands().endsWith("06"));
        assertEquals("", Seed.keys(home.phone.backend(), home.roomId));
        home.phone.run("wait 1");
        assertTrue(home.phone.run("screen").contains("#rv RecyclerView (0 items)"));
    }

    @Test
    public void theChosenKindStaysAfterComingBack() {
        Residents home = new Residents();
        home.login(Residents.OWNER).overview();
        home.phone.run("tap btn4");
        home.phone.run("wait 1");
        home.phone.run("tap ll_visitor");
        // Visitor is chosen once on the add-person screen; after coming back, add opens the same
        // form again without choosing.
        home.phone.run("tap btn_add");
        assertEquals(AddVisitorSettingAty.class, home.phone.top().getClass());
        home.phone.run("back");
        home.phone.run("wait 1");
        home.phone.run("tap btn_add");
        assertEquals(AddVisitorSettingAty.class, home.phone.top().getClass());
    }

    @Test
    public void tenVisitorsAreTheLimit() {
        Residents home = new Residents();
        String member = Seed.family(home.phone.backend(), home.roomId, "13900027002", "张三");
        // Ten seeded visitor keys fill the limit, so the add-person path toasts and the visitor
        // list hides its add button.
        for (int i = 0; i < 10; i++) {
            Seed.key(home.phone.backend(), member, 87, "1000000" + i, "访客" + i);
        }
        home.login(Residents.OWNER).overview();
        home.phone.run("tap btn4");
        home.phone.run("wait 1");
        home.phone.run("tap ll_visitor");
        assertTrue(home.phone.run("tap btn_add").contains("toast: \"访客数量已达上限\""));
        home.phone.run("back");
        home.phone.run("tap iv_3");
        home.phone.run("wait 1");
        assertFalse(home.phone.run("screen").contains("btn_add_visitor"));
        home.phone.run("back");
        // the overview's own add goes on to the form, and the server refuses
        home.phone.run("tap tv_add_visitor_member");
        home.phone.run("tap tv_time_start");
        home.phone.run("tap 确定");
        home.phone.run("tap tv_time_end");
        home.phone.run("tap " + (Calendar.getInstance().get(Calendar.YEAR) + 1) + "年");
        home.phone.run("tap 确定");
        home.phone.run("type edt_person_info 快递员");
        // until polls, since the refusal arrives from the server after the tap; the form stays
        // open.
        home.until("tap btn_get_pwd", "toast: \"访客数量已达上限\"");
        assertEquals(AddVisitorSettingAty.class, home.phone.top().getClass());
    }
}
