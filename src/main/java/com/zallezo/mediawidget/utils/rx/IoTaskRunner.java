/*
 * Same behaviour as IoTaskConsumer: runs the IO step on the task's stored input.
 */
package com.zallezo.mediawidget.utils.rx;

import io.reactivex.functions.Consumer;

class IoTaskRunner implements Consumer<RxIOTask> {
    IoTaskRunner() {
    }

    @Override
    public final void accept(RxIOTask rxIOTask) throws Exception {
        rxIOTask.runIoTask(rxIOTask.input);
    }
}
