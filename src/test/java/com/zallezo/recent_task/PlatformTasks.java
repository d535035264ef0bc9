/*
 * Takes over ActivityTaskManager.getService with a proxy backed by a static list of
 * RecentTaskInfo, so the task calls under test read and change that list. Tests fill it with open
 * and read it with taskIds; getRecentTasks and removeTask are answered from the list, and every
 * other method goes to Robolectric's deep proxy. The list is shared by all callers; reset, marked
 * as a Robolectric resetter, empties it, and tests also call it before adding tasks.
 */
package com.zallezo.recent_task;

import android.app.ActivityManager;
import android.app.ActivityTaskManager;
import android.app.IActivityTaskManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ParceledListSlice;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for the platform's activity task service (the system server's ActivityTaskManagerService
 * behind IActivityTaskManager), which Robolectric answers with an empty proxy: it keeps the recent
 * tasks, newest first, lists them and removes one on request. Installed as the shadow of
 * ActivityTaskManager, whose getService the launcher's task calls go through.
 */
@Implements(value = ActivityTaskManager.class, isInAndroidSdk = false)
public class PlatformTasks {
    /**
     * Index 0 is the newest task; the copy-on-write list lets a listing iterate a snapshot while a
     * test adds or removes tasks.
     */
    private static final List<ActivityManager.RecentTaskInfo> tasks = new CopyOnWriteArrayList<>();
    /** Robolectric's own answer to every other call. */
    private static final IActivityTaskManager ROBOLECTRIC = ReflectionHelpers.createDeepProxy(IActivityTaskManager.class);

    /** An app's task comes to the front of the recent list. */
    public static void open(int taskId, ComponentName activity) {
        ActivityManager.RecentTaskInfo task = new ActivityManager.RecentTaskInfo();
        task.taskId = taskId;
        // The base intent is a MAIN and LAUNCHER intent for the component, the same shape of
        // filter the tests register with the package manager.
        task.baseIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(activity);
        task.topActivity = activity;
        // Inserting at 0 keeps newest first: opening 11 then 12 gives ids [12, 11].
        tasks.add(0, task);
    }

    public static List<Integer> taskIds() {
        List<Integer> ids = new ArrayList<>();
        for (ActivityManager.RecentTaskInfo task : tasks) {
            ids.add(task.taskId);
        }
        return ids;
    }

    @Implementation
    protected static IActivityTaskManager getService() {
        // A new proxy is made on every getService call, but all of them read the same static list.
        return (IActivityTaskManager) Proxy.newProxyInstance(IActivityTaskManager.class.getClassLoader(),
                new Class<?>[] {IActivityTaskManager.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getRecentTasks":
                            // The first argument is the maximum count: with 2 tasks and a max of
                            // 10, min gives 2 and both return; the sublist is copied into its own
                            // ArrayList before it is wrapped.
                            int max = (int) args[0];
                            return new ParceledListSlice<>(new ArrayList<>(tasks.subList(0, Math.min(max, tasks.size()))));
                        case "removeTask":
                            int taskId = (int) args[0];
                            // Removes every task with that id and returns whether any went; an
                            // unknown id leaves the list unchanged and returns false.
                            return tasks.removeIf(task -> task.taskId == taskId);
                        default:
                            // Any other method is passed on to the deep proxy, which answers with
                            // Robolectric's defaults.
                            return method.invoke(ROBOLECTRIC, args);
                    }
                });
    }

    @Resetter
    public static void reset() {
        tasks.clear();
    }
}
