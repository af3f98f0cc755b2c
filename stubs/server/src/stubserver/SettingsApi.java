// Part of the backend stand-in: settings, phone, real name, teen mode, feedback, help, reports, invitations, updates.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Settings, phone, real name, teen mode, feedback, help, reports, invitations, updates. The
 * switches and the real-name and teen-mode states are fields of the user's row; the blacklist,
 * feedback (reports included) and teen-mode passwords are tables.
 */
final class SettingsApi {

    static void register(StubServer s) {
        Db db = s.db;
        s.route("nearby", req -> flag(db, req, "nearby", "nearfunction"));
        s.route("messagealert", req -> flag(db, req, "messagealert", "messagealert"));
        s.route("friendmessage", req -> flag(db, req, "friendmessage", "friendmessage"));
        s.route("getBlackList", req -> {
            String me = Users.require(db, req, "user_id").get("id").getAsString();
            JsonArray list = new JsonArray();
            for (JsonObject row : db.where("blacklist", b -> b.get("userid").getAsString().equals(me))) {
                JsonObject other = Users.byId(db, row.get("friendid").getAsLong());
                JsonObject item = new JsonObject();
                item.addProperty("id", other.get("id").getAsString());
                item.addProperty("otheruserid", other.get("id").getAsString());
                item.addProperty("loginname", other.get("loginname").getAsString());
                item.addProperty("pic", other.get("pic").getAsString());
                item.addProperty("sex", other.get("sex").getAsString());
                list.add(item);
            }
            JsonObject result = new JsonObject();
            result.add("list", list);
            return result;
        });
        s.route("delBlackList", req -> {
            String me = Users.require(db, req, "user_id").get("id").getAsString();
            if (!db.delete("blacklist", b -> b.get("userid").getAsString().equals(me)
                    && b.get("friendid").getAsString().equals(req.str("defriend_id")))) {
                throw new Api.Fail("该用户不在黑名单中");
            }
            return null;
        });
        // submitted for review ("3"); only the operators pass or refuse it
        s.route("realNameAuthentication", req -> {
            JsonObject user = Users.require(db, req, "userid");
            String state = user.has("ralname") ? user.get("ralname").getAsString() : "";
            if ("1".equals(state) || "3".equals(state)) {
                throw new Api.Fail("1".equals(state) ? "已通过实名认证" : "实名认证正在审核");
            }
            String name = req.need("name", "输入姓名");
            if (!req.str("idnum").matches("\\d{17}[\\dXx]")) {
                throw new Api.Fail("身份证号格式不正确");
            }
            req.need("idnumjust", "请上传身份证正反照");
            req.need("idnumback", "请上传身份证正反照");
            JsonObject check = new JsonObject();
            check.addProperty("userid", user.get("id").getAsLong());
            check.addProperty("name", name);
            check.addProperty("idnum", req.str("idnum"));
            check.addProperty("idnumjust", req.str("idnumjust"));
            check.addProperty("idnumback", req.str("idnumback"));
            check.addProperty("time", System.currentTimeMillis());
            db.insert("realname", check);
            user.addProperty("ralname", "3");
            return null;
        });
        s.route("openTeenagers", req -> {
            JsonObject user = Users.require(db, req, "userid");
            if ("1".equals(user.get("teenagers").getAsString())) {
                throw new Api.Fail("青少年模式已开启");
            }
            if (!req.str("password").matches("\\d{6}")) {
                throw new Api.Fail("请输入6位数字密码");
            }
            db.delete("teen", t -> t.get("userid").getAsLong() == user.get("id").getAsLong());
            JsonObject teen = new JsonObject();
            teen.addProperty("userid", user.get("id").getAsLong());
            teen.addProperty("password", req.str("password"));
            db.insert("teen", teen);
            user.addProperty("teenagers", "1");
            return null;
        });
        s.route("closeTeenagers", req -> {
            JsonObject user = Users.require(db, req, "userid");
            JsonObject teen = db.find("teen", "userid", user.get("id").getAsLong());
            if (!"1".equals(user.get("teenagers").getAsString()) || teen == null) {
                throw new Api.Fail("青少年模式未开启");
            }
            if (!teen.get("password").getAsString().equals(req.str("password"))) {
                throw new Api.Fail("密码错误");
            }
            user.addProperty("teenagers", "0");
            return null;
        });
        // feedback, and the reports of users (sent as feedback)
        s.route("feedBack", req -> {
            JsonObject row = new JsonObject();
            row.addProperty("userid", Users.require(db, req, "user_id").get("id").getAsLong());
            row.addProperty("count", req.need("count", "请输入反馈内容"));
            row.addProperty("time", System.currentTimeMillis());
            db.insert("feedback", row);
            return null;
        });
        s.route("getHelp", req -> {
            JsonObject result = new JsonObject();
            result.add("list", Db.array(db.table("help")));
            return result;
        });
        s.route("agreement", req -> db.find("agreements", "id", 1));
        // the users who registered with my invitation code
        s.route("invitedRecord", req -> {
            String me = Users.require(db, req, "userid").get("id").getAsString();
            List<JsonObject> invited = db.where(Users.TABLE, u -> u.has("inviter") && u.get("inviter").getAsString().equals(me));
            JsonArray list = new JsonArray();
            for (JsonObject user : SkillApi.page(invited, req)) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"id", "loginname", "pic", "sex", "mysign"}) {
                    item.addProperty(key, user.has(key) ? user.get(key).getAsString() : "");
                }
                list.add(item);
            }
            JsonObject result = new JsonObject();
            result.add("list", list);
            return result;
        });
    }

    /** Sets a user's switch ("1" on, "2" off) from the request's key. */
    private static Object flag(Db db, Api.Req req, String key, String field) throws Api.Fail {
        JsonObject user = Users.require(db, req, "userid");
        String value = req.str(key);
        if (!"1".equals(value) && !"2".equals(value)) {
            throw new Api.Fail("参数有误");
        }
        user.addProperty(field, value);
        return null;
    }

    private SettingsApi() {
    }
}
