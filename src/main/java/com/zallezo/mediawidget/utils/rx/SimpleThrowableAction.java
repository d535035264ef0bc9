/*
 * Error handler for RxJavaUtils subscriptions: logs each throwable with its stack trace at error
 * level under a fixed tag.
 */
package com.zallezo.mediawidget.utils.rx;

import android.util.Log;

import io.reactivex.functions.Consumer;

public final class SimpleThrowableAction implements Consumer<Throwable> {
    public final String tag = "RxJavaUtils";

    public SimpleThrowableAction() {
    }

    @Override
    public final void accept(Throwable t) throws Exception {
        Throwable th = t;
        Log.e(this.tag, "订阅发生错误！", th);
    }
}
