/*
 * Inflates an ItemEditFunctionsBinding for a parent ViewGroup, building the LayoutInflater from
 * that parent's context.
 */
package com.zallezo.dock

import android.view.LayoutInflater
import android.view.ViewGroup

import com.zallezo.dock.databinding.ItemEditFunctionsBinding

object EditFunctionsBindingInflater : (ViewGroup) -> ItemEditFunctionsBinding {
    override fun invoke(viewGroup: ViewGroup): ItemEditFunctionsBinding {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        // Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) by reflection
        val method = ItemEditFunctionsBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        // The receiver argument is ignored because inflate is static. Passing false leaves
        // attaching the root view to the caller. The cast throws if the result is not this binding
        // type.
        return method.invoke(
            ItemEditFunctionsBinding::class.java,
            layoutInflater,
            viewGroup,
            false
        ) as ItemEditFunctionsBinding
    }
}
