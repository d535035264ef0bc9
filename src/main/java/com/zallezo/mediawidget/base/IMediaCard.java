package com.zallezo.mediawidget.base;

/**
 * Shared card contract: foldCard folds the card and expandCard expands it.
 */
public interface IMediaCard {
    void foldCard();

    void expandCard();
}
