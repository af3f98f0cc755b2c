package com.raltevex.tech.shengpai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belbenia.common.bean.UserBean;
import com.belbenia.common.core.db.DaoMaster;
import com.belbenia.common.util.im.IMManager;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import stubserver.Users;

/** What tests and the start command do with the app: run its looper, follow its screens, read and tap them. */
public final class Host {

    /** Runs everything due on the main looper (posted answers, ButterKnife's click re-arm). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets real time pass, at most the given time, while the main looper runs what other threads
     * post (socket answers, uploads, downloads), until done.
     */
    public static void await(BooleanSupplier done, Duration most) {
        long end = System.currentTimeMillis() + most.toMillis();
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        idle();
    }

    /** Lets the given time pass on the main looper (countdowns, delayed posts). */
    public static void pass(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** Starts the launcher activity as the system would. */
    public static Activity launch() {
        SCREENS.clear();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    /**
     * Starts the activity over the shown screen as Android does: the shown one pauses, the new one
     * opens and, once it is shown (not finished while opening), the one under it stops and the
     * finished ones are destroyed.
     */
    public static Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // the previous test's screens, destroyed with its process, leave the stack
            SCREENS.removeIf(screen -> screen.get().isDestroyed());
            ActivityController<? extends Activity> under = SCREENS.peek();
            if (under != null) {
                under.pause();
            }
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
            SCREENS.push(screen);
            idle();
            if (!screen.get().isFinishing()) {
                if (under != null) {
                    under.stop();
                }
                closeFinished();
            }
            return screen.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screens started here and not destroyed, the shown one first: the back stack. */
    private static final Deque<ActivityController<? extends Activity>> SCREENS = new ArrayDeque<>();

    /** The screen shown now, null when every screen has closed. */
    public static Activity shown() {
        return SCREENS.isEmpty() ? null : SCREENS.peek().get();
    }

    /**
     * Destroys the finished screens, as Android does; when the shown one finished, it pauses and
     * the one under it is restarted and resumed before the finished ones stop.
     */
    private static void closeFinished() {
        List<ActivityController<? extends Activity>> finished = new ArrayList<>();
        for (ActivityController<? extends Activity> screen : SCREENS) {
            if (screen.get().isFinishing()) {
                finished.add(screen);
            }
        }
        if (finished.isEmpty()) {
            return;
        }
        ActivityController<? extends Activity> shown = SCREENS.peek();
        SCREENS.removeAll(finished);
        if (finished.contains(shown)) {
            shown.pause();
            if (!SCREENS.isEmpty()) {
                SCREENS.peek().restart().resume();
            }
        }
        for (ActivityController<? extends Activity> screen : finished) {
            screen.stop().destroy();
        }
        idle();
    }

    /** The backend stand-in's state. */
    public static StubServer server() {
        return StubServer.get();
    }

    /** Stores the stand-in's user as the logged-in user, as the app does after a login. */
    public static UserBean login(long userId) {
        UserBean user = new Gson().fromJson(Users.view(Users.byId(server().db, userId)), UserBean.class);
        user.setStatus(1);
        DaoMaster.newDevSession(RuntimeEnvironment.getApplication(), "USER_BEAN").getUserBeanDao().insertOrReplaceInTx(user);
        return user;
    }

    /**
     * The app's start with that user logged in, their effects package already downloaded: the
     * splash counts down, then the main screen.
     */
    public static Activity startLoggedIn(long userId) {
        IMManager.getInstance().saveDownEdition(login(userId).getEdition());
        launch();
        pass(Duration.ofSeconds(6));
        return next();
    }

    /**
     * The activity the app asked to start last (through ARouter or an Intent), started; null if none
     * or a system screen (e.g. the permission request, which names no activity of the app), and
     * then the finished screens close and the one left on top is shown again.
     */
    public static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            closeFinished();
            return null;
        }
        return start(intent);
    }

    /** The texts shown on the screen, top to bottom. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = view instanceof EditText && ((EditText) view).length() == 0
                    ? ((EditText) view).getHint() : ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The texts of the shown TextViews under root (empty ones too), breadth first. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (View v : views(root)) {
            if (v instanceof TextView && v.isShown()) {
                texts.add(((TextView) v).getText().toString());
            }
        }
        return texts;
    }

    /** The view and every view under it, breadth first. */
    public static List<View> views(View root) {
        List<View> all = new ArrayList<>();
        all.add(root);
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i) instanceof ViewGroup) {
                for (int c = 0; c < ((ViewGroup) all.get(i)).getChildCount(); c++) {
                    all.add(((ViewGroup) all.get(i)).getChildAt(c));
                }
            }
        }
        return all;
    }

    /** The shown view whose text (or, for an empty field, hint) is the given one. */
    public static TextView find(Activity activity, String text) {
        TextView found = find(activity.getWindow().getDecorView(), text);
        if (found == null) {
            throw new AssertionError("no \"" + text + "\" on " + activity.getClass().getSimpleName() + ": " + texts(activity));
        }
        return found;
    }

    private static TextView find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && (text.contentEquals(((TextView) view).getText())
                || ((TextView) view).length() == 0 && ((TextView) view).getHint() != null && text.contentEquals(((TextView) view).getHint()))) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a view as a user would, then lets the app answer. */
    public static void tap(View view) {
        view.performClick();
        idle();
    }

    public static void tap(Activity activity, String text) {
        tap(find(activity, text));
    }

    /** Writes what the screen shows to a PNG file. */
    public static void screenshot(Activity activity, String file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private Host() {
    }
}
