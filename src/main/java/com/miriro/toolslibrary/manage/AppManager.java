/*
 * Keeps a process-wide stack of activities that callers register and unregister, and can finish
 * all of them at once; the stack is static and reached through a lazily created singleton.
 */
package com.miriro.toolslibrary.manage;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 应用 Activity 管理: the stack of open activities.
 */
public class AppManager {
    private static Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * Finishes every open activity; the process itself is left running.
     */
    public void AppExit(Context context) {
        // Iterating a copy keeps the loop unaffected if removeActivity runs on the stack while
        // finishing is in progress.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }
}
