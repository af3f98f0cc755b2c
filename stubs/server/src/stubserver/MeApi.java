// Part of the backend stand-in: my page, profiles, dress-up, bag, levels, tasks.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * My page, profiles, dress-up, bag, levels, tasks. Follows, visitors and sign-ins are rows of
 * their tables; the dress shop, levels, nobles, tasks and sign-in coins come from seed/me.json.
 * A user's level follows "experience" (got from tasks), the noble rank the diamonds spent (the
 * ledger). Dress items bought sit in the bag (kind "dress") and last 7 days from first use.
 */
final class MeApi {

    static final long DRESS_DAYS = 7;

    static void register(StubServer s) {
        Db db = s.db;
        s.route("getUser", req -> profile(db, Users.require(db, req, "userid")));
        // another user's profile, seen by myser_id: the visit is recorded (latest visit kept)
        s.route("getU", req -> {
            JsonObject user = Users.require(db, req, "user_id");
            JsonObject me = Users.require(db, req, "myser_id");
            if (id(me) != id(user)) {
                db.delete("visitors", v -> num(v, "userid") == id(user) && num(v, "gustid") == id(me));
                db.insert("visitors", row("userid", id(user), "gustid", id(me), "time", now()));
            }
            JsonObject p = profile(db, user);
            p.remove("token");
            boolean friends = !rows(db, "friends", "userid", id(me), r -> num(r, "friendid") == id(user)).isEmpty();
            p.addProperty("followstatus", following(db, id(me), id(user)) ? 1 : 0);
            p.addProperty("friendstatus", friends ? "1" : "0");
            p.addProperty("messageStatus", friends || "1".equals(str(user, "friendmessage")) ? "1" : "0");
            return p;
        });
        s.route("follow", req -> {
            JsonObject me = Users.require(db, req, "userid");
            JsonObject other = Users.require(db, req, "followeduser");
            if (id(me) == id(other)) {
                throw new Api.Fail("不能关注自己");
            }
            if (following(db, id(me), id(other))) {
                throw new Api.Fail("已关注");
            }
            return db.insert("follows", row("userid", id(me), "followeduser", id(other), "time", now()));
        });
        s.route("removeFollow", req -> {
            JsonObject me = Users.require(db, req, "userid");
            if (!db.delete("follows", f -> num(f, "userid") == id(me) && num(f, "followeduser") == req.num("followeduser"))) {
                throw new Api.Fail("未关注该用户");
            }
            return null;
        });
        s.route("userFans", req -> {
            JsonObject me = Users.require(db, req, "userid");
            return page(req, rows(db, "follows", "followeduser", id(me), f -> true).stream().map(f -> {
                JsonObject fan = card(db, num(f, "userid"));
                fan.addProperty("followstatus", following(db, id(me), num(f, "userid")) ? 1 : 0);
                return fan;
            }).collect(Collectors.toList()));
        });
        s.route("userFollow", req -> {
            JsonObject me = Users.require(db, req, "userid");
            return page(req, rows(db, "follows", "userid", id(me), f -> true).stream().map(f -> {
                JsonObject followed = card(db, num(f, "followeduser"));
                JsonObject noble = db.find("nobles", "grade", noble(db, num(f, "followeduser")));
                followed.addProperty("gradeid", "" + grade(db, experience(db, Users.byId(db, num(f, "followeduser")))));
                followed.addProperty("nobleid", noble == null ? "" : str(noble, "image"));
                followed.addProperty("followstatus", following(db, num(f, "followeduser"), id(me)) ? 1 : 0); // 1: mutual
                return followed;
            }).collect(Collectors.toList()));
        });
        s.route("getVisitor", req -> {
            JsonObject me = Users.require(db, req, "userid");
            return page(req, rows(db, "visitors", "userid", id(me), v -> true).stream().map(v -> {
                JsonObject visitor = card(db, num(v, "gustid"));
                visitor.addProperty("gustid", str(v, "gustid"));
                visitor.addProperty("gusttime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(num(v, "time"))));
                return visitor;
            }).collect(Collectors.toList()));
        });
        // the gifts a user received, by gift
        s.route("user", req -> {
            JsonObject user = Users.require(db, req, "userid");
            Map<String, JsonObject> byGift = new LinkedHashMap<>();
            for (JsonObject r : rows(db, "gift_records", "receiverid", id(user), r -> true)) {
                JsonObject gift = db.find("gifts", "id", str(r, "giftid"));
                JsonObject item = byGift.computeIfAbsent(str(r, "giftid"), k -> row("giftname", str(r, "giftname"),
                        "picture", gift == null ? "" : str(gift, "picture"), "num", 0));
                item.addProperty("num", num(item, "num") + num(r, "num"));
            }
            return page(req, new java.util.ArrayList<>(byGift.values()));
        });
        s.route("updateUser", req -> {
            JsonObject user = Users.require(db, req, "userid");
            user.addProperty("loginname", req.need("username", "请输入昵称"));
            for (String field : new String[]{"mysign", "sex", "address", "birthday", "pic", "img"}) {
                user.addProperty(field, req.str(field));
            }
            return null;
        });
        s.route("getRealNameAuthentication", req -> row("ralname", str(Users.require(db, req, "userid"), "ralname")));
        // a refused check may be submitted again
        s.route("updateRealNameAuthentication", req -> {
            JsonObject user = Users.require(db, req, "userid");
            if (!"2".equals(str(user, "ralname"))) {
                throw new Api.Fail("实名认证不能重新提交");
            }
            user.addProperty("ralname", "");
            return null;
        });
        // type "0": the user's own room, "1": the room the user is in now
        s.route("getRoomZhao", req -> {
            Users.require(db, req, "userid");
            long target = id(Users.require(db, req, "target_user_id"));
            List<JsonObject> rooms = db.where("rooms", r -> "0".equals(req.str("type")) ? num(r, "userid") == target : r.has("online")
                    && (r.getAsJsonArray("online").contains(new JsonPrimitive(target)) || r.getAsJsonArray("online").contains(new JsonPrimitive("" + target))));
            if (rooms.isEmpty()) {
                throw new Api.Fail("0".equals(req.str("type")) ? "TA还没有房间" : "TA不在房间里");
            }
            return row("roomCode", str(rooms.get(0), "roomcode"));
        });

        // dress-up: the shop, buying (charged to the buyer, given to the receiver), using
        s.route("getHeadwear", req -> shop(db, req, "2"));
        s.route("getMounts", req -> shop(db, req, "1"));
        s.route("buyDressup", req -> {
            JsonObject buyer = Users.require(db, req, "user_id");
            JsonObject receiver = Users.require(db, req, "receiver", "user_id");
            JsonObject dress = db.find("dress", "id", req.num("dressup_id"));
            if (dress == null || !str(dress, "type").equals(req.str("type"))) {
                throw new Api.Fail("装扮不存在");
            }
            if (!reaches(db, buyer, dress)) {
                throw new Api.Fail(num(dress, "gradetype") == 1 ? "贵族等级不足" : "等级不足");
            }
            expire(db, receiver);
            if (!rows(db, "bag", "userid", id(receiver), b -> is(b, "kind", "dress") && num(b, "itemid") == id(dress)).isEmpty()) {
                throw new Api.Fail("已拥有该装扮");
            }
            String currency = is(dress, "moneytype", "1") ? "goldcoin" : "diamonds";
            Users.charge(buyer, currency, num(dress, "money"));
            WalletApi.ledger(db, id(buyer), "dress", currency, -num(dress, "money"), "购买" + str(dress, "name"));
            return db.insert("bag", row("userid", id(receiver), "kind", "dress", "itemid", id(dress), "name", str(dress, "name"),
                    "img", str(dress, "imgurl"), "num", 1, "dtype", str(dress, "type"), "start", 0));
        });
        // tt: the seconds left, "" before first use
        s.route("getMyHeadwear", req -> {
            JsonObject user = Users.require(db, req, "user_id");
            expire(db, user);
            JsonArray list = new JsonArray();
            for (JsonObject b : rows(db, "bag", "userid", id(user), b -> is(b, "kind", "dress") && is(b, "dtype", req.str("type")))) {
                long left = (num(b, "start") + DRESS_DAYS * 86400000L - now()) / 1000;
                list.add(row("id", id(b), "name", str(b, "name"), "imgurl", str(b, "img"), "tt", num(b, "start") == 0 ? "" : "" + left));
            }
            return row("list", list);
        });
        s.route("dressStartUse", req -> {
            JsonObject item = owned(db, Users.require(db, req, "userId"), req.str("keyId"));
            if (num(item, "start") == 0) {
                item.addProperty("start", now());
            }
            return null;
        });
        s.route("dressupDefault", req -> {
            JsonObject user = Users.require(db, req, "user_id");
            JsonObject item = owned(db, user, req.str("dressup_id"));
            if (num(item, "start") == 0) {
                throw new Api.Fail("请先使用该装扮");
            }
            user.addProperty(worn(item), str(item, "img"));
            return null;
        });
        s.route("cancelDefault", req -> {
            JsonObject user = Users.require(db, req, "user_id");
            user.addProperty(worn(owned(db, user, req.str("dressup_id"))), "");
            return null;
        });
        s.route("getKnapsack", req -> {
            JsonObject user = Users.require(db, req, "user_id");
            JsonArray list = new JsonArray();
            for (JsonObject b : rows(db, "bag", "userid", id(user), b -> is(b, "kind", "gift"))) {
                JsonObject gift = db.find("gifts", "id", str(b, "itemid"));
                list.add(row("id", str(b, "id"), "userid", str(b, "userid"), "goodid", str(b, "itemid"),
                        "goodname", gift == null ? str(b, "name") : str(gift, "giftname"), "pic", gift == null ? str(b, "img") : str(gift, "picture"),
                        "num", str(b, "num"), "status", 1, "money", gift == null ? "0" : str(gift, "goldmoney"),
                        "moneytype", gift == null ? "1" : str(gift, "purchasetype"), "type", "gift"));
            }
            return row("list", list);
        });

        // levels and nobles
        s.route("myRank", req -> {
            JsonObject user = Users.require(db, req, "user_id");
            long exp = experience(db, user);
            int grade = grade(db, exp);
            JsonObject next = db.find("levels", "grade", grade + 1);
            JsonObject rank = row("loginname", str(user, "loginname"), "pic", str(user, "pic"), "Mygrade", grade,
                    "Myexperience", "" + exp, "myAppGrade", str(db.find("levels", "grade", grade), "image"),
                    "grade", next == null ? grade : grade + 1, "gradeImg", str(next == null ? db.find("levels", "grade", grade) : next, "image"),
                    "generalexperience", "" + (next == null ? 0 : num(next, "experience") - exp),
                    "surplusexperience", next == null ? "已满级" : "距离升级还需" + (num(next, "experience") - exp) + "经验");
            rank.add("privileges", Db.array(db.table("level_privileges")));
            return rank;
        });
        s.route("getDengJi", req -> {
            Users.require(db, req, "userid");
            return row("list", Db.array(db.table("levels")));
        });
        s.route("noble", req -> {
            JsonObject user = Users.require(db, req, "user_id");
            JsonObject mine = db.find("nobles", "grade", noble(db, id(user)));
            JsonObject result = row("mygreadeName", mine == null ? "暂无贵族" : str(mine, "privilegename"), "myJingYan", "" + nobleValue(db, id(user)));
            result.add("list", Db.array(db.table("nobles")));
            result.add("privileges", Db.array(db.table("noble_privileges")));
            return result;
        });

        // tasks ("list": today's, "day": this week's; flag 1 to do, 2 done, 3 reward taken) and sign-in
        s.route("userTask", req -> {
            JsonObject user = Users.require(db, req, "userid");
            JsonObject result = new JsonObject();
            result.add("list", tasks(db, user, "day"));
            result.add("day", tasks(db, user, "week"));
            return result;
        });
        s.route("reward", req -> {
            JsonObject user = Users.require(db, req, "userid");
            JsonObject task = db.find("tasks", "id", req.num("id"));
            if (task == null) {
                throw new Api.Fail("任务不存在");
            }
            String flag = flag(db, user, task);
            if (!flag.equals("2")) {
                throw new Api.Fail(flag.equals("3") ? "奖励已领取" : "任务未完成");
            }
            user.addProperty("goldcoin", num(user, "goldcoin") + num(task, "coin"));
            long exp = experience(db, user) + num(task, "ex");
            user.addProperty("experience", exp);
            user.addProperty("gradeid", "" + grade(db, exp));
            WalletApi.ledger(db, id(user), "reward", "goldcoin", num(task, "coin"), "任务奖励:" + str(task, "name"));
            return db.insert("task_rewards", row("userid", id(user), "taskid", id(task), "time", now()));
        });
        s.route("sign", req -> {
            JsonObject user = Users.require(db, req, "userid");
            boolean signed = signDays(db, user).contains(LocalDate.now().toString());
            int days = streak(db, user);
            int claimed = signed ? (days - 1) % 7 + 1 : days % 7;
            JsonArray coins = new JsonArray();
            for (JsonObject c : db.table("sign_coins")) {
                JsonObject coin = c.deepCopy();
                coin.addProperty("flag", id(c) <= claimed ? "1" : "0");
                coins.add(coin);
            }
            JsonObject result = row("signcoin", coins);
            result.add("msg", row("signday", "已连续签到" + days + "天", "flag", signed ? "1" : "0"));
            return result;
        });
        s.route("signclick", req -> {
            JsonObject user = Users.require(db, req, "userid");
            if (signDays(db, user).contains(LocalDate.now().toString())) {
                throw new Api.Fail("今天已签到");
            }
            db.insert("signs", row("userid", id(user), "day", LocalDate.now().toString(), "time", now()));
            int day = (streak(db, user) - 1) % 7 + 1;
            long coin = num(db.find("sign_coins", "id", day), "signcoin");
            user.addProperty("goldcoin", num(user, "goldcoin") + coin);
            WalletApi.ledger(db, id(user), "sign", "goldcoin", coin, "签到第" + day + "天");
            return null;
        });
    }

    /** The user's own page: the user's fields plus the counts and ranks computed from the tables. */
    private static JsonObject profile(Db db, JsonObject user) {
        expire(db, user);
        long uid = id(user);
        long today = since("day");
        JsonObject p = Users.view(user);
        p.addProperty("follow", "" + rows(db, "follows", "userid", uid, r -> true).size());
        p.addProperty("fans", "" + rows(db, "follows", "followeduser", uid, r -> true).size());
        p.addProperty("outFans", "" + rows(db, "follows", "followeduser", uid, r -> num(r, "time") >= today).size());
        p.addProperty("visitor", "" + rows(db, "visitors", "userid", uid, r -> true).size());
        p.addProperty("dayvisitor", "" + rows(db, "visitors", "userid", uid, r -> num(r, "time") >= today).size());
        p.addProperty("charm", "" + rows(db, "gift_records", "receiverid", uid, r -> true).stream().mapToLong(r -> num(r, "total")).sum());
        p.addProperty("riches", "" + rows(db, "gift_records", "giverid", uid, r -> true).stream().mapToLong(r -> num(r, "total")).sum());
        p.addProperty("lianghao", str(user, "code"));
        p.addProperty("gradeid", "" + grade(db, experience(db, user)));
        p.addProperty("nobleid", "" + noble(db, uid));
        p.addProperty("album", str(user, "img").isEmpty() ? 0 : str(user, "img").split(",").length);
        p.addProperty("onemin", LocalDate.now().toString().equals(str(user, "oneminday")) ? "0" : "1");
        for (String field : new String[]{"ralname", "headid", "mountsid", "img", "medal", "mysign", "address", "birthday"}) {
            p.addProperty(field, str(user, field));
        }
        if (str(user, "img").isEmpty()) {
            p.remove("img"); // no photos: no list at all
        }
        return p;
    }

    /** A user as the lists show one. */
    private static JsonObject card(Db db, long id) {
        JsonObject user = Users.byId(db, id);
        return row("id", "" + id, "loginname", str(user, "loginname"), "pic", str(user, "pic"), "sex", str(user, "sex"));
    }

    private static JsonObject shop(Db db, Api.Req req, String type) throws Api.Fail {
        JsonObject user = Users.require(db, req, "user_id");
        JsonArray list = new JsonArray();
        for (JsonObject dress : db.where("dress", d -> is(d, "type", type))) {
            JsonObject item = dress.deepCopy();
            item.addProperty("status", reaches(db, user, dress) ? "1" : "2");
            list.add(item);
        }
        JsonObject result = row("grade", grade(db, experience(db, user)), "noble", noble(db, id(user)));
        result.add("list", list);
        return result;
    }

    private static boolean reaches(Db db, JsonObject user, JsonObject dress) {
        int have = num(dress, "gradetype") == 1 ? noble(db, id(user)) : grade(db, experience(db, user));
        return have >= num(dress, "gradeid");
    }

    private static JsonObject owned(Db db, JsonObject user, String bagId) throws Api.Fail {
        expire(db, user);
        List<JsonObject> items = rows(db, "bag", "userid", id(user), b -> is(b, "kind", "dress") && is(b, "id", bagId));
        if (items.isEmpty()) {
            throw new Api.Fail("装扮不存在");
        }
        return items.get(0);
    }

    /** The user's field that shows a worn item: headwear "2" headid, vehicle "1" mountsid. */
    private static String worn(JsonObject item) {
        return is(item, "dtype", "2") ? "headid" : "mountsid";
    }

    /** Drops the user's dress items whose days are over, and takes them off. */
    private static void expire(Db db, JsonObject user) {
        long end = now() - DRESS_DAYS * 86400000L;
        for (JsonObject b : rows(db, "bag", "userid", id(user), b -> is(b, "kind", "dress") && num(b, "start") > 0 && num(b, "start") < end)) {
            if (str(user, worn(b)).equals(str(b, "img"))) {
                user.addProperty(worn(b), "");
            }
            db.delete("bag", row -> row == b);
        }
    }

    /** The experience got so far; a user without any has that of the level the account gives. */
    private static long experience(Db db, JsonObject user) {
        if (user.has("experience")) {
            return num(user, "experience");
        }
        JsonObject level = db.find("levels", "grade", str(user, "gradeid"));
        return level == null ? 0 : num(level, "experience");
    }

    private static int grade(Db db, long experience) {
        return db.where("levels", l -> num(l, "experience") <= experience).stream().mapToInt(l -> (int) num(l, "grade")).max().orElse(1);
    }

    /** The diamonds the user has spent, as the ledger tells. */
    private static long nobleValue(Db db, long uid) {
        return -rows(db, "ledger", "userid", uid, r -> is(r, "currency", "diamonds") && num(r, "amount") < 0)
                .stream().mapToLong(r -> num(r, "amount")).sum();
    }

    private static int noble(Db db, long uid) {
        long value = nobleValue(db, uid);
        return db.where("nobles", l -> num(l, "money") <= value).stream().mapToInt(l -> (int) num(l, "grade")).max().orElse(0);
    }

    private static JsonArray tasks(Db db, JsonObject user, String period) {
        JsonArray list = new JsonArray();
        for (JsonObject task : db.where("tasks", t -> is(t, "period", period))) {
            JsonObject item = task.deepCopy();
            item.addProperty("flag", flag(db, user, task));
            list.add(item);
        }
        return list;
    }

    /** A task is done when its table has a row of the user's in its period (today or this week). */
    private static String flag(Db db, JsonObject user, JsonObject task) {
        long from = since(str(task, "period"));
        if (!rows(db, "task_rewards", "userid", id(user), r -> num(r, "taskid") == id(task) && num(r, "time") >= from).isEmpty()) {
            return "3";
        }
        return rows(db, str(task, "table"), str(task, "who"), id(user), r -> num(r, "time") >= from).isEmpty() ? "1" : "2";
    }

    private static Set<String> signDays(Db db, JsonObject user) {
        return rows(db, "signs", "userid", id(user), r -> true).stream().map(r -> str(r, "day")).collect(Collectors.toCollection(HashSet::new));
    }

    /** Days signed in a row, up to today (or yesterday while today is not signed yet). */
    private static int streak(Db db, JsonObject user) {
        Set<String> days = signDays(db, user);
        LocalDate day = LocalDate.now();
        if (!days.contains(day.toString())) {
            day = day.minusDays(1);
        }
        int count = 0;
        for (; days.contains(day.toString()); day = day.minusDays(1)) {
            count++;
        }
        return count;
    }

    private static boolean following(Db db, long userid, long other) {
        return !rows(db, "follows", "userid", userid, f -> num(f, "followeduser") == other).isEmpty();
    }

    /** The table's rows whose field holds the user's id, newest first. */
    private static List<JsonObject> rows(Db db, String table, String field, long uid, Predicate<JsonObject> test) {
        List<JsonObject> rows = db.where(table, r -> num(r, field) == uid && test.test(r));
        rows.sort((a, b) -> Long.compare(num(b, "time"), num(a, "time")));
        return rows;
    }

    private static JsonObject page(Api.Req req, List<JsonObject> rows) {
        int size = req.has("pagesize") ? (int) req.num("pagesize") : 10;
        int from = Math.max(0, (int) req.num("pageno") - 1) * size;
        return row("list", Db.array(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()))));
    }

    /** The start of today ("day") or of this week ("week", from Monday). */
    private static long since(String period) {
        LocalDate day = LocalDate.now();
        if (period.equals("week")) {
            day = day.with(DayOfWeek.MONDAY);
        }
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static JsonObject row(Object... pairs) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            if (value instanceof Number) {
                row.addProperty((String) pairs[i], (Number) value);
            } else if (value instanceof JsonArray) {
                row.add((String) pairs[i], (JsonArray) value);
            } else {
                row.addProperty((String) pairs[i], String.valueOf(value));
            }
        }
        return row;
    }

    private static long id(JsonObject row) {
        return row.get("id").getAsLong();
    }

    private static String str(JsonObject row, String field) {
        return row != null && row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }

    private static long num(JsonObject row, String field) {
        String value = str(row, field);
        return value.matches("-?\\d+(\\.\\d+)?") ? (long) Double.parseDouble(value) : 0;
    }

    private static boolean is(JsonObject row, String field, Object value) {
        return str(row, field).equals(String.valueOf(value));
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private MeApi() {
    }
}
