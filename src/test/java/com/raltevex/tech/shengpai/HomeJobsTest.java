package com.raltevex.tech.shengpai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDPresenter;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.rrmmp.activity.ChatActivity;
import com.belbenia.rrmmp.activity.EstablishActivity;
import com.belbenia.rrmmp.activity.MainActivity;
import com.belbenia.rrmmp.activity.MyfavoriteActivity;
import com.belbenia.rrmmp.activity.RankingActivity;
import com.belbenia.rrmmp.activity.RoomActivity;
import com.belbenia.rrmmp.activity.SearchActivity;
import com.belbenia.rrmmp.activity.SystemmessagesActivity;
import com.belbenia.rrmmp.activity.WebActivity;
import com.belbenia.rrmmp.fragment.HomeERFragment;
import com.belbenia.rrmmp.fragment.rank.ContributionFragment;
import com.belbenia.rrmmp.fragment.rank.Room_lzFragment;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.presenter.GivingGiftsPrenseter;
import com.belbenia.rrmmp.presenter.OneminPresenter;
import com.belbenia.rrmmp.presenter.RoomCollectionPresenter;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.Users;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Home: the main screen and its tabs, the home lists, search, rankings. */
@RunWith(AppRunner.class)
public class HomeJobsTest {

    @Test
    public void mainScreenSwitchesTabsAndItsBadgeFollowsTheUnreadMessages() {
        Activity main = Host.startLoggedIn(1);
        assertTrue(main instanceof MainActivity);
        // 首页: the categories come from the server
        assertTrue(Host.texts(main).contains("  K歌  "));
        // user 1 has one unread system message
        TextView badge = main.findViewById(R.id.messageCount);
        // The badge starts at 1, the count of user 1's unread system messages.
        assertEquals("1", badge.getText().toString());

        // Each bottom tab is tapped and then a text it shows is looked up.
        Host.tap(main.findViewById(R.id.circle_btn));
        Host.find(main, "为你推荐");
        Host.tap(main.findViewById(R.id.cart_btn));
        Host.find(main, "发布");
        Host.tap(main.findViewById(R.id.me_btn));
        Host.find(main, "ID:100001");
        Host.tap(main.findViewById(R.id.list_btn));
        // a tab asked for the location permission
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // With the started-activity queue cleared, the next activity is the one this tap opens,
        // the messages screen.
        Host.tap(main.findViewById(R.id.system_linyout));
        Activity system = Host.next();
        assertTrue(system instanceof SystemmessagesActivity);
        // reading them clears the badge
        system.finish();
        // Idle runs what finishing the messages screen posted; after that the main screen's badge
        // is GONE.
        Host.idle();
        assertEquals(View.GONE, badge.getVisibility());
        Host.tap(main.findViewById(R.id.home_btn));
        Host.tap(main, "创建房间");
        assertTrue(Host.next() instanceof EstablishActivity);
        // recreated, as on a rotation, the main screen holds one home page
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup().recreate();
        assertEquals(1, again.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeERFragment).count());
    }

    @Test
    public void homeShowsTheServersBannersNoticesAndHeadlineAndOpensTheirPages() {
        // User 2 gives user 1 three of gift 1; as the latest gift it becomes the headline checked
        // below.
        give(2, 1, 1, 3);
        Activity main = Host.startLoggedIn(1);
        List<String> texts = Host.texts(main);
        assertTrue(texts.contains("周末K歌大赛开始报名啦"));
        // the latest gift is the headline
        assertEquals("小雨", ((TextView) main.findViewById(R.id.toutiao_name)).getText().toString());
        assertEquals("送给小林 玫瑰x3", ((TextView) main.findViewById(R.id.toutiao_title)).getText().toString());

        ViewPager banners = (ViewPager) ((ViewGroup) main.findViewById(R.id.xBanner)).getChildAt(0);
        assertEquals(2, banners.getAdapter().getCount());
        Host.tap(banners.getChildAt(0));
        Activity web = Host.next();
        assertTrue(web instanceof WebActivity);
        assertEquals("http://127.0.0.1:8088/page/event.html", web.getIntent().getStringExtra("url"));

        // the headline and 聊天大厅 open the chat square, which keeps what is said in it
        Host.tap(main.findViewById(R.id.toutiao_ll));
        Activity square = Host.next();
        assertTrue(square instanceof ChatActivity);
        ((EditText) Host.find(square, "说点什么...")).setText("大家好");
        Host.tap(square, "发送");
        assertTrue(Host.texts(square).contains("小林：大家好"));
        square.finish();
        // The square is opened again from 聊天大厅, and the earlier message is still shown there.
        Host.tap(main, "聊天大厅");
        assertTrue(Host.texts(Host.next()).contains("小林：大家好"));
    }

    @Test
    public void theHomeReportsOneMinuteOnlineOnceADay() {
        Host.startLoggedIn(1);
        // The row is fetched before the wait and read after it, so the date seen is the one the
        // report wrote into this same object.
        JsonObject user = Users.byId(Host.server().db, 1);
        assertFalse(user.has("oneminday"));
        // 61 seconds on the looper's clock pass the one minute, and the report stores today's date
        // in oneminday.
        Host.pass(Duration.ofSeconds(61));
        assertEquals(LocalDate.now().toString(), user.get("oneminday").getAsString());
        // a second report the same day is refused
        String[] refused = new String[1];
        // A second report is sent straight through OneminPresenter for user 1; idle delivers the
        // callback, whose fail keeps the display message.
        new OneminPresenter(new DataCall<Object>() {
            @Override
            public void success(Object data, Object... args) {
            }

            @Override
            public void fail(ApiException e, Object... args) {
                refused[0] = e.getDisplayMessage();
            }
        }).reqeust(new JSONObject(Collections.singletonMap("userid", "1")));
        Host.idle();
        assertEquals("今天已经记录过了", refused[0]);
    }

    @Test
    public void aCategoryPageListsItsRoomsAndATapEntersTheRoom() {
        Activity main = Host.startLoggedIn(1);
        ViewPager pager = main.findViewById(R.id.viewpager_home);
        // 官方推荐: the most visited rooms first
        assertEquals(Arrays.asList("小雨的房间", "阿杰的密室"), roomNames(page(main, 0)));
        // Tab labels are matched with the spaces they are shown with; the current page is read
        // after the tap.
        Host.tap(main, "  K歌  ");
        View kge = page(main, pager.getCurrentItem());
        assertTrue(Host.texts(kge).contains("阿杰的密室"));
        assertFalse(Host.texts(kge).contains("小雨的房间"));

        Host.tap(main, "  聊天  ");
        View chat = page(main, pager.getCurrentItem());
        Host.tap(row(chat, "小雨的房间"));
        // The started Intent is read from the application shadow, and the chosen room from
        // RoomActivity's static mRoomModel.
        Intent room = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("800001", RoomActivity.mRoomModel.getRoomcode());
    }

    @Test
    public void aCollectedRoomShowsAfterAPullDownAndInMyFavourites() {
        Activity main = Host.startLoggedIn(1);
        ViewPager pager = main.findViewById(R.id.viewpager_home);
        // The last pager page holds the collected rooms and starts empty.
        View collected = page(main, pager.getAdapter().getCount() - 1);
        assertTrue(roomNames(collected).isEmpty());
        Host.tap(main.findViewById(R.id.circle_btn));
        // nothing collected yet: no entry to my favourites
        assertEquals(View.GONE, main.findViewById(R.id.enshrine).getVisibility());

        // Room 800002 is collected for user 1 through the app's own request; the lists are checked
        // only after a pull-down reloads them.
        request(new RoomCollectionPresenter(ANSWER), "userid", "1", "roomid", "800002");
        pullDown(main.findViewById(R.id.attention_recyc));
        assertTrue(Host.texts(main.findViewById(R.id.attention_recyc)).contains("阿杰的密室"));
        Host.tap(main.findViewById(R.id.home_btn));
        // The home is reloaded through the refresh layout that holds the banner view.
        pullDown(main.findViewById(R.id.xBanner));
        assertEquals(Arrays.asList("阿杰的密室"), roomNames(collected));

        Host.tap(main.findViewById(R.id.circle_btn));
        // Once a room is collected, the entry to my favourites is shown, and it lists only that
        // room.
        Host.tap(main.findViewById(R.id.enshrine));
        Activity favourites = Host.next();
        assertTrue(favourites instanceof MyfavoriteActivity);
        List<String> listed = Host.texts(favourites.findViewById(R.id.myfavorite_recyc));
        assertTrue(listed.contains("阿杰的密室"));
        assertFalse(listed.contains("小雨的房间"));
    }

    @Test
    public void theRecommendTabListsTheRoomsOfTheChosenCategory() {
        Activity main = Host.startLoggedIn(1);
        Host.tap(main.findViewById(R.id.circle_btn));
        Host.tap(main, "推荐");
        RecyclerView rooms = main.findViewById(R.id.type_recyc);
        // the first category (派对) has no room
        assertTrue(Host.texts(rooms).isEmpty());
        // Tapping the K歌 row of the category list loads that category's rooms into the same list,
        // which then holds one room.
        Host.tap(row(main.findViewById(R.id.classify_recyc), "K歌"));
        assertEquals(1, rooms.getAdapter().getItemCount());
        assertTrue(Host.texts(rooms).contains("阿杰的密室"));
    }

    @Test
    public void searchFindsRoomsAndUsersAndKeepsTheHistory() {
        Activity main = Host.startLoggedIn(1);
        Host.tap(main, "搜索房间或用户");
        Activity search = Host.next();
        assertTrue(search instanceof SearchActivity);
        // recommended rooms before any search
        assertTrue(Host.texts(search.findViewById(R.id.recommended_recyc)).contains("小雨的房间"));

        ((EditText) search.findViewById(R.id.search_edit)).setText("小雨");
        // A search for 小雨 lists the matching user and room and leaves the other room out.
        Host.tap(search, "搜索");
        assertTrue(Host.texts(search.findViewById(R.id.user_recyc)).contains("小雨"));
        assertTrue(Host.texts(search.findViewById(R.id.room_rercyc)).contains("小雨的房间"));
        assertFalse(Host.texts(search.findViewById(R.id.room_rercyc)).contains("阿杰的密室"));

        // by the room's number; the first search stays in the history
        search.finish();
        Host.tap(main, "搜索房间或用户");
        search = Host.next();
        assertTrue(Host.texts(search.findViewById(R.id.demo_flow)).contains("小雨"));
        ((EditText) search.findViewById(R.id.search_edit)).setText("800002");
        // A search by the room number 800002 finds that room and hides the users' heading.
        Host.tap(search, "搜索");
        assertTrue(Host.texts(search.findViewById(R.id.room_rercyc)).contains("阿杰的密室"));
        assertEquals(View.GONE, search.findViewById(R.id.user_text).getVisibility());
    }

    @Test
    public void anEmptySearchIsRefused() {
        Activity main = Host.startLoggedIn(1);
        Host.tap(main, "搜索房间或用户");
        Activity search = Host.next();
        // An empty search gives a toast and adds nothing to the history or the user list.
        Host.tap(search, "搜索");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ViewGroup) search.findViewById(R.id.demo_flow)).getChildCount());
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.user_recyc)).getAdapter().getItemCount());
    }

    @Test
    public void aLongHistoryShowsSixAndTakesAnyOfItsSearchesAgain() {
        Activity main = Host.startLoggedIn(1);
        // The history is one comma-separated string in these preferences; commit writes it before
        // the search screen is opened. Eight entries are stored, and six are shown.
        RuntimeEnvironment.getApplication().getSharedPreferences("superservice_ly", 0).edit()
                .putString("linya_history", "a,b,c,d,e,f,g,h,").commit();
        Host.tap(main, "搜索房间或用户");
        Activity search = Host.next();
        ViewGroup history = search.findViewById(R.id.demo_flow);
        assertEquals(6, history.getChildCount());
        ((EditText) search.findViewById(R.id.search_edit)).setText("h");
        Host.tap(search, "搜索");
        assertFalse(search.isFinishing());
        // Searching an entry already in the history keeps the screen open and puts that entry
        // first.
        assertEquals("h", ((TextView) history.getChildAt(0)).getText().toString());
    }

    @Test
    public void rankingsAddUpTheGiftsGivenInThePeriod() {
        // Both gifts are given in room 800001.
        give(1, 2, 2, 2);
        give(2, 1, 1, 1);
        // a gift of last year counts in none of the periods
        JsonObject old = new JsonObject();
        old.addProperty("roomcode", "800002");
        old.addProperty("giverid", 3);
        old.addProperty("receiverid", 2);
        old.addProperty("total", 5000);
        // About 400 days back, more than a year, so the 5000 falls in none of the periods.
        old.addProperty("time", System.currentTimeMillis() - 400L * 24 * 3600 * 1000);
        Host.server().db.insert("gift_records", old);

        Activity main = Host.startLoggedIn(1);
        // the home's 房间榜 opens the rankings on the rooms' page
        Host.tap(main, "房间榜");
        Activity ranking = Host.next();
        assertTrue(ranking instanceof RankingActivity);
        // Item 1 of the pager is the rooms' page, the one 房间榜 opens.
        assertEquals(1, ((ViewPager) ranking.findViewById(R.id.mViewPager)).getCurrentItem());
        View givers = fragment(ranking, ContributionFragment.class).getView();
        assertEquals("小林", text(givers, R.id.one_name));
        // The top giver's total is 104 and the second's is 10; the year view keeps 104 and leaves
        // the old gift's giver out.
        assertEquals("104", text(givers, R.id.one_num));
        assertEquals("小雨", text(givers, R.id.two_name));
        assertEquals("10", text(givers, R.id.two_num));
        Host.tap(givers.findViewById(R.id.year_text));
        assertEquals("104", text(givers, R.id.one_num));
        assertFalse(Host.texts(givers).contains("阿杰"));

        View rooms = fragment(ranking, Room_lzFragment.class).getView();
        assertEquals("小雨的房间", text(rooms, R.id.one_name));
        // The room's total adds both givers, 104 + 10 = 114; with the old gift counting nowhere
        // there is no second room, so its slot is INVISIBLE.
        assertEquals("114", text(rooms, R.id.one_num));
        assertEquals(View.INVISIBLE, rooms.findViewById(R.id.num2).getVisibility());
    }

    /** Pulls down the refresh layout the view is in. */
    private static void pullDown(View inside) {
        // Walks up the parents until it reaches a SmartRefreshLayout; the view must sit inside
        // one.
        View v = inside;
        while (!(v instanceof SmartRefreshLayout)) {
            v = (View) v.getParent();
        }
        // autoRefresh must return true, and idle then lets the reload's answer land before the
        // caller checks the list.
        assertTrue(((SmartRefreshLayout) v).autoRefresh());
        Host.idle();
    }

    /** The home fragment's category page at that index. */
    private static View page(Activity main, int index) {
        ViewPager pager = main.findViewById(R.id.viewpager_home);
        // Takes the view of the fragment the adapter returns for that index.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private static Fragment fragment(Activity activity, Class<?> type) {
        // Searches only the activity's top-level fragments and returns the first of the type; with
        // none it fails, naming the type.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The row of a list that shows the text. */
    private static View row(View list, String text) {
        for (View v : Host.views(list)) {
            // A row is a direct child of a RecyclerView whose subtree shows the text; the first
            // one in Host.views order is taken.
            if (v.getParent() instanceof RecyclerView && Host.texts(v).contains(text)) {
                return v;
            }
        }
        throw new AssertionError("no row " + text + " in " + Host.texts(list));
    }

    /** The room names a room grid shows, in order. */
    private static List<String> roomNames(View root) {
        List<String> names = new ArrayList<>();
        for (View v : Host.views(root)) {
            // Only shown views with the textname id count, in the order Host.views walks them.
            if (v.getId() == R.id.textname && v.isShown()) {
                names.add(((TextView) v).getText().toString());
            }
        }
        return names;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A gift given in 小雨's room through the app's gift request. */
    private static void give(long from, long to, int gift, int num) {
        // Always in room 800001 with type "1"; the ids are sent as strings.
        request(new GivingGiftsPrenseter(ANSWER), "roomid", "800001", "userId", "" + from,
                "roomUser", "" + to, "giftId", "" + gift, "num", "" + num, "type", "1");
    }

    /** Fails the test when the stand-in refuses a request made to set the state up. */
    private static final DataCall<Object> ANSWER = new DataCall<Object>() {
        @Override
        public void success(Object data, Object... args) {
        }

        @Override
        public void fail(ApiException e, Object... args) {
            throw new AssertionError(e.getDisplayMessage());
        }
    };

    private static void request(WDPresenter<?> presenter, String... keysAndValues) {
        try {
            JSONObject body = new JSONObject();
            // Keys and values alternate; an odd count throws ArrayIndexOutOfBoundsException, which
            // the catch rethrows as IllegalStateException, as it does a JSONException.
            for (int i = 0; i < keysAndValues.length; i += 2) {
                body.put(keysAndValues[i], keysAndValues[i + 1]);
            }
            presenter.reqeust(body);
            // Idle lets the answer land on the main looper before the caller goes on.
            Host.idle();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
