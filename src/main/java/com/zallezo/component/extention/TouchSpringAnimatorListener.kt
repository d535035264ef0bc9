/*
 * Declares a public ZallezoTouchDrawable.OnTouchChangeListener type that adds no members of its
 * own.
 */
package com.zallezo.component.extention

import com.zallezo.component.drawables.ZallezoTouchDrawable

class TouchSpringAnimatorListener : ZallezoTouchDrawable.OnTouchChangeListener {
}
