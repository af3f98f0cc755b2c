/*
 * Robolectric tests of the social screens: feeds, publishing, a dynamic's page, friends, messages
 * and private chat. Each test drives the app with taps and checks both the screens and the stub
 * server's tables. press climbs to the nearest clickable ancestor before tapping, row climbs to a
 * RecyclerView child, and find and texts walk view trees that sit outside the activity, such as
 * popup windows. Tests where distance or position matters call locate before login, since it
 * grants location permissions and sets the last GPS fix.
 */
package com.raltevex.tech.shengpai;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbenia.common.core.db.DaoMaster;
import com.belbenia.rrmmp.activity.P2PChatActivity;
import com.belbenia.rrmmp.activity.PersonalActivity;
import com.belbenia.rrmmp.main.R;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import stubserver.StubServer;

/** Dynamics feeds, publishing, a dynamic's page, friends, messages and private chat. */
@RunWith(AppRunner.class)
public class SocialJobsTest {

    // ---- feeds

    @Test
    public void discoverShowsTheSquareNewestFirstWithDistancesAndLikes() {
        // locate runs before the app starts, so the fix is already in place when the feed loads.
        locate(30.3, 120.2);
        Activity main = Host.startLoggedIn(1);
        press(Host.find(main, "发现"));
        List<String> texts = Host.texts(main);
        // Newest first: the later dynamic's text comes earlier in the screen's text order.
        assertTrue(texts.indexOf("今晚八点房间见，一起唱歌") < texts.indexOf("周末去爬山了，风景很好"));
        // Each distance, measured from the fix at 30.3, 120.2, is shown as a number followed by
        // km.
        assertTrue(texts.contains("5km") && texts.contains("1122km"));
        View row = row(Host.find(main, "周末去爬山了，风景很好"));
        // gives works as a toggle: the first tap appends user 1 to the dynamic's gives list and
        // raises the count, and the second tap removes the entry again.
        Host.tap(row.findViewById(R.id.gives));
        assertEquals("2", text(row.findViewById(R.id.give)));
        // [2,1]: the existing like by user 2, then user 1's appended at the end.
        assertEquals("[2,1]", row("dynamics", 1).get("gives").toString());
        Host.tap(row.findViewById(R.id.gives));
        assertEquals("1", text(row.findViewById(R.id.give)));
        assertEquals("[2]", row("dynamics", 1).get("gives").toString());
        // the like told the author; taking it back tells nothing
        assertEquals(1, Host.server().db.where("notices", n -> n.get("userid").getAsLong() == 3).size());
    }

    @Test
    public void nearbyListsPeopleNearestFirstAndFiltersBySex() {
        locate(31.2, 121.5);
        Activity main = Host.startLoggedIn(3);
        press(Host.find(main, "发现"));
        press(Host.find(main, "附近"));
        // near_recyc holds the nearby list; texts reads only the shown views within it.
        View nearby = main.findViewById(R.id.near_recyc);
        List<String> texts = texts(nearby);
        // The >= 0 check makes sure 小林 is listed at all, since a missing name would give -1 and
        // pass the order check.
        assertTrue(texts.indexOf("小林") >= 0 && texts.indexOf("小林") < texts.indexOf("小雨"));
        // The app stores the user's position: lat reads back as "31.2", the value from the fix set
        // above.
        assertEquals("31.2", Host.server().db.find("users", "id", 3).get("lat").getAsString());
        // flashlight opens the filter popup, and the filter applies to the same list view.
        Host.tap(main.findViewById(R.id.flashlight));
        press(find(popup(), "只看女生"));
        assertFalse(texts(nearby).contains("小林"));
        assertTrue(texts(nearby).contains("小雨"));
    }

    // ---- publish

    @Test
    public void publishADynamicWithAPictureUploadedThroughOss() throws Exception {
        Activity main = Host.startLoggedIn(1);
        press(Host.find(main, "发现"));
        Host.tap(main.findViewById(R.id.send));
        Activity publish = Host.next();
        Host.tap(publish, "发布");
        // Publishing with no text is refused before anything is uploaded.
        assertEquals("动态内容不能为空哦.", ShadowToast.getTextOfLatestToast());

        // The content field is found by its hint while it is still empty.
        type(Host.find(publish, "分享新鲜事"), "新的一天");
        Host.tap(publish.findViewById(R.id.fiv));
        // fiv starts the picture picker for a result; the intent kept here is used to deliver
        // results back to the screen.
        ShadowActivity.IntentForResult picker = shadowOf(publish).getNextStartedActivityForResult();
        // Taking the same start off the application's queue of started activities keeps it from
        // being counted as a screen opened later.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File picture = new File(publish.getCacheDir(), "sea.png");
        // The picture is a copy of a stub server resource in the activity's cache directory, so
        // the upload reads a real file.
        Files.copy(StubServer.class.getResourceAsStream("/stubserver/files/banner/home1.png"), picture.toPath());
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setRealPath(picture.getPath());
        media.setMimeType("image/png");
        // putIntentResult wraps the LocalMedia list into the intent the picker library returns
        // with RESULT_OK.
        shadowOf(publish).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(media))));
        Host.idle();
        // the picker opened again and left without a choice keeps the picture
        shadowOf(publish).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        Host.idle();
        Host.tap(publish, "发布");
        // the upload and the request after it run on the OSS SDK's thread; the answer comes to the main looper
        Host.await(publish::isFinishing, Duration.ofSeconds(10));
        assertTrue(publish.isFinishing());
        // The new dynamic is stored as row 3, after rows 1 and 2.
        JsonObject made = row("dynamics", 3);
        assertEquals("新的一天", made.get("message").getAsString());
        // The stored image address ends in the uploaded file's name.
        assertTrue(made.get("image").getAsString().endsWith("/sea.png"));
        // the stored address serves the uploaded picture, for the feed to show
        assertArrayEquals(Files.readAllBytes(picture.toPath()), new URL(made.get("image").getAsString()).openStream().readAllBytes());
        // the feed under it is shown again and reloads with the new dynamic
        assertNull(Host.next());
        // In the feed's text order, a dynamic's message comes four texts after its author's name.
        // The first 小林 plus 4 therefore gives the newest dynamic's content, provided it is that
        // user's first row shown.
        assertEquals("新的一天", Host.texts(main).get(Host.texts(main).indexOf("小林") + 4));
    }

    // ---- a dynamic's page

    @Test
    public void aDynamicsPageTakesCommentsRepliesAndLikes() {
        Activity main = Host.startLoggedIn(1);
        press(Host.find(main, "发现"));
        Host.tap(row(Host.find(main, "今晚八点房间见，一起唱歌")));
        Activity page = Host.next();
        // delete is GONE because user 1 is not this dynamic's author; the deletion test shows the
        // button to user 2.
        assertEquals(View.GONE, page.findViewById(R.id.delete).getVisibility());
        assertTrue(Host.texts(page).containsAll(Arrays.asList("一定到", "小雨 回复 阿杰：等你哦", "共1条回复")));
        // its date as the feed shows it, from the seeded time
        assertEquals(new SimpleDateFormat("MM-dd HH:mm:ss").format(new Date(1765900000000L)), text(page.findViewById(R.id.year)));

        Host.tap(page, "发送");
        // Sending empty text is refused.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // Tapping a comment makes the next send a reply to that comment's author, shown as "小林 回复
        // 阿杰".
        Host.tap(page, "一定到");
        type(Host.find(page, "说点什么"), "带上我");
        Host.tap(page, "发送");
        assertTrue(Host.texts(page).containsAll(Arrays.asList("小林 回复 阿杰：带上我", "共2条回复")));

        // message_image sets the box back to commenting on the dynamic itself; the new comment's
        // row holds its text in comm_count.
        Host.tap(page.findViewById(R.id.message_image));
        type(Host.find(page, "说点什么"), "我也去");
        Host.tap(page, "发送");
        assertEquals("我也去", text(row(Host.find(page, "我也去")).findViewById(R.id.comm_count)));
        // After the reply and the comment, the notices table holds 3 rows, and the one for user 3
        // carries the reply.
        assertEquals(3, Host.server().db.table("notices").size());
        assertEquals("小林 回复了你：带上我", Host.server().db.find("notices", "userid", 3).get("message").getAsString());

        // thumbs likes the new comment, row 2 of comments.
        Host.tap(row(Host.find(page, "我也去")).findViewById(R.id.thumbs));
        assertEquals("[1]", row("comments", 2).get("gives").toString());
        Host.tap(page.findViewById(R.id.givestatus));
        assertEquals("2", text(page.findViewById(R.id.give)));
        // givestatus liked the dynamic, whose gives list adds user 1 after user 3: [3,1], with a
        // count of 2.
        assertEquals("[3,1]", row("dynamics", 2).get("gives").toString());
    }

    @Test
    public void allRepliesOpenAndCloseUnderTheirComment() {
        // Two replies are added through the server API, so comment 1 has three in all, as 共3条回复
        // shows.
        Host.server().call("reply", "{\"comment_id\":1,\"user_id\":3,\"reply_id\":2,\"count\":\"好的\"}");
        Host.server().call("reply", "{\"comment_id\":1,\"user_id\":1,\"reply_id\":3,\"count\":\"加一\"}");
        Activity main = Host.startLoggedIn(1);
        press(Host.find(main, "发现"));
        Host.tap(row(Host.find(main, "今晚八点房间见，一起唱歌")));
        Activity page = Host.next();
        // Collapsed, the page does not show the third reply.
        assertFalse(Host.texts(page).contains("小林 回复 阿杰：加一"));
        // The count link expands all replies and offers 收回, which collapses them again.
        Host.tap(page, "共3条回复");
        assertTrue(Host.texts(page).containsAll(Arrays.asList("小林 回复 阿杰：加一", "收回")));
        Host.tap(page, "收回");
        assertFalse(Host.texts(page).contains("小林 回复 阿杰：加一"));
    }

    @Test
    public void theAuthorDeletesTheirDynamicWithItsComments() {
        Activity main = Host.startLoggedIn(2);
        press(Host.find(main, "发现"));
        Host.tap(row(Host.find(main, "今晚八点房间见，一起唱歌")));
        Activity page = Host.next();
        // delete opens a popup, and its 删除 removes the dynamic and closes the page.
        Host.tap(page.findViewById(R.id.delete));
        press(find(popup(), "删除"));
        assertTrue(page.isFinishing());
        assertNull(row("dynamics", 2));
        // No new screen opens; the feed under the page drops the deleted dynamic and keeps the
        // other one.
        assertNull(Host.next());
        assertFalse(Host.texts(main).contains("今晚八点房间见，一起唱歌"));
        assertTrue(Host.texts(main).contains("周末去爬山了，风景很好"));
        // Deleting a dynamic also removes the comments and replies: both tables end empty.
        assertTrue(Host.server().db.table("comments").isEmpty() && Host.server().db.table("replies").isEmpty());
    }

    // ---- friends

    @Test
    public void friendsAreListedSearchedStarredRemarkedAndBlacklisted() {
        Activity main = Host.startLoggedIn(1);
        press(Host.find(main, "消息"));
        press(Host.find(main, "好友"));
        // The search runs in a popup, so it is read through find rather than through the
        // activity's views.
        press(Host.find(main, "搜索好友"));
        View search = popup();
        press(find(search, "搜索"));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // find matches a field by its hint only while the field is empty; after "雨" is typed, the
        // next lookup finds the field by that text.
        type(find(search, "搜索好友"), "雨");
        press(find(search, "搜索"));
        assertNotNull(find(search, "小雨"));
        type(find(search, "雨"), "阿杰");
        press(find(search, "搜索"));
        // Search results are replaced, not appended: 小雨 is gone after searching for 阿杰.
        assertNull(find(search, "小雨"));
        popupWindow().dismiss();

        manage(main, "小雨", "设为星标");
        // Starring sets star "1" on friends row 1 and shows iv_star on that friend's row.
        assertEquals("1", row("friends", 1).get("star").getAsString());
        assertEquals(View.VISIBLE, row(find(main.findViewById(R.id.friends_recyc), "小雨")).findViewById(R.id.iv_star).getVisibility());

        manage(main, "小雨", "修改备注");
        View remark = popup();
        press(find(remark, "确定"));
        // An empty remark is refused with this toast.
        assertEquals("请输入用户昵称", ShadowToast.getTextOfLatestToast());
        type(find(remark, "请输入备注"), "雨雨");
        press(find(remark, "确定"));
        assertEquals("雨雨", row("friends", 1).get("alias").getAsString());
        // Changing the remark keeps the star.
        assertEquals("1", row("friends", 1).get("star").getAsString());

        // The friend is now shown under the remark, so it is looked up as 雨雨.
        manage(main, "雨雨", "拉黑");
        // Blacklisting removes the friend from the list and adds a blacklist row from user 1 to
        // user 2.
        assertFalse(texts(main.findViewById(R.id.friends_recyc)).contains("雨雨"));
        assertEquals(1, Host.server().db.where("blacklist", b -> b.get("userid").getAsLong() == 1
                && b.get("friendid").getAsLong() == 2).size());
    }

    @Test
    public void deletingAFriendEndsTheFriendshipOnBothSides() {
        Activity main = Host.startLoggedIn(2);
        press(Host.find(main, "消息"));
        press(Host.find(main, "好友"));
        // A single action, taken from user 2's side.
        manage(main, "小林", "删除好友");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(texts(main.findViewById(R.id.friends_recyc)).contains("小林"));
        // The friends table ends empty, so neither direction of the friendship remains.
        assertTrue(Host.server().db.table("friends").isEmpty());
    }

    @Test
    public void askingForAFriendshipGoesToTheOtherUserUnlessTheyBlockedYou() {
        Activity main = Host.startLoggedIn(3);
        press(Host.find(main, "消息"));
        press(Host.find(main, "好友"));
        // add_friends, shown on the friends tab, leads to the add screen.
        assertTrue(main.findViewById(R.id.add_friends).isShown());
        Host.tap(main.findViewById(R.id.add_friends));
        Activity add = Host.next();
        Host.tap(add, "搜索");
        assertEquals("输入搜索内容", ShadowToast.getTextOfLatestToast());
        // "小" matches both names used below.
        type(Host.find(add, "输入用户ID或昵称"), "小");
        Host.tap(add, "搜索");

        // add_item on a result opens the application screen for that user.
        Host.tap(row(Host.find(add, "小林")).findViewById(R.id.add_item));
        Activity send = Host.next();
        Host.tap(send, "发送");
        // The application to this user is refused with the blocked toast; the screen is closed by
        // hand before the next try.
        assertEquals("对方已将你拉黑", ShadowToast.getTextOfLatestToast());
        send.finish();

        Host.tap(row(Host.find(add, "小雨")).findViewById(R.id.add_item));
        send = Host.next();
        type(Host.find(send, "请输入验证信息"), "我是阿杰");
        Host.tap(send, "发送");
        assertEquals("好友申请已发送", ShadowToast.getTextOfLatestToast());
        assertTrue(send.isFinishing());
        // The application is stored as a notice with state "4" for the receiver, user 2, built
        // from the sender's name and the typed text.
        JsonObject notice = Host.server().db.find("notices", "state", "4");
        assertEquals("阿杰 请求添加你为好友：我是阿杰", notice.get("message").getAsString());
        assertEquals(2, notice.get("userid").getAsLong());
    }

    @Test
    public void anAcceptedApplicationMakesBothFriends() {
        // The application is made through the server API, so user 2 finds it after login.
        Host.server().call("addFriend", "{\"userid\":3,\"friendid\":2,\"message\":\"我是阿杰\"}");
        Activity main = Host.startLoggedIn(2);
        press(Host.find(main, "消息"));
        // With the application pending, dynamic_num shows 2.
        assertEquals("2", text(main.findViewById(R.id.dynamic_num)));
        press(Host.find(main, "动态消息"));
        Activity notices = Host.next();
        View row = row(Host.find(notices, "阿杰 请求添加你为好友：我是阿杰"));
        // consent accepts the application, and the request's fiends_item part is hidden.
        Host.tap(row.findViewById(R.id.consent));
        assertEquals(View.GONE, row.findViewById(R.id.fiends_item).getVisibility());
        // Both directions are stored: rows (2,3) and (3,2) each sum to 5.
        assertEquals(2, Host.server().db.where("friends", f -> f.get("userid").getAsLong() + f.get("friendid").getAsLong() == 5).size());
        // The sender receives a notice of the acceptance.
        assertEquals("小雨 同意了你的好友申请", Host.server().db.find("notices", "userid", 3).get("message").getAsString());
    }

    // ---- messages

    @Test
    public void systemMessagesAreShownAndTheirBadgeClears() {
        Activity main = Host.startLoggedIn(1);
        press(Host.find(main, "消息"));
        // system_num shows 1 before the list is opened.
        assertEquals("1", text(main.findViewById(R.id.system_num)));
        press(Host.find(main, "系统消息"));
        Activity system = Host.next();
        List<String> texts = Host.texts(system);
        // The two system messages show in this order.
        assertTrue(texts.indexOf("你的实名认证资料已提交，请等待审核") < texts.indexOf("欢迎来到语音聊天室，快去认识新朋友吧"));
        // Closing the list and letting the main looper run hides system_num.
        system.finish();
        Host.idle();
        assertEquals(View.GONE, main.findViewById(R.id.system_num).getVisibility());
    }

    @Test
    public void aConversationOpensThePrivateChatWhereASentMessageShows() {
        Activity main = Host.startLoggedIn(1);
        press(Host.find(main, "消息"));
        // Pressing the conversation row opens the private chat.
        press(Host.find(main, "小雨"));
        Activity chat = Host.next();
        assertTrue(chat instanceof P2PMessageActivity);
        // The chat shows the other user's account, 100002.
        assertTrue(Host.texts(chat).contains("100002"));
        type(Host.find(chat, "请输入消息"), "你好");
        Host.tap(chat, "发送");
        type(Host.find(chat, "请输入消息"), "在吗");
        Host.tap(chat, "发送");
        // The user's own messages show with the 我： prefix.
        assertTrue(Host.texts(chat).containsAll(Arrays.asList("我：你好", "我：在吗")));
        // the chat a room's user card opens shows the same conversation
        P2PChatActivity.start(chat, "100002");
        Activity again = Host.next();
        assertTrue(Host.texts(again).contains("我：你好"));
        // back on the list, the conversation's row shows what was said last, and when
        again.finish();
        chat.finish();
        assertNull(Host.next());
        // The row shows the last message and 刚刚 for a time just past.
        assertTrue(Host.texts(row(Host.find(main, "小雨"))).containsAll(Arrays.asList("在吗", "刚刚")));
        // 小雨, on her own device, finds both in her chat with 小林, as his
        DaoMaster.newDevSession(RuntimeEnvironment.getApplication(), "USER_BEAN").getUserBeanDao().deleteAll();
        Activity hers = Host.startLoggedIn(2);
        press(Host.find(hers, "消息"));
        press(Host.find(hers, "小林"));
        List<String> received = Host.texts(Host.next());
        // On user 2's side the messages carry the sender's account, 100001, in place of 我.
        assertTrue(received.containsAll(Arrays.asList("100001：你好", "100001：在吗")));
        assertFalse(received.contains("我：你好"));
    }

    @Test
    public void chattingFromAProfileAddsAConversationAndItCanBeDeleted() {
        Activity main = Host.startLoggedIn(1);
        press(Host.find(main, "发现"));
        // linyout_hread in a feed row opens the author's profile.
        Host.tap(row(Host.find(main, "周末去爬山了，风景很好")).findViewById(R.id.linyout_hread));
        Activity profile = Host.next();
        assertTrue(profile instanceof PersonalActivity);
        assertTrue(Host.texts(profile).contains("周末去爬山了，风景很好"));
        Host.tap(profile.findViewById(R.id.private_linyout));
        Activity chat = Host.next();
        // The chat receives the author's account in the "account" extra.
        assertTrue(chat.getIntent().getStringExtra("account").equals("100003"));
        chat.finish();
        profile.finish();
        // With both screens closed, no new screen is pending.
        assertNull(Host.next());
        press(Host.find(main, "消息"));
        List<String> texts = Host.texts(main);
        // The new conversation with 阿杰 is listed above the older one.
        assertTrue(texts.indexOf("阿杰") < texts.indexOf("小雨"));

        // item_slide removes the conversation from the list and from the server, leaving one
        // conversations row.
        press(row(Host.find(main, "阿杰")).findViewById(R.id.item_slide));
        assertFalse(Host.texts(main).contains("阿杰"));
        assertEquals(1, Host.server().db.table("conversations").size());
    }

    // ---- helpers

    /** Long-presses the friend's row and picks an action of the management popup. */
    private static void manage(Activity main, String friend, String action) {
        // The long press goes to the row rather than the name; idling lets the popup show before
        // popup() reads it.
        row(find(main.findViewById(R.id.friends_recyc), friend)).performLongClick();
        Host.idle();
        press(find(popup(), action));
    }

    /** Taps the view or the nearest clickable view around it, as a finger would. */
    private static void press(View view) {
        // Precondition: some ancestor is clickable, or the climb reaches the window root and the
        // cast fails.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        Host.tap(view);
    }

    /**
     * The field must be an EditText; setText notifies its text watchers as typing would.
     */
    private static void type(View field, String text) {
        ((EditText) field).setText(text);
    }

    /** The list row (a RecyclerView's child) the view is in. */
    private static View row(View view) {
        // Precondition: the view sits inside a RecyclerView; the result is the item view directly
        // under the list.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static PopupWindow popupWindow() {
        // Returns the latest popup window shown anywhere in the application; with none, popup()
        // would throw.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static View popup() {
        return popupWindow().getContentView();
    }

    /** The shown text view (or empty field with that hint) in a popup's views. */
    private static TextView find(View view, String text) {
        // A view matches by its text, or by its hint while empty, so a field that holds text is
        // matched by that text only.
        if (view instanceof TextView && (text.contentEquals(((TextView) view).getText())
                || ((TextView) view).length() == 0 && text.equals(String.valueOf(((TextView) view).getHint())))) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            // Only shown matches from children count; a hidden match does not stop the walk, and
            // the next child is tried. The view passed in is returned on a match without this
            // check.
            if (found != null && found.isShown()) {
                return found;
            }
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Collects the texts of shown text views in layout order, walking every child.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Row lookup by id; the deletion test expects null once the row is gone.
     */
    private static JsonObject row(String table, long id) {
        return Host.server().db.find(table, "id", id);
    }

    /** The host's position: location granted, a last known GPS fix. */
    private static void locate(double lat, double lon) {
        // Both location permissions are granted so the app may read the fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        // The fix carries the current time so it reads as recent.
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The provider is enabled as well as given the fix.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }
}
