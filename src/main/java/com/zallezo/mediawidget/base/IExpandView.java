package com.zallezo.mediawidget.base;

/**
 * Expandable cards also carry IMediaCard's foldCard and expandCard contract.
 */
public interface IExpandView extends IMediaCard {
    boolean isCardExpanded();
}
