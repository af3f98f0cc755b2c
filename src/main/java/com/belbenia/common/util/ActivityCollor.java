package com.belbenia.common.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's open screens in the order they were added: the last one is the current screen,
 * and finshAll closes them all (log out).
 */
public class ActivityCollor {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** The screen added last, or null when none is open. */
    public static Activity getCurrent() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public static void finshAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
