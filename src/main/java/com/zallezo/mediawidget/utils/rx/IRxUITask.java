/*
 * Contract for a task's UI step, taking a typed parameter.
 */
package com.zallezo.mediawidget.utils.rx;

public interface IRxUITask<T> {
    void runUiTask(T params);
}
