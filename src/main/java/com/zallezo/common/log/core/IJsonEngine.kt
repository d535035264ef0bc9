/*
 * Turns any object into JSON text for non-primitive log messages.
 */
package com.zallezo.common.log.core

interface IJsonEngine {
    fun toJson(src: Any): String
}
