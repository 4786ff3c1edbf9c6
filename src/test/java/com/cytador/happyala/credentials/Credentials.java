package com.cytador.happyala.credentials;

import static org.junit.Assert.fail;

import com.cytador.dynamicblecommondsdk.main.AutoBleDynamic;

import backend.Backend;
import backend.Seed;
import lock.LockStandIn;
import phone.Device;

/**
 * Where the credential jobs start: an owner whose house and activated lock are in the backend's store
 * (as adding a lock leaves them), logged in through the app's own screens, the lock in range.
 */
final class Credentials {
    static final String OWNER = "13800035001";
    static final String LOCK = "ALA:35000001";

    final Device phone = Device.boot();
    final Backend backend = phone.backend();
    final String roomId;
    /** The owner's place in the house. */
    final String me;

    Credentials() {
        Seed.user(backend, OWNER, "abc12345", false);
        roomId = Seed.house(backend, OWNER, "我的家", "3号楼101", "35000001");
        me = Seed.memberId(backend, roomId, OWNER);
    }

    /** Logs mobile in (policy agreed, password login), then 门锁管理 on the lock tab. */
    Credentials manager(String mobile) {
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
        loaded("tap ll_ic_key");
        return this;
    }

    Credentials manager() {
        return manager(OWNER);
    }

    /** Opens an entry of the screen on top, waits until what it loads is shown, and returns the screen. */
    String open(String entry) {
        loaded("tap " + entry);
        return phone.run("screen");
    }

    /** Runs command, then waits until the screen's loading dialog has gone; returns what it printed. */
    String loaded(String command) {
        StringBuilder out = new StringBuilder(phone.run(command));
        String screen = phone.run("screen");
        for (int i = 0; i < 100 && screen.contains("\"请稍候...\""); i++) {
            out.append(phone.run("wait 0.2"));
            screen = phone.run("screen");
        }
        return out.toString();
    }

    /** Runs command, then waits until the phone has shown text (printed or on screen) and has loaded; returns what it printed. */
    String until(String command, String text) {
        StringBuilder out = new StringBuilder(phone.run(command));
        for (int i = 0; i < 200 && !out.toString().contains(text); i++) {
            out.append(phone.run("wait 0.2")).append(phone.run("screen"));
        }
        if (!out.toString().contains(text)) {
            fail("never shown: " + text + "\n" + out);
        }
        // and what the screen it left shows has loaded
        return out.append(loaded("wait 0.2")).toString();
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
