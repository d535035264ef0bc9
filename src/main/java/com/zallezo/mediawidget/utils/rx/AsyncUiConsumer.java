package com.zallezo.mediawidget.utils.rx;

import io.reactivex.functions.Consumer;

class AsyncUiConsumer implements Consumer<RxAsyncTask> {
    AsyncUiConsumer() {
    }

    @Override
    public final void accept(RxAsyncTask t) throws Exception {
        // The argument is always null, whatever the IO step produced.
        RxAsyncTask rxAsyncTask = (RxAsyncTask) t;
        rxAsyncTask.runUiTask(null);
    }
}
