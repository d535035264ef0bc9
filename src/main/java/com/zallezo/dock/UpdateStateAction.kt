/*
 * A no-argument action; its private constructor keeps instance creation inside the class itself.
 */
package com.zallezo.dock

class UpdateStateAction private constructor() : () -> Unit {

    override fun invoke() {
        FloatingDock.DEFAULT_INDEX
        TODO()
    }
}
