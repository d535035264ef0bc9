/*
 * Holder class with no members; constructing it always throws.
 */
package com.zallezo.mediawidget.utils.rx;

public final class RxSchedulerUtils {

    public RxSchedulerUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }
}
