/*
 * A binder taking a ViewBinding and a position; its invoke changes nothing.
 */
package com.zallezo.dock.ext

import androidx.viewbinding.ViewBinding

class NewAdapterBinder : (ViewBinding, Int) -> Unit {
    override fun invoke(binding: ViewBinding, position: Int) {
    }
}
