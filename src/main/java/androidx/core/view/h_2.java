package androidx.core.view;

import android.util.CloseGuard;

/**
 * Outlined helpers of the project's views.
 */
public final class h_2 {
    private h_2() {
    }

    /**
     * Arms the guard: release() must close it before the view is collected.
     */
    public static void D(CloseGuard guard) {
        guard.open("release");
    }
}
