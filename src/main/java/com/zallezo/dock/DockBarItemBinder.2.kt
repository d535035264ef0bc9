package com.zallezo.dock

import androidx.viewbinding.ViewBinding

/**
 * Accepts any ViewBinding along with the item's position.
 */
class DockBarItemBinder : (ViewBinding, Int) -> Unit {

    override fun invoke(binding: ViewBinding, position: Int) {
        TODO()
    }
}
