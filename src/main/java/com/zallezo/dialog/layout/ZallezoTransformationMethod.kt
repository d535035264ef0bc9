/*
 * Masks text for display by replacing every character with a filled circle while keeping the
 * original length. The companion object holds one shared instance that callers can reuse instead
 * of creating new ones.
 */
package com.zallezo.dialog.layout

import android.text.method.PasswordTransformationMethod
import android.view.View

internal class ZallezoTransformationMethod : PasswordTransformationMethod() {

    companion object {
        val instance = ZallezoTransformationMethod()
    }

    override fun getTransformation(source: CharSequence, view: View): CharSequence {
        // Every character is masked with a filled circle, keeping the source length
        return object : CharSequence {
            override fun get(index: Int): Char {
                return '●'
            }

            override val length: Int
                get() = source.length

            /**
             * Takes the length of the requested range, so the range 2 to 5 gives three circles.
             */
            override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
                return "●".repeat(source.subSequence(startIndex, endIndex).length)
            }
        }
    }
}
