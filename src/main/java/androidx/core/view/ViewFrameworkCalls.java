/*
 * Static one-line wrappers around framework calls. Each passes its argument straight to a single
 * framework method and keeps no state.
 */
package androidx.core.view;

import android.content.Context;
import android.util.CloseGuard;
import android.view.WindowManager;

/**
 * Framework calls of the project's views, moved out of their callers.
 */
public final class ViewFrameworkCalls {
    private ViewFrameworkCalls() {
    }

    /** A window context for toasts on the display of the given context (Android R and later). */
    public static Context createToastWindowContext(Context displayContext) {
        // The null options bundle asks for a window context with default options.
        return displayContext.createWindowContext(WindowManager.LayoutParams.TYPE_TOAST, null);
    }

    /**
     * Arms the guard: release() must close it before the view is collected.
     */
    public static void openReleaseGuard(CloseGuard guard) {
        // The string names the method that the guard's leak warning expects to have been called.
        guard.open("release");
    }

    /** The keyboard's (IME) insets of the given window insets (Android R and later). */
    public static android.graphics.Insets imeInsets(android.view.WindowInsets insets) {
        // Only the IME inset type is requested, so system bars are not folded into the result.
        return insets.getInsets(android.view.WindowInsets.Type.ime());
    }

    /** The navigation bars' insets of the given window insets (Android R and later). */
    public static android.graphics.Insets navigationBarsInsets(android.view.WindowInsets insets) {
        return insets.getInsets(android.view.WindowInsets.Type.navigationBars());
    }
}
