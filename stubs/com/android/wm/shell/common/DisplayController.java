/*
 * Stand-in for the WM shell's DisplayController (AOSP WMShell shared library): keeps the displays the
 * window manager reports and tells its listeners of them.
 */
package com.android.wm.shell.common;

import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.List;

public class DisplayController {

    public interface OnDisplaysChangedListener {
        default void onDisplayAdded(int displayId) {
        }

        default void onDisplayConfigurationChanged(int displayId, Configuration newConfig) {
        }

        default void onDisplayRemoved(int displayId) {
        }

        default void onFixedRotationFinished(int displayId) {
        }
    }

    private final List<OnDisplaysChangedListener> mListeners = new ArrayList<>();

    /**
     * Only appends, with no lock. A listener added twice hears every event twice, and a new
     * listener is told nothing of displays already present. The WM shell's class skips a listener
     * it already holds and at once calls onDisplayAdded for each display it knows.
     */
    public void addDisplayWindowListener(OnDisplaysChangedListener listener) {
        mListeners.add(listener);
    }

    public class DisplayWindowListenerImpl {
        public static void handleDisplayAdded(DisplayWindowListenerImpl impl, int displayId) {
            for (OnDisplaysChangedListener l : impl.outer().mListeners) {
                l.onDisplayAdded(displayId);
            }
        }

        public static void handleDisplayConfigurationChanged(DisplayWindowListenerImpl impl, int displayId,
                                                             Configuration newConfig) {
            for (OnDisplaysChangedListener l : impl.outer().mListeners) {
                l.onDisplayConfigurationChanged(displayId, newConfig);
            }
        }

        public static void handleDisplayRemoved(DisplayWindowListenerImpl impl, int displayId) {
            for (OnDisplaysChangedListener l : impl.outer().mListeners) {
                l.onDisplayRemoved(displayId);
            }
        }

        public static void handleFixedRotationFinished(DisplayWindowListenerImpl impl, int displayId) {
            for (OnDisplaysChangedListener l : impl.outer().mListeners) {
                l.onFixedRotationFinished(displayId);
            }
        }

        private DisplayController outer() {
            return DisplayController.this;
        }
    }
}
