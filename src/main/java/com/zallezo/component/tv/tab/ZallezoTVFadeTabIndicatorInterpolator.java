package com.zallezo.component.tv.tab;

/**
 * Adds nothing to ZallezoTVTabIndicatorInterpolator; it only provides a distinct type.
 */
public class ZallezoTVFadeTabIndicatorInterpolator extends ZallezoTVTabIndicatorInterpolator {
}
