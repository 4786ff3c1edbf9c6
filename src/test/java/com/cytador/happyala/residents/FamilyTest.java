/*
 * Drives the residents screens on a booted device with a seeded backend, and checks both what the
 * screen prints and what the backend's store holds afterwards. Each test builds a fresh Residents,
 * an owner with a house and an in-range lock, and seeds any extra residents or keys straight into
 * the backend before logging in. It then logs in and opens the overview, so the app loads that
 * seeded data. Results are read from the run output (toasts, screens opened or closed), the top
 * activity's class, Seed's text dumps of residents and keys, and the lock's command log.
 */
package com.cytador.happyala.residents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cytador.happyala.ui.aty.AddFamilyMemberAty;
import com.cytador.happyala.ui.aty.AddPersonAty;
import com.cytador.happyala.ui.aty.EditFamilyMemberAty;
import com.cytador.happyala.ui.aty.LiveManagerAty;
import com.cytador.happyala.ui.aty.MyFamilyMemberAty;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Seed;

/** The residents overview, adding a family member, renaming and deleting one. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FamilyTest {

    @After
    public void tearDown() {
        Residents.tearDown();
    }

    @Test
    public void overviewListsManagersRentersAndVisitors() {
        Residents home = new Residents();
        // Seeded before login, so the overview opened right after it already has one family member
        // and one tenant beside the owner.
        Seed.family(home.phone.backend(), home.roomId, "13900027002", "张三");
        Seed.tenant(home.phone.backend(), home.roomId, "13900027003", 0);
        String screen = home.login(Residents.OWNER).overview();
        assertEquals(LiveManagerAty.class, home.phone.top().getClass());
        // The owner plus the seeded member make rv1's 2 items and the seeded tenant makes rv2's 1
        // item; no visitor key is seeded, so no rv3 is on screen.
        assertTrue(screen, screen.contains("#rv1 RecyclerView (2 items)") && screen.contains("\"张三\"")
                && screen.contains("#rv2 RecyclerView (1 items)") && !screen.contains("#rv3"));
    }

    @Test
    public void overviewNeedsAHouseOfTheUser() {
        Residents home = new Residents();
        // A user with no house of their own; the house from Residents still exists but belongs to
        // the owner.
        Seed.user(home.phone.backend(), "13900027009", "abc12345", false);
        home.login("13900027009");
        // With no room chosen, the manager button only toasts and the main screen stays on top.
        assertTrue(home.phone.run("tap ll_ic_manager").contains("toast: \"请选择一个房间\""));
        assertEquals("MainActivity", home.phone.top().getClass().getSimpleName());
        // someone else's house: the server refuses and the screen closes
        String out = home.phone.run("start LiveManagerAty role=1 roomId=" + home.roomId);
        assertTrue(out, out.contains("toast: \"您不是该房屋的成员\"") && out.contains("toast: \"网络异常\"")
                && out.contains("[closes LiveManagerAty]"));
    }

    @Test
    public void addFamilyMemberChecksNameAndPhone() {
        Residents home = new Residents();
        home.login(Residents.OWNER).overview();
        home.phone.run("tap btn4");
        assertEquals(AddPersonAty.class, home.phone.top().getClass());
        home.phone.run("tap btn_add");
        assertEquals(AddFamilyMemberAty.class, home.phone.top().getClass());
        // Each tap stops at the first check that fails, in this order: name, then mobile, then the
        // mobile's format.
        assertTrue(home.phone.run("tap btn_add").contains("toast: \"请输入姓名\""));
        home.phone.run("type edt_name 张三");
        assertTrue(home.phone.run("tap btn_add").contains("toast: \"请输入成员手机号\""));
        // A seven-digit number passes the empty check but not the format check; until polls in
        // case the toast is not in the tap's own output.
        home.phone.run("type edt_phone 1390002");
        home.until("tap btn_add", "toast: \"请输入正确的手机号\"");
        home.phone.run("type edt_phone 13900027002");
        home.until("tap btn_add", "[closes AddFamilyMemberAty]");
        // The backend now holds a resident line with the new member's name and mobile.
        assertTrue(Seed.residents(home.phone.backend(), home.roomId).contains("2 张三 13900027002"));
        home.phone.run("wait 1");
        home.phone.run("back");
        home.phone.run("wait 1");
        // After going back, the refreshed overview must show the added name.
        String screen = home.phone.run("screen");
        assertTrue(screen, screen.contains("\"张三\""));
    }

    @Test
    public void tenManagersWithTheOwnerAreTheLimit() {
        Residents home = new Residents();
        // Nine seeded members plus the owner make ten, so every add entry must refuse: the
        // overview's add link and the add-person screen toast, and the family list hides its add
        // button.
        for (int i = 0; i < 9; i++) {
            Seed.family(home.phone.backend(), home.roomId, "1390002710" + i, "成员" + i);
        }
        home.login(Residents.OWNER).overview();
        assertTrue(home.phone.run("tap tv_add_home_member").contains("toast: \"已达上限\""));
        home.phone.run("tap btn4");
        home.phone.run("wait 1");
        assertTrue(home.phone.run("tap btn_add").contains("toast: \"家庭成员数量已达上限\""));
        assertEquals(AddPersonAty.class, home.phone.top().getClass());
        home.phone.run("back");
        home.phone.run("tap iv_1");
        home.phone.run("wait 1");
        assertFalse(home.phone.run("screen").contains("btn_add_family_member"));
    }

    @Test
    public void renameThenDeleteFamilyMemberAndTheirKeysOnTheLock() {
        Residents home = new Residents();
        String member = Seed.family(home.phone.backend(), home.roomId, "13900027002", "张三");
        Seed.key(home.phone.backend(), member, 2, "135790", "张三的密码");
        home.login(Residents.OWNER).overview();
        home.phone.run("tap iv_1");
        home.phone.run("wait 1");
        // Opened from the overview's family icon.
        assertEquals(MyFamilyMemberAty.class, home.phone.top().getClass());
        // one's own row has no arrow and opens nothing
        home.phone.run("tap 用户7001");
        assertEquals(MyFamilyMemberAty.class, home.phone.top().getClass());

        home.phone.run("tap 张三");
        assertEquals(EditFamilyMemberAty.class, home.phone.top().getClass());
        home.phone.run("type edt_name 张三丰");
        // The rename is saved to the backend before the edit screen closes, so the resident line
        // already has the new name.
        home.until("tap btn_save", "[closes EditFamilyMemberAty]");
        assertTrue(Seed.residents(home.phone.backend(), home.roomId).contains("2 张三丰 13900027002"));

        home.phone.run("wait 1");
        home.phone.run("tap 张三丰");
        home.phone.run("tap btn_del");
        // Deleting asks for confirmation first; only 确定 goes on.
        assertTrue(home.phone.run("screen").contains("您确定要删掉这条记录吗？"));
        home.until("tap 确定", "[closes EditFamilyMemberAty]");
        // The last frame the lock took has type byte 06, so the delete also reaches the lock; the
        // empty key dump shows the member's seeded key went with them in the backend.
        assertTrue(Residents.commands().endsWith("06"));
        assertFalse(Seed.residents(home.phone.backend(), home.roomId).contains("张三"));
        assertEquals("", Seed.keys(home.phone.backend(), home.roomId));
        home.phone.run("wait 1");
        // Only the owner's row is left in the family list.
        assertTrue(home.phone.run("screen").contains("#rv RecyclerView (1 items)"));
    }
}
