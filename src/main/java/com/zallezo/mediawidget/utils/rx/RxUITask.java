/*
 * UI-only task whose input, fixed at construction, feeds its UI step.
 */
package com.zallezo.mediawidget.utils.rx;

public abstract class RxUITask<T> implements IRxUITask<T> {
    public final T input;

    public RxUITask(T input) {
        this.input = input;
    }
}
