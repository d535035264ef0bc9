/*
 * View contract that is told of USB state changes as an int code.
 */
package com.zallezo.mediawidget.base;

public interface IUsbView {
    void updateUsbState(int state);
}
