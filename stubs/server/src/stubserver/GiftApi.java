// Part of the backend stand-in: gifts, room music and songs, room administration and rankings.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Gifts (the catalogue, giving from the wallet or the bag, each gift kept in gift_records and
 * announced to every client in a broadcast), room
 * music and KTV songs (room_songs), room administration (the admins, blacklist, muted and
 * collected_by arrays and the settings of a rooms row) and the room's rankings and cash flow,
 * computed from gift_records.
 */
final class GiftApi {

    static void register(StubServer s) {
        Db db = s.db;
        // the gift panel: the catalogue by category
        s.route("getRoomGift", req -> {
            Users.require(db, req, "userid");
            JsonArray list = new JsonArray();
            for (JsonObject cat : db.table("gift_cats")) {
                JsonObject c = new JsonObject();
                c.addProperty("catname", cat.get("catname").getAsString());
                c.addProperty("cat", id(cat));
                c.add("gift", Db.array(db.where("gifts", g -> g.get("catid").getAsLong() == id(cat))));
                list.add(c);
            }
            JsonObject result = new JsonObject();
            result.addProperty("GZnoble", 0);
            result.addProperty("PTgrade", 0);
            result.add("list", list);
            return result;
        });
        s.route("givingGifts", req -> give(s, req, false));
        s.route("givingGiftsBeiBao", req -> give(s, req, true));

        // songs: the search text comes under "userid"
        s.route("roomSearchMusic", req -> {
            String text = req.str("userid");
            return list(page(db.where("songs", m -> m.get("musicname").getAsString().contains(text)
                    || m.get("songname").getAsString().contains(text)), req.num("pageno"), req.num("pagesize")));
        });
        s.route("roomYDSong", req -> {
            JsonObject room = RoomApi.require(db, req.str("roomid"));
            JsonArray list = new JsonArray();
            chosen(db, room, m -> true).forEach(m -> list.add(song(db, m)));
            JsonObject result = new JsonObject();
            result.add("list", list);
            return result;
        });
        s.route("roomChooseSong", req -> {
            JsonObject user = Users.require(db, req, "userid");
            JsonObject room = RoomApi.require(db, req.str("roomid"));
            if (db.find("songs", "id", req.num("musicid")) == null) {
                throw new Api.Fail("歌曲不存在");
            }
            if (!chosen(db, room, m -> m.get("musicid").getAsLong() == req.num("musicid")).isEmpty()) {
                throw new Api.Fail("该歌曲已被点");
            }
            JsonObject row = new JsonObject();
            row.addProperty("roomcode", room.get("roomcode").getAsString());
            row.addProperty("musicid", req.num("musicid"));
            row.addProperty("userid", id(user));
            row.addProperty("sel", false);
            row.addProperty("time", System.currentTimeMillis());
            JsonObject ext = song(db, db.insert("room_songs", row));
            ext.addProperty("messagestatus", "10");
            roomMessage(s, room, "", ext);
            return new JsonObject();
        });
        // the owner's client announces the song it plays; every client then plays it
        s.route("roomCutSong", req -> {
            JsonObject room = RoomApi.require(db, req.str("roomid"));
            JsonObject row = chosenSong(db, room, req.num("musicid"));
            chosen(db, room, m -> true).forEach(m -> m.addProperty("sel", m == row));
            JsonObject ext = song(db, row);
            ext.addProperty("messagestatus", "11");
            roomMessage(s, room, "", ext);
            return new JsonObject();
        });
        s.route("roomDelSong", req -> {
            JsonObject room = RoomApi.require(db, req.str("roomid"));
            JsonObject row = chosenSong(db, room, req.num("musicid"));
            db.delete("room_songs", m -> m == row);
            JsonObject ext = song(db, row);
            ext.addProperty("messagestatus", "10");
            roomMessage(s, room, "", ext);
            return new JsonObject();
        });

        // administration: opt "1" the admins, "-1" the blacklist; optvalue "true" adds
        s.route("setMemberRole", req -> {
            JsonObject room = RoomApi.require(db, req.str("roomid"));
            manager(db, req, room);
            JsonObject target = Users.require(db, req, "target");
            notOwner(room, target);
            String opt = req.str("opt");
            if (!opt.equals("1") && !opt.equals("-1")) {
                throw new Api.Fail("参数有误");
            }
            String field = opt.equals("1") ? "admins" : "blacklist";
            if (req.str("optvalue").equals("true")) {
                if (field.equals("admins") && ids(room, "admins").size() >= 10 && !RoomApi.has(room, "admins", id(target))) {
                    throw new Api.Fail("管理员已满");
                }
                if (field.equals("blacklist")) {
                    remove(room, "admins", id(target));
                    kick(s, room, target);
                }
                add(room, field, id(target));
            } else {
                remove(room, field, id(target));
            }
            return JsonNull.INSTANCE;
        });
        s.route("getAdmin", req -> members(db, req, "admins"));
        s.route("getRoomBlackList", req -> members(db, req, "blacklist"));
        // "userid" is the one kicked out; the kicked user's client closes the room
        s.route("kickOut", req -> {
            JsonObject room = RoomApi.require(db, req.str("roomid"));
            JsonObject target = Users.require(db, req, "userid");
            notOwner(room, target);
            kick(s, room, target);
            return new JsonObject();
        });
        // muteDuration in seconds, 0 lifts the mute
        s.route("muteUser", req -> {
            JsonObject room = RoomApi.require(db, req.str("roomid"));
            manager(db, req, room);
            JsonObject target = Users.require(db, req, "target");
            notOwner(room, target);
            if (req.num("muteDuration") > 0) {
                add(room, "muted", id(target));
            } else {
                remove(room, "muted", id(target));
            }
            return new JsonObject();
        });
        s.route("roomCollection", req -> {
            JsonObject user = Users.require(db, req, "userid");
            JsonObject room = RoomApi.require(db, req.str("roomid"));
            if (RoomApi.has(room, "collected_by", id(user))) {
                throw new Api.Fail("已收藏");
            }
            add(room, "collected_by", id(user));
            JsonObject result = new JsonObject();
            result.addProperty("collectionid", "" + id(room));
            return result;
        });
        s.route("roomCancelCollection", req -> {
            JsonObject user = Users.require(db, req, "userid");
            JsonObject room = RoomApi.require(db, req.str("roomid"));
            if (!RoomApi.has(room, "collected_by", id(user))) {
                throw new Api.Fail("未收藏");
            }
            remove(room, "collected_by", id(user));
            return new JsonObject();
        });
        // clears the charm the seats collected in this room
        s.route("setRoomMeili", req -> {
            JsonObject room = RoomApi.require(db, req.str("roomid"));
            room.add("charm", new JsonObject());
            RoomApi.tell(s, room, "1", "");
            return new JsonObject();
        });
        s.route("updateRoom", req -> {
            JsonObject room = RoomApi.require(db, req.str("roomid"));
            manager(db, req, room);
            if (req.str("roomname").trim().isEmpty()) {
                throw new Api.Fail("请输入房间名称");
            }
            if (req.str("passstate").equals("0") && req.str("roompass").isEmpty()) {
                throw new Api.Fail("请输入房间密码");
            }
            for (String key : new String[]{"roomname", "roomnotice", "roomimg", "beiImg", "passstate", "roompass", "chamStatus"}) {
                room.addProperty(key, req.str(key));
            }
            room.addProperty("gifteffects", req.num("gifteffects"));
            room.addProperty("intoroomstate", req.num("intoroomstate"));
            return new JsonObject();
        });

        // rankings: state 1 today, 2 this week, 3 this year, 4 all time
        s.route("getRoomUserCon", req -> rank(db, req, "giverid"));
        s.route("getRoomUserCharm", req -> rank(db, req, "receiverid"));
        // cash flow in diamonds, for the owner and admins
        s.route("getRoomFlow", req -> {
            JsonObject room = RoomApi.require(db, req.str("roomcode"));
            manager(db, req, room);
            long week = millis(LocalDate.now().with(DayOfWeek.MONDAY));
            long lastWeek = millis(LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(1));
            JsonObject result = new JsonObject();
            result.addProperty("thisflow", "" + flow(db, room, r -> time(r) >= week));
            result.addProperty("lastflow", "" + flow(db, room, r -> time(r) >= lastWeek && time(r) < week));
            result.addProperty("allflow", "" + flow(db, room, r -> true));
            result.addProperty("shopflow", "" + flow(db, room, r -> time(r) >= week && r.get("source").getAsString().equals("shop")));
            result.addProperty("backflow", "" + flow(db, room, r -> time(r) >= week && r.get("source").getAsString().equals("bag")));
            return result;
        });
        // the last 7 days, today first
        s.route("getRoomDayFlow", req -> {
            JsonObject room = RoomApi.require(db, req.str("roomcode"));
            manager(db, req, room);
            JsonArray days = new JsonArray();
            for (int i = 0; i < 7; i++) {
                LocalDate day = LocalDate.now().minusDays(i);
                JsonObject row = new JsonObject();
                row.addProperty("time", day.toString());
                row.addProperty("flow", "" + flow(db, room, r -> time(r) >= millis(day) && time(r) < millis(day.plusDays(1))));
                days.add(row);
            }
            return days;
        });
    }

    /**
     * A gift of giftId, num times to each of roomUser (ids joined by ","), paid from the giver's
     * wallet in the gift's currency or taken from the giver's bag; each receiver's income
     * (charmValue) and charm in the room grow by the price times num; each receiver's gift is
     * broadcast as the app's gift banner reads it.
     */
    private static Object give(StubServer s, Api.Req req, boolean fromBag) throws Api.Fail {
        Db db = s.db;
        JsonObject giver = Users.require(db, req, "userId");
        JsonObject room = RoomApi.require(db, req.str("roomid"));
        JsonObject gift = db.find("gifts", "id", req.num("giftId"));
        if (gift == null) {
            throw new Api.Fail("礼物不存在");
        }
        if (gift.get("status").getAsInt() != 1) {
            throw new Api.Fail("礼物已被冻结");
        }
        if (!req.str("num").matches("[1-9][0-9]{0,5}")) {
            throw new Api.Fail("请输入正确的礼物数量");
        }
        long num = req.num("num");
        List<JsonObject> receivers = new ArrayList<>();
        for (String id : req.str("roomUser").split(",")) {
            if (!id.trim().isEmpty()) {
                JsonObject user = Users.byId(db, Long.parseLong(id.trim()));
                if (user == null) {
                    throw new Api.Fail("用户不存在");
                }
                receivers.add(user);
            }
        }
        if (receivers.isEmpty()) {
            throw new Api.Fail("请选择麦序");
        }
        long amount = gift.get("goldmoney").getAsLong() * num;
        long total = amount * receivers.size();
        String currency = gift.get("purchasetype").getAsInt() == 1 ? "goldcoin" : "diamonds";
        if (fromBag) {
            List<JsonObject> items = db.where("bag", b -> b.get("userid").getAsLong() == id(giver)
                    && b.get("kind").getAsString().equals("gift") && b.get("itemid").getAsLong() == id(gift));
            long have = items.isEmpty() ? 0 : items.get(0).get("num").getAsLong();
            if (have < num * receivers.size()) {
                throw new Api.Fail("背包礼物数量不足");
            }
            JsonObject item = items.get(0);
            if (have == num * receivers.size()) {
                db.delete("bag", b -> b == item);
            }
            item.addProperty("num", have - num * receivers.size());
        } else {
            Users.charge(giver, currency, total);
            WalletApi.ledger(db, id(giver), "gift_out", currency, -total, gift.get("giftname").getAsString());
        }
        JsonObject charm = room.has("charm") ? room.getAsJsonObject("charm") : new JsonObject();
        room.add("charm", charm);
        for (JsonObject receiver : receivers) {
            receiver.addProperty("charmValue", (receiver.has("charmValue") ? receiver.get("charmValue").getAsLong() : 0) + amount);
            WalletApi.ledger(db, id(receiver), "gift_in", "charmValue", amount, gift.get("giftname").getAsString());
            String key = "" + id(receiver);
            charm.addProperty(key, (charm.has(key) ? charm.get(key).getAsLong() : 0) + amount);
            JsonObject record = new JsonObject();
            record.addProperty("roomcode", room.get("roomcode").getAsString());
            record.addProperty("giverid", id(giver));
            record.addProperty("receiverid", id(receiver));
            record.addProperty("giftid", id(gift));
            record.addProperty("giftname", gift.get("giftname").getAsString());
            record.addProperty("price", gift.get("goldmoney").getAsLong());
            record.addProperty("num", num);
            record.addProperty("total", amount);
            record.addProperty("currency", currency);
            record.addProperty("source", fromBag ? "bag" : "shop");
            record.addProperty("time", System.currentTimeMillis());
            db.insert("gift_records", record);
            JsonObject banner = new JsonObject();
            banner.addProperty("pic", giver.get("pic").getAsString());
            banner.addProperty("giftImg", gift.get("picture").getAsString());
            banner.addProperty("goldmoney", gift.get("goldmoney").getAsString());
            banner.addProperty("roomid", room.get("roomcode").getAsString());
            JsonObject notice = new JsonObject();
            notice.addProperty("type", 0);
            notice.addProperty("send_user", giver.get("loginname").getAsString());
            notice.addProperty("receive_user", receiver.get("loginname").getAsString());
            notice.addProperty("giftName", gift.get("giftname").getAsString());
            notice.addProperty("number", "" + num);
            notice.add("gift", banner);
            s.broadcasts.send(notice.toString());
        }
        // the gift's banner and animation in the room, not a line of its chat (attachstate 1)
        JsonObject shown = new JsonObject();
        shown.addProperty("username", giver.get("loginname").getAsString());
        shown.addProperty("pic", giver.get("pic").getAsString());
        shown.addProperty("num", "" + num);
        shown.addProperty("giftName", gift.get("giftname").getAsString());
        shown.addProperty("giftImg", gift.get("picture").getAsString());
        shown.addProperty("giftTx", gift.get("gifteffects").getAsString());
        JsonObject ext = new JsonObject();
        ext.addProperty("messagestatus", "2");
        ext.addProperty("attachstate", "2");
        ext.add("gift", shown);
        roomMessage(s, room, shown.get("username").getAsString() + " 送出 " + shown.get("giftName").getAsString() + " x" + num, ext);
        RoomApi.tell(s, room, "1", "");
        return new JsonObject();
    }

    /** The givers ("giverid") or receivers ("receiverid") of the room's gifts in the period, by value. */
    private static Object rank(Db db, Api.Req req, String who) throws Api.Fail {
        JsonObject room = RoomApi.require(db, req.str("roomid"));
        LocalDate today = LocalDate.now();
        String state = req.str("state");
        long since = state.equals("1") ? millis(today) : state.equals("2") ? millis(today.with(DayOfWeek.MONDAY))
                : state.equals("3") ? millis(today.withDayOfYear(1)) : 0;
        Map<Long, Long> sums = new LinkedHashMap<>();
        for (JsonObject r : records(db, room, r -> time(r) >= since)) {
            sums.merge(r.get(who).getAsLong(), r.get("total").getAsLong(), Long::sum);
        }
        List<JsonObject> rows = new ArrayList<>();
        sums.entrySet().stream().sorted((a, b) -> Long.compare(b.getValue(), a.getValue())).forEach(e -> {
            JsonObject user = Users.byId(db, e.getKey());
            JsonObject row = new JsonObject();
            row.addProperty("id", "" + e.getKey());
            row.addProperty("loginname", user.get("loginname").getAsString());
            row.addProperty("pic", user.get("pic").getAsString());
            row.addProperty("sex", user.get("sex").getAsInt());
            row.addProperty("gradeid", user.get("gradeid").getAsString());
            row.addProperty("goldcoin", "");
            row.addProperty("num", "" + e.getValue());
            rows.add(row);
        });
        return list(page(rows, req.num("page"), req.num("limit")));
    }

    /** The room's admins or blacklist as the user rows of the lists (owner and admins only). */
    private static Object members(Db db, Api.Req req, String field) throws Api.Fail {
        JsonObject room = RoomApi.require(db, req.str("roomid"));
        manager(db, req, room);
        JsonArray list = new JsonArray();
        for (long id : ids(room, field)) {
            JsonObject user = Users.byId(db, id);
            JsonObject inner = new JsonObject();
            inner.addProperty("id", id);
            inner.addProperty("sex", user.get("sex").getAsInt());
            inner.addProperty("medal", "");
            inner.addProperty("goldcoin", "");
            JsonObject row = new JsonObject();
            row.addProperty("accid", user.get("code").getAsString());
            row.addProperty("nick", user.get("loginname").getAsString());
            row.addProperty("avator", user.get("pic").getAsString());
            row.add("user", inner);
            list.add(row);
        }
        return list;
    }

    /** The user leaves the room (off any seat); the user's client is told to close it. */
    private static void kick(StubServer s, JsonObject room, JsonObject user) {
        RoomApi.leave(s, room, id(user));
        JsonObject ext = new JsonObject();
        ext.addProperty("messagestatus", "13");
        ext.addProperty("userId", "" + id(user));
        roomMessage(s, room, "", ext);
    }

    /** A message to everyone in the room's chat room: its text and extension (messagestatus and its fields). */
    static void roomMessage(StubServer s, JsonObject room, String content, JsonObject ext) {
        s.chatRooms.send(room.get("roomcode").getAsString(), content, ext);
    }

    /** The caller ("userid") must be the room's owner or one of its admins. */
    private static void manager(Db db, Api.Req req, JsonObject room) throws Api.Fail {
        long user = id(Users.require(db, req, "userid"));
        if (user != room.get("userid").getAsLong() && !RoomApi.has(room, "admins", user)) {
            throw new Api.Fail("没有权限");
        }
    }

    private static void notOwner(JsonObject room, JsonObject target) throws Api.Fail {
        if (id(target) == room.get("userid").getAsLong()) {
            throw new Api.Fail("不能对房主操作");
        }
    }

    private static List<JsonObject> chosen(Db db, JsonObject room, Predicate<JsonObject> test) {
        String code = room.get("roomcode").getAsString();
        return db.where("room_songs", m -> m.get("roomcode").getAsString().equals(code) && test.test(m));
    }

    private static JsonObject chosenSong(Db db, JsonObject room, long musicid) throws Api.Fail {
        List<JsonObject> rows = chosen(db, room, m -> m.get("musicid").getAsLong() == musicid);
        if (rows.isEmpty()) {
            throw new Api.Fail("该歌曲不在已点列表中");
        }
        return rows.get(0);
    }

    /** A chosen song as the app's song bean: the song, who chose it and whether it plays. */
    private static JsonObject song(Db db, JsonObject chosen) {
        JsonObject song = db.find("songs", "id", chosen.get("musicid").getAsLong());
        JsonObject user = Users.byId(db, chosen.get("userid").getAsLong());
        JsonObject bean = new JsonObject();
        bean.addProperty("id", id(song));
        for (String key : new String[]{"musicname", "songname", "musicurl"}) {
            bean.add(key, song.get(key));
        }
        bean.addProperty("username", user.get("loginname").getAsString());
        bean.addProperty("head", user.get("pic").getAsString());
        bean.add("sel", chosen.get("sel"));
        return bean;
    }

    private static List<JsonObject> records(Db db, JsonObject room, Predicate<JsonObject> test) {
        String code = room.get("roomcode").getAsString();
        return db.where("gift_records", r -> r.get("roomcode").getAsString().equals(code) && test.test(r));
    }

    private static long flow(Db db, JsonObject room, Predicate<JsonObject> test) {
        return records(db, room, r -> r.get("currency").getAsString().equals("diamonds") && test.test(r))
                .stream().mapToLong(r -> r.get("total").getAsLong()).sum();
    }

    private static long time(JsonObject row) {
        return row.get("time").getAsLong();
    }

    private static long millis(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** Page pageno (from 1) of size rows; all rows when no size is given. */
    private static List<JsonObject> page(List<JsonObject> rows, long pageno, long size) {
        if (size <= 0) {
            return rows;
        }
        int from = (int) Math.min(rows.size(), Math.max(0, pageno - 1) * size);
        return rows.subList(from, (int) Math.min(rows.size(), from + size));
    }

    private static JsonObject list(List<JsonObject> rows) {
        JsonObject result = new JsonObject();
        result.add("list", Db.array(rows));
        return result;
    }

    private static long id(JsonObject row) {
        return row.get("id").getAsLong();
    }

    /** The user ids of one of the room's arrays (admins, blacklist, muted, online, collected_by). */
    private static List<Long> ids(JsonObject room, String field) {
        List<Long> ids = new ArrayList<>();
        if (room.has(field)) {
            for (JsonElement e : room.getAsJsonArray(field)) {
                ids.add(e.getAsLong());
            }
        }
        return ids;
    }

    private static void add(JsonObject room, String field, long id) {
        if (!RoomApi.has(room, field, id)) {
            if (!room.has(field)) {
                room.add(field, new JsonArray());
            }
            room.getAsJsonArray(field).add(id);
        }
    }

    private static void remove(JsonObject room, String field, long id) {
        if (room.has(field)) {
            JsonArray kept = new JsonArray();
            room.getAsJsonArray(field).forEach(e -> {
                if (e.getAsLong() != id) {
                    kept.add(e);
                }
            });
            room.add(field, kept);
        }
    }

    private GiftApi() {
    }
}
