/*
 * Finds the view with id place_holder inside a view; !! throws when absent.
 */
package com.zallezo.dock

import android.view.View

internal object ItemPlaceHolderLookupAlt : (View) -> View {
    override fun invoke(view: View): View {
        return view.findViewById<View>(R.id.place_holder)!!
    }

}
