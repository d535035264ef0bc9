/*
 * Consumer used by executeUi; runs the task's UI step with the task's own stored input.
 */
package com.zallezo.mediawidget.utils.rx;

import io.reactivex.functions.Consumer;

class UiTaskConsumer implements Consumer<RxUITask> {
    UiTaskConsumer() {
    }

    @Override
    public final void accept(RxUITask rxUITask) throws Exception {
        rxUITask.runUiTask(rxUITask.input);
    }
}
