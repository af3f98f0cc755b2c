/*
 * Robolectric tests for settings, profile and startup screens, driven through the Host helper
 * against the stub server's database, with native graphics so bitmaps hold real pixels. Small
 * helpers open my page, the settings screen or a screen by its text, type digits one at a time and
 * wait for other threads. Tests check effects three ways: rows in the server database, the locally
 * stored login user or IMManager values, and what the screens show or open next. The update tests
 * restart the app through the splash and read what it opens over the main screen.
 */
package com.raltevex.tech.shengpai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belbenia.common.util.CallBackListener;
import com.belbenia.common.core.WDApplication;
import com.belbenia.common.core.db.DaoMaster;
import com.belbenia.common.util.im.DownloadZipService;
import com.belbenia.common.util.im.IMManager;
import com.belbenia.rrmmp.activity.AgreementActivity;
import com.belbenia.rrmmp.activity.BlacklistSetActivity;
import com.belbenia.rrmmp.activity.FeedbackActivity;
import com.belbenia.rrmmp.activity.MainActivity;
import com.belbenia.rrmmp.activity.PhoneActivity;
import com.belbenia.rrmmp.activity.ProgressActivity;
import com.belbenia.rrmmp.activity.RealActivity;
import com.belbenia.rrmmp.activity.SetActivity;
import com.belbenia.rrmmp.activity.StartmodeActivity;
import com.belbenia.rrmmp.activity.SureStartmodeActivity;
import com.belbenia.rrmmp.activity.UpdateActiivty;
import com.belbenia.rrmmp.activity.WebActivity;
import com.belbenia.rrmmp.main.R;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

/** Settings, phone and real name, teen mode, help and texts, report, invitations, updates. */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsJobsTest {

    /** The main screen of the user, on the "我的" tab. */
    private static Activity me(long userId) {
        // Starts the user logged in and switches the main screen to the my-page tab; tests reuse
        // the returned activity for further taps.
        Activity main = Host.startLoggedIn(userId);
        Host.tap(main.findViewById(R.id.me_btn));
        return main;
    }

    /** The settings screen, from my page. */
    private static Activity settings(Activity main) {
        // Each call starts a new settings screen, which is how tests check that switches read back
        // their stored state.
        Host.tap(main.findViewById(R.id.set));
        Activity set = Host.next();
        assertTrue(set instanceof SetActivity);
        return set;
    }

    /**
     * Taps the view with this text and returns the screen that tap started.
     */
    private static Activity open(Activity from, String text) {
        Host.tap(from, text);
        return Host.next();
    }

    private static JsonObject user(long id) {
        return Host.server().db.find("users", "id", id);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Lets the work of other threads (uploads, downloads) reach the main looper, 10 s at most. */
    private static void await(java.util.function.BooleanSupplier done) {
        // Does not assert on timeout; callers assert afterwards, as the real-name test does with
        // its toast.
        Host.await(done, Duration.ofSeconds(10));
    }

    /** Types into a password box as a user would, digit by digit. */
    private static void typeDigits(EditText box, String digits) {
        // Idling after each digit lets the box's listeners react per digit: typing "1234" opens
        // nothing, and "56" completes six digits and opens the confirm screen.
        for (char c : digits.toCharArray()) {
            box.append(String.valueOf(c));
            Host.idle();
        }
    }

    // ---- switches and my blacklist

    @Test
    public void switchesAreKeptAndABlockedUserIsRemovedFromMyBlacklist() {
        Activity main = me(1);
        Activity set = settings(main);
        CheckBox nearby = set.findViewById(R.id.nearby_check);
        assertTrue(nearby.isChecked());
        // Unticking nearby writes "2" both to the server's user row and to the stored login user.
        Host.tap(nearby);
        assertEquals("2", user(1).get("nearfunction").getAsString());
        assertEquals("2", WDApplication.loginUser(app()).getNearfunction());
        // the other stored switches are kept
        assertEquals("1", WDApplication.loginUser(app()).getMessagealert());
        assertEquals("1", WDApplication.loginUser(app()).getFriendmessage());
        // The gift switch is kept in IMManager, where off is stored as "0".
        Host.tap(set.findViewById(R.id.gift_check));
        assertEquals("0", IMManager.getInstance().getString("showGift"));
        set = settings(main);
        assertFalse(((CheckBox) set.findViewById(R.id.nearby_check)).isChecked());
        assertFalse(((CheckBox) set.findViewById(R.id.gift_check)).isChecked());
        assertTrue(((CheckBox) set.findViewById(R.id.zadan_check)).isChecked());

        // The blacklist row sits on my page, not in settings.
        Host.tap(main.findViewById(R.id.blacklist_linyout));
        Activity blacklist = Host.next();
        assertTrue(blacklist instanceof BlacklistSetActivity);
        assertTrue(Host.texts(blacklist).contains("阿杰"));
        Host.tap(blacklist, "移除");
        // Removing writes through to the server: no blacklist row of user 1 remains, and the name
        // leaves the screen.
        assertTrue(Host.server().db.where("blacklist", b -> b.get("userid").getAsLong() == 1).isEmpty());
        assertFalse(Host.texts(blacklist).contains("阿杰"));
    }

    // ---- phone binding and the real-name check

    @Test
    public void bindingShowsWhatIsBoundAndWithoutWeChatNothingIsSent() {
        Activity main = me(1);
        Activity phone = open(settings(main), "绑定");
        assertTrue(phone instanceof PhoneActivity);
        assertTrue(phone.findViewById(R.id.go_binding).isShown());
        // With no WeChat installed the tap toasts, and a WX_CODE record of type 2 is stored
        // locally.
        Host.tap(phone, "去绑定");
        assertEquals("用户未安装微信", ShadowToast.getTextOfLatestToast());
        assertEquals(2, DaoMaster.newDevSession(app(), "WX_CODE").getWxCodeDao().loadAll().get(0).getType());

        // After logging out, user 3 opens the same screen and sees the bound label exactly once.
        Host.tap(settings(main), "退出登录");
        phone = open(settings(me(3)), "绑定");
        assertEquals(Collections.singletonList("已绑定"), texts(phone, "已绑定"));
    }

    /**
     * Exact matches only, in screen order, so the list's size counts how often the text appears.
     */
    private static List<String> texts(Activity activity, String text) {
        List<String> found = new ArrayList<>();
        for (String t : Host.texts(activity)) {
            if (t.equals(text)) {
                found.add(t);
            }
        }
        return found;
    }

    /** Picks a picture for the ID card's side through the popup's album entry (the picker opens once in 800 ms). */
    private static void pick(Activity real, int side, String name) throws Exception {
        Thread.sleep(800);
        // Tapping the side opens a popup whose album entry starts the picker for a result.
        Host.tap(real.findViewById(side));
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        Host.tap(popup.getContentView().findViewById(R.id.xiangce));
        ShadowActivity.IntentForResult picker = shadowOf(real).getNextStartedActivityForResult();
        File picture = new File(real.getCacheDir(), name);
        // The same banner image is copied under each name, so the uploaded URLs end with that
        // name.
        Files.copy(StubServer.class.getResourceAsStream("/stubserver/files/banner/home1.png"), picture.toPath());
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setRealPath(picture.getPath());
        media.setMimeType("image/png");
        shadowOf(real).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        Host.idle();
    }

    @Test
    public void theRealNameCheckIsSubmittedWithBothPhotosAndStaysUnderReview() throws Exception {
        Activity main = me(1);
        Host.tap(main.findViewById(R.id.real_linyout));
        Activity real = Host.next();
        assertTrue(real instanceof RealActivity);
        Host.tap(real, "提交认证");
        assertEquals("输入身份证", ShadowToast.getTextOfLatestToast());
        ((EditText) Host.find(real, "身份证号")).setText("31010119950312");
        ((EditText) Host.find(real, "真实姓名")).setText("林晓");
        Host.tap(real, "提交认证");
        assertEquals("请上传身份证正反照", ShadowToast.getTextOfLatestToast());
        pick(real, R.id.front, "front.png");
        pick(real, R.id.reverse, "back.png");
        Host.tap(real, "提交认证");
        await(() -> "身份证号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("身份证号格式不正确", ShadowToast.getTextOfLatestToast());

        ((EditText) real.findViewById(R.id.card)).setText("310101199503120017");
        Host.tap(real, "提交认证");
        await(real::isFinishing);
        assertEquals("认证提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject check = Host.server().db.find("realname", "userid", 1);
        assertEquals("林晓", check.get("name").getAsString());
        assertTrue(check.get("idnumback").getAsString().endsWith("/back.png"));
        // The front photo's URL path must resolve to a file the stub server received.
        assertTrue(Host.server().upload(new URL(check.get("idnumjust").getAsString()).getPath()) != null);
        // With ralname at "3", my page shows the review text and tapping the row only toasts.
        assertEquals("3", user(1).get("ralname").getAsString());

        main = me(1);
        assertTrue(Host.texts(main).contains("正在审核"));
        // Clearing the started activities makes a null next screen mean this tap started nothing.
        shadowOf(app()).clearNextStartedActivities();
        Host.tap(main.findViewById(R.id.real_linyout));
        assertEquals("正在审核", ShadowToast.getTextOfLatestToast());
        assertNull(Host.next());
    }

    // ---- teen mode

    @Test
    public void teenModeIsTurnedOnWithAPasswordTypedTwiceAndOffWithTheSamePassword() {
        Activity main = me(1);
        Activity adolescent = open(settings(main), "青少年模式");
        assertTrue(Host.texts(adolescent).contains("青少年模式未开启"));
        Activity start = open(adolescent, "开启青少年模式");
        assertTrue(start instanceof StartmodeActivity);
        typeDigits(start.findViewById(R.id.mPswEditText), "1234");
        assertNull(Host.next());
        typeDigits(start.findViewById(R.id.mPswEditText), "56");
        Activity sure = Host.next();
        assertTrue(sure instanceof SureStartmodeActivity);
        // A mismatched second entry toasts and leaves teenagers at "0" on the server.
        typeDigits(sure.findViewById(R.id.mPswEditText), "123457");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals("0", user(1).get("teenagers").getAsString());
        typeDigits(sure.findViewById(R.id.mPswEditText), "123456");
        assertEquals("青少年模式已开启", ShadowToast.getTextOfLatestToast());
        assertEquals("1", user(1).get("teenagers").getAsString());
        assertEquals("1", WDApplication.loginUser(app()).getTeenagers());

        adolescent = open(settings(main), "青少年模式");
        assertTrue(Host.texts(adolescent).contains("青少年模式已开启"));
        start = open(adolescent, "关闭青少年模式");
        // The off screen checks the password as it is typed; six wrong digits toast and change
        // nothing.
        typeDigits(start.findViewById(R.id.forget_edit), "654321");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("1", user(1).get("teenagers").getAsString());
        ((EditText) start.findViewById(R.id.forget_edit)).setText("");
        typeDigits(start.findViewById(R.id.forget_edit), "123456");
        // The right password clears the flag on the server and in the stored user, and finishes
        // the screen.
        assertEquals("0", user(1).get("teenagers").getAsString());
        assertEquals("0", WDApplication.loginUser(app()).getTeenagers());
        assertTrue(start.isFinishing());
    }

    // ---- feedback, help, about, agreements, web pages

    @Test
    public void feedbackIsStoredAndTheHelpPagesShowWhatTheServerHolds() {
        Activity help = open(settings(me(1)), "帮助与反馈");
        Activity feedback = open(help, "意见反馈");
        assertTrue(feedback instanceof FeedbackActivity);
        // An empty submit neither finishes the screen nor stores anything.
        Host.tap(feedback, "提交");
        assertFalse(feedback.isFinishing());
        ((EditText) Host.find(feedback, "请输入您的意见或建议")).setText("希望增加夜间模式");
        // The counter shows the text's length: eight characters give "8".
        assertTrue(Host.texts(feedback).contains("8"));
        Host.tap(feedback, "提交");
        assertTrue(feedback.isFinishing());
        // Feedback text is stored in the row's "count" field.
        assertEquals("希望增加夜间模式", Host.server().db.find("feedback", "userid", 1).get("count").getAsString());

        assertTrue(Host.texts(open(help, "关于我们")).contains("当前版本：V1.0"));
        Activity agreement = open(help, "隐私协议");
        assertTrue(agreement instanceof AgreementActivity);
        assertTrue(Host.texts(agreement).contains("隐私协议"));
        WebView page = agreement.findViewById(R.id.agreement);
        // The agreement is loaded as HTML data with a base URL rather than from a URL.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("我们仅在提供服务所需的范围内收集"));
        assertTrue(Host.texts(open(help, "权限说明")).contains("权限说明：录音、相机、存储、定位权限仅在使用对应功能时申请。"));

        Activity center = open(help, "帮助中心");
        assertTrue(Host.texts(center).contains("钻石如何充值与兑换？"));
        View row = Host.find(center, "如何创建房间？");
        // Climbs to the RecyclerView's direct child, the row itself, and taps that.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        Host.tap(row);
        Activity web = Host.next();
        assertTrue(web instanceof WebActivity);
        assertEquals("http://127.0.0.1:8088/page/help-room.html", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void thePagesOpenedByRouteShowWhatTheyAreGiven() {
        // Only logs in; the four pages below are opened by route and must show what their extras
        // or defaults carry.
        me(1);
        ARouter.getInstance().build("/main/XieyiActivity").navigation();
        WebView promotion = Host.next().findViewById(R.id.xieyi_web);
        // The promotion page loads a URL ending in user 1's invitation code.
        assertTrue(shadowOf(promotion).getLastLoadedUrl().endsWith("?code=100001"));
        ARouter.getInstance().build("/main/InvitedActivity").withString("content", "100001").navigation();
        assertTrue(Host.texts(Host.next()).contains("100001"));
        ARouter.getInstance().build("/main/ImageActivity").withString("title", "身份证正面")
                .withString("url", "http://127.0.0.1:8088/banner/home1.png").navigation();
        assertTrue(Host.texts(Host.next()).contains("身份证正面"));
        ARouter.getInstance().build("/main/HelpdetailsActivity").navigation();
        assertTrue(Host.texts(Host.next()).contains("帮助详情"));
    }

    // ---- report a user

    @Test
    public void aReportNeedsAReasonAndIsStored() {
        Host.tap(me(1).findViewById(R.id.beanvermicelli_relative));
        // Climbs from the fan's name to its clickable row before tapping.
        View fan = Host.find(Host.next(), "小雨");
        while (!fan.isClickable()) {
            fan = (View) fan.getParent();
        }
        Host.tap(fan);
        Activity profile = Host.next();
        // The profile's menu popup holds the report entry.
        Host.tap(profile.findViewById(R.id.preice));
        Host.tap(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.report));
        Activity report = Host.next();
        Host.tap(report, "提交");
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
        Host.tap(report, "广告");
        ((EditText) Host.find(report, "请描述举报内容")).setText("私信发广告链接");
        // Seven characters of description give "7/200".
        assertTrue(Host.texts(report).contains("7/200"));
        Host.tap(report, "提交");
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());
        // The stored text joins the reported user's id, the chosen reason and the description.
        assertEquals("举报用户2：广告。私信发广告链接", Host.server().db.find("feedback", "userid", 1).get("count").getAsString());
    }

    // ---- invite friends

    @Test
    public void myInvitationCodeIsInTheQrCodeAndTheRecordListsWhoRegisteredWithIt() throws Exception {
        Activity main = me(1);
        Host.tap(main.findViewById(R.id.friends_linyout));
        Activity friends = Host.next();
        // Reads the QR image's pixels and decodes them with ZXing; native graphics mode makes the
        // drawn bitmap decodable.
        Bitmap qr = ((BitmapDrawable) ((ImageView) friends.findViewById(R.id.iv_guide_detail)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String content = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertTrue(content.endsWith("?code=100001"));
        Host.tap(friends, "分享到微信");
        // The share popup entry is only exercised; nothing is asserted about it.
        Host.tap(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.paizhao));

        Activity record = open(friends, "邀请记录");
        assertTrue(Host.texts(record).contains("小雨"));
        // Only users who registered with this code are listed.
        assertFalse(Host.texts(record).contains("阿杰"));
    }

    // ---- app update and resource download

    /** The app started with the stored user: the splash counts down, then the main screen; what it opens over that. */
    private static Activity overMain() {
        // Launches with the stored login, runs the splash for six seconds, requires the main
        // screen, then returns the next screen started, or null.
        Host.launch();
        Host.pass(Duration.ofSeconds(6));
        assertTrue(Host.next() instanceof MainActivity);
        return Host.next();
    }

    @Test
    public void theEffectsPackageIsDownloadedAndUnpackedOnTheFirstStartOnly() throws Exception {
        // Permissions are granted before start, so the progress screen downloads without asking.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Host.login(1);
        Activity progress = overMain();
        assertTrue(progress instanceof ProgressActivity);
        assertTrue(progress.findViewById(R.id.pro) instanceof android.widget.ProgressBar);
        await(progress::isFinishing);
        assertTrue(progress.isFinishing());
        File version = new File(IMManager.BLACKTECH_HOT_UPDATE_FILE_PATH, "version.txt");
        // The unpacked version.txt reads "1", and the name appears once among the listed files.
        assertEquals("1", new String(Files.readAllBytes(version.toPath()), StandardCharsets.UTF_8).trim());
        assertEquals(Collections.singletonList("version.txt"), filter(new DownloadZipService().getFilesAllName(IMManager.BLACKTECH_HOT_UPDATE_FILE_PATH)));
        // A second start opens nothing over the main screen.
        assertNull(overMain());
    }

    /**
     * Keeps only names equal to version.txt, so the list's size counts its occurrences.
     */
    private static List<String> filter(List<String> names) {
        List<String> found = new ArrayList<>();
        for (String name : names) {
            if (name.equals("version.txt")) {
                found.add(name);
            }
        }
        return found;
    }

    @Test
    public void withoutStoragePermissionTheAnswerDecidesTheDownload() throws Exception {
        Host.login(1);
        Activity progress = overMain();
        assertTrue(progress instanceof ProgressActivity);
        // Without permission the progress screen asks with request code 1 and binds no download
        // service yet.
        ShadowActivity.PermissionsRequest asked = shadowOf(progress).getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        assertTrue(shadowOf(app()).getBoundServiceConnections().isEmpty());
        // refused: back on the main screen, nothing saved, so the next start asks again
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        progress.onRequestPermissionsResult(1, asked.requestedPermissions, refused);
        assertNull(Host.next());
        assertTrue(Host.shown() instanceof MainActivity);
        assertEquals(-1, IMManager.getInstance().getDownEdition());
        // allowed: the package downloads and the edition is saved
        progress = overMain();
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        progress.onRequestPermissionsResult(1, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        await(progress::isFinishing);
        // After the download the stored edition is 0 and the version file exists.
        assertEquals(0, IMManager.getInstance().getDownEdition());
        assertTrue(new File(IMManager.BLACKTECH_HOT_UPDATE_FILE_PATH, "version.txt").exists());
    }

    @Test
    public void aMissingPackageIsReported() throws Exception {
        Intent zip = new Intent(app(), DownloadZipService.class).putExtra("zipurl", "http://127.0.0.1:8088/server/none.zip");
        // Builds the service directly with a URL the stub server does not have, then binds it and
        // registers the listener.
        DownloadZipService service = Robolectric.buildService(DownloadZipService.class, zip).create().get();
        // The callback writes its code and message into this array, which the wait polls from the
        // main thread.
        Object[] result = new Object[2];
        service.onBind(zip);
        service.setUpdateProgressListner(new CallBackListener() {
            @Override
            public void progress(int progress) {
            }

            @Override
            public void CallBack(int code, Object object) {
                result[0] = code;
                result[1] = object;
            }
        });
        await(() -> result[0] != null);
        // A 404 is reported as code 1 with the status in the message.
        assertEquals(1, result[0]);
        assertEquals("下载失败：404", result[1]);
    }

    @Test
    public void checkingForUpdatesAndChangingTheTeenPasswordScreens() {
        Activity set = settings(me(1));
        // The update check finds nothing newer and toasts.
        Host.tap(open(set, "帮助与反馈"), "检查更新");
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        Activity start = open(open(set, "青少年模式"), "开启青少年模式");
        // The link on the teen-mode password screen opens the update screen and finishes this one.
        Host.tap(start.findViewById(R.id.update_text));
        assertTrue(Host.next() instanceof UpdateActiivty);
        assertTrue(start.isFinishing());
    }
}
