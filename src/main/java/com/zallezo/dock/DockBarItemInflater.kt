/*
 * Inflates one dock bar item binding for a given parent, as a function object that can be passed
 * wherever a (ViewGroup) -> binding factory is expected.
 */
package com.zallezo.dock

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zallezo.dock.databinding.LayoutDockBarItemBinding

object DockBarItemInflater : (ViewGroup) -> LayoutDockBarItemBinding {

    override fun invoke(parent: ViewGroup): LayoutDockBarItemBinding {
        // Looks up the generated static inflate(LayoutInflater, ViewGroup, boolean) by reflection
        // and calls it with attachToParent false, so the parent only supplies layout params and
        // the caller adds the view itself.
        return LayoutDockBarItemBinding::class.java
            .getMethod(
                "inflate",
                LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
            )
            .invoke(
                LayoutDockBarItemBinding::class.java,
                LayoutInflater.from(parent.context),
                parent,
                false
            ) as LayoutDockBarItemBinding
    }
}
