/*
 * A no-argument function object usable wherever a () -> Unit is expected.
 */
package com.zallezo.dock

internal class DockBarStateUpdater : () -> Unit {

    override fun invoke() {
        throw NullPointerException()
    }
}
