/*
 * Builds the row views for DocksCardViewFragment's dock adapter by reflectively calling
 * DocksCardItemBinding's static inflate with the parent and attachToParent false.
 */
package com.zallezo.dock

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zallezo.dock.databinding.DocksCardItemBinding

object DocksCardItemBindingFactory : (ViewGroup) -> DocksCardItemBinding {
    override fun invoke(parent: ViewGroup): DocksCardItemBinding {
        // The receiver argument is ignored for a static method; an inflate failure surfaces as a
        // reflection exception.
        return DocksCardItemBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(
            DocksCardItemBinding::class.java,
            LayoutInflater.from(parent.context),
            parent,
            false
        ) as DocksCardItemBinding
    }
}
