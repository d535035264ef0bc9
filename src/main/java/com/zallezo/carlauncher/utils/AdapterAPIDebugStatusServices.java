/*
 * Runs as a service that shows a small overlay label saying the adapter API debug mode is on. On
 * creation it needs overlay permission; without it, it opens the system permission screen and
 * stops there, leaving every field null. With permission it sizes and places a bold white TextView
 * at a fixed spot, adds it through the WindowManager, and attaches a touch listener. onDestroy
 * removes the label only if both the window manager and the view were set.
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
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zallezo.wm.WindowType;
import com.zallezo.wm.ZallezoWindowManagerHelper;

import jallatec.launcher3.R;

/**
 * 显示适配API调试开启提示的悬浮窗，可拖动。
 */
public class AdapterAPIDebugStatusServices extends Service {

    public WindowManager windowManager;
    public TextView debugView;
    public WindowManager.LayoutParams layoutParams;

    @Nullable
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The permission is checked only here, so the label appears only when the service is
        // created again after permission is granted.
        if (!Settings.canDrawOverlays(this)) {
            Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
            // FLAG_ACTIVITY_NEW_TASK is needed because a Service context has no activity task to
            // start the settings screen in.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
            return;
        }
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        layoutParams = new WindowManager.LayoutParams();
        // With START|TOP gravity, x and y are pixel offsets from the top-left corner, so the
        // label's top-left sits 1372 px right and 20 px down, in a 250×70 px box.
        layoutParams.x = 1372;
        layoutParams.y = 20;
        layoutParams.width = 250;
        layoutParams.height = 70;
        // FLAG_NOT_FOCUSABLE lets key input pass to the windows below, and FLAG_SHOW_WHEN_LOCKED
        // keeps the label over the lock screen.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        layoutParams.type = ZallezoWindowManagerHelper.getWindowLayerByType(WindowType.TYPE_DROP_DOWN_SCREEN);
        layoutParams.format = PixelFormat.TRANSLUCENT;
        // The view is built once and reused if onCreate runs again on the same instance.
        if (null == debugView) {
            debugView = new TextView(this);

            debugView.setPadding(8, 8, 8, 8);
            debugView.setTextColor(Color.WHITE);
            debugView.setTextSize(26);
            debugView.setGravity(Gravity.CENTER);
            debugView.setTypeface(Typeface.DEFAULT_BOLD);

            debugView.setBackgroundResource(R.drawable.bg_debug_panel);
        }
        windowManager.addView(debugView, layoutParams);
        debugView.setText(R.string.adapter_api_debug_open_tip);
        // 设置触摸事件（拖拽）
        debugView.setOnTouchListener(new DebugViewDragListener(this));
    }

    @Override
    public final void onDestroy() {
        // Both checks matter because the permission branch returns before either field is
        // assigned.
        if (windowManager != null && debugView != null) {
            windowManager.removeView(debugView);
        }
        super.onDestroy();
    }
}
