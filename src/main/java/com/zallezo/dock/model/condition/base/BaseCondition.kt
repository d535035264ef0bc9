package com.zallezo.dock.model.condition.base

/**
 * flag is this condition's own bit in DriftConditionManager.conditionFlags.
 */
abstract class BaseCondition(val flag: Int) {

    /**
     * Starts false, so a condition fails until evaluate has run.
     */
    var satisfied: Boolean = false

    abstract fun evaluate()

    companion object
}
