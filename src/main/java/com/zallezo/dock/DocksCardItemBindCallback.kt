/*
 * A function object matching the (ViewBinding, Int) -> Unit shape.
 */
package com.zallezo.dock

import androidx.viewbinding.ViewBinding

internal class DocksCardItemBindCallback : (ViewBinding, Int) -> Unit {

    override fun invoke(binding: ViewBinding, position: Int) {
        throw NullPointerException()
    }
}
