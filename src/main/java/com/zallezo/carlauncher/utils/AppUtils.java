/*
 * Static helpers for task control and text measuring. restoreLauncherTask reads a stop flag and a
 * lifecycle flag from settings. If either equals 1, it asks getTaskIdBehindMap for the task just
 * under a top task from one of four listed packages and moves that task to the front. The
 * remaining helpers measure text bounds and force-stop a package through reflection.
 */
package com.zallezo.carlauncher.utils;

import android.app.ActivityManager;
import android.app.ActivityTaskManager;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.provider.Settings;
import android.util.Log;

import com.zallezo.carlauncher.CarLauncherApp;
import com.zallezo.common.log.Logger;

import java.lang.reflect.Method;
import java.util.List;

public class AppUtils {

    public static boolean enabled = false;

    /**
     * 桌面处于停止或暂停状态时，将导航/3D桌面/自动驾驶之后的任务移到前台
     */
    public static void restoreLauncherTask() {
        // The stop flag defaults to 0 and the lifecycle flag to -1, so only a stored value of 1 in
        // either one triggers a move. For example, stopFlag 0 and pauseFlag 1 moves the task; 0
        // and 2 only logs.
        int stopFlag = Settings.Secure.getInt(CarLauncherApp.instance.getContentResolver(), "launcher_stop_flag", 0);
        int pauseFlag = Settings.System.getInt(CarLauncherApp.instance.getContentResolver(), "key_launcher_lifecycle_state", -1);
        if (stopFlag == 1 || pauseFlag == 1) {
            ActivityManager activityManager = (ActivityManager) CarLauncherApp.instance.getSystemService(Context.ACTIVITY_SERVICE);
            int taskIdToMove = getTaskIdBehindMap();
            // A check of > 0 filters out the -1 returned when no task qualifies, and it also skips
            // a task id of 0.
            if (taskIdToMove > 0) {
                Logger.logWarning("checkOnMoveTaskToFront,move top-1 to front,taskIdToMove:" + taskIdToMove, "AppUtils");
                activityManager.moveTaskToFront(taskIdToMove, 0, null);
            }
        } else {
            Logger.logWarning("checkOnMoveTaskToFront,stopFlag:" + stopFlag + ",pauseFlag:" + pauseFlag, "AppUtils");
        }
    }

    /**
     * 顶层任务为导航/3D桌面/自动驾驶时，返回其下一个非此类任务的ID，否则返回-1
     */
    public static int  getTaskIdBehindMap(){
        try
        {
            // Display 0 is the default display. The code treats index 0 as the topmost root task
            // and index 1 as the one below it.
            List<ActivityTaskManager.RootTaskInfo> rootTaskInfoList = ActivityTaskManager.getService().getAllRootTaskInfosOnDisplay(0);
            // An empty list, or a list with one task reaching get(1), throws
            // IndexOutOfBoundsException. The catch below logs it, and the method returns -1.
            ActivityTaskManager.RootTaskInfo rootTaskInfo = rootTaskInfoList.get(0);
            // The match is a substring search over the task info's whole toString text, not a
            // comparison of one package field.
            if (rootTaskInfo.toString().contains("ru.yandex.yandexnavi") || rootTaskInfo.toString().contains("com.zallezo.carlauncher3d") || rootTaskInfo.toString().contains("com.zallezo.me.autopilot") || rootTaskInfo.toString().contains("com.zallezo.autopilot"))
            {
                ActivityTaskManager.RootTaskInfo nextRootTaskInfo = rootTaskInfoList.get(1);
                if (!nextRootTaskInfo.toString().contains("ru.yandex.yandexnavi") && !nextRootTaskInfo.toString().contains("com.zallezo.carlauncher3d")
                        && !nextRootTaskInfo.toString().contains("com.zallezo.me.autopilot") && !nextRootTaskInfo.toString().contains("com.zallezo.autopilot"))
                {
                    return nextRootTaskInfo.taskId;
                }
            }
        }
        catch(Exception e)
        {
            Log.e("AppUtils", "getAllRootTaskInfosOnDisplay Exception", e);
        }
        return -1;
    }

    /**
     * 计算文字宽高
     */
    public static Rect measureTextBounds(int size,String text){
        Paint paint = new Paint();
        Rect bounds = new Rect();
        paint.setTypeface(Typeface.DEFAULT);
        paint.setTextSize(size);
        // The bounds are the tight glyph box relative to the baseline origin, so top is usually
        // negative; use width() and height() for size. A null text throws on length().
        paint.getTextBounds(text,0,text.length(),bounds);
        return bounds;
    }

    public static void forceStopPackage(Context context, String packageName) {
        Log.w("AppUtils", "stopProcessIfExist pkg:".concat(packageName));
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            Log.w("AppUtils", "force-stop pkg:".concat(packageName));
            try {
                // The method is looked up by reflection, and any lookup or invocation failure is
                // logged and swallowed. That includes a permission denial, which arrives wrapped
                // in an InvocationTargetException.
                Class<?> activityManagerClass = Class.forName("android.app.ActivityManager");
                Method forceStopPackageMethod = activityManagerClass.getMethod("forceStopPackage", String.class);
                forceStopPackageMethod.invoke(am, packageName);
            } catch (Exception e) {
                Log.e("AppUtils", "force-stop pkg exception.", e);
            }
        }
    }

}
