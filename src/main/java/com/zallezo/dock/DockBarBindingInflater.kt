package com.zallezo.dock

import android.view.LayoutInflater
import com.zallezo.dock.databinding.DockBarViewBinding

/**
 * Supplies the DockBarViewBinding used as the lazy initializer.
 */
internal class DockBarBindingInflater : (() -> DockBarViewBinding) {

    override fun invoke(): DockBarViewBinding {
        return DockBarViewBinding.inflate(LayoutInflater.from(null), null, true)
    }

}
