/*
 * Tests the 门锁管理 lists for door passwords, IC cards, fingerprints and faces: adding, renaming,
 * changing and deleting, the key check after a deletion the lock missed, and a tenant's narrower
 * screen. Each test builds a Credentials helper, may seed keys for the owner, then calls manager
 * to log in and open the lock manager screen. Results are checked three ways: text on screen, the
 * backend's keys from Seed.keys (one line per key, as type, a second number and name), and the
 * lock's command log from Credentials.commands. The @After method shuts down the Bluetooth SDK and
 * removes the lock after every test.
 */
package com.cytador.happyala.credentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cytador.happyala.ui.aty.locksetting.FingerBindAty;
import com.cytador.happyala.ui.aty.mine.LockManagerAty;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Seed;

/** 门锁管理: the door password, fingerprints, IC cards and faces, deleting them, the key check. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CredentialsTest {

    @After
    public void tearDown() {
        // Runs after every test, failing ones included, so the next test boots with a new lock.
        Credentials.tearDown();
    }

    @Test
    public void addsASixDigitDoorPassword() {
        Credentials c = new Credentials().manager();
        // tv1 is the password list, which starts empty.
        assertTrue(c.open("tv1").contains("\"暂无密码\""));
        c.phone.run("tap btn_add");
        c.phone.run("type edt_pwd 12345");
        // Five digits are refused locally, before anything is sent.
        assertTrue(c.phone.run("tap btn_sure").contains("toast: \"请输入6位密码\""));
        c.phone.run("back");
        // Back during an add asks whether to stop, and 取消 keeps the screen and its input.
        assertTrue(c.phone.run("screen").contains("\"正在添加开门方式，您确定要停止这次操作吗？\""));
        c.phone.run("tap 取消");
        c.phone.run("type edt_name 大门");
        c.phone.run("type edt_pwd 135790");
        // until waits for ResetPwdSettingAty to close, then for the list behind it to finish
        // loading.
        c.until("tap btn_sure", "[closes ResetPwdSettingAty]");
        // A password of type 2, second number 1, named 大门.
        assertEquals("2 1 大门\n", Seed.keys(c.backend, c.roomId));
        // The lock's last command has type 04, which every successful add in these tests ends
        // with.
        assertTrue(Credentials.commands(), Credentials.commands().endsWith("04"));
        c.phone.run("wait 1");
        c.phone.run("tap tv_see");
        // tv_see reveals the name together with the digits.
        assertTrue(c.phone.run("screen").contains("\"大门 135790\""));
    }

    @Test
    public void renamesWithoutTheLockAndChangesThePasswordOnIt() {
        Credentials c = new Credentials();
        // The key exists only in the backend, seeded before manager opens the lists.
        Seed.key(c.backend, c.me, 2, "111111", "大门");
        c.manager().open("tv1");
        c.phone.run("tap iv_edt");
        assertTrue(c.phone.run("screen").contains("#edt_name EditText \"大门\""));
        // Snapshot of the lock's command log to compare after the rename.
        String before = Credentials.commands();
        c.phone.run("type edt_name 前门");
        assertTrue(c.until("tap btn_modify", "[closes ResetPwdSettingAty]").contains("toast: \"修改成功\""));
        // A name change goes only to the backend, and the lock took no new command.
        assertEquals(before, Credentials.commands());
        c.phone.run("wait 1");
        c.phone.run("tap iv_edt");
        c.phone.run("type edt_pwd 22222");
        // Changing the digits needs six of them too.
        assertTrue(c.phone.run("tap btn_modify").contains("toast: \"请输入6位密码\""));
        c.phone.run("type edt_pwd 222222");
        c.until("tap btn_modify", "[closes ResetPwdSettingAty]");
        // The changed password reaches the lock as a command of type 05.
        assertTrue(Credentials.commands().endsWith("05"));
        c.phone.run("wait 1");
        c.phone.run("tap tv_see");
        assertTrue(c.phone.run("screen").contains("\"前门 222222\""));
    }

    /** Opens the list entry, adds one on the lock and returns the list afterwards. */
    private static String bindOnTheLock(Credentials c, String entry, String screen) {
        c.open(entry);
        // The tap must open the bind screen named by screen, written relative to the app package.
        String opened = c.phone.run("tap btn_add");
        assertTrue(opened, opened.contains("[opens ." + screen));
        // Keeps only the simple class name, so "ui.aty.locksetting.ICCardBindAty" gives
        // "ICCardBindAty" and the wait is for "[closes ICCardBindAty]". The bind screen closes
        // with no tap once the add is done.
        c.until("wait 0.2", "[closes " + screen.substring(screen.lastIndexOf('.') + 1) + "]");
        assertTrue(Credentials.commands().endsWith("04"));
        // The wait lets the list reload before it is read.
        c.phone.run("wait 1");
        return c.phone.run("screen");
    }

    @Test
    public void enrolsAFingerprint() {
        Credentials c = new Credentials().manager();
        c.open("tv3");
        c.phone.run("tap btn_add");
        // the back arrow shows only after a while; the back key asks first
        assertEquals(FingerBindAty.class, c.phone.top().getClass());
        // The back arrow is still hidden right after the screen opens.
        assertFalse(c.phone.run("screen").contains("#iv_left"));
        c.until("wait 0.2", "[closes FingerBindAty]");
        assertTrue(Credentials.commands().endsWith("04"));
        // Type 1 with no name yet, which the list labels 指纹1.
        assertEquals("1 1 null\n", Seed.keys(c.backend, c.roomId));
        c.phone.run("wait 1");
        assertTrue(c.phone.run("screen").contains("\"指纹1\""));
    }

    @Test
    public void bindsAnIcCard() {
        Credentials c = new Credentials().manager();
        assertTrue(bindOnTheLock(c, "tv2", "ui.aty.locksetting.ICCardBindAty").contains("\"卡1\""));
        // The card is stored as type 23.
        assertEquals("23 1 null\n", Seed.keys(c.backend, c.roomId));
    }

    @Test
    public void enrolsAFaceWithTheLocksCamera() {
        Credentials c = new Credentials().manager();
        assertTrue(bindOnTheLock(c, "tv4", "ui.aty.locksetting.FaceBindAty").contains("\"人脸1\""));
        // The face is stored as type 27.
        assertEquals("27 1 null\n", Seed.keys(c.backend, c.roomId));
    }

    @Test
    public void addsAFaceFromAPhoto() throws Exception {
        Credentials c = new Credentials().manager();
        c.open("tv4");
        c.phone.run("tap tv_upload");
        // Saving before a photo is chosen is refused.
        assertTrue(c.phone.run("tap btn_save").contains("toast: \"请选择一张照片\""));
        assertTrue(c.phone.run("tap iv_sel_phone").contains("[a picker is open"));
        File photo = File.createTempFile("face", ".png");
        Files.write(photo.toPath(), Seed.png());
        c.phone.run("pick " + photo);
        // Polls up to 50 times at 0.2 s, about ten seconds, for the upload, and the assert below
        // fails if it never lands.
        for (int i = 0; i < 50 && !Seed.uploaded(c.backend, Seed.png()); i++) {
            c.phone.run("wait 0.2");
        }
        assertTrue(Seed.uploaded(c.backend, Seed.png()));
        c.phone.run("type edt_name 妈妈");
        // Saving with a name adds the face on the lock, command 04, and stores the name.
        c.until("tap btn_save", "[closes FaceBindAty2]");
        assertEquals("27 1 妈妈\n", Seed.keys(c.backend, c.roomId));
        assertTrue(Credentials.commands().endsWith("04"));
    }

    @Test
    public void renamesFingerprintCardAndFace() {
        Credentials c = new Credentials();
        // The fingerprint has no name, while the card and face have old ones to replace.
        Seed.key(c.backend, c.me, 1, null, null);
        Seed.key(c.backend, c.me, 23, null, "旧卡");
        Seed.key(c.backend, c.me, 27, null, "旧脸");
        c.manager().open("tv3");
        // Snapshot of the command log before the three renames.
        String before = Credentials.commands();
        c.phone.run("tap iv_edt");
        // An empty name is refused.
        assertTrue(c.phone.run("tap btn_sure").contains("toast: \"备注名不能为空\""));
        c.phone.run("type edt_name 右手");
        c.until("tap btn_sure", "[closes FingerEdtNameAty]");
        // Returns to the manager screen and waits out its loading dialog before the next list
        // opens.
        c.loaded("back");
        c.open("tv2");
        c.phone.run("tap tv_name");
        // The card's edit screen starts with its current name.
        assertTrue(c.phone.run("screen").contains("#edt_name EditText \"旧卡\""));
        c.phone.run("type edt_name 门卡");
        c.until("tap btn_sure", "[closes ICCardEditNameAty]");
        c.loaded("back");
        c.open("tv4");
        c.phone.run("tap tv_face_name");
        c.phone.run("type edt_name 妈妈");
        c.until("tap btn_sure", "[closes FaceNameEditAty]");
        assertEquals("1 1 右手\n23 1 门卡\n27 1 妈妈\n", Seed.keys(c.backend, c.roomId));
        // Renames of every kind reach only the backend.
        assertEquals(before, Credentials.commands());
    }

    /** Deletes the only row of the list entry after its confirmation; returns the list afterwards. */
    private static String delete(Credentials c, String entry, String button, String question) {
        c.open(entry);
        c.phone.run("tap " + button);
        assertTrue(c.phone.run("screen").contains("\"" + question + "\""));
        c.phone.run("tap 确定");
        // Waits for the empty-list placeholder, whose text begins with 暂无, meaning the only row is
        // gone.
        c.until("wait 0.2", "\"暂无");
        String list = c.phone.run("screen");
        // The list is read before going back, so the caller gets it.
        c.loaded("back");
        return list;
    }

    @Test
    public void deletesEachKindOfCredentialOnTheLock() {
        Credentials c = new Credentials();
        for (int type : new int[] {2, 23, 1, 27}) {
            // Only the password, type 2, carries digits.
            Seed.key(c.backend, c.me, type, type == 2 ? "111111" : null, null);
        }
        c.manager();
        // The fingerprint list deletes with iv_del and the others with tv_del, each with its own
        // question.
        delete(c, "tv1", "tv_del", "您确定要删除这个密码吗？");
        delete(c, "tv2", "tv_del", "您确定要删除这张卡片吗？");
        delete(c, "tv3", "iv_del", "您确定要删除这条记录吗？");
        delete(c, "tv4", "tv_del", "您确定要删除这条记录吗？");
        assertEquals("", Seed.keys(c.backend, c.roomId));
        // Four deletes leave four type-06 commands at the end of the log and no keys in the
        // backend.
        assertTrue(Credentials.commands(), Credentials.commands().endsWith("06 06 06 06"));
    }

    @Test
    public void eachListShowsOnlyItsOwnKeyType() {
        Credentials c = new Credentials();
        for (int type : new int[] {1, 2, 23, 27, 87}) {
            // Type 87 gets digits like a password.
            Seed.key(c.backend, c.me, type, type == 2 || type == 87 ? "123456" : null, null);
        }
        c.manager();
        // Each pair is a list entry and the label its rows start with, such as 卡1 on tv2.
        String[][] lists = {{"tv1", "密码"}, {"tv2", "卡"}, {"tv3", "指纹"}, {"tv4", "人脸"}};
        for (String[] list : lists) {
            String screen = c.open(list[0]);
            // Exactly one row, labelled with the prefix and then digits. (?s) lets .* cross the
            // dump's line breaks.
            assertTrue(screen, screen.contains("#rv RecyclerView (1 items)")
                    && screen.matches("(?s).*\"" + list[1] + "\\d+.*"));
            c.loaded("back");
        }
        // the visitor password is in none of them, and stays
        assertTrue(Seed.keys(c.backend, c.roomId).contains("87 1 null"));
    }

    @Test
    public void theKeyCheckConfirmsADeletionTheLockMissed() {
        Credentials c = new Credentials();
        Seed.key(c.backend, c.me, 2, "111111", "大门");
        c.manager().open("tv1");
        // The lock goes out of range before the delete.
        c.phone.run("nolock " + Credentials.LOCK);
        c.phone.run("tap tv_del");
        c.loaded("tap 确定");
        // The backend keeps the key, now with second number 2 and the same name.
        assertEquals("2 2 大门\n", Seed.keys(c.backend, c.roomId));
        // about 18 s later the app asks the lock about the key again
        c.until("wait 0.5", "\"同步中...\"");
        // Bringing the lock back lets the check reach it.
        c.phone.run("lock " + Credentials.LOCK);
        // A successful sync shows its toast and closes the password list back to LockManagerAty.
        assertTrue(c.until("wait 0.2", "toast: \"同步成功\"").contains("[closes PwdListSettingAty]"));
        assertEquals(LockManagerAty.class, c.phone.top().getClass());
        // The log holds only 07, so the missed delete never reached the lock and the check did.
        assertEquals("07", Credentials.commands());
        // After the check the key is gone from the backend too.
        assertEquals("", Seed.keys(c.backend, c.roomId));
    }

    @Test
    public void aLockOutOfRangeLeavesTheNewKeyToEnterAgain() {
        Credentials c = new Credentials().manager();
        c.phone.run("nolock " + Credentials.LOCK);
        c.open("tv3");
        // With the lock unreachable, the bind screen closes with a Bluetooth timeout toast.
        assertTrue(c.until("tap btn_add", "[closes FingerBindAty]").contains("toast: \"蓝牙连接超时\""));
        c.phone.run("wait 1");
        String list = c.phone.run("screen");
        // The list still shows the key, marked as an entry error to retry.
        assertTrue(list, list.contains("\"录入异常\"") && list.contains("\"请重新录入\""));
        // The backend keeps it as type 1 with second number 0.
        assertEquals("1 0 null\n", Seed.keys(c.backend, c.roomId));
    }

    @Test
    public void aPasswordTheHouseHasIsRefusedAndTheScreenCloses() {
        Credentials c = new Credentials();
        // Seeds a password with the same digits typed below.
        Seed.key(c.backend, c.me, 2, "123456", "大门");
        c.manager().open("tv1");
        c.phone.run("tap btn_add");
        c.phone.run("type edt_pwd 123456");
        String out = c.until("tap btn_sure", "[closes ResetPwdSettingAty]");
        // The duplicate is refused and the screen closes anyway, leaving only the seeded key.
        assertTrue(out, out.contains("toast: \"该密码已存在\""));
        assertEquals("2 1 大门\n", Seed.keys(c.backend, c.roomId));
    }

    @Test
    public void aTenantGetsNoDynamicPasswordsAndBluetoothMustBeOn() {
        Credentials c = new Credentials();
        Seed.user(c.backend, "13900035002", "abc12345", false);
        // Adds a second user to the owner's house through Seed.tenant.
        Seed.tenant(c.backend, c.roomId, "13900035002", 0);
        String screen = c.manager("13900035002").phone.run("screen");
        assertEquals(LockManagerAty.class, c.phone.top().getClass());
        // The tenant's screen has tv1 through tv4 but no tv6, the entry DynamicPasswordTest uses
        // for temporary passwords.
        assertTrue(screen, screen.contains("#tv1") && screen.contains("#tv4") && !screen.contains("#tv6"));
        c.phone.run("bluetooth off");
        String out = c.phone.run("tap tv1");
        // With Bluetooth off, opening a list shows a toast and a REQUEST_ENABLE request, and the
        // manager screen stays on top.
        assertTrue(out, out.contains("toast: \"要打开蓝牙才能开锁哦~\"") && out.contains("REQUEST_ENABLE"));
        assertEquals(LockManagerAty.class, c.phone.top().getClass());
    }
}
