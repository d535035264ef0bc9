/*
 * A no-argument action that forwards an edit button click to DockFunctionManager.
 */
package com.zallezo.dock

import com.zallezo.dock.model.DockFunctionManager

class EditClickAction private constructor() : () -> Unit {

    override fun invoke() {
        DockFunctionManager.onEditButtonClick()
    }

}
