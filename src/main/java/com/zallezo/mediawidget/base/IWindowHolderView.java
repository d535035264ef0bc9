/*
 * View contract whose single method releases the window it holds.
 */
package com.zallezo.mediawidget.base;

public interface IWindowHolderView {
    void releaseWindow();
}
