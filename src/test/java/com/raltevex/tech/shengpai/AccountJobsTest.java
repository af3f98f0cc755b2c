/*
 * Drives the account screens end to end under Robolectric. Each test starts from the launch, taps
 * through screens by their visible text via Host, and checks toasts, the next started screen, the
 * user stored on the device and rows in the server's db. SMS codes are read back from the console,
 * which watchConsole tees before each test and restoreConsole puts back afterwards. WeChat's
 * answers reach the entry screens through MMessageActV2, sent from a context that reports WeChat's
 * package. Payment answers are caught on the default EventBus.
 */
package com.raltevex.tech.shengpai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.belbenia.common.bean.UserBean;
import com.belbenia.common.bean.WxPayEvent;
import com.belbenia.common.core.WDApplication;
import com.belbenia.common.core.db.DaoMaster;
import com.belbenia.rrmmp.activity.MainActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.raltevex.tech.shengpai.wxapi.WXEntryActivity;
import com.raltevex.tech.shengpai.wxapi.WXPayEntryActivity;
import com.tencent.R;
import com.tencent.activity.CodeAtivity;
import com.tencent.activity.DetailedActivity;
import com.tencent.activity.ForGetActivity;
import com.tencent.activity.LoginActivity;
import com.tencent.activity.ResetActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

/** Register, log in and out, reset a forgotten password, WeChat's answers. */
@RunWith(AppRunner.class)
public class AccountJobsTest {

    /** The console, where the stand-in prints each SMS code it issues, as its user reads it. */
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    /**
     * The real System.out, kept so that every byte still reaches it and so restoreConsole can
     * reinstate it.
     */
    private final PrintStream out = System.out;

    @Before
    public void watchConsole() {
        // Each byte goes both to the saved output and to the buffer, so printed lines still show
        // while code() can search them.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                console.write(b);
            }
        }, true));
    }

    @After
    public void restoreConsole() {
        // Without this, output from later tests would keep flowing into this instance's buffer.
        System.setOut(out);
    }

    @Test
    public void registerByPhoneAndCodeThenProfileDetails() throws Exception {
        Host.tap(loginScreen(), "注册账号");
        Activity reset = verify(Host.next(), "13900000009");
        assertTrue(reset instanceof ResetActivity);
        // After the code check the server already has a row for the phone, and its id matches the
        // stored user before any password has been set.
        JsonObject row = Host.server().db.find("users", "phone", "13900000009");
        assertEquals(row.get("id").getAsLong(), stored().getId());

        type(reset, R.id.register_code, "654321");
        type(reset, R.id.sure_register_code, "654321");
        Host.tap(reset, "确定");
        Activity detailed = Host.next();
        assertTrue(detailed instanceof DetailedActivity);
        assertEquals("654321", row.get("password").getAsString());

        type(detailed, R.id.edit_name, "新朋友");
        Host.tap(detailed.findViewById(R.id.sex_linyout));
        // Each picker value maps to what the screen shows and what is saved: 1 on the sex wheel
        // shows 女 and saves 2, 2000 on the year wheel gives 2000-01-01, and 0 on the city wheel
        // gives an address shown with a leading space but saved without it.
        pick(1);
        Host.tap(detailed.findViewById(R.id.birthday_linyout));
        pick(2000);
        Host.tap(detailed.findViewById(R.id.city_linyout));
        pick(0);
        assertEquals(Arrays.asList("女", "2000-01-01", " 北京市北京市东城区"), Arrays.asList(text(detailed, R.id.sex_edit),
                text(detailed, R.id.birthday_edit), text(detailed, R.id.city_edit)));
        chooseAvatar(detailed);
        Host.tap(detailed, "保存");
        // Saving ends the profile screen; the wait allows up to ten seconds for that before the
        // next screen is read.
        Host.await(detailed::isFinishing, Duration.ofSeconds(10));
        assertTrue(Host.next() instanceof MainActivity);
        assertEquals("新朋友", row.get("loginname").getAsString());
        assertEquals("2", row.get("sex").getAsString());
        assertEquals("2000-01-01", row.get("birthday").getAsString());
        assertEquals("北京市北京市东城区", row.get("address").getAsString());
        // The picture name comes from chooseAvatar, which copies the image to avatar.png in the
        // cache.
        assertTrue(row.get("pic").getAsString().endsWith("/avatar.png"));
        assertEquals("新朋友", stored().getLoginname());
    }

    @Test
    public void theProfileAndThePasswordAreChecked() throws IOException {
        Host.tap(loginScreen(), "注册账号");
        Activity reset = verify(Host.next(), "13900000009");
        // The refusals are checked in order: an empty password, then a mismatch, then a
        // four-character password below the 6-16 range. No screen follows any of them.
        Host.tap(reset, "确定");
        assertEquals("请输入密码", toast());
        type(reset, R.id.register_code, "654321");
        type(reset, R.id.sure_register_code, "654320");
        Host.tap(reset, "确定");
        assertEquals("两次输入的密码不一致", toast());
        type(reset, R.id.register_code, "6543");
        type(reset, R.id.sure_register_code, "6543");
        Host.tap(reset, "确定");
        assertEquals("密码长度为6-16位", toast());
        assertNull(Host.next());

        type(reset, R.id.register_code, "654321");
        type(reset, R.id.sure_register_code, "654321");
        Host.tap(reset, "确定");
        Activity detailed = Host.next();
        // With nothing filled in, the avatar is asked for first. An eight-character name then
        // exceeds the seven-character limit, and after that the address is missing. 跳过 still
        // reaches main and leaves a generated name beginning with 用户.
        Host.tap(detailed, "保存");
        assertEquals("请选择头像", toast());
        chooseAvatar(detailed);
        type(detailed, R.id.edit_name, "一二三四五六七八");
        Host.tap(detailed, "保存");
        assertEquals("昵称长度超过7位，请重新输入", toast());
        type(detailed, R.id.edit_name, "新朋友");
        Host.tap(detailed, "保存");
        assertEquals("请选择地址", toast());
        Host.tap(detailed, "跳过");
        assertTrue(Host.next() instanceof MainActivity);
        assertTrue(Host.server().db.find("users", "phone", "13900000009").get("loginname").getAsString().startsWith("用户"));
    }

    @Test
    public void aCodeMustBeTheOneSentAndFresh() {
        Host.tap(loginScreen(), "注册账号");
        Activity forget = Host.next();
        // Ten digits are refused with no screen and no code row, while eleven digits starting with
        // 2 get a toast instead.
        type(forget, R.id.edite_for, "1390000000");
        Host.tap(forget, "获取验证码");
        assertNull(Host.next());
        assertTrue(Host.server().db.table("sms_codes").isEmpty());
        type(forget, R.id.edite_for, "23900000009");
        Host.tap(forget, "获取验证码");
        assertEquals("请输入正确的手机号", toast());

        type(forget, R.id.edite_for, "13900000009");
        Host.tap(forget, "获取验证码");
        Activity code = Host.next();
        assertTrue(Host.texts(code).contains("已发送13900000009"));
        String sent = code("13900000009");
        // Whichever of 000000 and 111111 differs from the sent code is typed, so the entry is
        // always wrong.
        type(code, R.id.register_code, sent.equals("000000") ? "111111" : "000000");
        Host.tap(code, "下一步");
        assertEquals("验证码错误", toast());

        Host.tap(forget, "获取验证码");
        code = Host.next();
        // Moving the row's send time six minutes back makes the fresh code expire. The code typed
        // is the newest one, so only its age makes it fail.
        Host.server().db.find("sms_codes", "phone", "13900000009").addProperty("time", System.currentTimeMillis() - 6 * 60 * 1000);
        type(code, R.id.register_code, code("13900000009"));
        Host.tap(code, "下一步");
        assertEquals("验证码已过期，请重新获取", toast());
        assertNull(Host.next());
        // Failed checks create no user for the phone.
        assertNull(Host.server().db.find("users", "phone", "13900000009"));
    }

    @Test
    public void logInWithPhoneAndPasswordAndOutFromSettings() {
        Activity login = loginScreen();
        type(login, R.id.login_mobile, "13800000002");
        type(login, R.id.login_pas, "123456");
        // Host.find locates the field by its text. The password starts masked, and 显示 removes the
        // mask.
        assertTrue(((EditText) Host.find(login, "123456")).getTransformationMethod() instanceof PasswordTransformationMethod);
        Host.tap(login, "显示");
        assertFalse(((EditText) Host.find(login, "123456")).getTransformationMethod() instanceof PasswordTransformationMethod);
        Host.tap(login, "登录");
        Activity main = Host.next();
        assertTrue(main instanceof MainActivity);
        assertTrue(login.isFinishing());
        assertEquals("小雨", stored().getLoginname());

        // A second launch that lets six seconds pass goes straight to main with the stored user,
        // id 2, and no login.
        Host.launch();
        Host.pass(Duration.ofSeconds(6));
        main = Host.next();
        assertEquals(2, ((MainActivity) main).LOGIN_USER.getId());
        Host.tap(main, "我的");
        Host.tap(main, "设置");
        Activity settings = Host.next();
        Host.tap(settings, "退出登录");
        assertTrue(Host.next() instanceof LoginActivity);
        assertTrue(settings.isFinishing());
        // Logging out leaves a stored user whose id is 0.
        assertEquals(0, stored().getId());
    }

    @Test
    public void logInRefusesEmptyFieldsUnknownPhonesAndWrongPasswords() {
        Activity login = loginScreen();
        // Checks run phone, then password, then the server's answers. A wrong password is refused
        // for a known phone, and an unregistered phone is refused even with a password typed; no
        // screen opens and the stored id stays 0.
        Host.tap(login, "登录");
        assertEquals("请输入手机号", toast());
        type(login, R.id.login_mobile, "13800000002");
        Host.tap(login, "登录");
        assertEquals("请输入密码", toast());
        type(login, R.id.login_pas, "654321");
        Host.tap(login, "登录");
        assertEquals("密码错误", toast());
        type(login, R.id.login_mobile, "13900000009");
        Host.tap(login, "登录");
        assertEquals("该手机号未注册", toast());
        assertNull(Host.next());
        assertEquals(0, stored().getId());
    }

    @Test
    public void aCodeLogsInAUserWhoHasAPassword() {
        Host.tap(loginScreen(), "验证码登录");
        // A code login for a user who already has a password skips the password screen and opens
        // main directly.
        assertTrue(verify(Host.next(), "13800000001") instanceof MainActivity);
        assertEquals("小林", stored().getLoginname());
    }

    @Test
    public void resetAForgottenPassword() {
        Activity login = loginScreen();
        Host.tap(login, "忘记密码");
        Activity forget = Host.next();
        type(forget, R.id.edite_for, "13900000009");
        Host.tap(forget, "获取验证码");
        assertEquals("该手机号未注册", toast());

        // The same forgot-password screen stays open after refusing the unregistered phone and is
        // reused with a registered one.
        Activity reset = verify(forget, "13800000002");
        assertTrue(reset instanceof ResetActivity);
        type(reset, R.id.register_code, "abcdef");
        type(reset, R.id.sure_register_code, "abcdef");
        Host.tap(reset, "确定");
        assertEquals("设置成功", toast());
        // the check's ticket sets a password once (asked again before the screen closes)
        Host.tap(reset, "确定");
        assertEquals("验证已失效，请重新获取验证码", toast());
        // The main screen still follows, with user 2 stored.
        assertTrue(Host.next() instanceof MainActivity);
        assertEquals(2, stored().getId());

        // The first login screen is still open, so it is used to show that only the new password
        // works.
        type(login, R.id.login_mobile, "13800000002");
        type(login, R.id.login_pas, "123456");
        Host.tap(login, "登录");
        assertEquals("密码错误", toast());
        type(login, R.id.login_pas, "abcdef");
        Host.tap(login, "登录");
        assertTrue(Host.next() instanceof MainActivity);
    }

    @Test
    public void weChatLogsInItsUserAfterItsAnswer() {
        Activity login = loginScreen();
        Host.tap(login.findViewById(R.id.wx_image));
        // Without WeChat installed only a toast appears, yet a row of type 1 is still written to
        // the WX_CODE database.
        assertEquals("用户未安装微信", ShadowToast.getTextOfLatestToast());
        assertEquals(1, DaoMaster.newDevSession(login, "WX_CODE").getWxCodeDao().loadAll().get(0).getType());

        // An authorised answer with code wx-code-1 ends the entry screen, opens main and stores
        // user 3 with that code's openid.
        Activity entry = fromWeChat(auth("wx-code-1", BaseResp.ErrCode.ERR_OK), "WXEntryActivity");
        assertTrue(entry.isFinishing());
        assertTrue(Host.next() instanceof MainActivity);
        UserBean user = stored();
        assertEquals(3, user.getId());
        assertEquals("阿杰", user.getLoginname());
        assertEquals("wx-openid-1", user.getWeixinopenid());
    }

    @Test
    public void aNewWeChatRegistersWithAPhone() {
        Host.tap(loginScreen().findViewById(R.id.wx_image));
        fromWeChat(auth("wx-code-2", BaseResp.ErrCode.ERR_OK), "WXEntryActivity");
        // A code with no linked user leads to the phone screen, and registering the phone writes
        // wx-openid-2 to the new row.
        Activity forget = Host.next();
        assertTrue(forget instanceof ForGetActivity);
        assertTrue(verify(forget, "13900000009") instanceof ResetActivity);
        JsonObject row = Host.server().db.find("users", "phone", "13900000009");
        assertEquals("wx-openid-2", row.get("weixinopenid").getAsString());
        assertEquals("微信新人", stored().getLoginname());

        fromWeChat(auth("wx-code-9", BaseResp.ErrCode.ERR_OK), "WXEntryActivity");
        // An unknown code gets 微信授权失败, while a cancelled answer just ends its screen with nothing
        // after it.
        assertEquals("微信授权失败", toast());
        Activity cancelled = fromWeChat(auth("wx-code-1", BaseResp.ErrCode.ERR_USER_CANCEL), "WXEntryActivity");
        assertTrue(cancelled.isFinishing());
        assertNull(Host.next());
    }

    @Test
    public void weChatBindsToTheLoggedInUserUnlessBoundElsewhere() {
        Activity main = Host.startLoggedIn(2);
        Host.tap(main, "我的");
        Host.tap(main, "设置");
        Host.tap(Host.next(), "绑定");
        Host.tap(Host.next(), "去绑定");
        // Binding with wx-code-1 is refused because its openid belongs to another account, and the
        // stored user keeps no openid.
        fromWeChat(auth("wx-code-1", BaseResp.ErrCode.ERR_OK), "WXEntryActivity");
        assertEquals("该微信已绑定其他账号", toast());
        assertNull(stored().getWeixinopenid());

        // wx-code-2 binds: its screen ends, no screen follows, and both the server row and the
        // stored user get the openid while the name stays unchanged.
        assertTrue(fromWeChat(auth("wx-code-2", BaseResp.ErrCode.ERR_OK), "WXEntryActivity").isFinishing());
        assertNull(Host.next());
        assertEquals("wx-openid-2", Host.server().db.find("users", "id", 2).get("weixinopenid").getAsString());
        assertEquals("wx-openid-2", stored().getWeixinopenid());
        assertEquals("小雨", stored().getLoginname());
    }

    @Test
    public void weChatAnswersToSharingAndPayingAndForgeriesEndTheirScreens() {
        Host.startLoggedIn(1);
        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        shared.errCode = BaseResp.ErrCode.ERR_OK;
        // A sharing answer only ends the entry screen.
        assertTrue(fromWeChat(shared, "WXEntryActivity").isFinishing());
        assertNull(Host.next());

        PayAnswers answers = new PayAnswers();
        // The collector is registered only around the payment answer, so got holds just that
        // answer's events: exactly one, a cancel.
        EventBus.getDefault().register(answers);
        PayResp pay = new PayResp();
        pay.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        pay.prepayId = "wx-prepay-1";
        assertTrue(fromWeChat(pay, "WXPayEntryActivity").isFinishing());
        EventBus.getDefault().unregister(answers);
        assertEquals(1, answers.got.size());
        assertTrue(answers.got.get(0).isCancel());

        // This intent carries a valid auth answer but is started directly rather than sent through
        // MMessageActV2 from WeChat's package. The screen must end without changing the logged-in
        // user 1.
        Bundle forged = new Bundle();
        auth("wx-code-1", BaseResp.ErrCode.ERR_OK).toBundle(forged);
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), WXEntryActivity.class.getName())
                .putExtras(forged).putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", "weixin://sendresp")
                .putExtra("_mmessage_appPackage", "com.tencent.mm").putExtra("_mmessage_checksum", new byte[16]);
        assertTrue(Host.start(intent).isFinishing());
        assertNull(Host.next());
        assertEquals(1, stored().getId());
    }

    /** What the recharge screen hears of a payment. */
    public static class PayAnswers {
        /**
         * Collects each WxPayEvent posted on the bus while registered, in posting order.
         */
        final List<WxPayEvent> got = new ArrayList<>();

        @Subscribe
        public void on(WxPayEvent event) {
            got.add(event);
        }
    }

    // -- the screens a user goes through

    /** The launch, its skip and the guide's skip: the login screen. */
    private static Activity loginScreen() {
        // Skips the splash with 跳过5s and then the guide with 跳过. Any other screen in between would
        // fail the LoginActivity check.
        Activity splash = Host.launch();
        Host.tap(splash, "跳过5s");
        Host.tap(Host.next(), "跳过");
        Activity login = Host.next();
        assertTrue(login instanceof LoginActivity);
        return login;
    }

    /** From the phone screen: the phone, the code the stand-in printed, the screen that follows. */
    private Activity verify(Activity forget, String phone) {
        // Works from any screen that has the edite_for field, which is why tests pass in the phone
        // screens reached from 注册账号, 忘记密码 or a WeChat answer.
        type(forget, R.id.edite_for, phone);
        Host.tap(forget, "获取验证码");
        Activity code = Host.next();
        assertTrue(code instanceof CodeAtivity);
        type(code, R.id.register_code, code(phone));
        Host.tap(code, "下一步");
        return Host.next();
    }

    /** The last code printed for the phone. */
    private String code(String phone) {
        // Scans the whole captured console and keeps the last match, so after a second request for
        // a phone the newer code is returned; with no match it returns null. For example, lines
        // ending 验证码 111111 and then 验证码 222222 for the same phone give 222222.
        Matcher printed = Pattern.compile("\\[SMS to " + phone + "\\] 验证码 (\\d+)").matcher(console.toString());
        String code = null;
        while (printed.find()) {
            code = printed.group(1);
        }
        return code;
    }

    /** Picks a value on the shown picker's first wheel and confirms. */
    private static void pick(int value) {
        // Uses the newest dialog: the first NumberPicker in depth-first order gets the value, and
        // then every TextView reading 确定 is tapped.
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        all(dialog.getWindow().getDecorView(), views);
        for (View view : views) {
            if (view instanceof NumberPicker) {
                ((NumberPicker) view).setValue(value);
                break;
            }
        }
        for (View view : views) {
            if (view instanceof TextView && "确定".contentEquals(((TextView) view).getText())) {
                Host.tap(view);
            }
        }
    }

    /**
     * Pre-order: a parent is added before its children, which decides which picker counts as the
     * first.
     */
    private static void all(View view, List<View> views) {
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    /** The avatar popup's album entry, answered by the picture picker with a picture. */
    private static void chooseAvatar(Activity detailed) throws IOException {
        // Opens the avatar popup and taps its album entry, then takes the activity started for
        // result. It copies a bundled PNG to avatar.png in the cache, replacing any earlier copy,
        // and returns it as RESULT_OK in PictureSelector's result format. Finally it idles so the
        // screen handles the result.
        Host.tap(detailed.findViewById(R.id.image_heard));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Host.tap(popup.findViewById(com.belbenia.rrmmp.main.R.id.xiangce));
        ShadowActivity.IntentForResult picker = shadowOf(detailed).getNextStartedActivityForResult();
        File picture = new File(detailed.getCacheDir(), "avatar.png");
        Files.copy(StubServer.class.getResourceAsStream("/stubserver/files/account/wx-head.png"), picture.toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setMimeType("image/png");
        shadowOf(detailed).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(media))));
        Host.idle();
    }

    // -- WeChat's side

    private static SendAuth.Resp auth(String code, int errCode) {
        // Only code and errCode vary between tests; state is fixed.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "snsapi_state";
        resp.errCode = errCode;
        return resp;
    }

    /** Delivers an answer the way WeChat does: through the SDK's own channel, sent from WeChat's package. */
    private static Activity fromWeChat(BaseResp resp, String entry) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        // With entry WXEntryActivity, the target becomes the app package followed by
        // .wxapi.WXEntryActivity.
        args.targetClassName = args.targetPkgName + ".wxapi." + entry;
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        // Overrides only getPackageName, so the message goes out as if sent by com.tencent.mm
        // while everything else uses the application.
        Context weChat = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        // The answered screen is the next one Host reports after send has succeeded.
        assertTrue(MMessageActV2.send(weChat, args));
        return Host.next();
    }

    // -- reading and typing

    private static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String toast() {
        // Idles first so that toasts posted by pending work are shown before the latest one is
        // read.
        Host.idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static UserBean stored() {
        // The user the application stores for login, read through WDApplication.
        return WDApplication.loginUser(RuntimeEnvironment.getApplication());
    }
}
