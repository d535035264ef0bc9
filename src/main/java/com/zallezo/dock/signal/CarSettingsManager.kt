/*
 * Singleton declaration with no members, state or behaviour.
 */
package com.zallezo.dock.signal

object CarSettingsManager
