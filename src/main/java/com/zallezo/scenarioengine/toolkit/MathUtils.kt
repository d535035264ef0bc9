/*
 * Declares an internal singleton object that has no members.
 */
package com.zallezo.scenarioengine.toolkit

internal object MathUtils
