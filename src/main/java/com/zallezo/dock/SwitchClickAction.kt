/*
 * A no-argument click action whose private constructor allows creation only inside the class.
 */
package com.zallezo.dock

class SwitchClickAction private constructor() : () -> Unit {

    override fun invoke() {
        TODO()
    }
}
