/*
 * Owns the floating ball, its menu and a status bar view, and adds them to or removes them from
 * the WindowManager. show first asks the permission callback. With overlay permission, it removes
 * any in-activity FloatBallSimple and adds the status bar view and the ball as windows. Without
 * it, show places a FloatBallSimple at the left edge of the activity's content view instead. hide
 * undoes the window additions. The attached flag keeps repeated show or hide calls from acting
 * twice, and each view's isAdded flag records whether the WindowManager currently holds it.
 */
package com.dalvebex.floatball.libs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.dalvebex.cube.cubedebug.CubeDebug;
import com.dalvebex.cube.cubedebug.utils.DensityUtil;
import com.dalvebex.floatball.libs.floatball.FloatBall;
import com.dalvebex.floatball.libs.floatball.FloatBallCfg;
import com.dalvebex.floatball.libs.floatball.FloatBallSimple;
import com.dalvebex.floatball.libs.floatball.StatusBarView;
import com.dalvebex.floatball.libs.menu.FloatMenu;
import com.dalvebex.floatball.libs.menu.MenuItem;
import com.dalvebex.floatball.libs.utils.BackGroudSeletor;

import java.util.ArrayList;

/**
 * Float Ball Manager
 *
 */

public class FloatBallManager {
    /**
     * Application context, so the manager and the views built from it hold no activity.
     */
    public final Context context;
    public final WindowManager windowManager;
    public final FloatBall floatBall;
    public final FloatMenu floatMenu;
    public final StatusBarView statusBarView;
    /**
     * Filled in the constructor from the default display size.
     */
    public int screenWidth, screenHeight;
    /**
     * True from a permitted show until the next hide; the fallback path never sets it.
     */
    public boolean attached;
    public final ArrayList<MenuItem> menuItems = new ArrayList<>();
    /**
     * Must be set before show does anything, since show returns at once while it is null.
     */
    public IFloatBallPermission permission;

    /**
     * Constructor of FloatBallManager
     *
     * @param context Context
     * @param cfg     FloatBallCfg
     */
    public FloatBallManager(Context context, FloatBallCfg cfg) {
        attached = false;
        this.context = context.getApplicationContext();
        windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        calDisplay();
        floatBall = new FloatBall(this.context, this, cfg);
        floatMenu = new FloatMenu(this.context, this);
        statusBarView = new StatusBarView(this.context, this);
    }

    /**
     * True while the in-activity fallback ball is in use, so a later permitted show knows to look
     * for it and remove it.
     */
    public boolean simpleBallShown = false;

    /**
     * show floatBall
     */
    public final void show(Activity activity) {
        if (this.permission == null) {
            return;
        }
        if (this.permission.hasPermission(context)) {
            if (simpleBallShown) { //remove simple
                ViewGroup activityContentView = (FrameLayout) activity.findViewById(android.R.id.content);
                // The fallback is removed only if it is the last child of the content view; the
                // flag is cleared either way.
                View current = activityContentView.getChildAt(activityContentView.getChildCount() - 1);
                if (current instanceof FloatBallSimple) {
                    activityContentView.removeView(current);
                }
                simpleBallShown = false;
            }
        } else {
            // Without permission, the fallback appears only once CubeDebug is initialised and an
            // activity is given.
            if (!CubeDebug.isIsInited()) {
                return;
            }
            if (activity == null) {
                return;
            }
            simpleBallShown = true;
            ViewGroup activityContentView = (FrameLayout) activity.findViewById(android.R.id.content);
            View current = activityContentView.getChildAt(activityContentView.getChildCount() - 1);
            // A FloatBallSimple already on top of this activity's content is reused rather than
            // adding a second one.
            if (current instanceof FloatBallSimple) {
                ((FloatBallSimple) current).show();
                return;
            }
            // 48dp square, anchored to the start edge and centred vertically.
            int size = DensityUtil.dip2px(activity, 48);
            BitmapDrawable background = BackGroudSeletor.loadImageDrawable(activity);
            FloatBallSimple simple = new FloatBallSimple(activity, background);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
            params.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            activityContentView.addView(simple, params);
            return;
        }
        // Once attached, the window views are already in place, so nothing is added twice.
        if (attached) return;
        attached = true;
        floatBall.setVisibility(View.VISIBLE); // show
        if (!statusBarView.isAdded) {
            statusBarView.addOnLayoutChangeListener(statusBarView.layoutChangeListener);
            windowManager.addView(statusBarView, statusBarView.layoutParams);
            statusBarView.isAdded = true;
        }
        // The ball holds the window manager only while attached; hide sets it back to null.
        floatBall.windowManager = windowManager;
        if (!floatBall.isAdded) {
            windowManager.addView(floatBall, floatBall.layoutParams);
            floatBall.isAdded = true;
        }
        floatMenu.detachFromWindow(windowManager);
    }


    /**
     * Hide floatBall
     */
    public final void hide() {
        if (!attached) return;
        attached = false;
        floatBall.windowManager = null;

        if (floatBall.isAdded) {
            // Pending onceRunnable callbacks are cancelled before the ball leaves the window.
            floatBall.removeCallbacks(floatBall.onceRunnable);
            // Views built on an activity context are removed synchronously; others go through
            // removeView.
            if (floatBall.getContext() instanceof Activity) {
                windowManager.removeViewImmediate(floatBall);
            } else {
                windowManager.removeView(floatBall);
            }
            floatBall.isAdded = false;
            floatBall.isPositioned = false;
        }
        floatMenu.detachFromWindow(windowManager);
        if (statusBarView.isAdded) {
            // The flag is cleared and the layout listener dropped before the view is removed.
            statusBarView.isAdded = false;
            statusBarView.removeOnLayoutChangeListener(statusBarView.layoutChangeListener);
            if (statusBarView.getContext() instanceof Activity) {
                windowManager.removeViewImmediate(statusBarView);
            } else {
                windowManager.removeView(statusBarView);
            }
        }
    }

    /**
     * 计算全屏大小
     */
    private void calDisplay() {
        Point point = new Point();
        // Size in pixels for the display's current rotation.
        windowManager.getDefaultDisplay().getSize(point);
        screenWidth = point.x;
        screenHeight = point.y;
    }

    public interface OnFloatBallClickListener {
    }

    /**
     * Supplied by the caller; show passes it the application context.
     */
    public interface IFloatBallPermission {
        boolean hasPermission(Context context);
    }

}
