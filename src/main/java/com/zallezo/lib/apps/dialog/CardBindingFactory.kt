/*
 * Inflates an EditCardItemBinding by calling its static inflate(LayoutInflater, ViewGroup,
 * boolean) through reflection. It passes false, so the parent does not attach the view.
 */
package com.zallezo.lib.apps.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zallezo.lib.apps.databinding.EditCardItemBinding

internal object CardBindingFactory : (ViewGroup) -> EditCardItemBinding {
    override fun invoke(parent: ViewGroup): EditCardItemBinding {
        val binding = EditCardItemBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, LayoutInflater.from(parent.context), parent, false)
        return binding as EditCardItemBinding
    }
}
