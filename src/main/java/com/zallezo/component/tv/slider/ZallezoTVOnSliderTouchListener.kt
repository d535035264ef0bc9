/*
 * Declares an interface, ZallezoTVOnSliderTouchListener, that has no members.
 */
package com.zallezo.component.tv.slider

interface ZallezoTVOnSliderTouchListener
