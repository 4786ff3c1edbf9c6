// Stand-in for the app's backend: locks (activation, binding, commands and their answers, firmware),
// houses, family members, tenants and leases, unlock credentials, dynamic passwords, unlock and alarm records.
package backend;

import static backend.Backend.o;
import static backend.Store.bytes;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

final class LockRoutes {
    private static final String V1 = "electricity/api/v1/";
    private static final String V2 = "electricity/api/v2/";
    /** Command type bytes (byte 1 of a frame). 0x01, the activation query, is built by the app itself. */
    static final int QUERY = 0x01, ACTIVATE = 0x02, UNLOCK = 0x03, ADD_KEY = 0x04, CHANGE_KEY = 0x05,
            DELETE_KEYS = 0x06, QUERY_KEY = 0x07, ATTRIBUTES = 0x08, LEASE = 0x09, OPEN_RIGHTS = 0x0A,
            RECORDS = 0x0B, WIFI = 0x0C, OTA = 0x0D, RESET = 0x0E, UNBIND = 0x0F, MAIN_KEY = 0x10, WIFI_STATUS = 0x11;
    static final String FIRMWARE = "1.0.1";
    private static final int MAX = 10;

    private LockRoutes() {
    }

    static void register(Backend b) {
        Store s = b.store;
        // the firmware image on offer: a frame-like header (type OTA) and its body
        byte[] fw = new byte[2048];
        s.rnd.nextBytes(fw);
        System.arraycopy(new byte[]{(byte) 0x9C, OTA, 0x00, 0x1D, 1, 0, 1, 0, 0, 0, 0x07, (byte) 0xF2}, 0, fw, 0, 12);
        String fwUrl = s.keep("lock-" + FIRMWARE + ".bin", "application/octet-stream", fw);
        String fwCrc = String.format("%04x", Store.crc16(fw, fw.length));

        // ---- locks
        b.on("POST", V2 + "devices", r -> {
            Store.User u = r.user();
            String code = r.need("lockCode", "请输入门锁编号");
            Store.Device d = s.devices.get(code);
            if (d == null || !d.activated) {
                throw new Backend.Fail(1, "门锁未激活，请先激活门锁");
            }
            if (d.roomId != null && s.rooms.containsKey(d.roomId)) {
                throw new Backend.Fail(1307, "该门锁已被绑定");
            }
            Store.Room room = new Store.Room();
            room.id = s.id();
            room.name = r.s("roomName") != null ? r.s("roomName") : "我的房屋";
            room.address = r.s("address");
            room.estateId = r.s("estateId") == null ? null : r.i("estateId", 0);
            room.estateName = CommunityRoutes.estateName(s, room.estateId);
            room.lockCode = code;
            s.rooms.put(room.id, room);
            Store.Member m = new Store.Member();
            m.id = s.id();
            m.roomId = room.id;
            m.mobile = u.mobile;
            m.role = 1;
            s.members.put(m.id, m);
            d.roomId = room.id;
            if (r.s("functionCode") != null) {
                d.functionCode = r.s("functionCode");
            }
            return new Backend.Msg("绑定成功", o("roomId", room.id, "lockId", d.id, "lockCode", code));
        });
        b.on("GET", V2 + "devices/{code}", r -> {
            r.user();
            Store.Device d = s.deviceOf(r.v("code"));
            return o("lockCode", d.lockCode, "lockId", d.id, "activated", d.activated, "bound", d.roomId != null,
                    "softwareVersion", d.softwareVersion, "functionCode", d.functionCode);
        });
        b.on("POST", V2 + "devices/{code}/activateCommand", r -> {
            r.user();
            Store.Device d = s.device(r.v("code"), true);
            if (d.activated) {
                throw new Backend.Fail(1, "设备已激活");
            }
            byte[] key = new byte[16];
            s.rnd.nextBytes(key);
            return o("enData", s.command(d, ACTIVATE, key, () -> {
                d.activated = true;
                return info(s, d);
            }));
        });
        b.on("POST", V2 + "devices/{code}/activateCommandResponse", r -> {
            r.user();
            byte[] f = Store.unhex(r.s("encodeData"));
            if (f == null || f.length < 12 || (f[0] & 0xff) != 0x9C) {
                throw new Backend.Fail(1, "门锁应答格式错误");
            }
            int type = f[1] & 0xff;
            boolean done = f.length < 14 || f[12] == 0;
            Store.Device d = s.device(r.v("code"), type == QUERY);
            JSONObject info = null;
            if (type == QUERY) {
                if (d.activated || (f.length >= 14 && f[13] == 1)) {
                    throw new Backend.Fail(1, "设备已激活");
                }
                info = info(s, d);
            } else {
                Store.Pending p = Store.answered(d, f);
                if (p != null && !done) {
                    throw new Backend.Fail(1, "门锁执行失败");
                }
                info = p == null ? null : p.effect.apply();
            }
            return new Backend.Top("msg", "返回成功", "result", true, "data", o("deviceCode", d.lockCode, "info", info,
                    "msgType", type, "msgId", ((f[4] & 0xff) << 8) | (f[5] & 0xff), "renterSync", false));
        });
        b.on("GET", V2 + "devices/{code}/lastVersion", r -> {
            r.user();
            Store.Device d = s.deviceOf(r.v("code"));
            boolean can = offersUpgrade(d);
            return o("canUpgrade", can, "softwareVersion", d.softwareVersion, "upgradeSoftwareVersion", can ? FIRMWARE : null,
                    "filePath", can ? fwUrl : null, "fileCheckCode", fwCrc, "functionCode", d.functionCode,
                    "hardwareVersion", d.hardwareVersion, "productId", 1, "upgradeNote", "提升开锁速度，修复已知问题");
        });
        b.on("POST", V2 + "devices/{code}/queryUpgrade", r -> {
            Store.User u = r.user();
            Store.Device d = s.deviceOf(r.v("code"));
            s.member(u, s.roomOf(d).id, 1);
            if (!offersUpgrade(d)) {
                throw new Backend.Fail(1, "当前版本已是最新版本");
            }
            int crc = Store.crc16(fw, fw.length);
            return o("enData", s.command(d, OTA, bytes((long) fw.length, crc >> 8, crc, FIRMWARE), () -> {
                // the lock takes the image now; its answer to the image ends the upgrade
                Store.expect(d, OTA, fw, () -> {
                    d.softwareVersion = FIRMWARE;
                    return info(s, d);
                });
                return info(s, d);
            }));
        });
        b.on("GET", V2 + "devices/{code}/lockDeviceBinding", r -> {
            Store.User u = r.user();
            Store.Device d = s.devices.get(r.v("code"));
            if (d == null || d.roomId == null || !s.rooms.containsKey(d.roomId)) {
                return o("mandatoryDelete", false);
            }
            for (Store.Member m : s.members(d.roomId, 1)) {
                if (m.mobile.equals(u.mobile)) {
                    throw new Backend.Fail(1307, "您已绑定该门锁");
                }
            }
            return o("mandatoryDelete", true);
        });
        b.on("PUT", V2 + "devices/{code}/mainKey", r -> {
            r.user();
            Store.Device d = s.deviceOf(r.v("code"));
            byte[] key = new byte[16];
            s.rnd.nextBytes(key);
            return o("enData", s.command(d, MAIN_KEY, bytes(AccountRoutes.parseInt(r.s("initType")), key), () -> {
                if (d.roomId != null && s.rooms.containsKey(d.roomId)) {
                    s.dropRoom(s.rooms.get(d.roomId));
                }
                d.activated = true;
                return info(s, d);
            }));
        });
        b.on("PUT", V2 + "devices/{code}/attributes", r -> {
            Store.User u = r.user();
            Store.Device d = s.deviceOf(r.v("code"));
            Store.Room room = s.roomOf(d);
            String channel = r.s("attributeChannel");
            if (channel != null) {
                s.member(u, room.id, 2);
                room.attrs.put(channel, String.valueOf(r.s("attributeValue")));
            } else {
                s.member(u, room.id);
            }
            Map<String, String> write = new LinkedHashMap<>(room.attrs);
            if (write.isEmpty()) {
                write.put("1", String.valueOf(room.tamper));
                write.put("6", String.valueOf(room.photoSwitch));
            }
            List<Object> data = new ArrayList<>();
            for (Map.Entry<String, String> e : write.entrySet()) {
                data.add(e.getKey());
                data.add(e.getValue());
            }
            return o("enData", s.command(d, ATTRIBUTES, bytes(data.toArray()), () -> {
                for (Map.Entry<String, String> e : write.entrySet()) {
                    int v = AccountRoutes.parseInt(e.getValue());
                    if (e.getKey().equals("1")) {
                        room.tamper = v;
                    } else if (e.getKey().equals("6")) {
                        room.photoSwitch = v;
                    }
                    room.attrs.remove(e.getKey(), e.getValue());
                }
                return info(s, d);
            }));
        });

        // ---- the house's lock (home tab), unlocking, reset / unbind, Wi-Fi
        Backend.Handler lockDevice = r -> {
            Store.User u = r.user();
            String roomId = r.v("roomId");
            if (roomId != null && s.rooms.containsKey(roomId)) {
                return lockDevice(s, s.member(u, roomId));
            }
            List<Store.Member> houses = s.houses(u);
            if (houses.isEmpty()) {
                throw new Backend.Fail(1, "您还没有绑定门锁");
            }
            return lockDevice(s, houses.get(0));
        };
        b.on("GET", V2 + "lockDevices", lockDevice);
        b.on("GET", V2 + "lockDevices/{roomId}", lockDevice);
        b.on("POST", V2 + "lockDevices/{roomId}/bluetoothOpenRoom", r -> {
            Store.User u = r.user();
            Store.Room room = s.room(r.v("roomId"));
            Store.Member m = s.member(u, room.id);
            Store.Device d = s.deviceOf(room);
            int channel = r.i("ctrlChannel", 1);
            long now = System.currentTimeMillis();
            if (m.role == 3) {
                long start = Store.parse(room.rentStart), end = Store.parse(room.rentEnd);
                if (now < start || (end > 0 && now > end)) {
                    throw new Backend.Fail(1, "不在租期内，无法开锁");
                }
                if (m.needRealName == 1 && !u.real) {
                    throw new Backend.Fail(1350, "请先完成实名认证", o("renterId", m.id));
                }
                if (channel != 2 && AccountRoutes.parseInt(m.blueOpenCheck) > 0 && now > m.faceOkUntil) {
                    throw new Backend.Fail(1351, "请先进行人脸验证", o("renterId", m.id));
                }
            }
            String photo = channel == 2 ? r.s("wainingContent") : null;
            String who = s.nameOf(m);
            String enData = s.command(d, UNLOCK, bytes(channel, m.role, now / 1000, u.id), () -> {
                record(s, room.id, who, "99", "蓝牙开锁", photo);
                if (channel == 2) {
                    s.warnings.add(0, o("id", s.id(), "roomId", room.id, "userName", who, "unlockWay", "99",
                            "unlockWayName", "人脸验证失败后开锁", "warningContent", who + " 人脸验证多次失败后蓝牙开锁",
                            "photoInfo", photo, "unlockTime", Store.time(System.currentTimeMillis()), "read", false));
                }
                return info(s, d);
            });
            return o("enData", enData, "renterId", m.role == 3 ? m.id : null);
        });
        b.on("POST", V2 + "lockDevices/{lockId}", r -> {
            Store.User u = r.user();
            Store.Device d = s.deviceOf(r.v("lockId"));
            Store.Room room = s.roomOf(d);
            s.member(u, room.id, 1);
            boolean reset = "1".equals(r.s("initType"));
            return o("enData", s.command(d, reset ? RESET : UNBIND, bytes(reset ? 1 : 0), () -> {
                if (reset) {
                    s.members.values().removeIf(m -> m.roomId.equals(room.id) && m.role != 1);
                    s.keys.values().removeIf(k -> k.roomId.equals(room.id));
                    room.rentId = room.rentStart = room.rentEnd = null;
                    room.rentSync = false;
                    room.attrs.clear();
                } else {
                    s.dropRoom(room);
                    d.activated = false;
                }
                JSONObject info = info(s, d);
                info.put("initType", reset ? "1" : "0");
                return info;
            }));
        });
        b.on("POST", V2 + "lockDevices/{roomId}/mandatoryDelete", r -> {
            Store.User u = r.user();
            Store.Room room = s.room(r.v("roomId"));
            s.member(u, room.id, 1);
            Store.Device d = s.deviceOf(room);
            s.dropRoom(room);
            d.activated = false;
            return new Backend.Msg("删除成功", null);
        });
        b.on("POST", V2 + "lockDevices/{code}/wifi/info", r -> {
            Store.User u = r.user();
            Store.Device d = s.deviceOf(r.v("code"));
            Store.Room room = s.roomOf(d);
            s.member(u, room.id, 2);
            String ssid = String.valueOf(r.s("wifiName")), pwd = r.s("wifiSignal");
            return o("enData", s.command(d, WIFI, bytes(ssid, pwd == null ? "" : pwd), () -> {
                room.wifiName = ssid;
                room.wifiSignal = pwd;
                return info(s, d);
            }));
        });
        b.on("POST", V2 + "lockDevices/{code}/wifi/status", r -> {
            Store.User u = r.user();
            Store.Device d = s.deviceOf(r.v("code"));
            Store.Room room = s.roomOf(d);
            s.member(u, room.id);
            return o("enData", s.command(d, WIFI_STATUS, bytes(0), () -> info(s, d)),
                    "wifiName", room.wifiName, "status", room.wifiName == null ? 0 : 1);
        });

        // ---- leases
        b.on("POST", V2 + "rents/{roomId}", r -> {
            Store.User u = r.user();
            Store.Room room = s.room(r.v("roomId"));
            s.member(u, room.id);
            return o("enData", lease(s, room));
        });
        b.on("PUT", V1 + "rents/{rentId}", r -> {
            Store.User u = r.user();
            Store.Room room = null;
            for (Store.Room x : s.rooms.values()) {
                if (r.v("rentId").equals(x.rentId)) {
                    room = x;
                }
            }
            if (room == null) {
                throw new Backend.Fail(1, "租约不存在");
            }
            if (s.member(u, room.id).role > 2) {
                throw new Backend.Fail(1, "您没有更改租期权限");
            }
            long start = Store.parse(r.s("startTime")), end = Store.parse(r.s("endTime"));
            if (start < 0 || end <= start) {
                throw new Backend.Fail(1, "结束时间必须大于开始时间");
            }
            room.rentStart = r.s("startTime");
            room.rentEnd = r.s("endTime");
            room.rentSync = true;
            return new Backend.Msg("修改成功", o("rentId", room.rentId, "startTime", room.rentStart, "endTime", room.rentEnd,
                    "enData", lease(s, room)));
        });

        // ---- houses
        b.on("GET", V1 + "groupRooms", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (Store.Member m : s.houses(r.user())) {
                Store.Room room = s.rooms.get(m.roomId);
                if ((r.s("lockCode") == null || r.s("lockCode").equals(room.lockCode)) && (r.s("groupRoomId") == null || r.s("groupRoomId").equals(m.id))) {
                    list.add(o("groupRoomId", m.id, "roomId", room.id, "roomName", room.name, "address", room.address,
                            "estateName", room.estateName, "lockCode", room.lockCode, "role", m.role));
                }
            }
            return o("listGroupMeterVoPage", Backend.page(list, r, "records"));
        });
        Backend.Handler putRoom = r -> {
            Store.User u = r.user();
            Store.Room room = s.room(r.v("roomId"));
            s.member(u, room.id, 2);
            if (r.s("roomName") != null) {
                room.name = r.s("roomName");
            }
            if (r.s("address") != null) {
                room.address = r.s("address");
            }
            if (r.s("estateId") != null) {
                room.estateId = r.i("estateId", 0);
                room.estateName = r.s("estateName") != null ? r.s("estateName") : CommunityRoutes.estateName(s, room.estateId);
            }
            return new Backend.Msg("修改成功", o("roomId", room.id, "roomName", room.name, "address", room.address));
        };
        b.on("GET", V2 + "rooms/dynamicSecret/page", r -> {
            Store.User u = r.user();
            s.member(u, r.need("roomId", "请选择房屋"));
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject x : s.secrets) {
                if (x.getString("roomId").equals(r.s("roomId"))) {
                    list.add(x);
                }
            }
            return Backend.page(list, r, "records");
        });
        b.on("GET", V2 + "rooms/renter/{roomId}", r -> {
            s.member(r.user(), r.v("roomId"));
            Store.Room room = s.room(r.v("roomId"));
            return o("listRenterVoList", renters(s, room.id), "rent", room.rentId == null ? null
                    : o("rentId", room.rentId, "startTime", room.rentStart, "endTime", room.rentEnd));
        });
        b.on("PUT", V2 + "rooms/{roomId}", putRoom);
        b.on("POST", V2 + "rooms/{roomId}", putRoom);
        b.on("GET", V2 + "rooms/{roomId}/personSum", r -> {
            Store.Member me = s.member(r.user(), r.v("roomId"));
            int family = s.members(me.roomId, 1).size() + s.members(me.roomId, 2).size(), renters = s.members(me.roomId, 3).size();
            int visitors = visitors(s, me.roomId).size();
            boolean upgrade = offersUpgrade(s.deviceOf(s.room(me.roomId)));
            return o("addManager", me.role <= 2 && family < MAX, "addRenter", renters < MAX, "addVisitor", visitors < MAX,
                    "whetherUpgrade", upgrade, "managerNumber", family, "renterNumber", renters, "visitorNumber", visitors);
        });
        b.on("GET", V2 + "rooms/{roomId}/inhabitantManagement", r -> {
            Store.Member me = s.member(r.user(), r.v("roomId"));
            JSONArray managers = new JSONArray();
            JSONArray renters = new JSONArray();
            for (Store.Member m : s.members(me.roomId, 0)) {
                (m.role == 3 ? renters : managers).add(o("name", s.nameOf(m), "pic", s.picOf(m), "role", m.role, "id", m.id));
            }
            JSONArray visitors = new JSONArray();
            for (Store.Key k : visitors(s, me.roomId)) {
                visitors.add(o("name", k.lockTag, "pic", null, "rentKeyId", k.id));
            }
            return o("managerName", managers, "renterName", renters, "visitorName", visitors, "managerNumber", managers.size(),
                    "renterNumber", renters.size(), "visitorNumber", visitors.size());
        });
        b.on("POST", V2 + "rooms/{roomId}/dynamicSecret", r -> {
            Store.User u = r.user();
            Store.Member m = s.member(u, r.v("roomId"), 2);
            int type = r.i("secretType", 1);
            long now = System.currentTimeMillis(), start = now, end;
            if (type == 7) {
                start = Store.parse(r.s("startTime"));
                long duration = r.s("duration") == null ? -1 : Long.parseLong(r.s("duration"));
                if (start < 0 || duration <= 0) {
                    throw new Backend.Fail(1, "请选择时间");
                }
                end = start + duration;
            } else if (type == 2) {
                end = now + 5 * 60 * 1000L;
            } else if (type == 1) {
                end = now + 6 * 3600 * 1000L;
            } else {
                throw new Backend.Fail(1, "密码类型错误");
            }
            JSONObject secret = o("id", s.id(), "roomId", m.roomId, "secretType", type, "dynamicSecret", s.digits(8),
                    "startTime", Store.fmt(start, "yyyy-MM-dd HH:mm"), "endTime", Store.fmt(end, "yyyy-MM-dd HH:mm"),
                    "end", end, "createTime", Store.time(now), "userName", s.nameOf(m));
            s.secrets.add(0, secret);
            return secret;
        });
        b.on("GET", V2 + "rooms/{roomId}/dynamicSecret", r -> {
            Store.Member m = s.member(r.user(), r.v("roomId"));
            int type = r.i("secretType", 7);
            String today = Store.fmt(System.currentTimeMillis(), "yyyy-MM-dd");
            for (JSONObject x : s.secrets) {
                if (x.getString("roomId").equals(m.roomId) && x.getIntValue("secretType") == type
                        && x.getLongValue("end") > System.currentTimeMillis() && x.getString("startTime").startsWith(today)) {
                    return x;
                }
            }
            return o("dynamicSecret", "");
        });
        b.on("GET", V2 + "rooms/{roomId}/roomSync", r -> {
            Store.User u = r.user();
            Store.Room room = s.rooms.get(r.v("roomId"));
            Store.Member me = null;
            for (Store.Member m : s.members.values()) {
                if (room != null && m.roomId.equals(room.id) && m.mobile.equals(u.mobile)) {
                    me = m;
                }
            }
            if (me == null) {
                return o("roomId", r.v("roomId"), "status", 1, "rentSync", 0, "attributeSync", 0,
                        "renterOpenSyncVo", o("renterOpenSync", 0), "renterKeySyncVo", o("renterKeySync", 0),
                        "abnormalKeyList", new JSONArray());
            }
            String openFlag = null, goneFlag = null;
            for (Store.Member m : s.members(room.id, 3)) {
                if (m.openSync && openFlag == null) {
                    openFlag = m.id;
                }
            }
            JSONArray abnormal = new JSONArray();
            for (Store.Key k : s.keys.values()) {
                if (!k.roomId.equals(room.id) || (k.keyType == 87 && k.status != 2)) {
                    continue;
                }
                if (!s.members.containsKey(k.memberId)) {
                    goneFlag = goneFlag == null ? k.memberId : goneFlag;
                } else if (k.status != 1) {
                    abnormal.add(o("keyType", k.keyType, "keyCode", k.keyCode, "rentKeyId", k.id));
                }
            }
            return o("roomId", room.id, "status", 0, "rentSync", room.rentSync ? 1 : 0, "attributeSync", room.attrs.isEmpty() ? 0 : 1,
                    "renterOpenSyncVo", o("renterOpenSync", openFlag == null ? 0 : 1, "userFlag", openFlag),
                    "renterKeySyncVo", o("renterKeySync", goneFlag == null ? 0 : 1, "userFlag", goneFlag),
                    "abnormalKeyList", abnormal);
        });
        b.on("GET", V2 + "inform/{roomId}", r -> {
            Store.Member m = s.member(r.user(), r.v("roomId"));
            int unread = 0;
            for (JSONObject w : s.warnings) {
                if (w.getString("roomId").equals(m.roomId) && !w.getBooleanValue("read")) {
                    unread++;
                }
            }
            return o("warningStatus", unread, "systemStatus", 0);
        });

        // ---- family members
        b.on("GET", V2 + "families", r -> {
            Store.Member me = s.member(r.user(), r.need("roomId", "请选择房屋"));
            JSONArray list = new JSONArray();
            for (Store.Member m : s.members(me.roomId, 0)) {
                if (m.role <= 2) {
                    Store.User mu = s.userByMobile(m.mobile);
                    list.add(o("managerId", m.id, "groupRoomId", m.id, "name", s.nameOf(m), "pic", s.picOf(m),
                            "userId", mu == null ? null : mu.id, "mobile", m.mobile, "role", m.role));
                }
            }
            return list;
        });
        b.on("POST", V2 + "families", r -> {
            Store.User u = r.user();
            Store.Member me = s.member(u, r.need("roomId", "请选择房屋"), 2);
            String mobile = r.need("mobile", "请输入成员手机号");
            if (!Store.isMobile(mobile)) {
                throw new Backend.Fail(1, "请输入正确的手机号");
            }
            newMember(s, me.roomId, mobile, r.need("name", "请输入姓名"), 2, "家庭成员数量已达上限");
            return new Backend.Msg("添加成功", null);
        });
        b.on("PUT", V2 + "families/{id}", r -> {
            Store.Member m = s.members.get(r.v("id"));
            if (m == null) {
                throw new Backend.Fail(1, "成员不存在");
            }
            Store.Member me = s.member(r.user(), m.roomId);
            if (me != m) {
                s.member(r.user(), m.roomId, 2);
            }
            m.name = r.need("name", "请输入姓名");
            return new Backend.Msg("修改成功", null);
        });
        b.on("DELETE", V2 + "families/{id}", r -> {
            Store.Member m = s.members.get(r.v("id"));
            if (m == null || m.role == 3) {
                throw new Backend.Fail(1, "成员不存在");
            }
            s.member(r.user(), m.roomId, 2);
            if (m.role == 1) {
                throw new Backend.Fail(1, "不能删除房主");
            }
            s.members.remove(m.id);
            List<Store.Key> gone = keysOf(s, m.id);
            Store.Room room = s.room(m.roomId);
            return new Backend.Msg("删除成功", o("enData", gone.isEmpty() ? null : deleteKeys(s, room, gone)));
        });

        // ---- tenants
        b.on("POST", V1 + "renter", r -> {
            Store.User u = r.user();
            Store.Member me = s.member(u, r.need("roomId", "请选择房屋"));
            Store.Room room = s.room(me.roomId);
            String mobile = r.need("mobile", "请输入手机号");
            if (!Store.isMobile(mobile)) {
                throw new Backend.Fail(1, "请输入正确的手机号");
            }
            String name = r.need("name", "请输入姓名");
            if (room.rentId == null) {
                long start = Store.parse(r.s("startTime")), end = Store.parse(r.s("endTime"));
                if (start < 0 || end <= start) {
                    throw new Backend.Fail(1, "请选择租期");
                }
                room.rentId = s.id();
                room.rentStart = r.s("startTime");
                room.rentEnd = r.s("endTime");
                room.rentSync = true;
            }
            Store.Member m = newMember(s, room.id, mobile, name, 3, "租客数量已达上限");
            renterFields(m, r);
            m.openSync = true;
            return new Backend.Msg("添加成功", o("renterId", m.id));
        });
        b.on("GET", V1 + "renter/room/{roomId}", r -> {
            s.member(r.user(), r.v("roomId"));
            return renters(s, r.v("roomId"));
        });
        b.on("GET", V1 + "renter/{id}", r -> {
            Store.Member m = renter(s, r.v("id"));
            s.member(r.user(), m.roomId);
            Store.Room room = s.room(m.roomId);
            Store.User ru = s.userByMobile(m.mobile);
            boolean real = ru != null && ru.real;
            return o("renterId", m.id, "roomId", m.roomId, "name", m.name, "mobile", m.mobile, "userId", ru == null ? null : ru.id,
                    "realName", real ? ru.realName : "", "idno", real ? ru.idno : "", "needRealName", m.needRealName == 1,
                    "blueOpenCheck", AccountRoutes.parseInt(m.blueOpenCheck), "bluetoothOpenRoom", AccountRoutes.parseInt(m.bluetoothOpenRoom),
                    "fingerprintOpenRoom", AccountRoutes.parseInt(m.fingerprintOpenRoom), "passwordOpenRoom", AccountRoutes.parseInt(m.passwordOpenRoom),
                    "iccOpenRoom", AccountRoutes.parseInt(m.iccOpenRoom), "faceOpenRoom", AccountRoutes.parseInt(m.faceOpenRoom),
                    "sex", m.sex, "remarks", m.remarks, "startTime", room.rentStart, "endTime", room.rentEnd);
        });
        b.on("PUT", V1 + "renter/{id}", r -> {
            Store.Member m = renter(s, r.v("id"));
            Store.Member me = s.member(r.user(), m.roomId);
            if (me != m && me.role > 2) {
                throw new Backend.Fail(1309, "您没有权限");
            }
            if (r.s("name") != null) {
                m.name = r.s("name");
            }
            renterFields(m, r);
            return new Backend.Msg("修改成功", null);
        });
        b.on("DELETE", V1 + "renter/{id}", r -> {
            Store.Member m = renter(s, r.v("id"));
            s.member(r.user(), m.roomId);
            s.members.remove(m.id);
            for (Store.Key k : keysOf(s, m.id)) {
                k.status = 2;
            }
            Store.Room room = s.room(m.roomId);
            if (s.members(room.id, 3).isEmpty()) {
                room.rentId = room.rentStart = room.rentEnd = null;
                room.rentSync = true;
            }
            return new Backend.Msg("删除成功", null);
        });

        // ---- unlock credentials
        b.on("POST", V2 + "alaRentKeys/{roomId}/blueRentKey", r -> {
            Store.Member m = s.member(r.user(), r.v("roomId"));
            Store.Room room = s.room(m.roomId);
            Store.Device d = s.deviceOf(room);
            int type = r.i("keyType", 0);
            if (!Arrays.asList(1, 2, 23, 27).contains(type)) {
                throw new Backend.Fail(1, "钥匙类型错误");
            }
            String info = r.s("keyInfo");
            if (type == 2) {
                password(s, room.id, info, null);
            }
            Store.Key k = new Store.Key();
            k.id = s.id();
            k.roomId = room.id;
            k.memberId = m.id;
            k.keyType = type;
            k.keyCode = String.valueOf(free(s, room.id, type, null));
            k.keySno = String.valueOf(free(s, room.id, type, m.id));
            k.info = info;
            k.lockTag = r.s("lockTag");
            s.keys.put(k.id, k);
            String enData = s.command(d, ADD_KEY, bytes(type, Integer.parseInt(k.keyCode), type == 2 ? info : ""), () -> {
                if (k.status == 0) {
                    k.status = 1;
                }
                JSONObject i = info(s, d);
                i.put("keyCode", k.keyCode);
                i.put("keyType", type);
                return i;
            });
            return o("enData", enData, "keyCode", k.keyCode, "rentKeyId", k.id, "keySno", k.keySno);
        });
        b.on("PUT", V2 + "alaRentKeys/{roomId}/blueRentKey", r -> {
            Store.Key k = own(s, r, r.s("rentKeyId"));
            Store.Device d = s.deviceOf(s.room(k.roomId));
            String info = r.s("keyInfo");
            if (k.keyType == 2) {
                password(s, k.roomId, info, k);
            }
            if (r.s("lockTag") != null) {
                k.lockTag = r.s("lockTag");
            }
            k.newInfo = info;
            return o("enData", s.command(d, CHANGE_KEY, bytes(k.keyType, Integer.parseInt(k.keyCode), info == null ? "" : info), () -> {
                k.info = info;
                k.newInfo = null;
                k.status = k.status == 2 ? 2 : 1;
                return info(s, d);
            }), "keyCode", k.keyCode, "rentKeyId", k.id);
        });
        b.on("DELETE", V2 + "alaRentKeys/{roomId}/blueRentKey", r -> {
            Store.User u = r.user();
            Store.Room room = s.room(r.v("roomId"));
            Store.Member me = s.member(u, room.id);
            List<Store.Key> gone = new ArrayList<>();
            String flag = r.s("userFlag");
            if (flag != null) {
                // the keys of a member who left (or any member's, for the owner and family)
                for (Store.Key k : s.keys.values()) {
                    if (k.roomId.equals(room.id) && k.memberId.equals(flag) && (me.role <= 2 || !s.members.containsKey(flag))) {
                        gone.add(k);
                    }
                }
            } else {
                gone.add(own(s, r, r.s("rentKeyId")));
            }
            if (gone.isEmpty()) {
                throw new Backend.Fail(1, "没有要删除的钥匙");
            }
            return new Backend.Msg("删除成功", o("enData", deleteKeys(s, room, gone)));
        });
        b.on("GET", V2 + "alaRentKeys/{roomId}/rentKey", r -> {
            Store.Member m = s.member(r.user(), r.v("roomId"));
            int type = r.i("keyType", 0);
            JSONArray list = new JSONArray();
            for (Store.Key k : s.keys.values()) {
                if (k.memberId.equals(m.id) && (type == 0 || k.keyType == type) && k.status != 2) {
                    list.add(key(k));
                }
            }
            return list;
        });
        b.on("GET", V2 + "alaRentKeys/{roomId}/visitor", r -> {
            Store.Member m = s.member(r.user(), r.v("roomId"));
            JSONArray list = new JSONArray();
            for (Store.Key k : visitors(s, m.roomId)) {
                list.add(key(k));
            }
            return list;
        });
        b.on("POST", V2 + "alaRentKeys/{roomId}/visitor", r -> {
            Store.Member m = s.member(r.user(), r.v("roomId"));
            String tag = r.need("lockTag", "请输入身份信息");
            if (visitors(s, m.roomId).size() >= MAX) {
                throw new Backend.Fail(1, "访客数量已达上限");
            }
            long start = Store.parse(r.s("startTime"));
            long duration = r.s("duration") == null ? -1 : Long.parseLong(r.s("duration"));
            if (start < 0 || duration <= 0) {
                throw new Backend.Fail(1, "请选择开始时间和结束时间");
            }
            Store.Key k = new Store.Key();
            k.id = s.id();
            k.roomId = m.roomId;
            k.memberId = m.id;
            k.keyType = 87;
            k.keyCode = String.valueOf(free(s, m.roomId, 87, null));
            k.keySno = k.keyCode;
            k.info = s.digits(8);
            k.lockTag = tag;
            k.start = Store.fmt(start, "yyyy-MM-dd HH:mm");
            k.end = Store.fmt(start + duration, "yyyy-MM-dd HH:mm");
            k.status = 1;
            s.keys.put(k.id, k);
            return new Backend.Msg("添加成功", o("dynamicSecret", k.info, "rentKeyId", k.id, "startTime", k.start, "endTime", k.end));
        });
        b.on("GET", V2 + "alaRentKeys/{id}/visitorDetails", r -> key(key(s, r, r.v("id"))));
        b.on("GET", V2 + "alaRentKeys/{id}/unlockQr", r -> {
            Store.Key k = key(s, r, r.v("id"));
            return o("rentKeyId", k.id, "qrCode", k.roomId + ":" + k.id + ":" + s.token(),
                    "expireTime", Store.time(System.currentTimeMillis() + 5 * 60 * 1000L));
        });
        b.on("PUT", V2 + "alaRentKeys/{id}/blueRentKeyLockTag", r -> {
            Store.Key k = own(s, r, r.v("id"));
            k.lockTag = r.need("lockTag", "备注名不能为空");
            return new Backend.Msg("修改成功", null);
        });
        b.on("GET", V2 + "alaRentKeys/{roomId}/queryKey", r -> {
            Store.Member m = s.member(r.user(), r.v("roomId"));
            Store.Key found = null;
            for (Store.Key k : s.keys.values()) {
                if (k.roomId.equals(m.roomId) && String.valueOf(k.keyType).equals(r.s("keyType")) && k.keyCode.equals(r.s("keyCode"))) {
                    found = k;
                }
            }
            if (found == null) {
                throw new Backend.Fail(1, "钥匙不存在");
            }
            Store.Key k = found;
            Store.Device d = s.deviceOf(s.room(k.roomId));
            return o("enData", s.command(d, QUERY_KEY, bytes(k.keyType, Integer.parseInt(k.keyCode), r.i("queryType", 1)), () -> {
                if (k.status == 2) {
                    s.keys.remove(k.id);
                } else {
                    k.status = 1;
                }
                JSONObject i = info(s, d);
                i.put("keyCode", k.keyCode);
                i.put("keyType", k.keyType);
                return i;
            }));
        });
        b.on("POST", V2 + "alaRentKeys/{roomId}/startStop", r -> {
            Store.Member me = s.member(r.user(), r.v("roomId"));
            Store.Device d = s.deviceOf(s.room(me.roomId));
            List<Store.Member> renters = new ArrayList<>();
            for (Store.Member m : s.members(me.roomId, 3)) {
                if (r.s("userFlag") == null ? m.openSync : m.id.equals(r.s("userFlag"))) {
                    renters.add(m);
                }
            }
            List<Object> data = new ArrayList<>();
            for (Store.Member m : renters) {
                data.add(Integer.parseInt(m.id) & 0xff);
                data.add(AccountRoutes.parseInt(m.bluetoothOpenRoom));
                data.add(AccountRoutes.parseInt(m.passwordOpenRoom));
                data.add(AccountRoutes.parseInt(m.fingerprintOpenRoom));
                data.add(AccountRoutes.parseInt(m.iccOpenRoom));
                data.add(AccountRoutes.parseInt(m.faceOpenRoom));
            }
            return o("enData", s.command(d, OPEN_RIGHTS, bytes(data.toArray()), () -> {
                for (Store.Member m : renters) {
                    m.openSync = false;
                }
                return info(s, d);
            }));
        });

        // ---- unlock and alarm records
        b.on("GET", V2 + "unlockRecord/{roomId}/deviceList", r -> {
            Store.Member m = s.member(r.user(), r.v("roomId"));
            Store.Device d = s.deviceOf(s.room(m.roomId));
            return o("enData", s.command(d, RECORDS, bytes((long) records(s, m.roomId, null).size()), () -> info(s, d)));
        });
        b.on("GET", V2 + "unlockRecord/page", r -> {
            Store.Member m = s.member(r.user(), r.need("roomId", "请选择房屋"));
            return Backend.page(records(s, m.roomId, r.s("unlockWay")), r, "content");
        });
        b.on("DELETE", V2 + "unlockRecord", r -> {
            Store.User u = r.user();
            if (r.s("ids") == null) {
                // no ids: clear the house's records
                Store.Member m = s.member(u, r.need("roomId", "请选择要删除的记录"));
                s.records.removeIf(x -> x.getString("roomId").equals(m.roomId));
                return new Backend.Msg("清空成功", null);
            }
            Set<String> ids = new HashSet<>(Arrays.asList(r.s("ids").split(",")));
            Set<String> mine = new HashSet<>();
            for (Store.Member m : s.houses(u)) {
                mine.add(m.roomId);
            }
            s.records.removeIf(x -> mine.contains(x.getString("roomId")) && ids.contains(x.getString("id")));
            return new Backend.Msg("删除成功", null);
        });
        b.on("GET", V2 + "unlockWay/list", r -> {
            JSONArray ways = new JSONArray();
            String[][] all = {{"1", "指纹开锁"}, {"2", "密码开锁"}, {"23", "IC卡开锁"}, {"27", "人脸开锁"},
                    {"87", "访客密码开锁"}, {"97", "动态密码开锁"}, {"99", "蓝牙开锁"}};
            for (String[] w : all) {
                ways.add(o("unlockWay", w[0], "unlockWayName", w[1]));
            }
            return ways;
        });
        b.on("GET", V2 + "warningRecord/page", r -> {
            Store.Member m = s.member(r.user(), r.need("roomId", "请选择房屋"));
            long from = Store.parse(r.s("startTime")), to = Store.parse(r.s("endTime"));
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject w : s.warnings) {
                long at = Store.parse(w.getString("unlockTime"));
                if (w.getString("roomId").equals(m.roomId) && (from < 0 || at >= from) && (to < 0 || at <= to)
                        && (r.s("unlockWay") == null || r.s("unlockWay").equals(w.getString("unlockWay")))) {
                    list.add(w);
                }
            }
            JSONObject page = Backend.page(list, r, "content");
            for (JSONObject w : list) {
                w.put("read", true);
            }
            return page;
        });
    }

    /** The lock's state as the answer's info. */
    /** The lock runs other firmware than the one on offer (lastVersion, queryUpgrade, personSum). */
    private static boolean offersUpgrade(Store.Device d) {
        return !FIRMWARE.equals(d.softwareVersion);
    }

    static JSONObject info(Store s, Store.Device d) {
        Store.Room room = d.roomId == null ? null : s.rooms.get(d.roomId);
        return o("lockCode", d.lockCode, "functionCode", d.functionCode, "hardwareVersion", d.hardwareVersion,
                "softwareVersion", d.softwareVersion, "power", d.battery, "unSyncRecordCount", 0,
                "tamperDevice", room != null && room.tamper == 1, "activated", d.activated);
    }

    static JSONObject lockDevice(Store s, Store.Member m) {
        Store.Room room = s.room(m.roomId);
        Store.Device d = s.deviceOf(room);
        JSONObject set = o("passwordSettings", true, "icCardSettings", true, "fingerprintSettings", true, "faceSettings", true,
                "openDoorSettings", m.role == 1, "dynamicSecretSettings", m.role <= 2);
        return o("roomId", room.id, "roomName", room.name, "address", room.address, "estateId", room.estateId,
                "estateName", room.estateName, "lockCode", room.lockCode, "lockId", d.id, "role", m.role,
                "functionCode", d.functionCode, "tamperDevice", room.tamper, "wifiModule", d.wifiModule,
                "photoSwitch", room.photoSwitch, "wifiName", room.wifiName, "wifiSignal", room.wifiSignal,
                "needRealName", m.role == 3 && m.needRealName == 1, "battery", String.valueOf(d.battery),
                "batteryStatus", d.battery + "%", "softwareVersion", d.softwareVersion,
                "startTime", m.role == 3 ? room.rentStart : null, "endTime", m.role == 3 ? room.rentEnd : null,
                "doorLockSetVo", set);
    }

    private static String lease(Store s, Store.Room room) {
        Store.Device d = s.deviceOf(room);
        String start = room.rentStart, end = room.rentEnd;
        long from = Math.max(0, Store.parse(start)), to = Math.max(0, Store.parse(end));
        return s.command(d, LEASE, bytes(from / 1000, to / 1000), () -> {
            if (Objects.equals(start, room.rentStart) && Objects.equals(end, room.rentEnd)) {
                room.rentSync = false;
            }
            return info(s, d);
        });
    }

    /** Marks keys for deletion and hands out the command that deletes them on the lock. */
    private static String deleteKeys(Store s, Store.Room room, List<Store.Key> keys) {
        Store.Device d = s.deviceOf(room);
        List<Object> data = new ArrayList<>();
        data.add(keys.size());
        for (Store.Key k : keys) {
            k.status = 2;
            data.add(k.keyType);
            data.add(Integer.parseInt(k.keyCode));
        }
        return s.command(d, DELETE_KEYS, bytes(data.toArray()), () -> {
            for (Store.Key k : keys) {
                s.keys.remove(k.id);
            }
            return info(s, d);
        });
    }

    private static Store.Member newMember(Store s, String roomId, String mobile, String name, int role, String full) {
        if (s.members(roomId, role).size() >= MAX) {
            throw new Backend.Fail(1, full);
        }
        for (Store.Member x : s.members(roomId, 0)) {
            if (x.mobile.equals(mobile)) {
                throw new Backend.Fail(1, "该手机号已是房屋成员");
            }
        }
        Store.Member m = new Store.Member();
        m.id = s.id();
        m.roomId = roomId;
        m.mobile = mobile;
        m.name = name;
        m.role = role;
        s.members.put(m.id, m);
        return m;
    }

    private static void renterFields(Store.Member m, Backend.Req r) {
        String[] before = {m.bluetoothOpenRoom, m.faceOpenRoom, m.fingerprintOpenRoom, m.iccOpenRoom, m.passwordOpenRoom};
        m.bluetoothOpenRoom = keep(r.s("bluetoothOpenRoom"), m.bluetoothOpenRoom);
        m.faceOpenRoom = keep(r.s("faceOpenRoom"), m.faceOpenRoom);
        m.fingerprintOpenRoom = keep(r.s("fingerprintOpenRoom"), m.fingerprintOpenRoom);
        m.iccOpenRoom = keep(r.s("iccOpenRoom"), m.iccOpenRoom);
        m.passwordOpenRoom = keep(r.s("passwordOpenRoom"), m.passwordOpenRoom);
        m.blueOpenCheck = keep(r.s("blueOpenCheck"), m.blueOpenCheck);
        m.idno = keep(r.s("idno"), m.idno);
        m.sex = keep(r.s("sex"), m.sex);
        m.remarks = keep(r.s("remarks"), m.remarks);
        m.money = keep(r.s("money"), m.money);
        m.needRealName = r.i("needRealName", m.needRealName);
        if (!Arrays.equals(before, new String[]{m.bluetoothOpenRoom, m.faceOpenRoom, m.fingerprintOpenRoom, m.iccOpenRoom, m.passwordOpenRoom})) {
            m.openSync = true;
        }
    }

    private static String keep(String v, String old) {
        return v != null ? v : old;
    }

    private static Store.Member renter(Store s, String id) {
        Store.Member m = s.members.get(id);
        if (m == null || m.role != 3) {
            throw new Backend.Fail(1, "租客不存在");
        }
        return m;
    }

    private static JSONArray renters(Store s, String roomId) {
        JSONArray list = new JSONArray();
        for (Store.Member m : s.members(roomId, 3)) {
            Store.User ru = s.userByMobile(m.mobile);
            list.add(o("renterId", m.id, "renterName", s.nameOf(m), "pic", s.picOf(m), "mobile", m.mobile,
                    "realStatus", ru != null && ru.real ? "1" : "0", "userId", ru == null ? null : ru.id));
        }
        return list;
    }

    /** A key the user may see (a member of its house), or Fail. */
    private static Store.Key key(Store s, Backend.Req r, String id) {
        Store.Key k = id == null ? null : s.keys.get(id);
        if (k == null) {
            throw new Backend.Fail(1, "钥匙不存在");
        }
        s.member(r.user(), k.roomId);
        return k;
    }

    /** A key the user may change: their own, or any in a house they own or manage; or Fail. */
    private static Store.Key own(Store s, Backend.Req r, String id) {
        Store.Key k = key(s, r, id);
        Store.Member me = s.member(r.user(), k.roomId);
        if (!k.memberId.equals(me.id) && me.role > 2) {
            throw new Backend.Fail(1309, "您没有权限");
        }
        return k;
    }

    private static JSONObject key(Store.Key k) {
        return o("rentKeyId", k.id, "keyType", k.keyType, "keyCode", k.keyCode, "keySno", k.keySno, "keyStatus", k.status == 1 ? 1 : 0,
                "lockTag", k.lockTag, "dyPassword", k.keyType == 2 || k.keyType == 87 ? k.info : null, "keyInfo", k.info,
                "startTime", k.start, "endTime", k.end);
    }

    private static List<Store.Key> keysOf(Store s, String memberId) {
        List<Store.Key> out = new ArrayList<>();
        for (Store.Key k : s.keys.values()) {
            if (k.memberId.equals(memberId)) {
                out.add(k);
            }
        }
        return out;
    }

    private static List<Store.Key> visitors(Store s, String roomId) {
        List<Store.Key> out = new ArrayList<>();
        for (Store.Key k : s.keys.values()) {
            if (k.roomId.equals(roomId) && k.keyType == 87 && k.status != 2) {
                out.add(k);
            }
        }
        return out;
    }

    /** A 6-digit password not yet used in the house. */
    private static void password(Store s, String roomId, String pwd, Store.Key self) {
        if (pwd == null || !pwd.matches("\\d{6}")) {
            throw new Backend.Fail(1, "请输入6位密码");
        }
        for (Store.Key k : s.keys.values()) {
            if (k != self && k.roomId.equals(roomId) && k.keyType == 2 && k.status != 2 && pwd.equals(k.info)) {
                throw new Backend.Fail(1, "该密码已存在");
            }
        }
    }

    /** The smallest free number among a house's keys of a type (of one member, if given). */
    private static int free(Store s, String roomId, int type, String memberId) {
        Set<String> used = new HashSet<>();
        for (Store.Key k : s.keys.values()) {
            if (k.roomId.equals(roomId) && k.keyType == type && (memberId == null || memberId.equals(k.memberId))) {
                used.add(memberId == null ? k.keyCode : k.keySno);
            }
        }
        int n = 1;
        while (used.contains(String.valueOf(n))) {
            n++;
        }
        return n;
    }

    static void record(Store s, String roomId, String who, String way, String wayName, String photo) {
        String id = s.id();
        s.records.add(0, o("id", id, "_id", id, "roomId", roomId, "userName", who, "unlockWay", way, "unlockWayName", wayName,
                "unlockTime", Store.time(System.currentTimeMillis()), "photoInfo", photo));
    }

    private static List<JSONObject> records(Store s, String roomId, String way) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject x : s.records) {
            if (x.getString("roomId").equals(roomId) && (way == null || way.equals(x.getString("unlockWay")))) {
                out.add(x);
            }
        }
        return out;
    }
}
