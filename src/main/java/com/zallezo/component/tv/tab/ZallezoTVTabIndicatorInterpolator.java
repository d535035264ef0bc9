/*
 * Declares an empty public class with no fields or methods.
 */
package com.zallezo.component.tv.tab;

public class ZallezoTVTabIndicatorInterpolator {


}
