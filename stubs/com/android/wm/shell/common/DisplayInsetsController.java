/*
 * Stand-in for the WM shell's DisplayInsetsController (AOSP WMShell shared library): per display, hands
 * the insets the window manager reports to its listeners.
 */
package com.android.wm.shell.common;

import android.view.InsetsSourceControl;
import android.view.InsetsState;

import java.util.ArrayList;
import java.util.List;

public class DisplayInsetsController {

    public interface OnInsetsChangedListener {
        default void insetsChanged(InsetsState insetsState) {
        }

        default void insetsControlChanged(InsetsState insetsState, InsetsSourceControl[] activeControls) {
        }

        default void showInsets(int types, boolean fromIme) {
        }

        default void hideInsets(int types, boolean fromIme) {
        }

        default void topFocusedWindowChanged(String packageName) {
        }
    }

    public class PerDisplay {
        final List<OnInsetsChangedListener> mListeners = new ArrayList<>();

        public class DisplayWindowInsetsControllerImpl {
            private List<OnInsetsChangedListener> listeners() {
                return PerDisplay.this.mListeners;
            }

            /**
             * Listeners run at once on the caller's thread here, while the WM shell hands each
             * insets callback to its main executor first.
             */
            public static void handleInsetsChanged(DisplayWindowInsetsControllerImpl impl, InsetsState state) {
                for (OnInsetsChangedListener l : impl.listeners()) {
                    l.insetsChanged(state);
                }
            }

            public static void handleInsetsControlChanged(DisplayWindowInsetsControllerImpl impl, InsetsState state,
                                                          InsetsSourceControl[] controls) {
                for (OnInsetsChangedListener l : impl.listeners()) {
                    l.insetsControlChanged(state, controls);
                }
            }

            public static void handleShowInsets(DisplayWindowInsetsControllerImpl impl, int types, boolean fromIme) {
                for (OnInsetsChangedListener l : impl.listeners()) {
                    l.showInsets(types, fromIme);
                }
            }

            public static void handleHideInsets(DisplayWindowInsetsControllerImpl impl, int types, boolean fromIme) {
                for (OnInsetsChangedListener l : impl.listeners()) {
                    l.hideInsets(types, fromIme);
                }
            }

            public static void handleTopFocusedWindowChanged(DisplayWindowInsetsControllerImpl impl, String packageName) {
                for (OnInsetsChangedListener l : impl.listeners()) {
                    l.topFocusedWindowChanged(packageName);
                }
            }
        }
    }
}
