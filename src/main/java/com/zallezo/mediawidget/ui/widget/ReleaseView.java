package com.zallezo.mediawidget.ui.widget;

/**
 * Interface for views that need release operations
 */
public interface ReleaseView {
    /**
     * Release resources held by the view
     */
    void release();
}
