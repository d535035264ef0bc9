/*
 * Pairs an original string with its latest replacement string; toString prints both fields.
 */
package com.zallezo.scenarioengine.biz

data class Mapping constructor(val original: String, val latest: String) {
    override fun toString(): String {
        return "Mapping(original=$original, latest=$latest)"
    }
}
