/*
 * Wraps an optional Kotlin no-argument function as a Runnable so it can be posted; run invokes it
 * when present and does nothing when it is null.
 */
package com.zallezo.component.dialog.common;

import kotlin.jvm.functions.Function0;

public final class DialogCallbackRunnable implements Runnable {
    public final Function0 callback;

    public DialogCallbackRunnable(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        ZallezoDialogOuterLayout.Companion companion = ZallezoDialogOuterLayout.Companion;
        Function0 function0 = this.callback;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
