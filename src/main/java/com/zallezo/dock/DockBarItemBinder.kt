/*
 * Fills one dock card from a DockItemBean: the icon resource is picked using the bean's state, and
 * the name is resolved, each against its own view's context.
 */
package com.zallezo.dock

import android.util.Log
import com.zallezo.dock.databinding.DocksCardItemBinding
import com.zallezo.dock.service.DockItemBean

internal class DockBarItemBinder(private val receiver: DockBar3DView) {
    fun bindItem(binding: DocksCardItemBinding, position: Int, bean: DockItemBean) {

        Log.d("DockBar3DView", " bindAdapter  ")
        with(binding) {

            ivIcon.setImageResource(
                bean.getDrawableId(
                    ivIcon.context,
                    bean.state
                )
            )
            tvName.text = bean.getName(tvName.context)

        }
    }
}
