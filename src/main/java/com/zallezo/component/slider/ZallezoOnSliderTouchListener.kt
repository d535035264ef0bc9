/*
 * Declares a slider touch listener type with no members to implement.
 */
package com.zallezo.component.slider

interface ZallezoOnSliderTouchListener {
}
