/*
 * Static window helpers with no state.
 */
package androidx.window.embedding;

import android.view.Window;
import android.view.WindowManager;

/**
 * Outlined window helpers of the project's dialogs.
 */
public final class WindowBlurHelper {
    private WindowBlurHelper() {
    }

    /**
     * Blurs what lies behind the window (cross-window blur, Android S and later).
     */
    public static void addBlurBehind(Window window) {
        // addFlags ORs the flag into the window's current flags and leaves the others set.
        window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
    }
}
