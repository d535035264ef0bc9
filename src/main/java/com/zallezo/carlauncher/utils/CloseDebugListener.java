/*
 * Handles a click on the debug overlay's close button. It removes the service's root view from the
 * window manager and, if immediate removal throws, tries a normal removeView. It then stops the
 * service in every case, even when both removals fail.
 */
package com.zallezo.carlauncher.utils;

import android.util.Log;
import android.view.View;

public final class CloseDebugListener implements View.OnClickListener {

    public final FloatDebugViewService service;

    public CloseDebugListener(FloatDebugViewService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View v) {
        View view = service.rootView;
        try {
            // removeViewImmediate tears the window down synchronously. If it throws, the queued
            // removeView is tried as a fallback.
            service.windowManager.removeViewImmediate(view);
        } catch (Exception e) {
            Log.e("FloatDebugViewService", "removeViewImmediate", e);
            try {
                service.windowManager.removeView(view);
            } catch (Exception ex) {
                Log.e("FloatDebugViewService", "removeView", ex);
            }
        } finally {
            // This runs in finally, so the service stops even when the view could not be removed.
            service.stopSelf();
            Log.w("FloatDebugViewService", "stopSelf");
        }
    }
}
