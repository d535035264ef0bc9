/*
 * Static helpers that emit one task and run it on RxJava's IO scheduler or on the Android main
 * thread; errors thrown by the task are logged, and the returned subscription is not kept.
 */
package com.zallezo.mediawidget.utils.rx;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

public class RxJavaUtils {

    public RxJavaUtils() {
        // Static use only; creating an instance always fails.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void executeIo(@NonNull RxIOTask ioTask) {
        SimpleThrowableAction onError = new SimpleThrowableAction();
        Flowable.just(ioTask).observeOn(Schedulers.io()).subscribe(new IoTaskConsumer(), onError);
    }

    public static void executeUi(@NonNull RxUITask uiTask) {
        SimpleThrowableAction onError = new SimpleThrowableAction();
        Flowable.just(uiTask).observeOn(AndroidSchedulers.mainThread()).subscribe(new UiTaskConsumer(), onError);
    }
}
