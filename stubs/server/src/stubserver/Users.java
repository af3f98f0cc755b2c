// Part of the backend stand-in: its users.
package stubserver;

import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Users are rows of the "users" table: the fields the app reads (id, loginname, pic, sex "1"/"2",
 * token, goldcoin, diamonds, ...) plus the stand-in's own "phone" and "password", which it never
 * sends back.
 */
public final class Users {

    public static final String TABLE = "users";

    /** The user the request names by its first present key (e.g. "userid", "user_id", "userId"). */
    public static JsonObject require(Db db, Api.Req req, String... keys) throws Api.Fail {
        for (String key : keys) {
            if (req.has(key)) {
                JsonObject user = db.find(TABLE, "id", req.num(key));
                if (user == null) {
                    throw new Api.Fail("用户不存在");
                }
                return user;
            }
        }
        throw new Api.Fail("请先登录");
    }

    public static JsonObject byId(Db db, long id) {
        return db.find(TABLE, "id", id);
    }

    public static JsonObject byPhone(Db db, String phone) {
        return db.find(TABLE, "phone", phone);
    }

    /** A new user with a fresh token, an invitation code and an empty wallet. */
    public static JsonObject create(Db db, String phone, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("phone", phone);
        user.addProperty("password", password);
        user.addProperty("loginname", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        user.addProperty("sex", "1");
        user.addProperty("pic", "");
        user.addProperty("qq", "0");
        user.addProperty("roomcode", "");
        user.addProperty("goldcoin", 0);
        user.addProperty("diamonds", 0);
        user.addProperty("charmValue", 0);
        user.addProperty("teenagers", "0");
        user.addProperty("messagealert", "1");
        user.addProperty("friendmessage", "1");
        user.addProperty("nearfunction", "1");
        user.addProperty("gradeid", "1");
        user.addProperty("status", 1);
        db.insert(TABLE, user);
        user.addProperty("invitationcode", String.format("%06d", 100000 + user.get("id").getAsLong()));
        user.addProperty("code", String.valueOf(100000 + user.get("id").getAsLong()));
        newToken(user);
        return user;
    }

    public static String newToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        user.addProperty("token", token);
        return token;
    }

    /** The user as the app may see it: without the stand-in's own fields. */
    public static JsonObject view(JsonObject user) {
        JsonObject view = user.deepCopy();
        view.remove("password");
        view.remove("phone");
        return view;
    }

    /** Takes an amount of a wallet field from the user; refuses when short. */
    public static void charge(JsonObject user, String field, long amount) throws Api.Fail {
        long balance = user.has(field) ? user.get(field).getAsLong() : 0;
        if (amount < 0 || balance < amount) {
            throw new Api.Fail("余额不足");
        }
        user.addProperty(field, balance - amount);
    }

    private Users() {
    }
}
