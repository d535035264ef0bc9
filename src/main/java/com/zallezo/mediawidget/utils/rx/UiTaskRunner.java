/*
 * Same behaviour as UiTaskConsumer: runs the UI step on the task's stored input.
 */
package com.zallezo.mediawidget.utils.rx;

import io.reactivex.functions.Consumer;

class UiTaskRunner implements Consumer<RxUITask> {
    UiTaskRunner() {
    }

    @Override
    public final void accept(RxUITask rxUITask) throws Exception {
        rxUITask.runUiTask(rxUITask.input);
    }
}
