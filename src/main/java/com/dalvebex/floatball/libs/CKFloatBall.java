/*
 * Installs a floating debug ball with four menu entries (scan, settings, disconnect, reconnect)
 * over the app's screens and keeps it in step with the activity lifecycle. init builds the menu
 * items, creates a FloatBallManager with a 45dp ball, installs the overlay-permission check and
 * registers the lifecycle listener. If an activity is already in front, init then shows the ball
 * on it. The listener records the last resumed activity and keeps a count of active ones: a resume
 * shows the ball through the singleton's manager, and a stop hides it once the count is zero. Each
 * menu action goes back through the same manager to close the menu after acting.
 */
package com.dalvebex.floatball.libs;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.dalvebex.cube.cubebridge.api.CBBridgeSdkManager;
import com.dalvebex.cube.cubedebug.CubeDebug;
import com.dalvebex.cube.cubedebug.R;
import com.dalvebex.cube.cubedebug.activities.CaptureActivity;
import com.dalvebex.cube.cubedebug.activities.SettingsActivity;
import com.dalvebex.cube.cubedebug.rubik.RKSocket;
import com.dalvebex.cube.cubedebug.utils.DensityUtil;
import com.dalvebex.floatball.libs.floatball.FloatBallCfg;
import com.dalvebex.floatball.libs.menu.MenuItem;
import com.dalvebex.floatball.libs.permission.FloatPermissionManager;
import com.dalvebex.floatball.libs.permission.rom.RomUtils;
import com.dalvebex.floatball.libs.utils.BackGroudSeletor;

import java.util.ArrayList;

public class CKFloatBall {

    /**
     * Set before any setup work, so every later init call returns at once whether or not the
     * earlier setup finished.
     */
    public static boolean initialized = false;
    /**
     * Last resumed activity; onActivityPaused compares against it, and onActivityDestroyed clears
     * it only when the destroyed activity is this one.
     */
    public Activity currentActivity;
    /**
     * Resume increments it, and pause decrements it only for the current activity and never below
     * zero. Example: A resumes (1), A pauses (0), B resumes (1), then A stops and sees 1, so the
     * ball stays.
     */
    public static int activeCount;
    public FloatBallManager manager;
    public FloatPermissionManager permissionManager;

    /**
     * Returns the one instance held by LAZYINSTANCE, which is created when that holder class is
     * first used.
     */
    public static CKFloatBall getInstance() {
        return LAZYINSTANCE.instance;
    }

    public static class LAZYINSTANCE {
        public static final CKFloatBall instance = new CKFloatBall();
    }

    /**
     * Kept as one final object so init can unregister exactly the listener it registers.
     */
    public final ActivityLifeCycleListener lifeCycleListener = new ActivityLifeCycleListener();

    public class ActivityLifeCycleListener implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(final Activity activity) {
            // Recorded at once, not inside the posted runnable, so a following pause can match it.
            currentActivity = activity;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Runs on the UI thread because show adds views; manager is set here because
                    // init registers this listener only after creating it.
                    activeCount++;
                    CKFloatBall.getInstance().manager.show(activity);
                }
            });
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // Pauses of activities other than the last resumed one are ignored, so they cannot
            // lower the count.
            if (currentActivity != activity) {
                return;
            }
            if (activeCount > 0) {
                activeCount -= 1;
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // When switching activities, the new activity's resume has already raised the
                    // count before the old one stops, so the ball stays. When the app goes to the
                    // background, the last pause brings the count to 0 and this stop hides it.
                    boolean active = activeCount > 0;
                    if (!active) {
                        CKFloatBall.getInstance().manager.hide();
                    }
                }
            });
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (currentActivity == activity) {
                currentActivity = null;
            }
        }
    }


    public final void init(final Application application) {
        if (initialized) {
            return;
        }
        initialized = true;
        // Items go into the manager in this order, and the menu layout receives them in that
        // order.
        ArrayList<MenuItem> menuItems = new ArrayList<>();
        //1.扫码
        menuItems.add(new MenuItem(R.drawable.cb_scan, "扫码") {
            @Override
            public void action(View view) {
                // CubeDebug is initialised on demand before opening a debug screen.
                if (!CubeDebug.isIsInited()) {
                    CubeDebug.initApplicationContext();
                }
                // Hosts whose package name contains "cube" open CaptureActivity tagged with
                // type=floatball; other hosts get an ACTION_VIEW intent for a fixed URI. NEW_TASK
                // is added for a non-activity context, because starting an activity from one
                // requires it.
                if (view.getContext().getPackageName().contains("cube")) {
                    Intent intent = new Intent(application, CaptureActivity.class);
                    intent.putExtra("type", "floatball");
                    if (!(view.getContext() instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    view.getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startapp?appId=10000007"));
                    if (!(view.getContext() instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    view.getContext().startActivity(intent);
                }
                CKFloatBall.getInstance().manager.floatMenu.closeMenu(false);
            }
        });
        //2.调试器设置
        menuItems.add(new MenuItem(R.drawable.cb_setting, "设置") {
            @Override
            public void action(View view) {
                if (!CubeDebug.isIsInited()) {
                    CubeDebug.initApplicationContext();
                }
                Intent intent = new Intent(view.getContext(), SettingsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (!(view.getContext() instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                view.getContext().startActivity(intent);
                CKFloatBall.getInstance().manager.floatMenu.closeMenu(false);
            }
        });
        //3.断开连接
        menuItems.add(new MenuItem(R.drawable.cb_disconnect, "断开连接") {
            @Override
            public void action(View view) {
                // Disconnects only once CubeDebug is initialised; otherwise the tap just closes
                // the menu.
                if (CubeDebug.isIsInited()) {
                    RKSocket.disconnectGlobal();
                }
                manager.floatMenu.closeMenu(false);
            }
        });
        //4.重连
        menuItems.add(new MenuItem(R.drawable.cb_reconnect, "重新连接") {
            @Override
            public void action(View view) {
                // If CubeDebug is not yet initialised, the first tap only initialises it, and a
                // reconnect happens on a later tap.
                if (!CubeDebug.isIsInited()) {
                    CubeDebug.initApplicationContext();
                } else {
                    // Reads the last ip and port saved under "rk_connect". Both must be non-empty,
                    // with null counting as empty, or a no-record toast is shown instead.
                    SharedPreferences sharedPreferences = view.getContext().getSharedPreferences("rk_connect", Context.MODE_PRIVATE);
                    String ip = sharedPreferences.getString("ip", null);
                    String port = sharedPreferences.getString("port", null);
                    if (!TextUtils.isEmpty(ip) && !TextUtils.isEmpty(port)) {
                        RKSocket.globalConnect(ip, port);
                        Toast.makeText(view.getContext(), "重连" + ip + ":" + port, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(view.getContext(), "无连接记录", Toast.LENGTH_SHORT).show();
                    }
                }
                manager.floatMenu.closeMenu(false);
            }
        });
        try {
            try {
                // Any previous manager is hidden and the listener unregistered before a new
                // manager is built; exceptions here are swallowed so setup goes on.
                if (this.manager != null) {
                    this.manager.hide();
                }
                application.unregisterActivityLifecycleCallbacks(lifeCycleListener);
            } catch (Exception e) {
            }
            // 45dp is converted to pixels for the current density; at density 3.0 this comes to
            // roughly 135 px.
            int size = DensityUtil.dip2px(application, 45);
            BitmapDrawable backgroud = BackGroudSeletor.loadImageDrawable(application);
            FloatBallCfg ballCfg = new FloatBallCfg(size, backgroud);
            ballCfg.autoHide = false;
            int menuSize = DensityUtil.dip2px(application, 180);
            int itemSize = DensityUtil.dip2px(application, 40);
            manager = new FloatBallManager(application.getApplicationContext(), ballCfg);
            for (MenuItem item : menuItems) {
                this.manager.menuItems.add(item);
            }
            // The layout is handed the manager's list after all four items have been copied into
            // it.
            manager.floatMenu.menuLayout.setMenuItems(manager.menuItems);
            permissionManager = new FloatPermissionManager();
            // FloatBallManager.show consults this check to choose between the window overlay and
            // the in-activity fallback ball.
            manager.permission = new FloatBallManager.IFloatBallPermission() {
                @Override
                public boolean hasPermission(Context context) {
                    // When RomUtils.isMeizuRom reports true, AppOpsManager.checkOp is called
                    // reflectively and only MODE_ALLOWED counts as granted. Any reflection failure
                    // is logged and treated as denied.
                    if (RomUtils.isMeizuRom()) {
                        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                        try {
                            // 24: app-op for drawing over other apps
                            int mode = (Integer) AppOpsManager.class
                                    .getDeclaredMethod("checkOp", int.class, int.class, String.class)
                                    .invoke(appOpsManager, 24, Binder.getCallingUid(), context.getPackageName());
                            if (mode == AppOpsManager.MODE_ALLOWED) {
                                return true;
                            }
                        } catch (Exception e) {
                            Log.e("MeizuUtils", Log.getStackTraceString(e));
                        }
                        return false;
                    }
                    // Otherwise Settings.canDrawOverlays is called reflectively. The result starts
                    // at TRUE, so if the lookup or the call throws, permission is assumed granted.
                    Boolean result = Boolean.TRUE;
                    try {
                        result = (Boolean) Settings.class.getDeclaredMethod("canDrawOverlays", Context.class).invoke(null, context);
                    } catch (Exception e) {
                        Log.e("FloatPermissionManager", Log.getStackTraceString(e));
                    }
                    return result;
                }
            };
            // Registered only after manager and permission are set, because the callbacks call
            // manager.show.
            application.registerActivityLifecycleCallbacks(lifeCycleListener);
            // The activity already in front gets no resume callback until it resumes again, so it
            // is shown here directly, and only if the reference still holds an activity.
            final Activity activity = CBBridgeSdkManager.getInstance().getActivityManager().getCurrentActivity().get();
            if (activity != null) {
                manager.show(activity);
            }
        } catch (Throwable e) {
            // Any Throwable during setup ends init quietly, and initialized stays true.
            return;
        }
    }

}
