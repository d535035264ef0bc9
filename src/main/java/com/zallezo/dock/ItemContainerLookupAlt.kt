/*
 * Finds the view with id container inside a view; !! throws when absent.
 */
package com.zallezo.dock

import android.view.View

internal object ItemContainerLookupAlt : (View) -> View {
    override fun invoke(view: View): View {
        return  view.findViewById<View>(R.id.container)!!
    }
}
