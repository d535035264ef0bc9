/*
 * View contract with only two methods, one to show and one to hide a mask.
 */
package com.zallezo.mediawidget.base;

public interface IMaskView {
    void hideMask();

    void showMask();
}
