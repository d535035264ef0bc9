/*
 * Returns the child view with id place_holder, throwing via !! if missing.
 */
package com.zallezo.dock

import android.view.View

internal object ItemPlaceHolderLookup : (View) -> View{
    override fun invoke(view: View): View {
        return view.findViewById<View>(R.id.place_holder)!!
    }
}
