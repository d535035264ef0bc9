package com.zallezo.mediawidget.utils.rx;

/**
 * Binds RxTaskOnSubscribe to async tasks with Object input and Object result.
 */
class AsyncTaskOnSubscribe extends RxTaskOnSubscribe<RxAsyncTask<Object, Object>> {
}
