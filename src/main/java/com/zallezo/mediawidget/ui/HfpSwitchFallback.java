package com.zallezo.mediawidget.ui;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Marks the shared flag true so the caller can tell the fallback path ran.
 */
public final class HfpSwitchFallback implements Function0<Unit> {
    public final AtomicBoolean flag;

    public HfpSwitchFallback(AtomicBoolean flag) {
        this.flag = flag;
    }

    @Override
    public Unit invoke() {
        flag.set(true);
        return null;
    }
}
