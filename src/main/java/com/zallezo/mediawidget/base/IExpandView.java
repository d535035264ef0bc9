package com.zallezo.mediawidget.base;

/**
 * Expandable cards also carry IMediaCard's refresh and release2 contract.
 */
public interface IExpandView extends IMediaCard {
    boolean isExpanded2();
}
