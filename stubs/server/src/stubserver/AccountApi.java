// Part of the backend stand-in: account.
package stubserver;

import com.google.gson.JsonObject;

import java.util.Random;
import java.util.UUID;

/**
 * Account: register, log in, reset password, WeChat login. SMS codes are kept in "sms_codes"
 * (phone, type, code, uuid, time; no SMS is sent: each code is printed to the console), a passed check leaves a one-time ticket
 * in "reset_tickets" for setting the password, and "wx_accounts" stands for WeChat's side
 * (auth code -> openid, nickname, headimgurl).
 */
final class AccountApi {

    static final long CODE_LIFE = 5 * 60 * 1000;
    private static final Random RANDOM = new Random();

    static void register(StubServer s) {
        Db db = s.db;
        // type "1" register or log in by code, "2" forgotten/changed password, "4"/"5" WeChat/QQ binding
        s.route("senCode", req -> {
            String phone = req.str("phone");
            if (!phone.matches("1\\d{10}")) {
                throw new Api.Fail("请输入正确的手机号");
            }
            if (req.str("type").equals("2") && Users.byPhone(db, phone) == null) {
                throw new Api.Fail("该手机号未注册");
            }
            db.delete("sms_codes", c -> c.get("phone").getAsString().equals(phone));
            JsonObject code = new JsonObject();
            code.addProperty("phone", phone);
            code.addProperty("type", req.str("type"));
            code.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
            code.addProperty("uuid", UUID.randomUUID().toString());
            code.addProperty("time", System.currentTimeMillis());
            db.insert("sms_codes", code);
            System.out.println("[SMS to " + phone + "] 验证码 " + code.get("code").getAsString());
            JsonObject result = new JsonObject();
            result.addProperty("uuid", code.get("uuid").getAsString());
            return result;
        });
        s.route("selectVerify", req -> {
            String phone = req.str("phone");
            JsonObject sent = db.find("sms_codes", "uuid", req.str("uuid"));
            if (sent == null || !sent.get("phone").getAsString().equals(phone)
                    || !sent.get("code").getAsString().equals(req.str("code"))) {
                throw new Api.Fail("验证码错误");
            }
            db.delete("sms_codes", c -> c == sent);
            if (System.currentTimeMillis() - sent.get("time").getAsLong() > CODE_LIFE) {
                throw new Api.Fail("验证码已过期，请重新获取");
            }
            JsonObject user = Users.byPhone(db, phone);
            if (user == null) {
                if (req.str("type").equals("2")) {
                    throw new Api.Fail("该手机号未注册");
                }
                user = Users.create(db, phone, "");
                if (req.has("username")) {
                    user.addProperty("loginname", req.str("username"));
                    user.addProperty("pic", req.str("pic"));
                }
            }
            if (req.has("wxopenid")) {
                bindWx(db, user, req.str("wxopenid"));
            }
            // a new user, or a password being reset, goes on to set one with the ticket
            boolean hasPassword = !req.str("type").equals("2") && !user.get("password").getAsString().isEmpty();
            JsonObject result = login(user);
            result.addProperty("password_status", hasPassword);
            if (!hasPassword) {
                long userId = user.get("id").getAsLong();
                db.delete("reset_tickets", t -> t.get("userid").getAsLong() == userId);
                JsonObject ticket = new JsonObject();
                ticket.addProperty("userid", userId);
                ticket.addProperty("ticket", UUID.randomUUID().toString());
                db.insert("reset_tickets", ticket);
                result.addProperty("retrieve_status", ticket.get("ticket").getAsString());
            }
            return result;
        });
        s.route("resetPassword", req -> {
            JsonObject ticket = db.find("reset_tickets", "ticket", req.str("uid"));
            if (ticket == null || ticket.get("userid").getAsLong() != req.num("userid")) {
                throw new Api.Fail("验证已失效，请重新获取验证码");
            }
            String password = req.str("password");
            if (password.length() < 6 || password.length() > 16) {
                throw new Api.Fail("密码长度为6-16位");
            }
            db.delete("reset_tickets", t -> t == ticket);
            Users.byId(db, req.num("userid")).addProperty("password", password);
            return new JsonObject();
        });
        s.route("login", req -> {
            JsonObject user = Users.byPhone(db, req.need("phone", "请输入手机号"));
            if (user == null) {
                throw new Api.Fail("该手机号未注册");
            }
            if (user.get("password").getAsString().isEmpty() || !user.get("password").getAsString().equals(req.str("password"))) {
                throw new Api.Fail("密码错误");
            }
            return login(user);
        });
        // the profile details after registering
        s.route("reg", req -> {
            JsonObject user = Users.require(db, req, "user_id");
            if (!user.get("token").getAsString().equals(req.str("token"))) {
                throw new Api.Fail("登录已失效，请重新登录");
            }
            if (req.has("name")) {
                user.addProperty("loginname", req.str("name"));
            }
            for (String field : new String[]{"birthday", "sex", "address", "pic"}) {
                if (req.has(field)) {
                    user.addProperty(field, req.str(field));
                }
            }
            return new JsonObject();
        });
        // type "1" log in with WeChat (status false: no user has that WeChat yet), "2" bind it to userId
        s.route("wxLogin", req -> {
            JsonObject wx = db.find("wx_accounts", "code", req.str("code"));
            if (wx == null) {
                throw new Api.Fail("微信授权失败");
            }
            String openid = wx.get("openid").getAsString();
            JsonObject user = db.find(Users.TABLE, "weixinopenid", openid);
            if (req.str("type").equals("2")) {
                user = Users.require(db, req, "userId");
                bindWx(db, user, openid);
            }
            JsonObject result = user == null ? new JsonObject() : login(user);
            result.addProperty("status", user != null);
            result.addProperty("openid", openid);
            result.addProperty("nickname", user == null ? wx.get("nickname").getAsString() : user.get("loginname").getAsString());
            result.addProperty("headimgurl", wx.get("headimgurl").getAsString());
            return result;
        });
    }

    /** The user as a login answers it. */
    private static JsonObject login(JsonObject user) {
        JsonObject result = Users.view(user);
        result.addProperty("accessToken", user.get("token").getAsString());
        return result;
    }

    private static void bindWx(Db db, JsonObject user, String openid) throws Api.Fail {
        JsonObject other = db.find(Users.TABLE, "weixinopenid", openid);
        if (other != null && other != user) {
            throw new Api.Fail("该微信已绑定其他账号");
        }
        user.addProperty("weixinopenid", openid);
    }

    private AccountApi() {
    }
}
