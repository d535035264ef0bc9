/*
 * Finds the view with id content inside a view, throwing via !! if missing.
 */
package com.zallezo.dock

import android.view.View

internal object ItemContentLookupAlt : (View) -> View {
    override fun invoke(view: View): View {
         return view.findViewById<View>(R.id.content)!!
    }
}
