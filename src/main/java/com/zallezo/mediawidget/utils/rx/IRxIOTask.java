/*
 * Contract for a task's IO step, taking one untyped parameter.
 */
package com.zallezo.mediawidget.utils.rx;

public interface IRxIOTask<T, R> {
    void runIoTask(Object params);
}
