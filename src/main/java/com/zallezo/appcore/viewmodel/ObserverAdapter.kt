/*
 * Wraps a Kotlin function as a lifecycle Observer that passes each changed value to it. Equality
 * and hash code follow the wrapped function. Any collection that compares observers with equals
 * therefore treats two adapters around the same function as one.
 */
package com.zallezo.appcore.viewmodel

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun equals(other: Any?): Boolean = this === other ||
            other is Observer<*> &&
            other is FunctionAdapter &&
            function == other.getFunctionDelegate()

    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }
}
