/*
 * Models a request as one of three singleton states; toString prints, for example,
 * HttpState='Loading'.
 */
package com.zallezo.zhttp

sealed class ResultState(val label: String) {
    override fun toString(): String {
        return "HttpState='$label\'"
    }
    object Loading : ResultState("Loading")

    object Success : ResultState("Success")

    object Failure : ResultState("Failure")
}
