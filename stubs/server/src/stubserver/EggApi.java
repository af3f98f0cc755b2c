// Part of the backend stand-in: the egg game.
package stubserver;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

/**
 * The egg game (seed/egg.json): eggs of three kinds (danType "1" silver, "2" gold, "3" diamond),
 * each with its rules and its prices for 1, 10 and 100 smashes (money1..3, in diamonds), and a
 * prize table per kind (egg_prizes: a gift and its weight). A smash takes the price from the
 * wallet, draws one prize per egg by weight, puts the prizes in the bag and keeps them in
 * egg_records. Calls without danType smash the gold egg.
 */
final class EggApi {

    private static final Random DRAW = new Random();

    static void register(StubServer s) {
        Db db = s.db;
        s.route("gameShow", req -> {
            JsonObject egg = egg(db, req);
            JsonObject show = new JsonObject();
            show.addProperty("guize", egg.get("guize").getAsString());
            for (String price : new String[]{"money1", "money2", "money3"}) {
                show.add(price, egg.get(price));
            }
            show.add("gamegift", Db.array(prizes(db, egg).stream().map(p -> {
                JsonObject o = new JsonObject();
                o.add("picture", p.get("picture"));
                o.add("goldmoney", p.get("goldmoney"));
                return o;
            }).collect(Collectors.toList())));
            return show;
        });
        s.route("gameZanDan", req -> smash(db, req, req.has("num") ? req.num("num") : 1));
        s.route("gameZanDanTen", req -> smash(db, req, 10));
        // the caller's prizes, newest first
        s.route("gameRewardZD", req -> {
            long userid = Users.require(db, req, "userid").get("id").getAsLong();
            long limit = req.has("limit") ? req.num("limit") : 50;
            List<JsonObject> rows = WalletApi.newestFirst(db.where("egg_records", r -> r.get("userid").getAsLong() == userid));
            return Db.array(rows.stream().skip((Math.max(req.num("page"), 1) - 1) * limit).limit(limit).map(r -> {
                JsonObject o = new JsonObject();
                o.add("picture", r.get("picture"));
                o.addProperty("num", r.get("num").getAsString());
                o.add("goldmoney", r.get("goldmoney"));
                o.addProperty("createtime", WalletApi.time(r));
                return o;
            }).collect(Collectors.toList()));
        });
    }

    /** count smashes of one egg: 1, 10 or 100, at that count's price. */
    private static Object smash(Db db, Api.Req req, long count) throws Api.Fail {
        JsonObject user = Users.require(db, req, "userid");
        JsonObject egg = egg(db, req);
        String price = count == 1 ? "money1" : count == 10 ? "money2" : count == 100 ? "money3" : null;
        if (price == null) {
            throw new Api.Fail("砸蛋次数只能是1、10或100");
        }
        Users.charge(user, "diamonds", egg.get(price).getAsLong());
        long userid = user.get("id").getAsLong();
        WalletApi.ledger(db, userid, "egg", "diamonds", -egg.get(price).getAsLong(), "砸" + egg.get("name").getAsString() + count + "次");
        List<JsonObject> prizes = prizes(db, egg);
        long total = prizes.stream().mapToLong(p -> p.get("weight").getAsLong()).sum();
        Map<JsonObject, Long> won = new LinkedHashMap<>();
        for (long i = 0; i < count; i++) {
            long ticket = (long) (DRAW.nextDouble() * total);
            for (JsonObject prize : prizes) {
                ticket -= prize.get("weight").getAsLong();
                if (ticket < 0) {
                    won.merge(prize, 1L, Long::sum);
                    break;
                }
            }
        }
        List<JsonObject> shown = won.entrySet().stream().map(e -> {
            JsonObject prize = e.getKey();
            long num = e.getValue();
            addToBag(db, userid, prize, num);
            JsonObject record = new JsonObject();
            record.addProperty("userid", userid);
            record.addProperty("roomid", req.str("roomid"));
            record.add("danType", egg.get("danType"));
            record.add("giftid", prize.get("giftid"));
            record.add("picture", prize.get("picture"));
            record.add("goldmoney", prize.get("goldmoney"));
            record.addProperty("num", num);
            record.addProperty("time", System.currentTimeMillis());
            db.insert("egg_records", record);
            JsonObject o = new JsonObject();
            o.add("giftname", prize.get("giftname"));
            o.add("picture", prize.get("picture"));
            o.addProperty("num", String.valueOf(num));
            return o;
        }).collect(Collectors.toList());
        return Db.array(shown);
    }

    private static void addToBag(Db db, long userid, JsonObject prize, long num) {
        List<JsonObject> items = db.where("bag", b -> b.get("userid").getAsLong() == userid
                && "gift".equals(b.get("kind").getAsString()) && b.get("itemid").getAsLong() == prize.get("giftid").getAsLong());
        if (items.isEmpty()) {
            JsonObject item = new JsonObject();
            item.addProperty("userid", userid);
            item.addProperty("kind", "gift");
            item.add("itemid", prize.get("giftid"));
            item.add("name", prize.get("giftname"));
            item.add("img", prize.get("picture"));
            item.addProperty("num", num);
            db.insert("bag", item);
        } else {
            items.get(0).addProperty("num", items.get(0).get("num").getAsLong() + num);
        }
    }

    private static JsonObject egg(Db db, Api.Req req) throws Api.Fail {
        JsonObject egg = db.find("eggs", "danType", req.has("danType") ? req.str("danType") : "2");
        if (egg == null) {
            throw new Api.Fail("没有这种蛋");
        }
        return egg;
    }

    private static List<JsonObject> prizes(Db db, JsonObject egg) {
        return db.where("egg_prizes", p -> p.get("danType").getAsString().equals(egg.get("danType").getAsString()));
    }

    private EggApi() {
    }
}
