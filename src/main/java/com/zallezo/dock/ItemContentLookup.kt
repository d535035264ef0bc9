/*
 * Returns the child view with id content; !! throws when it is absent.
 */
package com.zallezo.dock

import android.view.View

internal object ItemContentLookup : (View) -> View{
    override fun invoke(view: View): View {
        return view.findViewById<View>(R.id.content)!!
    }
}
