/*
 * Drives the app's room screens under Robolectric against the stub server and checks what the user
 * sees and what the stub database holds afterwards. Most tests log a user in through Host, enter
 * room 800001 from the main screen, tap through panels, popups and activities, and assert on
 * toasts, view texts and database rows. User 1 (小林) acts as the visitor and user 2 (小雨) as the
 * owner. The helpers at the bottom find rows, fragments, popups and toasts, and several of them
 * advance the clock first so views are laid out. Each toast() read also clears the toast record,
 * so one assertion never sees an older toast.
 */
package com.raltevex.tech.shengpai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belbenia.common.bean.RoomFlowDayModel;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.rrmmp.adapter.RoomCashFlowBottomAdapter;
import com.belbenia.rrmmp.fragment.room.IMGiftFragment;
import com.belbenia.rrmmp.fragment.room.IMMusicFragment;
import com.belbenia.rrmmp.fragment.room.RoomCashFlowFragment;
import com.belbenia.rrmmp.fragment.room.RoomMostattractiveFragment;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.presenter.MuteUserPresenter;
import com.belbenia.rrmmp.presenter.UpdateRoomPresenter;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.Db;
import stubserver.Users;

/** Gifts, music and KTV songs, room administration, room rankings and cash flow. */
@RunWith(AppRunner.class)
public class RoomAdminJobsTest {

    /**
     * Wallet path: seated() puts 小雨 on the seat listed as 麦序1, and 小林 sends one 玫瑰. The diamonds
     * fall from 2000 to 1990 and the seat's charm rises to 10, so a rose is worth 10 here.
     */
    @Test
    public void sendAGiftFromTheWalletToASeat() {
        // The seat is filled in the stub database before the room is entered, not after.
        seated();
        Activity room = enter(1, "小雨的房间");
        View panel = gifts(room);
        // The fragment is looked up before sending, because the panel is removed once the gift is
        // sent and fragment() would then throw.
        IMGiftFragment shown = fragment(room, IMGiftFragment.class);
        assertTrue(Host.texts(panel).containsAll(Arrays.asList("2000", "5000", "全麦", "麦序1", "热门", "豪华", "玫瑰")));
        Host.tap(row(panel, "麦序1"));
        pick(panel, "玫瑰");
        Host.tap(panel.findViewById(R.id.send_gift));

        assertEquals(1990, user(1).get("diamonds").getAsLong());
        assertEquals(10, user(2).get("charmValue").getAsLong());
        assertFalse(shown.isAdded());
        // the room shows who sent what, and the seat's charm
        assertTrue(Host.texts(room).containsAll(Arrays.asList("小林", "送出玫瑰", "x1", "10")));
        // and the home screen's server-wide banner ran over the screen in front (the host plays its animation at once)
        assertEquals("小林送给小雨价值10钻的礼物玫瑰x1", ((TextView) room.findViewById(R.id.topName)).getText().toString());
    }

    /**
     * Shows the order of checks on sending: gift choice, then seat, then whether the gift is
     * frozen, then the balance, then the bag count. Each refused send leaves the wallet at 2000.
     */
    @Test
    public void giftsNeedAChoiceASeatAGiftOnSaleAndTheMeansToPay() {
        seated();
        Activity room = enter(1, "小雨的房间");
        View panel = gifts(room);
        Host.tap(panel.findViewById(R.id.send_gift));
        assertEquals("请选择礼物", toast());
        pick(panel, "玫瑰");
        Host.tap(panel.findViewById(R.id.send_gift));
        assertEquals("请选择麦序", toast());
        Host.tap(row(panel, "麦序1"));
        pick(panel, "棒棒糖");
        Host.tap(panel.findViewById(R.id.send_gift));
        assertEquals("礼物已被冻结", toast());

        // ten castles are more than the wallet holds
        Host.tap(row(panel, "豪华"));
        pick(panel, "城堡");
        // linyout_sum opens the quantity popup, and 十全十美 stands for ten.
        Host.tap(panel.findViewById(R.id.linyout_sum));
        Host.tap(row(popup(), "十全十美"));
        Host.tap(panel.findViewById(R.id.send_gift));
        assertEquals("余额不足", toast());
        assertEquals(2000, user(1).get("diamonds").getAsLong());

        // from the bag (five roses): not ten of them, one
        Host.tap(panel.findViewById(R.id.bagLayout));
        pick(panel, "玫瑰");
        Host.tap(panel.findViewById(R.id.send_gift));
        assertEquals("背包礼物数量不足", toast());
        Host.tap(panel.findViewById(R.id.linyout_sum));
        Host.tap(row(popup(), "一心一意"));
        Host.tap(panel.findViewById(R.id.send_gift));
        assertEquals(4, db().find("bag", "userid", 1).get("num").getAsLong());
        assertEquals(10, user(2).get("charmValue").getAsLong());
        assertEquals(2000, user(1).get("diamonds").getAsLong());
    }

    /**
     * The owner's music pane lists five songs. Tapping 童话 mixes file 3 into the call and shows the
     * title in the room, play pauses it, and next moves on to file 4.
     */
    @Test
    public void theOwnerPlaysMusicInTheRoom() {
        Activity room = enter(2, "小雨的房间");
        Host.tap(room.findViewById(R.id.voice_layout2));
        View music = fragment(room, IMMusicFragment.class).getView();
        assertTrue(Host.texts(music).contains("共5首"));
        Host.tap(row(music, "童话"));
        assertEquals("http://127.0.0.1:8088/music/3.mp3", AVChatManager.getInstance().getAudioMixingPath());
        assertEquals("童话", ((TextView) room.findViewById(R.id.tv_danmaku_hit2)).getText().toString());
        Host.tap(music.findViewById(R.id.play));
        assertEquals(AVChatManager.AudioMixingState.PAUSED, AVChatManager.getInstance().getAudioMixingState());
        Host.tap(music.findViewById(R.id.next));
        assertEquals("http://127.0.0.1:8088/music/4.mp3", AVChatManager.getInstance().getAudioMixingPath());
    }

    /**
     * KTV songs are found by a pull to refresh or by the 搜索 button. A chosen song raises the 已点
     * count, and the first one chosen starts playing. Choosing the same song twice is refused, and
     * a deletion from the chosen list lowers the count and the room_songs table.
     */
    @Test
    public void ktvSongsAreSearchedChosenPlayedAndDeleted() {
        Activity room = enter(2, "小雨的房间");
        // the KTV pane shows only in KTV rooms (RoomModel.getType never gives one): its 点歌 button
        Host.tap(room.findViewById(R.id.diange_tv));
        View ktv = popup();
        assertTrue(Host.texts(ktv).containsAll(Arrays.asList("月亮代表我的心", "甜蜜蜜", "童话", "小幸运", "后来")));
        // a search: the text, then a pull on the list
        ((EditText) ktv.findViewById(R.id.search_edit)).setText("光良");
        ((SmartRefreshLayout) ktv.findViewById(R.id.refresh)).autoRefresh();
        // Lets the refresh's request and its callback finish before the adapter is counted.
        Host.idle();
        assertEquals(1, ((RecyclerView) ktv.findViewById(R.id.freinds_recyc2)).getAdapter().getItemCount());
        ((EditText) ktv.findViewById(R.id.search_edit)).setText("");
        ((SmartRefreshLayout) ktv.findViewById(R.id.refresh)).autoRefresh();
        Host.idle();
        // or the text, then the 搜索 button
        ((EditText) ktv.findViewById(R.id.search_edit)).setText("光良");
        Host.tap(ktv.findViewById(R.id.sear_text));
        assertEquals(1, ((RecyclerView) ktv.findViewById(R.id.freinds_recyc2)).getAdapter().getItemCount());
        ((EditText) ktv.findViewById(R.id.search_edit)).setText("");
        Host.tap(ktv.findViewById(R.id.sear_text));

        // freinds_recyc2 holds all songs, while freinds_recyc, shown after switchBtn, holds the
        // chosen ones.
        Host.tap(row(ktv.findViewById(R.id.freinds_recyc2), "甜蜜蜜"));
        assertEquals("点歌成功", toast());
        assertEquals("已点(1)", ((TextView) ktv.findViewById(R.id.switchBtn)).getText().toString());
        // the owner's room plays the first chosen song
        assertEquals("http://127.0.0.1:8088/music/2.mp3", AVChatManager.getInstance().getAudioMixingPath());
        assertEquals("当前歌曲：甜蜜蜜", ((TextView) room.findViewById(R.id.yls_tv)).getText().toString());
        Host.tap(row(ktv.findViewById(R.id.freinds_recyc2), "甜蜜蜜"));
        assertEquals("该歌曲已被点", toast());

        Host.tap(row(ktv.findViewById(R.id.freinds_recyc2), "童话"));
        assertEquals("已点(2)", ((TextView) ktv.findViewById(R.id.switchBtn)).getText().toString());
        Host.tap(ktv.findViewById(R.id.switchBtn));
        Host.tap(row(ktv.findViewById(R.id.freinds_recyc), "童话").findViewById(R.id.del));
        assertEquals("取消成功", toast());
        assertEquals("已点(1)", ((TextView) ktv.findViewById(R.id.switchBtn)).getText().toString());
        assertEquals(1, db().table("room_songs").size());
    }

    /**
     * Owner settings: an empty name is refused. 小林 is made an admin, then blacklisted, which also
     * drops him from the admins and from online. He is then taken off the blacklist, and finally a
     * locked room's name and password are saved.
     */
    @Test
    public void theOwnerSetsTheRoomItsAdminsAndItsBlacklist() {
        Activity room = enter(2, "小雨的房间");
        // online(1) puts 小林 in the room first, so he can be picked and removed.
        online(1);
        Host.tap(room.findViewById(R.id.exmine));
        Host.tap(popup().findViewById(R.id.roomSet));
        Activity settings = Host.next();
        EditText name = settings.findViewById(R.id.edit_name);
        // The name field is emptied to trigger the first check, and the same field is reused later
        // because the settings screen stays open.
        name.setText("");
        Host.tap(settings, "保存");
        assertEquals("请输入房间名称", toast());

        // 小林 becomes an admin
        Host.tap(settings, "管理员");
        Activity admins = Host.next();
        Host.tap(admins, "添加");
        Activity candidates = Host.next();
        Host.tap(row(candidates.getWindow().getDecorView(), "小林").findViewById(R.id.remove));
        assertEquals("添加管理员成功", toast());
        assertEquals("[1]", room().get("admins").toString());
        Host.tap(settings, "管理员");
        admins = Host.next();
        // The header counts admins against a limit of ten.
        assertTrue(Host.texts(admins).containsAll(Arrays.asList("管理员添加(1/10)", "小林")));

        // then is blacklisted: no more admin, out of the room
        Host.tap(settings, "黑名单");
        Activity blacklist = Host.next();
        Host.tap(blacklist, "添加");
        candidates = Host.next();
        Host.tap(row(candidates.getWindow().getDecorView(), "小林").findViewById(R.id.remove));
        assertEquals("加入黑名单成功", toast());
        assertEquals("[1]", room().get("blacklist").toString());
        assertEquals("[]", room().get("admins").toString());
        assertEquals("[2,3]", room().get("online").toString());
        Host.tap(settings, "黑名单");
        blacklist = Host.next();
        Host.tap(row(blacklist.getWindow().getDecorView(), "小林").findViewById(R.id.remove));
        assertEquals("移除黑名单成功", toast());
        assertEquals("[]", room().get("blacklist").toString());

        // a name, a locked room needs its password
        name.setText("小雨的K歌房");
        Host.tap(settings.findViewById(R.id.pass));
        Host.tap(settings, "保存");
        assertEquals("请输入房间密码", toast());
        ((EditText) settings.findViewById(R.id.editPass)).setText("8888");
        Host.tap(settings, "保存");
        assertEquals("保存成功", toast());
        assertTrue(settings.isFinishing());
        assertEquals("小雨的K歌房", room().get("roomname").getAsString());
        assertEquals("8888", room().get("roompass").getAsString());
        assertEquals("小雨的K歌房", ((TextView) room.findViewById(R.id.room_name)).getText().toString());
    }

    /**
     * Owner's user card: follow toggles between 已关注 and 关注Ta. 禁麦 asks for confirmation and then
     * adds 小林 to muted. reportBtn removes him from online.
     */
    @Test
    public void theOwnersUserCardFollowsMutesAndKicksOut() {
        Activity room = enter(2, "小雨的房间");
        online(1);
        // the little list shows one user at a time: scrolled to the third
        RecyclerView users = room.findViewById(R.id.rv_online_user);
        users.scrollToPosition(2);
        Host.tap(row(users, "小林"));
        View card = popup();
        assertTrue(Host.texts(card).containsAll(Arrays.asList("小林", "已关注", "禁麦", "踢出房间", "永久踢出")));
        Host.tap(card.findViewById(R.id.followBtn));
        assertEquals("关注Ta", ((TextView) card.findViewById(R.id.followTx)).getText().toString());
        Host.tap(card.findViewById(R.id.followBtn));
        assertEquals("已关注", ((TextView) card.findViewById(R.id.followTx)).getText().toString());
        Host.tap(card.findViewById(R.id.banWheat));
        // button1 is the dialog's positive button.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOn(android.R.id.button1);
        Host.idle();
        assertEquals("禁麦十个小时", toast());
        assertEquals("[1]", room().get("muted").toString());

        Host.tap(row(users, "小林"));
        Host.tap(popup().findViewById(R.id.reportBtn));
        assertEquals("踢出成功", toast());
        assertEquals("[2,3]", room().get("online").toString());
    }

    /**
     * Visitor path: collecting toggles, the online list opens, and the report needs a reason.
     * Settings and mute calls through the presenters are refused by the backend. Last, a
     * server-side kick closes 小林's room.
     */
    @Test
    public void visitorsCollectTheRoomSeeWhoIsInAndReportIt() throws Exception {
        Activity room = enter(1, "小雨的房间");
        Host.tap(room, "收藏");
        assertEquals("取消收藏", ((TextView) room.findViewById(R.id.collect)).getText().toString());
        assertEquals("[1]", room().get("collected_by").toString());
        Host.tap(room, "取消收藏");
        assertEquals("[]", room().get("collected_by").toString());

        Host.tap(room, "在线人数:3");
        Activity online = Host.next();
        assertTrue(Host.texts(online.findViewById(R.id.blacklist_recyc)).containsAll(Arrays.asList("小雨", "小林")));

        // no settings for a visitor, a report instead
        Host.tap(room.findViewById(R.id.exmine));
        // A visitor's menu hides the room settings entry.
        assertEquals(View.GONE, popup().findViewById(R.id.roomSet).getVisibility());
        Host.tap(popup().findViewById(R.id.jubao));
        Activity report = Host.next();
        Host.tap(report, "提交");
        assertEquals("请选择举报原因", toast());
        Host.tap(row(report.getWindow().getDecorView(), "人身攻击"));
        Host.tap(report, "提交");
        assertEquals("举报成功", toast());
        // The report is stored as a feedback row whose count text starts with the room code and
        // the chosen reason.
        assertTrue(db().table("feedback").get(0).get("count").getAsString().startsWith("举报房间800001：人身攻击"));

        // the backend too leaves the room's settings and its members to the owner and admins
        String[] refused = new String[1];
        DataCall<Object> call = new DataCall<Object>() {
            @Override
            public void success(Object data, Object... args) {
                refused[0] = null;
            }

            @Override
            public void fail(ApiException e, Object... args) {
                refused[0] = e.getDisplayMessage();
            }
        };
        // Both calls are made as user 1, and the room name staying unchanged afterwards confirms
        // the refusal.
        new UpdateRoomPresenter(call).reqeust(new JSONObject(Map.of("userid", "1", "roomid", "800001", "roomname", "我的了")));
        Host.idle();
        assertEquals("没有权限", refused[0]);
        new MuteUserPresenter(call).reqeust(new JSONObject(Map.of("userid", "1", "roomid", "800001", "target", "3", "muteDuration", "60")));
        Host.idle();
        assertEquals("没有权限", refused[0]);
        assertEquals("小雨的房间", room().get("roomname").getAsString());

        // the owner kicks 小林 out (her app's request): his room closes
        Host.server().call("kickOut", "{\"roomid\": \"800001\", \"userid\": \"1\", \"time\": \"0\"}");
        Host.idle();
        assertTrue(room.isFinishing());
    }

    /**
     * Three gifts are given through the server before anyone enters. The flow reads 888 from the
     * shop plus 20 from the bag, 908 in all, and the rankings then show 1008 for both giver and
     * receiver. Clearing empties the room's charm map, while the flow is left as it was.
     */
    @Test
    public void roomRankingsAndCashFlowFollowTheGifts() {
        // what 小林's app asks: a car from the wallet, two roses from the bag, a star for gold coins
        give("givingGifts", 5, 1);
        give("givingGiftsBeiBao", 1, 2);
        give("givingGifts", 3, 1);
        // Seated after the gifts, so the queue shows the seat's charm of 1008.
        seated();
        Activity room = enter(2, "小雨的房间");
        View page = fragment(room, RoomCashFlowFragment.class).getView();
        List<String> flow = Host.texts(page);
        assertEquals("908", flow.get(flow.indexOf("总流水(钻)") + 1));
        assertEquals("888", flow.get(flow.indexOf("本周商城流水(钻)") + 1));
        assertEquals("20", flow.get(flow.indexOf("本周背包流水(钻)") + 1));
        // a row a day (below the summary, off the small screen), today first
        List<RoomFlowDayModel> days = ((RoomCashFlowBottomAdapter) ((RecyclerView) page.findViewById(R.id.mBottom_recy)).getAdapter()).getData();
        assertEquals(7, days.size());
        assertEquals(LocalDate.now().toString(), days.get(0).getTime());
        assertEquals("908", days.get(0).getFlow());

        // go_back opens the ranking activity.
        Host.tap(room.findViewById(R.id.go_back));
        Activity ranking = Host.next();
        List<String> shown = Host.texts(ranking);
        assertEquals("1008", shown.get(shown.indexOf("小林") + 1));
        Host.tap(ranking, "魅力榜");
        // totallist_text switches the charm tab to its total list, which is read again afterwards.
        Host.tap(fragment(ranking, RoomMostattractiveFragment.class).getView().findViewById(R.id.totallist_text));
        shown = Host.texts(fragment(ranking, RoomMostattractiveFragment.class).getView());
        assertEquals("1008", shown.get(shown.indexOf("小雨") + 1));

        // the seats' charm is cleared, the flow stays
        assertTrue(Host.texts(room.findViewById(R.id.queue_list)).contains("1008"));
        Host.tap(room.findViewById(R.id.exmine));
        Host.tap(popup().findViewById(R.id.clear_text));
        assertEquals("{}", room().get("charm").toString());
        assertFalse(Host.texts(room.findViewById(R.id.queue_list)).contains("1008"));
    }

    // ---- helpers

    /** 小林 gives 小雨 a gift in her room, as his app asks it. */
    private static void give(String call, long gift, int num) {
        // Builds the request JSON by concatenation, with userId 1 as giver and roomUser 2 as
        // receiver. Gift id and count are sent as strings.
        Host.server().call(call, "{\"roomid\": \"800001\", \"userId\": \"1\", \"roomUser\": \"2\", \"giftId\": \""
                + gift + "\", \"num\": \"" + num + "\", \"type\": \"2\"}");
    }

    /** 小雨 has taken seat 1 of her room, over the socket from her own app. */
    private static void seated() {
        // Index 1 of the seats array is the seat the panel lists as 麦序1; it is written straight
        // into the stub database.
        room().getAsJsonArray("seats").get(1).getAsJsonObject().addProperty("userid", 2);
    }

    private static JsonObject room() {
        // Looks up room 800001 in the rooms table by its roomcode.
        return db().find("rooms", "roomcode", "800001");
    }

    /** The user comes into 小雨's room (what the user's app asks when it enters). */
    private static void online(long user) {
        // Sends the enter request as that user, then advances the clock two seconds before
        // returning.
        Host.server().call("getRoom", "{\"userid\": \"" + user + "\", \"roomid\": \"800001\"}");
        Host.pass(Duration.ofSeconds(2));
    }

    /** The content of the popup window shown last. */
    private static View popup() {
        // Advances 100 ms so the popup has shown, then returns the application's latest popup
        // window.
        Host.pass(Duration.ofMillis(100));
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The user's way into a room: the main screen's 聊天 category, then the room's row. */
    private static Activity enter(long user, String roomName) {
        Activity main = Host.startLoggedIn(user);
        // The category label is matched with its surrounding spaces.
        Host.tap(main, "  聊天  ");
        Host.tap(row(main.getWindow().getDecorView(), roomName));
        return Host.next();
    }

    /** Opens the room's gift panel; its view. */
    private static View gifts(Activity room) {
        Host.tap(room, "礼物");
        return fragment(room, IMGiftFragment.class).getView();
    }

    /** Taps the gift with that name in the gift panel's grid. */
    private static void pick(View panel, String gift) {
        // Only a shown GridView is searched, since the panel has a grid for each tab and only one
        // is visible.
        for (View v : Host.views(panel)) {
            if (v instanceof GridView && v.isShown()) {
                GridView grid = (GridView) v;
                for (int i = 0; i < grid.getChildCount(); i++) {
                    if (Host.texts(grid.getChildAt(i)).contains(gift)) {
                        // Position and id are both passed as the child index.
                        grid.performItemClick(grid.getChildAt(i), i, i);
                        Host.idle();
                        return;
                    }
                }
            }
        }
        // The failure message lists the panel's texts to show what was on screen.
        throw new AssertionError("no gift " + gift + " in " + Host.texts(panel));
    }

    /** The fragment of that class, among the activity's fragments and theirs. */
    private static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        // Breadth-first over nested fragments: children are appended to a copy of the list, and
        // the loop re-reads its size, so they are visited too. The first match wins.
        List<Fragment> all = new ArrayList<>(((FragmentActivity) activity).getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (type.isInstance(all.get(i))) {
                return type.cast(all.get(i));
            }
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The shown row of a list that shows the text (after a frame, so lists are laid out). */
    private static View row(View list, String text) {
        // A frame passes first so lists are laid out; only shown direct children of a RecyclerView
        // whose texts include the given text count as rows.
        Host.pass(Duration.ofMillis(100));
        for (View v : Host.views(list)) {
            if (v.getParent() instanceof RecyclerView && v.isShown() && Host.texts(v).contains(text)) {
                return v;
            }
        }
        throw new AssertionError("no row " + text + " in " + Host.texts(list));
    }

    /** The last toast shown since the last call. */
    private static String toast() {
        // Idles so queued toasts appear, then resets the record so the next call sees only newer
        // toasts. The result is null if no toast was shown.
        Host.idle();
        String text = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return text;
    }

    private static Db db() {
        // The stub server's database, shared by every helper that reads rows.
        return Host.server().db;
    }

    private static JsonObject user(long id) {
        // Looks up a user row in the stub database by id.
        return Users.byId(db(), id);
    }
}
