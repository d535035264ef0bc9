/*
 * Base for tasks with both an IO step and a UI step.
 */
package com.zallezo.mediawidget.utils.rx;

public abstract class RxAsyncTask<T, R> implements IRxIOTask<T, R>, IRxUITask<R> {

}
