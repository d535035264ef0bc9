package com.zallezo.component.tv.tab;

/**
 * Adds nothing to ZallezoTVTabIndicatorInterpolator; it only provides a distinct type.
 */
public class ZallezoTVElasticTabIndicatorInterpolator extends ZallezoTVTabIndicatorInterpolator {

}
