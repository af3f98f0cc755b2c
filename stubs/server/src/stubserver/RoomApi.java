// Part of the backend stand-in: rooms.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Rooms: create, enter, seats, users, leave, close. */
final class RoomApi {

    static final String TABLE = "rooms";

    static void register(StubServer s) {
        Db db = s.db;
        s.route("roomCharge", req -> Db.array(db.table("room_charges")));
        s.route("create", req -> {
            JsonObject user = Users.require(db, req, "user_id");
            String name = req.need("roomName", "输入房间名称");
            if (db.find("categories", "id", req.str("typeid")) == null) {
                throw new Api.Fail("选择房间类型");
            }
            String img = req.need("img", "请选择封面");
            if (db.find(TABLE, "userid", id(user)) != null) {
                throw new Api.Fail("您已经创建过房间");
            }
            long code = 800000;
            for (JsonObject r : db.table(TABLE)) {
                code = Math.max(code, r.get("roomcode").getAsLong());
            }
            int seats = (int) req.num("maiXu");
            JsonObject room = new JsonObject();
            room.addProperty("roomcode", String.valueOf(code + 1));
            room.addProperty("lianghao", String.valueOf(code + 1));
            room.addProperty("userid", id(user));
            room.addProperty("roomname", name);
            room.addProperty("roomnotice", req.str("roomnotice"));
            room.addProperty("roomimg", img);
            room.addProperty("beiImg", "");
            room.addProperty("typeid", req.str("typeid"));
            room.addProperty("maixu", seats);
            room.addProperty("boss", "0".equals(req.str("boss")) ? "0" : "1");
            room.addProperty("timeid", req.str("timeid"));
            room.addProperty("passstate", "1");
            room.addProperty("roompass", "");
            room.addProperty("open", true);
            room.addProperty("chamStatus", "0");
            room.addProperty("gifteffects", 0);
            room.addProperty("intoroomstate", 0);
            room.addProperty("createtime", System.currentTimeMillis());
            JsonArray seatList = new JsonArray();
            for (int i = 0; i <= seats; i++) {
                JsonObject seat = new JsonObject();
                seat.addProperty("maiId", String.valueOf(i));
                seat.addProperty("userid", 0);
                seat.addProperty("switchstatus", "1");
                seat.addProperty("banmai", "1");
                seat.addProperty("microphone", 1);
                seat.addProperty("boss", i == seats && "0".equals(room.get("boss").getAsString()) ? "0" : "1");
                seatList.add(seat);
            }
            room.add("seats", seatList);
            for (String list : new String[]{"admins", "blacklist", "muted", "online", "collected_by"}) {
                room.add(list, new JsonArray());
            }
            db.insert(TABLE, room);
            user.addProperty("roomcode", room.get("roomcode").getAsString());
            return code(room);
        });
        s.route("intoMyRoom", req -> {
            JsonObject room = db.find(TABLE, "userid", id(Users.require(db, req, "user_id")));
            JsonObject result = new JsonObject();
            result.addProperty("roomcode", room == null ? "" : room.get("roomcode").getAsString());
            return result;
        });
        s.route("getIntoRoom", req -> {
            long user = id(Users.require(db, req, "userId"));
            JsonObject room = require(db, req.str("roomCode"));
            if (has(room, "blacklist", user)) {
                throw new Api.Fail("您已被拉黑，无法进入该房间");
            }
            if (room.get("userid").getAsLong() == user) {
                room.addProperty("open", true);
            }
            return model(db, room, user);
        });
        // the room as it is entered: the caller's role, the collection and the seats; the caller is online from now on
        s.route("getRoom", req -> {
            long user = id(Users.require(db, req, "userid"));
            JsonObject room = require(db, req.str("roomid"));
            if (!room.get("open").getAsBoolean() || has(room, "blacklist", user)) {
                throw new Api.Fail("房间已关闭");
            }
            if (!has(room, "online", user)) {
                room.getAsJsonArray("online").add(user);
                tellOnline(s, room);
            }
            JsonObject model = model(db, room, user);
            JsonObject result = new JsonObject();
            for (String f : new String[]{"admin", "collection", "collectionid", "roommood"}) {
                result.add(f, model.get(f));
            }
            return result;
        });
        s.route("getRoomUser", req -> {
            JsonArray users = new JsonArray();
            for (JsonElement id : require(db, req.str("roomid")).getAsJsonArray("online")) {
                JsonObject u = Users.byId(db, id.getAsLong());
                JsonObject row = new JsonObject();
                row.addProperty("accid", id.getAsString());
                row.addProperty("nick", str(u, "loginname"));
                row.addProperty("avator", str(u, "pic"));
                JsonObject user = new JsonObject();
                user.addProperty("id", id.getAsLong());
                user.addProperty("sex", Integer.parseInt(str(u, "sex").isEmpty() ? "0" : str(u, "sex")));
                user.addProperty("medal", str(u, "medal"));
                user.addProperty("goldcoin", str(u, "goldcoin"));
                row.add("user", user);
                users.add(row);
            }
            return users;
        });
        // the user card: the user seen by myser_id
        s.route("findUser", req -> {
            long me = id(Users.require(db, req, "myser_id"));
            JsonObject u = Users.require(db, req, "user_id");
            long other = id(u);
            JsonObject card = new JsonObject();
            for (String f : new String[]{"id", "loginname", "pic", "sex", "gradeid", "goldcoin", "code", "medal", "nobleid"}) {
                card.addProperty(f, str(u, f));
            }
            card.addProperty("lianghao", str(u, "code"));
            card.addProperty("frame", str(u, "pictureframe"));
            card.addProperty("charm", str(u, "charmValue"));
            card.addProperty("riches", str(u, "goldcoin"));
            card.addProperty("messageStatus", str(u, "messagealert"));
            card.addProperty("followstatus", flag(!db.where("follows", r -> num(r, "userid") == me && num(r, "followeduser") == other).isEmpty()));
            card.addProperty("blackFriend", flag(!db.where("blacklist", r -> num(r, "userid") == me
                    && (num(r, "otheruserid") == other || num(r, "friendid") == other)).isEmpty()));
            card.addProperty("isFriend", flag(!db.where("friends", r -> num(r, "userid") == me && num(r, "friendid") == other).isEmpty()));
            return card;
        });
        // the speak button: type "0" opens the caller's mic on their seat, "1" closes it
        s.route("updateMai", req -> {
            long user = id(Users.require(db, req, "userid"));
            JsonObject seat = seatOf(require(db, req.str("roomid")), user);
            if (seat == null) {
                throw new Api.Fail("您不在麦上");
            }
            if ("0".equals(seat.get("banmai").getAsString())) {
                throw new Api.Fail("该麦位已被禁麦");
            }
            seat.addProperty("microphone", "1".equals(req.str("type")) ? 1 : 0);
            tell(s, room(db, req.str("roomid")), "5", String.valueOf(user));
            return null;
        });
        // a manager holds a user in the room onto a seat
        s.route("upSequence", req -> {
            JsonObject room = require(db, req.str("roomid"));
            long user = id(Users.require(db, req, "userid"));
            if (!has(room, "online", user)) {
                throw new Api.Fail("该用户不在房间内");
            }
            take(room, seat(room, req.str("maiId")), user);
            tell(s, room, "1", "");
            return null;
        });
        // locks (closedwheat) or opens (wheatopening) seats: one id, or ids each followed by ","
        s.route("wheat", req -> {
            JsonObject room = require(db, req.str("roomCode"));
            boolean lock = req.has("closedwheat");
            for (String maiId : req.need(lock ? "closedwheat" : "wheatopening", "请选择麦位").split(",")) {
                if (!maiId.isEmpty()) {
                    JsonObject seat = seat(room, maiId);
                    seat.addProperty("switchstatus", lock ? "2" : "1");
                    if (lock) {
                        seat.addProperty("userid", 0);
                    }
                }
            }
            tell(s, room, "1", "");
            return new JsonObject();
        });
        // bans (banmaiwheat) or frees (banmaiopening) a seat's mic
        s.route("banmai", req -> {
            JsonObject room = require(db, req.str("roomCode"));
            boolean ban = req.has("banmaiwheat");
            seat(room, req.need(ban ? "banmaiwheat" : "banmaiopening", "请选择麦位")).addProperty("banmai", ban ? "0" : "1");
            tell(s, room, "1", "");
            return null;
        });
        // the seat the caller still holds, dropped when the socket is gone
        s.route("delRedis", req -> {
            long user = id(Users.require(db, req, "userid"));
            JsonObject room = require(db, req.str("roomid"));
            JsonObject seat = seat(room, req.str("maiId"));
            if (seat.get("userid").getAsLong() == user) {
                seat.addProperty("userid", 0);
                tell(s, room, "1", "");
            }
            return null;
        });
        s.route("overRoom", req -> {
            leave(s, require(db, req.str("roomid")), id(Users.require(db, req, "userid")));
            return null;
        });
    }

    static JsonObject room(Db db, String roomcode) {
        return db.find(TABLE, "roomcode", roomcode);
    }

    static JsonObject require(Db db, String roomcode) throws Api.Fail {
        JsonObject room = room(db, roomcode);
        if (room == null) {
            throw new Api.Fail("房间不存在");
        }
        return room;
    }

    /** "CREATOR" for the owner, "MANAGER" for an admin, else "". */
    static String role(JsonObject room, long user) {
        return room.get("userid").getAsLong() == user ? "CREATOR" : has(room, "admins", user) ? "MANAGER" : "";
    }

    /** The room as the app's RoomModel reads it, seen by the user. */
    static JsonObject model(Db db, JsonObject room, long user) {
        String code = room.get("roomcode").getAsString();
        JsonObject category = db.find("categories", "id", str(room, "typeid"));
        JsonObject m = new JsonObject();
        for (String f : new String[]{"roomcode", "lianghao", "roomname", "roomnotice", "roomimg", "beiImg", "passstate",
                "roompass", "boss", "chamStatus"}) {
            m.addProperty(f, str(room, f));
        }
        m.addProperty("creator", str(room, "userid"));
        m.addProperty("accid", str(room, "userid"));
        m.addProperty("roomtypeid", str(room, "typeid"));
        m.addProperty("roomtype", category == null ? "" : str(category, "typename"));
        m.addProperty("system", "系统消息：欢迎来到" + str(room, "roomname") + "，请文明聊天");
        m.addProperty("httpPullUrl", "rtmp://127.0.0.1/live/" + code);
        m.addProperty("pushUrl", "rtmp://127.0.0.1/push/" + code);
        m.addProperty("channelRoom", code);
        m.addProperty("beiMai", "");
        m.addProperty("onlineusercount", String.valueOf(room.getAsJsonArray("online").size()));
        m.addProperty("intoroomstate", room.get("intoroomstate").getAsInt());
        m.addProperty("gifteffects", room.get("gifteffects").getAsInt());
        m.addProperty("muted", has(room, "muted", user));
        m.addProperty("valid", room.get("open").getAsBoolean());
        m.addProperty("admin", role(room, user));
        boolean collected = has(room, "collected_by", user);
        m.addProperty("collection", collected ? "2" : "1");
        m.addProperty("collectionid", collected ? str(room, "id") : "");
        JsonArray seats = new JsonArray();
        for (JsonElement e : room.getAsJsonArray("seats")) {
            JsonObject seat = e.getAsJsonObject();
            long holder = seat.get("userid").getAsLong();
            JsonObject s = new JsonObject();
            for (String f : new String[]{"maiId", "switchstatus", "banmai", "boss"}) {
                s.add(f, seat.get(f));
            }
            s.addProperty("userswitchstatus", holder == 0 ? "2" : "1");
            s.addProperty("microphone", seat.get("microphone").getAsInt());
            JsonObject mai = new JsonObject();
            JsonObject u = holder == 0 ? null : Users.byId(db, holder);
            if (u != null) {
                mai.addProperty("userid", String.valueOf(holder));
                mai.addProperty("accid", String.valueOf(holder));
                mai.addProperty("name", str(u, "loginname"));
                mai.addProperty("pic", str(u, "pic"));
                mai.addProperty("sex", str(u, "sex"));
                mai.addProperty("goldcoin", str(u, "goldcoin"));
                mai.addProperty("pictureframe", str(u, "pictureframe"));
                mai.addProperty("admin", role(room, holder));
                JsonElement charm = room.has("charm") ? room.getAsJsonObject("charm").get(String.valueOf(holder)) : null;
                mai.addProperty("charmvalue", charm == null ? 0 : charm.getAsInt());
            }
            s.add("maiUser", mai);
            seats.add(s);
        }
        m.add("roommood", seats);
        return m;
    }

    /** The seat by its id, or a failure. */
    static JsonObject seat(JsonObject room, String maiId) throws Api.Fail {
        for (JsonElement seat : room.getAsJsonArray("seats")) {
            if (seat.getAsJsonObject().get("maiId").getAsString().equals(maiId)) {
                return seat.getAsJsonObject();
            }
        }
        throw new Api.Fail("麦位不存在");
    }

    /** The seat the user holds, or null. */
    static JsonObject seatOf(JsonObject room, long user) {
        for (JsonElement seat : room.getAsJsonArray("seats")) {
            if (seat.getAsJsonObject().get("userid").getAsLong() == user) {
                return seat.getAsJsonObject();
            }
        }
        return null;
    }

    /** Puts the user on the seat (off any other seat), muted; refuses a locked or taken seat. */
    static void take(JsonObject room, JsonObject seat, long user) throws Api.Fail {
        if ("2".equals(seat.get("switchstatus").getAsString())) {
            throw new Api.Fail("该麦位已上锁");
        }
        if (seat.get("userid").getAsLong() != 0 && seat.get("userid").getAsLong() != user) {
            throw new Api.Fail("该麦位已有人");
        }
        JsonObject old = seatOf(room, user);
        if (old != null) {
            old.addProperty("userid", 0);
        }
        seat.addProperty("userid", user);
        seat.addProperty("microphone", 1);
    }

    /** Takes the user off any seat; true if they held one. */
    static boolean down(JsonObject room, long user) {
        JsonObject seat = seatOf(room, user);
        if (seat != null) {
            seat.addProperty("userid", 0);
        }
        return seat != null;
    }

    /**
     * The user leaves the room; the owner leaving closes it, emptying its seats and online list,
     * and tells the others (messagestatus "8") to leave too.
     */
    static void leave(StubServer s, JsonObject room, long user) {
        if (room.get("userid").getAsLong() == user) {
            room.addProperty("open", false);
            room.add("online", new JsonArray());
            for (JsonElement seat : room.getAsJsonArray("seats")) {
                seat.getAsJsonObject().addProperty("userid", 0);
            }
            JsonObject closed = new JsonObject();
            closed.addProperty("messagestatus", "8");
            closed.addProperty("userId", String.valueOf(user));
            s.chatRooms.send(room.get("roomcode").getAsString(), "", closed);
            return;
        }
        JsonArray online = room.getAsJsonArray("online");
        for (int i = online.size() - 1; i >= 0; i--) {
            if (online.get(i).getAsString().equals(String.valueOf(user))) {
                online.remove(i);
            }
        }
        if (down(room, user)) {
            tell(s, room, "1", "");
        }
        tellOnline(s, room);
    }

    /**
     * Tells the room's members the room as it is now (the app's RoomModel, seen by no one in
     * particular): messagestatus "1" after seats changed, "5" after userid (the content) opened
     * or closed their mic.
     */
    static void tell(StubServer s, JsonObject room, String status, String content) {
        JsonObject model = model(s.db, room, 0);
        model.addProperty("messagestatus", status);
        s.chatRooms.send(room.get("roomcode").getAsString(), content, model);
    }

    /** Tells the room's members how many are online (messagestatus "6"). */
    static void tellOnline(StubServer s, JsonObject room) {
        JsonObject count = new JsonObject();
        count.addProperty("messagestatus", "6");
        count.addProperty("onlineusercount", String.valueOf(room.getAsJsonArray("online").size()));
        s.chatRooms.send(room.get("roomcode").getAsString(), "", count);
    }

    static boolean has(JsonObject room, String list, long user) {
        if (!room.has(list)) {
            return false;
        }
        for (JsonElement e : room.getAsJsonArray(list)) {
            if (e.getAsString().equals(String.valueOf(user))) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject code(JsonObject room) {
        JsonObject result = new JsonObject();
        result.addProperty("roomcode", room.get("roomcode").getAsString());
        return result;
    }

    static long id(JsonObject user) {
        return user.get("id").getAsLong();
    }

    private static long num(JsonObject row, String field) {
        String v = str(row, field);
        return v.isEmpty() ? -1 : (long) Double.parseDouble(v);
    }

    private static String flag(boolean b) {
        return b ? "1" : "0";
    }

    static String str(JsonObject row, String field) {
        return row == null || !row.has(field) || row.get(field).isJsonNull() ? "" : row.get(field).getAsString();
    }

    private RoomApi() {
    }
}
