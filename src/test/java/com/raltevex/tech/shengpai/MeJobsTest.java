package com.raltevex.tech.shengpai;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belbenia.common.bean.UserBean;
import com.belbenia.common.core.WDApplication;
import com.belbenia.common.core.db.DaoMaster;
import com.belbenia.rrmmp.activity.CollectActivity;
import com.belbenia.rrmmp.activity.EstablishActivity;
import com.belbenia.rrmmp.activity.MagnifyActivity;
import com.belbenia.rrmmp.activity.PersonalActivity;
import com.belbenia.rrmmp.activity.RealActivity;
import com.belbenia.rrmmp.activity.RoomActivity;
import com.belbenia.rrmmp.fragment.home.CollectFragment;
import com.belbenia.rrmmp.main.R;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/** My page, profiles, editing, fans/follows/visitors, dress-up, bag, levels, tasks. */
@RunWith(AppRunner.class)
public class MeJobsTest {

    @Test
    public void myPageShowsMyCountsAndOpensTheCreationOfMyRoom() {
        Activity main = me(1);
        // Host.texts only collects views that are shown, so this checks what the tab actually
        // displays.
        assertTrue(Host.texts(main).containsAll(Arrays.asList("小林", "ID:100001", "lv.3")));
        assertEquals("1", text(main, R.id.concern_sum));
        assertEquals("1", text(main, R.id.fans));
        assertEquals("1", text(main, R.id.visiting_book));
        // For user 1 the room entry opens the room-creation screen; for user 2 (below) the same
        // entry opens the room itself.
        Host.tap(main, "我的房间");
        assertTrue(Host.next() instanceof EstablishActivity);
        Host.tap(main, "我的收藏");
        assertTrue(Host.next() instanceof CollectActivity);
        // recreated, as on a rotation, the screen holds one favourites list
        ActivityController<CollectActivity> collect = Robolectric.buildActivity(CollectActivity.class).setup().recreate();
        assertEquals(1, collect.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CollectFragment).count());

        // me clears the stored user again, and Host.launch resets the screen stack before user 2
        // logs in.
        main = me(2);
        Host.tap(main, "我的房间");
        assertTrue(Host.next() instanceof RoomActivity);
    }

    @Test
    public void theRealNameEntryFollowsTheCheckState() {
        Activity main = me(1);
        // press climbs to a clickable parent, because the matched TextView is usually not
        // clickable itself.
        press(Host.find(main, "实名认证"));
        assertTrue(Host.next() instanceof RealActivity);

        // With ralname "3" the entry reads "正在审核". It only shows a toast, which the null from
        // next() confirms.
        user(2).addProperty("ralname", "3");
        main = me(2);
        press(Host.find(main, "正在审核"));
        assertEquals("正在审核", ShadowToast.getTextOfLatestToast());
        assertNull(Host.next());

        // With "2" the entry reads "未通过". Pressing it clears ralname to an empty string on the
        // server and reopens the form.
        user(3).addProperty("ralname", "2");
        main = me(3);
        press(Host.find(main, "未通过"));
        assertEquals("", user(3).get("ralname").getAsString());
        assertTrue(Host.next() instanceof RealActivity);
    }

    @Test
    public void anotherUsersProfileIsVisitedFollowedBlockedAndChattedWith() {
        // Adds a gift row from user 3 to user 2 (three roses, total 30), which the profile's gift
        // wall must show as "30", "玫瑰" and "x3".
        JsonObject gift = new JsonObject();
        gift.addProperty("receiverid", 2);
        gift.addProperty("giverid", 3);
        gift.addProperty("giftid", 1);
        gift.addProperty("giftname", "玫瑰");
        gift.addProperty("num", 3);
        gift.addProperty("total", 30);
        Host.server().db.insert("gift_records", gift);
        Activity main = me(1);
        Host.tap(main.findViewById(R.id.beanvermicelli_relative));
        // Opens the fans list, then presses user 2's row there to reach that user's profile.
        press(Host.find(Host.next(), "小雨"));
        Activity profile = Host.next();
        assertTrue(Host.texts(profile).containsAll(Arrays.asList("小雨", "ID:100002", "你好呀", "杭州", "狮子座", "+关注",
                "30", "玫瑰", "x3", "唱歌陪练", "今晚八点房间见，一起唱歌")));
        // Opening the profile records exactly one visit: user 1 as gustid on user 2's page.
        assertEquals(1, Host.server().db.where("visitors", v -> v.get("userid").getAsLong() == 2 && v.get("gustid").getAsLong() == 1).size());

        // The follow button toggles between "+关注" and "+已关注", and each tap adds or removes the
        // follows row.
        Host.tap(profile, "+关注");
        assertTrue(following(1, 2));
        Host.tap(profile, "+已关注");
        assertFalse(following(1, 2));

        Host.tap(profile, "私聊");
        assertTrue(Host.next() instanceof P2PMessageActivity);
        Host.tap(profile, "找Ta");
        assertTrue(Host.next() instanceof RoomActivity);
        Host.tap(profile, "Ta的房间");
        assertTrue(Host.next() instanceof RoomActivity);

        Host.tap(profile.findViewById(R.id.preice));
        // The menu is a PopupWindow rather than an activity, so it is taken from the application
        // shadow.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Host.tap(menu.getContentView().findViewById(R.id.blacklist));
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editMyDataAndPhotosUploadsThemAndKeepsTheStoredUserInStep() throws Exception {
        // mountsid is set on the server before login, so the stored user carries it, and the edit
        // below must keep it.
        user(1).addProperty("mountsid", "http://127.0.0.1:8088/me/vehicle.png");
        Activity main = me(1);
        Host.tap(main.findViewById(R.id.me_linyout));
        Host.tap(Host.next().findViewById(R.id.compile));
        Activity edit = Host.next();
        assertTrue(Host.texts(edit).containsAll(Arrays.asList("小林", "男", "1995-03-12", "上海", "喜欢唱歌")));

        Host.tap(edit.findViewById(R.id.name_linyout));
        // The request is kept so its result can be delivered by hand, because Host starts screens
        // but never routes results back.
        ShadowActivity.IntentForResult asked = shadowOf(edit).getNextStartedActivityForResult();
        Activity name = Host.next();
        Host.tap(name, "保存");
        // Saving an empty name only shows a toast.
        assertEquals("请输入修改的名称", ShadowToast.getTextOfLatestToast());
        ((EditText) Host.find(name, "请输入昵称")).setText("林林");
        Host.tap(name, "保存");
        // Delivers the name screen's result to the edit screen as the system would.
        shadowOf(edit).callOnActivityResult(asked.requestCode, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());

        Host.tap(edit.findViewById(R.id.individuation));
        asked = shadowOf(edit).getNextStartedActivityForResult();
        Activity sign = Host.next();
        ((EditText) Host.find(sign, "写点什么介绍自己")).setText("爱唱歌也爱跳舞");
        Host.tap(sign, "保存");
        shadowOf(edit).callOnActivityResult(asked.requestCode, shadowOf(sign).getResultCode(), shadowOf(sign).getResultIntent());
        Host.tap(edit.findViewById(R.id.brity_linyout));
        // Confirming the date picker without changing it gives 1990-01-01.
        Host.tap(find(ShadowDialog.getLatestDialog(), "确定"));
        Host.tap(edit.findViewById(R.id.lint_ciry));
        // Confirming the city picker with its defaults shows the address with a leading space. The
        // server stores it without the space (see below).
        Host.tap(find(ShadowDialog.getLatestDialog(), "确定"));
        assertTrue(Host.texts(edit).containsAll(Arrays.asList("林林", "1990-01-01", " 北京市北京市东城区")));

        Host.tap(edit.findViewById(R.id.camre_linyout));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Chooses the album entry, which opens the picture picker; pick then answers it.
        Host.tap(menu.getContentView().findViewById(R.id.xiangce));
        File avatar = picture(edit.getCacheDir(), "headwear.png");
        pick(edit, avatar);
        RecyclerView photos = edit.findViewById(R.id.add_recyc);
        Thread.sleep(900); // the picker ignores a second opening within 800 ms of the first
        // The last cell of the photo list opens the picker a second time.
        Host.tap(photos.getChildAt(photos.getChildCount() - 1).findViewById(R.id.fiv));
        // a photo of the same name, from another folder, keeps its own upload
        File photo = picture(edit.getFilesDir(), "level.png");
        pick(edit, photo);

        Host.tap(edit, "保存");
        // Uploads run on other threads, so real time must pass, up to ten seconds, until the edit
        // screen finishes.
        Host.await(edit::isFinishing, Duration.ofSeconds(10));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = user(1);
        assertEquals("林林", saved.get("loginname").getAsString());
        assertEquals("1990-01-01", saved.get("birthday").getAsString());
        assertEquals("爱唱歌也爱跳舞", saved.get("mysign").getAsString());
        assertEquals("北京市北京市东城区", saved.get("address").getAsString());
        assertTrue(saved.get("pic").getAsString().endsWith("/head.png"));
        assertTrue(saved.get("img").getAsString().endsWith("/head.png"));
        // Both files are named head.png, so the bytes the server received are compared to tell the
        // two uploads apart.
        assertArrayEquals(Files.readAllBytes(avatar.toPath()), Host.server().upload(new URL(saved.get("pic").getAsString()).getPath()));
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Host.server().upload(new URL(saved.get("img").getAsString()).getPath()));
        // The locally stored user must match the saved fields, and it must keep the mountsid that
        // was set before the edit.
        UserBean stored = WDApplication.loginUser(RuntimeEnvironment.getApplication());
        assertEquals(saved.get("loginname").getAsString(), stored.getLoginname());
        assertTrue(stored.getPic().endsWith("/head.png"));
        assertEquals(saved.get("address").getAsString(), stored.getAddress());
        assertEquals("http://127.0.0.1:8088/me/vehicle.png", stored.getMountsid());

        Host.tap(main.findViewById(R.id.me_linyout));
        Activity mine = Host.next();
        // The single uploaded photo gives the count "/1", and the enlarged view opens at "1/1".
        assertEquals("/1", text(mine, R.id.image_sum));
        Host.tap(mine.findViewById(R.id.heard_imageview));
        Activity big = Host.next();
        assertTrue(big instanceof MagnifyActivity);
        assertEquals("1/1", text(big, R.id.magnify_index));
    }

    @Test
    public void followsFansVisitorsAndFootprints() {
        Activity main = me(1);
        Host.tap(main.findViewById(R.id.attention_relative));
        Activity follows = Host.next();
        // User 1 follows user 3 ("阿杰") in the seeded data. Tapping "已关注" removes that follows row.
        assertTrue(Host.texts(follows).containsAll(Arrays.asList("阿杰", "已关注")));
        Host.tap(follows, "已关注");
        assertFalse(following(1, 3));

        Host.tap(main.findViewById(R.id.beanvermicelli_relative));
        Activity fans = Host.next();
        // The fans list offers a follow-back, which adds the row from user 1 to user 2.
        Host.tap(fans, "关注Ta");
        assertTrue(following(1, 2));

        Host.tap(main.findViewById(R.id.visitor));
        Activity visitors = Host.next();
        assertTrue(Host.texts(visitors).contains("阿杰"));
        press(Host.find(visitors, "阿杰"));
        // Pressing a visitor opens that user's profile, which shows the city.
        assertTrue(Host.texts(Host.next()).contains("北京"));

        Host.tap(main.findViewById(R.id.footprint));
        Activity footprints = Host.next();
        // The footprints screen has tabs; the "用户" tab lists visited users, and "清空" empties the
        // list.
        Host.tap(footprints, "用户");
        assertTrue(Host.texts(footprints).contains("阿杰"));
        Host.tap(footprints, "清空");
        assertFalse(Host.texts(footprints).contains("阿杰"));
    }

    @Test
    public void dressUpIsBoughtFromTheWalletThenWornAndTakenOff() {
        Activity main = me(1);
        Host.tap(main, "个性装扮");
        Activity shop = Host.next();
        assertTrue(Host.texts(shop).containsAll(Arrays.asList("兔耳朵/7天", "单车/7天", "购买")));
        // Buying the first item, a 200-coin headwear, leaves 4800 coins and appends a ledger row
        // of kind "dress" with amount -200.
        Host.tap(shop, "购买");
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        assertEquals(4800, user(1).get("goldcoin").getAsLong());
        JsonObject paid = last("ledger");
        assertEquals("dress", paid.get("kind").getAsString());
        assertEquals(-200, paid.get("amount").getAsLong());
        // A second purchase of the same item is refused with a toast.
        Host.tap(shop, "购买");
        assertEquals("已拥有该装扮", ShadowToast.getTextOfLatestToast());
        press(Host.find(shop, "皇冠/7天"));
        // Selecting the crown shows its level requirement instead of buying it.
        assertEquals("等级达到LV5才能购买", text(shop, R.id.text_gradds));
        Host.tap(shop, "座驾");
        Host.tap(shop, "购买");
        // The vehicle tab's first item costs 100, so 4800 drops to 4700.
        assertEquals(4700, user(1).get("goldcoin").getAsLong());

        Host.tap(shop, "我的装扮");
        Activity mine = Host.next();
        press(Host.find(mine, "未解封"));
        // Wearing an item asks for confirmation first. The positive button sets headid to the
        // headwear picture.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        Host.tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("http://127.0.0.1:8088/me/headwear.png", user(1).get("headid").getAsString());
        // The remaining time shown is one second under the seven days bought.
        assertTrue(Host.texts(mine).contains("剩余6天23小时59分59秒"));
        press(Host.find(mine, "兔耳朵"));
        // Pressing the worn item again takes it off and empties headid.
        assertEquals("", user(1).get("headid").getAsString());
        Host.tap(mine, "座驾");
        press(Host.find(mine, "单车"));
        Host.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("http://127.0.0.1:8088/me/vehicle.png", user(1).get("mountsid").getAsString());

        Activity poor = me(3);
        Host.tap(poor, "个性装扮");
        Host.tap(Host.next(), "购买");
        // User 3 does not have enough coins, so the purchase is refused with a toast.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noblePropsFollowTheDiamondsSpentAndTheMallOpens() {
        Activity main = me(1);
        Host.tap(main, "道具");
        Activity props = Host.next();
        // With no noble rank yet, the progress reads 0/100.
        assertTrue(Host.texts(props).containsAll(Arrays.asList("暂无贵族", "0/100", "骑士", "大帝")));

        Host.tap(main, "个性装扮");
        Activity shop = Host.next();
        press(Host.find(shop, "骑士头盔/7天"));
        // A noble item needs noble level 1 before it can be bought.
        assertEquals("贵族等级达到1级才能购买", text(shop, R.id.text_gradds));
        Host.tap(shop, "座驾");
        press(Host.find(shop, "跑车/7天"));
        Host.tap(shop, "购买");
        // The sports car is paid in diamonds rather than coins.
        assertEquals(1000, user(1).get("diamonds").getAsLong());
        Host.tap(main, "道具");
        // The diamond spending moves the noble progress from 0/100 to 1000/100 and shows the rank
        // "伯爵".
        assertTrue(Host.texts(Host.next()).containsAll(Arrays.asList("伯爵", "1000/100")));

        // The mall is opened straight through ARouter; Host.next() picks up the intent that
        // ARouter starts.
        ARouter.getInstance().build("/main/MallActivity").navigation();
        assertTrue(Host.texts(Host.next()).contains("商城"));
    }

    @Test
    public void myBagShowsMyGifts() {
        Activity main = me(1);
        Host.tap(main, "我的背包");
        assertTrue(Host.texts(Host.next()).containsAll(Arrays.asList("玫瑰", "x5")));
        main = me(3);
        Host.tap(main, "我的背包");
        // User 3's bag is empty, so the list shows its empty-state text.
        assertTrue(Host.texts(Host.next()).contains("暂无数据"));
    }

    @Test
    public void myLevelAndTheLevelTable() {
        Activity main = me(1);
        Host.tap(main, "我的等级");
        Activity grade = Host.next();
        // User 1 is shown at LV4 with 300 experience still needed.
        assertTrue(Host.texts(grade).containsAll(Arrays.asList("小林", "LV4", "距离升级还需300经验", "LV5开启")));
        Host.tap(grade, "等级说明");
        assertTrue(Host.texts(Host.next()).containsAll(Arrays.asList("LV1", "LV6", "所需经验 1500")));
    }

    @Test
    public void signInOnceADayThenTakeTheTaskReward() {
        Activity main = me(1);
        Host.tap(main, "每日任务");
        Activity tasks = Host.next();
        // A second tasks screen is opened and kept unrefreshed, to sign in a second time from
        // stale state.
        Host.tap(main, "每日任务");
        Activity stale = Host.next();
        assertTrue(Host.texts(tasks).containsAll(Arrays.asList("已连续签到0天", "第7天", "+100", "每日签到", "去完成")));
        // 300 of the 600 experience to the next level
        assertEquals(300, ((SeekBar) tasks.findViewById(R.id.seeakbar)).getProgress());
        // Signing in adds 10 coins (5000 to 5010) and a ledger row of kind "sign".
        Host.tap(tasks, "签到");
        assertTrue(Host.texts(tasks).containsAll(Arrays.asList("已签到", "已连续签到1天", "已领取")));
        assertEquals(5010, user(1).get("goldcoin").getAsLong());
        assertEquals("sign", last("ledger").get("kind").getAsString());

        // The stale screen still offers sign-in, but the server keeps a single signs row and
        // leaves the coins at 5010.
        Host.tap(stale, "签到");
        assertEquals(1, Host.server().db.table("signs").size());
        assertEquals(5010, user(1).get("goldcoin").getAsLong());

        // The task reward adds 10 coins and 10 experience, so the remaining experience drops from
        // 300 to 290.
        Host.tap(tasks, "领取");
        assertEquals(5020, user(1).get("goldcoin").getAsLong());
        assertEquals(310, user(1).get("experience").getAsLong());
        assertTrue(Host.texts(tasks).containsAll(Arrays.asList("1/1", "距离升级还需290经验")));
    }

    /** The main screen of the user, on the "我的" tab. */
    private static Activity me(long userId) {
        // Clears the stored users, so the user that login stores is the only one.
        DaoMaster.newDevSession(RuntimeEnvironment.getApplication(), "USER_BEAN").getUserBeanDao().deleteAll();
        Activity main = Host.startLoggedIn(userId);
        Host.tap(main, "我的");
        return main;
    }

    /** A small real image file named head.png in the folder, with a seeded picture's content. */
    private static File picture(File folder, String seeded) throws Exception {
        // The file is always named head.png whatever the seeded name is, which is why the two
        // pictures sit in different folders.
        File file = new File(folder, "head.png");
        // Files.copy fails if head.png already exists in that folder.
        Files.copy(StubServer.class.getResourceAsStream("/stubserver/files/me/" + seeded), file.toPath());
        return file;
    }

    /** Answers the picture picker the activity opened with the file, as PictureSelector does. */
    private static void pick(Activity activity, File picture) {
        // Takes the picker request that the activity started last, to reuse its request code.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setRealPath(picture.getPath());
        media.setMimeType("image/png");
        // PictureSelector packs the media list into the result intent, the way the real picker
        // answers.
        shadowOf(activity).callOnActivityResult(picker.requestCode, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(media))));
        Host.idle();
    }

    /** The dialog's view that shows the text. */
    private static View find(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Throws when no view in the dialog shows the text.
        return found.get(0);
    }

    /** Taps the view or the nearest clickable view around it, as a finger would. */
    private static void press(View view) {
        // Climbs the parent chain until it reaches a view that takes clicks.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        Host.tap(view);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean following(long userid, long other) {
        return !Host.server().db.where("follows", f -> f.get("userid").getAsLong() == userid && f.get("followeduser").getAsLong() == other).isEmpty();
    }

    private static JsonObject user(long id) {
        return Host.server().db.find("users", "id", id);
    }

    private static JsonObject last(String table) {
        // The rows keep insertion order, so the last one is the newest; an empty table throws.
        List<JsonObject> rows = Host.server().db.table(table);
        return rows.get(rows.size() - 1);
    }
}
