/*
 * Kotlin no-argument callback that sets the shared AtomicBoolean to true when invoked and returns
 * null, so the caller can check afterwards whether it ran.
 */
package com.zallezo.mediawidget.ui;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HfpSwitchFallback implements Function0<Unit> {
    public final AtomicBoolean fallbackRan;

    public HfpSwitchFallback(AtomicBoolean fallbackRan) {
        this.fallbackRan = fallbackRan;
    }

    @Override
    public Unit invoke() {
        fallbackRan.set(true);
        return null;
    }
}
