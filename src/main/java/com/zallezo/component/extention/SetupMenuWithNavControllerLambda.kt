/*
 * Private function object of type (Int) -> Unit, invoked with an integer id.
 */
package com.zallezo.component.extention

private class SetupMenuWithNavControllerLambda : (Int) -> Unit {
    override fun invoke(id: Int) {
        throw NullPointerException()
    }
}
