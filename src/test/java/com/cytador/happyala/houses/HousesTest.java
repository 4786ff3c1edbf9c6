/*
 * Tests the message centre, the house list, a house's detail, renaming and readdressing through a
 * scripted phone whose backend is seeded directly with accounts, houses and tenants. ownerLoggedIn
 * seeds two accounts, gives each a house, makes the first a tenant of the second's house and logs
 * the first in; home and rented keep the ids Seed.house returned for later start commands. logIn
 * drives the login screen and then waits a fixed time. otherFace draws a face image for the camera
 * so that the face check fails.
 */
package com.cytador.happyala.houses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytador.happyala.MainActivity;
import com.cytador.happyala.R;

import com.cytador.happyala.ui.aty.AlertRecordAty;
import com.cytador.happyala.ui.aty.mine.HouseDetailAty;
import com.cytador.happyala.ui.aty.mine.HouseNameModifyAty;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Seed;
import phone.Device;

/**
 * The message centre (alarm records, system notices), my houses and a house's detail, renaming
 * a house and editing its address. The houses are put in the backend's store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HousesTest {

    /**
     * Each test sets its own phone.
     */
    private Device phone;
    private String home;
    /**
     * Id of the house the logged-in owner rents, used to open it with the tenant role.
     */
    private String rented;

    /** An owner of 我的家 who also rents 阳光公寓, logged in through the app. */
    private void ownerLoggedIn() {
        phone = Device.boot();
        // Seeded after boot because the backend belongs to the device; before consent, so the app
        // finds the data on first load.
        Seed.user(phone.backend(), "13800001111", "abc12345", false);
        Seed.user(phone.backend(), "13800003333", "abc12345", false);
        home = Seed.house(phone.backend(), "13800001111", "我的家", "3号楼101", "88001122");
        rented = Seed.house(phone.backend(), "13800003333", "阳光公寓", "5号楼202", "88003344");
        Seed.tenant(phone.backend(), rented, "13800001111", 0);
        phone.run("wait 2");
        phone.run("tap 同意");
        phone.run("wait 2");
        logIn("13800001111");
    }

    /**
     * Assumes the login finishes within the fixed 3 s wait; no toast is awaited.
     */
    private void logIn(String mobile) {
        phone.run("tap 我的");
        phone.run("tap tv_login");
        phone.run("type edt_phone " + mobile);
        phone.run("type edt_password abc12345");
        phone.run("tap btn_login");
        phone.run("wait 3");
    }

    /** A photo of another face than the one the phone's camera usually sees: dark, round and low, on a light ground. */
    private static String otherFace() throws Exception {
        // 120 by 160 pixels, RGB.
        BufferedImage img = new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xdddddd));
        // Light grey fills the whole image, then a dark circle 100 px across is drawn from y=50 to
        // y=150, low in the frame.
        g.fillRect(0, 0, 120, 160);
        g.setColor(new Color(0x6b4a3a));
        g.fillOval(10, 50, 100, 100);
        g.dispose();
        File f = File.createTempFile("face", ".png");
        ImageIO.write(img, "png", f);
        return f.getPath();
    }

    @Test
    public void alarmShowsARedDotUntilItsRecordIsRead() throws Exception {
        phone = Device.boot();
        Seed.user(phone.backend(), "13800001111", "abc12345", false);
        Seed.user(phone.backend(), "13800002222", "abc12345", false);
        String room = Seed.house(phone.backend(), "13800001111", "我的家", "3号楼101", "88001122");
        Seed.tenant(phone.backend(), room, "13800002222", 7);
        // The lock in range has the same lock id the house was seeded with.
        phone.run("lock ALA:88001122");
        phone.run("wait 2");
        phone.run("tap 同意");
        phone.run("wait 2");
        logIn("13800002222");
        // the tenant's real name, verified with their own face
        phone.run("start PersonAuthInputAty");
        phone.run("type tv_name 王五");
        phone.run("type tv_sn 110101199003071233");
        // The name check is done before the camera image is swapped.
        assertTrue(phone.until("tap btn_next", "认证成功").contains("认证成功"));
        // another face in front of the camera: the face check fails five times, then the lock opens anyway
        phone.run("camera " + otherFace());
        // Backs out to the main screen, whatever was opened above it.
        while (!(phone.top() instanceof MainActivity)) {
            phone.run("back");
        }
        phone.run("tap 开锁");
        // Five tries: left counts 4 down to 0, and after each failure but the last the dialog
        // shows what remains, e.g. "4/ 5" after the first.
        for (int left = 4; left >= 0; left--) {
            phone.run("tap ll_btn_lock");
            assertTrue(phone.screen("开锁前需要进行人脸认证").contains("开锁前需要进行人脸认证"));
            String out = phone.until("tap tv2", "toast: \"验证失败\"");
            assertTrue(out, out.contains("toast: \"验证失败\""));
            if (left > 0) {
                assertTrue(phone.run("screen").contains("\"" + left + "/ 5\""));
                phone.run("tap 我知道了");
            }
        }
        // After the fifth failure a dialog reports too many failures.
        assertTrue(phone.screen("人脸认证失败次数过多").contains("人脸认证失败次数过多"));
        phone.run("wait 2");
        phone.run("tap 我知道了");
        // The backend holds an unlock record for the house all the same.
        assertTrue(Seed.records(phone.backend(), room).contains("蓝牙开锁"));

        phone.run("tap 我的");
        phone.run("tap tv_setting");
        phone.run("tap btn_logout");
        // The owner now logs in to see the tenant's alert.
        logIn("13800001111");
        phone.run("tap 开锁");
        // The red dot is present while the record is unread.
        assertTrue(phone.run("screen").contains("#view_p"));

        phone.run("tap iv_message");
        phone.run("wait 1");
        assertTrue(phone.run("screen").contains("#view_p"));
        phone.run("tap ll_system_message");
        // There are no system notices for this owner.
        assertTrue(phone.run("screen").contains("暂无系统通知"));
        phone.run("back");
        phone.run("tap ll_order_message");
        phone.run("wait 1");
        assertEquals(AlertRecordAty.class, phone.top().getClass());
        String screen = phone.run("screen");
        // The alert list holds one record naming the tenant, the reason and a photo.
        assertTrue(screen, screen.contains("(1 items)") && screen.contains("用户2222") && screen.contains("人脸验证失败后开锁")
                && screen.contains("#iv_photo"));
        phone.run("back");
        phone.run("wait 1");
        // Once the record has been opened, the dot is gone.
        assertFalse(phone.run("screen").contains("#view_p"));
    }

    @Test
    public void myHousesListEachWithItsRoleAndOpenTheirDetail() {
        ownerLoggedIn();
        phone.run("tap 我的");
        phone.run("tap tv_my_house");
        phone.run("wait 1");
        String screen = phone.run("screen");
        // Both houses are listed with their address and lock id.
        assertTrue(screen, screen.contains("(2 items)") && screen.contains("3号楼101") && screen.contains("门锁ID: 88001122")
                && screen.contains("5号楼202") && screen.contains("门锁ID: 88003344"));
        RecyclerView rows = phone.top().findViewById(R.id.rv);
        // Only rows currently laid out are checked; each owned house shows the owner label, any
        // other the tenant label.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            boolean mine = ((TextView) row.findViewById(R.id.tv_name)).getText().toString().equals("我的家");
            assertEquals(mine ? R.drawable.label_owner : R.drawable.label_tenants,
                    shadowOf(((ImageView) row.findViewById(R.id.iv_status)).getDrawable()).getCreatedFromResId());
        }

        phone.run("tap 我的家");
        phone.run("wait 1");
        // Tapping a row opens its detail with name, address and lock id.
        assertEquals(HouseDetailAty.class, phone.top().getClass());
        screen = phone.run("screen");
        assertTrue(screen, screen.contains("\"我的家\"") && screen.contains("\"3号楼101\"") && screen.contains("\"88001122\""));
    }

    @Test
    public void ownerRenamesAndReaddressesTenantMayNotRename() {
        ownerLoggedIn();
        // Opened directly with the owner role and the seeded house id.
        phone.run("start HouseDetailAty role=1 roomId=" + home);
        phone.run("wait 1");
        phone.run("tap ll_house_name");
        phone.run("wait 1");
        assertTrue(phone.run("screen").contains("\"我的家\""));
        phone.run("type edt_house_name_modify ");
        // An empty name is refused with a toast and the screen stays open.
        assertTrue(phone.run("tap btn_sure").contains("请输入房间名称"));
        assertEquals(HouseNameModifyAty.class, phone.top().getClass());
        phone.run("type edt_house_name_modify 新家");
        phone.run("tap btn_sure");
        phone.run("wait 1");
        assertEquals(HouseDetailAty.class, phone.top().getClass());
        // Saving returns to the detail, which shows the new name.
        assertTrue(phone.run("screen").contains("\"新家\""));

        phone.run("tap ll_house_address");
        phone.run("wait 1");
        assertTrue(phone.run("screen").contains("\"3号楼101\""));
        phone.run("type edt_desc 7号楼303");
        phone.run("tap btn_sure");
        phone.run("wait 1");
        String screen = phone.run("screen");
        // The new address shows on the detail alongside the name kept from before.
        assertTrue(screen, screen.contains("HouseDetailAty") && screen.contains("\"新家\"") && screen.contains("\"7号楼303\""));

        phone.run("start HouseDetailAty role=3 roomId=" + rented);
        phone.run("wait 1");
        // With the tenant role, renaming is refused with a toast and no screen opens.
        assertTrue(phone.run("tap ll_house_name").contains("您没有权限更改房屋名称~"));
        assertEquals(HouseDetailAty.class, phone.top().getClass());
    }
}
