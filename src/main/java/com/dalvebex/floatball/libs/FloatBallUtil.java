/*
 * Builds WindowManager.LayoutParams for overlay views: a window that may extend past the screen
 * edges and lets touches outside it pass through, optionally focusable and full-screen, and typed
 * as an in-app window for an Activity context or as an application overlay otherwise.
 */
package com.dalvebex.floatball.libs;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.ViewGroup;
import android.view.WindowManager;

public class FloatBallUtil {
    /**
     * Create a LayoutParams for an overlay View
     *
     * @param context    Context
     * @param focusable  clear WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
     * @param screenFull set LayoutParams.width = LayoutParams.height = FULL
     * @param gravity    WindowManager.LayoutParams.gravity
     * @return LayoutParams
     */
    public static WindowManager.LayoutParams createLayoutParams(Context context, boolean focusable, boolean screenFull, int gravity) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Touches outside the window reach the windows behind it and are reported as
        // ACTION_OUTSIDE, and by default the window never takes key focus.
        params.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        if (focusable) {
            params.flags &= ~WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }
        // TYPE_APPLICATION sits on the activity's own window; TYPE_APPLICATION_OVERLAY is for
        // other contexts and needs draw-over-apps permission.
        if (context != null && context instanceof Activity) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        // RGBA_8888 keeps transparent areas of the view transparent over what lies beneath.
        params.format = PixelFormat.RGBA_8888;
        params.gravity = gravity;
        if (screenFull) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return params;
    }
}
