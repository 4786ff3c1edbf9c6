package backend;

import com.alibaba.fastjson.JSONObject;

/**
 * Test fixture: state put straight into the backend stand-in's store, for jobs whose set-up is
 * another job's (an account, a house with its lock, a tenant), and what the store holds
 * afterwards.
 */
public final class Seed {

    private Seed() {
    }

    /** An account, as if registered; real-named with a face photo on file when real. */
    public static void user(Backend b, String mobile, String password, boolean real) {
        synchronized (b.store) {
            Store.User u = new Store.User();
            u.id = b.store.id();
            u.mobile = mobile;
            u.password = password;
            u.nick = "用户" + mobile.substring(7);
            if (real) {
                u.real = true;
                u.faceUrl = b.store.keep("face.png", "image/png", png());
            }
            b.store.users.put(u.id, u);
        }
    }

    /** A house with its activated lock (advertised as "ALA:" + lockCode), owned by owner; its roomId. */
    public static String house(Backend b, String owner, String name, String address, String lockCode) {
        synchronized (b.store) {
            Store.Room room = new Store.Room();
            room.id = b.store.id();
            room.name = name;
            room.address = address;
            room.lockCode = lockCode;
            b.store.rooms.put(room.id, room);
            Store.Device d = b.store.device(lockCode, true);
            d.activated = true;
            d.roomId = room.id;
            member(b, room.id, owner, 1);
            return room.id;
        }
    }

    /** A tenant of the house, leased from a day ago for a month, whose unlocking needs a face check every faceCheckDays. */
    public static String tenant(Backend b, String roomId, String mobile, int faceCheckDays) {
        synchronized (b.store) {
            Store.Room room = b.store.room(roomId);
            long now = System.currentTimeMillis(), day = 24 * 3600 * 1000L;
            room.rentId = b.store.id();
            room.rentStart = Store.fmt(now - day, "yyyy-MM-dd");
            room.rentEnd = Store.fmt(now + 30 * day, "yyyy-MM-dd");
            Store.Member m = member(b, roomId, mobile, 3);
            m.blueOpenCheck = String.valueOf(faceCheckDays);
            return m.id;
        }
    }

    public static boolean real(Backend b, String mobile) {
        synchronized (b.store) {
            return b.store.userByMobile(mobile).real;
        }
    }

    /** What the backend keeps of the account with this mobile (profile, password, Alipay / WeChat), or null. */
    public static JSONObject account(Backend b, String mobile) {
        synchronized (b.store) {
            Store.User u = b.store.userByMobile(mobile);
            if (u == null) {
                return null;
            }
            JSONObject o = AccountRoutes.user(u);
            o.put("password", u.password);
            o.put("alipayAccount", u.alipay);
            o.put("weChatAccount", u.weChat);
            return o;
        }
    }

    /** The account's sessions end on the backend (as when its password is reset on another phone). */
    public static void endSessions(Backend b, String mobile) {
        synchronized (b.store) {
            String id = b.store.userByMobile(mobile).id;
            b.store.access.values().removeIf(id::equals);
            b.store.refresh.values().removeIf(id::equals);
        }
    }

    /** Until when the tenant's face check holds (0: never passed). */
    public static long faceOkUntil(Backend b, String renterId) {
        synchronized (b.store) {
            return b.store.members.get(renterId).faceOkUntil;
        }
    }

    /** The house's unlock records, newest first. */
    public static String records(Backend b, String roomId) {
        synchronized (b.store) {
            StringBuilder out = new StringBuilder();
            for (JSONObject r : b.store.records) {
                if (roomId.equals(r.getString("roomId"))) {
                    out.append(r.getString("userName")).append(' ').append(r.getString("unlockWayName")).append('\n');
                }
            }
            return out.toString();
        }
    }

    /** Whether a file with these bytes was uploaded. */
    public static boolean uploaded(Backend b, byte[] bytes) {
        synchronized (b.store) {
            for (Store.FileEntry f : b.store.files.values()) {
                if (java.util.Arrays.equals(f.bytes, bytes)) {
                    return true;
                }
            }
            return false;
        }
    }

    /** A small PNG picture (a photo to pick). */
    public static byte[] png() {
        return Store.png(32, 24, 0x3366cc, 0xeeeeee);
    }

    /** A family member (role 2) of the house; their id. */
    public static String family(Backend b, String roomId, String mobile, String name) {
        synchronized (b.store) {
            Store.Member m = member(b, roomId, mobile, 2);
            m.name = name;
            return m.id;
        }
    }

    /** A credential of a member, already on the lock (keyType 1 fingerprint, 2 password, 87 visitor password). */
    public static void key(Backend b, String memberId, int keyType, String info, String lockTag) {
        synchronized (b.store) {
            Store.Member m = b.store.members.get(memberId);
            Store.Key k = new Store.Key();
            k.id = b.store.id();
            k.roomId = m.roomId;
            k.memberId = m.id;
            k.keyType = keyType;
            k.keyCode = k.id;
            k.keySno = k.id;
            k.info = info;
            k.lockTag = lockTag;
            k.status = 1;
            b.store.keys.put(k.id, k);
        }
    }

    /** The house's people, one "role name mobile" line each, and its lease ("*" while the lock lacks it). */
    public static String residents(Backend b, String roomId) {
        synchronized (b.store) {
            StringBuilder out = new StringBuilder();
            for (Store.Member m : b.store.members(roomId, 0)) {
                out.append(m.role).append(' ').append(m.name).append(' ').append(m.mobile).append('\n');
            }
            Store.Room r = b.store.room(roomId);
            return out.append("lease ").append(r.rentStart).append(" ~ ").append(r.rentEnd).append(r.rentSync ? " *" : "").toString();
        }
    }

    /** The house's credentials, one "keyType status lockTag" line each (status 1 on the lock, 2 deletion unconfirmed). */
    public static String keys(Backend b, String roomId) {
        synchronized (b.store) {
            StringBuilder out = new StringBuilder();
            for (Store.Key k : b.store.keys.values()) {
                if (k.roomId.equals(roomId)) {
                    out.append(k.keyType).append(' ').append(k.status).append(' ').append(k.lockTag).append('\n');
                }
            }
            return out.toString();
        }
    }

    /** The id of mobile's place in the house (for the owner's own credentials). */
    public static String memberId(Backend b, String roomId, String mobile) {
        synchronized (b.store) {
            return b.store.member(b.store.userByMobile(mobile), roomId).id;
        }
    }

    /** A dynamic password of the house (secretType 1 one-time, 2 short-time, 7 time-limited), from start to end. */
    public static void secret(Backend b, String roomId, int secretType, String secret, String start, String end) {
        synchronized (b.store) {
            b.store.secrets.add(0, Backend.o("id", b.store.id(), "roomId", roomId, "secretType", secretType,
                    "dynamicSecret", secret, "startTime", start, "endTime", end, "end", Store.parse(end)));
        }
    }

    /** The house's dynamic passwords, newest first, one "secretType dynamicSecret" line each. */
    public static String secrets(Backend b, String roomId) {
        synchronized (b.store) {
            StringBuilder out = new StringBuilder();
            for (JSONObject x : b.store.secrets) {
                if (roomId.equals(x.getString("roomId"))) {
                    out.append(x.getIntValue("secretType")).append(' ').append(x.getString("dynamicSecret")).append('\n');
                }
            }
            return out.toString();
        }
    }

    private static Store.Member member(Backend b, String roomId, String mobile, int role) {
        Store.Member m = new Store.Member();
        m.id = b.store.id();
        m.roomId = roomId;
        m.mobile = mobile;
        m.role = role;
        b.store.members.put(m.id, m);
        return m;
    }
}
