/*
 * IO-only task whose input, fixed at construction, feeds its IO step.
 */
package com.zallezo.mediawidget.utils.rx;

public abstract class RxIOTask<T> implements IRxIOTask<T, Void> {
    public final T input;

    public RxIOTask(T input) {
        this.input = input;
    }
}
