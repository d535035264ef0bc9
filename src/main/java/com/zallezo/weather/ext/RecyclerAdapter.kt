/*
 * Builds a BaseDataAdapter whose binding factory is found by reflection on the binding type, then
 * lets the caller configure it.
 */
package com.zallezo.weather.ext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

inline fun <reified VB : ViewBinding, reified T : Any> newAdapter(
    init: BaseDataAdapter<VB, T>.() -> Unit
): BaseDataAdapter<VB, T> {
    return BaseDataAdapter<VB, T>().apply {
        // Passes false for attachToParent because RecyclerView attaches the row itself; the method
        // lookup is repeated for every new holder.
        viewBindingFactory = { parent: ViewGroup ->
            val inflater = LayoutInflater.from(parent.context)
            // Calls the generated static inflate(LayoutInflater, ViewGroup, boolean) of the binding class
            VB::class.java.getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            ).invoke(null, inflater, parent, false) as VB
        }
        // Runs after the factory is set, so init can set bindAction and items or replace the
        // factory.
        init(this)
    }
}
