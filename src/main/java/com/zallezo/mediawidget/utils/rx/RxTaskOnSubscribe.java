/*
 * Abstract RxJava Flowable source base adding nothing to FlowableOnSubscribe.
 */
package com.zallezo.mediawidget.utils.rx;

import io.reactivex.FlowableOnSubscribe;

public abstract class RxTaskOnSubscribe<T> implements FlowableOnSubscribe<T> {
}
