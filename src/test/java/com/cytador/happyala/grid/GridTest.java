/*
 * Exercises the community grid screens through a scripted phone against the device's backend. boot
 * gives each test a fresh phone, optionally seeding an account and logging it in through the login
 * screen; the tests then start a screen by name and tap, type and pick photos. photo writes the
 * seed PNG to a temp file for the picker, and api logs in over HTTP and calls the backend
 * directly, used to post a message as one account and to read what another account received. Tests
 * that post or read as a user seed that account first.
 */
package com.cytador.happyala.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cytador.happyala.ui.aty.ArticleDetailAty;
import com.cytador.happyala.ui.aty.gridmanager.GildManagerAty;
import com.cytador.happyala.ui.aty.gridmanager.GridManagerLeaveMsgAty;
import com.cytador.happyala.ui.aty.gridmanager.GridSthAty;
import com.cytador.happyala.ui.aty.gridmanager.GridSthAty0;
import com.cytador.happyala.ui.aty.gridmanager.LeaveAMessageDetailAty;
import com.cytador.happyala.ui.aty.gridmanager.ParticalServiceAty;

import java.io.File;
import java.nio.file.Files;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Seed;
import phone.Device;

/** The community grid cluster, started with the phone's "start CommunicationBuildAty". */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class GridTest {

    /**
     * Set by boot in every test; no state outlives a test.
     */
    private Device phone;

    /** Boots the phone; with a mobile, that account exists and is logged in through the login screen. */
    private void boot(String mobile) {
        phone = Device.boot();
        phone.run("tap 同意");
        // Gives the app time to settle after consent before any other tap.
        phone.run("wait 2");
        // null means the test runs without logging in.
        if (mobile != null) {
            // The password seeded here is the one api also logs in with.
            Seed.user(phone.backend(), mobile, "abc12345", false);
            phone.run("tap 我的");
            phone.run("tap tv_login");
            phone.run("type edt_phone " + mobile);
            phone.run("type edt_password abc12345");
            phone.until("tap btn_login", "[closes LoginAty]");
        }
    }

    private String photo() throws Exception {
        File f = File.createTempFile("photo", ".png");
        // Removed when the JVM exits; its bytes are Seed.png, which lets a test check the upload
        // with Seed.uploaded.
        f.deleteOnExit();
        Files.write(f.toPath(), Seed.png());
        return f.getPath();
    }

    /** A request to the backend as the given account: "GET path" or "POST path" with a JSON body. */
    private JSONObject api(String mobile, String path, String json) throws Exception {
        // Each call logs in anew, so every request carries a fresh token for the given account.
        OkHttpClient http = new OkHttpClient();
        String url = phone.backend().url();
        FormBody login = new FormBody.Builder().add("username", mobile).add("password", "abc12345").build();
        // Form login; the token is read from data.access_token of the response.
        String body = http.newCall(new Request.Builder().url(url + "auth/oauth/login").post(login).build()).execute().body().string();
        Request.Builder r = new Request.Builder().url(url + path)
                .header("Authorization", "Bearer" + JSON.parseObject(body).getJSONObject("data").getString("access_token"));
        // A null body makes a GET; any body makes a JSON POST.
        if (json != null) {
            r.post(RequestBody.create(MediaType.parse("application/json"), json));
        }
        // The whole response is parsed without checking the HTTP status.
        return JSON.parseObject(http.newCall(r.build()).execute().body().string());
    }

    @Test
    public void theCommunityHomeShowsColumnsAndNewsAndOpensAnArticle() {
        boot(null);
        phone.run("start CommunicationBuildAty");
        phone.screen("\"网格管理\"");
        String home = phone.screen("社区开展消防安全演练");
        // The home must show both the column headings and the news headline.
        assertTrue(home, home.contains("#tv1 TextView \"党建服务\"") && home.contains("#tv2 TextView \"网格管理\""));
        assertTrue(home, home.contains("#tv_name TextView \"社区开展消防安全演练\""));
        assertTrue(phone.run("tap 新闻资讯").contains("toast: \"null\""));
        // Tapping the headline opens its detail with the full text.
        phone.run("tap 社区开展消防安全演练");
        assertEquals(ArticleDetailAty.class, phone.top().getClass());
        assertTrue(phone.screen("为提高居民").contains("#tv_content TextView \"为提高居民消防安全意识，社区组织了消防安全演练。\""));
    }

    @Test
    public void aColumnWithChildrenShowsOneTabOfArticlesPerChild() {
        boot(null);
        phone.run("start CommunicationBuildAty");
        phone.screen("便民服务");
        phone.run("tap 便民服务");
        // A column with children opens the tabbed service screen, first tab selected.
        assertEquals(ParticalServiceAty.class, phone.top().getClass());
        String first = phone.screen("停水通知");
        assertTrue(first, first.contains("\"社区公告\"") && first.contains("\"停水通知\""));
        phone.run("tap 办事指南");
        phone.run("wait 1");
        String second = phone.screen("居住证办理指南");
        // The second tab lists only its own articles.
        assertTrue(second, second.contains("\"居住证办理指南\"") && !second.contains("\"停水通知\""));
        // turned, the screen is built again on the first tab, which still lists its own column
        phone.run("rotate");
        String turned = phone.screen("停水通知");
        assertTrue(turned, turned.contains("\"停水通知\"") && !turned.contains("\"居住证办理指南\""));
    }

    @Test
    public void aMessageForAGridManagerNeedsEveryFieldAndAPhotoAndReachesTheManager() throws Exception {
        // A plain user account, which the profile tests show has no manager profile.
        boot("13912345678");
        phone.run("start CommunicationBuildAty");
        phone.screen("网格管理");
        phone.run("tap 网格管理");
        assertEquals(GildManagerAty.class, phone.top().getClass());
        assertTrue(phone.screen("王建国").contains("\"姓名：王建国\""));
        // Choosing another grid swaps the manager shown.
        phone.run("tap tv_gild_manager");
        phone.run("tap 第二网格");
        phone.run("tap tv_sure");
        assertTrue(phone.screen("李秀英").contains("\"姓名：李秀英\""));
        phone.run("tap btn_sure");
        assertEquals(GridManagerLeaveMsgAty.class, phone.top().getClass());
        // Each tap reports only the first missing field, checked in order: name, phone, phone
        // validity, content, photo.
        assertTrue(phone.run("tap btn_success").contains("toast: \"请输入您的姓名\""));
        phone.run("type edt_name 张三");
        assertTrue(phone.run("tap btn_success").contains("toast: \"请输入您的联系电话\""));
        // A 10-digit number is rejected as invalid.
        phone.run("type tv_phone 1391234567");
        assertTrue(phone.run("tap btn_success").contains("toast: \"请输入有效的电话号码\""));
        phone.run("type tv_phone 13912345678");
        assertTrue(phone.run("tap btn_success").contains("toast: \"请输入反馈内容\""));
        phone.run("type edt_input 楼道灯坏了");
        assertTrue(phone.run("tap btn_success").contains("toast: \"请至少添加一张图片\""));
        phone.run("tap add_tv");
        phone.run("pick " + photo());
        // The counter shows one of at most three photos.
        assertTrue(phone.screen("#tv_pic_num TextView \"1/3\"").contains("#tv_pic_num TextView \"1/3\""));
        assertTrue(phone.until("tap btn_success", "toast").contains("toast: \"提交成功\""));
        // A successful submit returns to the manager screen.
        assertEquals(GildManagerAty.class, phone.top().getClass());

        Seed.user(phone.backend(), "13800000002", "abc12345", false);
        // The first record of that list is read as the newly seeded account.
        JSONObject left = api("13800000002", "electricity/api/v3/grid/message/list/2", null).getJSONObject("data").getJSONArray("records").getJSONObject(0);
        // Joined into one string so a mismatch shows all four fields at once.
        assertEquals("张三 13912345678 楼道灯坏了 1", left.getString("userName") + " " + left.getString("mobile") + " "
                + left.getString("content") + " " + left.getJSONArray("pics").size());
    }

    @Test
    public void aReportedEventNeedsTextAndAPhotoAndShowsInTheEventList() throws Exception {
        boot("13912345678");
        phone.run("start GridSthAty0");
        phone.run("wait 1");
        // A fresh account starts with no events.
        assertTrue(phone.run("screen").contains("#rv RecyclerView (0 items)"));
        phone.run("tap btn_add");
        assertEquals(GridSthAty.class, phone.top().getClass());
        assertTrue(phone.run("tap btn_upload").contains("toast: \"请输入事件内容\""));
        phone.run("type edt_content 东门路灯不亮");
        assertTrue(phone.run("tap btn_upload").contains("toast: \"请至少添加一张图片\""));
        phone.run("tap add_tv");
        phone.run("pick " + photo());
        // One picked photo leaves the grid with two items.
        phone.screen("#my_gv MyGridView (2 items)");
        assertTrue(phone.until("tap btn_upload", "toast").contains("toast: \"提交成功\""));
        assertEquals(GridSthAty0.class, phone.top().getClass());
        // After submitting, the list screen shows the new event.
        assertTrue(phone.screen("东门路灯不亮").contains("#tv_content TextView \"东门路灯不亮\""));
    }

    @Test
    public void theManagerSeesMessagesByStatusAndOpensOne() throws Exception {
        // This account is the one with a manager profile in the profile test below.
        boot("13800000001");
        Seed.user(phone.backend(), "13912345678", "abc12345", false);
        // The message is posted straight to the backend as another user, with two pictures.
        api("13912345678", "electricity/api/v3/grid/message", "{\"type\":2,\"communityManagerId\":\"1\",\"userName\":\"张三\","
                + "\"mobile\":\"13912345678\",\"content\":\"楼道灯坏了\",\"pics\":[\"p1.png\",\"p2.png\"]}");
        phone.run("start DoSTHLeaveAMessageAty");
        assertTrue(phone.screen("楼道灯坏了").contains("\"楼道灯坏了\""));
        phone.run("tap 处理中");
        phone.run("wait 1");
        // The in-progress tab must not list the new message.
        assertFalse(phone.run("screen").contains("\"楼道灯坏了\""));
        // turned, the screen is built again and the tab still lists its own status
        phone.run("rotate");
        phone.run("wait 1");
        assertFalse(phone.run("screen").contains("\"楼道灯坏了\""));
        // The new-submissions tab lists it again, and tapping it opens its detail.
        phone.run("tap 新提交");
        phone.run("wait 1");
        phone.run("tap 楼道灯坏了");
        assertEquals(LeaveAMessageDetailAty.class, phone.top().getClass());
        String detail = phone.screen("张三");
        // Both pictures from the posted body appear in the detail.
        assertTrue(detail, detail.contains("#tv_name TextView \"张三\"") && detail.contains("#my_gv MyGridView (2 items)"));
        phone.run("tap 转交处理");
        String handOver = phone.run("screen");
        // The hand-over choice offers passing to a colleague but not the category option.
        assertTrue(handOver, handOver.contains("\"转交同事\"") && !handOver.contains("\"管理分类\""));
    }

    @Test
    public void theManagersProfileIsTheOneOfTheirPhoneNumber() {
        boot("13800000001");
        phone.run("start PersonInfoAty");
        String profile = phone.screen("王建国");
        // The profile fields come from the manager record of the logged-in number.
        assertTrue(profile, profile.contains("#tv3 TextView \"王建国\"") && profile.contains("#tv16 TextView \"第一网格\""));
        assertTrue(profile, profile.contains("#tv11 TextView \"党员\"") && profile.contains("#tv12 TextView \"党总支书记\""));
    }

    @Test
    public void aUserWhoIsNoManagerHasNoProfile() {
        boot("13912345678");
        // Without a manager record the screen only shows a toast.
        assertTrue(phone.until("start PersonInfoAty", "toast").contains("toast: \"未找到社区经理信息\""));
    }

    @Test
    public void anArticleNeedsAnUploadedPhotoAndPostsNothing() throws Exception {
        boot("13912345678");
        phone.run("start ArticalUploadAty");
        assertTrue(phone.run("tap btn_upload").contains("toast: \"请至少添加一张图片\""));
        phone.run("tap add_tv");
        phone.run("pick " + photo());
        phone.screen("#my_gv MyGridView (2 items)");
        // The picked photo's bytes have already reached the backend at pick time.
        assertTrue(Seed.uploaded(phone.backend(), Seed.png()));
        // With a photo the upload tap posts nothing and shows no toast.
        assertFalse(phone.run("tap btn_upload").contains("toast"));
        phone.run("tap del_iv");
        // Deleting the photo leaves one item in the grid.
        assertTrue(phone.run("screen").contains("#my_gv MyGridView (1 items)"));
    }
}
