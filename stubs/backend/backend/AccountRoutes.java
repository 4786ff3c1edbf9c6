// Stand-in for the app's backend: accounts (SMS codes, register, log in, tokens, passwords, phone change,
// account deletion), the user profile, real-name checks, uploads and the app version.
package backend;

import static backend.Backend.o;

import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

final class AccountRoutes {
    private static final long CODE_LIFE = 5 * 60 * 1000L;
    /** The version code the app is built with (its BuildConfig.VERSION_CODE). */
    private static final long APP_VERSION = 13;
    /** Mean brightness difference per cell (0-255) below which two face photos show one face. */
    private static final int SAME_FACE = 24;
    private static final String E = "electricity/api/v1/";

    private AccountRoutes() {
    }

    static void register(Backend b) {
        Store s = b.store;

        // SMS codes: a random 4-digit code, printed on the console (there is no SMS gateway)
        Backend.Handler sms = r -> {
            String mobile = r.v("mobile");
            if (!Store.isMobile(mobile)) {
                throw new Backend.Fail(1, "手机号格式错误");
            }
            String type = r.v("type");
            if ("reset".equals(type) && s.userByMobile(mobile) == null) {
                throw new Backend.Fail(1, "该手机号未注册");
            }
            String code = s.digits(4);
            s.sms.put(mobile, new Store.Sms(code, type, System.currentTimeMillis()));
            System.out.println("[backend] SMS to " + mobile + ": verification code " + code);
            return new Backend.Msg("验证码已发送", null);
        };
        b.on("GET", "admin/verify/sms/{mobile}", sms);
        b.on("GET", "admin/verify/sms/{mobile}/{type}", sms);
        b.on("GET", "admin/verify/check/{mobile}/{code}", r -> {
            checkCode(s, r.v("mobile"), r.v("code"));
            s.verified.put(r.v("mobile"), System.currentTimeMillis());
            return new Backend.Msg("验证成功", null);
        });

        b.on("POST", "admin/reg/alRegister", r -> {
            String mobile = r.need("mobile", "请输入手机号");
            if (!Store.isMobile(mobile)) {
                throw new Backend.Fail(1, "手机号格式错误");
            }
            if (s.userByMobile(mobile) != null) {
                throw new Backend.Fail(1, "该手机号已注册");
            }
            proveMobile(s, mobile, r.s("code", "smsCode"));
            String password = password(r);
            Store.User u = new Store.User();
            u.id = s.id();
            u.mobile = mobile;
            u.password = password;
            u.nick = "用户" + mobile.substring(7);
            s.users.put(u.id, u);
            s.verified.remove(mobile);
            return new Backend.Msg("注册成功", o("userId", u.id));
        });
        b.on("POST", "auth/oauth/login", r -> {
            Store.User u = s.userByMobile(String.valueOf(r.s("username", "mobile", "phone")));
            if (u == null || !u.password.equals(r.s("password"))) {
                throw new Backend.Fail(1, "用户名或密码错误");
            }
            return new Backend.Msg("登录成功", login(s, u));
        });
        b.on("POST", "auth/oauth/mobile", r -> {
            String mobile = r.need("mobile", "请输入手机号");
            checkCode(s, mobile, r.s("code", "smsCode"));
            Store.User u = s.userByMobile(mobile);
            if (u == null) {
                throw new Backend.Fail(1, "该手机号未注册");
            }
            s.sms.remove(mobile);
            return new Backend.Msg("登录成功", login(s, u));
        });
        b.on("GET", "admin/reg/refresh/{token}", r -> {
            String id = s.refresh.remove(r.v("token"));
            if (id == null || !s.users.containsKey(id)) {
                throw new Backend.Fail(1606, "登录已失效，请重新登录");
            }
            s.access.values().removeIf(id::equals);
            return login(s, s.users.get(id));
        });
        Backend.Handler reset = r -> {
            String mobile = r.need("mobile", "请输入手机号");
            Store.User u = s.userByMobile(mobile);
            if (u == null) {
                throw new Backend.Fail(1, "该手机号未注册");
            }
            proveMobile(s, mobile, r.s("smsCode", "code"));
            u.password = password(r);
            s.verified.remove(mobile);
            s.sms.remove(mobile);
            logout(s, u);
            return new Backend.Msg("密码重置成功", null);
        };
        b.on("POST", "admin/reg/alResetPassword", reset);
        b.on("PUT", "admin/reg/alResetPassword", reset);
        b.on("POST", "admin/setting/resetpwd/old", r -> {
            if (!r.user().password.equals(r.s("password", "oldPassword"))) {
                throw new Backend.Fail(1, "原密码错误");
            }
            return new Backend.Msg("验证成功", null);
        });
        b.on("POST", "admin/setting/resetpwd/new", r -> {
            Store.User u = r.user();
            u.password = password(r);
            return new Backend.Msg("密码修改成功", null);
        });
        b.on("GET", "admin/open/aboutUs", r -> o("mail", "service@happyala.example", "wxPublic", "阿拉幸福"));
        b.on("POST", E + "user/cancellation", r -> {
            Store.User u = r.user();
            for (Store.Member m : s.houses(u)) {
                if (m.role == 1 && s.rooms.containsKey(m.roomId)) {
                    s.dropRoom(s.rooms.get(m.roomId));
                }
            }
            s.members.values().removeIf(m -> m.mobile.equals(u.mobile));
            logout(s, u);
            s.users.remove(u.id);
            return new Backend.Msg("账号已注销", null);
        });

        // the profile
        b.on("GET", E + "user", r -> user(r.user()));
        b.on("GET", E + "user/accountSecurityInformation", r -> {
            Store.User u = r.user();
            return o("alipayAuthentication", u.alipay != null, "weChatCertification", u.weChat != null,
                    "alipayAccount", u.alipay, "weChatAccount", u.weChat);
        });
        b.on("PUT", E + "user/accountSecurityInformation", r -> {
            Store.User u = r.user();
            if (r.s("alipayAccount") != null) {
                u.alipay = r.s("alipayAccount");
            }
            if (r.s("weChatAccount") != null) {
                u.weChat = r.s("weChatAccount");
            }
            return null;
        });
        b.on("PUT", E + "user/{id}", r -> {
            Store.User u = r.user();
            if (!u.id.equals(r.v("id"))) {
                throw new Backend.Fail(1, "无权修改他人信息");
            }
            if (r.s("userNick") != null) {
                u.nick = r.s("userNick");
            }
            if (r.s("avatar") != null) {
                u.avatar = r.s("avatar");
            }
            if (r.s("sex") != null) {
                u.sex = r.s("sex");
            }
            if (!u.real) {
                u.realName = r.s("userName") != null ? r.s("userName") : u.realName;
            }
            return user(u);
        });
        b.on("POST", E + "user/resetMobile/{step}", r -> {
            Store.User u = r.user();
            String mobile = r.need("mobile", "请输入手机号");
            checkCode(s, mobile, r.s("smsCode", "code"));
            if ("owner".equals(r.v("step"))) {
                if (!mobile.equals(u.mobile)) {
                    throw new Backend.Fail(1, "请输入当前绑定的手机号");
                }
                u.mobileChangeUntil = System.currentTimeMillis() + 10 * 60 * 1000L;
            } else {
                if (System.currentTimeMillis() > u.mobileChangeUntil) {
                    throw new Backend.Fail(1, "请先验证原手机号");
                }
                if (s.userByMobile(mobile) != null) {
                    throw new Backend.Fail(1, "该手机号已被使用");
                }
                for (Store.Member m : s.members.values()) {
                    if (m.mobile.equals(u.mobile)) {
                        m.mobile = mobile;
                    }
                }
                u.mobile = mobile;
                u.mobileChangeUntil = 0;
            }
            s.sms.remove(mobile);
            return new Backend.Msg("验证成功", null);
        });

        // real-name check (ID number checksum) and face photos
        b.on("POST", E + "renter/nameIdCard", r -> {
            r.user();
            if (r.s("name") == null) {
                throw new Backend.Fail(1, "请输入姓名");
            }
            if (!idCard(r.s("number"))) {
                throw new Backend.Fail(1, "身份证号码有误");
            }
            return new Backend.Msg("校验通过", null);
        });
        b.on("PUT", E + "renter/realStatus", r -> {
            Store.User u = r.user();
            String name = r.s("name");
            String number = r.s("number");
            boolean face = picture(s, r.s("url"));
            boolean ok;
            int type = r.i("type", 1);
            if (type <= 1) {
                ok = face && name != null && idCard(number);
            } else {
                ok = face && name != null && number != null
                        && (picture(s, r.s("documentFrontUrl")) || picture(s, r.s("personalInformationUrl")) || picture(s, r.s("visaPageUrl")));
            }
            if (ok) {
                u.real = true;
                u.realName = name;
                u.idno = number;
                u.faceUrl = r.s("url");
            }
            return new Backend.Top("msg", ok ? "认证成功" : "认证失败，请重试", "result", ok);
        });
        b.on("GET", E + "renter/idCard", r -> {
            r.user();
            return o("urlf", r.s("urlf"), "urlb", r.s("urlb"), "result", picture(s, r.s("urlf")));
        });
        b.on("POST", E + "renter/faceVerification", r -> {
            Store.User u = r.user();
            boolean ok = u.real && sameFace(s, u.faceUrl, r.s("url"));
            if (ok && r.s("renterId") != null && s.members.containsKey(r.s("renterId"))) {
                Store.Member m = s.members.get(r.s("renterId"));
                int days = Math.max(1, parseInt(m.blueOpenCheck));
                m.faceOkUntil = System.currentTimeMillis() + days * 24 * 3600 * 1000L;
            }
            return new Backend.Top("msg", ok ? "人脸验证成功" : "人脸验证失败", "result", ok);
        });

        b.on("POST", E + "upload", r -> {
            r.user();
            Store.FileEntry f = r.files.get("file");
            if (f == null) {
                throw new Backend.Fail(1, "请选择文件");
            }
            return new Backend.Msg("上传成功", s.keep(f.name, f.type, f.bytes));
        });

        // the app version on offer: the app's own (BuildConfig.VERSION_CODE 13), or a newer one when
        // -Dbackend.update=optional|forced (or -Dbackend.versionCode=N) says so
        String[] apk = new String[1];
        b.on("GET", "electricity/api/v2/softwareVersion", r -> {
            String update = System.getProperty("backend.update", "none");
            long code = Long.getLong("backend.versionCode", update.equals("none") ? APP_VERSION : APP_VERSION + 1);
            if (apk[0] == null || !apk[0].endsWith("-" + code + ".apk")) {
                apk[0] = s.keep("happyala-" + code + ".apk", "application/vnd.android.package-archive", apk(code));
            }
            return o("versionCode", code, "versionName", "1.0." + code, "softwareType", r.s("softwareType"),
                    "updateStatus", update.equals("forced") ? 2 : 1, "downloadUrl", apk[0],
                    "modifyContent", "1. 修复已知问题\n2. 优化使用体验");
        });
    }

    private static void checkCode(Store s, String mobile, String code) {
        Store.Sms sms = s.sms.get(mobile);
        if (sms == null || System.currentTimeMillis() - sms.at > CODE_LIFE) {
            throw new Backend.Fail(1, "请先获取验证码");
        }
        if (!sms.code.equals(code)) {
            throw new Backend.Fail(1, "验证码错误");
        }
    }

    /** The phone number was proven by a code checked just before, or by the code sent along. */
    private static void proveMobile(Store s, String mobile, String code) {
        Long at = s.verified.get(mobile);
        if (at != null && System.currentTimeMillis() - at < 2 * CODE_LIFE) {
            return;
        }
        checkCode(s, mobile, code);
    }

    private static String password(Backend.Req r) {
        String p = r.need("password", "请输入密码");
        if (p.length() < 6 || p.length() > 16) {
            throw new Backend.Fail(1, "请输入6-16位字符密码");
        }
        String again = r.s("rePassword", "confirmPassword");
        if (again != null && !again.equals(p)) {
            throw new Backend.Fail(1, "两次输入的密码不一致");
        }
        return p;
    }

    private static JSONObject login(Store s, Store.User u) {
        String access = s.token();
        String refresh = s.token();
        s.access.put(access, u.id);
        s.refresh.put(refresh, u.id);
        // The access token is stored with no time attached, so in this stub it stays valid until
        // it is removed (a password reset, account deletion or a refresh of that user), whatever
        // expires_in says; in OAuth 2.0, expires_in is the token's lifetime in seconds, after
        // which a server refuses it.
        return o("access_token", access, "refresh_token", refresh, "token_type", "bearer", "expires_in", 43200,
                "user_id", u.id, "mobile", u.mobile);
    }

    private static void logout(Store s, Store.User u) {
        s.access.values().removeIf(u.id::equals);
        s.refresh.values().removeIf(u.id::equals);
    }

    static JSONObject user(Store.User u) {
        return o("userId", u.id, "mobile", u.mobile, "userNick", u.nick, "avatar", u.avatar, "userName", u.realName,
                "idno", u.idno, "sex", u.sex, "realStatus", u.real ? "1" : "0", "level", 1, "balance", "0.00",
                "redPackets", 0, "points", 0, "coupons", 0);
    }

    /** A resident ID number: 17 digits and its check character (GB 11643). */
    static boolean idCard(String n) {
        if (n == null || !n.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (n.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(n.charAt(17));
    }

    /** The URL is a picture uploaded here (PNG, JPEG, GIF or WebP). */
    static boolean picture(Store s, String url) {
        Store.FileEntry f = s.file(url);
        if (f == null || f.bytes.length < 4) {
            return false;
        }
        int a = f.bytes[0] & 0xff, c = f.bytes[1] & 0xff;
        return (a == 0x89 && c == 'P') || (a == 0xFF && c == 0xD8) || (a == 'G' && c == 'I') || (a == 'R' && c == 'I');
    }

    /**
     * Whether a face photo shows the face kept at real-name time: both photos in 16 x 16 cells of
     * mean brightness, and the cells differ by less than SAME_FACE on average.
     */
    static boolean sameFace(Store s, String kept, String shown) {
        // This stub detects no face. It compares only the mean brightness per cell of the two
        // decoded images, so any two photos with alike light and dark areas pass, whoever they
        // show, whereas a face check service compares the faces themselves.
        int[] a = cells(s.file(kept)), b = cells(s.file(shown));
        if (a == null || b == null) {
            return false;
        }
        int diff = 0;
        for (int i = 0; i < a.length; i++) {
            diff += Math.abs(a[i] - b[i]);
        }
        return diff / a.length < SAME_FACE;
    }

    private static int[] cells(Store.FileEntry f) {
        BufferedImage img;
        try {
            img = f == null ? null : ImageIO.read(new ByteArrayInputStream(f.bytes));
        } catch (IOException e) {
            return null;
        }
        if (img == null) {
            return null;
        }
        int[] sum = new int[256], count = new int[256];
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                int rgb = img.getRGB(x, y), cell = y * 16 / img.getHeight() * 16 + x * 16 / img.getWidth();
                sum[cell] += (((rgb >> 16) & 0xff) * 299 + ((rgb >> 8) & 0xff) * 587 + (rgb & 0xff) * 114) / 1000;
                count[cell]++;
            }
        }
        for (int i = 0; i < sum.length; i++) {
            sum[i] /= Math.max(1, count[i]);
        }
        return sum;
    }

    static int parseInt(String v) {
        try {
            return v == null ? 0 : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The update file offered here is a zip holding only assets/version.txt. It has no
     * AndroidManifest.xml or code, so Android could not install it as it would a real APK.
     */
    private static byte[] apk(long code) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("assets/version.txt"));
            zip.write(("versionCode=" + code + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }
}
