package com.raltevex.tech.shengpai;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.StringReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The start command (see README): launches the app's launcher activity in Robolectric with the
 * backend stand-in running, prints what each screen shows and saves it as a PNG in
 * target/screens/. Optional steps, -Dsteps="wait 5; tap 登录; type 手机号=138...; back",
 * walk through the app: wait N seconds (real ones, the main looper running what other threads
 * post, then as many on the looper's clock), tap the view with a text (or an icon's description; a
 * dialog or popup over the screen first), type into the field with a hint, or press back; after
 * each step the screen the app started, if any, is followed (and what it starts as it opens), and
 * after a screen closes the one under it is shown again, each paused, stopped, restarted, resumed
 * and destroyed as on a device (Host.start). Dialogs and popups over a screen are printed after it.
 * The device's user has let the app use storage: the effects package screen, opened over the main
 * screen on a first start, downloads at once (without it, it asks, and downloads once allowed).
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private int shot;

    @Test
    public void start() throws Exception {
        new File("target/screens").mkdirs();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity screen = Host.launch();
        show(screen);
        // -Dsteps=@<file> takes them line by line from a file as they come: from a named pipe, a user
        // types them while the app runs (e.g. an SMS code that the backend stand-in printed)
        String steps = System.getProperty("steps", "");
        BufferedReader lines = new BufferedReader(steps.startsWith("@") ? new FileReader(steps.substring(1)) : new StringReader(steps));
        for (String step : (Iterable<String>) () -> lines.lines().flatMap(line -> Arrays.stream(line.split(";"))).iterator()) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("> " + step);
            String arg = step.contains(" ") ? step.substring(step.indexOf(' ') + 1) : "";
            if (step.startsWith("wait")) {
                // real seconds, for answers on other threads (the room socket's), then the looper's clock
                Duration time = Duration.ofSeconds(Long.parseLong(arg));
                Host.await(() -> false, time);
                Host.pass(time);
            } else if (step.startsWith("tap")) {
                // a text in a list row: the row takes the tap, as under a finger (an item of a
                // grid or list view: its item click; a row that takes none: its clickable part, e.g.
                // a seat's number: the seat); a dialog or popup over the screen first
                View view = find(screen, arg);
                while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
                    if (view.getParent() instanceof RecyclerView) {
                        view = Host.views(view).stream().filter(View::isClickable).findFirst().orElse(view);
                        break;
                    }
                    view = (View) view.getParent();
                }
                if (!view.isClickable() && view.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) view.getParent();
                    int position = list.getPositionForView(view);
                    list.performItemClick(view, position, list.getItemIdAtPosition(position));
                    Host.idle();
                } else {
                    Host.tap(view);
                }
            } else if (step.startsWith("type")) {
                String[] hintAndText = arg.split("=", 2);
                ((EditText) find(screen, hintAndText[0])).setText(hintAndText[1]);
            } else if (step.startsWith("back")) {
                screen.onBackPressed();
                Host.idle();
            }
            Activity next;
            while ((next = Host.next()) != null) {
                screen = next;
                if (screen.isFinishing()) {
                    show(screen);
                }
            }
            screen = Host.shown() == null ? screen : Host.shown();
            show(screen);
        }
    }

    private void show(Activity screen) throws Exception {
        Host.idle();
        String file = String.format("target/screens/%02d-%s.png", shot++, screen.getClass().getSimpleName());
        Host.screenshot(screen, file);
        System.out.println("== " + screen.getClass().getName() + (screen.isFinishing() ? " (finishing)" : "") + "  [" + file + "]");
        for (String text : Host.texts(screen)) {
            System.out.println("   " + text);
        }
        for (View window : overScreen()) {
            System.out.println("  -- over it:");
            for (String text : texts(window)) {
                System.out.println("   " + text);
            }
        }
    }

    /** The dialogs and the popup window shown over the screen. */
    private static List<View> overScreen() {
        List<View> windows = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                windows.add(dialog.getWindow().getDecorView());
            }
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            windows.add(popup.getContentView());
        }
        return windows;
    }

    /**
     * The shown view with the text (or the hint of an empty field, or an icon's description) over
     * the screen, else on it.
     */
    private static View find(Activity screen, String text) {
        List<View> windows = overScreen();
        windows.add(0, screen.getWindow().getDecorView());
        for (int w = windows.size() - 1; w >= 0; w--) {
            for (View view : Host.views(windows.get(w))) {
                if (view.isShown() && (text.contentEquals(view.getContentDescription() == null ? "" : view.getContentDescription())
                        || view instanceof TextView && (text.contentEquals(((TextView) view).getText())
                        || ((TextView) view).length() == 0 && ((TextView) view).getHint() != null
                        && text.contentEquals(((TextView) view).getHint())))) {
                    return view;
                }
            }
        }
        return Host.find(screen, text);
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (View view : Host.views(root)) {
            if (view.isShown() && view instanceof TextView && ((TextView) view).length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }
}
