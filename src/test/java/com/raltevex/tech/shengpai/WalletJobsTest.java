/*
 * Drives the app's wallet screens through Host against the stub server's database, checking both
 * what the screens show and what the database holds afterwards. Each test seeds rows or sets
 * balances on user 1, starts the app logged in, and reaches screens by tapping visible text,
 * taking Host.next() as the screen that tap opened. It then reads texts, input fields and the
 * latest toast. wallet() gives the screen the other wallet screens are opened from. user1() is
 * read again after each action to check the new balances.
 */
package com.raltevex.tech.shengpai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belbenia.rrmmp.activity.AccountActivity;
import com.belbenia.rrmmp.activity.DetailsActivity;
import com.belbenia.rrmmp.activity.FordiamondActivity;
import com.belbenia.rrmmp.activity.GoldDetailsActivity;
import com.belbenia.rrmmp.activity.MoenyActivity;
import com.belbenia.rrmmp.activity.RechargeActivity;
import com.belbenia.rrmmp.activity.WithdrawActivity;
import com.belbenia.rrmmp.main.R;
import com.google.gson.JsonObject;
import com.tencent.activity.ForGetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Db;
import stubserver.Users;

/** Wallet: balance and records, recharge, exchange, withdraw. */
@RunWith(AppRunner.class)
public class WalletJobsTest {

    /**
     * One database for the whole test, taken from the running stub server: tests insert rows and
     * set balances in it before the app runs, then read the rows the app's actions leave there.
     */
    private final Db db = Host.server().db;

    /** User 1's wallet screen, reached from the main screen's "我的" tab. */
    private Activity wallet() {
        // Both taps go to the main screen, which switches to the "我的" tab in place; only the tap
        // on "我的钱包" starts a new screen, which Host.next() returns.
        Activity main = Host.startLoggedIn(1);
        Host.tap(main, "我的");
        Host.tap(main, "我的钱包");
        Activity wallet = Host.next();
        // Fails the calling test at once if another screen opened, so later steps never run on the
        // wrong screen.
        assertTrue(wallet instanceof MoenyActivity);
        return wallet;
    }

    /**
     * Taps the text on from and returns the next screen started; callers check its type where it
     * matters.
     */
    private Activity open(Activity from, String text) {
        Host.tap(from, text);
        return Host.next();
    }

    /**
     * Finds the input by its hint text; the cast fails if the view carrying that hint is not an
     * EditText.
     */
    private static EditText field(Activity screen, String hint) {
        return (EditText) Host.find(screen, hint);
    }

    /** Taps the list row showing the text. */
    private static void tapRow(Activity screen, String text) {
        // Climbs from the view showing the text to the ancestor whose parent is the RecyclerView,
        // so the tap lands on the row view itself rather than an inner text view; a text outside
        // any RecyclerView never meets the loop's condition and the climb fails once it leaves the
        // views.
        View view = Host.find(screen, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        Host.tap(view);
    }

    private JsonObject user1() {
        return Users.byId(db, 1);
    }

    /**
     * Text of the most recent toast, or null when none has been shown in this test; one test
     * relies on the null to prove a tap gave no message.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void theWalletShowsTheBalancesAndEveryRecordList() {
        // Seeds one received-gift record from user 2 to user 1, 3 roses worth 30 in all, and gives
        // user 1 the same 30 charm value, so the gift list and the charm balance agree.
        JsonObject gift = new JsonObject();
        gift.addProperty("roomcode", "888");
        gift.addProperty("giverid", 2);
        gift.addProperty("receiverid", 1);
        gift.addProperty("giftid", 1);
        gift.addProperty("giftname", "玫瑰");
        gift.addProperty("num", 3);
        gift.addProperty("total", 30);
        gift.addProperty("time", System.currentTimeMillis());
        db.insert("gift_records", gift);
        user1().addProperty("charmValue", 30);

        Activity wallet = wallet();
        List<String> shown = Host.texts(wallet);
        // Each value is read as the text right after its label; a missing label gives indexOf -1,
        // and the check would then compare against the first text on the screen. The charm value
        // set as 30 appears as 30.0.
        assertEquals("5000", shown.get(shown.indexOf("金币") + 1));
        assertEquals("2000", shown.get(shown.indexOf("钻石") + 1));
        assertEquals("30.0", shown.get(shown.indexOf("魅力值") + 1));

        Activity details = open(wallet, "明细");
        assertTrue(details instanceof DetailsActivity);
        // This test inserts no recharge record, so the 2000-diamond line for 200.00 yuan comes
        // from user 1's starting data.
        assertTrue(Host.texts(details).containsAll(List.of("充值了2000个钻石", "200.00元")));
        Host.tap(details, "收礼");
        assertTrue(Host.texts(details).containsAll(List.of("你收到", "小雨", "玫瑰3", "魅力值30")));
        Host.tap(details, "送礼");
        // User 1 sent no gifts, so the sent tab must not show the sent-record wording.
        assertFalse(Host.texts(details).contains("你送出了"));

        Activity gold = open(wallet, "金币明细");
        assertTrue(gold instanceof GoldDetailsActivity);
        List<String> records = Host.texts(gold);
        // newest first, spending with "-"
        assertTrue(records.indexOf("-200金币") < records.indexOf("+5200金币"));
        assertTrue(records.containsAll(List.of("购买头饰", "每日签到")));
    }

    @Test
    public void accountAndSecurityLeadsToChangingThePassword() {
        Activity main = Host.startLoggedIn(1);
        Host.tap(main, "我的");
        Host.tap(main, "设置");
        Activity account = open(Host.next(), "账号与安全");
        assertTrue(account instanceof AccountActivity);
        Activity change = open(account, "修改密码");
        assertTrue(change instanceof ForGetActivity);
        // The extra is read as a String, so this fails if the value "2" was put as an int.
        assertEquals("2", change.getIntent().getStringExtra("registr"));
    }

    @Test
    public void rechargeMakesAnUnpaidOrderAndTheBalanceStays() {
        Activity wallet = wallet();
        Activity recharge = open(wallet, "充值");
        assertTrue(recharge instanceof RechargeActivity);
        List<String> shown = Host.texts(recharge);
        assertEquals("2000", shown.get(shown.indexOf("我的钻石") + 1));
        assertTrue(shown.containsAll(List.of("300钻石", "30.00元")));

        // 300 diamonds cost 30.00 yuan: 10 diamonds per yuan, the same ratio that prices the
        // custom amount in the next test.
        tapRow(recharge, "300钻石");
        Host.tap(recharge, "立即充值");
        // Without the agreement box ticked, the tap only toasts, and no order row is written.
        assertEquals("请勾选用户充值协议", toast());
        assertTrue(db.table("recharge_orders").isEmpty());

        Host.tap(recharge.findViewById(R.id.cb_check));
        Host.tap(recharge, "立即充值");
        // the order is made; with no WeChat app the pay request can't be sent, nothing is paid
        assertEquals("无法打开微信支付，请先安装微信", toast());
        // The order is stored before the payment step fails: 300 diamonds, money as the string
        // "30.00", status unpaid. The diamond balance stays at 2000, and the record list shows no
        // 300 line.
        JsonObject order = db.table("recharge_orders").get(0);
        assertEquals(300, order.get("diamonds").getAsLong());
        assertEquals("30.00", order.get("money").getAsString());
        assertEquals("unpaid", order.get("status").getAsString());
        assertEquals(2000, user1().get("diamonds").getAsLong());
        List<String> records = Host.texts(open(wallet, "明细"));
        assertTrue(records.contains("充值了2000个钻石"));
        assertFalse(records.contains("充值了300个钻石"));
    }

    @Test
    public void rechargeOfACustomAmountIsPricedByTheRatioAndNeedsAnAmountAndWeChat() {
        Activity recharge = open(wallet(), "充值");
        // Ticks the agreement first, so each later refusal comes from the amount or the pay
        // method.
        Host.tap(recharge.findViewById(R.id.cb_check));
        Host.tap(recharge, "自定义金额");
        Host.tap(recharge, "立即充值");
        assertEquals("请选择充值数量", toast());
        field(recharge, "请输入充值金额").setText("15");
        // Typing 15 reprices at once: 15 diamonds at 10 per yuan is 1.50 yuan.
        assertTrue(Host.texts(recharge).contains("1.50元"));
        Host.tap(recharge.findViewById(R.id.alipayBg));
        Host.tap(recharge, "立即充值");
        // The Alipay choice is refused before any order is written; only the WeChat choice reaches
        // the order step, which stores 15 diamonds for "1.50".
        assertEquals("暂不支持支付宝支付，请选择微信支付", toast());
        assertTrue(db.table("recharge_orders").isEmpty());

        Host.tap(recharge.findViewById(R.id.wxBg));
        Host.tap(recharge, "立即充值");
        assertEquals(15, db.table("recharge_orders").get(0).get("diamonds").getAsLong());
        assertEquals("1.50", db.table("recharge_orders").get(0).get("money").getAsString());
    }

    @Test
    public void exchangeTurnsCharmValueIntoDiamondsAtTheRatio() {
        user1().addProperty("charmValue", 1000);
        Activity wallet = wallet();
        Activity exchange = open(wallet, "兑换钻石");
        assertTrue(exchange instanceof FordiamondActivity);
        assertTrue(Host.texts(exchange).contains("1000"));
        field(exchange, "请输入兑换数量").setText("100");
        Host.tap(exchange, "确认兑换");
        assertEquals("兑换成功", toast());
        // A successful exchange closes the screen; the refusal test checks that the screen stays
        // open.
        assertTrue(exchange.isFinishing());
        // 10 charm value give 8 diamonds
        assertEquals(900, user1().get("charmValue").getAsLong());
        assertEquals(2080, user1().get("diamonds").getAsLong());

        Activity details = open(wallet, "明细");
        Host.tap(details, "兑换");
        assertTrue(Host.texts(details).containsAll(List.of("兑换了80个钻石", "+100")));
    }

    @Test
    public void exchangeRefusesAnEmptyOrZeroAmountAndMoreThanTheBalance() {
        // With 50 charm, 60 is just over the balance. The refusals come in the order empty, zero,
        // over balance, and none of them changes either balance.
        user1().addProperty("charmValue", 50);
        Activity exchange = open(wallet(), "兑换钻石");
        Host.tap(exchange, "确认兑换");
        assertEquals("兑换数量不能为空", toast());
        EditText amount = field(exchange, "请输入兑换数量");
        amount.setText("0");
        Host.tap(exchange, "确认兑换");
        assertEquals("不能为0", toast());
        amount.setText("60");
        Host.tap(exchange, "确认兑换");
        assertEquals("余额不足", toast());
        assertFalse(exchange.isFinishing());
        assertEquals(50, user1().get("charmValue").getAsLong());
        assertEquals(2000, user1().get("diamonds").getAsLong());
    }

    @Test
    public void withdrawTakesTheCharmValueAndListsTheRequest() {
        user1().addProperty("charmValue", 1000);
        Activity wallet = wallet();
        Activity withdraw = open(wallet, "提现");
        assertTrue(withdraw instanceof WithdrawActivity);
        // 1000 is the charm balance; the preset of 500 charm pays 50 yuan.
        assertTrue(Host.texts(withdraw).containsAll(List.of("1000", "500魅力值", "50元")));
        Host.tap(withdraw, "自定义金额");
        field(withdraw, "请输入提现魅力值").setText("300");
        field(withdraw, "请输入收款账号").setText("xiaolin@example.com");
        Host.tap(withdraw.findViewById(R.id.cb_check));
        Host.tap(withdraw, "立即提现");
        assertEquals("提交成功", toast());
        // The custom 300 is taken at once: 1000 - 300 = 700, and the same screen shows 700 without
        // being reopened.
        assertEquals(700, user1().get("charmValue").getAsLong());
        assertTrue(Host.texts(withdraw).contains("700"));
        // the presets are listed once after a withdraw; a preset withdraws its amount
        assertEquals(6, ((RecyclerView) withdraw.findViewById(R.id.withdraw)).getAdapter().getItemCount());
        // The agreement box is still ticked from the first request, so tapping the 500 preset and
        // submitting takes 700 - 500 = 200.
        tapRow(withdraw, "500魅力值");
        Host.tap(withdraw, "立即提现");
        assertEquals(200, user1().get("charmValue").getAsLong());

        Activity details = open(wallet, "明细");
        Host.tap(details, "提现");
        assertTrue(Host.texts(details).containsAll(List.of("提现了300魅力值", "审核中")));
    }

    @Test
    public void withdrawRefusesAnEmptyAmountOrAccountAnOddAmountAndMoreThanTheBalance() {
        user1().addProperty("charmValue", 1000);
        Activity withdraw = open(wallet(), "提现");
        Host.tap(withdraw.findViewById(R.id.cb_check));
        Host.tap(withdraw, "自定义金额");
        EditText amount = field(withdraw, "请输入提现魅力值");
        EditText account = field(withdraw, "请输入收款账号");
        account.setText("xiaolin@example.com");
        Host.tap(withdraw, "立即提现");
        // With the account filled but no amount, the tap is refused without any toast.
        assertEquals(null, toast());
        amount.setText("150");
        Host.tap(withdraw, "立即提现");
        // 150 is refused for not being a multiple of 100, before the balance is compared; 2000
        // then passes that check but is over the 1000 balance.
        assertEquals("必须是100的倍数", toast());
        amount.setText("2000");
        Host.tap(withdraw, "立即提现");
        assertEquals("余额不足", toast());
        // With a valid 100, only the emptied account is left to refuse.
        account.setText("");
        amount.setText("100");
        Host.tap(withdraw, "立即提现");
        assertEquals("输入你提现的支付宝账号", toast());
        assertEquals(1000, user1().get("charmValue").getAsLong());
        // No refusal may write a withdraw row to the ledger.
        assertTrue(db.where("ledger", r -> r.get("kind").getAsString().equals("withdraw")).isEmpty());
    }
}
