// Part of the backend stand-in: wallet, records, recharge, exchange, withdraw.
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Wallet, records, recharge, exchange, withdraw. Every move of a wallet amount is a row of the
 * ledger (see ledger()); the record lists are read from it and from gift_records. Settings come
 * from seed/wallet.json: the recharge ratio and amounts, the pay merchant, the exchange ratios and
 * the withdrawal rules. A recharge makes an unpaid order: only the pay service's notice could mark
 * it paid, and none reaches the stand-in, so the balance stays as it was.
 */
final class WalletApi {

    static void register(StubServer s) {
        Db db = s.db;
        s.route("getWallet", req -> {
            JsonObject user = Users.require(db, req, "userid");
            JsonObject wallet = new JsonObject();
            wallet.addProperty("diamonds", num(user, "diamonds"));
            wallet.addProperty("goldCoin", num(user, "goldcoin"));
            wallet.addProperty("charmValue", String.valueOf(num(user, "charmValue")));
            return wallet;
        });

        s.route("getCoinRecord", req -> records(db, req, r -> "goldcoin".equals(r.get("currency").getAsString()), r -> {
            long amount = r.get("amount").getAsLong();
            JsonObject o = new JsonObject();
            o.addProperty("content", r.get("note").getAsString());
            o.addProperty("goldcoin", String.valueOf(Math.abs(amount)));
            o.addProperty("type", amount < 0 ? "2" : "1");
            return o;
        }));
        s.route("rechargeRecord", req -> records(db, req, r -> "recharge".equals(r.get("kind").getAsString()), r -> {
            JsonObject o = new JsonObject();
            o.addProperty("diamonds", r.get("amount").getAsString());
            o.addProperty("money", r.get("money").getAsString());
            return o;
        }));
        s.route("exchangeRecords", req -> records(db, req, r -> "exchange".equals(r.get("kind").getAsString())
                && "diamonds".equals(r.get("currency").getAsString()), r -> {
            JsonObject o = new JsonObject();
            o.addProperty("diamonds", r.get("amount").getAsString());
            o.addProperty("charmvalue", r.get("charmvalue").getAsString());
            return o;
        }));
        s.route("withdrawalsRecord", req -> records(db, req, r -> "withdraw".equals(r.get("kind").getAsString()), r -> {
            JsonObject o = new JsonObject();
            o.addProperty("money", String.valueOf(-r.get("amount").getAsLong()));
            o.addProperty("status", r.get("status").getAsString());
            return o;
        }));
        s.route("giftGiving", req -> gifts(db, req, "giverid", "receiverid"));
        s.route("receivingGifts", req -> gifts(db, req, "receiverid", "giverid"));

        // recharge: the amounts on offer, then an order for WeChat pay
        s.route("diamondList", req -> {
            JsonObject result = new JsonObject();
            result.addProperty("anzhuorechargeratio", settings(db).get("rechargeratio").getAsString());
            result.add("list", Db.array(db.table("recharge_options")));
            return result;
        });
        s.route("wxPay", req -> {
            JsonObject user = Users.require(db, req, "userid");
            long diamonds = amount(req, "money", "请选择充值数量");
            JsonObject set = settings(db);
            JsonObject order = new JsonObject();
            order.addProperty("userid", user.get("id").getAsLong());
            order.addProperty("diamonds", diamonds);
            order.addProperty("money", BigDecimal.valueOf(diamonds).divide(set.get("rechargeratio").getAsBigDecimal(), 2, RoundingMode.HALF_UP).toPlainString());
            order.addProperty("isFirst", req.str("isFirst"));
            order.addProperty("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
            order.addProperty("status", "unpaid");
            order.addProperty("time", System.currentTimeMillis());
            db.insert("recharge_orders", order);
            // the arguments of WeChat's app pay request, signed with the merchant key
            JsonObject pay = new JsonObject();
            pay.addProperty("appid", set.get("appid").getAsString());
            pay.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            pay.addProperty("package", "Sign=WXPay");
            pay.addProperty("partnerid", set.get("partnerid").getAsString());
            pay.addProperty("prepayid", order.get("prepayid").getAsString());
            pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            StringBuilder text = new StringBuilder();
            pay.entrySet().forEach(e -> text.append(e.getKey()).append('=').append(e.getValue().getAsString()).append('&'));
            pay.addProperty("sign", md5(text + "key=" + set.get("paykey").getAsString()));
            return pay;
        });

        // exchange income (charm value) for diamonds at the ratio of its type
        s.route("subscriptionRatio", req -> {
            Users.require(db, req, "userid");
            return ratio(db, req);
        });
        s.route("exchangeDiamond", req -> {
            JsonObject user = Users.require(db, req, "userid");
            JsonObject ratio = ratio(db, req);
            long charm = amount(req, "money", "兑换数量不能为空");
            long diamonds = charm * ratio.get("diamonds").getAsLong() / ratio.get("charm").getAsLong();
            if (diamonds == 0) {
                throw new Api.Fail("兑换数量太少");
            }
            Users.charge(user, "charmValue", charm);
            user.addProperty("diamonds", num(user, "diamonds") + diamonds);
            long id = user.get("id").getAsLong();
            ledger(db, id, "exchange", "charmValue", -charm, "兑换钻石");
            ledger(db, id, "exchange", "diamonds", diamonds, "魅力值兑换").addProperty("charmvalue", charm);
            return new JsonObject();
        });

        // withdraw charm value: in multiples of the set step, never more than the balance
        s.route("cashRatio", req -> {
            JsonObject user = Users.require(db, req, "userid");
            JsonObject set = settings(db);
            JsonObject result = new JsonObject();
            result.addProperty("cash", set.get("cash").getAsInt());
            result.addProperty("charm", String.valueOf(num(user, "charmValue")));
            result.addProperty("tixian", set.get("tixian").getAsString());
            result.add("list", Db.array(db.table("cash_options")));
            return result;
        });
        s.route("adCash", req -> {
            JsonObject user = Users.require(db, req, "userid");
            long charm = amount(req, "money", "请输入提现魅力值");
            String account = req.need("number", "请输入提现账号");
            long step = settings(db).get("tixian").getAsLong();
            if (charm % step != 0) {
                throw new Api.Fail("提现魅力值必须是" + step + "的倍数");
            }
            Users.charge(user, "charmValue", charm);
            JsonObject row = ledger(db, user.get("id").getAsLong(), "withdraw", "charmValue", -charm, "提现到" + account);
            row.addProperty("status", "0");
            return new JsonObject();
        });
    }

    /**
     * Appends a row to the ledger, the wallet records of every area: kind (e.g. "egg",
     * "gift_out", "gift_in", "dress", "order", "exchange", "withdraw"),
     * currency "diamonds", "goldcoin" or "charmValue", the signed amount, a note shown in the
     * records, the time now. Returns the row, for the extra fields a record list reads.
     */
    static JsonObject ledger(Db db, long userid, String kind, String currency, long amount, String note) {
        JsonObject row = new JsonObject();
        row.addProperty("userid", userid);
        row.addProperty("kind", kind);
        row.addProperty("currency", currency);
        row.addProperty("amount", amount);
        row.addProperty("note", note);
        row.addProperty("time", System.currentTimeMillis());
        return db.insert("ledger", row);
    }

    static long num(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsLong() : 0;
    }

    /** A positive whole amount, or the message when it is missing; "请求有误" when it is no number. */
    static long amount(Api.Req req, String key, String missing) throws Api.Fail {
        long amount = Long.parseLong(req.need(key, missing).trim());
        if (amount <= 0) {
            throw new Api.Fail("数量必须大于0");
        }
        return amount;
    }

    /** One page (pageno, pagesize) of the caller's ledger rows that pass, newest first. */
    private static JsonObject records(Db db, Api.Req req, Predicate<JsonObject> test, Function<JsonObject, JsonObject> view) throws Api.Fail {
        long userid = Users.require(db, req, "userid").get("id").getAsLong();
        return page(req, db.where("ledger", r -> r.get("userid").getAsLong() == userid && test.test(r)), r -> {
            JsonObject o = view.apply(r);
            o.addProperty("createtime", time(r));
            return o;
        });
    }

    /** The caller's gifts given or received (gift_records), with the other side's name and picture. */
    private static JsonObject gifts(Db db, Api.Req req, String mine, String other) throws Api.Fail {
        long userid = Users.require(db, req, "userid").get("id").getAsLong();
        return page(req, db.where("gift_records", r -> r.get(mine).getAsLong() == userid), r -> {
            JsonObject user = Users.byId(db, r.get(other).getAsLong());
            JsonObject gift = db.find("gifts", "id", r.get("giftid").getAsString());
            JsonObject o = new JsonObject();
            o.addProperty("loginname", user == null ? "" : user.get("loginname").getAsString());
            o.addProperty("pic", user == null ? "" : user.get("pic").getAsString());
            o.addProperty("giftname", r.get("giftname").getAsString());
            o.addProperty("picture", gift == null ? "" : gift.get("picture").getAsString());
            o.addProperty("num", r.get("num").getAsString());
            o.addProperty("charmvalue", r.get("total").getAsString());
            o.addProperty("createtime", time(r));
            return o;
        });
    }

    private static JsonObject page(Api.Req req, List<JsonObject> rows, Function<JsonObject, JsonObject> view) {
        long size = req.has("pagesize") ? req.num("pagesize") : 10;
        long skip = (Math.max(req.num("pageno"), 1) - 1) * size;
        JsonObject result = new JsonObject();
        result.add("list", Db.array(newestFirst(rows).stream().skip(skip).limit(size).map(view).collect(Collectors.toList())));
        return result;
    }

    static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("time").getAsLong())
                .thenComparingLong(r -> r.get("id").getAsLong()).reversed());
        return rows;
    }

    static String time(JsonObject row) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(row.get("time").getAsLong()));
    }

    private static JsonObject settings(Db db) {
        return db.table("wallet_settings").get(0);
    }

    private static JsonObject ratio(Db db, Api.Req req) throws Api.Fail {
        JsonObject ratio = db.find("exchange_ratios", "type", req.str("type"));
        if (ratio == null) {
            throw new Api.Fail("不支持的兑换方式");
        }
        return ratio;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private WalletApi() {
    }
}
