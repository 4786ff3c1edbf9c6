package com.cytador.happyala.residents;

import static org.junit.Assert.fail;

import com.cytador.dynamicblecommondsdk.main.AutoBleDynamic;

import backend.Seed;
import lock.LockStandIn;
import phone.Device;

/**
 * Where the residents jobs start: an owner whose house and activated lock are in the backend's store
 * (as adding a lock leaves them), logged in through the app's own screens, the lock in range.
 */
final class Residents {
    static final String OWNER = "13800027001";
    static final String LOCK = "ALA:27000001";

    final Device phone = Device.boot();
    final String roomId;

    Residents() {
        Seed.user(phone.backend(), OWNER, "abc12345", false);
        roomId = Seed.house(phone.backend(), OWNER, "我的家", "3号楼101", "27000001");
    }

    /** Logs mobile in (policy agreed, password login) and waits on the lock tab until the home's sync is done. */
    Residents login(String mobile) {
        phone.run("lock " + LOCK);
        phone.run("wait 2");
        phone.run("tap 同意");
        phone.run("wait 2");
        phone.run("tap 我的");
        phone.run("tap tv_login");
        phone.run("type edt_phone " + mobile);
        phone.run("type edt_password abc12345");
        until("tap btn_login", "[closes LoginAty]");
        phone.run("tap 开锁");
        phone.run("wait 3");
        return this;
    }

    /** 人员管理 on the lock tab. */
    String overview() {
        phone.run("tap ll_ic_manager");
        phone.run("wait 1");
        return phone.run("screen");
    }

    /** Runs command, then waits until the phone has shown text (printed or on screen); returns what it printed. */
    String until(String command, String text) {
        StringBuilder out = new StringBuilder(phone.run(command));
        for (int i = 0; i < 100 && out.indexOf(text) < 0; i++) {
            out.append(phone.run("wait 0.2")).append(phone.run("screen"));
        }
        if (out.indexOf(text) < 0) {
            fail("never shown: " + text + "\n" + out);
        }
        return out.toString();
    }

    /** The commands the lock took, by type (the frame's second byte, hex), oldest first. */
    static String commands() {
        StringBuilder out = new StringBuilder();
        for (String c : LockStandIn.get(LOCK).commands()) {
            out.append(c, 2, 4).append(' ');
        }
        return out.toString().trim();
    }

    static void tearDown() {
        AutoBleDynamic.getInstance().stopSubscription();
        AutoBleDynamic.getInstance().bleDestory();
        LockStandIn.remove(LOCK);
    }
}
