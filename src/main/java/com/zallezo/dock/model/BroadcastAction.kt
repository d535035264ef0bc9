/*
 * Holds the intent action that DriftConditionManager's debug receiver listens for.
 */
package com.zallezo.dock.model

object BroadcastAction {
    const val DRIFT_CONDITION_DEBUG = "com.zallezo.drift_condition_debug"
}
