package com.raltevex.tech.shengpai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbenia.common.bean.RoomEggRewardBean;
import com.belbenia.rrmmp.activity.IMEggActivity;
import com.belbenia.rrmmp.activity.RoomActivity;
import com.belbenia.rrmmp.main.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.Db;
import stubserver.Users;

/** The egg game in a room, its prizes in the bag, its records and the wallet after. */
@RunWith(AppRunner.class)
public class EggJobsTest {

    private final Db db = Host.server().db;
    /**
     * Kept by room() so that a test can finish the room itself, as the first test does after a
     * smash.
     */
    private Activity room;

    /** User 2 in their own room. */
    private Activity room() {
        Activity main = Host.startLoggedIn(2);
        Host.tap(main, "我的");
        Host.tap(main, "我的房间");
        // The room is the activity the 我的房间 tap started; the type check catches a tap that opened
        // some other screen.
        room = Host.next();
        assertTrue(room instanceof RoomActivity);
        return room;
    }

    /** The egg game opened in the room; its content view. */
    private View eggGame() {
        Host.tap(room().findViewById(R.id.lz));
        // Takes the application's latest popup as the game, so this holds only while no later
        // popup has been shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * Depth-first over the tree; a view that is not VISIBLE is skipped along with its whole
     * subtree, so hidden panels of the game add nothing.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static String text(View game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    private long sum(String table, long userid) {
        // Adds the num field of every row of that user, e.g. ten prize rows of num 1 sum to 10.
        return db.where(table, r -> r.get("userid").getAsLong() == userid).stream().mapToLong(r -> r.get("num").getAsLong()).sum();
    }

    @SuppressWarnings("unchecked")
    private static List<RoomEggRewardBean> rewards(View game) {
        // Reads the prizes from the reward grid's adapter data rather than its views.
        return ((BaseQuickAdapter<RoomEggRewardBean, ?>) ((RecyclerView) game.findViewById(R.id.recy_jiangli)).getAdapter()).getData();
    }

    @Test
    public void smashingTenGoldEggsChargesThePriceAndPutsTenPrizesInTheBag() throws InterruptedException {
        View game = eggGame();
        assertTrue(texts(game).containsAll(List.of("金蛋", "(20钻石)", "(190钻石)", "(1800钻石)", "888")));
        // The gold egg is selected first, with prices 20, 190 for ten and 1800 for a hundred; user
        // 2 starts at 300 diamonds.
        assertEquals("300", text(game, R.id.zsCount));

        Host.tap(game.findViewById(R.id.silver_za10));
        Host.pass(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, game.findViewById(R.id.jiangli_layout).getVisibility());
        assertEquals(10, rewards(game).stream().mapToLong(r -> Long.parseLong(r.getNum())).sum());
        // Ten gold eggs cost 190, so 300 - 190 = 110, both on screen and in the Db.
        assertEquals("110", text(game, R.id.zsCount));
        assertEquals(110, Users.byId(db, 2).get("diamonds").getAsLong());
        assertEquals(10, sum("bag", 2));
        assertEquals(10, sum("egg_records", 2));
        JsonObject paid = db.where("ledger", r -> r.get("kind").getAsString().equals("egg")).get(0);
        // The egg debit is stored as a negative amount.
        assertEquals(-190, paid.get("amount").getAsLong());

        // The records panel lists each prize's count as "x" followed by its num.
        Host.tap(game.findViewById(R.id.record_txt));
        assertEquals(View.VISIBLE, game.findViewById(R.id.jiluLayout).getVisibility());
        List<String> records = texts(game.findViewById(R.id.recy_record));
        for (RoomEggRewardBean prize : rewards(game)) {
            assertTrue(records.contains("x" + prize.getNum()));
        }

        // the room is left right after a smash: the prize grid's timer ends with the popup
        Host.tap(game.findViewById(R.id.silver_za1));
        // Finishes the room right after the tap; Host.next returning null shows that finishing
        // starts no other screen.
        room.finish();
        assertNull(Host.next());
        // Real seconds pass, then idle runs whatever the grid's timer posted after the popup was
        // gone; the test passes if nothing throws.
        Thread.sleep(3500);
        Host.idle();
    }

    @Test
    public void eachEggHasItsOwnPricesAndASmashIsRefusedWhenTheBalanceIsShort() {
        View game = eggGame();
        // A hundred gold eggs cost 1800, more than 300, so the request is refused with the 余额不足
        // toast and nothing changes.
        Host.tap(game.findViewById(R.id.silver_za100));
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(300, Users.byId(db, 2).get("diamonds").getAsLong());
        assertEquals(0, sum("bag", 2));

        Host.tap(game.findViewById(R.id.egg_one));
        assertTrue(texts(game).containsAll(List.of("(10钻石)", "(95钻石)", "(900钻石)")));
        Host.tap(game.findViewById(R.id.silver_za1));
        Host.pass(Duration.ofSeconds(1));
        // The other egg costs 10 a smash: 300 - 10 = 290, and its record carries danType "1".
        assertEquals(290, Users.byId(db, 2).get("diamonds").getAsLong());
        assertEquals(1, sum("bag", 2));
        assertEquals("1", db.table("egg_records").get(0).get("danType").getAsString());
    }

    @Test
    public void theEggScreenSmashesTenGoldEggsAtOnceAndListsTheRecords() {
        // RecordFragment opens it from the room by an explicit Intent
        Activity egg = Host.start(new Intent(room(), IMEggActivity.class));
        assertTrue(Host.texts(egg).containsAll(List.of("金蛋", "888", "300")));
        Host.tap(egg, "记录");
        // With no smash yet, 记录 shows a toast instead of a list.
        assertEquals("暂无记录", ShadowToast.getTextOfLatestToast());

        Host.tap(egg.findViewById(R.id.gold_za10));
        Host.pass(Duration.ofSeconds(5));
        // Ten gold eggs on this screen cost the same 190 as in the popup: 300 - 190 = 110.
        assertEquals(110, Users.byId(db, 2).get("diamonds").getAsLong());
        assertEquals(10, sum("bag", 2));
        Host.tap(egg, "记录");
        // Once records exist, 记录 opens a dialog titled 砸蛋记录.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("砸蛋记录"));
        Host.tap(egg, "钻石蛋");
        assertTrue(Host.texts(egg).contains("1314"));
        // a hundred diamond eggs at the diamond egg's price
        Users.byId(db, 2).addProperty("diamonds", 5000);
        Host.tap(egg.findViewById(R.id.diamond_za100));
        Host.pass(Duration.ofSeconds(5));
        // 5000 - 4500 leaves 500 for a hundred diamond eggs, and the bag grows from 10 to 110.
        assertEquals(500, Users.byId(db, 2).get("diamonds").getAsLong());
        assertEquals(110, sum("bag", 2));
    }
}
