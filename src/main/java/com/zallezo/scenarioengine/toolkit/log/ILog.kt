/*
 * Logging contract with info, debug, error and warn levels; all but info take a source name.
 */
package com.zallezo.scenarioengine.toolkit.log

internal interface ILog {

    fun info(message: String)

    fun warnWithException(from: String, message: String, e: Exception?)

    fun d(from: String, message: String)

    fun e(from: String, message: String)

    fun w(from: String, message: String)
}
