/*
 * Creates a condition item binding for a parent by calling the binding's static
 * inflate(LayoutInflater, ViewGroup, boolean) through reflection. It passes false, so the view is
 * not attached to the parent and the caller must add it.
 */
package com.zallezo.dock.widgets

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zallezo.dock.databinding.DriftConditionItemBinding

internal class DriftConditionItemInflater() : Function1<ViewGroup, DriftConditionItemBinding> {
    override fun invoke(parent: ViewGroup): DriftConditionItemBinding {
        // Boolean::class.java is the primitive boolean, which matches that signature. A missing
        // method throws NoSuchMethodException.
        return DriftConditionItemBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        .invoke(DriftConditionItemBinding::class.java, LayoutInflater.from(parent.context), parent, false) as DriftConditionItemBinding
    }
}
