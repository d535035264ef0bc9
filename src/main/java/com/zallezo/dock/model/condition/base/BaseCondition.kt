package com.zallezo.dock.model.condition.base

abstract class BaseCondition {

    /**
     * Starts false, so a condition fails until evaluate has run.
     */
    var satisfied: Boolean = false
        protected set

    abstract fun evaluate()

    companion object
}
