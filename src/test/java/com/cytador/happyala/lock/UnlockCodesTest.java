package com.cytador.happyala.lock;

import static com.cytador.happyala.lock.Homes.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.cytador.dynamicblecommondsdk.main.AutoBleDynamic;
import com.cytador.happyala.ui.aty.mine.PersonAuthInputAty;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import lock.LockStandIn;
import phone.Device;

/** The unlock's server codes as a tenant meets them: 1350 real name, 1351 face check, another code, 1606. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class UnlockCodesTest {
    private static final String OWNER = "13800016101";
    private static final String TENANT = "13900016102";

    @After
    public void tearDown() {
        AutoBleDynamic.getInstance().stopSubscription();
        AutoBleDynamic.getInstance().bleDestory();
        LockStandIn.remove("*LK:16100001");
    }

    /** The button is ready again once the unlock's 10 s timeout has run out. */
    private static void ready(Device phone) {
        until(phone, "wait 0.5", "\"一键开锁\"");
    }

    @Test
    public void tenantMeetsRealNameFaceCheckLeaseAndExpiredLogin() {
        Device phone = Homes.loggedIn(OWNER);
        Homes.bind(phone, "16100001", "出租屋");
        Homes.awaitCommands(phone, "16100001", "0b", 1);
        String owner = Homes.token(phone, OWNER);
        String roomId = Homes.roomId(phone, owner, "出租屋");
        String renterId = Homes.call(phone, "POST", "electricity/api/v1/renter", owner, "{\"roomId\":\"" + roomId
                + "\",\"mobile\":\"" + TENANT + "\",\"name\":\"小李\",\"startTime\":\"2024-01-01\",\"endTime\":\"2099-01-01\","
                + "\"needRealName\":1,\"blueOpenCheck\":\"1\"}").getJSONObject("data").getString("renterId");
        Homes.register(phone, TENANT);
        // the phone is handed to the tenant
        phone.run("tap 我的");
        until(phone, "tap tv_setting", "退出登录");
        phone.run("tap btn_logout");
        phone.run("tap 我的");
        phone.run("tap tv_my_house");
        phone.run("type edt_phone " + TENANT);
        phone.run("type edt_password " + Homes.PASSWORD);
        until(phone, "tap btn_login", "[closes LoginAty]");
        phone.run("tap 开锁");
        until(phone, "screen", "租期至:2099-01-01");
        Homes.awaitCommands(phone, "16100001", "0b", 2);

        // 1350: not yet verified by real name
        until(phone, "tap ll_btn_lock", "您还未完成实名认证，是否去认证？");
        until(phone, "tap 去认证", "[opens .ui.aty.mine.PersonAuthInputAty]");
        assertEquals(PersonAuthInputAty.class, phone.top().getClass());
        phone.run("back");
        ready(phone);

        // 1351: the owner wants a face check before each unlock
        Homes.call(phone, "PUT", "electricity/api/v1/renter/" + renterId, owner, "{\"needRealName\":0}");
        until(phone, "tap ll_btn_lock", "开锁前需要进行人脸认证");
        phone.run("tap 取消");
        ready(phone);

        // another code: the lease is over; the message shows and the button is ready at once
        JSONObject rent = Homes.call(phone, "GET", "electricity/api/v2/rooms/renter/" + roomId, owner, null)
                .getJSONObject("data").getJSONObject("rent");
        Homes.call(phone, "PUT", "electricity/api/v1/rents/" + rent.getString("rentId"), owner,
                "{\"startTime\":\"2024-01-01\",\"endTime\":\"2024-06-01\"}");
        String out = until(phone, "tap ll_btn_lock", "toast: \"不在租期内，无法开锁\"");
        assertTrue(out + phone.run("screen"), phone.run("screen").contains("\"一键开锁\""));
        assertEquals(0, Homes.count("16100001", "03"));

        // 1606: the tenant's password was reset on another phone, so this login has expired: the home reloads
        Homes.call(phone, "GET", "admin/verify/sms/" + TENANT, null, null);
        Homes.call(phone, "POST", "admin/reg/alResetPassword", null, "{\"mobile\":\"" + TENANT + "\",\"smsCode\":\""
                + phone.backend().smsCode(TENANT) + "\",\"password\":\"new12345\",\"rePassword\":\"new12345\"}");
        until(phone, "tap ll_btn_lock", "toast: \"登录已失效，请重新登录\"");
        assertEquals(0, Homes.count("16100001", "03"));
    }
}
