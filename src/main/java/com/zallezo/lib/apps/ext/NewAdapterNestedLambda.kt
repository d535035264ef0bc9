/*
 * A one-argument function that casts its argument to a ViewGroup and obtains a LayoutInflater from
 * that parent's context.
 */
package com.zallezo.lib.apps.ext

import android.view.LayoutInflater
import android.view.ViewGroup

internal class NewAdapterNestedLambda : Function1<Any?, Any?> {
    companion object {
        // Class initialisation always fails
        init {
            throw NullPointerException()
        }
    }

    override fun invoke(parent: Any?): Any? {
        // A non-ViewGroup argument fails here with ClassCastException.
        parent as ViewGroup
        LayoutInflater.from(parent.context)
        throw NullPointerException()
        throw NullPointerException()
    }
}
