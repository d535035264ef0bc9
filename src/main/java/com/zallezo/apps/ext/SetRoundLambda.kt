/*
 * A function object over Outline whose invoke throws NullPointerException and leaves the outline
 * untouched.
 */
package com.zallezo.apps.ext

import android.graphics.Outline

internal class SetRoundLambda : (Outline) -> Unit {
    override fun invoke(outline: Outline) {
        // Always fails
        throw NullPointerException()
    }

}
