/*
 * Consumer used by executeIo; runs the task's IO step with the task's own stored input.
 */
package com.zallezo.mediawidget.utils.rx;

import io.reactivex.functions.Consumer;

class IoTaskConsumer implements Consumer<RxIOTask> {
    IoTaskConsumer() {
    }

    @Override
    public final void accept(RxIOTask rxIOTask) throws Exception {
        rxIOTask.runIoTask(rxIOTask.input);
    }
}
