/*
 * Returns the child view with id container, throwing via !! if missing.
 */
package com.zallezo.dock

import android.view.View

internal object ItemContainerLookup : (View) -> View{
    override fun invoke(view: View): View {
        return view.findViewById<View>(R.id.container)!!
    }
}
