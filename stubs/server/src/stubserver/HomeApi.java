// Part of the backend stand-in: the home screen's calls.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Banners, headlines, notices, modules, room categories and lists, collected rooms, search and
 * the rankings computed from the gifts given (gift_records).
 */
final class HomeApi {

    static void register(StubServer s) {
        Db db = s.db;
        // banners of one platform and one place (delivery_status: 1 home, 3 splash)
        Api.Handler banners = req -> {
            JsonObject result = new JsonObject();
            result.add("list", Db.array(db.where("banners", b ->
                    b.get("platform").getAsString().equals(req.str("platform"))
                            && b.get("delivery_status").getAsString().equals(req.str("delivery_status")))));
            return result;
        };
        s.route("banner", banners);
        s.route("getBanner", banners);
        s.route("findAllNotice", req -> {
            List<JsonObject> notices = new ArrayList<>(db.table("announcements"));
            notices.sort(Comparator.comparing((JsonObject n) -> n.get("id").getAsLong()).reversed());
            return Db.array(notices);
        });
        s.route("getRoomAllCat", req -> list(Db.array(db.table("categories"))));
        s.route("getHomeModular", req -> {
            JsonArray modules = new JsonArray();
            for (JsonObject m : db.table("modules")) {
                JsonObject module = m.deepCopy();
                module.add("list", rooms(db, db.where("rooms", r -> str(r, "typeid").equals(str(m, "catid")))));
                modules.add(module);
            }
            return list(modules);
        });
        // the rooms of a category, or the most visited first (a closed room stays listed: the app
        // tells who taps it that the host is away)
        s.route("getRoomByCat", req -> paged(req, rooms(db, db.where("rooms", r -> str(r, "typeid").equals(req.str("catid"))))));
        s.route("roomRecommend", req -> {
            List<JsonObject> rooms = new ArrayList<>(db.table("rooms"));
            rooms.sort(Comparator.comparing((JsonObject r) -> -size(r, "online")));
            return paged(req, rooms(db, rooms));
        });
        s.route("getRoomCollection", req -> {
            long user = Users.require(db, req, "userid").get("id").getAsLong();
            return paged(req, rooms(db, db.where("rooms", r -> RoomApi.has(r, "collected_by", user))));
        });
        // rooms by name or number, users by name or number
        s.route("search", req -> {
            String nick = req.need("nick", "请输入内容");
            JsonObject result = new JsonObject();
            result.add("room_data", page(req, rooms(db, db.where("rooms", r ->
                    str(r, "roomname").contains(nick) || str(r, "roomcode").equals(nick)))));
            JsonArray users = new JsonArray();
            for (JsonObject u : db.where(Users.TABLE, u -> str(u, "loginname").contains(nick) || str(u, "code").equals(nick))) {
                users.add(user(u));
            }
            result.add("user_data", page(req, users));
            return result;
        });
        // one minute online, once a day
        s.route("onemin", req -> {
            JsonObject user = Users.require(db, req, "userid");
            if (LocalDate.now().toString().equals(str(user, "oneminday"))) {
                throw new Api.Fail("今天已经记录过了");
            }
            user.addProperty("oneminday", LocalDate.now().toString());
            return new JsonObject();
        });

        // rankings: givers, rooms and receivers by the value of the gifts in the period
        s.route("userCon", req -> paged(req, ranked(totals(db, "giverid", since(req.str("state"))),
                id -> userRank(db, id)), "page", "limit"));
        s.route("roomCharm", req -> paged(req, ranked(totals(db, "room", since(req.str("state"))),
                code -> roomRank(db, code)), "page", "limit"));
        s.route("homeUserPhoto", req -> {
            long today = since("1");
            JsonObject result = new JsonObject();
            result.add("gongxian", top(totals(db, "giverid", today), id -> userRank(db, id), "pic"));
            result.add("meili", top(totals(db, "receiverid", today), id -> userRank(db, id), "pic"));
            result.add("room", top(totals(db, "room", today), code -> roomRank(db, code), "roomimg"));
            return result;
        });
        // the latest gift given
        s.route("getHeadline", req -> {
            List<JsonObject> gifts = db.table("gift_records");
            if (gifts.isEmpty()) {
                throw new Api.Fail("暂无头条");
            }
            JsonObject last = gifts.get(gifts.size() - 1);
            JsonObject giver = Users.byId(db, last.get("giverid").getAsLong());
            JsonObject receiver = Users.byId(db, last.get("receiverid").getAsLong());
            JsonObject result = new JsonObject();
            result.add("id", giver.get("id"));
            result.add("loginname", giver.get("loginname"));
            result.add("pic", giver.get("pic"));
            result.addProperty("count", "送给" + str(receiver, "loginname") + " " + str(last, "giftname") + "x" + str(last, "num"));
            result.addProperty("money", str(last, "total"));
            return result;
        });
    }

    /** Where a ranking period starts: state 1 today, 2 this week, 3 this year, else all time. */
    private static long since(String state) {
        LocalDate today = LocalDate.now();
        LocalDate from = "1".equals(state) ? today : "2".equals(state) ? today.with(DayOfWeek.MONDAY)
                : "3".equals(state) ? today.withDayOfYear(1) : null;
        return from == null ? 0 : from.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** The value of the gifts given since then, by giver, receiver or room, largest first. */
    private static Map<String, Long> totals(Db db, String key, long since) {
        Map<String, Long> totals = new LinkedHashMap<>();
        for (JsonObject g : db.where("gift_records", g -> g.get("time").getAsLong() >= since)) {
            totals.merge(str(g, key.equals("room") ? "roomcode" : key), g.get("total").getAsLong(), Long::sum);
        }
        return totals.entrySet().stream().sorted(Map.Entry.<String, Long>comparingByValue().reversed())
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (a, b) -> a, LinkedHashMap::new));
    }

    private static JsonArray ranked(Map<String, Long> totals, Function<String, JsonObject> row) {
        JsonArray list = new JsonArray();
        totals.forEach((key, total) -> {
            JsonObject r = row.apply(key);
            if (r != null) {
                r.addProperty("num", String.valueOf(total));
                list.add(r);
            }
        });
        return list;
    }

    private static JsonObject top(Map<String, Long> totals, Function<String, JsonObject> row, String field) {
        JsonArray list = ranked(totals, row);
        JsonObject top = new JsonObject();
        top.addProperty(field, list.size() == 0 ? "" : str(list.get(0).getAsJsonObject(), field));
        return top;
    }

    private static JsonObject userRank(Db db, String id) {
        JsonObject u = Users.byId(db, Long.parseLong(id));
        if (u == null) {
            return null;
        }
        JsonObject r = user(u);
        r.addProperty("gradeid", str(u, "gradeid"));
        r.addProperty("goldcoin", "");
        return r;
    }

    /** A room's line in the room ranking: the room's name, number and picture, its owner's id, picture and sex. */
    private static JsonObject roomRank(Db db, String code) {
        JsonObject room = db.find("rooms", "roomcode", code);
        if (room == null) {
            return null;
        }
        JsonObject r = userRank(db, str(room, "userid"));
        r.addProperty("loginname", str(room, "roomname"));
        for (String f : new String[]{"roomcode", "roomname", "roomimg"}) {
            r.addProperty(f, str(room, f));
        }
        return r;
    }

    /** A user as the lists show them. */
    private static JsonObject user(JsonObject u) {
        JsonObject v = new JsonObject();
        for (String f : new String[]{"id", "loginname", "pic", "sex"}) {
            v.addProperty(f, str(u, f));
        }
        v.addProperty("lianghao", str(u, "code"));
        v.addProperty("medal", "");
        return v;
    }

    /** Rooms as the room lists show them; "id" is the room's number, as the app stores it. */
    private static JsonArray rooms(Db db, List<JsonObject> rooms) {
        JsonArray list = new JsonArray();
        for (JsonObject room : rooms) {
            JsonObject owner = Users.byId(db, room.get("userid").getAsLong());
            JsonObject cat = db.find("categories", "id", str(room, "typeid"));
            JsonObject v = new JsonObject();
            v.addProperty("id", Long.parseLong(str(room, "roomcode")));
            for (String f : new String[]{"userid", "roomcode", "roomname", "roomimg", "passstate"}) {
                v.addProperty(f, str(room, f));
            }
            v.addProperty("lianghao", str(room, "roomcode"));
            v.addProperty("typename", cat == null ? "" : str(cat, "typename"));
            v.addProperty("onlinenum", String.valueOf(size(room, "online")));
            v.addProperty("loginname", str(owner, "loginname"));
            v.addProperty("pic", str(owner, "pic"));
            list.add(v);
        }
        return list;
    }

    private static JsonObject list(JsonArray list) {
        JsonObject result = new JsonObject();
        result.add("list", list);
        return result;
    }

    /** {"total", "list"}: one page of the list by pageno/pagesize (or the given keys). */
    private static JsonObject paged(Api.Req req, JsonArray all, String... keys) {
        JsonObject result = list(page(req, all, keys));
        result.addProperty("total", all.size());
        return result;
    }

    private static JsonArray page(Api.Req req, JsonArray all, String... keys) {
        long no = Math.max(1, req.num(keys.length > 0 ? keys[0] : "pageno"));
        long size = req.num(keys.length > 0 ? keys[1] : "pagesize");
        JsonArray page = new JsonArray();
        for (long i = (no - 1) * size; i < Math.min(all.size(), no * size); i++) {
            page.add(all.get((int) i));
        }
        return size == 0 ? all : page;
    }

    private static int size(JsonObject row, String field) {
        return row.has(field) && row.get(field).isJsonArray() ? row.getAsJsonArray(field).size() : 0;
    }

    private static String str(JsonObject row, String field) {
        JsonElement e = row == null ? null : row.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private HomeApi() {
    }
}
