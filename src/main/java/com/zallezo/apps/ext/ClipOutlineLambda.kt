/*
 * Sets any Outline it is invoked with to an all-zero rounded rectangle.
 */
package com.zallezo.apps.ext

import android.graphics.Outline

internal class ClipOutlineLambda : (Outline) -> Unit {
    override fun invoke(outline: Outline) {
        outline.setRoundRect(0, 0, 0, 0, 0f)
    }

}
