package com.cytador.happyala.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import lock.LockStandIn;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import phone.Device;

/**
 * Where the lock home jobs start: a phone whose user has registered and logged in through the app's
 * screens and bound a lock to a house; and what another phone of the same people does meanwhile
 * (the backend over HTTP, as the app calls it).
 */
final class Homes {
    static final String PASSWORD = "abc12345";
    private static final OkHttpClient HTTP = new OkHttpClient();

    private Homes() {
    }

    /** Runs command, then waits until the phone has shown text (printed or on screen); returns what it printed. */
    static String until(Device phone, String command, String text) {
        StringBuilder out = new StringBuilder(phone.run(command));
        for (int i = 0; i < 150 && !out.toString().contains(text); i++) {
            String screen = phone.run("screen");
            if (screen.contains(text)) {
                return out.append(screen).toString();
            }
            // what happened meanwhile (screens opened or closed, toasts), without the screen itself
            out.append(screen.replaceAll("(?m)^(?!\\[|toast).*\n", ""));
            out.append(phone.run("wait 0.2"));
        }
        if (!out.toString().contains(text)) {
            fail("never shown: " + text + "\n" + out + phone.run("screen"));
        }
        return out.toString();
    }

    /** A fresh phone: policy agreed, mobile registered (by another phone) and logged in on the lock tab. */
    static Device loggedIn(String mobile) {
        Device phone = Device.boot();
        until(phone, "wait 0.2", "同意");
        phone.run("tap 同意");
        register(phone, mobile);
        phone.run("tap 我的");
        phone.run("tap tv_my_house");
        phone.run("type edt_phone " + mobile);
        phone.run("type edt_password " + PASSWORD);
        until(phone, "tap btn_login", "[closes LoginAty]");
        phone.run("tap 开锁");
        return phone;
    }

    /**
     * The lock "*LK:code" comes in range and is activated and bound to a new house, as BindHouseAty does it;
     * back on the lock home, which syncs its house's lock.
     */
    static void bind(Device phone, String code, String house) {
        phone.run("lock *LK:" + code);
        phone.run("start BindHouseAty result=" + code);
        phone.run("type edt_house_name " + house);
        until(phone, "tap btn_add_lock", "[closes BindHouseAty]");
    }

    /** Waits until the lock "*LK:code" has taken n commands of type (hex), then lets the app take the answer. */
    static void awaitCommands(Device phone, String code, String type, int n) {
        for (int i = 0; i < 100 && count(code, type) < n; i++) {
            phone.run("wait 0.2");
        }
        assertEquals("commands " + type + " to " + code, n, count(code, type));
        phone.run("wait 0.5");
    }

    /** How many commands of type (hex, the frame's second byte) the lock "*LK:code" has taken. */
    static int count(String code, String type) {
        int n = 0;
        for (String t : types(code)) {
            n += t.equals(type) ? 1 : 0;
        }
        return n;
    }

    /** The type (hex, the frame's second byte) of each command the lock "*LK:code" has taken, oldest first. */
    static List<String> types(String code) {
        List<String> types = new ArrayList<>();
        for (String c : LockStandIn.get("*LK:" + code).commands()) {
            types.add(c.substring(2, 4));
        }
        return types;
    }

    static void register(Device phone, String mobile) {
        call(phone, "GET", "admin/verify/sms/" + mobile, null, null);
        call(phone, "GET", "admin/verify/check/" + mobile + "/" + phone.backend().smsCode(mobile), null, null);
        call(phone, "POST", "admin/reg/alRegister", null,
                "{\"mobile\":\"" + mobile + "\",\"password\":\"" + PASSWORD + "\",\"rePassword\":\"" + PASSWORD + "\"}");
    }

    /** A token of mobile's account, as another phone logging in gets it. */
    static String token(Device phone, String mobile) {
        Request.Builder b = new Request.Builder().url(phone.backend().url() + "auth/oauth/login")
                .post(new FormBody.Builder().add("username", mobile).add("password", PASSWORD).build());
        return send(b).getJSONObject("data").getString("access_token");
    }

    /** One request to the backend (json: the body of a POST or PUT); returns the answer, code 0 expected. */
    static JSONObject call(Device phone, String method, String path, String token, String json) {
        Request.Builder b = new Request.Builder().url(phone.backend().url() + path);
        if (token != null) {
            b.header("Authorization", "Bearer" + token);
        }
        b.method(method, json == null ? null : RequestBody.create(MediaType.parse("application/json"), json));
        JSONObject answer = send(b);
        assertEquals(answer.toJSONString(), 0, answer.getIntValue("code"));
        return answer;
    }

    private static JSONObject send(Request.Builder b) {
        try (okhttp3.Response r = HTTP.newCall(b.build()).execute()) {
            return JSON.parseObject(r.body().string());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The id of the user's house named name. */
    static String roomId(Device phone, String token, String name) {
        for (Object o : call(phone, "GET", "electricity/api/v1/groupRooms", token, null).getJSONObject("data")
                .getJSONObject("listGroupMeterVoPage").getJSONArray("records")) {
            if (name.equals(((JSONObject) o).getString("roomName"))) {
                return ((JSONObject) o).getString("roomId");
            }
        }
        throw new AssertionError("no house " + name);
    }
}
