package com.raltevex.tech.shengpai;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

/**
 * The start command (see README): launches the app's launcher activity in Robolectric with the
 * backend stand-in running, prints what each screen shows and saves it as a PNG in
 * target/screens/. Optional steps, -Dsteps="wait 5; tap 登录; type 手机号=138...; back",
 * walk through the app: wait N seconds, tap the view with a text, type into the field with a
 * hint, or press back; after each step the screen the app started, if any, is followed.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private int shot;

    @Test
    public void start() throws Exception {
        new File("target/screens").mkdirs();
        Activity screen = Host.launch();
        show(screen);
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("> " + step);
            String arg = step.contains(" ") ? step.substring(step.indexOf(' ') + 1) : "";
            if (step.startsWith("wait")) {
                Host.pass(Duration.ofSeconds(Long.parseLong(arg)));
            } else if (step.startsWith("tap")) {
                // a text in a list row: the row takes the tap, as under a finger
                View view = Host.find(screen, arg);
                while (!view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                Host.tap(view);
            } else if (step.startsWith("type")) {
                String[] hintAndText = arg.split("=", 2);
                ((EditText) Host.find(screen, hintAndText[0])).setText(hintAndText[1]);
            } else if (step.startsWith("back")) {
                screen.onBackPressed();
                Host.idle();
            }
            Activity next = Host.next();
            if (next != null) {
                screen = next;
            }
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
    }
}
