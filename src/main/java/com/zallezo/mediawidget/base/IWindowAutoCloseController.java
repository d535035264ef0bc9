/*
 * Controller contract with two methods, one to start and one to cancel automatic window closing.
 */
package com.zallezo.mediawidget.base;

public interface IWindowAutoCloseController {
    void cancelAutoClose();

    void startAutoClose();
}
