/*
 * Runs as a service that shows a floating debug window with a red clock, a line giving the
 * middleware debug state, vehicle type and seat row, and lines of build information. onCreate
 * titles the window "launcher_debug_window". The static helpers find the window by that title
 * among the process's window roots, so callers can test for it or remove it and stop the service
 * without holding a reference. startIfBossPlatform starts the service only for one supplier code.
 * Without overlay permission, onCreate opens the settings screen and adds nothing. There is no
 * onDestroy, so the window is removed by CloseDebugListener or removeDebugWindow.
 */
package com.zallezo.carlauncher.utils;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jallatec.xui.adaptapi.device.Device;
import com.zallezo.carlauncher.CarLauncherApp;
import com.zallezo.carlauncher.main.MainActivity;
import com.zallezo.dataprovider.compat.SystemProperties;
import com.zallezo.wm.WindowType;
import com.zallezo.wm.ZallezoWindowManagerHelper;

import jallatec.launcher3.R;

import java.util.Locale;

/**
 * 调试信息悬浮窗：显示时间、中间件调试状态与版本信息，可拖动。
 */
public class FloatDebugViewService extends Service {

    public WindowManager windowManager;
    public View rootView;
    public TextClock clockView;
    public TextView infoView;
    public WindowManager.LayoutParams layoutParams;

    /**
     * WindowManagerGlobal lists only windows added by this process. A root name contains the
     * window title, so this is a substring match on the title set in onCreate.
     */
    public static boolean isDebugWindowShown() {
        WindowManagerGlobal wmGlobal = WindowManagerGlobal.getInstance();
        // 获取所有顶层窗口的rootView名字
        String[] rootViewNames = wmGlobal.getViewRootNames();
        for (String name : rootViewNames) {
            Log.i("FloatDebugViewService", "Root view is: " + name);
            if (name != null && name.contains("launcher_debug_window")) {
                return true;
            }
        }
        return false;
    }


    /**
     * Only the first matching root is removed, then the loop breaks. If no root matches, the
     * service is not stopped.
     */
    public static void removeDebugWindow(MainActivity mainActivity) {
        WindowManagerGlobal wmGlobal = WindowManagerGlobal.getInstance();
        // 获取所有顶层窗口的rootView名字
        String[] rootViewNames = wmGlobal.getViewRootNames();
        WindowManager windowManager = (WindowManager) CarLauncherApp.instance.getSystemService(WINDOW_SERVICE);
        for (String str : rootViewNames) {
            Log.i("", "Root view is: " + str);
            if (str != null && str.contains("launcher_debug_window")) {
                View view = wmGlobal.getRootView(str);
                try {
                    windowManager.removeViewImmediate(view);
                } catch (Exception e) {
                    Log.e("FloatDebugViewService", "removeViewImmediate", e);
                    try {
                        windowManager.removeView(view);
                    } catch (Exception ex) {
                        Log.e("FloatDebugViewService", "removeView", ex);
                    }
                } finally {
                    // This is in finally, so the service is stopped after a match even if both
                    // removal attempts throw.
                    mainActivity.stopService(new Intent(mainActivity, FloatDebugViewService.class));
                    Log.w("FloatDebugViewService", "stopService");
                }
                break;
            }
        }
    }

    public static final void startIfBossPlatform(Context context) {
        Device device = Device.create(context);
        Log.w("FloatDebugViewService", "startOnIfBossPlatfrom");
        // Device.create may return null, and then nothing starts. Putting the constant on the left
        // of equals makes a null supplier code give false instead of throwing.
        if (device != null) {
            String supplierCode = device.getSupplierCode();
            Log.w("FloatDebugViewService", "startOnIfBossPlatfrom,getSupplierCode=" + supplierCode);
            if ("512013".equals(supplierCode)) {
                context.startService(new Intent(context, FloatDebugViewService.class));
            }
        }
    }

    @Nullable
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        if (!Settings.canDrawOverlays(this)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
            return;
        }
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        layoutParams = new WindowManager.LayoutParams();
        layoutParams.x = 0;
        layoutParams.y = 0;

        // isDebugWindowShown and removeDebugWindow match on this title, so renaming it breaks both
        // helpers.
        layoutParams.setTitle("launcher_debug_window");
        layoutParams.width = 370;
        // The width is fixed at 370 px, and the height follows the inflated layout.
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        layoutParams.type = ZallezoWindowManagerHelper.getWindowLayerByType(WindowType.TYPE_DROP_DOWN_SCREEN);
        layoutParams.format = PixelFormat.TRANSLUCENT;
        // rootView is null on first creation. Inflating, adding to the window and loading the info
        // text all happen inside this block, so a repeated onCreate on the same instance adds
        // nothing again.
        if (null == rootView) {
            rootView = LayoutInflater.from(this).inflate(R.layout.debug_window_layout, null);
            clockView = rootView.findViewById(R.id.tv_time);

            // Both formats are the same, so the clock looks identical whether the system uses 12-
            // or 24-hour time.
            clockView.setFormat12Hour("MM月dd日 HH:mm:ss");
            clockView.setFormat24Hour("MM月dd日 HH:mm:ss");

            clockView.setTextColor(Color.RED);
            clockView.setTextSize(26);
            clockView.setTypeface(Typeface.DEFAULT_BOLD);

            infoView = rootView.findViewById(R.id.tv_info);

            // The window is added before the info text loads, so a failure below hides only
            // infoView and leaves the window and clock in place.
            windowManager.addView(rootView, layoutParams);
            rootView.findViewById(R.id.btn_close).setOnClickListener(new CloseDebugListener(this));
            // 设置触摸事件（拖拽）
            rootView.setOnTouchListener(new FloatViewDragListener(this));

            try {
                // parseBoolean returns true only for "true" in any letter case. An empty default
                // or "1" counts as off, and either property being true turns the flag on.
                String adapterDebug = SystemProperties.get("persist.adaptapi.debug", "");
                String sysDebug = SystemProperties.get("persist.sys.debug", "");
                boolean isDebug = Boolean.parseBoolean(adapterDebug) || Boolean.parseBoolean(sysDebug);

                StringBuilder sb = new StringBuilder();
                sb.append("中间件调试").append(isDebug ? "已开启" : "已关闭").append(",");
                Device device = Device.create(this);
                String vehicleType = "未知";
                String seatPosition = "未知";
                if (device != null) {
                    // Locale.ROOT keeps the upper-casing independent of the device language. A
                    // null vehicle type would throw, which the catch below handles.
                    vehicleType = device.getVehicleType().toUpperCase(Locale.ROOT);
                    int dhuType = device.getDHUType();
                    // A DHU type of 0 shows the front row; any other value shows the rear row.
                    seatPosition = dhuType == 0 ? "前排" : "后排";
                }
                sb.append(vehicleType).append(",").append(seatPosition).append("\r\n");

                String launcherGitCode = "0705226c3@HEAD";
                // Splitting on "@" keeps the part before it: "0705226c3@HEAD" gives split[0] =
                // "0705226c3".
                String[] split = launcherGitCode.split("@");
                String versionNumber = SystemProperties.get("ro.product.build.version_number", "");
                sb.append(versionNumber).append("\r\n");

                sb.append("2025-01-02 20:14:01@").append(split[0]);

                // The text is set only after the whole string is built, so on any failure infoView
                // never receives partial text.
                infoView.setText(sb.toString());
            } catch (Exception e) {
                Log.e("FloatDebugViewService", "loadInfo exception", e);
                if (infoView != null) {
                    infoView.setVisibility(View.GONE);
                }
            } catch (Throwable th) {
                Log.e("FloatDebugViewService", "loadInfo throw", th);
                if (infoView != null) {
                    infoView.setVisibility(View.GONE);
                }
            }
        }
    }


}
