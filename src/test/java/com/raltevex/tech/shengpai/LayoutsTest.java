/*
 * Checks every layout file and every ButterKnife binding against the app's R. Each file in
 * src/main/res/layout is inflated by its field name in R.layout, using one plain AppCompatActivity
 * as context. For each *_ViewBinding.java source, regexes over the target's own source collect the
 * layouts it may use. Each candidate is inflated and the binding's two-argument constructor is run
 * on a target built without its constructor, until one candidate works. Failures are collected
 * rather than thrown, so one run reports all of them.
 */
package com.raltevex.tech.shengpai;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Every layout of the app inflates through the app's own R, and every class with a ButterKnife
 * binding binds to its layout (a missing view or a view of the wrong class fails).
 */
@RunWith(AppRunner.class)
public class LayoutsTest {

    /**
     * Captures the first R.layout name inside the body of a method that supplies a layout,
     * stopping at the first closing brace. Because these names are tried first, a class's own
     * layout wins over other layouts it merely references.
     */
    private static final Pattern OWN_LAYOUT = Pattern.compile(
            "(?:getLayoutId|initLayout|onCreateContentView|onCreateView)\\([^)]*\\)\\s*\\{[^}]*?R\\.layout\\.(\\w+)");
    private static final Pattern ANY_LAYOUT = Pattern.compile("R\\.layout\\.(\\w+)");

    private final Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void everyLayoutInflates() throws Exception {
        List<String> failures = new ArrayList<>();
        // This path is resolved from the working directory, so the test must run from the module
        // folder.
        for (File file : new File("src/main/res/layout").listFiles()) {
            String name = file.getName().replace(".xml", "");
            try {
                inflate(name);
            } catch (Exception | Error e) {
                failures.add(name + ": " + e);
            }
        }
        // Comparing the joined list with an empty string makes the assertion message list every
        // failure at once.
        assertEquals("", String.join("\n", failures));
    }

    @Test
    public void everyBindingFindsItsViews() throws Exception {
        List<String> failures = new ArrayList<>();
        List<Path> bindings;
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            bindings = files.filter(p -> p.toString().endsWith("_ViewBinding.java")).collect(Collectors.toList());
        }
        for (Path binding : bindings) {
            String source = new String(Files.readAllBytes(Paths.get(binding.toString().replace("_ViewBinding.java", ".java"))), StandardCharsets.UTF_8);
            // The binding class name comes from its path. For example,
            // src/main/java/a/b/X_ViewBinding.java gives a.b.X_ViewBinding.
            String className = Paths.get("src/main/java").relativize(binding).toString().replace(".java", "").replace('/', '.');
            Class<?> type = Class.forName(className);
            Constructor<?> constructor = null;
            // Picks a constructor with two parameters, the target and the source view; if there
            // are several, the last one found is used.
            for (Constructor<?> c : type.getConstructors()) {
                if (c.getParameterCount() == 2) {
                    constructor = c;
                }
            }
            // A LinkedHashSet keeps insertion order and drops repeats, so each layout is tried
            // only once.
            Set<String> layouts = new LinkedHashSet<>(all(OWN_LAYOUT, source));
            layouts.addAll(all(ANY_LAYOUT, source));
            // This message stays only when the source names no layout at all.
            String error = "no layout";
            for (String layout : layouts) {
                try {
                    // The first layout that binds clears the error and stops the loop. Otherwise
                    // the error holds the last layout tried, together with the cause unwrapped
                    // from the reflective call.
                    constructor.newInstance(allocate(constructor.getParameterTypes()[0]), inflate(layout));
                    error = null;
                    break;
                } catch (Exception e) {
                    error = layout + ": " + (e.getCause() == null ? e : e.getCause());
                }
            }
            if (error != null) {
                failures.add(className + " -> " + error);
            }
        }
        assertEquals("", String.join("\n", failures));
    }

    private View inflate(String layout) throws Exception {
        // The id is read from the field with that name, so a file name with no matching field
        // fails with NoSuchFieldException.
        int id = com.belbenia.rrmmp.main.R.layout.class.getField(layout).getInt(null);
        // A parent is passed so the root's layout params are resolved, but attachToRoot is false,
        // so the view stays detached.
        return LayoutInflater.from(activity).inflate(id, new FrameLayout(activity), false);
    }

    private static List<String> all(Pattern pattern, String source) {
        List<String> found = new ArrayList<>();
        Matcher m = pattern.matcher(source);
        while (m.find()) {
            found.add(m.group(1));
        }
        return found;
    }

    /** The binding's target, made without running its constructor (only its fields are set). */
    private static Object allocate(Class<?> type) throws Exception {
        // Reaches Unsafe.allocateInstance through reflection, which creates the object with every
        // field at its default value.
        Field unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        Object u = unsafe.get(null);
        return u.getClass().getMethod("allocateInstance", Class.class).invoke(u, type);
    }
}
