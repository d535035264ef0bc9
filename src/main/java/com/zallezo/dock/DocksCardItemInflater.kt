/*
 * Creates a DocksCardItemBinding for a parent ViewGroup by calling the binding's static inflate
 * method through reflection.
 */
package com.zallezo.dock

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zallezo.dock.databinding.DocksCardItemBinding

internal class DocksCardItemInflater : (ViewGroup) -> DocksCardItemBinding {
    override fun invoke(parent: ViewGroup): DocksCardItemBinding {
        // Boolean::class.java is the primitive boolean, which matches the generated signature. The
        // first invoke argument is ignored for a static method. Passing false leaves attaching the
        // row to the RecyclerView.
        return DocksCardItemBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
        )
            .invoke(
                DocksCardItemBinding::class.java,
                LayoutInflater.from(parent.context), parent, false
            ) as DocksCardItemBinding

    }

}
