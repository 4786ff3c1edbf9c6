/*
 * Robolectric tests that drive the app through a Device with text commands such as "tap", "type",
 * "enter", "wait", "back" and "screen", then check the returned screen dumps and the class of the
 * activity on top. Each test calls tab() first, which boots a fresh Device into the phone field,
 * and every later step reuses that field. The assertions match literal dump fragments like '#id
 * TextView "text"' and list sizes like "(5 items)", so the expected names, prices and counts must
 * match what the booted app shows.
 */
package com.cytador.happyala.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cytador.happyala.ui.aty.ArticleDetailAty;
import com.cytador.happyala.ui.aty.CommunityBuildingAty;
import com.cytador.happyala.ui.aty.ConfirmOrderAty;
import com.cytador.happyala.ui.aty.GoodsDetailAty;
import com.cytador.happyala.ui.aty.OrderDetailAty;
import com.cytador.happyala.ui.aty.PaySuccessAty;
import com.cytador.happyala.ui.aty.ShopWebAty;
import com.cytador.happyala.ui.aty.TakeDeliveryOfGoodsAddrAty;
import com.cytador.happyala.ui.aty.mine.MyOrderAty;
import com.cytador.happyala.ui.aty.mine.MyPackageAty;
import com.cytador.happyala.ui.aty.mine.RecahrgeAty;
import com.cytador.happyala.ui.aty.shop.ShopConfrimOrderAty;
import com.cytador.happyala.ui.aty.shop.ShopGoodsDetailAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Seed;
import phone.Device;

/** The shop tab, a good's detail and the unpaid buy, the cart tab, articles, the mine tab's shop rows. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ShopTest {

    /**
     * Null until tab() runs; every test calls tab() before any other use.
     */
    private Device phone;

    private String tab(String name) {
        // A new Device per call keeps each test independent of what earlier tests tapped, typed or
        // saved.
        phone = Device.boot();
        phone.run("tap 同意");
        phone.run("wait 2");
        phone.run("tap " + name);
        // The dump is read once "#tv_tab_mine" is asked for; only the cart test uses the returned
        // text, the others read screens afresh.
        return phone.screen("#tv_tab_mine");
    }

    @Test
    public void theShopTabListsTheBackendsGoodsAndOpensTheWebShop() {
        tab("商城");
        // The list must hold exactly 5 items, and the row for 智能门锁 Z1 must show its price as
        // 1299.00.
        String screen = phone.screen("智能门锁 Z1");
        assertTrue(screen, screen.contains("#rv RecyclerView (5 items)"));
        assertTrue(screen, screen.contains("#tv_goods_name TextView \"智能门锁 Z1\"") && screen.contains("#tv_goods_price TextView \"1299.00\""));
        // Tapping 在线商城 must put ShopWebAty on top with "阿啦商城" in its dump.
        phone.run("tap 在线商城");
        assertEquals(ShopWebAty.class, phone.top().getClass());
        assertTrue(phone.run("screen").contains("\"阿啦商城\""));
    }

    @Test
    public void aKeywordFindsAnEstateByTheSearchKeyAndTheTipDialsTheServiceNumber() {
        tab("商城");
        phone.run("tap tv_local");
        phone.screen("附近小区");
        // Typing 花园 and pressing enter must give exactly 3 results, including 阳光花园 but not 翠湖小区.
        phone.run("type edt_search 花园");
        phone.run("enter edt_search");
        String screen = phone.screen("搜索结果");
        assertTrue(screen, screen.contains("(3 items)") && screen.contains("\"阳光花园\"") && !screen.contains("翠湖小区"));
        // The tip opens a dialog whose tv_phone must fire a DIAL intent for tel:4000000000;
        // tv_cancel closes it so the result row can be tapped.
        phone.run("tap style4_tv_tip");
        assertTrue(phone.run("tap tv_phone").contains("action=android.intent.action.DIAL data=tel:4000000000"));
        phone.run("tap tv_cancel");
        // Choosing a result must close SearchAreaAty.
        assertTrue(phone.run("tap 阳光花园").contains("[closes SearchAreaAty]"));
    }

    @Test
    public void buyingAGoodConfirmsTheQuantityAndShowsPaidWhateverTheMethod() {
        tab("商城");
        phone.screen("智能猫眼");
        phone.run("tap 智能猫眼");
        assertEquals(GoodsDetailAty.class, phone.top().getClass());
        phone.run("tap btn_goods_buy");
        assertEquals(ConfirmOrderAty.class, phone.top().getClass());
        // The quantity starts at 1, so decreasing it toasts; after +1 +1 −1 it is 2 (1→2→3→2) with
        // no toast.
        assertTrue(phone.run("tap tv_goods_jian").contains("toast: \"不能再少了~~\""));
        phone.run("tap tv_goods_jia");
        phone.run("tap tv_goods_jia");
        assertFalse(phone.run("tap tv_goods_jian").contains("toast"));
        assertTrue(phone.run("screen").contains("#tv_goods_num TextView \"2\""));
        phone.run("tap btn_goods_buy");
        // The pay-method dialog must show the WeChat check mark and not the Alipay one; confirming
        // must still reach PaySuccessAty.
        phone.run("tap ll_wechat_pay");
        String dialog = phone.run("screen");
        assertTrue(dialog, dialog.contains("\"选择支付方式\"") && dialog.contains("#iv_check_wechat_pay"));
        assertFalse(dialog, dialog.contains("#iv_check_ali_pay"));
        phone.run("tap 确认支付");
        assertEquals(PaySuccessAty.class, phone.top().getClass());
        phone.run("tap btn_check_order");
        assertEquals(OrderDetailAty.class, phone.top().getClass());
    }

    @Test
    public void deliveryAddressesAreCheckedSavedEditedAndDeleted() {
        tab("商城");
        phone.screen("智能猫眼");
        phone.run("tap 智能猫眼");
        phone.run("tap btn_goods_buy");
        phone.run("tap ll_add_address");
        assertEquals(TakeDeliveryOfGoodsAddrAty.class, phone.top().getClass());
        assertTrue(phone.run("screen").contains("\"暂无收货地址\""));
        phone.run("tap btn_add_addr");
        // An empty form is refused for the name first; with name and phone set it is refused for
        // the area, so the checks run in that order.
        assertTrue(phone.run("tap btn_save_addr").contains("toast: \"请输入收货人姓名\""));
        phone.run("type tv_username 李四");
        phone.run("type tv_phone 13912345678");
        assertTrue(phone.run("tap btn_save_addr").contains("toast: \"请输入所在地区\""));
        phone.run("type tv_area 杭州市西湖区");
        phone.run("type tv_addr_desc 文三路100号");
        // Ticking cb_default makes the row read name, two spaces, phone, two spaces, then [默认].
        phone.run("tap cb_default");
        phone.run("tap btn_save_addr");
        String list = phone.run("screen");
        assertTrue(list, list.contains("\"李四  13912345678  [默认]\"") && list.contains("\"杭州市西湖区 文三路100号\""));
        // Tapping the row reopens it for editing; renaming it and unticking cb_default must drop
        // the [默认] suffix.
        phone.run("tap 李四  13912345678  [默认]");
        phone.run("type tv_username 王五");
        phone.run("tap cb_default");
        phone.run("tap btn_save_addr");
        assertTrue(phone.run("screen").contains("\"王五  13912345678\""));
        phone.run("tap 王五  13912345678");
        // Deleting the only address must bring back the empty-list text.
        phone.run("tap btn_delete_addr");
        assertTrue(phone.run("screen").contains("\"暂无收货地址\""));
    }

    @Test
    public void theCartTabOpensAGoodAndItsOrderScreen() {
        // The cart tab's title must read 购物车 and its list must hold 10 items.
        String screen = tab("购物车");
        assertTrue(screen, screen.contains("#tv_title TextView \"购物车\"") && screen.contains("#rv RecyclerView (10 items)"));
        phone.run("tap ll_goods");
        assertEquals(ShopGoodsDetailAty.class, phone.top().getClass());
        phone.run("tap btn_goods_buy");
        assertEquals(ShopConfrimOrderAty.class, phone.top().getClass());
        // Submitting the order must leave ShopConfrimOrderAty on top.
        phone.run("tap 提交订单");
        assertEquals(ShopConfrimOrderAty.class, phone.top().getClass());
    }

    @Test
    public void communityBuildingRowsOpenAnEmptyArticle() {
        tab("商城");
        phone.run("tap tv3");
        assertEquals(CommunityBuildingAty.class, phone.top().getClass());
        phone.run("tap ll_click");
        assertEquals(ArticleDetailAty.class, phone.top().getClass());
        // A dump line ending right after "TextView" means tv_name shows no text, so the article
        // opens empty.
        assertTrue(phone.run("screen").contains("#tv_name TextView\n"));
    }

    @Test
    public void theMineTabOpensOrdersAndTheWalletWithTheUsersFigures() {
        tab("我的");
        // The user is seeded on this device's backend before the login form is filled in with the
        // same mobile and password.
        Seed.user(phone.backend(), "13912345678", "abc12345", false);
        phone.run("tap tv_login");
        phone.run("type edt_phone 13912345678");
        phone.run("type edt_password abc12345");
        phone.run("tap btn_login");
        // The tab bar is read again after login before 我的 is tapped.
        phone.screen("#tv_tab_mine");
        phone.run("tap 我的");
        phone.run("tap tv_order");
        assertEquals(MyOrderAty.class, phone.top().getClass());
        // A freshly seeded user has no orders.
        assertTrue(phone.run("screen").contains("\"暂无订单\""));
        phone.run("back");
        phone.run("tap ll_2");
        assertEquals(MyPackageAty.class, phone.top().getClass());
        // The wallet must show a 0.00 balance and 0 red packets, the balance and redPackets values
        // that AccountRoutes.user answers with for every user.
        String wallet = phone.screen("0.00");
        assertTrue(wallet, wallet.contains("#tv_balance TextView \"0.00\"") && wallet.contains("#tv_red_packets TextView \"0\""));
        phone.run("tap ll_recharge");
        assertEquals(RecahrgeAty.class, phone.top().getClass());
    }
}
