/*
 * Holds animation callbacks as lateinit lambdas, which must be set before any animation invokes
 * them.
 */
package com.zallezo.dock.ext

class AnimCallback {
    /**
     * Gets the Int frame values from DialogAnimationListener in non-zero modes, and reading it
     * unset throws UninitializedPropertyAccessException.
     */
    lateinit var updateCallback: (Int) -> Unit
    lateinit var endCallback: () -> Unit
}
