package com.zallezo.mediawidget.base;

/**
 * Shared card contract: refresh redraws the card and release2 is called on teardown.
 */
public interface IMediaCard {
    void refresh();

    void release2();
}
