/*
 * Lazy initializer for DockBar3DView's binding: inflates DockBarViewBinding with attachToParent
 * true, so the layout becomes the parent's child.
 */
package com.zallezo.dock

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zallezo.dock.databinding.DockBarViewBinding

internal class DockBarBindingInflater(private val parent: ViewGroup) : (() -> DockBarViewBinding) {

    override fun invoke(): DockBarViewBinding {
        return DockBarViewBinding.inflate(LayoutInflater.from(parent.context), parent, true)
    }

}
