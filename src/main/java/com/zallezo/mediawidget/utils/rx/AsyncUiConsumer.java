/*
 * RxJava consumer that runs an async task's UI step with a null parameter.
 */
package com.zallezo.mediawidget.utils.rx;

import io.reactivex.functions.Consumer;

class AsyncUiConsumer implements Consumer<RxAsyncTask> {
    AsyncUiConsumer() {
    }

    @Override
    public final void accept(RxAsyncTask rxAsyncTask) throws Exception {
        rxAsyncTask.runUiTask(null);
    }
}
