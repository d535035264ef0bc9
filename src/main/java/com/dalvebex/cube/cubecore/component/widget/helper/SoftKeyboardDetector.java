/*
 * Adds a global layout listener to the activity's decor view that works out keyboard visibility
 * again after every layout pass and calls the listener only when that answer changes. The returned
 * Unregister removes that same listener instance from the view tree observer.
 */
package com.dalvebex.cube.cubecore.component.widget.helper;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard shows or hides in an activity: the visible part of the window's
 * content shrinks by more than a quarter of the screen while it shows.
 */
public class SoftKeyboardDetector {

    public interface OnKeyboardEventListener {
        void onKeyboardEvent(boolean visible);
    }

    public interface Unregister {
        void execute();
    }

    public static Unregister registerKeyboardEventListener(Activity activity, final OnKeyboardEventListener listener) {
        final View root = activity.getWindow().getDecorView();
        final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect rect = new Rect();
            // Starts false, so a keyboard already hidden at the first layout gives no event; only
            // changes are reported.
            private boolean lastVisible = false;

            @Override
            public void onGlobalLayout() {
                root.getWindowVisibleDisplayFrame(rect);
                int height = root.getRootView().getHeight();
                // For example, a root height of 2000 and a visible frame of 1200 gives 800 > 500,
                // so the keyboard counts as shown; a 1700 frame gives 300, hidden.
                boolean visible = height - rect.height() > height / 4;
                if (visible != lastVisible) {
                    lastVisible = visible;
                    listener.onKeyboardEvent(visible);
                }
            }
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        return new Unregister() {
            @Override
            public void execute() {
                root.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        };
    }
}
