// Part of the backend stand-in: dynamics, comments, friends, messages.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.function.Function;

/**
 * Dynamics with their likes, comments and replies; friends, friend applications and addBlackList;
 * dynamic notices, system messages, private-chat conversations; people nearby; where pictures are
 * uploaded.
 */
final class SocialApi {

    static void register(StubServer s) {
        Db db = s.db;

        // ---- dynamics: the square (everyone's, newest first) and one user's
        s.route("getDynamics", req -> list(page(newest(db.table("dynamics")), req), d -> dynamic(db, d, req.num("user_id"), req)));
        s.route("userDetails", req -> list(page(newest(db.where("dynamics", d -> is(d, "userid", req.str("userid")))), req),
                d -> dynamic(db, d, 0, req)));
        s.route("releaseDynami", req -> {
            JsonObject user = Users.require(db, req, "userid");
            if (req.str("message").trim().isEmpty() && !req.has("image")) {
                throw new Api.Fail("动态内容不能为空");
            }
            return db.insert("dynamics", obj("userid", id(user), "message", req.str("message"), "image", req.str("image"),
                    "city", req.str("city"), "lon", req.str("lon"), "lat", req.str("lat"), "time", now(), "gives", new JsonArray()));
        });
        // where pictures go (for an IP endpoint the OSS SDK puts them path-style, to /upload/<key>
        // of the upload store) and fresh short-lived credentials to sign with
        s.route("upImage", req -> obj("endpoint", StubServer.OSS_ENDPOINT, "bucketname", StubServer.OSS_BUCKET,
                "canshu", obj("accessKeyId", token(), "accessKeySecret", token(), "securityToken", token())));
        // like (dynamicid) or take the like back (nodynamicid)
        s.route("give", req -> {
            JsonObject user = Users.require(db, req, "userid");
            boolean like = req.has("dynamicid");
            JsonObject d = need(db, "dynamics", req.str(like ? "dynamicid" : "nodynamicid"), "动态不存在");
            if (toggle(d.getAsJsonArray("gives"), id(user), like) && like) {
                notice(db, num(d, "userid"), user, " 赞了你的动态", "1", "");
            }
            return obj();
        });
        s.route("delDynamic", req -> {
            JsonObject d = need(db, "dynamics", req.str("dynamicid"), "动态不存在");
            for (JsonObject c : db.where("comments", c -> num(c, "dynamicid") == id(d))) {
                db.delete("replies", r -> num(r, "commentid") == id(c));
            }
            db.delete("comments", c -> num(c, "dynamicid") == id(d));
            db.delete("dynamics", x -> x == d);
            return obj();
        });

        // ---- comments and replies
        s.route("getComment", req -> list(page(newest(db.where("comments", c -> is(c, "dynamicid", req.str("dynamic_id")))), req),
                c -> comment(db, c, req.num("user_id"))));
        s.route("commet", req -> {
            JsonObject user = Users.require(db, req, "userid");
            JsonObject d = need(db, "dynamics", req.str("dynamicid"), "动态不存在");
            String text = req.need("count", "评论内容不能为空");
            db.insert("comments", obj("dynamicid", id(d), "userid", id(user), "count", text, "time", now(), "gives", new JsonArray()));
            notice(db, num(d, "userid"), user, " 评论了你的动态：" + text, "1", "");
            return obj();
        });
        s.route("reply", req -> {
            JsonObject user = Users.require(db, req, "user_id");
            JsonObject c = need(db, "comments", req.str("comment_id"), "评论不存在");
            String text = req.need("count", "回复内容不能为空");
            long to = req.has("reply_id") ? req.num("reply_id") : num(c, "userid");
            db.insert("replies", obj("commentid", id(c), "userid", id(user), "replyid", to, "count", text, "time", now()));
            notice(db, to, user, " 回复了你：" + text, "1", "");
            return obj();
        });
        s.route("commentGive", req -> {
            JsonObject user = Users.require(db, req, "user_id");
            boolean like = req.has("comment_id");
            toggle(need(db, "comments", req.str(like ? "comment_id" : "nocomment_id"), "评论不存在").getAsJsonArray("gives"), id(user), like);
            return obj();
        });
        s.route("getReplyt", req -> list(page(oldest(db.where("replies", r -> is(r, "commentid", req.str("comment_id")))), req),
                r -> reply(db, r)));

        // ---- dynamic notices (friend applications among them) and system messages: read once listed
        s.route("getMessage", req -> list(page(read(db, "notices", Users.require(db, req, "userid")), req), n -> {
            JsonObject v = copy(n, "id", "jumpid", "message", "state");
            v.addProperty("pic", str(Users.byId(db, num(n, "fromid")), "pic"));
            v.addProperty("createtime", date(n));
            return v;
        }));
        s.route("adopt", req -> answer(db, req, true));
        s.route("refuse", req -> answer(db, req, false));
        s.route("getSystemMessage", req -> list(page(read(db, "system_messages", Users.require(db, req, "userid")), req), m -> {
            JsonObject v = copy(m, "pic", "message");
            v.addProperty("createtime", date(m));
            return v;
        }));
        s.route("getLastTwoMessageNum", req -> {
            JsonObject user = Users.require(db, req, "userid");
            int system = unread(db, "system_messages", user);
            int dynamic = unread(db, "notices", user);
            return obj("systemMessageNum", system, "dtMessageNum", dynamic, "totalMessageNum", system + dynamic);
        });

        // ---- friends: starred first; those in the caller's blacklist left out
        s.route("getFriend", req -> {
            long me = id(Users.require(db, req, "user_id"));
            List<JsonObject> rows = db.where("friends", f -> num(f, "userid") == me && !blocked(db, me, num(f, "friendid")));
            rows.sort(Comparator.comparing((JsonObject f) -> !"1".equals(str(f, "star"))).thenComparing(f -> num(f, "id")));
            return list(page(rows, req), f -> friend(db, f, str(f, "id")));
        });
        s.route("searchFriend", req -> {
            long me = id(Users.require(db, req, "userid"));
            String word = req.need("seach", "请输入搜索内容");
            return list(db.where("friends", f -> num(f, "userid") == me
                    && (str(f, "alias").contains(word) || matches(Users.byId(db, num(f, "friendid")), word))),
                    f -> friend(db, f, str(f, "friendid")));
        });
        s.route("searchFriends", req -> {
            long me = id(Users.require(db, req, "userid"));
            String word = req.need("seach", "请输入搜索内容");
            return list(db.where(Users.TABLE, u -> matches(u, word)), u -> {
                JsonObject v = copy(u, "id", "loginname", "pic", "sex", "mysign");
                v.addProperty("friendstatus", friendRow(db, me, id(u)) == null ? 0 : 1);
                return v;
            });
        });
        s.route("addFriend", req -> {
            JsonObject user = Users.require(db, req, "userid");
            JsonObject other = Users.require(db, req, "friendid");
            if (id(user) == id(other)) {
                throw new Api.Fail("不能添加自己为好友");
            }
            if (friendRow(db, id(user), id(other)) != null) {
                throw new Api.Fail("你们已经是好友了");
            }
            if (blocked(db, id(other), id(user))) {
                throw new Api.Fail("对方已将你拉黑");
            }
            if (!db.where("friend_applies", a -> num(a, "userid") == id(user) && num(a, "friendid") == id(other)
                    && "0".equals(str(a, "state"))).isEmpty()) {
                throw new Api.Fail("已发送过好友申请，请等待对方同意");
            }
            JsonObject apply = db.insert("friend_applies", obj("userid", id(user), "friendid", id(other),
                    "message", req.str("message"), "state", "0", "time", now()));
            notice(db, id(other), user, " 请求添加你为好友" + (req.has("message") ? "：" + req.str("message") : ""), "4", id(apply));
            return obj();
        });
        s.route("setRemarks", req -> {
            needFriend(db, req.num("user_id"), req.num("friend_id")).addProperty("alias", req.str("remarks"));
            return obj();
        });
        s.route("setFriendStar", req -> {
            needFriend(db, req.num("userid"), req.num("friendid")).addProperty("star", "1".equals(req.str("star")) ? "1" : "0");
            return obj();
        });
        s.route("delFriend", req -> {
            long a = req.num("userid");
            long b = req.num("friendid");
            needFriend(db, a, b);
            db.delete("friends", f -> num(f, "userid") == a && num(f, "friendid") == b || num(f, "userid") == b && num(f, "friendid") == a);
            return obj();
        });
        s.route("addBlackList", req -> {
            JsonObject user = Users.require(db, req, "user_id");
            JsonObject other = Users.require(db, req, "friend_id");
            if (id(user) == id(other)) {
                throw new Api.Fail("不能拉黑自己");
            }
            if (!blocked(db, id(user), id(other))) {
                db.insert("blacklist", obj("userid", id(user), "friendid", id(other), "time", now()));
            }
            return obj();
        });

        // ---- private-chat conversations, either side's
        // each row with the last private message said either way and its time (the row's own before any)
        s.route("getConversation", req -> {
            long me = id(Users.require(db, req, "userid"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : db.where("conversations", c -> num(c, "initiatorid") == me || num(c, "recipientid") == me)) {
                JsonObject other = Users.byId(db, num(c, num(c, "initiatorid") == me ? "recipientid" : "initiatorid"));
                List<JsonObject> said = newest(db.where("private_messages", m -> num(m, "fromid") == me && num(m, "toid") == id(other)
                        || num(m, "fromid") == id(other) && num(m, "toid") == me));
                JsonObject last = said.isEmpty() ? obj("text", "", "time", num(c, "time")) : said.get(0);
                rows.add(obj("id", str(c, "id"), "name", str(other, "loginname"), "recipientPic", str(other, "pic"),
                        "recipientCode", str(other, "code"), "msg", str(last, "text"), "sendtime", str(last, "time")));
            }
            rows.sort(Comparator.comparingLong((JsonObject r) -> num(r, "sendtime")).thenComparingLong(r -> num(r, "id")).reversed());
            return Db.array(rows);
        });
        s.route("addConversation", req -> {
            long a = id(Users.require(db, req, "initiatorid"));
            long b = id(Users.require(db, req, "recipientid"));
            if (a == b) {
                throw new Api.Fail("不能和自己聊天");
            }
            List<JsonObject> found = db.where("conversations", c -> num(c, "initiatorid") == a && num(c, "recipientid") == b
                    || num(c, "initiatorid") == b && num(c, "recipientid") == a);
            if (found.isEmpty()) {
                db.insert("conversations", obj("initiatorid", a, "recipientid", b, "time", now()));
            } else {
                found.get(0).addProperty("time", now());
            }
            return obj();
        });
        s.route("delConversation", req -> {
            JsonObject c = need(db, "conversations", req.str("id"), "会话不存在");
            db.delete("conversations", x -> x == c);
            return obj();
        });

        // ---- people nearby who let themselves be found, nearest first; the caller's position
        // (when the request has one) is kept as theirs
        s.route("getNearby", req -> {
            JsonObject user = Users.require(db, req, "user_id");
            if (coord(req.str("lat")) != 0 || coord(req.str("lon")) != 0) {
                user.addProperty("lat", req.str("lat"));
                user.addProperty("lon", req.str("lon"));
            }
            if (!located(user)) {
                throw new Api.Fail("请开启定位");
            }
            List<JsonObject> near = db.where(Users.TABLE, u -> id(u) != id(user) && "1".equals(str(u, "nearfunction"))
                    && located(u) && (!req.has("sex") || req.str("sex").equals(str(u, "sex"))));
            near.sort(Comparator.comparingDouble(u -> km(user, u)));
            return list(page(near, req), u -> {
                JsonObject v = copy(u, "id", "loginname", "pic", "sex", "mysign");
                v.addProperty("juli", String.format("%.2f", km(user, u)));
                return v;
            });
        });
    }

    /** A dynamic as the feeds show it; juli from the position the request gives ("0" when unknown). */
    private static JsonObject dynamic(Db db, JsonObject d, long viewer, Api.Req req) {
        JsonObject user = Users.byId(db, num(d, "userid"));
        JsonObject here = obj("lat", req.str("lat"), "lon", req.str("lon"));
        JsonObject v = copy(d, "id", "userid", "message", "image", "city");
        v.addProperty("loginname", str(user, "loginname"));
        v.addProperty("pic", str(user, "pic"));
        v.addProperty("sex", str(user, "sex"));
        v.addProperty("juli", located(here) && located(d) ? String.format("%.2f", km(here, d)) : "0");
        v.addProperty("createtime", str(d, "time"));
        v.addProperty("com", String.valueOf(db.where("comments", c -> num(c, "dynamicid") == id(d)).size()));
        v.addProperty("give", d.getAsJsonArray("gives").size());
        v.addProperty("givestatus", contains(d.getAsJsonArray("gives"), viewer) ? 1 : 0);
        return v;
    }

    /** A comment with its likes, its reply count and its first two replies. */
    private static JsonObject comment(Db db, JsonObject c, long viewer) {
        JsonObject user = Users.byId(db, num(c, "userid"));
        List<JsonObject> replies = oldest(db.where("replies", r -> num(r, "commentid") == id(c)));
        JsonObject v = copy(c, "id", "count");
        v.addProperty("comuserid", str(c, "userid"));
        v.addProperty("name", str(user, "loginname"));
        v.addProperty("photo", str(user, "pic"));
        v.addProperty("sex", str(user, "sex"));
        v.addProperty("createtime", date(c));
        v.addProperty("give", c.getAsJsonArray("gives").size());
        v.addProperty("givestatus", contains(c.getAsJsonArray("gives"), viewer) ? 1 : 0);
        v.addProperty("replynum", replies.size());
        v.add("reply", list(replies.subList(0, Math.min(2, replies.size())), r -> reply(db, r)).get("list"));
        return v;
    }

    private static JsonObject reply(Db db, JsonObject r) {
        return obj("commentid", str(r, "commentid"), "userid", str(r, "userid"), "lock", 0,
                "name", str(Users.byId(db, num(r, "userid")), "loginname"),
                "replyname", str(Users.byId(db, num(r, "replyid")), "loginname"), "count", str(r, "count"));
    }

    /** A friend row as FriendsBean, with the given id (the row's, or the friend's for a search). */
    private static JsonObject friend(Db db, JsonObject f, String id) {
        JsonObject user = Users.byId(db, num(f, "friendid"));
        JsonObject v = copy(f, "friendid", "alias", "star");
        v.addProperty("id", id);
        v.addProperty("loginname", str(user, "loginname"));
        v.addProperty("pic", str(user, "pic"));
        v.addProperty("mysign", str(user, "mysign"));
        return v;
    }

    /** Agrees to (both become friends) or refuses a waiting friend application; its notice is handled. */
    private static Object answer(Db db, Api.Req req, boolean agree) throws Api.Fail {
        JsonObject apply = need(db, "friend_applies", req.str("apply_id"), "好友申请不存在");
        if (!"0".equals(str(apply, "state"))) {
            throw new Api.Fail("该申请已处理");
        }
        apply.addProperty("state", agree ? "1" : "2");
        JsonObject notice = db.find("notices", "id", req.str("dongtaiid"));
        if (notice != null) {
            notice.addProperty("state", "5");
        }
        long asker = num(apply, "userid");
        long asked = num(apply, "friendid");
        for (long[] pair : agree ? new long[][]{{asker, asked}, {asked, asker}} : new long[0][]) {
            if (friendRow(db, pair[0], pair[1]) == null) {
                db.insert("friends", obj("userid", pair[0], "friendid", pair[1], "alias", "", "star", "0", "time", now()));
            }
        }
        notice(db, asker, Users.byId(db, asked), agree ? " 同意了你的好友申请" : " 拒绝了你的好友申请", "1", id(apply));
        return obj();
    }

    private static JsonObject friendRow(Db db, long user, long friend) {
        List<JsonObject> rows = db.where("friends", f -> num(f, "userid") == user && num(f, "friendid") == friend);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static JsonObject needFriend(Db db, long user, long friend) throws Api.Fail {
        JsonObject row = friendRow(db, user, friend);
        if (row == null) {
            throw new Api.Fail("对方不是你的好友");
        }
        return row;
    }

    /** Whether user has put other in their blacklist. */
    private static boolean blocked(Db db, long user, long other) {
        return !db.where("blacklist", b -> num(b, "userid") == user && num(b, "friendid") == other).isEmpty();
    }

    /** A notice among the dynamic messages of user "to" from user "from" (none to oneself). */
    private static void notice(Db db, long to, JsonObject from, String message, String state, Object jumpid) {
        if (to != id(from) && Users.byId(db, to) != null) {
            db.insert("notices", obj("userid", to, "fromid", id(from), "jumpid", jumpid, "message", str(from, "loginname") + message,
                    "state", state, "read", false, "time", now()));
        }
    }

    /** The user's rows of a message table, newest first, now marked read. */
    private static List<JsonObject> read(Db db, String table, JsonObject user) {
        List<JsonObject> mine = newest(db.where(table, m -> num(m, "userid") == id(user)));
        mine.forEach(m -> m.addProperty("read", true));
        return mine;
    }

    private static int unread(Db db, String table, JsonObject user) {
        return db.where(table, m -> num(m, "userid") == id(user) && !m.get("read").getAsBoolean()).size();
    }

    private static boolean matches(JsonObject user, String word) {
        return user != null && (str(user, "loginname").contains(word) || str(user, "code").equals(word) || str(user, "id").equals(word));
    }

    /** Adds (like) or removes the user id; true when the array changed. */
    private static boolean toggle(JsonArray ids, long id, boolean add) {
        if (add == contains(ids, id)) {
            return false;
        }
        if (add) {
            ids.add(id);
        }
        for (int i = ids.size() - 1; !add && i >= 0; i--) {
            if (ids.get(i).getAsLong() == id) {
                ids.remove(i);
            }
        }
        return true;
    }

    private static boolean contains(JsonArray ids, long id) {
        for (JsonElement e : ids) {
            if (e.getAsLong() == id) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject need(Db db, String table, String id, String message) throws Api.Fail {
        JsonObject row = id.isEmpty() ? null : db.find(table, "id", (long) coord(id));
        if (row == null) {
            throw new Api.Fail(message);
        }
        return row;
    }

    private static boolean located(JsonObject row) {
        return coord(str(row, "lat")) != 0 || coord(str(row, "lon")) != 0;
    }

    /** Great-circle distance in km between two rows' lat/lon. */
    private static double km(JsonObject a, JsonObject b) {
        double lat1 = Math.toRadians(coord(str(a, "lat")));
        double lat2 = Math.toRadians(coord(str(b, "lat")));
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2)
                * Math.pow(Math.sin(Math.toRadians(coord(str(b, "lon")) - coord(str(a, "lon"))) / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    private static double coord(String value) {
        try {
            return value.isEmpty() ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The page the request asks for (pageno from 1, pagesize 10 by default). */
    private static List<JsonObject> page(List<JsonObject> rows, Api.Req req) {
        int size = req.has("pagesize") ? (int) req.num("pagesize") : 10;
        int from = (int) Math.min(rows.size(), (Math.max(1, req.num("pageno")) - 1) * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    /** A private message NIM's cloud copies here (sender and receiver by their chat accounts, their codes). */
    static void privateMessage(Db db, String from, String to, String text, long time) {
        JsonObject sender = db.find(Users.TABLE, "code", from);
        JsonObject receiver = db.find(Users.TABLE, "code", to);
        if (sender != null && receiver != null) {
            db.insert("private_messages", obj("fromid", id(sender), "toid", id(receiver), "text", text, "time", time));
        }
    }

    private static JsonObject list(List<JsonObject> rows, Function<JsonObject, JsonObject> view) {
        JsonArray array = new JsonArray();
        rows.forEach(r -> array.add(view.apply(r)));
        return obj("list", array);
    }

    private static List<JsonObject> newest(List<JsonObject> rows) {
        List<JsonObject> sorted = oldest(rows);
        Collections.reverse(sorted);
        return sorted;
    }

    private static List<JsonObject> oldest(List<JsonObject> rows) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparingLong((JsonObject r) -> num(r, "time")).thenComparingLong(r -> num(r, "id")));
        return sorted;
    }

    /** A JSON object of key, value pairs (JSON, numbers, booleans or text). */
    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) pairs[i], (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) pairs[i], (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty((String) pairs[i], (Boolean) v);
            } else {
                o.addProperty((String) pairs[i], String.valueOf(v));
            }
        }
        return o;
    }

    private static JsonObject copy(JsonObject row, String... keys) {
        JsonObject v = new JsonObject();
        for (String key : keys) {
            v.addProperty(key, str(row, key));
        }
        return v;
    }

    private static String date(JsonObject row) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(num(row, "time")));
    }

    private static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static boolean is(JsonObject row, String key, String value) {
        return !value.isEmpty() && num(row, key) == (long) coord(value);
    }

    private static long id(JsonObject row) {
        return num(row, "id");
    }

    private static long num(JsonObject row, String key) {
        return (long) coord(str(row, key));
    }

    private static String str(JsonObject row, String key) {
        return row == null || !row.has(key) || row.get(key).isJsonNull() ? "" : row.get(key).getAsString();
    }

    private SocialApi() {
    }
}
