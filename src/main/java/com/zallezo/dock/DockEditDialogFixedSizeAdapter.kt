/*
 * Inflates an ItemEditDockBinding under a given parent by calling the binding's static inflate
 * method through reflection.
 */
package com.zallezo.dock

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zallezo.dock.databinding.ItemEditDockBinding

object DockEditDialogFixedSizeAdapter : (ViewGroup) -> ItemEditDockBinding {
    override fun invoke(parent: ViewGroup): ItemEditDockBinding {
        // Passing false gives the view the parent's layout params but leaves attaching it to the
        // caller.
        val binding = ItemEditDockBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(
            ItemEditDockBinding::class.java,
            LayoutInflater.from(parent.context),
            parent,
            false
        ) as ItemEditDockBinding
        return binding
    }
}
