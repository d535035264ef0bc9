/*
 * Holds one entry in the recent-task list: its package, app name, icon, task snapshot, activity,
 * memory figure and task id. Every field is public and can be written directly, and each setter
 * only assigns, with no checks, so null names or bitmaps are stored as given.
 */
package com.zallezo.recent_task;

import android.graphics.Bitmap;

public class MyAppInfo {
    /**
     * 应用包名
     */
    public String packageName;
    /**
     * 应用名字
     */
    public String appName;
    /**
     * 应用图标
     */
    public Bitmap icon;
    /**
     * 应用截图 Task
     */
    public Bitmap snapshot;
    /**
     * 应用Activity
     */
    public String activityName;
    /**
     * 当前使用的内存大小
     */
    public int memory;

    /**
     * Stays 0 until setTaskId is called, so a 0 here cannot be told apart from a real task id 0.
     */
    public int taskId;

    /**
     * 设置图标
     */
    public final void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    /**
     * 设置应用名称
     */
    public final void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     *
     * @param taskId Task号
     */
    public final void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    /**
     * 设置Activity名称
     */
    public final void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    /**
     * 设置内存大小
     */
    public final void setMemory(int memory) {
        this.memory = memory;
    }

    /**
     * 设置包名
     */
    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
