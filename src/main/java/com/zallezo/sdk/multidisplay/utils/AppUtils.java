/*
 * Decides whether a display is showing the home activity and, on one car configuration, hides the
 * status and navigation bars of windows on displays that show something else. The home package and
 * class are chosen once at class load from the car configuration that PropertyUtils reads.
 * hideNavigationBarIfNeeded first asks the activity task manager for the display's top activity
 * name through reflection. If that call throws, it falls back to isHomeActivityOnDisplay plus a
 * separate check for whether the display has any root tasks.
 */
package com.zallezo.sdk.multidisplay.utils;

import android.app.ActivityTaskManager;
import android.app.IActivityTaskManager;
import android.os.Build;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.List;

/**
 * @Description: 判断虚拟屏特殊状态的工具类
 */
public class AppUtils {
    /**
     * Both values are set only by the static block, so they keep whatever the car configuration
     * was at class load.
     */
    private static String HOME_PACKAGE = "";
    private static String HOMECLASS = "";

    static {
        // Only config 163 selects the multidisplay media home; any other value, including the 0
        // that PropertyUtils returns when the property read fails, selects the armrest launcher.
        if (PropertyUtils.getCarConfig() == 163) {//A2项目
            HOME_PACKAGE = "com.zallezo.media.multidisplay";
            HOMECLASS = "com.zallezo.media.multidisplay.MainActivity";
        }else {
            HOME_PACKAGE = "com.zallezo.launcher.armrest";
            HOMECLASS = "com.zallezo.launcher.armrest.Launcher";
        }
    }

    /**
     * 判断当前display上面是否是桌面
     */
    public static boolean isHomeActivityOnDisplay(int displayId){
        // Only the first visible root task decides the result, and it counts as home only if its
        // top activity matches both package and class; no tasks, no visible task or a
        // RemoteException all give false.
        try {
            List<ActivityTaskManager.RootTaskInfo> mTaskInfos = ActivityTaskManager.getService().getAllRootTaskInfosOnDisplay(displayId);
            if (null == mTaskInfos || mTaskInfos.size() == 0) return false;

            for (int i = 0; i < mTaskInfos.size(); i++){
                ActivityTaskManager.RootTaskInfo info = mTaskInfos.get(i);
                if (info.visible){
                    // Below API level 29 the visible task is never inspected, so the result is
                    // always false.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                        MDLogUtil.logDebug("AppUtils", "topActivity=" + info.topActivity + "/n HOME_PACKAGE=" + HOME_PACKAGE + ", HOMECLASS=" + HOMECLASS);
                        // A home-package task showing another class returns false here; a task
                        // from any other package reaches the return false below.
                        if (TextUtils.equals(info.topActivity.getPackageName(), HOME_PACKAGE)) {
                            if (TextUtils.equals(info.topActivity.getClassName(), HOMECLASS)) {
                                return true;
                            } else {
                                return false;
                            }
                        }
                    }
                    return false;
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A2车型上，当前display不是桌面且有任务时，隐藏导航栏和状态栏
     */
    public static void hideNavigationBarIfNeeded(Window window, int displayId){
        // Bars are hidden only when the config is 163, the display has a top activity and that
        // activity is not the home; every other case leaves the window unchanged.
        if (null == window){
            return;
        }
        boolean isHomeActivity = false;
        boolean isRootTaskEmpty = false;
        boolean isA2Vehicle = false;


        try {
            int carConfig = PropertyUtils.getCarConfig();
            isA2Vehicle = carConfig == 163;//163是A2的
            if (!isA2Vehicle) {
                return;
            }

            try {
                // getTopActivityOnDisplay is the vendor framework's; where the framework lacks it, the catch below takes over.
                String topActivityName = (String) IActivityTaskManager.class.getMethod("getTopActivityOnDisplay", int.class).invoke(ActivityTaskManager.getService(), displayId);
                MDLogUtil.logInfo("AppUtils", "mDisplayId:"+displayId+",topActivityName:"+topActivityName);
                if (TextUtils.isEmpty(topActivityName)) {
                    isRootTaskEmpty = true;
                } else {
                    // Expects "package/activity"; for example "com.a/.Main" splits into pkg
                    // "com.a" and activity ".Main", which is expanded to "com.a.Main"; any other
                    // number of parts leaves isHomeActivity false.
                    String[] split = topActivityName.split("/");
                    if (split.length == 2) {
                        String pkg = split[0];
                        String activity = split[1];
                        if (activity.startsWith(".")) {
                            activity = pkg + activity;
                        }
                        if (TextUtils.equals(pkg, HOME_PACKAGE) && TextUtils.equals(activity, HOMECLASS)) {
                            isHomeActivity = true;
                        }
                    }
                }
            } catch (Exception e) {
                MDLogUtil.logInfo("AppUtils","getTopActivityOnDisplay Exception:"+e);
                e.printStackTrace();
                // The fallback reuses isHomeActivityOnDisplay, so the rule that only the first
                // visible task counts applies here too.
                isHomeActivity = isHomeActivityOnDisplay(displayId);
                try {
                    // Emptiness comes from a second task query; if this query throws,
                    // isRootTaskEmpty stays false, and the window can still be made fullscreen.
                    List<ActivityTaskManager.RootTaskInfo> mTaskInfos = ActivityTaskManager.getService().getAllRootTaskInfosOnDisplay(displayId);
                    if (null == mTaskInfos || mTaskInfos.size() == 0) {
                        isRootTaskEmpty = true;
                    }
                }catch (RemoteException e1) {
                    e1.printStackTrace();
                }
            }

            MDLogUtil.logInfo("AppUtils", "hideA2NavigationBarIfNeed->isA2Vehicle=" + isA2Vehicle +", isHomeActivity=" + isHomeActivity +", isRootTaskEmpty=" + isRootTaskEmpty);

            // Example: a display whose top activity is some other app gives isRootTaskEmpty false
            // and isHomeActivity false, so the window gets FLAG_FULLSCREEN plus immersive sticky
            // flags that keep both bars hidden.
            if (!isRootTaskEmpty && !isHomeActivity) {
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                MDLogUtil.logInfo("AppUtils", "hide navi+cap+status bar!");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
