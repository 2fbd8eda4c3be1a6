package com.galrito.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of open activities (BaseActivity adds and removes itself), so all can be finished at once.
 */
public class ActivityManagerUtils {
    /**
     * Created eagerly; there is one stack per process.
     */
    private static final ActivityManagerUtils INSTANCE = new ActivityManagerUtils();
    private final Stack<Activity> activities = new Stack<>();

    public static ActivityManagerUtils getActivityManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        // Duplicates are not prevented; remove drops only one occurrence.
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivity() {
        // Iterates over a copy, so removals during the loop cannot disturb it.
        for (Activity activity : activities.toArray(new Activity[0])) {
            activity.finish();
        }
        activities.clear();
    }
}
