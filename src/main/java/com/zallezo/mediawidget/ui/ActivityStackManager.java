/*
 * Keeps a process-wide stack of Activity instances in static fields; pushActivity adds activities
 * and removeActivity takes them out.
 */
package com.zallezo.mediawidget.ui;

import android.app.Activity;
import android.util.Log;

import com.zallezo.mediawidget.utils.LogHelper;

import java.util.Stack;

@SuppressWarnings("PMD.CommentSize")
public class ActivityStackManager {
    public static ActivityStackManager instance;
    public static Stack<Activity> activityStack;


    /**
     * Each construction replaces the shared static stack with an empty one, dropping anything
     * pushed earlier.
     */
    public ActivityStackManager() {
        activityStack = new Stack<>();
    }

    public static void pushActivity(Activity activity) {
        // 将当前 Activity 压入栈
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        // Duplicates are not checked, so pushing the same activity twice stores it twice.
        activityStack.add(activity);
        LogHelper.printLog(Log.VERBOSE, "activityStack.size" + activityStack.size(), "AVT_STACK");
    }

    public static ActivityStackManager getInstance() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }

        return instance;
    }

    public static void removeActivity(Activity activity) {
        if (activity != null) {
            // Stack.remove drops only the first equal entry.
            activityStack.remove(activity);
        }
        LogHelper.printLog(Log.VERBOSE,
                "remove activityStack.size" + activityStack.size(),
                "AVT_STACK");
    }

}
