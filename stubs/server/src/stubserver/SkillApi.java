// Part of the backend stand-in: skills and orders.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Skills (rows of "skills": id, userid, title, message, money per hour, status 0 shown / 1 hidden)
 * and the orders placed on them (rows of "orders"): an order's money is charged
 * from the buyer's diamonds when it is placed, refunded when it is cancelled or refused, and paid
 * to the receiver's charmValue when the buyer finishes it.
 */
final class SkillApi {

    static void register(StubServer s) {
        Db db = s.db;
        s.route("getSkill", req -> skills(db, req, false));
        s.route("strangerSkill", req -> skills(db, req, true));
        // a new skill, or with "id" the user's skill edited
        s.route("addSkill", req -> {
            JsonObject user = Users.require(db, req, "userId", "userid");
            String title = req.need("skillName", "请输入技能名称");
            long money = price(req.need("unitPrice", "请输入价格"));
            String message = req.need("explain", "请输入接单说明");
            JsonObject skill = req.has("id") ? ownSkill(db, user, req.str("id")) : new JsonObject();
            skill.addProperty("userid", user.get("id").getAsString());
            skill.addProperty("title", title);
            skill.addProperty("message", message);
            skill.addProperty("money", money);
            skill.addProperty("status", "0".equals(req.str("status")) ? 0 : 1);
            if (!req.has("id")) {
                db.insert("skills", skill);
            }
            return null;
        });
        s.route("displaySkill", req -> status(db, req, 0));
        s.route("hideSkill", req -> status(db, req, 1));
        // the owner's list sends only the skill's id; the edit screen also the owner's
        s.route("delSkill", req -> {
            JsonObject skill = skill(db, req.need("skillId", "技能不存在"));
            if (req.has("userid") && !skill.get("userid").getAsString().equals(req.str("userid"))) {
                throw new Api.Fail("只能删除自己的技能");
            }
            db.delete("skills", row -> row == skill);
            return null;
        });
        s.route("genOrder", req -> {
            JsonObject buyer = Users.require(db, req, "userId", "userid");
            JsonObject skill = skill(db, req.need("skillId", "技能不存在"));
            if (skill.get("status").getAsInt() != 0 || !skill.get("userid").getAsString().equals(req.str("receiverId"))) {
                throw new Api.Fail("该技能已下架");
            }
            if (skill.get("userid").getAsString().equals(buyer.get("id").getAsString())) {
                throw new Api.Fail("不能给自己下单");
            }
            String maketime = req.need("maketime", "请选择预约时间");
            long hours = req.num("timeHourt");
            if (hours < 1) {
                throw new Api.Fail("请输入时长");
            }
            long money = skill.get("money").getAsLong() * hours;
            Users.charge(buyer, "diamonds", money);
            JsonObject order = new JsonObject();
            order.addProperty("userid", buyer.get("id").getAsString());
            order.addProperty("receiverid", skill.get("userid").getAsString());
            order.addProperty("skillid", skill.get("id").getAsString());
            order.addProperty("title", skill.get("title").getAsString());
            order.addProperty("price", skill.get("money").getAsLong());
            order.addProperty("money", money);
            order.addProperty("maketime", maketime);
            order.addProperty("timehourt", hours);
            order.addProperty("remarks", req.str("remarks"));
            order.addProperty("type", 1);
            order.addProperty("read", false);
            order.addProperty("time", System.currentTimeMillis());
            db.insert("orders", order);
            WalletApi.ledger(db, buyer.get("id").getAsLong(), "order", "diamonds", -money, "下单：" + order.get("title").getAsString());
            return null;
        });
        // role "1" the orders I placed, "2" those placed with me (which counts them as read); shown
        // with the other side's name and picture
        s.route("getOrder", req -> {
            String me = Users.require(db, req, "userid").get("id").getAsString();
            boolean mine = "1".equals(req.str("role"));
            List<JsonObject> rows = db.where("orders", o -> o.get(mine ? "userid" : "receiverid").getAsString().equals(me)
                    && o.get("type").getAsString().equals(req.str("type")));
            rows.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
            JsonObject result = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject order : page(rows, req)) {
                if (!mine) {
                    order.addProperty("read", true);
                }
                JsonObject row = order.deepCopy();
                JsonObject other = Users.byId(db, order.get(mine ? "receiverid" : "userid").getAsLong());
                row.addProperty("loginname", other.get("loginname").getAsString());
                row.addProperty("pic", other.get("pic").getAsString());
                list.add(row);
            }
            result.add("list", list);
            return result;
        });
        // "2" the receiver takes it, "3" the buyer finishes it, "4" either side drops a placed one
        s.route("updateOrder", req -> {
            String me = Users.require(db, req, "userid").get("id").getAsString();
            JsonObject order = db.find("orders", "id", req.num("orderid"));
            if (order == null) {
                throw new Api.Fail("订单不存在");
            }
            boolean buyer = order.get("userid").getAsString().equals(me);
            boolean receiver = order.get("receiverid").getAsString().equals(me);
            int from = order.get("type").getAsInt();
            String to = req.str("type");
            long money = order.get("money").getAsLong();
            if ("2".equals(to) && receiver && from == 1) {
                order.addProperty("type", 2);
            } else if ("3".equals(to) && buyer && from == 2) {
                JsonObject seller = Users.byId(db, order.get("receiverid").getAsLong());
                seller.addProperty("charmValue", seller.get("charmValue").getAsLong() + money);
                WalletApi.ledger(db, seller.get("id").getAsLong(), "order_in", "charmValue", money, "接单：" + order.get("title").getAsString());
                order.addProperty("type", 3);
            } else if ("4".equals(to) && (buyer || receiver) && from == 1) {
                JsonObject payer = Users.byId(db, order.get("userid").getAsLong());
                payer.addProperty("diamonds", payer.get("diamonds").getAsLong() + money);
                WalletApi.ledger(db, payer.get("id").getAsLong(), "order", "diamonds", money, "退款：" + order.get("title").getAsString());
                order.addProperty("type", 4);
            } else {
                throw new Api.Fail("订单状态已改变");
            }
            return null;
        });
        // orders placed with me that I have not seen in my list yet
        s.route("unreadOrder", req -> {
            String me = Users.require(db, req, "userid").get("id").getAsString();
            JsonObject result = new JsonObject();
            result.addProperty("num", db.where("orders", o -> o.get("receiverid").getAsString().equals(me)
                    && !o.get("read").getAsBoolean()).size());
            return result;
        });
    }

    /** A user's skills; others see only the shown ones. */
    private static JsonObject skills(Db db, Api.Req req, boolean shownOnly) throws Api.Fail {
        String owner = Users.require(db, req, "userid", "userId").get("id").getAsString();
        List<JsonObject> rows = db.where("skills", row -> row.get("userid").getAsString().equals(owner)
                && (!shownOnly || row.get("status").getAsInt() == 0));
        JsonObject result = new JsonObject();
        result.add("list", Db.array(page(rows, req)));
        return result;
    }

    private static Object status(Db db, Api.Req req, int status) throws Api.Fail {
        ownSkill(db, Users.require(db, req, "userId", "userid"), req.str("skillId")).addProperty("status", status);
        return null;
    }

    private static JsonObject skill(Db db, String id) throws Api.Fail {
        JsonObject skill = db.find("skills", "id", id);
        if (skill == null) {
            throw new Api.Fail("技能不存在");
        }
        return skill;
    }

    private static JsonObject ownSkill(Db db, JsonObject user, String id) throws Api.Fail {
        JsonObject skill = skill(db, id);
        if (!skill.get("userid").getAsString().equals(user.get("id").getAsString())) {
            throw new Api.Fail("只能修改自己的技能");
        }
        return skill;
    }

    private static long price(String text) throws Api.Fail {
        try {
            long price = Long.parseLong(text);
            if (price > 0) {
                return price;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new Api.Fail("价格须为正整数");
    }

    /** The page "pageno" (from 1) of "pagesize" rows; all rows when no size is given. */
    static List<JsonObject> page(List<JsonObject> rows, Api.Req req) {
        if (!req.has("pagesize")) {
            return rows;
        }
        int size = (int) req.num("pagesize");
        int from = (int) Math.max(0, (req.num("pageno") - 1) * size);
        return rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()));
    }

    private SkillApi() {
    }
}
