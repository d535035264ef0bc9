package com.zallezo.mediawidget.utils.rx;

import io.reactivex.FlowableEmitter;

/**
 * Binds RxTaskOnSubscribe to async tasks with Object input and Object result.
 */
class AsyncTaskOnSubscribe extends RxTaskOnSubscribe<RxAsyncTask<Object, Object>> {
    private final RxAsyncTask<Object, Object> task;

    AsyncTaskOnSubscribe(RxAsyncTask<Object, Object> task) {
        this.task = task;
    }

    /**
     * Runs the IO step on the subscribing thread, then hands the task on for its UI step.
     */
    @Override
    public void subscribe(FlowableEmitter<RxAsyncTask<Object, Object>> emitter) throws Exception {
        task.runIoTask(null);
        emitter.onNext(task);
        emitter.onComplete();
    }
}
