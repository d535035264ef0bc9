package com.zallezo.mediawidget.ui.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingChildHelper;

/**
 * OverScrollRecyclerView installs this in place of RecyclerView's helper. c, d, f and g pass
 * straight to the AndroidX helper; only e, left empty, never forwards its call.
 */
public class NoNestedScrollChildHelper extends NestedScrollingChildHelper {
    @Override
    public final boolean c(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow) {
        return super.c(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public final boolean d(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow, int type) {
        return super.d(dx, dy, consumed, offsetInWindow, type);
    }

    // Nested scroll dispatch with consumed output is dropped.
    @Override
    public final void e(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
            @Nullable int[] offsetInWindow, int type, @Nullable int[] consumed) {
    }

    @Override
    public final boolean f(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
            @Nullable int[] offsetInWindow) {
        return super.f(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public final boolean g(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
            @Nullable int[] offsetInWindow, int type) {
        return super.g(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type);
    }

    public NoNestedScrollChildHelper(@NonNull View view) {
        super(view);
    }
}
