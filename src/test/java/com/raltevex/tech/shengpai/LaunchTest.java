/*
 * Drives the app's start through Host: each test launches the launcher screen, moves looper time
 * forward, taps by shown text or by id, and then uses Host.next() to start the screen the app
 * asked for. Two tests call the core directly instead: the stored logged-in user, and a
 * presenter's unwrapping of the backend's answers into success or failure.
 */
package com.raltevex.tech.shengpai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.belbenia.common.bean.BannerList;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDApplication;
import com.belbenia.common.core.WDPresenter;
import com.belbenia.common.core.http.IAppRequest;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.rrmmp.activity.MainActivity;
import com.belbenia.rrmmp.activity.XbannerActiivty;
import com.tencent.activity.WelcomeActivity;
import com.tencent.presenter.GetBannerPresenter;

import io.reactivex.Observable;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The launch and the core it rests on: the envelope, the stored logged-in user. */
@RunWith(AppRunner.class)
public class LaunchTest {

    @Test
    public void splashCountsDownShowsTheBannerAndSkipsToTheGuide() {
        Activity splash = Host.launch();
        // Host.find throws and lists the shown texts if the label is missing, so this checks that
        // the countdown starts at five.
        Host.find(splash, "跳过5s");
        Host.pass(Duration.ofSeconds(1));
        // One second of looper time moves the label to 4s. Tapping it by that text checks the tick
        // and skips the rest of the countdown.
        Host.tap(splash, "跳过4s");
        Activity guide = Host.next();
        assertTrue(guide instanceof WelcomeActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aSplashLeftDuringItsCountdownOpensNothing() {
        Activity splash = Host.launch();
        // Finishing the splash early means Host.next() finds no started intent, so it only runs
        // closeFinished, which destroys the splash.
        splash.finish();
        assertNull(Host.next());
        // The splash's countdown would end within these six seconds, so a second null shows that
        // the destroyed splash's countdown still opens nothing.
        Host.pass(Duration.ofSeconds(6));
        assertNull(Host.next());
    }

    @Test
    public void theSplashBannerComesFromTheServerAndLeadsToItsPage() {
        Activity splash = Host.launch();
        Host.tap(splash.findViewById(com.tencent.R.id.advertising));
        Activity page = Host.next();
        assertTrue(page instanceof XbannerActiivty);
        assertEquals("http://127.0.0.1:8088/page/welcome.html", page.getIntent().getStringExtra("webUrl"));
    }

    @Test
    public void aStoredUserGoesStraightToTheMainScreen() {
        // The stored edition marks the effects package as downloaded. The six seconds run past the
        // splash countdown, and Host.next() then returns the main screen.
        Activity main = Host.startLoggedIn(1);
        assertTrue(main instanceof MainActivity);
        assertEquals(1, ((MainActivity) main).LOGIN_USER.getId());
    }

    @Test
    public void nobodyLoggedInMeansAnEmptyUser() {
        // With no stored user, loginUser still returns a user object, whose id is 0, rather than
        // null.
        assertEquals(0, WDApplication.loginUser(RuntimeEnvironment.getApplication()).getId());
        Host.login(2);
        assertEquals(2, WDApplication.loginUser(RuntimeEnvironment.getApplication()).getId());
    }

    @Test
    public void theEnvelopeIsUnwrappedIntoSuccessOrFailure() throws Exception {
        // Slot 0 receives the data or the exception; slot 1 receives the first extra argument that
        // the presenter hands back to success.
        Object[] answer = new Object[2];
        DataCall<BannerList> call = new DataCall<BannerList>() {
            @Override
            public void success(BannerList data, Object... args) {
                answer[0] = data;
                answer[1] = args[0];
            }

            @Override
            public void fail(ApiException e, Object... args) {
                answer[0] = e;
            }
        };
        JSONObject home = new JSONObject().put("platform", "2").put("delivery_status", "1");
        new GetBannerPresenter(call).reqeust(home);
        // HostApp runs io work on the calling thread, so the answer is already posted and idling
        // the looper delivers it.
        Host.idle();
        assertEquals(2, ((BannerList) answer[0]).getList().size());
        // The JSONObject passed to reqeust comes back as the first extra argument of success.
        assertEquals(home, answer[1]);

        // A presenter whose model sends a body that is not JSON, to drive the failure branch of
        // the same DataCall.
        new WDPresenter<IAppRequest>(call) {
            @Override
            protected Observable getModel(Object... args) {
                return iRequest.getBanner(RequestBody.create(null, "not json"));
            }
        }.reqeust();
        Host.idle();
        assertTrue(((ApiException) answer[0]).getDisplayMessage().startsWith("请求有误"));
    }
}
