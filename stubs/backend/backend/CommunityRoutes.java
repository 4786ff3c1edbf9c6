// Stand-in for the app's backend: the catalogues a fresh install sees (estates, shop goods, community grid
// columns, articles and managers, seeded at start) and the grid messages users leave.
package backend;

import static backend.Backend.o;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class CommunityRoutes {
    private static final String V2 = "electricity/api/v2/";
    private static final String V3 = "electricity/api/v3/";

    private CommunityRoutes() {
    }

    static String estateName(Store s, Integer estateId) {
        for (JSONObject e : s.estates) {
            if (estateId != null && e.getIntValue("estateId") == estateId) {
                return e.getString("estateName");
            }
        }
        return null;
    }

    static void register(Backend b) {
        Store s = b.store;
        long now = System.currentTimeMillis();
        String[][] estates = {{"阳光花园", "中山路88号"}, {"翠湖小区", "湖滨路12号"}, {"金色家园", "建设路166号"},
                {"和平里小区", "和平街3号"}, {"锦绣华庭", "锦绣路520号"}, {"滨江苑", "滨江大道9号"}, {"书香门第", "文化路21号"},
                {"幸福里", "幸福路1号"}};
        for (int i = 0; i < estates.length; i++) {
            s.estates.add(o("estateId", i + 1, "estateName", estates[i][0], "address", estates[i][1],
                    "phone", "0571-8810" + (1000 + i), "city", "杭州市"));
        }
        List<JSONObject> goods = new ArrayList<>();
        Object[][] items = {{"智能门锁 Z1", "1299.00", 0x3366CC}, {"指纹门锁 F2", "999.00", 0x339966}, {"门锁电池套装", "39.90", 0xCC9933},
                {"IC门卡（5张）", "25.00", 0x996699}, {"智能猫眼", "299.00", 0xCC3333}};
        for (int i = 0; i < items.length; i++) {
            String img = s.keep("goods" + (i + 1) + ".png", "image/png", Store.png(96, 96, (Integer) items[i][2], 0xFFFFFF));
            goods.add(o("id", String.valueOf(i + 1), "title", items[i][0], "price", items[i][1], "imgUrl", img, "type", "1",
                    "stock", 100, "description", items[i][0] + "，官方正品，全国联保。"));
        }
        JSONArray columns = new JSONArray();
        columns.add(o("id", 1, "name", "党建服务", "children", new JSONArray(Arrays.asList(o("id", 11, "name", "党建动态"), o("id", 12, "name", "组织生活")))));
        columns.add(o("id", 2, "name", "网格管理"));
        columns.add(o("id", 3, "name", "便民服务", "children", new JSONArray(Arrays.asList(o("id", 31, "name", "社区公告"), o("id", 32, "name", "办事指南")))));
        columns.add(o("id", 4, "name", "新闻资讯"));
        List<JSONObject> articles = new ArrayList<>();
        Object[][] texts = {{4, "新闻资讯", "社区开展消防安全演练", "为提高居民消防安全意识，社区组织了消防安全演练。"},
                {4, "新闻资讯", "智慧门禁全面上线", "小区智慧门禁系统已完成安装，居民可使用手机蓝牙开门。"},
                {11, "党建动态", "党员志愿服务进社区", "社区党员志愿者为老人提供义诊和理发服务。"},
                {12, "组织生活", "主题党日活动通知", "本月主题党日活动将于周六上午在社区活动中心举行。"},
                {31, "社区公告", "停水通知", "因管道检修，本周三9:00-17:00暂停供水，请提前储水。"},
                {32, "办事指南", "居住证办理指南", "办理居住证需携带身份证、租房合同及近期照片。"}};
        for (int i = 0; i < texts.length; i++) {
            String pic = s.keep("article" + (i + 1) + ".png", "image/png", Store.png(120, 80, 0x4477AA + i * 0x101010, 0xEEEEEE));
            articles.add(o("id", String.valueOf(i + 1), "columnId", texts[i][0], "columnName", texts[i][1], "title", texts[i][2],
                    "content", texts[i][3], "thumbnail", pic, "author", "社区管理员", "reading", 0,
                    "createTime", Store.time(now - i * 86400000L)));
        }
        JSONArray grids = new JSONArray();
        List<JSONObject> managers = new ArrayList<>();
        String[][] people = {{"王建国", "男", "第一网格"}, {"李秀英", "女", "第二网格"}, {"张伟", "男", "第三网格"}};
        for (int i = 0; i < people.length; i++) {
            grids.add(o("id", i + 1, "name", people[i][2]));
            String avatar = s.keep("manager" + (i + 1) + ".png", "image/png", Store.png(64, 64, 0x886644 + i * 0x112233, 0xDDDDDD));
            managers.add(o("communityManagerId", String.valueOf(i + 1), "userId", null, "name", people[i][0], "gender", people[i][1],
                    "position", "网格员", "communityGridName", people[i][2], "gridName", people[i][2], "gridDeptName", "社区网格办",
                    "gridOrgIdName", "幸福街道", "mobilePhone", "1380000000" + (i + 1), "telephone", "0571-8820" + (1000 + i),
                    "email", "grid" + (i + 1) + "@happyala.example", "address", "社区服务中心" + (i + 1) + "号窗口", "avatar", avatar,
                    "partyStatus", i + 1, "partyJob", i + 1, "workStatus", "在岗", "onCompany", "1"));
        }
        List<JSONObject> messages = new ArrayList<>();

        // estates
        b.on("GET", V2 + "alaEstates/page", r -> {
            String name = r.s("estateName");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject e : s.estates) {
                if (name == null || e.getString("estateName").contains(name) || e.getString("address").contains(name)) {
                    list.add(e);
                }
            }
            JSONArray mine = new JSONArray();
            Store.User u = r.userOrNull();
            if (u != null) {
                for (Store.Member m : s.houses(u)) {
                    Store.Room room = s.rooms.get(m.roomId);
                    if (room != null && room.estateId != null && !mine.contains(o("estateId", room.estateId, "estateName", room.estateName))) {
                        mine.add(o("estateId", room.estateId, "estateName", room.estateName));
                    }
                }
            }
            return o("estatePageVo", Backend.page(list, r, "records"), "myEstateListVo", mine);
        });
        b.on("GET", V2 + "alaEstates/list", r -> new JSONArray(new ArrayList<>(s.estates)));

        // shop goods
        b.on("GET", V2 + "commodities", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject g : goods) {
                if (r.s("type") == null || r.s("type").equals(g.getString("type"))) {
                    list.add(g);
                }
            }
            return Backend.page(list, r, "records");
        });
        b.on("GET", V2 + "commodities/details/{id}", r -> find(goods, "id", r.v("id"), "商品不存在"));

        // community grid
        b.on("GET", V3 + "grid/column/list", r -> columns);
        b.on("GET", V3 + "grid/grids", r -> grids);
        Backend.Handler appList = r -> {
            String type = r.v("type");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject a : articles) {
                if (type == null || type.equals("0") || type.equals(a.getString("columnId"))) {
                    list.add(a);
                }
            }
            return Backend.page(list, r, "records");
        };
        b.on("GET", V3 + "grid/article/app/list", appList);
        b.on("GET", V3 + "grid/article/app/list/{type}", appList);
        b.on("GET", V3 + "grid/article/list", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject a : articles) {
                if (r.s("columnName") == null || r.s("columnName").equals(a.getString("columnName"))) {
                    list.add(a);
                }
            }
            return list;
        });
        b.on("GET", V3 + "grid/article/{id}", r -> {
            JSONObject a = find(articles, "id", r.v("id"), "文章不存在");
            a.put("reading", a.getIntValue("reading") + 1);
            return a;
        });
        b.on("GET", V3 + "communityManager/select", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject m : managers) {
                String key = r.s("key");
                if ((key == null || key.equals(m.getString("communityGridName")) || m.getString("name").contains(key))
                        && (r.s("position") == null || r.s("position").equals(m.getString("position")))) {
                    list.add(m);
                }
            }
            return Backend.page(list, r, "records");
        });
        b.on("GET", V3 + "communityManager/detail/{id}", r -> {
            // a user is the community manager whose phone number the user signed up with
            Store.User u = s.users.get(r.v("id"));
            for (JSONObject m : managers) {
                if (r.v("id").equals(m.getString("userId")) || u != null && u.mobile.equals(m.getString("mobilePhone"))) {
                    return m;
                }
            }
            return find(managers, "communityManagerId", r.v("id"), "未找到社区经理信息");
        });
        b.on("GET", V3 + "communityManager/onCompany", r -> {
            r.user();
            JSONObject m = find(managers, "communityManagerId", r.need("communityManagerId", "请选择社区经理"), "未找到社区经理信息");
            m.put("onCompany", r.need("onCompany", "请选择签到或签退"));
            return m;
        });
        b.on("GET", V3 + "communityManager/workStatus", r -> {
            r.user();
            JSONObject m = find(managers, "communityManagerId", r.need("communityManagerId", "请选择社区经理"), "未找到社区经理信息");
            m.put("workStatus", r.need("workStatus", "请选择工作状态"));
            return m;
        });
        b.on("POST", V3 + "grid/message", r -> {
            Store.User u = r.user();
            String content = r.need("content", "请输入反馈内容");
            int type = r.i("type", 1);
            if (type == 2) {
                find(managers, "communityManagerId", r.need("communityManagerId", "请选择社区经理"), "社区经理不存在");
            }
            JSONArray pics = r.body == null || r.body.getJSONArray("pics") == null ? new JSONArray() : r.body.getJSONArray("pics");
            String id = s.id();
            messages.add(0, o("id", id, "type", type, "userId", u.id, "communityManagerId", r.s("communityManagerId"),
                    "userName", r.s("userName") != null ? r.s("userName") : u.nick,
                    "mobile", r.s("mobile") != null ? r.s("mobile") : u.mobile, "content", content, "pics", pics,
                    "thumbnails", pics.isEmpty() ? null : pics.getString(0), "status", 0, "createTime", Store.time(System.currentTimeMillis())));
            return new Backend.Msg("提交成功", o("id", id));
        });
        b.on("GET", V3 + "grid/message/list/{id}", r -> {
            Store.User u = r.user();
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject m : messages) {
                if (mine(m, u, managers) && r.v("id").equals(m.getString("type"))
                        && (r.s("status") == null || r.s("status").equals(m.getString("status")))
                        && (r.s("content") == null || m.getString("content").contains(r.s("content")))
                        && (r.s("userName") == null || String.valueOf(m.getString("userName")).contains(r.s("userName")))) {
                    list.add(m);
                }
            }
            return Backend.page(list, r, "records");
        });
        b.on("GET", V3 + "grid/message/{id}", r -> {
            JSONObject m = find(messages, "id", r.v("id"), "留言不存在");
            if (!mine(m, r.user(), managers)) {
                throw new Backend.Fail(1, "留言不存在");
            }
            return m;
        });
    }

    /** The user wrote the message, or it was left for the community manager with the user's phone number. */
    private static boolean mine(JSONObject msg, Store.User u, List<JSONObject> managers) {
        if (u.id.equals(msg.getString("userId"))) {
            return true;
        }
        for (JSONObject m : managers) {
            if (m.getString("communityManagerId").equals(msg.getString("communityManagerId")) && u.mobile.equals(m.getString("mobilePhone"))) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject find(List<JSONObject> list, String key, String value, String missing) {
        for (JSONObject j : list) {
            if (String.valueOf(j.get(key)).equals(value)) {
                return j;
            }
        }
        throw new Backend.Fail(1, missing);
    }
}
